/*
 * Binds one service tile of item_home_services_child: an icon image and a tvServiceMore text under
 * a LinearLayout root. inflate builds the tile, and bind resolves both children, throwing if
 * either is missing.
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

public final class ItemHomeServicesChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Uses the same R.id.tvServiceMore as ItemHomeServicesBinding. Each bind searches only under its
   * own root view, so the two never pick up each other's view.
   */
  @NonNull
  public final TextView tvServiceMore;

  private ItemHomeServicesChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView tvServiceMore) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvServiceMore = tvServiceMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeServicesChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached and without a parent, so the tile's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeServicesChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_services_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeServicesChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imgIcon is checked before tvServiceMore, so a tile lacking both reports imgIcon.
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvServiceMore;
      TextView tvServiceMore = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMore == null) {
        break missingId;
      }

      return new ItemHomeServicesChildBinding((LinearLayout) rootView, imgIcon, tvServiceMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown, never returned as null, so callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
