/*
 * Inflates the dialog_write_permission_otg layout, a LinearLayout root with one ImageView child
 * and one MyTextView child, and keeps them as final fields. bind reuses the root as
 * writePermissionsDialogOtgHolder and looks up only the image and the text. It throws a
 * NullPointerException naming whichever of the two it finds missing first.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import renmero.simplemobiles.MyTextView;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogWritePermissionOtgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same view as rootView, because bind assigns it from the root cast.
     */
    @NonNull
    public final LinearLayout writePermissionsDialogOtgHolder;

    @NonNull
    public final ImageView writePermissionsDialogOtgImage;

    @NonNull
    public final MyTextView writePermissionsDialogOtgText;

    private DialogWritePermissionOtgBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout writePermissionsDialogOtgHolder,
            @NonNull ImageView writePermissionsDialogOtgImage,
            @NonNull MyTextView writePermissionsDialogOtgText) {
        this.rootView = rootView;
        this.writePermissionsDialogOtgHolder = writePermissionsDialogOtgHolder;
        this.writePermissionsDialogOtgImage = writePermissionsDialogOtgImage;
        this.writePermissionsDialogOtgText = writePermissionsDialogOtgText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWritePermissionOtgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWritePermissionOtgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the LinearLayout root itself reaches bind. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_write_permission_otg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWritePermissionOtgBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Taken from the root instead of looked up by id. If the root is not a LinearLayout,
            // this cast throws ClassCastException before either lookup runs.
            LinearLayout writePermissionsDialogOtgHolder = (LinearLayout) rootView;
            id = R.id.write_permissions_dialog_otg_image;
            ImageView writePermissionsDialogOtgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (writePermissionsDialogOtgImage == null) {
                break missingId;
            }

            // Searched only after the image was found. With both views missing, the message names
            // write_permissions_dialog_otg_image.
            id = R.id.write_permissions_dialog_otg_text;
            MyTextView writePermissionsDialogOtgText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
            if (writePermissionsDialogOtgText == null) {
                break missingId;
            }

            return new DialogWritePermissionOtgBinding((LinearLayout) rootView,
                    writePermissionsDialogOtgHolder, writePermissionsDialogOtgImage,
                    writePermissionsDialogOtgText);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
