/*
 * Wraps the wallet_activity_balance layout so callers get typed references to its views. The
 * inflate methods build the view tree from that layout resource and pass it to bind. bind looks up
 * each required child by ID and stores the results in final fields, so no further lookups are
 * needed. The root must be a ConstraintLayout, because bind casts it, and the same object also
 * fills clRoot. A missing child stops binding with an exception that names the first absent ID, so
 * a layout that drops or renames one of these views fails here rather than later.
 */
package com.evretra.bls.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.wallet.R;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class WalletActivityBalanceBinding implements ViewBinding {
  /**
   * This is the same object as clRoot. It is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clHeadTop;

  /**
   * No lookup fills this field: bind assigns it the root view itself, so it and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final GoogleTextView tvBalanceTitle;

  @NonNull
  public final GoogleTextView tvBalanceValue;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final View vBottom;

  @NonNull
  public final ViewPager2 vpList;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null before calling it.
   */
  private WalletActivityBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout clHeadTop, @NonNull ConstraintLayout clRoot,
      @NonNull MagicIndicator indicator, @NonNull MirrorImageView ivBack,
      @NonNull AppCompatImageView ivTop, @NonNull GoogleTextView tvBalanceTitle,
      @NonNull GoogleTextView tvBalanceValue, @NonNull GoogleTextView tvTitle, @NonNull View vBottom,
      @NonNull ViewPager2 vpList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clHead = clHead;
    this.clHeadTop = clHeadTop;
    this.clRoot = clRoot;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBalanceValue = tvBalanceValue;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout params from a container, and nothing is
   * attached.
   */
  @NonNull
  public static WalletActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. With
    // attachToRoot false the inflater returns this layout's root instead of the parent, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.wallet_activity_balance, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in a fixed order, and the first ID that is not found stops the search. If
   * several views are missing, only the first one in this order is reported.
   */
  @NonNull
  public static WalletActivityBalanceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path below. At that point id still holds the ID that failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_head_top;
      ConstraintLayout clHeadTop = ViewBindings.findChildViewById(rootView, id);
      if (clHeadTop == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root cannot be found by ID. It is
      // cast directly instead.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      GoogleTextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      GoogleTextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vp_list;
      ViewPager2 vpList = ViewBindings.findChildViewById(rootView, id);
      if (vpList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new WalletActivityBalanceBinding((ConstraintLayout) rootView, appBarLayout, clHead,
          clHeadTop, clRoot, indicator, ivBack, ivTop, tvBalanceTitle, tvBalanceValue, tvTitle,
          vBottom, vpList);
    }
    // getResourceName turns the numeric ID into a package:id/entry name. For example, if tv_title
    // is the first view missing, id still holds R.id.tv_title here, and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
