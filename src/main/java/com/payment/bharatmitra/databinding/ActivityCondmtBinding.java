/*
 * Typed access to the two views of the activity_condmt layout, a continue button and a
 * mobile-number field. inflate creates the tree and passes it to bind, which finds both children
 * by id. If either is missing, bind throws NullPointerException naming the first one not found.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.bharatmitra.R;

public final class ActivityCondmtBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a different top view fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etMobile;

  private ActivityCondmtBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull EditText etMobile) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etMobile = etMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCondmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCondmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the root returned to bind is the layout's top view even when a parent
    // is given.
    View root = inflater.inflate(R.layout.activity_condmt, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCondmtBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the labeled block with id naming that view. btnContinue is
    // checked before etMobile, so it is the one reported if both are absent.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new ActivityCondmtBinding((LinearLayout) rootView, btnContinue, etMobile);
    }
    // The resource name makes the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
