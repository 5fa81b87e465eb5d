/*
 * Binds the uilib_cycle_view_pager layout, a RelativeLayout root holding a LinearLayout
 * (llPointGroup) and an androidx ViewPager (vpCycle) below it. Both inflate methods end in bind.
 * bind looks the two children up by id and, if one is absent, throws with its resource name.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evretra.bls.uilib.R;

public final class UilibCycleViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPointGroup;

  @NonNull
  public final ViewPager vpCycle;

  private UilibCycleViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPointGroup, @NonNull ViewPager vpCycle) {
    this.rootView = rootView;
    this.llPointGroup = llPointGroup;
    this.vpCycle = vpCycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibCycleViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibCycleViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this call returns it rather than parent. With
    // attachToParent true it is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_cycle_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibCycleViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // The search order is ll_point_group, then vp_cycle. The error message reports whichever of
    // these was being searched when the lookup failed.
    missingId: {
      id = R.id.ll_point_group;
      LinearLayout llPointGroup = ViewBindings.findChildViewById(rootView, id);
      if (llPointGroup == null) {
        break missingId;
      }

      id = R.id.vp_cycle;
      ViewPager vpCycle = ViewBindings.findChildViewById(rootView, id);
      if (vpCycle == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException for any other root type; the cast
      // runs only once both lookups have succeeded.
      return new UilibCycleViewPagerBinding((RelativeLayout) rootView, llPointGroup, vpCycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
