/*
 * Typed access to the views of the activity_transaction_receipt layout: a close button, a rows
 * container and six text views. inflate creates the tree and hands it to bind, which finds each
 * child by id and builds an instance whose fields are all non-null. If any child is missing, bind
 * throws NullPointerException carrying the resource name of the first missing id, so a layout
 * change that drops one of these views fails as soon as the screen inflates.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.bharatmitra.R;

public final class ActivityTransactionReceiptBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Found by id like the text views, so bind fails if the layout lacks it.
   */
  @NonNull
  public final LinearLayout llRows;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTxnId;

  @NonNull
  public final TextView tvTxnType;

  private ActivityTransactionReceiptBinding(@NonNull LinearLayout rootView, @NonNull Button
      btnClose, @NonNull LinearLayout llRows, @NonNull TextView tvAmount, @NonNull TextView tvLogo,
      @NonNull TextView tvMessage, @NonNull TextView tvStatus, @NonNull TextView tvTxnId, @NonNull
      TextView tvTxnType) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llRows = llRows;
    this.tvAmount = tvAmount;
    this.tvLogo = tvLogo;
    this.tvMessage = tvMessage;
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
  public static ActivityTransactionReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params, which suits an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added below if asked, so bind receives the layout's top view
    // rather than the parent that an attaching inflate returns.
    View root = inflater.inflate(R.layout.activity_transaction_receipt, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionReceiptBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every null lookup breaks out with id still naming that view. The eight checks
    // run in field order from btnClose to tvTxnType, so when several views are absent, only the
    // earliest is reported.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.llRows;
      LinearLayout llRows = ViewBindings.findChildViewById(rootView, id);
      if (llRows == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      // Reached only after all eight lookups succeeded.
      return new ActivityTransactionReceiptBinding((LinearLayout) rootView, btnClose, llRows,
          tvAmount, tvLogo, tvMessage, tvStatus, tvTxnId, tvTxnType);
    }
    // getResourceName turns the failing int id into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
