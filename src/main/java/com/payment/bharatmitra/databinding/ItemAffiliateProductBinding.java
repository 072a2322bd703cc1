/*
 * Binds the item_affiliate_product layout, whose root is a MaterialCardView containing a continue
 * button, a nested cardFees card, an icon, the rvDes list and several label and value text views.
 * The inflate methods create the tree and pass its root to bind. bind looks up fourteen children
 * in a fixed order, throws on the first that is absent, and hands them to the private constructor.
 * getRoot returns the outer card.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.payment.bharatmitra.R;
import com.payment.bharatmitra.util.NonClickableRecyclerView;

public final class ItemAffiliateProductBinding implements ViewBinding {
  /**
   * The outer card; cardFees is a different MaterialCardView nested inside it, so the type alone
   * does not tell the two apart.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialCardView cardFees;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Typed as the app's NonClickableRecyclerView, so the layout must declare that class under rvDes
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NonClickableRecyclerView rvDes;

  @NonNull
  public final LinearLayout secAR;

  @NonNull
  public final TextView tvAFee;

  @NonNull
  public final TextView tvAFeeLbl;

  @NonNull
  public final TextView tvAR;

  @NonNull
  public final TextView tvARLbl;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvJFee;

  @NonNull
  public final TextView tvJFeeLbl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, with every argument already checked non-null.
   */
  private ItemAffiliateProductBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialCardView cardFees,
      @NonNull ImageView imgIcon, @NonNull NonClickableRecyclerView rvDes,
      @NonNull LinearLayout secAR, @NonNull TextView tvAFee, @NonNull TextView tvAFeeLbl,
      @NonNull TextView tvAR, @NonNull TextView tvARLbl, @NonNull TextView tvAmount,
      @NonNull TextView tvAmount2, @NonNull TextView tvJFee, @NonNull TextView tvJFeeLbl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardFees = cardFees;
    this.imgIcon = imgIcon;
    this.rvDes = rvDes;
    this.secAR = secAR;
    this.tvAFee = tvAFee;
    this.tvAFeeLbl = tvAFeeLbl;
    this.tvAR = tvAR;
    this.tvARLbl = tvARLbl;
    this.tvAmount = tvAmount;
    this.tvAmount2 = tvAmount2;
    this.tvJFee = tvJFee;
    this.tvJFeeLbl = tvJFeeLbl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the card's parent-dependent layout attributes are not applied
   * and the card is not attached.
   */
  @NonNull
  public static ItemAffiliateProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, then calls addView itself when attachToParent is
   * true, which needs a non-null parent. Passing a parent with false still gives the card matching
   * LayoutParams.
   */
  @NonNull
  public static ItemAffiliateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_affiliate_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds children only below rootView, so the root card is never one of them; it is cast to
   * MaterialCardView only at the constructor call, after all fourteen lookups succeed.
   */
  @NonNull
  public static ItemAffiliateProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cardFees;
      MaterialCardView cardFees = ViewBindings.findChildViewById(rootView, id);
      if (cardFees == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.rvDes;
      NonClickableRecyclerView rvDes = ViewBindings.findChildViewById(rootView, id);
      if (rvDes == null) {
        break missingId;
      }

      id = R.id.secAR;
      LinearLayout secAR = ViewBindings.findChildViewById(rootView, id);
      if (secAR == null) {
        break missingId;
      }

      id = R.id.tvAFee;
      TextView tvAFee = ViewBindings.findChildViewById(rootView, id);
      if (tvAFee == null) {
        break missingId;
      }

      id = R.id.tvAFeeLbl;
      TextView tvAFeeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvAFeeLbl == null) {
        break missingId;
      }

      id = R.id.tvAR;
      TextView tvAR = ViewBindings.findChildViewById(rootView, id);
      if (tvAR == null) {
        break missingId;
      }

      id = R.id.tvARLbl;
      TextView tvARLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvARLbl == null) {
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

      id = R.id.tvJFee;
      TextView tvJFee = ViewBindings.findChildViewById(rootView, id);
      if (tvJFee == null) {
        break missingId;
      }

      id = R.id.tvJFeeLbl;
      TextView tvJFeeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvJFeeLbl == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAffiliateProductBinding((MaterialCardView) rootView, btnContinue, cardFees,
          imgIcon, rvDes, secAR, tvAFee, tvAFeeLbl, tvAR, tvARLbl, tvAmount, tvAmount2, tvJFee,
          tvJFeeLbl, tvTitle);
    }
    // Example: a layout lacking both imgIcon and tvTitle stops at imgIcon, the earlier check, so
    // the message names imgIcon's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
