/*
 * Holds typed references to the views of the console_upi_ben_details layout so callers reach each
 * view without repeated id lookups. A caller gets an instance either from inflate, which builds
 * the layout from its resource and hands the root to bind, or by calling bind on a root inflated
 * elsewhere. bind fetches each required child by id in a fixed order and stops at the first id it
 * cannot find, so every public field of a returned instance is non-null. The root must be a
 * RelativeLayout, and it is exposed both through getRoot and through the main field.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.bharatmitra.R;

public final class ConsoleUpiBenDetailsBinding implements ViewBinding {
  /**
   * The same RelativeLayout object that bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAddBen;

  @NonNull
  public final CardView cardProfile;

  @NonNull
  public final View div;

  @NonNull
  public final View div1;

  /**
   * Not looked up by id: bind assigns the root view itself here, so main and getRoot() are one
   * object.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout noDataFound;

  @NonNull
  public final RecyclerView rvBenList;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvName;

  private ConsoleUpiBenDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddBen, @NonNull CardView cardProfile, @NonNull View div,
      @NonNull View div1, @NonNull RelativeLayout main, @NonNull LinearLayout noDataFound,
      @NonNull RecyclerView rvBenList, @NonNull View topBg, @NonNull TextView tvContact,
      @NonNull TextView tvMax, @NonNull TextView tvMin, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAddBen = btnAddBen;
    this.cardProfile = cardProfile;
    this.div = div;
    this.div1 = div1;
    this.main = main;
    this.noDataFound = noDataFound;
    this.rvBenList = rvBenList;
    this.topBg = topBg;
    this.tvContact = tvContact;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsoleUpiBenDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent supplies layout parameters for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsoleUpiBenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the inflater returns the layout's own root rather than parent;
    // attaching, when asked, happens in the next step, while a non-null parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.console_upi_ben_details, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsoleUpiBenDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the missing view, which the error
    // path reports.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception below; the return inside
    // is reached only when every lookup succeeded.
    missingId: {
      id = R.id.btnAddBen;
      AppCompatButton btnAddBen = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBen == null) {
        break missingId;
      }

      id = R.id.cardProfile;
      CardView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      // A cast, not a lookup: throws ClassCastException if the root is not a RelativeLayout,
      // before the remaining ids are checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.noDataFound;
      LinearLayout noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.rvBenList;
      RecyclerView rvBenList = ViewBindings.findChildViewById(rootView, id);
      if (rvBenList == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ConsoleUpiBenDetailsBinding((RelativeLayout) rootView, btnAddBen, cardProfile,
          div, div1, main, noDataFound, rvBenList, topBg, tvContact, tvMax, tvMin, tvName);
    }
    // Example: if the layout lacks tvMin, id equals R.id.tvMin here, so the message carries that
    // id's full resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
