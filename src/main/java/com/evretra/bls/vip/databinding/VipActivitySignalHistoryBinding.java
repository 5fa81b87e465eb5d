/*
 * Binds the signal-history layout, whose root is a LinearLayout, to sixteen typed fields. These
 * cover the refresh container, the list, the rate and risk texts, the title parts and an error
 * group. inflate builds the view tree and passes its root to bind, which looks up each id in the
 * order the fields are declared and constructs the binding only when none is missing. A missing id
 * ends the lookups at once and raises a NullPointerException naming that id, so a caller that
 * receives a binding can use each field without null checks.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.widget.VipRiskText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VipActivitySignalHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flActionbar;

  /**
   * A ConstraintLayout Group has its own id, so it is looked up and required like any other view.
   */
  @NonNull
  public final Group netErrorGroup;

  @NonNull
  public final GoogleTextView rateDrawDown;

  @NonNull
  public final GoogleTextView rateDrawDownDesc;

  @NonNull
  public final GoogleTextView rateYield;

  @NonNull
  public final GoogleTextView rateYieldDesc;

  @NonNull
  public final BlsDataListView recycler;

  @NonNull
  public final SmartRefreshLayout srlRoot;

  @NonNull
  public final View titleGroupArea;

  @NonNull
  public final View titleUnderLine;

  @NonNull
  public final GoogleTextView tvPloyType;

  @NonNull
  public final GoogleTextView tvRisk;

  @NonNull
  public final VipRiskText tvRiskGrade;

  /**
   * Typed as a plain TextView, unlike the GoogleTextView fields around it, so only TextView
   * methods are reachable through it without a cast.
   */
  @NonNull
  public final TextView tvSubscribeStatus;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Private; bind supplies every argument after confirming that each lookup returned a view.
   */
  private VipActivitySignalHistoryBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull FrameLayout flActionbar, @NonNull Group netErrorGroup,
      @NonNull GoogleTextView rateDrawDown, @NonNull GoogleTextView rateDrawDownDesc,
      @NonNull GoogleTextView rateYield, @NonNull GoogleTextView rateYieldDesc,
      @NonNull BlsDataListView recycler, @NonNull SmartRefreshLayout srlRoot,
      @NonNull View titleGroupArea, @NonNull View titleUnderLine, @NonNull GoogleTextView tvPloyType,
      @NonNull GoogleTextView tvRisk, @NonNull VipRiskText tvRiskGrade,
      @NonNull TextView tvSubscribeStatus, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.flActionbar = flActionbar;
    this.netErrorGroup = netErrorGroup;
    this.rateDrawDown = rateDrawDown;
    this.rateDrawDownDesc = rateDrawDownDesc;
    this.rateYield = rateYield;
    this.rateYieldDesc = rateYieldDesc;
    this.recycler = recycler;
    this.srlRoot = srlRoot;
    this.titleGroupArea = titleGroupArea;
    this.titleUnderLine = titleUnderLine;
    this.tvPloyType = tvPloyType;
    this.tvRisk = tvRisk;
    this.tvRiskGrade = tvRiskGrade;
    this.tvSubscribeStatus = tvSubscribeStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root with its LinearLayout type rather than as a plain View.
    return rootView;
  }

  @NonNull
  public static VipActivitySignalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivitySignalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root even when a parent is
    // given; the parent then only decides the layout params.
    View root = inflater.inflate(R.layout.vip_activity_signal_history, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivitySignalHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups run in field order, and the first null one breaks here to the throw.
    // Example: if tv_risk is absent, the twelve lookups before it succeed, id is set to
    // R.id.tv_risk, its lookup returns null, and the remaining three are never tried.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.netErrorGroup;
      Group netErrorGroup = ViewBindings.findChildViewById(rootView, id);
      if (netErrorGroup == null) {
        break missingId;
      }

      id = R.id.rate_draw_down;
      GoogleTextView rateDrawDown = ViewBindings.findChildViewById(rootView, id);
      if (rateDrawDown == null) {
        break missingId;
      }

      id = R.id.rate_draw_down_desc;
      GoogleTextView rateDrawDownDesc = ViewBindings.findChildViewById(rootView, id);
      if (rateDrawDownDesc == null) {
        break missingId;
      }

      id = R.id.rate_yield;
      GoogleTextView rateYield = ViewBindings.findChildViewById(rootView, id);
      if (rateYield == null) {
        break missingId;
      }

      id = R.id.rate_yield_desc;
      GoogleTextView rateYieldDesc = ViewBindings.findChildViewById(rootView, id);
      if (rateYieldDesc == null) {
        break missingId;
      }

      id = R.id.recycler;
      BlsDataListView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.srl_root;
      SmartRefreshLayout srlRoot = ViewBindings.findChildViewById(rootView, id);
      if (srlRoot == null) {
        break missingId;
      }

      id = R.id.titleGroupArea;
      View titleGroupArea = ViewBindings.findChildViewById(rootView, id);
      if (titleGroupArea == null) {
        break missingId;
      }

      id = R.id.titleUnderLine;
      View titleUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (titleUnderLine == null) {
        break missingId;
      }

      id = R.id.tv_ploy_type;
      GoogleTextView tvPloyType = ViewBindings.findChildViewById(rootView, id);
      if (tvPloyType == null) {
        break missingId;
      }

      id = R.id.tv_risk;
      GoogleTextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.tv_risk_grade;
      VipRiskText tvRiskGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskGrade == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_status;
      TextView tvSubscribeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Succeeds only when the root passed to bind is a LinearLayout; otherwise the cast throws.
      return new VipActivitySignalHistoryBinding((LinearLayout) rootView, divider, flActionbar,
          netErrorGroup, rateDrawDown, rateDrawDownDesc, rateYield, rateYieldDesc, recycler,
          srlRoot, titleGroupArea, titleUnderLine, tvPloyType, tvRisk, tvRiskGrade,
          tvSubscribeStatus, tvTitle);
    }
    // id still holds the failed lookup, so the name resolved here is that of the view that stopped
    // the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
