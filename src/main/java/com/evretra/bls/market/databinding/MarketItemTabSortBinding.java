/*
 * Wraps the market_item_tab_sort layout: an RConstraintLayout top view holding a delete icon
 * (ivDelete) and a title (tvTitle). Both inflate overloads route through bind. bind finds the two
 * children and fails with the missing id's name if either is absent. Otherwise it returns a holder
 * whose final fields point at that same view tree for the holder's whole lifetime.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketItemTabSortBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketItemTabSortBinding(@NonNull RConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemTabSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemTabSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's top view for bind. The later addView means
    // that attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.market_item_tab_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemTabSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump to one shared error path. id is updated
    // before each search, so it names the child that was missing. iv_delete is checked before
    // tv_title, so if both are missing the message names iv_delete.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups found a view. The cast throws ClassCastException if the top
      // view is not an RConstraintLayout.
      return new MarketItemTabSortBinding((RConstraintLayout) rootView, ivDelete, tvTitle);
    }
    // getResourceName turns the integer id into a "package:id/entry" name, so the message ends in
    // id/iv_delete or id/tv_title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
