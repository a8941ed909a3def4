/*
 * Starts a coroutine, once the adjustment editor's image is ready, that runs collectCoroutine with
 * the adjustment fragment and its view binding. Every other image event is passed to the listener
 * interface's default implementations. The fragment and binding are captured at construction and
 * read again on each onReady call.
 */
package editor;

import androidx.lifecycle.LifecycleOwnerKt;

import renmero.subscaleview.SubsamplingScaleImageView.OnImageEventListener;

import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AdjustmentImageListener implements OnImageEventListener {
    public final AdjustmentFragment fragment;
    public final FragmentEditImgAdjustmentBinding binding;

    /**
     * Passes drawing events to the interface default, so this listener adds nothing to drawing.
     */
    @Override
    public final void onDraw(float f, float f2, float f3, float f4, double d) {
        OnImageEventListener.DefaultImpls.onDraw(this, f, f2, f3, f4, d);
    }

    @Override
    public final void onImageLoadError(Exception exc) {
        OnImageEventListener.DefaultImpls.onImageLoadError(this, exc);
    }

    @Override
    public final void onImageRotation(int i) {
        OnImageEventListener.DefaultImpls.onImageRotation(this, i);
    }

    @Override
    public final void onMovedVertical(float f) {
        OnImageEventListener.DefaultImpls.onMovedVertical(this, f);
    }

    @Override
    public final void onUpEvent() {
        OnImageEventListener.DefaultImpls.onUpEvent(this);
    }

    public AdjustmentImageListener(FragmentEditImgAdjustmentBinding editImgAdjustmentBinding, AdjustmentFragment adjustmentFragment) {
        this.fragment = adjustmentFragment;
        this.binding = editImgAdjustmentBinding;
    }

    @Override
    public final void onReady() {
        AdjustmentFragment adjustmentFragment = this.fragment;
        FragmentEditImgAdjustmentBinding adjustmentBinding = this.binding;
        // The job runs in the fragment's lifecycle scope, so it is cancelled when that lifecycle
        // is destroyed. It starts with no extra context and the default start mode. Each onReady
        // call launches a new collector.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(adjustmentFragment), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> CollectCoroutineKt.collectCoroutine(scope, adjustmentFragment, adjustmentBinding, continuation));
    }
}
