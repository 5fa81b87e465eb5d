/*
 * Wraps the news_item_calendar_category layout, whose root is itself a single text view. There are
 * no child lookups: bind only checks for null and casts the root.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemCalendarCategoryBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  /**
   * Same object as the root; both references point at the one GoogleTextView.
   */
  @NonNull
  public final GoogleTextView tvCalendarCategory;

  private NewsItemCalendarCategoryBinding(@NonNull GoogleTextView rootView,
      @NonNull GoogleTextView tvCalendarCategory) {
    this.rootView = rootView;
    this.tvCalendarCategory = tvCalendarCategory;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemCalendarCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemCalendarCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_calendar_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemCalendarCategoryBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time. Without this check a null would pass
    // the casts below, since casting null succeeds, and the method would return a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    GoogleTextView tvCalendarCategory = (GoogleTextView) rootView;

    return new NewsItemCalendarCategoryBinding((GoogleTextView) rootView, tvCalendarCategory);
  }
}
