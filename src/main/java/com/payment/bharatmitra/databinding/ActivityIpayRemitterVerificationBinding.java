/*
 * Binds the remitter verification layout to typed fields: name, mobile, Aadhaar and pincode inputs
 * with their containers, a proceed button and header texts. inflate turns the layout resource into
 * a tree rooted at a ScrollView and hands it to bind. bind resolves each required child by id in a
 * fixed order and calls the private constructor only when all are found. On the first missing view
 * it throws, with a message naming that view's id.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.bharatmitra.R;

public final class ActivityIpayRemitterVerificationBinding implements ViewBinding {
  /**
   * Holds the same ScrollView as main; bind supplies the single root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final LinearLayout bttom;

  @NonNull
  public final TextInputLayout conPincode;

  @NonNull
  public final TextInputEditText etAadhaar;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPincode;

  @NonNull
  public final LinearLayout inputCon;

  @NonNull
  public final LinearLayout llVerification;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final TextInputLayout nameAadhar;

  @NonNull
  public final TextInputLayout nameCon;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvBankDetail;

  /**
   * Private, so the only way in is bind, which checks every argument for null before this runs.
   * The constructor only stores references.
   */
  private ActivityIpayRemitterVerificationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnProceed, @NonNull LinearLayout bttom,
      @NonNull TextInputLayout conPincode, @NonNull TextInputEditText etAadhaar,
      @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPincode, @NonNull LinearLayout inputCon,
      @NonNull LinearLayout llVerification, @NonNull ScrollView main,
      @NonNull TextInputLayout nameAadhar, @NonNull TextInputLayout nameCon,
      @NonNull TextView toolbarTitle, @NonNull RelativeLayout top, @NonNull TextView tvBankDetail) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.bttom = bttom;
    this.conPincode = conPincode;
    this.etAadhaar = etAadhaar;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etPincode = etPincode;
    this.inputCon = inputCon;
    this.llVerification = llVerification;
    this.main = main;
    this.nameAadhar = nameAadhar;
    this.nameCon = nameCon;
    this.toolbarTitle = toolbarTitle;
    this.top = top;
    this.tvBankDetail = tvBankDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpayRemitterVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpayRemitterVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent, if present, only supplies layout params, and adding
    // is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_ipay_remitter_verification, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpayRemitterVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so after any break, id identifies the view that
    // was not found.
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.bttom;
      LinearLayout bttom = ViewBindings.findChildViewById(rootView, id);
      if (bttom == null) {
        break missingId;
      }

      id = R.id.conPincode;
      TextInputLayout conPincode = ViewBindings.findChildViewById(rootView, id);
      if (conPincode == null) {
        break missingId;
      }

      id = R.id.etAadhaar;
      TextInputEditText etAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (etAadhaar == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // Example: if etPincode were absent, the six lookups above succeed, this one yields null,
      // and the exception message ends in "id/etPincode". Lookups below it are never tried.
      id = R.id.etPincode;
      TextInputEditText etPincode = ViewBindings.findChildViewById(rootView, id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.inputCon;
      LinearLayout inputCon = ViewBindings.findChildViewById(rootView, id);
      if (inputCon == null) {
        break missingId;
      }

      id = R.id.llVerification;
      LinearLayout llVerification = ViewBindings.findChildViewById(rootView, id);
      if (llVerification == null) {
        break missingId;
      }

      // The root comes from a cast because findChildViewById searches only the root's descendants.
      // A layout whose top view is not a ScrollView throws ClassCastException here.
      ScrollView main = (ScrollView) rootView;

      id = R.id.nameAadhar;
      TextInputLayout nameAadhar = ViewBindings.findChildViewById(rootView, id);
      if (nameAadhar == null) {
        break missingId;
      }

      id = R.id.nameCon;
      TextInputLayout nameCon = ViewBindings.findChildViewById(rootView, id);
      if (nameCon == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvBankDetail;
      TextView tvBankDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBankDetail == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The second cast of the root makes
      // rootView and main identical.
      return new ActivityIpayRemitterVerificationBinding((ScrollView) rootView, btnProceed, bttom,
          conPincode, etAadhaar, etMobile, etName, etPincode, inputCon, llVerification, main,
          nameAadhar, nameCon, toolbarTitle, top, tvBankDetail);
    }
    // getResourceName gives the readable "package:type/entry" form of the failing id for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
