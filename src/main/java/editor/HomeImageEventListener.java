package editor;

import androidx.lifecycle.d1_2;

import renmero.subscaleview.SubsamplingScaleImageView.OnImageEventListener;

import com.easy.apps.garbebex.databinding.FragmentEditImgHomeBinding;

import app.coroutine.CoroutineLauncher;

/**
 * Listens for image events on the home editor image. Only onReady does work; the other callbacks
 * pass through to the interface defaults.
 */
public final class HomeImageEventListener implements OnImageEventListener {
    public final FragmentEditImgHomeBinding binding;
    public final EditImgHomeFragment owner;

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

    public HomeImageEventListener(FragmentEditImgHomeBinding editImgHomeBinding, EditImgHomeFragment editImgHomeFragment) {
        this.binding = editImgHomeBinding;
        this.owner = editImgHomeFragment;
    }

    @Override
    public final void onReady() {
        FragmentEditImgHomeBinding fragmentEditImgHomeBinding = this.binding;
        // The double-tap zoom is set before the fade-in job starts, so it is already in place when
        // the preview appears.
        fragmentEditImgHomeBinding.subSampleImage.setDoubleTapZoom(2.0f);
        EditImgHomeFragment editImgHomeFragment = this.owner;
        // A new FadeInPreviewJob is launched on every onReady call, using the binding captured at
        // construction.
        CoroutineLauncher.launch(d1_2.h(editImgHomeFragment), null, null, new FadeInPreviewJob(fragmentEditImgHomeBinding, editImgHomeFragment, null), 3);
    }
}
