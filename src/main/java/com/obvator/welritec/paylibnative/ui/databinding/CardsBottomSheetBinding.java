/*
 * Binds a FrameLayout root holding a card list bottom sheet: a handle, an add-card-and-pay button,
 * a content layout, an invoice details section, a loading section, a RecyclerView of cards, a
 * title section and a divider. bind checks each id in turn and wraps the invoice details, loading
 * and title views in their own binding classes. It also stores the root itself as rootFrame. If
 * any required child is missing, the labelled block is left early and a NullPointerException names
 * that child's resource id; otherwise the private constructor receives every reference.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.obvator.welritec.paylibnative.ui.common.view.WelritecButton;

import welritec.resources.WelritecViewIds;

public final class CardsBottomSheetBinding implements ViewBinding {
  private final FrameLayout root;

  public final View bottomSheetHandle;

  public final WelritecButton addCardAndPayButton;

  public final ConstraintLayout content;

  public final BottomSheetBinding invoiceDetails;

  public final FrameRootBinding loading;

  public final FrameLayout rootFrame;

  public final RecyclerView rvCards;

  public final TitleBinding title;

  public final View viewDivider;

  private CardsBottomSheetBinding(FrameLayout rootView,
      View bottomSheetHandle, WelritecButton addCardAndPayButton,
      ConstraintLayout content, BottomSheetBinding invoiceDetails,
      FrameRootBinding loading, FrameLayout rootFrame,
      RecyclerView rvCards, TitleBinding title,
      View viewDivider) {
    this.root = rootView;
    this.bottomSheetHandle = bottomSheetHandle;
    this.addCardAndPayButton = addCardAndPayButton;
    this.content = content;
    this.invoiceDetails = invoiceDetails;
    this.loading = loading;
    this.rootFrame = rootFrame;
    this.rvCards = rvCards;
    this.title = title;
    this.viewDivider = viewDivider;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Every lookup must return non-null before the constructor is reached; a break skips straight to
   * the error path with id still set to the failing lookup. With nine ids checked in sequence, a
   * layout missing both content and rv_cards reports content, because it is searched first.
   */
  public static CardsBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = WelritecViewIds.bottom_sheet_handle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = WelritecViewIds.btn_add_card_and_pay;
      // The cast assumes the view under btn_add_card_and_pay is a WelritecButton; if another view
      // type carries that id, a ClassCastException is thrown here instead of the missing-view
      // error.
      WelritecButton addCardAndPayButton = (WelritecButton) ViewBindings.findChildViewById(rootView, id);
      if (addCardAndPayButton == null) {
        break missingId;
      }

      id = WelritecViewIds.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      // rootFrame is taken by casting rootView, since the child lookups search only beneath the
      // root; it therefore refers to the same FrameLayout as root.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = WelritecViewIds.rv_cards;
      RecyclerView rvCards = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = WelritecViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      id = WelritecViewIds.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new CardsBottomSheetBinding((FrameLayout) rootView, bottomSheetHandle,
          addCardAndPayButton, content, binding_invoiceDetails, binding_loading, rootFrame, rvCards,
          binding_title, viewDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
