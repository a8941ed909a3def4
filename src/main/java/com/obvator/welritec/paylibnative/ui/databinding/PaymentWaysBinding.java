/*
 * Binds a ConstraintLayout screen for choosing a payment method: a close icon section, invoice
 * details, a loading section, an offer label, a payment button inside its own FrameLayout
 * container, a PaymentWaysView and a divider. The root is also exposed as rootContent. bind walks
 * these ids in a fixed sequence, turns the close icon, invoice details and loading views into
 * nested bindings, and casts the rest to their widget types. The constructor runs only when every
 * lookup returned a view; the first null leads to a NullPointerException naming the missing id.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.obvator.welritec.paylibnative.ui.common.view.WelritecButton;
import com.obvator.welritec.paylibnative.ui.widgets.paymentways.PaymentWaysView;

import welritec.resources.WelritecViewIds;

public final class PaymentWaysBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final CloseButtonBinding iconClose;

  public final BottomSheetBinding invoiceDetails;

  public final FrameRootBinding loading;

  public final TextView offerInfoLabel;

  public final WelritecButton paymentButton;

  public final FrameLayout paymentButtonContainer;

  public final PaymentWaysView paymentWays;

  public final ConstraintLayout rootContent;

  public final View viewDivider;

  private PaymentWaysBinding(ConstraintLayout rootView,
      CloseButtonBinding iconClose, BottomSheetBinding invoiceDetails,
      FrameRootBinding loading, TextView offerInfoLabel,
      WelritecButton paymentButton, FrameLayout paymentButtonContainer,
      PaymentWaysView paymentWays, ConstraintLayout rootContent,
      View viewDivider) {
    this.root = rootView;
    this.iconClose = iconClose;
    this.invoiceDetails = invoiceDetails;
    this.loading = loading;
    this.offerInfoLabel = offerInfoLabel;
    this.paymentButton = paymentButton;
    this.paymentButtonContainer = paymentButtonContainer;
    this.paymentWays = paymentWays;
    this.rootContent = rootContent;
    this.viewDivider = viewDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Eight ids are searched one by one, and the first missing one ends the search with id holding
   * it. For example, if payment_button resolves but payment_button_container does not,
   * payment_ways and view_divider are never looked up and the message names
   * payment_button_container.
   */
  public static PaymentWaysBinding bind(View rootView) {
    int id;
    missingId: {
      id = WelritecViewIds.icon_close;
      View iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }
      // The close icon is wrapped in CloseButtonBinding right after it is found, so its own view
      // checks happen before invoice_details is searched.
      CloseButtonBinding binding_iconClose = CloseButtonBinding.bind(iconClose);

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
      FrameRootBinding binding_loading = FrameRootBinding.bind(loading);

      id = WelritecViewIds.offer_info_label;
      TextView offerInfoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerInfoLabel == null) {
        break missingId;
      }

      id = WelritecViewIds.payment_button;
      WelritecButton paymentButton = (WelritecButton) ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = WelritecViewIds.payment_button_container;
      FrameLayout paymentButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentButtonContainer == null) {
        break missingId;
      }

      id = WelritecViewIds.payment_ways;
      PaymentWaysView paymentWays = (PaymentWaysView) ViewBindings.findChildViewById(rootView, id);
      if (paymentWays == null) {
        break missingId;
      }

      // rootContent is rootView cast rather than looked up, so it and root are the same view; this
      // step sits between two lookups, so a wrongly typed root fails after payment_ways is found
      // but before view_divider is checked.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = WelritecViewIds.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new PaymentWaysBinding((ConstraintLayout) rootView, binding_iconClose,
          binding_invoiceDetails, binding_loading, offerInfoLabel, paymentButton,
          paymentButtonContainer, paymentWays, rootContent, viewDivider);
    }
    // The message combines a fixed prefix with the package:type/entry name that getResourceName
    // returns for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
