/*
 * Collects the thirteen required child views of the market_fragment_home layout, plus its
 * ConstraintLayout root, into one object whose fields are final. Both inflate overloads end in
 * bind, which resolves the ids one after another. It stops at the first id that is absent and
 * throws with that id's resource name; only when every lookup succeeds does it call the private
 * constructor. The class keeps no other state, and each call to inflate or bind creates a new
 * binding object.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.ad.widget.AdFloatView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.NestedScrollableHost;
import com.google.android.material.imageview.ShapeableImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MarketFragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot returns it with that type, so callers need
   * no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fIndicator;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivNotice;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout lIndicator;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final NestedScrollableHost nsh;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvNoticeRedDot;

  @NonNull
  public final GoogleTextView tvSelectedTab;

  @NonNull
  public final MagicIndicator vIndicator;

  @NonNull
  public final AdFloatView viewAdFloat;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Takes the views in the same order bind finds them. Because the constructor is private, bind is
   * the only way an instance is created, so no argument here is ever null.
   */
  private MarketFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fIndicator, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivNotice, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayout lIndicator, @NonNull AppCompatImageView logo,
      @NonNull NestedScrollableHost nsh, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvNoticeRedDot, @NonNull GoogleTextView tvSelectedTab,
      @NonNull MagicIndicator vIndicator, @NonNull AdFloatView viewAdFloat,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.fIndicator = fIndicator;
    this.ivAvatar = ivAvatar;
    this.ivNotice = ivNotice;
    this.ivSearch = ivSearch;
    this.lIndicator = lIndicator;
    this.logo = logo;
    this.nsh = nsh;
    this.toolbar = toolbar;
    this.tvNoticeRedDot = tvNoticeRedDot;
    this.tvSelectedTab = tvSelectedTab;
    this.vIndicator = vIndicator;
    this.viewAdFloat = viewAdFloat;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element are not turned into layout parameters,
    // and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards rather than passed to inflate, so the value returned is
    // the layout's own root and bind can cast it.
    View root = inflater.inflate(R.layout.market_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, so the message names only the earliest missing id. For
    // example, if both toolbar and vp are absent, id still holds R.id.toolbar when the break
    // happens, and the error names toolbar.
    missingId: {
      id = R.id.f_indicator;
      FrameLayout fIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fIndicator == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The generic lookup casts to the declared type on assignment. A view that exists under
      // iv_avatar but is not a ShapeableImageView therefore throws ClassCastException rather than
      // taking the missing-view path.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivNotice;
      AppCompatImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.l_indicator;
      LinearLayout lIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lIndicator == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nsh;
      NestedScrollableHost nsh = ViewBindings.findChildViewById(rootView, id);
      if (nsh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoticeRedDot;
      TextView tvNoticeRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeRedDot == null) {
        break missingId;
      }

      id = R.id.tv_selected_tab;
      GoogleTextView tvSelectedTab = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTab == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      MagicIndicator vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.view_ad_float;
      AdFloatView viewAdFloat = ViewBindings.findChildViewById(rootView, id);
      if (viewAdFloat == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass. The root cast to ConstraintLayout fails with
      // ClassCastException if the inflated root has another type.
      return new MarketFragmentHomeBinding((ConstraintLayout) rootView, fIndicator, ivAvatar,
          ivNotice, ivSearch, lIndicator, logo, nsh, toolbar, tvNoticeRedDot, tvSelectedTab,
          vIndicator, viewAdFloat, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
