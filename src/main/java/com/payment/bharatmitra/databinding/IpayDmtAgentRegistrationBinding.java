/*
 * Gives typed access to the views of the ipay_dmt_agent_registration layout, whose root is a
 * RelativeLayout holding text inputs, two TextInputLayout containers, a button and labels. Either
 * inflate overload inflates the layout and hands the tree to bind. bind checks each required child
 * in turn and builds an instance only when all are found; otherwise it throws, naming the first id
 * that is absent. Each instance keeps its own references and shares nothing with other instances.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class IpayDmtAgentRegistrationBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same object as main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  /**
   * This is the container around etEmail's input, held apart from the field so callers can work on
   * the container itself.
   */
  @NonNull
  public final TextInputLayout emailCon;

  @NonNull
  public final TextInputEditText etAadhaar;

  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final TextInputEditText etBenMobile;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etIfscCode;

  @NonNull
  public final TextInputEditText etPan;

  @NonNull
  public final LinearLayout inputCon;

  /**
   * bind fills this from the root instead of looking it up, so it can never be the cause of a
   * missing-view error.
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
   * This is private so that bind, which validates every view first, is the only way to get an
   * instance.
   */
  private IpayDmtAgentRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull TextInputLayout emailCon,
      @NonNull TextInputEditText etAadhaar, @NonNull TextInputEditText etAccount,
      @NonNull TextInputEditText etBenMobile, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etIfscCode, @NonNull TextInputEditText etPan,
      @NonNull LinearLayout inputCon, @NonNull RelativeLayout main,
      @NonNull TextInputLayout mobileCon, @NonNull TextView toolbarTitle,
      @NonNull RelativeLayout top, @NonNull TextView tvBankDetail) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.emailCon = emailCon;
    this.etAadhaar = etAadhaar;
    this.etAccount = etAccount;
    this.etBenMobile = etBenMobile;
    this.etEmail = etEmail;
    this.etIfscCode = etIfscCode;
    this.etPan = etPan;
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
   * This is the same as calling the three-argument overload with a null parent and false, so the
   * root comes back unattached.
   */
  @NonNull
  public static IpayDmtAgentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, and the root is added by hand only when attachToParent
   * is true, so the view passed to bind is the layout root and not parent. A true flag with a null
   * parent fails at addView.
   */
  @NonNull
  public static IpayDmtAgentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipay_dmt_agent_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so when a child is missing the break leaves id set to
   * that child's id. For example, if the first four views exist but etBenMobile does not, the
   * message names the etBenMobile id, and later views such as etEmail are never checked.
   */
  @NonNull
  public static IpayDmtAgentRegistrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.emailCon;
      TextInputLayout emailCon = ViewBindings.findChildViewById(rootView, id);
      if (emailCon == null) {
        break missingId;
      }

      id = R.id.etAadhaar;
      TextInputEditText etAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (etAadhaar == null) {
        break missingId;
      }

      id = R.id.etAccount;
      TextInputEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etBenMobile;
      TextInputEditText etBenMobile = ViewBindings.findChildViewById(rootView, id);
      if (etBenMobile == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etIfscCode;
      TextInputEditText etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.etPan;
      TextInputEditText etPan = ViewBindings.findChildViewById(rootView, id);
      if (etPan == null) {
        break missingId;
      }

      id = R.id.inputCon;
      LinearLayout inputCon = ViewBindings.findChildViewById(rootView, id);
      if (inputCon == null) {
        break missingId;
      }

      // The root itself is cast here with no null check. If the root is not a RelativeLayout, this
      // throws ClassCastException before the remaining lookups run.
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

      return new IpayDmtAgentRegistrationBinding((RelativeLayout) rootView, btnProceed, emailCon,
          etAadhaar, etAccount, etBenMobile, etEmail, etIfscCode, etPan, inputCon, main, mobileCon,
          toolbarTitle, top, tvBankDetail);
    }
    // This runs only when a lookup failed, so id is the first missing view rather than the last
    // one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
