/*
 * Binds a ConstraintLayout screen for entering an SMS code: a bottom sheet handle, a clear icon, a
 * continue button, a ConstraintLayout Barrier, the code EditText, invoice details, a loading
 * section, description, error, resend and timer texts, a title section and a divider. bind
 * searches each id in a fixed order, wraps invoice details, loading and title in their own binding
 * classes, and casts the rest to the types of their fields. The private constructor is reached
 * only when all thirteen lookups returned a view. At the first null the labelled block is left and
 * a NullPointerException names that id.
 */
package com.obvator.welritec.paylibnative.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.obvator.welritec.paylibnative.ui.common.view.WelritecButton;

import welritec.resources.WelritecViewIds;

public final class SmsCodeBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final View bottomSheetHandle;

  public final ImageView clearSms;

  public final WelritecButton continueButton;

  public final Barrier descriptionBarrier;

  public final EditText enterSms;

  public final BottomSheetBinding invoiceDetails;

  public final FrameRootBinding loading;

  public final TextView smsDescription;

  public final TextView smsError;

  public final TextView smsResend;

  public final TextView smsTimer;

  public final TitleBinding title;

  public final View viewDivider;

  private SmsCodeBinding(ConstraintLayout rootView, View bottomSheetHandle,
      ImageView clearSms, WelritecButton continueButton,
      Barrier descriptionBarrier, EditText enterSms,
      BottomSheetBinding invoiceDetails, FrameRootBinding loading,
      TextView smsDescription, TextView smsError, TextView smsResend,
      TextView smsTimer, TitleBinding title,
      View viewDivider) {
    this.root = rootView;
    this.bottomSheetHandle = bottomSheetHandle;
    this.clearSms = clearSms;
    this.continueButton = continueButton;
    this.descriptionBarrier = descriptionBarrier;
    this.enterSms = enterSms;
    this.invoiceDetails = invoiceDetails;
    this.loading = loading;
    this.smsDescription = smsDescription;
    this.smsError = smsError;
    this.smsResend = smsResend;
    this.smsTimer = smsTimer;
    this.title = title;
    this.viewDivider = viewDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Thirteen ids are searched in sequence; id is reassigned before each lookup, so after a break
   * it names the one that returned null. For example, if sms_description and sms_error resolve but
   * sms_resend does not, sms_timer, title and view_divider are never searched and the message
   * names sms_resend.
   */
  public static SmsCodeBinding bind(View rootView) {
    int id;
    missingId: {
      id = WelritecViewIds.bottom_sheet_handle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = WelritecViewIds.clear_sms;
      ImageView clearSms = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearSms == null) {
        break missingId;
      }

      id = WelritecViewIds.continue_button;
      WelritecButton continueButton = (WelritecButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = WelritecViewIds.description_barrier;
      // The Barrier is a helper that takes part in the ConstraintLayout's constraints, yet it is
      // still found by id and cast like any other child, so it must exist with that exact type for
      // binding to succeed.
      Barrier descriptionBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (descriptionBarrier == null) {
        break missingId;
      }

      id = WelritecViewIds.enter_sms;
      EditText enterSms = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (enterSms == null) {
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

      id = WelritecViewIds.sms_description;
      TextView smsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smsDescription == null) {
        break missingId;
      }

      id = WelritecViewIds.sms_error;
      TextView smsError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smsError == null) {
        break missingId;
      }

      id = WelritecViewIds.sms_resend;
      TextView smsResend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smsResend == null) {
        break missingId;
      }

      id = WelritecViewIds.sms_timer;
      TextView smsTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smsTimer == null) {
        break missingId;
      }

      id = WelritecViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is wrapped in TitleBinding before view_divider is searched, so a failure
      // inside the title layout surfaces first.
      TitleBinding binding_title = TitleBinding.bind(title);

      id = WelritecViewIds.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child was found, so a root of
      // the wrong type fails with ClassCastException at the very end.
      return new SmsCodeBinding((ConstraintLayout) rootView, bottomSheetHandle, clearSms,
          continueButton, descriptionBarrier, enterSms, binding_invoiceDetails, binding_loading,
          smsDescription, smsError, smsResend, smsTimer, binding_title, viewDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
