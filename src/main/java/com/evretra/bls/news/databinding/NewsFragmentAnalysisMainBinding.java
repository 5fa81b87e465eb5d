/*
 * Holds typed references to the views of the news_fragment_analysis_main layout so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind. bind looks up six
 * required children under the root by id, in a fixed order, and passes them with the root to the
 * private constructor. A missing child stops the lookup and is reported as a NullPointerException
 * that names its id. So any binding that is returned has every field set.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every field is final and is assigned only by the private constructor, and only bind calls that
 * constructor, so the view references never change after construction.
 */
public final class NewsFragmentAnalysisMainBinding implements ViewBinding {
  /**
   * This is the layout's own root, cast to LinearLayout by bind, and callers reach it only through
   * getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final View space;

  @NonNull
  public final GoogleTextView tvUnit;

  @NonNull
  public final ViewPager2 viewpager2;

  private NewsFragmentAnalysisMainBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull AppCompatImageView ivArrow,
      @NonNull LinearLayout llHeader, @NonNull View space, @NonNull GoogleTextView tvUnit,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivArrow = ivArrow;
    this.llHeader = llHeader;
    this.space = space;
    this.tvUnit = tvUnit;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentAnalysisMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent supplies layout params for the inflated
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentAnalysisMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than the
    // parent. A given parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.news_fragment_analysis_main, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentAnalysisMainBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // Example: indicator is found but R.id.iv_arrow is absent. id still holds R.id.iv_arrow at the
    // break, so the error below names iv_arrow, not indicator.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      GoogleTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout. The arguments must
      // follow the constructor's parameter order.
      return new NewsFragmentAnalysisMainBinding((LinearLayout) rootView, indicator, ivArrow,
          llHeader, space, tvUnit, viewpager2);
    }
    // getResourceName turns the int id into the package:type/entry form, such as one ending in
    // :id/iv_arrow, so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
