/*
 * Turns a view tree of the ipay_dmt_add_ben layout into one object that holds typed references to
 * its buttons, input fields, containers and labels, so callers can use them without further id
 * lookups. Both inflate overloads build the tree from the layout resource and pass it to bind;
 * callers that already hold a tree call bind directly. bind finds every required child before the
 * private constructor runs, so a returned instance has all its fields set. Instances share no
 * state.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.bharatmitra.R;

public final class IpayDmtAddBenBinding implements ViewBinding {
  /**
   * This is the same object as main; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final AppCompatButton btnValidate;

  @NonNull
  public final AppCompatButton btnVerifyOTP;

  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final EditText etBank;

  @NonNull
  public final TextInputEditText etBenMobile;

  @NonNull
  public final TextInputEditText etHolderName;

  @NonNull
  public final TextInputEditText etIfscCode;

  @NonNull
  public final TextInputEditText etOTP;

  @NonNull
  public final LinearLayout inputCon;

  /**
   * This is not found by id: bind uses the root itself here, so it is the same object as the one
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextInputLayout mobileCon;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvBankDetail;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is assigned
   * once from a view that was found.
   */
  private IpayDmtAddBenBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnProceed,
      @NonNull AppCompatButton btnValidate, @NonNull AppCompatButton btnVerifyOTP,
      @NonNull TextInputEditText etAccount, @NonNull EditText etBank,
      @NonNull TextInputEditText etBenMobile, @NonNull TextInputEditText etHolderName,
      @NonNull TextInputEditText etIfscCode, @NonNull TextInputEditText etOTP,
      @NonNull LinearLayout inputCon, @NonNull RelativeLayout main,
      @NonNull TextInputLayout mobileCon, @NonNull TextView toolbarTitle,
      @NonNull RelativeLayout top, @NonNull TextView tvBankDetail) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.btnValidate = btnValidate;
    this.btnVerifyOTP = btnVerifyOTP;
    this.etAccount = etAccount;
    this.etBank = etBank;
    this.etBenMobile = etBenMobile;
    this.etHolderName = etHolderName;
    this.etIfscCode = etIfscCode;
    this.etOTP = etOTP;
    this.inputCon = inputCon;
    this.main = main;
    this.mobileCon = mobileCon;
    this.toolbarTitle = toolbarTitle;
    this.top = top;
    this.tvBankDetail = tvBankDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static IpayDmtAddBenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always starts detached, and the root is added to parent only when attachToParent is
   * true. Passing a parent with false still lets the inflater build layout params for it. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static IpayDmtAddBenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.ipay_dmt_add_ben, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one missing, so only that one is
   * reported even if several are absent. For example, if btnProceed and btnValidate are found but
   * btnVerifyOTP is not, id still holds R.id.btnVerifyOTP when the block is left, and the
   * exception names that id. The root must be a RelativeLayout because it is cast for main and for
   * the root field.
   */
  @NonNull
  public static IpayDmtAddBenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btnValidate;
      AppCompatButton btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.btnVerifyOTP;
      AppCompatButton btnVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOTP == null) {
        break missingId;
      }

      id = R.id.etAccount;
      TextInputEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etBank;
      EditText etBank = ViewBindings.findChildViewById(rootView, id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.etBenMobile;
      TextInputEditText etBenMobile = ViewBindings.findChildViewById(rootView, id);
      if (etBenMobile == null) {
        break missingId;
      }

      id = R.id.etHolderName;
      TextInputEditText etHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etHolderName == null) {
        break missingId;
      }

      id = R.id.etIfscCode;
      TextInputEditText etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.etOTP;
      TextInputEditText etOTP = ViewBindings.findChildViewById(rootView, id);
      if (etOTP == null) {
        break missingId;
      }

      id = R.id.inputCon;
      LinearLayout inputCon = ViewBindings.findChildViewById(rootView, id);
      if (inputCon == null) {
        break missingId;
      }

      // The root is cast directly, with no lookup. A root of another type fails here with
      // ClassCastException, not with the missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mobileCon;
      TextInputLayout mobileCon = ViewBindings.findChildViewById(rootView, id);
      if (mobileCon == null) {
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

      return new IpayDmtAddBenBinding((RelativeLayout) rootView, btnProceed, btnValidate,
          btnVerifyOTP, etAccount, etBank, etBenMobile, etHolderName, etIfscCode, etOTP, inputCon,
          main, mobileCon, toolbarTitle, top, tvBankDetail);
    }
    // This is reached only through a break, so id names the first missing view; getResourceName
    // gives it in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
