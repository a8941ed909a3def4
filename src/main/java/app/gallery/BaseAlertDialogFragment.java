package app.gallery;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.easy.apps.garbebex.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Base dialog fragment that builds a rounded alert dialog; subclasses may adjust it
 * in configureDialog.
 */
public abstract class BaseAlertDialogFragment extends DialogFragment {

    /**
     * The launch happens during construction, before any dialog exists. ResumeDialogCleaner is
     * given this fragment in both arguments.
     */
    public BaseAlertDialogFragment() {
        ResumeDialogCleanerKt.launchResumeDialogCleaner(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded);

        // Both insets use the same value 8. configureDialog runs after them, so subclasses can
        // override both.
        int inset = (int) (8 * getResources().getDisplayMetrics().density);
        builder.setBackgroundInsetTop(inset);
        builder.setBackgroundInsetBottom(inset);

        configureDialog(builder);

        return builder.create();
    }

    /**
     * Default does nothing. Subclasses add their content here, before create() is called.
     */
    public void configureDialog(MaterialAlertDialogBuilder builder) {}
}
