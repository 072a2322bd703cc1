/*
 * Binds the bottomsheet_ipaydmt_ekyc layout, whose only looked-up child is the tvVerify text view.
 * inflate creates the tree and defers to bind, which either returns a binding holding the root and
 * tvVerify or throws.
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

public final class BottomsheetIpaydmtEkycBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVerify;

  private BottomsheetIpaydmtEkycBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetIpaydmtEkycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetIpaydmtEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_ipaydmt_ekyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetIpaydmtEkycBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error code below while id still
    // holds the ID just tried.
    missingId: {
      id = R.id.tvVerify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new BottomsheetIpaydmtEkycBinding((LinearLayout) rootView, tvVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, of the form package:id/tvVerify, so the missing
    // view is named rather than shown as a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
