/*
 * Wraps the RelativeLayout root of the layout maincontainer_activity_guide, a ViewPagerIndicator
 * vIndicator and a ViewPager viewPageType. inflate builds the tree and calls bind. bind finds both
 * children by ID and either returns a full binding or throws a NullPointerException naming the
 * first missing one.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.maincontainer.guide.view.ViewPagerIndicator;

public final class MaincontainerActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPagerIndicator vIndicator;

  @NonNull
  public final ViewPager viewPageType;

  private MaincontainerActivityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPagerIndicator vIndicator, @NonNull ViewPager viewPageType) {
    this.rootView = rootView;
    this.vIndicator = vIndicator;
    this.viewPageType = viewPageType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaincontainerActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaincontainerActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A non-null parent only provides layout parameters, and the root is added
    // below when requested.
    View root = inflater.inflate(R.layout.maincontainer_activity_guide, parent, false);
    // This branch needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaincontainerActivityGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // v_indicator is checked first, so when both views are absent only it is named.
    missingId: {
      id = R.id.v_indicator;
      // A view under v_indicator of another class fails with ClassCastException here, since the
      // generic lookup casts to the declared type.
      ViewPagerIndicator vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.view_page_type;
      ViewPager viewPageType = ViewBindings.findChildViewById(rootView, id);
      if (viewPageType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new MaincontainerActivityGuideBinding((RelativeLayout) rootView, vIndicator,
          viewPageType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
