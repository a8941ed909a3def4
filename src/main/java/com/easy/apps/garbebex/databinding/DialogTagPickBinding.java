/*
 * Inflates the dialog_tag_pick layout, or wraps one already inflated, and keeps its ScrollView,
 * MaterialButton, ChipGroup and MaterialTextView as final fields next to the ConstraintLayout
 * root. Both inflate overloads end in bind. bind checks the four ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogTagPickBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ScrollView chipScrollBox;

    @NonNull
    public final MaterialButton save;

    /**
     * Bound from the layout id tag_box, not tagBox. Renaming the id in the layout therefore has to
     * be matched by the R.id.tag_box lookup in bind.
     */
    @NonNull
    public final ChipGroup tagBox;

    @NonNull
    public final MaterialTextView title;

    private DialogTagPickBinding(@NonNull ConstraintLayout rootView,
            @NonNull ScrollView chipScrollBox, @NonNull MaterialButton save,
            @NonNull ChipGroup tagBox, @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.chipScrollBox = chipScrollBox;
        this.save = save;
        this.tagBox = tagBox;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTagPickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTagPickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root that bind casts to
        // ConstraintLayout. attachToParent set to true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_tag_pick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTagPickBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // A failed lookup breaks out with id still holding the id just searched.
        missingId: {
            id = R.id.chipScrollBox;
            ScrollView chipScrollBox = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (chipScrollBox == null) {
                break missingId;
            }

            id = R.id.save;
            MaterialButton save = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            // If chipScrollBox and save resolve but tag_box does not, the exception reports
            // tag_box and title is never searched.
            id = R.id.tag_box;
            ChipGroup tagBox = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (tagBox == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind was handed a view that is not a
            // ConstraintLayout.
            return new DialogTagPickBinding((ConstraintLayout) rootView, chipScrollBox, save,
                    tagBox, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
