/*
 * Inflates the dialog_write_permission layout, whose root is a LinearLayout, and binds two
 * ImageView and two MyTextView children to final fields. bind treats the root itself as
 * writePermissionsDialogHolder, so that field and getRoot return the same object. It looks up only
 * the four children and throws a NullPointerException naming the first one it cannot find.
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

public final class DialogWritePermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView. bind assigns it from a cast of the root, not from an id lookup.
     */
    @NonNull
    public final LinearLayout writePermissionsDialogHolder;

    @NonNull
    public final ImageView writePermissionsDialogImage;

    @NonNull
    public final ImageView writePermissionsDialogImageSd;

    /**
     * Both text fields are typed MyTextView. A view with one of these ids but of another class
     * fails its cast in bind with ClassCastException.
     */
    @NonNull
    public final MyTextView writePermissionsDialogText;

    @NonNull
    public final MyTextView writePermissionsDialogTextSd;

    private DialogWritePermissionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout writePermissionsDialogHolder,
            @NonNull ImageView writePermissionsDialogImage,
            @NonNull ImageView writePermissionsDialogImageSd,
            @NonNull MyTextView writePermissionsDialogText,
            @NonNull MyTextView writePermissionsDialogTextSd) {
        this.rootView = rootView;
        this.writePermissionsDialogHolder = writePermissionsDialogHolder;
        this.writePermissionsDialogImage = writePermissionsDialogImage;
        this.writePermissionsDialogImageSd = writePermissionsDialogImageSd;
        this.writePermissionsDialogText = writePermissionsDialogText;
        this.writePermissionsDialogTextSd = writePermissionsDialogTextSd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWritePermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWritePermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the LinearLayout root bind expects.
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_write_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWritePermissionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // The holder is the root itself, so it needs no lookup and can never be the id
            // reported missing. findChildViewById only searches children and would not find it
            // anyway. If the root is not a LinearLayout, this cast throws ClassCastException
            // before any lookup runs.
            LinearLayout writePermissionsDialogHolder = (LinearLayout) rootView;
            // Lookups go image, image_sd, text, text_sd. When several are absent, the earliest in
            // that sequence is the one named.
            id = R.id.write_permissions_dialog_image;
            ImageView writePermissionsDialogImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (writePermissionsDialogImage == null) {
                break missingId;
            }

            id = R.id.write_permissions_dialog_image_sd;
            ImageView writePermissionsDialogImageSd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (writePermissionsDialogImageSd == null) {
                break missingId;
            }

            id = R.id.write_permissions_dialog_text;
            MyTextView writePermissionsDialogText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
            if (writePermissionsDialogText == null) {
                break missingId;
            }

            id = R.id.write_permissions_dialog_text_sd;
            MyTextView writePermissionsDialogTextSd = (MyTextView) ViewBindings.findChildViewById(rootView, id);
            if (writePermissionsDialogTextSd == null) {
                break missingId;
            }

            // rootView is cast again here, and this cast gives the same object already stored as
            // the holder.
            return new DialogWritePermissionBinding((LinearLayout) rootView,
                    writePermissionsDialogHolder, writePermissionsDialogImage,
                    writePermissionsDialogImageSd, writePermissionsDialogText,
                    writePermissionsDialogTextSd);
        }
        // id still holds the lookup that failed. If both images resolve but
        // write_permissions_dialog_text does not, the message names that text id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
