/*
 * Binds a LinearLayout-rooted layout made of a top view, a numbered title view and a sliding table
 * to three public final fields. Both inflate overloads inflate the layout and pass its root to
 * bind, which resolves the sliding table, the title view and the top view in that order. A missing
 * child aborts binding with a NullPointerException that carries its resource name, so callers
 * never get a partly bound object. The instance holds no state beyond the root and those three
 * views.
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

import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.ItemTopView;

public final class VipItemMetalBasicsPreciousMetalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideTableView slideTableView;

  /**
   * The field keeps its numbered name tableTitleView1 and is found under the id table_title_view1,
   * which differs from the plain table_title_view used by several other bindings here.
   */
  @NonNull
  public final TableChartTitleView tableTitleView1;

  @NonNull
  public final ItemTopView topView;

  private VipItemMetalBasicsPreciousMetalsBinding(@NonNull LinearLayout rootView,
      @NonNull SlideTableView slideTableView, @NonNull TableChartTitleView tableTitleView1,
      @NonNull ItemTopView topView) {
    this.rootView = rootView;
    this.slideTableView = slideTableView;
    this.tableTitleView1 = tableTitleView1;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemMetalBasicsPreciousMetalsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates without a parent, so the caller must attach the root
    // and give it layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemMetalBasicsPreciousMetalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout parameters from it while
    // leaving attachment to the step below.
    View root = inflater.inflate(R.layout.vip_item_metal_basics_precious_metals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemMetalBasicsPreciousMetalsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.slide_table_view;
      SlideTableView slideTableView = ViewBindings.findChildViewById(rootView, id);
      if (slideTableView == null) {
        break missingId;
      }

      id = R.id.table_title_view1;
      TableChartTitleView tableTitleView1 = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleView1 == null) {
        break missingId;
      }

      id = R.id.top_view;
      ItemTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another type throws ClassCastException
      // after all lookups have passed.
      return new VipItemMetalBasicsPreciousMetalsBinding((LinearLayout) rootView, slideTableView,
          tableTitleView1, topView);
    }
    // Lookup order decides the message: if slide_table_view is present but table_title_view1 and
    // top_view are both missing, only table_title_view1 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
