/*
 * Gives typed access to the views of the layout_bottom_add_bank layout, a LinearLayout holding two
 * buttons and nine text fields. Callers either inflate the layout through one of the inflate
 * overloads or hand an existing view to bind. Both paths end in bind, which finds each required
 * child by ID and builds the object. After construction every field is final and non-null, so
 * callers read views without further lookups. If any listed view is absent, bind throws instead of
 * returning a partly filled object.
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

public final class LayoutBottomAddBankBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBuyerName;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etDistrict;

  @NonNull
  public final EditText etIfsc;

  @NonNull
  public final EditText etPinCode;

  @NonNull
  public final EditText etState;

  private LayoutBottomAddBankBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnContinue, @NonNull EditText etAccountNumber,
      @NonNull EditText etAddress, @NonNull EditText etBankName, @NonNull EditText etBuyerName,
      @NonNull EditText etCity, @NonNull EditText etDistrict, @NonNull EditText etIfsc,
      @NonNull EditText etPinCode, @NonNull EditText etState) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.etAccountNumber = etAccountNumber;
    this.etAddress = etAddress;
    this.etBankName = etBankName;
    this.etBuyerName = etBuyerName;
    this.etCity = etCity;
    this.etDistrict = etDistrict;
    this.etIfsc = etIfsc;
    this.etPinCode = etPinCode;
    this.etState = etState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomAddBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. The view is inflated unattached,
   * so the call returns the layout's own root instead of the parent. It is added to the parent
   * afterwards only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static LayoutBottomAddBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_add_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomAddBankBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a failed lookup it still holds the missing ID.
    int id;
    // A break from this labeled block skips the return and falls through to the error path.
    // Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etAccountNumber;
      EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etBuyerName;
      EditText etBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (etBuyerName == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etDistrict;
      EditText etDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.etIfsc;
      EditText etIfsc = ViewBindings.findChildViewById(rootView, id);
      if (etIfsc == null) {
        break missingId;
      }

      id = R.id.etPinCode;
      EditText etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.etState;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutBottomAddBankBinding((LinearLayout) rootView, btnCancel, btnContinue,
          etAccountNumber, etAddress, etBankName, etBuyerName, etCity, etDistrict, etIfsc,
          etPinCode, etState);
    }
    // For example, if etCity is absent, id still equals R.id.etCity and the message ends with that
    // ID's resource name, a name ending in id/etCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
