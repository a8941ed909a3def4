package app.gallery;

import android.app.Dialog;
import android.os.Bundle;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.w_2;
import app.coroutine.CoroutineLauncher;

import com.easy.apps.garbebex.R;

import dialogs.DialogBuilder;

/**
 * Base dialog fragment that builds a rounded alert dialog; subclasses may adjust it
 * in configureDialog.
 */
public abstract class BaseAlertDialogFragment extends androidx.fragment.app.y_2 {

    /**
     * The launch happens during construction, before any dialog exists. DialogStartLambda is given
     * this fragment in two arguments.
     */
    public BaseAlertDialogFragment() {
        w_2 lifecycleOwner = d1_2.h(this);

        CoroutineLauncher.launch(
                lifecycleOwner,
                null,
                null,
                new DialogStartLambda(this, null, this),
                3
        );
    }

    @Override
    public Dialog t(Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded);

        // Both insets use the same value 8. configureDialog runs after them, so subclasses can
        // override both.
        builder.setBackgroundInsetTop(androidx.appcompat.app.a_2.j(this, 8));
        builder.setBackgroundInsetBottom(androidx.appcompat.app.a_2.j(this, 8));

        configureDialog(builder);

        return builder.create();
    }

    /**
     * Default does nothing. Subclasses add their content here, before create() is called.
     */
    public void configureDialog(DialogBuilder builder) {}
}
