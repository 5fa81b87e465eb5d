/*
 * Binds the market_dialog_indicator_condition_setting layout, an RLinearLayout root holding a
 * RecyclerView and a header view. bind finds both children by ID, then wraps the header view in a
 * MarketFilterDialogCommonHeaderBinding so callers reach it as a nested binding. A missing child
 * ends in a NullPointerException naming its resource ID.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.ruffian.library.widget.RLinearLayout;

public final class MarketDialogIndicatorConditionSettingBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Nested binding for the toolbar view rather than the raw view; it is produced by the header
   * binding's bind during this class's bind.
   */
  @NonNull
  public final MarketFilterDialogCommonHeaderBinding toolbar;

  private MarketDialogIndicatorConditionSettingBinding(@NonNull RLinearLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull MarketFilterDialogCommonHeaderBinding toolbar) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogIndicatorConditionSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogIndicatorConditionSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching supplies parent's layout params; attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.market_dialog_indicator_condition_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogIndicatorConditionSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so the header binding is never given null.
      MarketFilterDialogCommonHeaderBinding binding_toolbar = MarketFilterDialogCommonHeaderBinding.bind(toolbar);

      // rootView is cast to RLinearLayout, so the layout's root must be that type.
      return new MarketDialogIndicatorConditionSettingBinding((RLinearLayout) rootView, recycleView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
