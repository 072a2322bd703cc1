/*
 * Binds one AEPS report cell from layout_aeps_report_cell, giving typed access to a secData
 * container and nine text views. inflate feeds the new tree to bind, which resolves the ten
 * children in field order and builds the binding only if all are found. The first missing ID ends
 * the lookup and is named in a NullPointerException. Because the constructor is private, every
 * instance holds ten non-null child views plus the root.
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

public final class LayoutAepsReportCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the cell, distinct from the root, and found by ID unlike the root.
   */
  @NonNull
  public final LinearLayout secData;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceLbl;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvRRN;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTxnId;

  @NonNull
  public final TextView tvTxnType;

  /**
   * All eleven parameters are assigned unchanged, and the order here must match the call at the
   * end of bind.
   */
  private LayoutAepsReportCellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout secData,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceLbl, @NonNull TextView tvDateTime,
      @NonNull TextView tvMobile, @NonNull TextView tvRRN, @NonNull TextView tvRemark, @NonNull
      TextView tvStatus, @NonNull TextView tvTxnId, @NonNull TextView tvTxnType) {
    this.rootView = rootView;
    this.secData = secData;
    this.tvBalance = tvBalance;
    this.tvBalanceLbl = tvBalanceLbl;
    this.tvDateTime = tvDateTime;
    this.tvMobile = tvMobile;
    this.tvRRN = tvRRN;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTxnId = tvTxnId;
    this.tvTxnType = tvTxnType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAepsReportCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so when inflating a list cell the three-argument form with the list as
    // parent is needed to keep the cell's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAepsReportCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, and the root is added below only when asked, so bind always
    // gets the cell root.
    View root = inflater.inflate(R.layout.layout_aeps_report_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAepsReportCellBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break here carries the ID that failed.
    missingId: {
      id = R.id.secData;
      LinearLayout secData = ViewBindings.findChildViewById(rootView, id);
      if (secData == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceLbl;
      TextView tvBalanceLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLbl == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // tvRRN is checked after tvMobile and before tvRemark, so in a layout missing several IDs
      // the earliest in this sequence is reported.
      id = R.id.tvRRN;
      TextView tvRRN = ViewBindings.findChildViewById(rootView, id);
      if (tvRRN == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTxnId;
      TextView tvTxnId = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnId == null) {
        break missingId;
      }

      id = R.id.tvTxnType;
      TextView tvTxnType = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnType == null) {
        break missingId;
      }

      // Ten found children plus the cast root. A root that is not a LinearLayout throws
      // ClassCastException here instead of the NullPointerException below.
      return new LayoutAepsReportCellBinding((LinearLayout) rootView, secData, tvBalance,
          tvBalanceLbl, tvDateTime, tvMobile, tvRRN, tvRemark, tvStatus, tvTxnId, tvTxnType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a cell lacking only tvStatus fails after seven successful lookups, with a
    // message ending in id/tvStatus.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
