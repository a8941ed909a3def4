package com.easy.apps.garbebex.activity

import a.ToastCompat
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import renmero.prefs.PrefApp
import com.bumptech.glide.d_2
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.ActivityWelcomBinding
import dagger.hilt.android.AndroidEntryPoint
import app.gallery.changeNavigationBarColor
import app.gallery.changeStatusBarColor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import app.gallery.ui2.ManagedFolderActivityBase

@SuppressLint("UnsafeOptInUsageError")
@AndroidEntryPoint
class WelcomeActivity : ManagedFolderActivityBase<ActivityWelcomBinding>(ActivityWelcomBinding::class.java) {

    @Inject lateinit var prefApp: PrefApp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding().start.setOnClickListener {
            requestStoragePermission()
        }

        animateWave(binding())
        // Stores this version name each time the activity is created.
        prefApp.setCurrentVersionName("3.3.1")
    }

    override fun onResume() {
        super.onResume()

        changeStatusBarColor(R.color.black)
        changeNavigationBarColor(R.color.black)
    }

    override fun onSelectionChanged(granted: Boolean) {
        // On denial only a toast is shown. The start button stays clickable so the request can be
        // made again.
        if (!granted) {
            ToastCompat.makeText(this, R.string.no_permission, Toast.LENGTH_SHORT).show()
            return
        }

        // Clearing the text and disabling clicks stops a second permission request while startup
        // continues.
        with(binding().start) {
            text = ""
            isClickable = false
        }
        with(binding().wave) {
            d_2.l(this)
        }
        with(binding().progress) {
            d_2.n(this)
        }

        // startFirstActivity waits until the component manager reports ready, then runs on the
        // main dispatcher.
        componentManagerState().doOnReady {
            safeLaunch(Dispatchers.Main) {
                startFirstActivity()
            }
        }
    }

    /**
     * The wave starts at scale 1 and alpha 0.4. After 1000 ms it fades to 0 over 2000 ms while
     * growing to 1.1x by 1.4x, then scales back to 1 over 400 ms. The permission check runs about
     * 3.4 s after start.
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
                        safeLaunch(Dispatchers.Main) {
                            // Without permission, the start button is restored so the user can ask
                            // for it.
                            if (!checkPermission(this@WelcomeActivity)) {
                                with(binding.start) {
                                    text = getString(R.string.on_exploring)
                                    isClickable = true
                                }
                                with(binding.wave) {
                                    d_2.n(this)
                                }
                                with(binding.progress) {
                                    d_2.l(this)
                                }
                            } else {
                                // If permission is already held, a further 3100 ms and 600 ms pass
                                // before the next activity is started, once the chained callbacks
                                // finish.
                                delay(3100)
                                binding.start.cutea()
                                delay(600)
                                binding.progress.cutl {
                                    binding.start.cutn(true) {
                                        safeLaunch(Dispatchers.Main) {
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

}
