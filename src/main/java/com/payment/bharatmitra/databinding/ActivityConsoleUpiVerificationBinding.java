/*
 * Typed access to the views of the activity_console_upi_verification layout: three text fields, a
 * proceed button and two inner containers. inflate builds the tree and hands it to bind, which
 * finds each required child by id and returns an instance with every field set. The root is not
 * looked up but taken as the main field directly. A missing child makes bind throw
 * NullPointerException naming the first missing id.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.bharatmitra.R;

public final class ActivityConsoleUpiVerificationBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOTP;

  /**
   * The same object as rootView, because the layout's top view carries the main id and bind takes
   * it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Found by id like the text fields, so this container must exist in the layout or bind fails.
   */
  @NonNull
  public final LinearLayout nameCon;

  @NonNull
  public final LinearLayout otpCon;

  private ActivityConsoleUpiVerificationBinding(@NonNull LinearLayout rootView, @NonNull
      AppCompatButton btnProceed, @NonNull EditText etMobile, @NonNull EditText etName, @NonNull
      EditText etOTP, @NonNull LinearLayout main, @NonNull LinearLayout nameCon, @NonNull
      LinearLayout otpCon) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etOTP = etOTP;
    this.main = main;
    this.nameCon = nameCon;
    this.otpCon = otpCon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsoleUpiVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, which suits an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsoleUpiVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind receives the layout's top view; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_console_upi_verification, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsoleUpiVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id holding the view not found. Lookups run btnProceed,
    // etMobile, etName, etOTP, nameCon, otpCon, so the earliest missing one in that order is
    // reported.
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etOTP;
      EditText etOTP = ViewBindings.findChildViewById(rootView, id);
      if (etOTP == null) {
        break missingId;
      }

      // Cannot be missing: it is the root cast to LinearLayout, so no lookup or break is needed
      // for it.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.nameCon;
      LinearLayout nameCon = ViewBindings.findChildViewById(rootView, id);
      if (nameCon == null) {
        break missingId;
      }

      id = R.id.otpCon;
      LinearLayout otpCon = ViewBindings.findChildViewById(rootView, id);
      if (otpCon == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded, and rootView is passed both as the root and
      // as main.
      return new ActivityConsoleUpiVerificationBinding((LinearLayout) rootView, btnProceed,
          etMobile, etName, etOTP, main, nameCon, otpCon);
    }
    // Resolves the failing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
