/*
 * Binds the news_item_calendar_detail_data_impact_symbol layout, whose root is a single
 * SuperTextView with no child fields. bind therefore does no id lookups: it checks the root for
 * null and casts it.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class NewsItemCalendarDetailDataImpactSymbolBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  private NewsItemCalendarDetailDataImpactSymbolBinding(@NonNull SuperTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemCalendarDetailDataImpactSymbolBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemCalendarDetailDataImpactSymbolBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_calendar_detail_data_impact_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemCalendarDetailDataImpactSymbolBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null root into a
    // NullPointerException whose message is just "rootView" and not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a SuperTextView, this cast throws ClassCastException.
    return new NewsItemCalendarDetailDataImpactSymbolBinding((SuperTextView) rootView);
  }
}
