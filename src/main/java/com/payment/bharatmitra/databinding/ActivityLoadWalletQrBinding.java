/*
 * Typed access to the views of the activity_load_wallet_qr layout: a back image, a QR image and an
 * account-details text. inflate builds the tree and hands it to bind, which finds each child by id
 * and returns an instance with all three set. A missing child makes bind throw
 * NullPointerException naming the first missing id.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.bharatmitra.R;

public final class ActivityLoadWalletQrBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so any other top view fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final TextView tvAccountDetails;

  private ActivityLoadWalletQrBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgQr, @NonNull TextView tvAccountDetails) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgQr = imgQr;
    this.tvAccountDetails = tvAccountDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadWalletQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, as for an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadWalletQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the view handed to bind is the layout's top view and not
    // a parent.
    View root = inflater.inflate(R.layout.activity_load_wallet_qr, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadWalletQrBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming that view. Lookups run imgBack, imgQr,
    // tvAccountDetails, so the first missing one in that order is reported.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgQr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.tvAccountDetails;
      TextView tvAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDetails == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ActivityLoadWalletQrBinding((LinearLayout) rootView, imgBack, imgQr,
          tvAccountDetails);
    }
    // Converts the int id to its resource name so the crash message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
