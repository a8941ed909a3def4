/*
 * Binds a ConstraintLayout root to a close button section, an invoice details section, a loading
 * overlay and a divider. bind looks these up in that order, turning the first three into nested
 * bindings as soon as each is found, and builds the object only when all four exist. A missing
 * view stops the sequence and throws a NullPointerException naming it.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import welritec.resources.WelritecViewIds;

public final class CloseInvoiceBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final CloseButtonBinding closeButton;

  public final BottomSheetBinding invoiceDetails;

  public final LoadingOverlayBinding loading;

  public final View viewDivider;

  private CloseInvoiceBinding(ConstraintLayout rootView,
      CloseButtonBinding closeButton, BottomSheetBinding invoiceDetails,
      LoadingOverlayBinding loading, View viewDivider) {
    this.root = rootView;
    this.closeButton = closeButton;
    this.invoiceDetails = invoiceDetails;
    this.loading = loading;
    this.viewDivider = viewDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * id always tracks the lookup in progress, so the error path after the labelled block can name
   * the absent view. If close_button and invoice_details resolve but loading does not, the message
   * names loading.
   */
  public static CloseInvoiceBinding bind(View rootView) {
    int id;
    missingId: {
      id = WelritecViewIds.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // The close button view is bound right away, before invoice_details is searched, so problems
      // inside that nested binding appear first.
      CloseButtonBinding binding_closeButton = CloseButtonBinding.bind(closeButton);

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
      LoadingOverlayBinding binding_loading = LoadingOverlayBinding.bind(loading);

      id = WelritecViewIds.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new CloseInvoiceBinding((ConstraintLayout) rootView, binding_closeButton,
          binding_invoiceDetails, binding_loading, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
