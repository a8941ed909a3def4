/*
 * Shows and hides the player control overlay. The init block builds animator sets that slide the
 * progress bar and bottom bar with translationY and fade through two shared ValueAnimators. Hide
 * runnables are posted on controlView and cancelled there. visibilityState records the current
 * mode; setVisibilityState updates controlView visibility and notifies its listeners.
 * toggleVisibility starts the animator for the current state, then scheduleHide clears pending
 * hide runnables and posts the next one. setViewShown keeps visibleViews in step with each view's
 * visibility.
 */
package ui.playercontrols

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.media3.ui.R
import com.google.android.material.navigation.ActionDispatcher
import app.ui.listeners.ClickDispatcher

class ControlsVisibilityController(public val controlView: ControlView) {
    /**
     * Each action is its own instance so removeCallbacks can cancel it alone; removeHideCallbacks
     * cancels the four hide actions but never showAction.
     */
    public val showAction: ControlsAction = ControlsAction(this, 0)
    public val hideAction: ControlsAction = ControlsAction(this, 3)
    public val hideAfterInitialDelayAction: ControlsAction = ControlsAction(this, 4)
    public val hideAfterTimeoutAction: ControlsAction = ControlsAction(this, 5)
    public val hideAfterSeekAction: ControlsAction = ControlsAction(this, 6)
    public val focusHandler: ActionDispatcher = ActionDispatcher(4, this)
    /**
     * Read by setViewShown: while true, basic controls being shown are set INVISIBLE instead of
     * VISIBLE.
     */
    public var isAnimatingHide: Boolean = false
    /**
     * Set by toggleVisibility when it is called in state 3.
     */
    public var pendingHide: Boolean = false
    /**
     * When false, scheduleHide posts hideAfterSeekAction, and toggleVisibility jumps straight to
     * state 0 without animating.
     */
    public var timeoutEnabled: Boolean = true
    @JvmField
    public var visibilityState: Int = 0
    /**
     * Views passed to setViewShown with visible = true, in call order; isViewVisible looks views
     * up here.
     */
    public val visibleViews: ArrayList<View> = ArrayList()
    /**
     * Each lookup is null when the inflated layout lacks that id, so later reads use safe calls or
     * null checks.
     */
    public val backgroundView: View? = controlView.findViewById(R.id.exo_controls_background)
    public val centerControls: ViewGroup? = controlView.findViewById(R.id.exo_center_controls)
    public val minimalControls: ViewGroup? = controlView.findViewById(R.id.exo_minimal_controls)
    public val bottomBar: ViewGroup? = controlView.findViewById(R.id.exo_bottom_bar)
    public val timeView: ViewGroup? = controlView.findViewById(R.id.exo_time)
    public val progressView: View? = controlView.findViewById(R.id.exo_progress)
    public val basicControls: ViewGroup? = controlView.findViewById(R.id.exo_basic_controls)
    public val extraControls: ViewGroup? = controlView.findViewById(R.id.exo_extra_controls)
    public val extraControlsScroll: ViewGroup? = controlView.findViewById(R.id.exo_extra_controls_scroll_view)
    public val overflowShowButton: View? = controlView.findViewById(R.id.exo_overflow_show)
    /**
     * Assigned once in init and reused on every toggle.
     */
    public val hideAnimator: AnimatorSet
    public val partialHideAnimator: AnimatorSet
    public val fullHideAnimator: AnimatorSet
    public val showAnimator: AnimatorSet
    public val fullShowAnimator: AnimatorSet
    public val extraFadeInAnimator: ValueAnimator
    public val extraFadeOutAnimator: ValueAnimator

    companion object {
        @JvmStatic
        fun createTranslationYAnimator(view: View?, start: Float, end: Float): ObjectAnimator {
            // The float array is spread into ofFloat's vararg, giving a two-keyframe animation
            // from start to end.
            return ObjectAnimator.ofFloat(view, "translationY", *floatArrayOf(start, end))
        }

        @JvmStatic
        fun getViewWidthWithMargins(view: View?): Int {
            // A missing view counts as zero width.
            if (view == null) return 0
            var width = view.width
            val params = view.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                // Margins count only for MarginLayoutParams. Example: width 100 with margins 8 and
                // 8 gives 116.
                width += params.leftMargin + params.rightMargin
            }
            return width
        }

