/*
 * Inflates the dialog_sorting layout, or wraps one already inflated, and keeps typed references to
 * twenty-two of its descendant views as final fields next to the RelativeLayout root. Both inflate
 * overloads end in bind, so every instance is built the same way: inflate the layout, optionally
 * add it to a parent, then resolve each required id in a fixed order. If any id has no matching
 * descendant, bind stops at that id and throws a NullPointerException naming it. A caller
 * therefore never receives a binding with a null field.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogSortingBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is private and exposed through getRoot, which returns the
     * concrete RelativeLayout type instead of a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * close and confirm are both AppCompatImageView views. The binding only stores them, so any
     * click handling has to be attached by whoever holds the binding.
     */
    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final AppCompatImageView confirm;

    @NonNull
    public final RadioButton historyDefault;

    @NonNull
    public final RadioButton orderAscending;

    @NonNull
    public final RadioButton orderDescending;

    /**
     * orderGroup and sortGroup are the two RadioGroup views. The RadioButton fields are stored
     * separately and the binding does not link buttons to groups; which button belongs to which
     * group is decided by the layout alone.
     */
    @NonNull
    public final RadioGroup orderGroup;

    /**
     * saveSort and saveSortFolder are SwitchCompat toggles. Each has its own AppCompatTextView
     * description field stored beside it.
     */
    @NonNull
    public final SwitchCompat saveSort;

    @NonNull
    public final AppCompatTextView saveSortDesc;

    @NonNull
    public final SwitchCompat saveSortFolder;

    @NonNull
    public final AppCompatTextView saveSortFolderDesc;

    @NonNull
    public final RadioButton sortCount;

    @NonNull
    public final RadioButton sortDateModify;

    @NonNull
    public final RadioButton sortDateTaken;

    @NonNull
    public final RadioGroup sortGroup;

    @NonNull
    public final RadioButton sortManual;

    /**
     * sortManualDescr and title are MaterialTextView, while saveSortDesc and saveSortFolderDesc
     * are AppCompatTextView. A layout change to either kind must keep the matching cast in bind
     * valid.
     */
    @NonNull
    public final MaterialTextView sortManualDescr;

    @NonNull
    public final RadioButton sortName;

    @NonNull
    public final RadioButton sortPath;

    @NonNull
    public final RadioButton sortRandom;

    @NonNull
    public final RadioButton sortSize;

    @NonNull
    public final MaterialTextView title;

    /**
     * toolbar is the last id bind checks, so it is only reported missing when all twenty-one
     * earlier lookups succeeded.
     */
    @NonNull
    public final LinearLayoutCompat toolbar;

    /**
     * Private, so instances come only from bind, which has already rejected every null. The
     * constructor just copies each reference into its final field.
     */
    private DialogSortingBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView close,
            @NonNull AppCompatImageView confirm, @NonNull RadioButton historyDefault,
            @NonNull RadioButton orderAscending, @NonNull RadioButton orderDescending,
            @NonNull RadioGroup orderGroup, @NonNull SwitchCompat saveSort,
            @NonNull AppCompatTextView saveSortDesc, @NonNull SwitchCompat saveSortFolder,
            @NonNull AppCompatTextView saveSortFolderDesc, @NonNull RadioButton sortCount,
            @NonNull RadioButton sortDateModify, @NonNull RadioButton sortDateTaken,
            @NonNull RadioGroup sortGroup, @NonNull RadioButton sortManual,
            @NonNull MaterialTextView sortManualDescr, @NonNull RadioButton sortName,
            @NonNull RadioButton sortPath, @NonNull RadioButton sortRandom,
            @NonNull RadioButton sortSize, @NonNull MaterialTextView title,
            @NonNull LinearLayoutCompat toolbar) {
        this.rootView = rootView;
        this.close = close;
        this.confirm = confirm;
        this.historyDefault = historyDefault;
        this.orderAscending = orderAscending;
        this.orderDescending = orderDescending;
        this.orderGroup = orderGroup;
        this.saveSort = saveSort;
        this.saveSortDesc = saveSortDesc;
        this.saveSortFolder = saveSortFolder;
        this.saveSortFolderDesc = saveSortFolderDesc;
        this.sortCount = sortCount;
        this.sortDateModify = sortDateModify;
        this.sortDateTaken = sortDateTaken;
        this.sortGroup = sortGroup;
        this.sortManual = sortManual;
        this.sortManualDescr = sortManualDescr;
        this.sortName = sortName;
        this.sortPath = sortPath;
        this.sortRandom = sortRandom;
        this.sortSize = sortSize;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same view that bind received, already cast to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Without a parent the inflater cannot build layout
     * params for the root, so the root's layout_ attributes take no effect until the view is added
     * to a container.
     */
    @NonNull
    public static DialogSortingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is passed to the inflater so the root gets matching layout params.
     * attachToParent set to true requires a non-null parent, because addView is then called on it.
     */
    @NonNull
    public static DialogSortingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and the view is added by hand. This makes inflate return
        // the layout root rather than the parent, and that root is what bind casts to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.dialog_sorting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, or the final cast throws ClassCastException. A view that
     * is found but has the wrong class also fails its cast with ClassCastException rather than
     * producing the missing-id message.
     */
    @NonNull
    public static DialogSortingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // id is reassigned before each lookup, so a break leaves the block with the id that failed
        // still in it. Example: if close and confirm resolve but historyDefault does not, the
        // message names historyDefault and nothing after it is searched.
        missingId: {
            // Lookups run in this order and only the first failure is reported. With both close
            // and toolbar absent, the message names close.
            id = R.id.close;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and returns null when no child matches.
            AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.confirm;
            AppCompatImageView confirm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.historyDefault;
            RadioButton historyDefault = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (historyDefault == null) {
                break missingId;
            }

            id = R.id.orderAscending;
            RadioButton orderAscending = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (orderAscending == null) {
                break missingId;
            }

            id = R.id.orderDescending;
            RadioButton orderDescending = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (orderDescending == null) {
                break missingId;
            }

            id = R.id.orderGroup;
            RadioGroup orderGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (orderGroup == null) {
                break missingId;
            }

            id = R.id.saveSort;
            SwitchCompat saveSort = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (saveSort == null) {
                break missingId;
            }

            id = R.id.saveSortDesc;
            AppCompatTextView saveSortDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (saveSortDesc == null) {
                break missingId;
            }

            id = R.id.saveSortFolder;
            SwitchCompat saveSortFolder = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (saveSortFolder == null) {
                break missingId;
            }

            id = R.id.saveSortFolderDesc;
            AppCompatTextView saveSortFolderDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (saveSortFolderDesc == null) {
                break missingId;
            }

            id = R.id.sortCount;
            RadioButton sortCount = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (sortCount == null) {
                break missingId;
            }

            id = R.id.sortDateModify;
            RadioButton sortDateModify = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (sortDateModify == null) {
                break missingId;
            }

            id = R.id.sortDateTaken;
            RadioButton sortDateTaken = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (sortDateTaken == null) {
                break missingId;
            }

            id = R.id.sortGroup;
            RadioGroup sortGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (sortGroup == null) {
                break missingId;
            }

            id = R.id.sortManual;
            RadioButton sortManual = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (sortManual == null) {
                break missingId;
            }

            id = R.id.sortManualDescr;
            MaterialTextView sortManualDescr = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (sortManualDescr == null) {
                break missingId;
            }

            id = R.id.sortName;
            RadioButton sortName = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (sortName == null) {
                break missingId;
            }

            id = R.id.sortPath;
            RadioButton sortPath = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (sortPath == null) {
                break missingId;
            }

            id = R.id.sortRandom;
            RadioButton sortRandom = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (sortRandom == null) {
                break missingId;
            }

            id = R.id.sortSize;
            RadioButton sortSize = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (sortSize == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayoutCompat toolbar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups have succeeded.
            return new DialogSortingBinding((RelativeLayout) rootView, close, confirm,
                    historyDefault, orderAscending, orderDescending, orderGroup, saveSort,
                    saveSortDesc, saveSortFolder, saveSortFolderDesc, sortCount, sortDateModify,
                    sortDateTaken, sortGroup, sortManual, sortManualDescr, sortName, sortPath,
                    sortRandom, sortSize, title, toolbar);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull return true on every path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
