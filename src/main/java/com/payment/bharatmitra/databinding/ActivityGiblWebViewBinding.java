/*
 * Typed access to the activity_gibl_web_view layout: a FrameLayout root that is also exposed as
 * main, and a WebView inside it. inflate creates the tree and passes it to bind, which looks up
 * the WebView by id. If the WebView is missing, bind throws NullPointerException naming its id.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.bharatmitra.R;

public final class ActivityGiblWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; the root carries this id, so bind takes it directly.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final WebView webView;

  private ActivityGiblWebViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout main,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.main = main;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiblWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached, as used for an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiblWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind gets the layout's own FrameLayout even when a parent is passed.
    View root = inflater.inflate(R.layout.activity_gibl_web_view, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiblWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast to FrameLayout before any lookup, so a different root type fails with
      // ClassCastException, not with the missing-view error.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when the WebView was found.
      return new ActivityGiblWebViewBinding((FrameLayout) rootView, main, webView);
    }
    // The only id that can reach here is the WebView's, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
