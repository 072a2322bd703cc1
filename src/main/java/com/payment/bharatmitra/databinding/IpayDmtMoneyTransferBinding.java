/*
 * Holds direct references to the views of the ipay_dmt_money_transfer layout, so callers reach its
 * three EditText fields, radio group, proceed button and text views without repeated lookups. Both
 * inflate methods build the view tree and pass its root to bind. bind finds each required child by
 * id, fails on the first absent one, and only then calls the private constructor. The root
 * RelativeLayout is stored twice, as rootView for getRoot and as main. All fields are final and
 * set once.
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

public final class IpayDmtMoneyTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText TPin;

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

  @NonNull
  public final View lbl31;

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

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvOtp;

  private IpayDmtMoneyTransferBinding(@NonNull RelativeLayout rootView, @NonNull EditText TPin,
      @NonNull AppCompatButton btnProceed, @NonNull View div3, @NonNull EditText etAmount,
      @NonNull EditText etTPin, @NonNull LinearLayout inputCon, @NonNull LinearLayout layoutAmount,
      @NonNull View lbl3, @NonNull View lbl31, @NonNull RelativeLayout main,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radiobuttonImps,
      @NonNull RadioButton radiobuttonNeft, @NonNull TextView toolbarTitle,
      @NonNull RelativeLayout top, @NonNull TextView tvDetail, @NonNull TextView tvOtp) {
    this.rootView = rootView;
    this.TPin = TPin;
    this.btnProceed = btnProceed;
    this.div3 = div3;
    this.etAmount = etAmount;
    this.etTPin = etTPin;
    this.inputCon = inputCon;
    this.layoutAmount = layoutAmount;
    this.lbl3 = lbl3;
    this.lbl31 = lbl31;
    this.main = main;
    this.radioGroup = radioGroup;
    this.radiobuttonImps = radiobuttonImps;
    this.radiobuttonNeft = radiobuttonNeft;
    this.toolbarTitle = toolbarTitle;
    this.top = top;
    this.tvDetail = tvDetail;
    this.tvOtp = tvOtp;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout; the result is the same object as main.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that need a parent's LayoutParams
   * are not applied; the three-argument form is the one to use when the target container is known.
   */
  @NonNull
  public static IpayDmtMoneyTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and addView does it afterwards, so the inflater
   * returns the layout's own root instead of parent. When parent is given, it still supplies
   * matching LayoutParams. attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static IpayDmtMoneyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipay_dmt_money_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and builds the binding only if all are found. A view
   * found under an id but of another class makes the assignment throw ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public static IpayDmtMoneyTransferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that failed;
      // the message at the end depends on this order.
      id = R.id.TPin;
      EditText TPin = ViewBindings.findChildViewById(rootView, id);
      if (TPin == null) {
        break missingId;
      }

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

      id = R.id.lbl31;
      View lbl31 = ViewBindings.findChildViewById(rootView, id);
      if (lbl31 == null) {
        break missingId;
      }

      // main is the root itself, taken by cast because findChildViewById searches only below the
      // root. A root that is not a RelativeLayout fails here with ClassCastException, before
      // radioGroup is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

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

      id = R.id.tvOtp;
      TextView tvOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvOtp == null) {
        break missingId;
      }

      return new IpayDmtMoneyTransferBinding((RelativeLayout) rootView, TPin, btnProceed, div3,
          etAmount, etTPin, inputCon, layoutAmount, lbl3, lbl31, main, radioGroup, radiobuttonImps,
          radiobuttonNeft, toolbarTitle, top, tvDetail, tvOtp);
    }
    // Reached only by a break. Example: with btnProceed and etAmount both absent, id still holds
    // R.id.btnProceed because its check runs first, and getResourceName expands it to the
    // package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
