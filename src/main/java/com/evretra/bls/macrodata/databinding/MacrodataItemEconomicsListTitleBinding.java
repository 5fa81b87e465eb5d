/*
 * Binds macrodata_item_economics_list_title: an arrow of type AppCompatImageView, a star ImageView
 * and an item text, all under a ConstraintLayout root. The inflate overloads create the tree and
 * delegate to bind. bind checks the three children in order and either returns the filled binding
 * or throws, naming the first one missing.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataItemEconomicsListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView while ivStar is a plain ImageView, so the layout's iv_arrow
   * element must produce an AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final GoogleTextView tvItem;

  private MacrodataItemEconomicsListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull ImageView ivStar,
      @NonNull GoogleTextView tvItem) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivStar = ivStar;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemEconomicsListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemEconomicsListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item root. parent is needed
    // only for layout params and, when attachToParent is true, for the addView below.
    View root = inflater.inflate(R.layout.macrodata_item_economics_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemEconomicsListTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      // findChildViewById is generic, so the assignment casts the found view to
      // AppCompatImageView. A view of another type found under this id throws ClassCastException
      // here rather than the missing-view error.
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Order is iv_arrow, iv_star, tv_item. If both iv_star and tv_item are absent, only iv_star
      // is reported.
      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_item;
      GoogleTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point, and only now is the root cast to
      // ConstraintLayout.
      return new MacrodataItemEconomicsListTitleBinding((ConstraintLayout) rootView, ivArrow, ivStar,
          tvItem);
    }
    // id holds the lookup that broke out, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
