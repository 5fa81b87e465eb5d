/*
 * Binds the vip_fragment_vip_bottom layout, rooted at a ConstraintLayout, to a holder exposing a
 * MagicIndicator and a ViewPager. Either inflate overload creates the view tree and routes its
 * root through bind, which requires both ids to be present before calling the private constructor.
 * getRoot returns the constraint layout, and a missing child makes bind throw.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evretra.bls.vip.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class VipFragmentVipBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager viewpager;

  private VipFragmentVipBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewpager = viewpager;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentVipBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentVipBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; attaching is done by
    // addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.vip_fragment_vip_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentVipBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // indicator is resolved before viewpager, so a layout lacking both reports the indicator id;
    // id is set before each lookup so the failure message can name the absent view.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only with both views found; the cast requires the bound root to be a
      // ConstraintLayout or a ClassCastException is thrown.
      return new VipFragmentVipBottomBinding((ConstraintLayout) rootView, indicator, viewpager);
    }
    // Converts the failing numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
