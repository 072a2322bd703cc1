/*
 * Binds the views of one scanning screen layout to typed final fields, so callers reach each
 * button, input, image, list and text view without repeated ID lookups. An instance comes from
 * inflate, which inflates the layout and hands its root to bind, or from calling bind directly on
 * a tree inflated elsewhere. bind resolves every required child by ID and builds the binding only
 * when all are found; otherwise it throws an exception naming the absent ID. Once built, the
 * object only hands out the references it was given and keeps no other state.
 */
package welsabex.mobile.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import welsabex.mobile.sdk.R;

public final class WelsaBexSdkStartScanningBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
   * RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final EditText etAadhaar;

  @NonNull
  public final EditText etAmount;

  /**
   * Unlike the other et fields this is an AutoCompleteTextView, so the view with this ID in the
   * layout must be that class or a subclass; otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView etBank;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView imgFinger;

  @NonNull
  public final ImageView imgRecycle;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Only the reference is stored; no adapter or layout manager is attached by this class, so the
   * caller must supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final LinearLayout secBottom;

  @NonNull
  public final RelativeLayout secCapture;

  @NonNull
  public final LinearLayout secTxnDetails;

  @NonNull
  public final TextView tvAP;

  @NonNull
  public final TextView tvBE;

  @NonNull
  public final TextView tvCD;

  @NonNull
  public final TextView tvCW;

  @NonNull
  public final TextView tvFA;

  @NonNull
  public final TextView tvMS;

  @NonNull
  public final TextView tvResponseMsg;

  @NonNull
  public final TextView tvStatusMsg;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private so that bind is the only way to create an instance, which guarantees every field
   * passed here has already passed a null check.
   */
  private WelsaBexSdkStartScanningBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatButton btnRetry, @NonNull EditText etAadhaar, @NonNull EditText etAmount,
      @NonNull AutoCompleteTextView etBank, @NonNull EditText etMobile, @NonNull ImageView imgFinger,
      @NonNull ImageView imgRecycle, @NonNull View line1, @NonNull View line2,
      @NonNull LottieAnimationView lottie, @NonNull RecyclerView rvDevice,
      @NonNull LinearLayout secBottom, @NonNull RelativeLayout secCapture,
      @NonNull LinearLayout secTxnDetails, @NonNull TextView tvAP, @NonNull TextView tvBE,
      @NonNull TextView tvCD, @NonNull TextView tvCW, @NonNull TextView tvFA, @NonNull TextView tvMS,
      @NonNull TextView tvResponseMsg, @NonNull TextView tvStatusMsg, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnRetry = btnRetry;
    this.etAadhaar = etAadhaar;
    this.etAmount = etAmount;
    this.etBank = etBank;
    this.etMobile = etMobile;
    this.imgFinger = imgFinger;
    this.imgRecycle = imgRecycle;
    this.line1 = line1;
    this.line2 = line2;
    this.lottie = lottie;
    this.rvDevice = rvDevice;
    this.secBottom = secBottom;
    this.secCapture = secCapture;
    this.secTxnDetails = secTxnDetails;
    this.tvAP = tvAP;
    this.tvBE = tvBE;
    this.tvCD = tvCD;
    this.tvCW = tvCW;
    this.tvFA = tvFA;
    this.tvMS = tvMS;
    this.tvResponseMsg = tvResponseMsg;
    this.tvStatusMsg = tvStatusMsg;
    this.tvTimer = tvTimer;
  }

  /**
   * Satisfies ViewBinding, letting generic code obtain the top-level view to pass to
   * setContentView or return from a fragment.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned tree is detached and its root layout
   * parameters are not resolved against any container.
   */
  @NonNull
  public static WelsaBexSdkStartScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelsaBexSdkStartScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but always with attachment off, so the root's layout parameters
    // come from the parent type while attaching stays a separate, explicit step below.
    View root = inflater.inflate(R.layout.ipay_aeps_sdk_start_scanning, parent, false);
    // The root is added by hand only on request; with attachToParent false the caller owns placing
    // the returned view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the required-view check runs on every freshly inflated tree
    // as well.
    return bind(root);
  }

  @NonNull
  public static WelsaBexSdkStartScanningBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the lookup
    // and its ID is reported in the exception below.
    int id;
    // Labeled block: any break skips the return below and falls to the throw, with id still
    // holding the ID that failed. For example, if btnClose and btnNext are found but btnRetry is
    // not, id equals R.id.btnRetry when the block exits.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.etAadhaar;
      EditText etAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (etAadhaar == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBank;
      AutoCompleteTextView etBank = ViewBindings.findChildViewById(rootView, id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.imgFinger;
      ImageView imgFinger = ViewBindings.findChildViewById(rootView, id);
      if (imgFinger == null) {
        break missingId;
      }

      id = R.id.imgRecycle;
      ImageView imgRecycle = ViewBindings.findChildViewById(rootView, id);
      if (imgRecycle == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.rvDevice;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.secBottom;
      LinearLayout secBottom = ViewBindings.findChildViewById(rootView, id);
      if (secBottom == null) {
        break missingId;
      }

      id = R.id.secCapture;
      RelativeLayout secCapture = ViewBindings.findChildViewById(rootView, id);
      if (secCapture == null) {
        break missingId;
      }

      id = R.id.secTxnDetails;
      LinearLayout secTxnDetails = ViewBindings.findChildViewById(rootView, id);
      if (secTxnDetails == null) {
        break missingId;
      }

      id = R.id.tvAP;
      TextView tvAP = ViewBindings.findChildViewById(rootView, id);
      if (tvAP == null) {
        break missingId;
      }

      id = R.id.tvBE;
      TextView tvBE = ViewBindings.findChildViewById(rootView, id);
      if (tvBE == null) {
        break missingId;
      }

      id = R.id.tvCD;
      TextView tvCD = ViewBindings.findChildViewById(rootView, id);
      if (tvCD == null) {
        break missingId;
      }

      id = R.id.tvCW;
      TextView tvCW = ViewBindings.findChildViewById(rootView, id);
      if (tvCW == null) {
        break missingId;
      }

      id = R.id.tvFA;
      TextView tvFA = ViewBindings.findChildViewById(rootView, id);
      if (tvFA == null) {
        break missingId;
      }

      id = R.id.tvMS;
      TextView tvMS = ViewBindings.findChildViewById(rootView, id);
      if (tvMS == null) {
        break missingId;
      }

      id = R.id.tvResponseMsg;
      TextView tvResponseMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseMsg == null) {
        break missingId;
      }

      id = R.id.tvStatusMsg;
      TextView tvStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMsg == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; adding a field means adding a
      // lookup in this block and a constructor argument in the same position.
      return new WelsaBexSdkStartScanningBinding((RelativeLayout) rootView, btnClose, btnNext,
          btnRetry, etAadhaar, etAmount, etBank, etMobile, imgFinger, imgRecycle, line1, line2,
          lottie, rvDevice, secBottom, secCapture, secTxnDetails, tvAP, tvBE, tvCD, tvCW, tvFA, tvMS,
          tvResponseMsg, tvStatusMsg, tvTimer);
    }
    // getResourceName turns the integer ID into a readable package:type/entry name for the
    // message; it throws Resources.NotFoundException if the integer matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so a layout missing one of these views fails at bind time
    // at runtime rather than at compile time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
