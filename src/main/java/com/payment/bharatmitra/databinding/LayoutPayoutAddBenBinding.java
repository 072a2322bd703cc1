/*
 * Collects the seven children of the layout_payout_add_ben layout into final fields next to the
 * LinearLayout root: two buttons, three text inputs, a Spinner and a status label. inflate creates
 * the hierarchy and passes it to bind. bind finds each child by ID and either constructs the
 * object or throws with the first missing ID's name.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.bharatmitra.R;

public final class LayoutPayoutAddBenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etIfsc;

  @NonNull
  public final EditText etName;

  /**
   * Bound as a Spinner; the view under R.id.spBank must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Spinner spBank;

  @NonNull
  public final TextView tvVerified;

  private LayoutPayoutAddBenBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull Button btnVerify, @NonNull EditText etAccount, @NonNull EditText etIfsc,
      @NonNull EditText etName, @NonNull Spinner spBank, @NonNull TextView tvVerified) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnVerify = btnVerify;
    this.etAccount = etAccount;
    this.etIfsc = etIfsc;
    this.etName = etName;
    this.spBank = spBank;
    this.tvVerified = tvVerified;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayoutAddBenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayoutAddBenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the call returns the inflated root.
    // Attaching is done on the following lines, which need a non-null parent when it is true.
    View root = inflater.inflate(R.layout.layout_payout_add_ben, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayoutAddBenBinding bind(@NonNull View rootView) {
    // Stays at the ID of the failing lookup when the block is left by break.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etIfsc;
      EditText etIfsc = ViewBindings.findChildViewById(rootView, id);
      if (etIfsc == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.spBank;
      Spinner spBank = ViewBindings.findChildViewById(rootView, id);
      if (spBank == null) {
        break missingId;
      }

      id = R.id.tvVerified;
      TextView tvVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }

      // After all seven checks pass, the root is cast to LinearLayout and the views are handed to
      // the private constructor in field order.
      return new LayoutPayoutAddBenBinding((LinearLayout) rootView, btnSubmit, btnVerify,
          etAccount, etIfsc, etName, spBank, tvVerified);
    }
    // For example, if btnVerify is absent, lookups stop after btnSubmit, id equals R.id.btnVerify,
    // and the exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
