/*
 * Binds the market_dialog_condition layout, whose root is an RLinearLayout holding a RecyclerView
 * and an included header. inflate builds the tree and calls bind. bind first finds the
 * RecyclerView, then finds the include's root and wraps it with
 * MarketFilterDialogCommonHeaderBinding before constructing this binding.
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

public final class MarketDialogConditionBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Typed as the header layout's binding rather than a view, so the header's inner views are
   * reached through this field.
   */
  @NonNull
  public final MarketFilterDialogCommonHeaderBinding toolbar;

  private MarketDialogConditionBinding(@NonNull RLinearLayout rootView,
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
  public static MarketDialogConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_dialog_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogConditionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View that only the nested bind needs. That bind runs right after the null
      // check, so a missing toolbar id is reported here, before any lookup inside the header.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      MarketFilterDialogCommonHeaderBinding binding_toolbar = MarketFilterDialogCommonHeaderBinding.bind(toolbar);

      // The cast requires the inflated root element to be an RLinearLayout; any other root type
      // throws ClassCastException.
      return new MarketDialogConditionBinding((RLinearLayout) rootView, recycleView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
