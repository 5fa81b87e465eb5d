/*
 * Binds the news_item_calendar_country_title layout, a ConstraintLayout holding an arrow image,
 * two text views, a check box and a divider view. bind searches for all five children before
 * touching the root's type, then builds the holder. inflate only produces the tree and delegates
 * to bind.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemCalendarCountryTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final GoogleTextView tvItem;

  @NonNull
  public final GoogleTextView tvItemNum;

  @NonNull
  public final CheckBox vCheck;

  /**
   * A plain View with no widget type, so bind accepts any view class under this id.
   */
  @NonNull
  public final View vLine;

  private NewsItemCalendarCountryTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull GoogleTextView tvItem,
      @NonNull GoogleTextView tvItemNum, @NonNull CheckBox vCheck, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvItem = tvItem;
    this.tvItemNum = tvItemNum;
    this.vCheck = vCheck;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemCalendarCountryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the three-argument form, the result is never attached and its root has no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemCalendarCountryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root even though attachment waits for the
    // check below. Passing true for attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.news_item_calendar_country_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemCalendarCountryTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // The five lookups run in a fixed order. For a layout missing both iv_arrow and v_line, the
    // message names iv_arrow, because the first break ends the search.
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

      id = R.id.v_check;
      CheckBox vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast sits after the lookups, so a root of the wrong type is detected only when all
      // five children exist.
      return new NewsItemCalendarCountryTitleBinding((ConstraintLayout) rootView, ivArrow, tvItem,
          tvItemNum, vCheck, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
