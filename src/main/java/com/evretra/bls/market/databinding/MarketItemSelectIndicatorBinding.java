/*
 * Binds market_item_select_indicator, whose RConstraintLayout root holds a delete icon and two
 * GoogleTextView fields for a title and content. Both inflate overloads create the layout and pass
 * it to bind; bind finds iv_delete, tv_content and tv_title in that order and stops at the first
 * absent one, reporting its resource name in a NullPointerException. Only a complete set of three
 * views yields a binding.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketItemSelectIndicatorBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketItemSelectIndicatorBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull GoogleTextView tvContent,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemSelectIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemSelectIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; attachment, if asked for, happens only after inflation, and
    // bind runs on the inflated root in both cases.
    View root = inflater.inflate(R.layout.market_item_select_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemSelectIndicatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the view
    // that was not found; with tv_content absent, id is R.id.tv_content and tv_title is never
    // looked up.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MarketItemSelectIndicatorBinding((RConstraintLayout) rootView, ivDelete,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
