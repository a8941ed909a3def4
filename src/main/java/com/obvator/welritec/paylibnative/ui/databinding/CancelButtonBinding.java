/*
 * Binds a ConstraintLayout root to a cancel button, an invoice details section, a loading overlay
 * and a divider, and exposes the root a second time as rootLayout. bind resolves the ids one after
 * another, builds nested bindings for the invoice details and loading sections as soon as their
 * views are found, and constructs the object only if nothing was missing. On the first missing id
 * it throws a NullPointerException carrying that id's resource name.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.obvator.welritec.paylibnative.ui.common.view.WelritecButton;

import welritec.resources.WelritecViewIds;

public final class CancelButtonBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final WelritecButton btnCancel;

  public final ConstraintLayout rootLayout;

  public final BottomSheetBinding invoiceDetails;

  public final LoadingOverlayBinding loading;

  public final View viewDivider;

  private CancelButtonBinding(ConstraintLayout rootView, WelritecButton btnCancel,
      ConstraintLayout rootLayout, BottomSheetBinding invoiceDetails,
      LoadingOverlayBinding loading, View viewDivider) {
    this.root = rootView;
    this.btnCancel = btnCancel;
    this.rootLayout = rootLayout;
    this.invoiceDetails = invoiceDetails;
    this.loading = loading;
    this.viewDivider = viewDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The order of the lookups decides which id is reported when several are absent, because the
   * block is left at the first null and the id variable keeps its last value.
   */
  public static CancelButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = WelritecViewIds.btn_cancel;
      WelritecButton btnCancel = (WelritecButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // rootLayout comes from casting rootView rather than from a lookup, so it is the same object
      // that getRoot returns. A root that is not a ConstraintLayout fails here with
      // ClassCastException before the remaining ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = WelritecViewIds.invoice_details;
      View invoiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetails == null) {
        break missingId;
      }
      BottomSheetBinding binding_invoiceDetails = BottomSheetBinding.bind(invoiceDetails);

      id = WelritecViewIds.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Each nested bind runs right after its view is found, so any failure inside it surfaces
      // before the later ids are searched.
      LoadingOverlayBinding binding_loading = LoadingOverlayBinding.bind(loading);

      id = WelritecViewIds.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new CancelButtonBinding((ConstraintLayout) rootView, btnCancel, rootLayout,
          binding_invoiceDetails, binding_loading, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
