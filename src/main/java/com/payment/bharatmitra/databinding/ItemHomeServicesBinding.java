/*
 * Binds a services section: a header text, the tvServiceMore text and the rvItems RecyclerView
 * under a LinearLayout root. FragmentHomeTwoBinding calls bind on its secServiceLink view, so this
 * code runs both when this layout is inflated alone and when that screen is bound. In the second
 * case an exception here surfaces from the screen's bind.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.bharatmitra.R;

public final class ItemHomeServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvServiceHeader;

  @NonNull
  public final TextView tvServiceMore;

  /**
   * Private, so instances come only from bind, including the one nested in FragmentHomeTwoBinding.
   */
  private ItemHomeServicesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvItems,
      @NonNull TextView tvServiceHeader, @NonNull TextView tvServiceMore) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.tvServiceHeader = tvServiceHeader;
    this.tvServiceMore = tvServiceMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached, so attaching does not change
    // which view is bound.
    return bind(root);
  }

  @NonNull
  public static ItemHomeServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run rvItems, tvServiceHeader, then tvServiceMore, and that order decides the ID in
      // the exception when several are missing.
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvServiceHeader;
      TextView tvServiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceHeader == null) {
        break missingId;
      }

      id = R.id.tvServiceMore;
      TextView tvServiceMore = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMore == null) {
        break missingId;
      }

      // The root cast means any view passed in, including the nested secServiceLink, must be a
      // LinearLayout.
      return new ItemHomeServicesBinding((LinearLayout) rootView, rvItems, tvServiceHeader,
          tvServiceMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
