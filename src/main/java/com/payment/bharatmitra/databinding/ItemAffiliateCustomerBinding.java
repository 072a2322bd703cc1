/*
 * Binds the item_affiliate_customer layout, a LinearLayout root whose children include customer,
 * product, status, date and amount text views, three image views, a MaterialCardView footer, the
 * secEarn layout and a divider. Inflating creates the tree, and bind resolves all seventeen child
 * ids in declaration order, throwing on the first absent one. The private constructor then stores
 * each result in a final public field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.payment.bharatmitra.R;

public final class ItemAffiliateCustomerBinding implements ViewBinding {
  /**
   * The row's outer LinearLayout, returned by getRoot; it is not one of the seventeen looked-up
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divLine;

  @NonNull
  public final ImageView imgSms;

  @NonNull
  public final ImageView imgwhatsApp;

  @NonNull
  public final MaterialCardView mcvFooter;

  @NonNull
  public final LinearLayout secEarn;

  /**
   * tvAmount and tvAmount2 are plain TextViews, unlike the AppCompatTextView fields below, so code
   * handling all text fields alike must use the common TextView type.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmount2;

  /**
   * Typed as AppCompatImageView despite its prefix, so it takes image calls such as
   * setImageResource, not setText.
   */
  @NonNull
  public final AppCompatImageView tvCircleDot;

  @NonNull
  public final AppCompatTextView tvCustomerName;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvLastUpdateDate;

  @NonNull
  public final AppCompatTextView tvLastUpdateDateLabel;

  @NonNull
  public final AppCompatTextView tvNextUpdateDate;

  @NonNull
  public final AppCompatTextView tvNextUpdateDateLabel;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvStatusMsg;

  /**
   * Private; bind is its only caller and passes arguments in field order, so adding a view means
   * changing the field list, this signature and the call in bind together.
   */
  private ItemAffiliateCustomerBinding(@NonNull LinearLayout rootView, @NonNull View divLine,
      @NonNull ImageView imgSms, @NonNull ImageView imgwhatsApp,
      @NonNull MaterialCardView mcvFooter, @NonNull LinearLayout secEarn,
      @NonNull TextView tvAmount, @NonNull TextView tvAmount2,
      @NonNull AppCompatImageView tvCircleDot, @NonNull AppCompatTextView tvCustomerName,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvLastUpdateDate,
      @NonNull AppCompatTextView tvLastUpdateDateLabel,
      @NonNull AppCompatTextView tvNextUpdateDate,
      @NonNull AppCompatTextView tvNextUpdateDateLabel,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvStatusMsg) {
    this.rootView = rootView;
    this.divLine = divLine;
    this.imgSms = imgSms;
    this.imgwhatsApp = imgwhatsApp;
    this.mcvFooter = mcvFooter;
    this.secEarn = secEarn;
    this.tvAmount = tvAmount;
    this.tvAmount2 = tvAmount2;
    this.tvCircleDot = tvCircleDot;
    this.tvCustomerName = tvCustomerName;
    this.tvDateTime = tvDateTime;
    this.tvLastUpdateDate = tvLastUpdateDate;
    this.tvLastUpdateDateLabel = tvLastUpdateDateLabel;
    this.tvNextUpdateDate = tvNextUpdateDate;
    this.tvNextUpdateDateLabel = tvNextUpdateDateLabel;
    this.tvProductName = tvProductName;
    this.tvStatus = tvStatus;
    this.tvStatusMsg = tvStatusMsg;
  }

  /**
   * Returns the LinearLayout passed to bind, typed as such so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root gets no parent-derived LayoutParams
   * and is left detached.
   */
  @NonNull
  public static ItemAffiliateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false in all cases and attaches by addView only when asked, so the
   * inflater's result is always this layout's root. attachToParent true with a null parent fails
   * with NullPointerException.
   */
  @NonNull
  public static ItemAffiliateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_affiliate_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only the root's descendants, and a found view of a different class throws
   * ClassCastException on assignment.
   */
  @NonNull
  public static ItemAffiliateCustomerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divLine;
      View divLine = ViewBindings.findChildViewById(rootView, id);
      if (divLine == null) {
        break missingId;
      }

      id = R.id.imgSms;
      ImageView imgSms = ViewBindings.findChildViewById(rootView, id);
      if (imgSms == null) {
        break missingId;
      }

      id = R.id.imgwhatsApp;
      ImageView imgwhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (imgwhatsApp == null) {
        break missingId;
      }

      id = R.id.mcvFooter;
      MaterialCardView mcvFooter = ViewBindings.findChildViewById(rootView, id);
      if (mcvFooter == null) {
        break missingId;
      }

      id = R.id.secEarn;
      LinearLayout secEarn = ViewBindings.findChildViewById(rootView, id);
      if (secEarn == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmount2;
      TextView tvAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tvCircleDot;
      AppCompatImageView tvCircleDot = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleDot == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      AppCompatTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvLastUpdateDate;
      AppCompatTextView tvLastUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateDate == null) {
        break missingId;
      }

      id = R.id.tvLastUpdateDateLabel;
      AppCompatTextView tvLastUpdateDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateDateLabel == null) {
        break missingId;
      }

      id = R.id.tvNextUpdateDate;
      AppCompatTextView tvNextUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextUpdateDate == null) {
        break missingId;
      }

      id = R.id.tvNextUpdateDateLabel;
      AppCompatTextView tvNextUpdateDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextUpdateDateLabel == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusMsg;
      AppCompatTextView tvStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMsg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seventeen lookups succeed; a root of
      // another type throws ClassCastException here.
      return new ItemAffiliateCustomerBinding((LinearLayout) rootView, divLine, imgSms, imgwhatsApp,
          mcvFooter, secEarn, tvAmount, tvAmount2, tvCircleDot, tvCustomerName, tvDateTime,
          tvLastUpdateDate, tvLastUpdateDateLabel, tvNextUpdateDate, tvNextUpdateDateLabel,
          tvProductName, tvStatus, tvStatusMsg);
    }
    // Example: if tvStatus and tvStatusMsg are both missing, the tvStatus check runs first, so id
    // is R.id.tvStatus and the message carries its full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