        @JvmStatic
        fun isBasicControl(view: View): Boolean {
            // Used by setViewShown to choose which views stay INVISIBLE while isAnimatingHide is
            // true.
            return when (view.id) {
                R.id.exo_bottom_bar,
                R.id.exo_prev,
                R.id.exo_next,
                R.id.exo_rew,
                R.id.exo_rew_with_amount,
                R.id.exo_ffwd,
                R.id.exo_ffwd_with_amount -> true
                else -> false
            }
        }
    }

    init {
        val overflowHideButton = controlView.findViewById<View?>(R.id.exo_overflow_hide)
        // Listeners are attached only when both overflow buttons exist; if either is missing,
        // neither gets one.
        if (overflowShowButton != null && overflowHideButton != null) {
            overflowShowButton.setOnClickListener(ClickDispatcher(29, this))
            overflowHideButton.setOnClickListener(ClickDispatcher(29, this))
        }
        // This fade-out instance is shared by hideAnimator and fullHideAnimator, and the fade-in
        // below by showAnimator and fullShowAnimator, so each pair drives the same ValueAnimator.
        val fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
            interpolator = LinearInterpolator()
            addUpdateListener(AnimationUpdateListener(this@ControlsVisibilityController, 3))
            addListener(AnimationEndListener(this@ControlsVisibilityController, 0))
        }
        val fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            interpolator = LinearInterpolator()
            addUpdateListener(AnimationUpdateListener(this@ControlsVisibilityController, 0))
            addListener(AnimationEndListener(this@ControlsVisibilityController, 1))
        }
        val resources = controlView.resources
        // Offset that keeps only the progress bar on screen, and the offset that hides the whole bottom bar.
        val progressOffset = resources.getDimension(R.dimen.exo_styled_bottom_bar_height) - resources.getDimension(R.dimen.exo_styled_progress_bar_height)
        // Example: with a bottom bar 60 high and a progress bar 3 high, hideAnimator moves the
        // bars 0→57, partialHideAnimator 57→60 and fullHideAnimator 0→60. showAnimator returns
        // them 57→0 and fullShowAnimator 60→0.
        val bottomBarHeight = resources.getDimension(R.dimen.exo_styled_bottom_bar_height)
        hideAnimator = AnimatorSet().apply {
            // An AnimatorSet's duration applies to every child animation, so fade and slide stay
            // in step.
            duration = 250L
            addListener(AnimationStartListener(this@ControlsVisibilityController, controlView, 0))
            play(fadeOutAnimator).with(createTranslationYAnimator(progressView, 0f, progressOffset))
                .with(createTranslationYAnimator(bottomBar, 0f, progressOffset))
        }
        partialHideAnimator = AnimatorSet().apply {
            duration = 250L
            addListener(AnimationStartListener(this@ControlsVisibilityController, controlView, 1))
            play(createTranslationYAnimator(progressView, progressOffset, bottomBarHeight))
                .with(createTranslationYAnimator(bottomBar, progressOffset, bottomBarHeight))
        }
        fullHideAnimator = AnimatorSet().apply {
            duration = 250L
            addListener(AnimationStartListener(this@ControlsVisibilityController, controlView, 2))
            play(fadeOutAnimator).with(createTranslationYAnimator(progressView, 0f, bottomBarHeight))
                .with(createTranslationYAnimator(bottomBar, 0f, bottomBarHeight))
        }
        showAnimator = AnimatorSet().apply {
            duration = 250L
            addListener(AnimationEndListener(this@ControlsVisibilityController, 2))
            play(fadeInAnimator).with(createTranslationYAnimator(progressView, progressOffset, 0f))
                .with(createTranslationYAnimator(bottomBar, progressOffset, 0f))
        }
        fullShowAnimator = AnimatorSet().apply {
            duration = 250L
            addListener(AnimationEndListener(this@ControlsVisibilityController, 3))
            play(fadeInAnimator).with(createTranslationYAnimator(progressView, bottomBarHeight, 0f))
                .with(createTranslationYAnimator(bottomBar, bottomBarHeight, 0f))
        }
        // No interpolator is set here, so these use ValueAnimator's default rather than the linear
        // one above.
        extraFadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = 250L
            addUpdateListener(AnimationUpdateListener(this@ControlsVisibilityController, 1))
            addListener(AnimationEndListener(this@ControlsVisibilityController, 4))
        }
        extraFadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
            duration = 250L
            addUpdateListener(AnimationUpdateListener(this@ControlsVisibilityController, 2))
            addListener(AnimationEndListener(this@ControlsVisibilityController, 5))
        }
    }

    public fun setExtraControlsProgress(progress: Float) {
        extraControlsScroll?.let {
            // Example: width 300 and progress 0.25 give translationX 225 (truncated by toInt) and
            // alpha 0.75. At 1 the scroll view sits at 0 and the basic controls are transparent.
            it.translationX = ((1.0f - progress) * it.width).toInt().toFloat()
        }
        timeView?.alpha = 1.0f - progress
        basicControls?.alpha = 1.0f - progress
    }

    public fun isViewVisible(view: View?): Boolean {
        return view != null && visibleViews.contains(view)
    }

    public fun postDelayedAction(action: Runnable, delayMs: Long) {
        // A negative delay posts nothing, and a zero delay still posts.
        if (delayMs >= 0) {
            controlView.postDelayed(action, delayMs)
        }
    }

    public fun removeHideCallbacks() {
        val view = controlView
        view.removeCallbacks(hideAfterSeekAction)
        view.removeCallbacks(hideAction)
        view.removeCallbacks(hideAfterTimeoutAction)
        view.removeCallbacks(hideAfterInitialDelayAction)
    }

    public fun scheduleHide() {
        // In state 3 this returns before cancelling anything, so runnables already posted stay
        // queued.
        if (visibilityState == 3) return
        removeHideCallbacks()
        val timeout = controlView.showTimeoutMs
        // A timeout of zero or less leaves nothing posted, so the call only cancels pending hides.
        if (timeout > 0) {
            if (!timeoutEnabled) {
                postDelayedAction(hideAfterSeekAction, timeout.toLong())
            } else {
                // State 1 uses a fixed 2000 ms delay whatever showTimeoutMs is.
                if (visibilityState == 1) {
                    postDelayedAction(hideAfterInitialDelayAction, 2000L)
                    return
                }
                postDelayedAction(hideAfterTimeoutAction, timeout.toLong())
            }
        }
    }

    public fun setViewShown(view: View?, visible: Boolean) {
        if (view == null) return
        val list = visibleViews
        if (visible) {
            // Visibility codes are the View constants: 4 INVISIBLE, 0 VISIBLE, 8 GONE. A basic
            // control is still recorded as shown even when left INVISIBLE.
            if (isAnimatingHide && isBasicControl(view)) {
                view.visibility = 4
            } else {
                view.visibility = 0
            }
            // Calling twice with true adds the view twice, and each false call removes only one
            // entry.
            list.add(view)
        } else {
            view.visibility = 8
            list.remove(view)
        }
    }

    public fun setVisibilityState(state: Int) {
        val oldState = visibilityState
        visibilityState = state
        val view = controlView
        // State 2 makes the whole control view GONE; it becomes VISIBLE again only when leaving
        // state 2.
        if (state == 2) {
            view.visibility = 8
        } else if (oldState == 2) {
            view.visibility = 0
        }
        // Listeners receive the view's visibility after the change, and only when the state value
        // actually changed.
        if (oldState != state) {
            for (listener in view.visibilityListeners) {
                listener.onVisibilityChanged(view.visibility)
            }
        }
    }

    public fun toggleVisibility() {
        if (!timeoutEnabled) {
            setVisibilityState(0)
            scheduleHide()
            return
        }
        // State 0 and any unlisted value start no animator but still reschedule the hide.
        when (visibilityState) {
            1 -> {
                showAnimator.start()
            }
            2 -> {
                fullShowAnimator.start()
            }
            3 -> {
                // scheduleHide returns at once in this state, so only the flag changes.
                pendingHide = true
            }
            4 -> {
                // Already showing: nothing to animate or reschedule.
                return
            }
        }
        scheduleHide()
    }
}
