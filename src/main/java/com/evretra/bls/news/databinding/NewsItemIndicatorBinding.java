/*
 * Binds the four GoogleTextView children of the news_item_indicator layout, whose root is a
 * ConstraintLayout, into one object. Both inflate methods end in bind. bind looks up each child by
 * id in a fixed order and either returns the populated binding or throws, naming the first id it
 * could not find.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemIndicatorBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is not a child looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvActualKey;

  @NonNull
  public final GoogleTextView tvActualValue;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvTime;

  private NewsItemIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvActualKey, @NonNull GoogleTextView tvActualValue,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvTime) {
    this.rootView = rootView;
    this.tvActualKey = tvActualKey;
    this.tvActualValue = tvActualValue;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be bound first. parent only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to that view's id. For example, if
    // tv_name is absent, tv_actual_key and tv_actual_value pass and the thrown message names
    // tv_name.
    missingId: {
      id = R.id.tv_actual_key;
      GoogleTextView tvActualKey = ViewBindings.findChildViewById(rootView, id);
      if (tvActualKey == null) {
        break missingId;
      }

      id = R.id.tv_actual_value;
      GoogleTextView tvActualValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActualValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new NewsItemIndicatorBinding((ConstraintLayout) rootView, tvActualKey, tvActualValue,
          tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
