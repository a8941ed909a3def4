/*
 * Binds the bank-selection sheet layout: a list, a handle, a loading block, an empty-state group
 * with logo, title and text, and a title block. bind walks the required ids in a fixed order. Two
 * of them, loading and title, are included layouts, and their found views are handed to
 * FrameRootBinding.bind and TitleBinding.bind so that the nested bindings are stored as fields.
 * Any missing id stops the chain, and the final throw reports it.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welritec.resources.WelritecViewIds;

public final class BanksSheetBinding implements ViewBinding {
    public final RecyclerView banksRecyclerView;
    public final View bottomSheetHandle;
    /**
     * Nested binding for the included loading layout rather than a plain view; its contents are
     * reached through its own fields.
     */
    public final FrameRootBinding loading;
    public final ImageView noAppsLogo;
    public final TextView noAppsText;
    public final TextView noAppsTitle;
    /**
     * A ConstraintLayout Group, so changing its visibility acts on all the empty-state views it
     * references together rather than one by one.
     */
    public final Group noAppsView;
    public final TitleBinding title;
    private final ConstraintLayout root;

    private BanksSheetBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, View view, FrameRootBinding frameRootBinding, ImageView imageView, TextView textView, TextView textView2, Group group, TitleBinding additionalInfoBinding2) {
        this.root = constraintLayout;
        this.banksRecyclerView = recyclerView;
        this.bottomSheetHandle = view;
        this.loading = frameRootBinding;
        this.noAppsLogo = imageView;
        this.noAppsText = textView;
        this.noAppsTitle = textView2;
        this.noAppsView = group;
        this.title = additionalInfoBinding2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Each nested bind runs before i moves on to the next id, so later ids are not checked until
     * that call returns.
     */
    public static BanksSheetBinding bind(View view) {
        int i = WelritecViewIds.banks_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = WelritecViewIds.bottom_sheet_handle;
            View bottomSheetHandle = ViewBindings.findChildViewById(view, i);
            if (bottomSheetHandle != null) {
                i = WelritecViewIds.loading;
                View loadingView = ViewBindings.findChildViewById(view, i);
                if (loadingView != null) {
                    // The loading view is passed as the root, so that binding works on the
                    // included layout rather than on the whole sheet.
                    FrameRootBinding frameRootBinding = FrameRootBinding.bind(loadingView);
                    i = WelritecViewIds.no_apps_logo;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = WelritecViewIds.no_apps_text;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = WelritecViewIds.no_apps_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = WelritecViewIds.no_apps_view;
                                Group group = (Group) ViewBindings.findChildViewById(view, i);
                                if (group != null) {
                                    i = WelritecViewIds.title;
                                    // Here the title id must hold an included layout, because it
                                    // is bound as TitleBinding and not as a TextView.
                                    View titleView = ViewBindings.findChildViewById(view, i);
                                    if (titleView != null) {
                                        TitleBinding additionalInfoBinding2 = TitleBinding.bind(titleView);
                                        return new BanksSheetBinding((ConstraintLayout) view, recyclerView, bottomSheetHandle, frameRootBinding, imageView, textView, textView2, group, additionalInfoBinding2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message uses the resource name of i, for
        // example no_apps_title if every earlier child was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
