/*
 * Binds the three named views of the vip_activity_opec_survey_detail layout, whose root is a
 * LinearLayout, into public final fields. inflate builds the tree and passes it to bind. bind
 * looks up fl_actionbar, refresh_layout and slide_table_view in that order and throws a
 * NullPointerException naming the first one missing, so a returned instance never has a null
 * field.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.vip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VipActivityOpecSurveyDetailBinding implements ViewBinding {
@NotNull private final LinearLayout rootView;

@NotNull public final FrameLayout flActionbar;

@NotNull public final SmartRefreshLayout refreshLayout;

@NotNull public final SlideTableView slideTableView;

private VipActivityOpecSurveyDetailBinding(@NotNull LinearLayout rootView,
      @NotNull FrameLayout flActionbar, @NotNull SmartRefreshLayout refreshLayout,
      @NotNull SlideTableView slideTableView) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.refreshLayout = refreshLayout;
    this.slideTableView = slideTableView;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static VipActivityOpecSurveyDetailBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static VipActivityOpecSurveyDetailBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. A given parent only supplies layout params, and the explicit
    // addView below does the attaching, so bind always gets the layout's root.
    View root = inflater.inflate(R.layout.vip_activity_opec_survey_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static VipActivityOpecSurveyDetailBinding bind(@NotNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // If refresh_layout is missing, for example, the break leaves id set to that id, and
    // slide_table_view is never checked.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.slide_table_view;
      SlideTableView slideTableView = ViewBindings.findChildViewById(rootView, id);
      if (slideTableView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // tree's root is not a LinearLayout.
      return new VipActivityOpecSurveyDetailBinding((LinearLayout) rootView, flActionbar,
          refreshLayout, slideTableView);
    }
    // The resource name in the message identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
