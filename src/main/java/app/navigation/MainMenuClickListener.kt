/*
 * Handles a tap on a main menu entry, with the action picked by the kind fixed at construction:
 * settings or trash launcher, feedback email, share, rate, privacy policy page, or paywall. Share,
 * rate and the launchers go through presenter.runAction; feedback and paywall dismiss the
 * presenter directly, and the policy branch never dismisses.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.PaywallActivity

class MainMenuClickListener(private val presenter: MainBinding, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 4 both run SettingsTrashLauncher, differing only in the number
                // passed: 1 here, 0 below.
                presenter.runAction(SettingsTrashLauncher(presenter, 1))
            }
            1 -> {
                presenter.dismiss()
                val activity = presenter.activity as Context
                // These feed the body: manufacturer and model join with a space into the Phone
                // line, and the release fills the Android line.
                val dependencyMissingMessage = Build.MODEL
                val os = Build.VERSION.RELEASE
                val subscriberData = Build.MANUFACTURER
                try {
                    val subject = activity
                        .resources
                        .getString(R.string.feedback)
                    val settings_email = "support@mail.example"
                    val settings_phone = subscriberData + " " + dependencyMissingMessage
                    val settings_os = os
                    val settings_versionName = "3.3.1"
                    val settings_versionCode = "5318"
                    // Three leading newlines leave empty lines above the Phone, Android, Version
                    // and Build lines.
                    val body = "\n" +
                            "\n" +
                            "\n" +
                            "Phone: ${settings_phone}" +
                            "\nAndroid: ${settings_os}" +
                            "\nVersion: ${settings_versionName}" +
                            "\nBuild: ${settings_versionCode}" +
                            "\n"
                    // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps;
                    // recipient, subject and body go in as extras.
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(settings_email))
                        putExtra(Intent.EXTRA_SUBJECT, subject)
                        putExtra(Intent.EXTRA_TEXT, body)
                    }
                    activity.startActivity(
                        Intent.createChooser(
                            intent,
                            activity
                                .resources.getString(R.string.feedback)
                        )
                    )
                } catch (e: Exception) {
                    // Any exception while building or starting the chooser is only printed; the
                    // menu is already dismissed by then.
                    e.printStackTrace()
                }
            }
            2 -> {
                presenter.runAction { presenter.share() }
            }
            3 -> {
                presenter.runAction { presenter.setRate() }
            }
            4 -> {
                presenter.runAction(SettingsTrashLauncher(presenter, 0))
            }
            5 -> {
                val url = "https://docs.example/privacy-policy"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                presenter.activity.startActivity(i)
            }
            else -> {
                // Any kind outside 0 to 5 ends here: the paywall opens, then the presenter is
                // dismissed.
                val activity = presenter.activity as Context
                activity.startActivity(Intent(activity, PaywallActivity::class.java))
                presenter.dismiss()
            }
        }
    }
}
