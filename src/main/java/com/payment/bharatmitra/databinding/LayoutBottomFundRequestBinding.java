/*
 * Resolves the twelve named children of the layout_bottom_fund_request layout into final fields of
 * one object, with a LinearLayout as root. The inflate overloads build the hierarchy from the
 * layout resource and then call bind, and bind may also receive a root that was inflated by other
 * code. bind checks children one by one and creates the instance only if none is missing.
 * Otherwise it throws with the missing view's resource name.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.bharatmitra.R;

public final class LayoutBottomFundRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etAmount;

  /**
   * etBank and etMode are bound as Spinner, so the views under these IDs must be Spinners or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Spinner etBank;

  @NonNull
  public final Spinner etMode;

  @NonNull
  public final EditText etPayDate;

  @NonNull
  public final EditText etRefNo;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgQR;

  @NonNull
  public final LinearLayout secBankDetails;

  @NonNull
  public final TextView tvAccountDetails;

  private LayoutBottomFundRequestBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnContinue, @NonNull EditText etAmount,
      @NonNull Spinner etBank, @NonNull Spinner etMode, @NonNull EditText etPayDate,
      @NonNull EditText etRefNo, @NonNull EditText etRemark, @NonNull ImageView imgCopy,
      @NonNull ImageView imgQR, @NonNull LinearLayout secBankDetails,
      @NonNull TextView tvAccountDetails) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.etAmount = etAmount;
    this.etBank = etBank;
    this.etMode = etMode;
    this.etPayDate = etPayDate;
    this.etRefNo = etRefNo;
    this.etRemark = etRemark;
    this.imgCopy = imgCopy;
    this.imgQR = imgQR;
    this.secBankDetails = secBankDetails;
    this.tvAccountDetails = tvAccountDetails;
  }

  /**
   * Returns the LinearLayout root that bind received; the public fields point at views inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is neither attached nor
   * given layout parameters from a container.
   */
  @NonNull
  public static LayoutBottomFundRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomFundRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here. With true, the inflater would return the parent instead of
    // the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_bottom_fund_request, parent, false);
    // Attaching here needs a non-null parent; with the single-argument inflate this branch never
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomFundRequestBinding bind(@NonNull View rootView) {
    // Holds the ID under test; the error path after the block reads it to name the view that was
    // missing.
    int id;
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

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBank;
      Spinner etBank = ViewBindings.findChildViewById(rootView, id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.etMode;
      Spinner etMode = ViewBindings.findChildViewById(rootView, id);
      if (etMode == null) {
        break missingId;
      }

      id = R.id.etPayDate;
      EditText etPayDate = ViewBindings.findChildViewById(rootView, id);
      if (etPayDate == null) {
        break missingId;
      }

      id = R.id.etRefNo;
      EditText etRefNo = ViewBindings.findChildViewById(rootView, id);
      if (etRefNo == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgQR;
      ImageView imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.secBankDetails;
      LinearLayout secBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (secBankDetails == null) {
        break missingId;
      }

      id = R.id.tvAccountDetails;
      TextView tvAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDetails == null) {
        break missingId;
      }

      // Every lookup above returned non-null, so the views handed to the constructor satisfy their
      // NonNull annotations.
      return new LayoutBottomFundRequestBinding((LinearLayout) rootView, btnCancel, btnContinue,
          etAmount, etBank, etMode, etPayDate, etRefNo, etRemark, imgCopy, imgQR, secBankDetails,
          tvAccountDetails);
    }
    // Only reached through a break. For example, if imgQR is absent, lookups stop there, id equals
    // R.id.imgQR, and secBankDetails and tvAccountDetails are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
