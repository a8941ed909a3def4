/*
 * Seek bar listener for the filter screen that turns slider progress into a filter strength and
 * asks for a new render. The kind value picks the field: 0 writes primaryValue, and any other
 * value writes secondaryValue. Both writes go into the shared FilterAdjustments object, and then
 * the rerender callback runs. Touch start and stop callbacks do nothing for any kind.
 */
package editor;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.easy.apps.garbebex.databinding.FragmentEditImgFilterBinding;

import filters.FilterAdjustments;

public final class FilterSeekBarListener implements OnSeekBarChangeListener {
    /**
     * Any value other than 0 counts as the secondary slider.
     */
    public final int kind;
    public final FilterAdjustments adjustments;
    public final FragmentEditImgFilterBinding binding;
    public final Runnable rerender;

    /**
     * The rerender runnable runs once for every progress change, including changes that did not
     * come from the user.
     */
    public FilterSeekBarListener(FilterAdjustments filterAdjustments, FragmentEditImgFilterBinding editImgFilterBinding, int i, Runnable rerender) {
        this.kind = i;
        this.adjustments = filterAdjustments;
        this.binding = editImgFilterBinding;
        this.rerender = rerender;
    }

    private final void onBrightnessChanged(SeekBar seekBar) {
    }

    private final void onSaturationChanged(SeekBar seekBar) {
    }

    private final void onWarmthChanged(SeekBar seekBar) {
    }

    private final void onContrastChanged(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.kind) {
            case 0:
                FilterAdjustments primaryAdjustments = this.adjustments;
                primaryAdjustments.primaryValue = i / 100.0f;
                FragmentEditImgFilterBinding primaryBinding = this.binding;
                // The new value is only picked up once the image renders again.
                this.rerender.run();
                return;
            default:
                FilterAdjustments secondaryAdjustments = this.adjustments;
                // Same scaling as the primary case; a progress of 25 stores 0.25.
                secondaryAdjustments.secondaryValue = i / 100.0f;
                FragmentEditImgFilterBinding secondaryBinding = this.binding;
                this.rerender.run();
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Returns for every kind.
        switch (this.kind) {
            case 1:
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Also returns for every kind.
        switch (this.kind) {
            case 1:
            default:
                return;
        }
    }
}
