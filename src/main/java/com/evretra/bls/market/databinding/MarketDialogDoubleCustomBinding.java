/*
 * Wraps the market_dialog_double_custom layout, whose root is an RConstraintLayout, and exposes
 * its close and right icons, two RecyclerViews and a title as fields. inflate always delegates to
 * bind, which fills the fields in a fixed order and stops at the first ID it cannot find. The
 * clRoot field and getRoot refer to the same object, since bind takes clRoot from the root itself
 * rather than by lookup.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketDialogDoubleCustomBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MirrorImageView ivRight;

  @NonNull
  public final RecyclerView rvListCustom;

  @NonNull
  public final RecyclerView rvListSelect;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketDialogDoubleCustomBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clRoot, @NonNull ImageView ivClose,
      @NonNull MirrorImageView ivRight, @NonNull RecyclerView rvListCustom,
      @NonNull RecyclerView rvListSelect, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.ivRight = ivRight;
    this.rvListCustom = rvListCustom;
    this.rvListSelect = rvListSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogDoubleCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogDoubleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; with attachToParent true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.market_dialog_double_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogDoubleCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is not searched for, because findChildViewById looks only among the root's
      // descendants; a root of another type fails here with ClassCastException before any lookup.
      RConstraintLayout clRoot = (RConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_right;
      MirrorImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rv_list_custom;
      RecyclerView rvListCustom = ViewBindings.findChildViewById(rootView, id);
      if (rvListCustom == null) {
        break missingId;
      }

      id = R.id.rv_list_select;
      RecyclerView rvListSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvListSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the second cast repeats the one made for
      // clRoot and cannot fail at this point.
      return new MarketDialogDoubleCustomBinding((RConstraintLayout) rootView, clRoot, ivClose,
          ivRight, rvListCustom, rvListSelect, tvTitle);
    }
    // id holds the last ID assigned before the break, which is the missing one; a layout lacking
    // rv_list_select reports that name even if tv_title is also absent, because tv_title is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
