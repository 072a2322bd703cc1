/*
 * Maps the ten child views of the layout_bottom_sheet_remitter_check layout onto final fields
 * under a LinearLayout root: one button, four text inputs, an icon, an info section and three
 * labels. The inflate overloads build the hierarchy and call bind, and bind can also wrap a view
 * inflated elsewhere. Since bind requires every listed view, the layout must contain all of them,
 * including any that are hidden, or binding throws.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.bharatmitra.R;

public final class LayoutBottomSheetRemitterCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etFName;

  @NonNull
  public final EditText etLName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout secInfo;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and children in declaration order. bind is the only caller, so the constructor
   * can rely on them being non-null.
   */
  private LayoutBottomSheetRemitterCheckBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull EditText etFName, @NonNull EditText etLName,
      @NonNull EditText etMobile, @NonNull EditText etOtp, @NonNull ImageView imgIcon,
      @NonNull LinearLayout secInfo, @NonNull TextView tvRetry, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etFName = etFName;
    this.etLName = etLName;
    this.etMobile = etMobile;
    this.etOtp = etOtp;
    this.imgIcon = imgIcon;
    this.secInfo = secInfo;
    this.tvRetry = tvRetry;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the returned root is not attached to any view and receives no
   * layout parameters from a container.
   */
  @NonNull
  public static LayoutBottomSheetRemitterCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetRemitterCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's root, which
    // bind needs as the search root.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_remitter_check, parent, false);
    // Adds the root as the parent's last child; parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetRemitterCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each check that finds null breaks out of this block with id still naming that view, and the
    // later lookups are skipped.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etFName;
      EditText etFName = ViewBindings.findChildViewById(rootView, id);
      if (etFName == null) {
        break missingId;
      }

      id = R.id.etLName;
      EditText etLName = ViewBindings.findChildViewById(rootView, id);
      if (etLName == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etOtp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.secInfo;
      LinearLayout secInfo = ViewBindings.findChildViewById(rootView, id);
      if (secInfo == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all ten lookups return non-null; the root must be a LinearLayout for
      // this cast.
      return new LayoutBottomSheetRemitterCheckBinding((LinearLayout) rootView, btnContinue,
          etFName, etLName, etMobile, etOtp, imgIcon, secInfo, tvRetry, tvSubtitle, tvTitle);
    }
    // For example, a layout lacking etOtp fails after four successful lookups, with id equal to
    // R.id.etOtp, and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
