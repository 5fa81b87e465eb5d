/*
 * Binds the vip_view_period layout: a LinearLayoutCompat root that is also exposed as llPeriod,
 * plus two GoogleTextViews found beneath it. bind takes the root as llPeriod without any lookup.
 * It then requires tv_life_l and tv_life_r in that order and throws with the resource name of the
 * first one absent.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipViewPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llPeriod;

  @NonNull
  public final GoogleTextView tvLifeL;

  @NonNull
  public final GoogleTextView tvLifeR;

  private VipViewPeriodBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llPeriod, @NonNull GoogleTextView tvLifeL,
      @NonNull GoogleTextView tvLifeR) {
    this.rootView = rootView;
    this.llPeriod = llPeriod;
    this.tvLifeL = tvLifeL;
    this.tvLifeR = tvLifeR;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VipViewPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipViewPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than parent, while parent
    // still shapes its layout params. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_view_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipViewPeriodBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // llPeriod is the root itself, so it needs no null check and is the same object getRoot
      // returns. The cast throws ClassCastException if the root is another class, before any child
      // is checked.
      LinearLayoutCompat llPeriod = (LinearLayoutCompat) rootView;

      id = R.id.tv_life_l;
      GoogleTextView tvLifeL = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeL == null) {
        break missingId;
      }

      id = R.id.tv_life_r;
      GoogleTextView tvLifeR = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeR == null) {
        break missingId;
      }

      return new VipViewPeriodBinding((LinearLayoutCompat) rootView, llPeriod, tvLifeL, tvLifeR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
