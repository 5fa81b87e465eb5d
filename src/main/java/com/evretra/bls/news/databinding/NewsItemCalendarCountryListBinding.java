/*
 * Holds the views of one news_item_calendar_country_list row: the ConstraintLayout root, a text
 * view and a check box. inflate and bind work as in the sibling bindings, with the root doubling
 * as the clContain field.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemCalendarCountryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast in bind, so clContain and getRoot return the same instance.
   */
  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final GoogleTextView tvItem;

  @NonNull
  public final CheckBox vCheck;

  private NewsItemCalendarCountryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContain, @NonNull GoogleTextView tvItem, @NonNull CheckBox vCheck) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.tvItem = tvItem;
    this.vCheck = vCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemCalendarCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so sizing
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemCalendarCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_calendar_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemCalendarCountryListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException even when
      // both children exist.
      ConstraintLayout clContain = (ConstraintLayout) rootView;

      id = R.id.tv_item;
      GoogleTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // v_check is looked up last, so if both children are missing the message names tv_item.
      id = R.id.v_check;
      CheckBox vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      return new NewsItemCalendarCountryListBinding((ConstraintLayout) rootView, clContain, tvItem,
          vCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
