/*
 * Binds the views of the layout_bottom_commission_settle layout to final fields: two buttons,
 * amount and PIN inputs, an image, two radio buttons, two nested LinearLayout sections and four
 * text labels. inflate creates the view hierarchy and passes its root to bind, and bind can also
 * be called directly on a view that was inflated elsewhere. bind resolves all thirteen children by
 * ID before calling the private constructor, so an instance exists only when every view was found.
 * The root itself is kept separately and exposed through getRoot.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.bharatmitra.R;

/**
 * Implements ViewBinding so code holding only that interface can still reach the root through
 * getRoot.
 */
public final class LayoutBottomCommissionSettleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final ImageView imgAddBank;

  @NonNull
  public final RadioButton rbBank;

  @NonNull
  public final RadioButton rbWallet;

  /**
   * The nested sections are bound as LinearLayout, so the layout must declare them with that type.
   * Otherwise the assignment from findChildViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout secBank;

  @NonNull
  public final LinearLayout secBankDetails;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvIFSC;

  /**
   * Only stores references and performs no checks. That is why it stays private and is reached
   * only after bind has confirmed each view is non-null.
   */
  private LayoutBottomCommissionSettleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnContinue, @NonNull EditText etAmount,
      @NonNull EditText etPin, @NonNull ImageView imgAddBank, @NonNull RadioButton rbBank,
      @NonNull RadioButton rbWallet, @NonNull LinearLayout secBank,
      @NonNull LinearLayout secBankDetails, @NonNull TextView tvAccountNo,
      @NonNull TextView tvBankName, @NonNull TextView tvBuyerName, @NonNull TextView tvIFSC) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.etAmount = etAmount;
    this.etPin = etPin;
    this.imgAddBank = imgAddBank;
    this.rbBank = rbBank;
    this.rbWallet = rbWallet;
    this.secBank = secBank;
    this.secBankDetails = secBankDetails;
    this.tvAccountNo = tvAccountNo;
    this.tvBankName = tvBankName;
    this.tvBuyerName = tvBuyerName;
    this.tvIFSC = tvIFSC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static LayoutBottomCommissionSettleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomCommissionSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root. When attachToParent is true,
    // the root is added manually on the next lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_bottom_commission_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomCommissionSettleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found; only a full pass reaches the return inside it.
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

      id = R.id.etPin;
      EditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.imgAddBank;
      ImageView imgAddBank = ViewBindings.findChildViewById(rootView, id);
      if (imgAddBank == null) {
        break missingId;
      }

      id = R.id.rbBank;
      RadioButton rbBank = ViewBindings.findChildViewById(rootView, id);
      if (rbBank == null) {
        break missingId;
      }

      id = R.id.rbWallet;
      RadioButton rbWallet = ViewBindings.findChildViewById(rootView, id);
      if (rbWallet == null) {
        break missingId;
      }

      id = R.id.secBank;
      LinearLayout secBank = ViewBindings.findChildViewById(rootView, id);
      if (secBank == null) {
        break missingId;
      }

      id = R.id.secBankDetails;
      LinearLayout secBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (secBankDetails == null) {
        break missingId;
      }

      id = R.id.tvAccountNo;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBuyerName;
      TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tvIFSC;
      TextView tvIFSC = ViewBindings.findChildViewById(rootView, id);
      if (tvIFSC == null) {
        break missingId;
      }

      // Reaching this point means all thirteen lookups succeeded; rootView must itself be a
      // LinearLayout for the cast to pass.
      return new LayoutBottomCommissionSettleBinding((LinearLayout) rootView, btnCancel,
          btnContinue, etAmount, etPin, imgAddBank, rbBank, rbWallet, secBank, secBankDetails,
          tvAccountNo, tvBankName, tvBuyerName, tvIFSC);
    }
    // getResourceName turns the integer ID into a readable name, so a missing tvIFSC, for
    // instance, is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
