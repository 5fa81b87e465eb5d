/*
 * Binds the recommend layout: a RelativeLayout root holding a progress bar, a PointView and a
 * ViewPager2. vRoot is not looked up; it is the root itself, so getRoot and vRoot return one
 * object. inflate builds the tree and hands its root to bind, which resolves the three children by
 * id and throws naming the first one missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.PointView;

public final class MarketFragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final PointView pointView;

  /**
   * Holds the same RelativeLayout that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout vRoot;

  @NonNull
  public final ViewPager2 vp;

  private MarketFragmentRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbProgress, @NonNull PointView pointView,
      @NonNull RelativeLayout vRoot, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.pointView = pointView;
    this.vRoot = vRoot;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached so bind receives this layout's root, then attached when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.market_fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.point_view;
      PointView pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      // The root is cast before vp is looked up, so a root of the wrong type throws
      // ClassCastException even when vp is missing.
      RelativeLayout vRoot = (RelativeLayout) rootView;

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new MarketFragmentRecommendBinding((RelativeLayout) rootView, pbProgress, pointView,
          vRoot, vp);
    }
    // id holds pb_progress, point_view or vp, whichever lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
