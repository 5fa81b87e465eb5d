/*
 * Gives typed access to the vip_fragment_main_secondary layout: the LinearLayout root, a
 * CommonPageHeader toolbar and a ViewPager. The inflate overloads inflate the layout and pass its
 * root to bind. bind casts the root first, then looks up toolbar and vp_main in that order, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evretra.bls.uilib.widget.CommonPageHeader;
import com.evretra.bls.vip.R;

public final class VipFragmentMainSecondaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed publicly because the layout root is named root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommonPageHeader toolbar;

  @NonNull
  public final ViewPager vpMain;

  private VipFragmentMainSecondaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull CommonPageHeader toolbar, @NonNull ViewPager vpMain) {
    this.rootView = rootView;
    this.root = root;
    this.toolbar = toolbar;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentMainSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentMainSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root reaches bind; parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.vip_fragment_main_secondary, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentMainSecondaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toolbar;
      CommonPageHeader toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only when both views are found; rootView and root are the same LinearLayout.
      return new VipFragmentMainSecondaryBinding((LinearLayout) rootView, root, toolbar, vpMain);
    }
    // Turns whichever id failed, toolbar or vp_main, into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
