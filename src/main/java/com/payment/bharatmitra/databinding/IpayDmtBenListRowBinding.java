/*
 * Holds typed references to the views of the ipay_dmt_ben_list_row layout, whose root is a
 * CardView containing a button and several labels. The inflate overloads build the tree and pass
 * it to bind, which finds each required child and builds the instance only when all are present.
 * If one is missing, bind throws and names it.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.bharatmitra.R;

public final class IpayDmtBenListRowBinding implements ViewBinding {
  /**
   * This is the same object as cardView; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvIfsc;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTxnId;

  /**
   * bind calls this only after every lookup has succeeded.
   */
  private IpayDmtBenListRowBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnProceed,
      @NonNull CardView cardView, @NonNull TextView tvAccount, @NonNull TextView tvBank,
      @NonNull TextView tvIfsc, @NonNull TextView tvMobile, @NonNull TextView tvName,
      @NonNull TextView tvTxnId) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cardView = cardView;
    this.tvAccount = tvAccount;
    this.tvBank = tvBank;
    this.tvIfsc = tvIfsc;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvTxnId = tvTxnId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IpayDmtBenListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always detached, so the returned root is the card itself. It joins parent only
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static IpayDmtBenListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipay_dmt_ben_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing child ends the search, and its id is the one reported. For example, if
   * tvAccount is found but tvBank is not, the message names tvBank and tvIfsc onward are not
   * checked. The root must be a CardView.
   */
  @NonNull
  public static IpayDmtBenListRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // The root fills cardView directly, so this step cannot report a missing id. A root of
      // another type throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvIfsc;
      TextView tvIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvIfsc == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTxnId;
      TextView tvTxnId = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnId == null) {
        break missingId;
      }

      return new IpayDmtBenListRowBinding((CardView) rootView, btnProceed, cardView, tvAccount,
          tvBank, tvIfsc, tvMobile, tvName, tvTxnId);
    }
    // This is reached only by a break, so id is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
