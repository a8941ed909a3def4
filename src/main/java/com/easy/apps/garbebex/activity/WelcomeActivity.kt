/*
 * Runs the onboarding screen, which first plays a two-stage pulse on the wave view. If media
 * permissions are missing, the screen then offers a start button that requests them; if they are
 * already granted, it fades the controls and opens MainActivity on its own. The permission answer
 * travels through permissionLauncher into onSelectionChanged, which swaps the button for a
 * progress view and waits for storeMediaSource to be ready. Both paths end in startFirstActivity,
 * which starts MainActivity and removes this screen from the back stack.
 */
package com.easy.apps.garbebex.activity

import android.content.Intent
import android.view.View
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import renmero.prefs.PrefApp
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.ActivityWelcomBinding
import dagger.hilt.android.AndroidEntryPoint
import app.gallery.changeNavigationBarColor
import app.gallery.changeStatusBarColor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.gallery.MediaUtils
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import app.gallery.ui2.ManagedBindingActivityBase
import com.easy.apps.garbebex.activity.main.MainActivity

@SuppressLint("UnsafeOptInUsageError")
@AndroidEntryPoint
class WelcomeActivity : ManagedBindingActivityBase(ActivityWelcomBinding::class.java, 12) {

    /**
     * The base class keeps the binding untyped, so it is cast to this screen's binding type here.
     */
    private fun binding() = viewBinding as ActivityWelcomBinding

    @Inject lateinit var prefApp: PrefApp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding().start.setOnClickListener {
            requestStoragePermission()
        }

        animateWave(binding())
        // Writes a fixed version name into the preferences on every creation, including
        // recreation.
        prefApp.currentVersionName = "3.3.1"
    }

    override fun onResume() {
        super.onResume()

        // Set in onResume so the bar colours are applied again each time the activity returns to
        // the foreground.
        changeStatusBarColor(R.color.black)
        changeNavigationBarColor(R.color.black)
    }

    override fun onSelectionChanged(granted: Boolean) {
        // granted is true only when every requested permission was granted; a single denial shows
        // the toast and leaves the button usable.
        if (!granted) {
            Toast.makeText(this, R.string.no_permission, Toast.LENGTH_SHORT).show()
            return
        }

        // Clearing the text and making the button unclickable stops a second request while the
        // media store loads.
        with(binding().start) {
            text = ""
            isClickable = false
        }
        with(binding().wave) {
            isVisible = false
        }
        with(binding().progress) {
            isVisible = true
        }

        // startFirstActivity waits until the media store has loaded, then runs on the main
        // dispatcher.
        storeMediaSource.applyUpdate { }
        lifecycleScope.launch(Dispatchers.Main) {
            storeMediaSource.awaitReady()
            startFirstActivity()
        }
    }

    /**
     * The wave waits 1000 ms, then fades from 0.4 to 0 alpha over 2000 ms while growing to 1.1x
     * wide and 1.4x tall. It then springs back to scale 1 in 400 ms, still invisible, before the
     * permission check runs.
     */
    fun animateWave(binding: ActivityWelcomBinding) {
        val animationDuration = 2000.toLong() // ms
        val startDelay = 1000.toLong() // ms

        binding.wave.scaleX = 1f
        binding.wave.scaleY = 1f
        binding.wave.alpha = 0.4f

        binding.wave.animate()
            .alpha(0f)
            .setStartDelay(startDelay)
            .scaleX(1.1f)
            .scaleY(1.4f)
            .setDuration(animationDuration)
            .setInterpolator(LinearInterpolator())
            .withEndAction {
                binding.wave.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(400)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .withEndAction {
                        lifecycleScope.launch(Dispatchers.Main) {
                            if (!MediaUtils.hasMediaPermissions(this@WelcomeActivity)) {
                                with(binding.start) {
                                    text = getString(R.string.on_exploring)
                                    isClickable = true
                                }
                                with(binding.wave) {
                                    isVisible = true
                                }
                                with(binding.progress) {
                                    isVisible = false
                                }
                            } else {
                                // With permissions already granted, the sequence is: wait 3100 ms,
                                // fade the button out over 600 ms, wait 600 ms, hide the progress
                                // in 300 ms, and fade the button back in over 300 ms. Only then is
                                // the main screen started.
                                delay(3100)
                                binding.start.cutea()
                                delay(600)
                                binding.progress.cutl {
                                    binding.start.cutn(true) {
                                        // Launched in lifecycleScope, so if the activity is
                                        // destroyed before the animations end, the launch is
                                        // cancelled and MainActivity is not started.
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            startFirstActivity()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    .start()
            }
            .start()
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * registerForActivityResult requires. An empty result map makes all return true.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onSelectionChanged(result.values.all { it })
        }

    /** Asks for media access; the answer arrives in onSelectionChanged. */
    private fun requestStoragePermission() {
        // API 33 and above split media access into image, video and audio permissions; older
        // versions ask for external storage read and write instead.
        permissionLauncher.launch(
            if (Build.VERSION.SDK_INT >= 33) arrayOf(
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO"
            ) else arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        )
    }

    /** Leaves the onboarding for the main screen. */
    private fun startFirstActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the welcome screen, so back from MainActivity does not return here.
        finish()
    }

    /** Fades the start button out. */
    private fun View.cutea() {
        // Leaves the view visible at alpha 0; the later cutn call fades the same button back in.
        animate().alpha(0f).setDuration(600).start()
    }

    /** Fades this view out and hides it, then runs end. */
    private fun View.cutl(end: () -> Unit) {
        // Hiding happens in the end action, after the 300 ms fade, so the fade stays visible.
        animate().alpha(0f).setDuration(300).withEndAction {
            isVisible = false
            end()
        }.start()
    }

    /** Shows (or hides) this view with a fade, then runs end. */
    private fun View.cutn(show: Boolean, end: () -> Unit) {
        // A view being shown is made visible before the fade-in, while a view being hidden is made
        // invisible only after its fade-out, so both fades can be seen.
        if (show) isVisible = true
        animate().alpha(if (show) 1f else 0f).setDuration(300).withEndAction {
            if (!show) isVisible = false
            end()
        }.start()
    }
}
