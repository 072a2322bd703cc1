/*
 * Wraps one row of the ipay_reciept_row layout: a LinearLayout root holding two TextViews, tvLbl
 * and tvValue. The inflate methods build the row, and bind checks that both TextViews exist before
 * the private constructor stores them. getRoot returns the LinearLayout.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.bharatmitra.R;

public final class IpayRecieptRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLbl;

  @NonNull
  public final TextView tvValue;

  private IpayRecieptRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLbl,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvLbl = tvLbl;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpayRecieptRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets it supply LayoutParams for the row even when attachToParent is false; true
   * requires a non-null parent.
   */
  @NonNull
  public static IpayRecieptRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipay_reciept_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tvLbl is checked before tvValue, so if both are absent the error names tvLbl. A root that is
   * not a LinearLayout throws ClassCastException at the constructor call.
   */
  @NonNull
  public static IpayRecieptRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvLbl;
      TextView tvLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvLbl == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new IpayRecieptRowBinding((LinearLayout) rootView, tvLbl, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
