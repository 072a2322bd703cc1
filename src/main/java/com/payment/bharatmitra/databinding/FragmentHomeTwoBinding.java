/*
 * Binds the fragment_home_two screen, whose root is a SwipeRefreshLayout, and gives typed access
 * to its wallet balance texts, service lists, shimmer placeholders and section containers. bind
 * resolves twenty-three children by ID in the same order as the fields and exits through the
 * missingId block at the first one absent. The secServiceLink child is then wrapped in its own
 * ItemHomeServicesBinding, which runs its own checks. The root appears twice, as the private
 * rootView returned by getRoot and as the public secSwipe, and both name the same view.
 */
package com.payment.bharatmitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.payment.bharatmitra.R;

public final class FragmentHomeTwoBinding implements ViewBinding {
  /**
   * Typed as SwipeRefreshLayout so getRoot can return that type without a cast at the call site.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView imgSupport;

  @NonNull
  public final RecyclerView rvAfService;

  /**
   * A LinearLayout, unlike rvService and rvAfService, which are RecyclerViews.
   */
  @NonNull
  public final LinearLayout rvPayViaCard;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final LinearLayout secAddFund;

  @NonNull
  public final LinearLayout secCommission;

  @NonNull
  public final LinearLayout secContainerOne;

  /**
   * Found by ID beneath the root, so it is a descendant of the SwipeRefreshLayout, not the root
   * itself.
   */
  @NonNull
  public final NestedScrollView secContainerTwo;

  @NonNull
  public final LinearLayout secMoveFund;

  @NonNull
  public final LinearLayout secQuickLink;

  /**
   * A nested binding built by ItemHomeServicesBinding.bind over the view with ID secServiceLink,
   * not a view. Its rvItems, tvServiceHeader and tvServiceMore are reached through it.
   */
  @NonNull
  public final ItemHomeServicesBinding secServiceLink;

  /**
   * Each of the three shimmer layouts is a separate required view, and missing any one fails the
   * bind, starting with secShimmer.
   */
  @NonNull
  public final ShimmerFrameLayout secShimmer;

  @NonNull
  public final ShimmerFrameLayout secShimmerBooking;

  @NonNull
  public final ShimmerFrameLayout secShimmerExtraService;

  /**
   * Same instance as rootView and getRoot(), so listeners set through either act on one view.
   */
  @NonNull
  public final SwipeRefreshLayout secSwipe;

  @NonNull
  public final TextView tvAepsWallet;

  @NonNull
  public final TextView tvCommissionWallet;

  @NonNull
  public final TextView tvMainWallet;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSAddress;

  @NonNull
  public final TextView tvSName;

  @NonNull
  public final TextView tvTotalBal;

  @NonNull
  public final TextView tvTotalCCBal;

  @NonNull
  public final TextView tvTxnReportBtn;

