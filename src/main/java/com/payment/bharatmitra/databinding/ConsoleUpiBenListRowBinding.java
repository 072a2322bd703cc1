/*
 * Holds typed references to the views of one console_upi_ben_list_row layout, a CardView whose
 * buttons and text fields are read through public fields. inflate builds the layout from its
 * resource and passes the root to bind, which can also be called on a root inflated elsewhere.
 * bind looks up each child by id in order and throws on the first one missing, so a returned
 * instance has every field set.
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

public final class ConsoleUpiBenListRowBinding implements ViewBinding {
  /**
   * The root CardView passed to bind; the cardView field refers to this same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnProceed;

  /**
   * Assigned from the root itself by a cast, not found by id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTxnId;

  private ConsoleUpiBenListRowBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnProceed,
      @NonNull CardView cardView, @NonNull TextView tvAccount, @NonNull TextView tvBank,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvTxnId) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnProceed = btnProceed;
    this.cardView = cardView;
    this.tvAccount = tvAccount;
    this.tvBank = tvBank;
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
  public static ConsoleUpiBenListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsoleUpiBenListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is this layout's root, not parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.console_upi_ben_list_row, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsoleUpiBenListRowBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so that a failure can name exactly which view was
    // absent.
    int id;
    missingId: {
      id = R.id.btnDelete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView; this happens after the two button
      // lookups have succeeded.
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

      return new ConsoleUpiBenListRowBinding((CardView) rootView, btnDelete, btnProceed, cardView,
          tvAccount, tvBank, tvMobile, tvName, tvTxnId);
    }
    // Turns the failing numeric id into its resource name for the message, e.g. a layout without
    // tvBank reports the tvBank id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
