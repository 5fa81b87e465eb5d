/*
 * Binds a LinearLayout-rooted layout that pairs a sliding table with a title view, exposing both
 * as public final fields. Both inflate overloads route into bind, which looks up the sliding table
 * first and the title view second. bind returns a binding only once both views are found and
 * otherwise throws a NullPointerException that names the missing id. getRoot hands back the same
 * root view that bind was given.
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

public final class VipItemMetalBasicsMetalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideTableView slideTableView;

  @NonNull
  public final TableChartTitleView tableTitleView;

  private VipItemMetalBasicsMetalItemBinding(@NonNull LinearLayout rootView,
      @NonNull SlideTableView slideTableView, @NonNull TableChartTitleView tableTitleView) {
    this.rootView = rootView;
    this.slideTableView = slideTableView;
    this.tableTitleView = tableTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemMetalBasicsMetalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is detached, and the caller attaches it later with its
    // own layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemMetalBasicsMetalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; false defers attachment to the check below.
    View root = inflater.inflate(R.layout.vip_item_metal_basics_metal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemMetalBasicsMetalItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.slide_table_view;
      SlideTableView slideTableView = ViewBindings.findChildViewById(rootView, id);
      if (slideTableView == null) {
        break missingId;
      }

      id = R.id.table_title_view;
      TableChartTitleView tableTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new VipItemMetalBasicsMetalItemBinding((LinearLayout) rootView, slideTableView,
          tableTitleView);
    }
    // If only table_title_view is missing, the slide_table_view lookup has already succeeded and
    // the message names table_title_view; if both are missing, it names slide_table_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
