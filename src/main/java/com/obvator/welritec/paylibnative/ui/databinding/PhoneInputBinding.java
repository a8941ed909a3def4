/*
 * Binds a ConstraintLayout phone number entry screen: a bottom sheet handle, a clear button, a
 * continue button, invoice details, a loading section, a disclaimer and an error text, the
 * EditText for the number, a title section and a divider. bind looks up every child in a fixed
 * order, wraps invoice details, loading and title in their own binding classes, and casts the
 * remaining views to the widget types of the fields. Only when all ten lookups succeed does it
 * call the private constructor. Otherwise the labelled block is left at the first null and a
 * NullPointerException reports the missing id by resource name.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.obvator.welritec.paylibnative.ui.common.view.WelritecButton;

import welritec.resources.WelritecViewIds;

public final class PhoneInputBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final View bottomSheetHandle;

  public final ImageView clearButton;

  public final WelritecButton continueButton;

  public final BottomSheetBinding invoiceDetails;

  public final FrameRootBinding loading;

  public final TextView phoneDisclaimer;

  public final TextView phoneError;

  public final EditText phoneInput;

  public final TitleBinding title;

  public final View viewDivider;

  private PhoneInputBinding(ConstraintLayout rootView, View bottomSheetHandle,
      ImageView clearButton, WelritecButton continueButton,
      BottomSheetBinding invoiceDetails, FrameRootBinding loading,
      TextView phoneDisclaimer, TextView phoneError, EditText phoneInput,
      TitleBinding title, View viewDivider) {
    this.root = rootView;
    this.bottomSheetHandle = bottomSheetHandle;
    this.clearButton = clearButton;
    this.continueButton = continueButton;
    this.invoiceDetails = invoiceDetails;
    this.loading = loading;
    this.phoneDisclaimer = phoneDisclaimer;
    this.phoneError = phoneError;
    this.phoneInput = phoneInput;
    this.title = title;
    this.viewDivider = viewDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The id variable is overwritten before each lookup and read only after a break, so it always
   * identifies the lookup that failed. With both phone_error and title absent, the message names
   * phone_error, because it is searched first and the block ends there.
   */
  public static PhoneInputBinding bind(View rootView) {
    int id;
    missingId: {
      id = WelritecViewIds.bottom_sheet_handle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = WelritecViewIds.clear_button;
      ImageView clearButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = WelritecViewIds.continue_button;
      WelritecButton continueButton = (WelritecButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = WelritecViewIds.invoice_details;
      View invoiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetails == null) {
        break missingId;
      }
      // Nested bindings are created as soon as their views are found, so a problem inside the
      // invoice details layout stops binding before loading or any later id is checked.
      BottomSheetBinding binding_invoiceDetails = BottomSheetBinding.bind(invoiceDetails);

      id = WelritecViewIds.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      FrameRootBinding binding_loading = FrameRootBinding.bind(loading);

      id = WelritecViewIds.phone_disclaimer;
      TextView phoneDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneDisclaimer == null) {
        break missingId;
      }

      id = WelritecViewIds.phone_error;
      TextView phoneError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      id = WelritecViewIds.phone_input;
      // phone_input must be an EditText, not merely a TextView; a view of another type under this
      // id fails the cast with ClassCastException rather than reporting a missing view.
      EditText phoneInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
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

      return new PhoneInputBinding((ConstraintLayout) rootView, bottomSheetHandle, clearButton,
          continueButton, binding_invoiceDetails, binding_loading, phoneDisclaimer, phoneError,
          phoneInput, binding_title, viewDivider);
    }
    // Only reached through a break; the found views are discarded and the exception carries the
    // resource name of the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
