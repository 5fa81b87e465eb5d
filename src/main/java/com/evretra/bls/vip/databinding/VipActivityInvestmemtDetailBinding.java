/*
 * Binds the five children of the vip_activity_investmemt_detail layout, an action bar frame, an
 * InvestmentDetailView, a scroll view, a SmartRefreshLayout and a content column, to typed final
 * fields. inflate creates the view tree and passes its root to bind; callers holding a root can
 * call bind directly. bind resolves the ids in order and returns an instance only when all are
 * present, otherwise it throws and names the first one missing.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.InvestmentDetailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VipActivityInvestmemtDetailBinding implements ViewBinding {
  /**
   * Root view of the layout, kept private and read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final InvestmentDetailView investmentView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout vContent;

  /**
   * Private constructor reached only from bind, after all five lookups have returned non-null
   * views.
   */
  private VipActivityInvestmemtDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull InvestmentDetailView investmentView,
      @NonNull NestedScrollView nestedScrollView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout vContent) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.investmentView = investmentView;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityInvestmemtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityInvestmemtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, even
    // when a parent is given.
    View root = inflater.inflate(R.layout.vip_activity_investmemt_detail, parent, false);
    // A true flag requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityInvestmemtDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the error can name the missing view.
    int id;
    // A break at any failed lookup skips the constructor and leaves id set to that view's id; the
    // remaining views are not searched.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.investment_view;
      InvestmentDetailView investmentView = ViewBindings.findChildViewById(rootView, id);
      if (investmentView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.v_content;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // All five views were found; the root must be a ConstraintLayout or this cast throws a
      // ClassCastException.
      return new VipActivityInvestmemtDetailBinding((ConstraintLayout) rootView, flActionbar,
          investmentView, nestedScrollView, refreshLayout, vContent);
    }
    // getResourceName gives the readable package:id/entry name of the first missing view for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops binding outright, so no caller receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
