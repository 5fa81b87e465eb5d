/*
 * Binds the mine_activity_collect_list layout: a LinearLayout root holding an action-bar frame, a
 * MagicIndicator, a plain divider-style view and a ViewPager2. The inflate methods inflate without
 * attaching and then call bind. bind resolves the four children by id, in field order. It returns
 * a binding holding them all, or throws naming the first missing id. Nothing here links the
 * indicator to the pager; the binding only exposes both views.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MineActivityCollectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final MagicIndicator vIndicator;

  /**
   * Typed as plain View, so any view class at view_line in the layout passes the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPageCollectType;

  private MineActivityCollectListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull MagicIndicator vIndicator,
      @NonNull View viewLine, @NonNull ViewPager2 viewPageCollectType) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.vIndicator = vIndicator;
    this.viewLine = viewLine;
    this.viewPageCollectType = viewPageCollectType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned; attaching happens
    // below only on request.
    View root = inflater.inflate(R.layout.mine_activity_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCollectListBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported if a lookup fails.
    int id;
    // The labelled block gives every failed lookup a single exit, carrying the failing id in id.
    // The return inside the block is reached only when all four views exist.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      MagicIndicator vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_page_collect_type;
      ViewPager2 viewPageCollectType = ViewBindings.findChildViewById(rootView, id);
      if (viewPageCollectType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; a different root type would throw
      // ClassCastException here instead of the missing-view exception.
      return new MineActivityCollectListBinding((LinearLayout) rootView, flActionbar, vIndicator,
          viewLine, viewPageCollectType);
    }
    // Reached only through a break, so id names exactly one absent view: the first in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
