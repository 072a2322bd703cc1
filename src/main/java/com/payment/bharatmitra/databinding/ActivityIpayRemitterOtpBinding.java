/*
 * Binds the remitter OTP layout to typed fields: a ScrollView root holding an OTP input with its
 * container, a proceed button and title texts. inflate builds the tree and passes it to bind,
 * which looks up the seven child views by id and builds the immutable object. A missing view stops
 * binding with a NullPointerException naming its id.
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

public final class ActivityIpayRemitterOtpBinding implements ViewBinding {
  /**
   * Same object as main, because bind passes the single root for both fields.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final LinearLayout bttom;

  @NonNull
  public final TextInputEditText etOTP;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final TextInputLayout otpCon;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvBankDetail;

  private ActivityIpayRemitterOtpBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnProceed, @NonNull LinearLayout bttom,
      @NonNull TextInputEditText etOTP, @NonNull ScrollView main,
      @NonNull TextInputLayout otpCon, @NonNull TextView toolbarTitle, @NonNull RelativeLayout top,
      @NonNull TextView tvBankDetail) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.bttom = bttom;
    this.etOTP = etOTP;
    this.main = main;
    this.otpCon = otpCon;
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
  public static ActivityIpayRemitterOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpayRemitterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the optional parent only shapes the layout params. When
    // attachToParent is true, parent must not be null, or addView below throws.
    View root = inflater.inflate(R.layout.activity_ipay_remitter_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpayRemitterOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so after a break it names the missing view. For example,
    // with no otpCon in the layout, btnProceed, bttom and etOTP resolve, and the error names
    // "id/otpCon".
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

      id = R.id.etOTP;
      TextInputEditText etOTP = ViewBindings.findChildViewById(rootView, id);
      if (etOTP == null) {
        break missingId;
      }

      // The root is cast instead of looked up, since findChildViewById skips the root itself. A
      // non-ScrollView root throws ClassCastException here.
      ScrollView main = (ScrollView) rootView;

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

      // Reached only after all seven lookups succeed, so no field is ever null.
      return new ActivityIpayRemitterOtpBinding((ScrollView) rootView, btnProceed, bttom, etOTP,
          main, otpCon, toolbarTitle, top, tvBankDetail);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
