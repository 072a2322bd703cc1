/*
 * Holds typed references to the views of the dialog_custom_toast layout: an image, a message text
 * view and a LinearLayout inside a RelativeLayout root. inflate builds the layout from its
 * resource and passes the root to bind, which looks up the three children by id and throws on the
 * first missing one. The root is exposed both through getRoot and the toastLayoutRoot field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.bharatmitra.R;

public final class DialogCustomToastBinding implements ViewBinding {
  /**
   * The RelativeLayout given to bind; toastLayoutRoot is this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout toastBack;

  /**
   * Assigned from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout toastLayoutRoot;

  private DialogCustomToastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgError,
      @NonNull TextView message, @NonNull LinearLayout toastBack,
      @NonNull RelativeLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.imgError = imgError;
    this.message = message;
    this.toastBack = toastBack;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so root is this layout's own root; a non-null parent still supplies layout
    // parameters, and attaching happens separately.
    View root = inflater.inflate(R.layout.dialog_custom_toast, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomToastBinding bind(@NonNull View rootView) {
    // Remembers which id is being looked up so a failure can report it.
    int id;
    missingId: {
      id = R.id.imgError;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The resource id uses an underscore, while the field is named toastBack.
      id = R.id.toast_back;
      LinearLayout toastBack = ViewBindings.findChildViewById(rootView, id);
      if (toastBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, after the three lookups
      // succeed.
      RelativeLayout toastLayoutRoot = (RelativeLayout) rootView;

      return new DialogCustomToastBinding((RelativeLayout) rootView, imgError, message, toastBack,
          toastLayoutRoot);
    }
    // Example: if the message view is absent, id is R.id.message and its resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
