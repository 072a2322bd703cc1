/*
 * Holds typed references to the views of the console_upi_money_transfer layout: two text inputs, a
 * radio group with two radio buttons, a proceed button, text views and containers. inflate builds
 * the layout from its resource and forwards the root to bind; bind can also be called directly on
 * an already inflated root. bind resolves every child by id in a fixed order and throws on the
 * first id it cannot find, so all public fields of a returned instance are non-null. The root must
 * be a RelativeLayout and is reachable both through getRoot and the main field, while top is a
 * separate RelativeLayout found by id.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.bharatmitra.R;

public final class ConsoleUpiMoneyTransferBinding implements ViewBinding {
  /**
   * The RelativeLayout handed to bind; main refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final View div3;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etTPin;

  @NonNull
  public final LinearLayout inputCon;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final View lbl3;

  /**
   * Set from the root by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radiobuttonImps;

  @NonNull
  public final RadioButton radiobuttonNeft;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Unlike main, this is a child found by its own id, so it is a different view from the root.
   */
  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGenPin;

  private ConsoleUpiMoneyTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull View div3, @NonNull EditText etAmount,
      @NonNull EditText etTPin, @NonNull LinearLayout inputCon, @NonNull LinearLayout layoutAmount,
      @NonNull View lbl3, @NonNull RelativeLayout main, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radiobuttonImps, @NonNull RadioButton radiobuttonNeft,
      @NonNull TextView toolbarTitle, @NonNull RelativeLayout top, @NonNull TextView tvDetail,
      @NonNull TextView tvGenPin) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.div3 = div3;
    this.etAmount = etAmount;
    this.etTPin = etTPin;
    this.inputCon = inputCon;
    this.layoutAmount = layoutAmount;
    this.lbl3 = lbl3;
    this.main = main;
    this.radioGroup = radioGroup;
    this.radiobuttonImps = radiobuttonImps;
    this.radiobuttonNeft = radiobuttonNeft;
    this.toolbarTitle = toolbarTitle;
    this.top = top;
    this.tvDetail = tvDetail;
    this.tvGenPin = tvGenPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsoleUpiMoneyTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsoleUpiMoneyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is this layout's own root even when parent
    // is given.
    View root = inflater.inflate(R.layout.console_upi_money_transfer, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsoleUpiMoneyTransferBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that could not be
    // found.
    int id;
    // Each missing view breaks out of this labeled block; only a full run of successful lookups
    // reaches the return.
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.div3;
      View div3 = ViewBindings.findChildViewById(rootView, id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etTPin;
      EditText etTPin = ViewBindings.findChildViewById(rootView, id);
      if (etTPin == null) {
        break missingId;
      }

      id = R.id.inputCon;
      LinearLayout inputCon = ViewBindings.findChildViewById(rootView, id);
      if (inputCon == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.lbl3;
      View lbl3 = ViewBindings.findChildViewById(rootView, id);
      if (lbl3 == null) {
        break missingId;
      }

      // Cast rather than lookup; a root that is not a RelativeLayout throws ClassCastException
      // here, after seven lookups have already succeeded.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The resource id is written with an underscore while the field uses camel case; both names
      // refer to the same view.
      id = R.id.radiobutton_imps;
      RadioButton radiobuttonImps = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonImps == null) {
        break missingId;
      }

      id = R.id.radiobutton_neft;
      RadioButton radiobuttonNeft = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonNeft == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvGenPin;
      TextView tvGenPin = ViewBindings.findChildViewById(rootView, id);
      if (tvGenPin == null) {
        break missingId;
      }

      // Arguments are positional: etAmount and etTPin share a type, as do the two radio buttons,
      // so swapping either pair would still compile but bind the wrong views.
      return new ConsoleUpiMoneyTransferBinding((RelativeLayout) rootView, btnProceed, div3,
          etAmount, etTPin, inputCon, layoutAmount, lbl3, main, radioGroup, radiobuttonImps,
          radiobuttonNeft, toolbarTitle, top, tvDetail, tvGenPin);
    }
    // If, say, tvGenPin is absent, id still equals R.id.tvGenPin and its resource name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
