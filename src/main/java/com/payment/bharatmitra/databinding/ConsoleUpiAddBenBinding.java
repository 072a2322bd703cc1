/*
 * Binds the console_upi_add_ben form: two buttons, four edit texts, a text-input layout, and the
 * root LinearLayout exposed a second time as main. bind looks up the children in a fixed order and
 * stops at the first one absent, so the exception names that ID even when later ones are missing
 * too. A full match yields an instance whose fields are all non-null views under one root.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import com.payment.bharatmitra.R;

public final class ConsoleUpiAddBenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final AppCompatButton btnValidate;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etBenMobile;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  /**
   * Same object as the root returned by getRoot, not a separate child, because bind assigns it
   * from rootView.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextInputLayout upiIdLayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ConsoleUpiAddBenBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton
      btnProceed, @NonNull AppCompatButton btnValidate, @NonNull EditText etAccountNumber, @NonNull
      EditText etBenMobile, @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull
      LinearLayout main, @NonNull TextInputLayout upiIdLayout) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.btnValidate = btnValidate;
    this.etAccountNumber = etAccountNumber;
    this.etBenMobile = etBenMobile;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.main = main;
    this.upiIdLayout = upiIdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsoleUpiAddBenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsoleUpiAddBenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.console_upi_add_ben, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsoleUpiAddBenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btnValidate;
      AppCompatButton btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.etAccountNumber;
      EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.etBenMobile;
      EditText etBenMobile = ViewBindings.findChildViewById(rootView, id);
      if (etBenMobile == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      // main is the root itself rather than a descendant, so it is taken by casting rootView
      // instead of by ID lookup. The cast needs the layout root to be a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.upiIdLayout;
      TextInputLayout upiIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (upiIdLayout == null) {
        break missingId;
      }

      return new ConsoleUpiAddBenBinding((LinearLayout) rootView, btnProceed, btnValidate,
          etAccountNumber, etBenMobile, etFirstName, etLastName, main, upiIdLayout);
    }
    // Reached only through a break, with id set to the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
