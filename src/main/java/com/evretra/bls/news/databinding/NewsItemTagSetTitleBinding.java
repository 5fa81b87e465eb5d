/*
 * Binds the tag-set title row: a ConstraintLayout root with an arrow ImageView, GoogleTextViews
 * for item text and count, and a divider view. bind looks up each child in a fixed order and stops
 * at the first one absent, reporting its resource name in a NullPointerException. Only when all
 * are found is the binding built, and both inflate overloads route through bind.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemTagSetTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final GoogleTextView tvItem;

  @NonNull
  public final GoogleTextView tvItemNum;

  /**
   * Refers to the same object as the root; it is exposed under a second name rather than found by
   * id.
   */
  @NonNull
  public final ConstraintLayout vItem;

  @NonNull
  public final View vLine;

  private NewsItemTagSetTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull GoogleTextView tvItem,
      @NonNull GoogleTextView tvItemNum, @NonNull ConstraintLayout vItem, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvItem = tvItem;
    this.tvItemNum = tvItemNum;
    this.vItem = vItem;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTagSetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTagSetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the inflated root layout params from the parent
    // without adding it; addView below does any attaching.
    View root = inflater.inflate(R.layout.news_item_tag_set_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTagSetTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters for error reporting: with both iv_arrow and v_line missing, the break happens
    // at iv_arrow, so only that name appears in the exception.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_item;
      GoogleTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_item_num;
      GoogleTextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNum == null) {
        break missingId;
      }

      // The root is cast here without any lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException before v_line is checked.
      ConstraintLayout vItem = (ConstraintLayout) rootView;

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new NewsItemTagSetTitleBinding((ConstraintLayout) rootView, ivArrow, tvItem,
          tvItemNum, vItem, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
