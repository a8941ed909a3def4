package editor;

import androidx.lifecycle.LifecycleOwnerKt;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.DefaultOnImageEventListener;

import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Listens for image events from SubsamplingScaleImageView. Only onReady does any work; every other
 * callback keeps the library defaults.
 */
public final class AdjustmentImageListener extends DefaultOnImageEventListener {
    public final AdjustmentFragment fragment;
    public final FragmentEditImgAdjustmentBinding binding;

    public AdjustmentImageListener(FragmentEditImgAdjustmentBinding editImgAdjustmentBinding, AdjustmentFragment adjustmentFragment) {
        this.fragment = adjustmentFragment;
        this.binding = editImgAdjustmentBinding;
    }

    @Override
    public void onReady() {
        AdjustmentFragment adjustmentFragment = this.fragment;
        // Starts the collecting coroutine only after the image reports ready. A new
        // CollectCoroutine is launched each time onReady fires.
        FragmentEditImgAdjustmentBinding adjustmentBinding = this.binding;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(adjustmentFragment), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> CollectCoroutineKt.collectCoroutine(scope, adjustmentFragment, adjustmentBinding, continuation));
    }
}
