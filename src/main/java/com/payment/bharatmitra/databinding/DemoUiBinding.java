/*
 * Holds typed references to the views of the demo_ui layout, whose root is a LinearLayout holding
 * a card, three images, a RelativeLayout section and four text views. inflate builds the layout
 * from its resource and passes the root to bind, which also accepts a root inflated elsewhere.
 * bind looks up each child by id in a fixed order and throws on the first one missing, so every
 * public field of a returned instance is non-null. No field aliases the root, which is reachable
 * only through getRoot.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.bharatmitra.R;

public final class DemoUiBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final RelativeLayout secInfo;

  @NonNull
  public final TextView tvBarCode;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvMyCard;

  @NonNull
  public final TextView tvNickName;

  private DemoUiBinding(@NonNull LinearLayout rootView, @NonNull CardView cardUser,
      @NonNull ImageView imgBanner, @NonNull ImageView imgChat, @NonNull ImageView imgShare,
      @NonNull RelativeLayout secInfo, @NonNull TextView tvBarCode, @NonNull TextView tvDone,
      @NonNull TextView tvMyCard, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.cardUser = cardUser;
    this.imgBanner = imgBanner;
    this.imgChat = imgChat;
    this.imgShare = imgShare;
    this.secInfo = secInfo;
    this.tvBarCode = tvBarCode;
    this.tvDone = tvDone;
    this.tvMyCard = tvMyCard;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater so root is this layout's root; attaching is decided by
    // the flag below.
    View root = inflater.inflate(R.layout.demo_ui, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoUiBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress; read after the block to name the missing view.
    int id;
    // A null lookup breaks out of this labeled block to the exception path instead of returning.
    missingId: {
      id = R.id.cardUser;
      CardView cardUser = ViewBindings.findChildViewById(rootView, id);
      if (cardUser == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgChat;
      ImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // A child section looked up by id, distinct from the root LinearLayout.
      id = R.id.secInfo;
      RelativeLayout secInfo = ViewBindings.findChildViewById(rootView, id);
      if (secInfo == null) {
        break missingId;
      }

      id = R.id.tvBarCode;
      TextView tvBarCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarCode == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvMyCard;
      TextView tvMyCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCard == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root is cast only here, so a non-LinearLayout root throws ClassCastException only
      // after all nine lookups have succeeded.
      return new DemoUiBinding((LinearLayout) rootView, cardUser, imgBanner, imgChat, imgShare,
          secInfo, tvBarCode, tvDone, tvMyCard, tvNickName);
    }
    // Example: with imgChat absent, id holds R.id.imgChat and the message names that id's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