  private FragmentHomeTwoBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView imgSupport, @NonNull RecyclerView rvAfService,
      @NonNull LinearLayout rvPayViaCard, @NonNull RecyclerView rvService,
      @NonNull LinearLayout secAddFund, @NonNull LinearLayout secCommission,
      @NonNull LinearLayout secContainerOne, @NonNull NestedScrollView secContainerTwo,
      @NonNull LinearLayout secMoveFund, @NonNull LinearLayout secQuickLink,
      @NonNull ItemHomeServicesBinding secServiceLink, @NonNull ShimmerFrameLayout secShimmer,
      @NonNull ShimmerFrameLayout secShimmerBooking,
      @NonNull ShimmerFrameLayout secShimmerExtraService, @NonNull SwipeRefreshLayout secSwipe,
      @NonNull TextView tvAepsWallet, @NonNull TextView tvCommissionWallet,
      @NonNull TextView tvMainWallet, @NonNull TextView tvReward, @NonNull TextView tvSAddress,
      @NonNull TextView tvSName, @NonNull TextView tvTotalBal, @NonNull TextView tvTotalCCBal,
      @NonNull TextView tvTxnReportBtn) {
    this.rootView = rootView;
    this.imgSupport = imgSupport;
    this.rvAfService = rvAfService;
    this.rvPayViaCard = rvPayViaCard;
    this.rvService = rvService;
    this.secAddFund = secAddFund;
    this.secCommission = secCommission;
    this.secContainerOne = secContainerOne;
    this.secContainerTwo = secContainerTwo;
    this.secMoveFund = secMoveFund;
    this.secQuickLink = secQuickLink;
    this.secServiceLink = secServiceLink;
    this.secShimmer = secShimmer;
    this.secShimmerBooking = secShimmerBooking;
    this.secShimmerExtraService = secShimmerExtraService;
    this.secSwipe = secSwipe;
    this.tvAepsWallet = tvAepsWallet;
    this.tvCommissionWallet = tvCommissionWallet;
    this.tvMainWallet = tvMainWallet;
    this.tvReward = tvReward;
    this.tvSAddress = tvSAddress;
    this.tvSName = tvSName;
    this.tvTotalBal = tvTotalBal;
    this.tvTotalCCBal = tvTotalCCBal;
    this.tvTxnReportBtn = tvTxnReportBtn;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. Callers that need the root's layout_ attributes applied
    // should use the three-argument form with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is attached below instead, so root
    // is always the inflated SwipeRefreshLayout, never the parent.
    View root = inflater.inflate(R.layout.fragment_home_two, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing ID in id for the message below.
    missingId: {
      id = R.id.imgSupport;
      ImageView imgSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgSupport == null) {
        break missingId;
      }

      id = R.id.rvAfService;
      RecyclerView rvAfService = ViewBindings.findChildViewById(rootView, id);
      if (rvAfService == null) {
        break missingId;
      }

      id = R.id.rvPayViaCard;
      LinearLayout rvPayViaCard = ViewBindings.findChildViewById(rootView, id);
      if (rvPayViaCard == null) {
        break missingId;
      }

      id = R.id.rvService;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.secAddFund;
      LinearLayout secAddFund = ViewBindings.findChildViewById(rootView, id);
      if (secAddFund == null) {
        break missingId;
      }

      id = R.id.secCommission;
      LinearLayout secCommission = ViewBindings.findChildViewById(rootView, id);
      if (secCommission == null) {
        break missingId;
      }

      id = R.id.secContainerOne;
      LinearLayout secContainerOne = ViewBindings.findChildViewById(rootView, id);
      if (secContainerOne == null) {
        break missingId;
      }

      id = R.id.secContainerTwo;
      NestedScrollView secContainerTwo = ViewBindings.findChildViewById(rootView, id);
      if (secContainerTwo == null) {
        break missingId;
      }

      id = R.id.secMoveFund;
      LinearLayout secMoveFund = ViewBindings.findChildViewById(rootView, id);
      if (secMoveFund == null) {
        break missingId;
      }

      id = R.id.secQuickLink;
      LinearLayout secQuickLink = ViewBindings.findChildViewById(rootView, id);
      if (secQuickLink == null) {
        break missingId;
      }

      id = R.id.secServiceLink;
      // Fetched as a plain View, since its concrete type is settled by
      // ItemHomeServicesBinding.bind, which casts it to LinearLayout.
      View secServiceLink = ViewBindings.findChildViewById(rootView, id);
      if (secServiceLink == null) {
        break missingId;
      }
      // Runs before the shimmer lookups. A child missing inside the nested layout therefore throws
      // from ItemHomeServicesBinding.bind, naming that child's ID, before later IDs here are
      // checked.
      ItemHomeServicesBinding binding_secServiceLink = ItemHomeServicesBinding.bind(secServiceLink);

      id = R.id.secShimmer;
      ShimmerFrameLayout secShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secShimmer == null) {
        break missingId;
      }

      id = R.id.secShimmerBooking;
      ShimmerFrameLayout secShimmerBooking = ViewBindings.findChildViewById(rootView, id);
      if (secShimmerBooking == null) {
        break missingId;
      }

      id = R.id.secShimmerExtraService;
      ShimmerFrameLayout secShimmerExtraService = ViewBindings.findChildViewById(rootView, id);
      if (secShimmerExtraService == null) {
        break missingId;
      }

      // secSwipe is rootView cast to SwipeRefreshLayout rather than a looked-up child, so it needs
      // no null check. The cast fails with ClassCastException if the root is another type.
      SwipeRefreshLayout secSwipe = (SwipeRefreshLayout) rootView;

      // From here on the lookups are all TextViews, and the first missing one decides the reported
      // ID.
      id = R.id.tvAepsWallet;
      TextView tvAepsWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvAepsWallet == null) {
        break missingId;
      }

      id = R.id.tvCommissionWallet;
      TextView tvCommissionWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionWallet == null) {
        break missingId;
      }

      id = R.id.tvMainWallet;
      TextView tvMainWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWallet == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvSAddress;
      TextView tvSAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSAddress == null) {
        break missingId;
      }

      id = R.id.tvSName;
      TextView tvSName = ViewBindings.findChildViewById(rootView, id);
      if (tvSName == null) {
        break missingId;
      }

      id = R.id.tvTotalBal;
      TextView tvTotalBal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBal == null) {
        break missingId;
      }

      id = R.id.tvTotalCCBal;
      TextView tvTotalCCBal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCCBal == null) {
        break missingId;
      }

      id = R.id.tvTxnReportBtn;
      TextView tvTxnReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnReportBtn == null) {
        break missingId;
      }

      // Reached only after every lookup and the nested bind have succeeded. The argument order
      // must match the constructor's parameter list.
      return new FragmentHomeTwoBinding((SwipeRefreshLayout) rootView, imgSupport, rvAfService,
          rvPayViaCard, rvService, secAddFund, secCommission, secContainerOne, secContainerTwo,
          secMoveFund, secQuickLink, binding_secServiceLink, secShimmer, secShimmerBooking,
          secShimmerExtraService, secSwipe, tvAepsWallet, tvCommissionWallet, tvMainWallet,
          tvReward, tvSAddress, tvSName, tvTotalBal, tvTotalCCBal, tvTxnReportBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the resource name of the first missing ID, for example ending in
    // id/tvReward when only tvReward is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
