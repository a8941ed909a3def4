/*
 * Reacts when the home editor's subsampled image is ready: it sets double-tap zoom to 2.0 and then
 * launches FadeInPreviewJob in the owning fragment's lifecycle scope. The binding and fragment are
 * stored at construction and handed to the job.
 */
package editor;

import androidx.lifecycle.LifecycleOwnerKt;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.DefaultOnImageEventListener;

import com.easy.apps.garbebex.databinding.FragmentEditImgHomeBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Listens for image events on the home editor image. Only onReady does work; the other callbacks
 * keep the library defaults.
 */
public final class HomeImageEventListener extends DefaultOnImageEventListener {
    public final FragmentEditImgHomeBinding binding;
    public final EditImgHomeFragment owner;

    public HomeImageEventListener(FragmentEditImgHomeBinding editImgHomeBinding, EditImgHomeFragment editImgHomeFragment) {
        this.binding = editImgHomeBinding;
        this.owner = editImgHomeFragment;
    }

    @Override
    public void onReady() {
        FragmentEditImgHomeBinding fragmentEditImgHomeBinding = this.binding;
        // Set before the job is launched, so it applies even if the job is later cancelled.
        fragmentEditImgHomeBinding.subSampleImage.setDoubleTapZoomScale(2.0f);
        EditImgHomeFragment editImgHomeFragment = this.owner;
        // A fresh job is built on every onReady call, so each ready event launches its own
        // coroutine.
        FadeInPreviewJob job = new FadeInPreviewJob(fragmentEditImgHomeBinding, editImgHomeFragment);
        // Tied to the fragment's lifecycle scope, so the job is cancelled when the fragment's
        // lifecycle is destroyed; the scope argument of the lambda is not used.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(editImgHomeFragment), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> job.execute(continuation));
    }
}
