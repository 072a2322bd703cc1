/*
 * Binds the views of the layout_upi_onboarding layout: a LinearLayout root holding two buttons and
 * six text fields, each kept in a public final field. Both inflate overloads end in bind. bind
 * looks up every child by id in a fixed order and builds the binding only when all eight are
 * found. The first id that finds nothing breaks out of the labeled block, and its resource name
 * goes into the thrown NullPointerException, so a layout lacking a view fails at bind time rather
 * than at first use.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.bharatmitra.R;

public final class LayoutUpiOnboardingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAccountIfsc;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etLabel;

  @NonNull
  public final EditText etVirtualAccountNumber;

  @NonNull
  public final EditText etVirtualPaymentAddress;

  private LayoutUpiOnboardingBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull EditText etAccountIfsc,
      @NonNull EditText etAccountNumber, @NonNull EditText etDescription,
      @NonNull EditText etLabel, @NonNull EditText etVirtualAccountNumber,
      @NonNull EditText etVirtualPaymentAddress) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etAccountIfsc = etAccountIfsc;
    this.etAccountNumber = etAccountNumber;
    this.etDescription = etDescription;
    this.etLabel = etLabel;
    this.etVirtualAccountNumber = etVirtualAccountNumber;
    this.etVirtualPaymentAddress = etVirtualPaymentAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpiOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and no parent's layout params are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpiOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand, because LayoutInflater would
    // otherwise return the parent, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.layout_upi_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpiOnboardingBinding bind(@NonNull View rootView) {
    // Declared outside the block so the id that failed is still known after the break.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAccountIfsc;
      EditText etAccountIfsc = ViewBindings.findChildViewById(rootView, id);
      if (etAccountIfsc == null) {
        break missingId;
      }

      id = R.id.etAccountNumber;
      EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etLabel;
      EditText etLabel = ViewBindings.findChildViewById(rootView, id);
      if (etLabel == null) {
        break missingId;
      }

      id = R.id.etVirtualAccountNumber;
      EditText etVirtualAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etVirtualAccountNumber == null) {
        break missingId;
      }

      id = R.id.etVirtualPaymentAddress;
      EditText etVirtualPaymentAddress = ViewBindings.findChildViewById(rootView, id);
      if (etVirtualPaymentAddress == null) {
        break missingId;
      }

      return new LayoutUpiOnboardingBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          etAccountIfsc, etAccountNumber, etDescription, etLabel, etVirtualAccountNumber,
          etVirtualPaymentAddress);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
