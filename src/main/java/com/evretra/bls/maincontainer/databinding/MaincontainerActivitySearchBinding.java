/*
 * Binds the maincontainer_activity_search layout: a content frame, a MagicIndicator, an AdView and
 * a ViewPager2, all looked up under a ConstraintLayout root. Inflation always goes through bind,
 * so a binding exists only once all four children are found. The first absent id ends in a
 * NullPointerException that carries its resource name. getRoot returns the same root that bind
 * received.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.ad.widget.AdView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MaincontainerActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout vContent;

  /**
   * The indicator and vp are held as separate fields; this class only exposes them and does not
   * connect one to the other.
   */
  @NonNull
  public final MagicIndicator vIndicator;

  @NonNull
  public final AdView viewAd;

  @NonNull
  public final ViewPager2 vp;

  private MaincontainerActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout vContent, @NonNull MagicIndicator vIndicator, @NonNull AdView viewAd,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.vContent = vContent;
    this.vIndicator = vIndicator;
    this.viewAd = viewAd;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaincontainerActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaincontainerActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.maincontainer_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaincontainerActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is v_content, v_indicator, view_ad, vp. A missing view_ad is reported even if
    // vp is also absent, because the walk stops at the first failure.
    missingId: {
      id = R.id.v_content;
      FrameLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      MagicIndicator vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.view_ad;
      AdView viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new MaincontainerActivitySearchBinding((ConstraintLayout) rootView, vContent,
          vIndicator, viewAd, vp);
    }
    // getResourceName expands the id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
