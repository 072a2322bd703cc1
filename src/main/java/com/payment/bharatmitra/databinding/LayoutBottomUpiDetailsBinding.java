/*
 * Binds the seven named children of the layout_bottom_upi_details layout to final fields beside
 * the LinearLayout root: two buttons, an image and four text labels. inflate builds the views from
 * the layout resource and hands the root to bind. bind checks each child in turn and constructs
 * the object only when all are present.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.bharatmitra.R;

/**
 * Has no input fields; every bound child is a Button, ImageView or TextView.
 */
public final class LayoutBottomUpiDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSaveQr;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvIfscCode;

  @NonNull
  public final TextView tvMerchantId;

  @NonNull
  public final TextView tvUpiId;

  private LayoutBottomUpiDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnSaveQr, @NonNull ImageView ivQrCode, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvIfscCode, @NonNull TextView tvMerchantId, @NonNull TextView tvUpiId) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSaveQr = btnSaveQr;
    this.ivQrCode = ivQrCode;
    this.tvAccountNumber = tvAccountNumber;
    this.tvIfscCode = tvIfscCode;
    this.tvMerchantId = tvMerchantId;
    this.tvUpiId = tvUpiId;
  }

  /**
   * Satisfies ViewBinding; the root is the LinearLayout that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomUpiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomUpiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root itself. The next lines attach
    // it when the caller asks, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_upi_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomUpiDetailsBinding bind(@NonNull View rootView) {
    // Holds the last ID tried; after a break it names the missing view for the error message.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSaveQr;
      Button btnSaveQr = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveQr == null) {
        break missingId;
      }

      // ivQrCode is looked up as an ImageView, so a different view type under this ID throws
      // ClassCastException at this assignment rather than a missing-view error.
      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvIfscCode;
      TextView tvIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIfscCode == null) {
        break missingId;
      }

      id = R.id.tvMerchantId;
      TextView tvMerchantId = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantId == null) {
        break missingId;
      }

      id = R.id.tvUpiId;
      TextView tvUpiId = ViewBindings.findChildViewById(rootView, id);
      if (tvUpiId == null) {
        break missingId;
      }

      return new LayoutBottomUpiDetailsBinding((LinearLayout) rootView, btnClose, btnSaveQr,
          ivQrCode, tvAccountNumber, tvIfscCode, tvMerchantId, tvUpiId);
    }
    // getResourceName turns the numeric ID into a name ending in id/tvUpiId or similar, so the
    // message names the layout entry that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
