/*
 * Inflates the dialog_video_pref layout, whose root is a ScrollView, and binds its seven
 * MaterialCheckBox views to final fields. Callers use either inflate overload, or call bind on a
 * view that is already inflated. In every case bind resolves the ids from autoPlaying to volume in
 * a fixed order. It then either returns a fully populated binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;

public final class DialogVideoPrefBinding implements ViewBinding {
    /**
     * Root of the layout. getRoot returns it typed as ScrollView, so callers need no cast to use
     * it.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * All seven fields are MaterialCheckBox instances. The binding holds only references; checked
     * states live in the views themselves.
     */
    @NonNull
    public final MaterialCheckBox autoPlaying;

    @NonNull
    public final MaterialCheckBox brightness;

    @NonNull
    public final MaterialCheckBox fastBackward;

    @NonNull
    public final MaterialCheckBox fastForward;

    @NonNull
    public final MaterialCheckBox playPause;

    @NonNull
    public final MaterialCheckBox seeking;

    @NonNull
    public final MaterialCheckBox volume;

    private DialogVideoPrefBinding(@NonNull ScrollView rootView,
            @NonNull MaterialCheckBox autoPlaying, @NonNull MaterialCheckBox brightness,
            @NonNull MaterialCheckBox fastBackward, @NonNull MaterialCheckBox fastForward,
            @NonNull MaterialCheckBox playPause, @NonNull MaterialCheckBox seeking,
            @NonNull MaterialCheckBox volume) {
        this.rootView = rootView;
        this.autoPlaying = autoPlaying;
        this.brightness = brightness;
        this.fastBackward = fastBackward;
        this.fastForward = fastForward;
        this.playPause = playPause;
        this.seeking = seeking;
        this.volume = volume;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoPrefBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoPrefBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the ScrollView root that bind casts.
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_video_pref, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoPrefBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // id keeps the last id searched, so a break leaves the id that failed in it.
        missingId: {
            id = R.id.autoPlaying;
            MaterialCheckBox autoPlaying = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (autoPlaying == null) {
                break missingId;
            }

            id = R.id.brightness;
            MaterialCheckBox brightness = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (brightness == null) {
                break missingId;
            }

            // The layout ids fast_backward and fast_forward use underscores while the fields are
            // fastBackward and fastForward. The lookups must use the layout's names.
            id = R.id.fast_backward;
            MaterialCheckBox fastBackward = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (fastBackward == null) {
                break missingId;
            }

            id = R.id.fast_forward;
            MaterialCheckBox fastForward = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (fastForward == null) {
                break missingId;
            }

            id = R.id.playPause;
            MaterialCheckBox playPause = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (playPause == null) {
                break missingId;
            }

            id = R.id.seeking;
            MaterialCheckBox seeking = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (seeking == null) {
                break missingId;
            }

            id = R.id.volume;
            MaterialCheckBox volume = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (volume == null) {
                break missingId;
            }

            // Every check has passed here. The ScrollView cast throws ClassCastException if bind
            // was given a root of another type.
            return new DialogVideoPrefBinding((ScrollView) rootView, autoPlaying, brightness,
                    fastBackward, fastForward, playPause, seeking, volume);
        }
        // Example: if autoPlaying and brightness resolve but fast_backward does not, id holds
        // R.id.fast_backward here. The message then ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
