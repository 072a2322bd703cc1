/*
 * Binds the item_affiliate_product_cat_item layout, a LinearLayout root holding the tvTitle
 * TextView. bind checks only tvTitle; the root itself fills both rootView and secTitle.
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

public final class ItemAffiliateProductCatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout secTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemAffiliateProductCatItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout secTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.secTitle = secTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffiliateProductCatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches via addView only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemAffiliateProductCatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_affiliate_product_cat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffiliateProductCatItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // secTitle is the root, cast instead of searched for because lookups cover only descendants.
      // A non-LinearLayout root throws ClassCastException before tvTitle is checked, so the
      // missing-view error is never reached for it.
      LinearLayout secTitle = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAffiliateProductCatItemBinding((LinearLayout) rootView, secTitle, tvTitle);
    }
    // tvTitle is the only lookup, so this message can only name tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
