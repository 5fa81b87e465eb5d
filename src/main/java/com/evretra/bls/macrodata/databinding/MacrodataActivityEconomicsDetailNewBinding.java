/*
 * Inflates the economics detail layout under a LinearLayout root and binds an action-bar frame, a
 * ConstraintLayout container, a MagicIndicator, a title line view and a ViewPager2. Both inflate
 * overloads delegate to bind. bind looks up the five children by id in a fixed sequence and either
 * builds the binding or throws naming the first absent view.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.macrodata.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MacrodataActivityEconomicsDetailNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  /**
   * Unlike the root, this container is a separate child found by id, so it is a different object
   * from getRoot.
   */
  @NonNull
  public final ConstraintLayout llContain;

  @NonNull
  public final MagicIndicator vIndicator;

  /**
   * Typed as plain View, so any view class carrying this id in the layout is accepted.
   */
  @NonNull
  public final View vLineTitle;

  @NonNull
  public final ViewPager2 viewPage;

  private MacrodataActivityEconomicsDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull ConstraintLayout llContain,
      @NonNull MagicIndicator vIndicator, @NonNull View vLineTitle,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.llContain = llContain;
    this.vIndicator = vIndicator;
    this.vLineTitle = vLineTitle;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataActivityEconomicsDetailNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataActivityEconomicsDetailNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are resolved against parent when given. The view is added only if
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.macrodata_activity_economics_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataActivityEconomicsDetailNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // The first null result breaks out with id set to that view's id. Later lookups are skipped.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.ll_contain;
      ConstraintLayout llContain = ViewBindings.findChildViewById(rootView, id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      MagicIndicator vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.v_line_title;
      View vLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLineTitle == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new MacrodataActivityEconomicsDetailNewBinding((LinearLayout) rootView, flActionbar,
          llContain, vIndicator, vLineTitle, viewPage);
    }
    // For example, with v_indicator absent, id is R.id.v_indicator and the message ends with its
    // resource name ":id/v_indicator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
