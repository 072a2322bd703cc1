/*
 * Turns the agent verification layout into one object of typed view references. inflate builds the
 * view tree from the layout resource and hands the root to bind. bind looks up every required
 * child by id in a fixed order and passes them all to the private constructor. Callers then use
 * views such as etAadhaar, etOTP or btnProceed directly instead of searching the tree each time.
 * If any child is absent, bind throws an exception naming that id, so a partly filled binding is
 * never returned.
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

public final class ActivityIpayAgentVerificationBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind passes the same root, cast to ScrollView, both here and to
   * main, so the two fields refer to one object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final LinearLayout bttom;

  @NonNull
  public final TextInputLayout emailCon;

  @NonNull
  public final TextInputEditText etAadhaar;

  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etIfsc;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etOTP;

  @NonNull
  public final TextInputEditText etPan;

  @NonNull
  public final LinearLayout inputCon;

  @NonNull
  public final LinearLayout llVerification;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final TextInputLayout nameAadhar;

  @NonNull
  public final TextInputLayout nameAccount;

  @NonNull
  public final TextInputLayout nameCon;

  @NonNull
  public final TextInputLayout nameIfsc;

  @NonNull
  public final TextInputLayout namePan;

  @NonNull
  public final TextInputLayout otpCon;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvBankDetail;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself only stores the references.
   */
  private ActivityIpayAgentVerificationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnProceed, @NonNull LinearLayout bttom,
      @NonNull TextInputLayout emailCon, @NonNull TextInputEditText etAadhaar,
      @NonNull TextInputEditText etAccount, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etIfsc, @NonNull TextInputEditText etMobile,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etOTP,
      @NonNull TextInputEditText etPan, @NonNull LinearLayout inputCon,
      @NonNull LinearLayout llVerification, @NonNull ScrollView main,
      @NonNull TextInputLayout nameAadhar, @NonNull TextInputLayout nameAccount,
      @NonNull TextInputLayout nameCon, @NonNull TextInputLayout nameIfsc,
      @NonNull TextInputLayout namePan, @NonNull TextInputLayout otpCon,
      @NonNull TextView toolbarTitle, @NonNull RelativeLayout top, @NonNull TextView tvBankDetail) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.bttom = bttom;
    this.emailCon = emailCon;
    this.etAadhaar = etAadhaar;
    this.etAccount = etAccount;
    this.etEmail = etEmail;
    this.etIfsc = etIfsc;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etOTP = etOTP;
    this.etPan = etPan;
    this.inputCon = inputCon;
    this.llVerification = llVerification;
    this.main = main;
    this.nameAadhar = nameAadhar;
    this.nameAccount = nameAccount;
    this.nameCon = nameCon;
    this.nameIfsc = nameIfsc;
    this.namePan = namePan;
    this.otpCon = otpCon;
    this.toolbarTitle = toolbarTitle;
    this.top = top;
    this.tvBankDetail = tvBankDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Every other field is a descendant of this view, apart from main, which is this same view.
    return rootView;
  }

  @NonNull
  public static ActivityIpayAgentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no layout params
    // from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpayAgentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent, when given, is used only to build the
    // root's layout params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_ipay_agent_verification, parent, false);
    // A true attachToParent needs a non-null parent. With a null parent, addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached, so a failed lookup throws while the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityIpayAgentVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path after it. id
    // always holds the resource id of the lookup in progress, so after a break it names the view
    // that was not found.
    missingId: {
      // Lookups run in the order below and stop at the first null. If several views are absent,
      // only the first one in this order is reported.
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

      // Example: if the layout had no etEmail, the five lookups above succeed and this one returns
      // null. id is left as R.id.etEmail, and the exception message ends in "id/etEmail".
      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etIfsc;
      TextInputEditText etIfsc = ViewBindings.findChildViewById(rootView, id);
      if (etIfsc == null) {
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

      id = R.id.etOTP;
      TextInputEditText etOTP = ViewBindings.findChildViewById(rootView, id);
      if (etOTP == null) {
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

      id = R.id.llVerification;
      LinearLayout llVerification = ViewBindings.findChildViewById(rootView, id);
      if (llVerification == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup, because findChildViewById searches
      // only the root's descendants. The cast throws ClassCastException if the layout's top view
      // is not a ScrollView.
      ScrollView main = (ScrollView) rootView;

      id = R.id.nameAadhar;
      TextInputLayout nameAadhar = ViewBindings.findChildViewById(rootView, id);
      if (nameAadhar == null) {
        break missingId;
      }

      id = R.id.nameAccount;
      TextInputLayout nameAccount = ViewBindings.findChildViewById(rootView, id);
      if (nameAccount == null) {
        break missingId;
      }

      id = R.id.nameCon;
      TextInputLayout nameCon = ViewBindings.findChildViewById(rootView, id);
      if (nameCon == null) {
        break missingId;
      }

      id = R.id.nameIfsc;
      TextInputLayout nameIfsc = ViewBindings.findChildViewById(rootView, id);
      if (nameIfsc == null) {
        break missingId;
      }

      id = R.id.namePan;
      TextInputLayout namePan = ViewBindings.findChildViewById(rootView, id);
      if (namePan == null) {
        break missingId;
      }

      id = R.id.otpCon;
      TextInputLayout otpCon = ViewBindings.findChildViewById(rootView, id);
      if (otpCon == null) {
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

      // Reached only when every lookup returned non-null. The root is cast a second time for
      // rootView, which makes rootView and main the same object.
      return new ActivityIpayAgentVerificationBinding((ScrollView) rootView, btnProceed, bttom,
          emailCon, etAadhaar, etAccount, etEmail, etIfsc, etMobile, etName, etOTP, etPan,
          inputCon, llVerification, main, nameAadhar, nameAccount, nameCon, nameIfsc, namePan,
          otpCon, toolbarTitle, top, tvBankDetail);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, which is easier to
    // match against the layout than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException matches the non-null fields it guards, and signals that the layout
    // and this class list different views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
