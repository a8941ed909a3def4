/*
 * Binds an inflated ConstraintLayout to the views its layout must contain: a close control, an
 * update button, an invoice details section and a divider. The static bind method looks each id up
 * in a fixed order and wraps the close and invoice sections in their own binding classes. It calls
 * the private constructor only when every lookup succeeded; otherwise it leaves the labelled block
 * and throws, naming the first id that was not found. The resulting object only holds and exposes
 * the views it was given.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.obvator.welritec.paylibnative.ui.common.view.WelritecButton;

import welritec.resources.WelritecViewIds;

public final class ButtonUpdateBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final CloseButtonBinding buttonClose;

  public final WelritecButton buttonUpdate;

  public final BottomSheetBinding invoiceDetails;

  public final View viewDivider;

  private ButtonUpdateBinding(ConstraintLayout rootView,
      CloseButtonBinding buttonClose, WelritecButton buttonUpdate,
      BottomSheetBinding invoiceDetails, View viewDivider) {
    this.root = rootView;
    this.buttonClose = buttonClose;
    this.buttonUpdate = buttonUpdate;
    this.invoiceDetails = invoiceDetails;
    this.viewDivider = viewDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The local id is reassigned before each lookup, so after a break it still holds the id that
   * failed. For example, if button_close and button_update resolve but invoice_details does not,
   * the exception names invoice_details and view_divider is never searched. A view found under an
   * id but of another type fails the cast with ClassCastException instead.
   */
  public static ButtonUpdateBinding bind(View rootView) {
    int id;
    missingId: {
      id = WelritecViewIds.button_close;
      View buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }
      CloseButtonBinding binding_buttonClose = CloseButtonBinding.bind(buttonClose);

      id = WelritecViewIds.button_update;
      WelritecButton buttonUpdate = (WelritecButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = WelritecViewIds.invoice_details;
      View invoiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetails == null) {
        break missingId;
      }
      BottomSheetBinding binding_invoiceDetails = BottomSheetBinding.bind(invoiceDetails);

      id = WelritecViewIds.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ButtonUpdateBinding((ConstraintLayout) rootView, binding_buttonClose, buttonUpdate,
          binding_invoiceDetails, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
