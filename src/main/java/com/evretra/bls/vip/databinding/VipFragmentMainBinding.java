/*
 * Gives typed access to the vip_fragment_main layout: a MagicIndicator, two AppCompatImageViews, a
 * toolbar ConstraintLayout, a SuperTextView and a ViewPager2. The inflate overloads inflate the
 * layout and pass its root to bind. bind finds six of these by id in a fixed order and throws a
 * NullPointerException naming the first one missing. The public root field is not looked up at
 * all; it is the layout root itself, cast to ConstraintLayout, so rootView and root refer to the
 * same object.
 */
package com.evretra.bls.vip.databinding;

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

import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Fields are final and set only through bind, so a returned binding holds no null views.
 */
public final class VipFragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicatorContainer;

  @NonNull
  public final AppCompatImageView ivNotice;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * Same object as the private rootView; it is exposed under the name root because the layout root
   * is named root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final SuperTextView tvNoticeRedDot;

  @NonNull
  public final ViewPager2 vpMain;

  private VipFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicatorContainer, @NonNull AppCompatImageView ivNotice,
      @NonNull AppCompatImageView ivSearch, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout toolbar, @NonNull SuperTextView tvNoticeRedDot,
      @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.ivNotice = ivNotice;
    this.ivSearch = ivSearch;
    this.root = root;
    this.toolbar = toolbar;
    this.tvNoticeRedDot = tvNoticeRedDot;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, the same object as the root field.
    return rootView;
  }

  @NonNull
  public static VipFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; a non-null parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.vip_fragment_main, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Before each lookup, id is set to the view being searched for; after a break it names the
      // first view that is absent.
      id = R.id.indicator_container;
      MagicIndicator indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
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

      // This cast is not a lookup and cannot cause a break. A root that is not a ConstraintLayout
      // throws ClassCastException here, after the first three lookups have already succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoticeRedDot;
      SuperTextView tvNoticeRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeRedDot == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root appears twice, as rootView and as
      // root.
      return new VipFragmentMainBinding((ConstraintLayout) rootView, indicatorContainer, ivNotice,
          ivSearch, root, toolbar, tvNoticeRedDot, vpMain);
    }
    // Converts the last attempted id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
