/*
 * Binds the six children of the layout_bottom_sheet_fing_matm layout to final fields of one object
 * rooted at a LinearLayout: two buttons, an amount field, two radio buttons and a LinearLayout
 * section. inflate creates the views and forwards the root to bind. bind looks up each child and
 * either builds the object or throws, naming the first missing ID.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.bharatmitra.R;

public final class LayoutBottomSheetFingMatmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final RadioButton radioBE;

  @NonNull
  public final RadioButton radioCW;

  /**
   * secAmount is a LinearLayout container, so the view under this ID must be a LinearLayout or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout secAmount;

  private LayoutBottomSheetFingMatmBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnContinue, @NonNull EditText etAmount,
      @NonNull RadioButton radioBE, @NonNull RadioButton radioCW,
      @NonNull LinearLayout secAmount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.etAmount = etAmount;
    this.radioBE = radioBE;
    this.radioCW = radioCW;
    this.secAmount = secAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the result is detached and has no container
   * layout parameters.
   */
  @NonNull
  public static LayoutBottomSheetFingMatmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetFingMatmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root; attaching, when
    // requested, happens separately below.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_fing_matm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetFingMatmBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it names the view whose lookup failed when control leaves the
    // labeled block early.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.radioBE;
      RadioButton radioBE = ViewBindings.findChildViewById(rootView, id);
      if (radioBE == null) {
        break missingId;
      }

      id = R.id.radioCW;
      RadioButton radioCW = ViewBindings.findChildViewById(rootView, id);
      if (radioCW == null) {
        break missingId;
      }

      id = R.id.secAmount;
      LinearLayout secAmount = ViewBindings.findChildViewById(rootView, id);
      if (secAmount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found, so a missing child
      // is reported before a wrong root type would be.
      return new LayoutBottomSheetFingMatmBinding((LinearLayout) rootView, btnCancel,
          btnContinue, etAmount, radioBE, radioCW, secAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
