/*
 * Binds the news_item_calendar_selec layout: a ConstraintLayout root with two GoogleTextViews,
 * extraText and tv_item_name. inflate creates the layout and passes its root to bind. bind looks
 * up both children by id and either returns the binding or throws, naming the first id it could
 * not find.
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

public final class NewsItemCalendarSelecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView extraText;

  @NonNull
  public final GoogleTextView tvItemName;

  private NewsItemCalendarSelecBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView extraText, @NonNull GoogleTextView tvItemName) {
    this.rootView = rootView;
    this.extraText = extraText;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemCalendarSelecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemCalendarSelecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the value given to bind; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.news_item_calendar_selec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemCalendarSelecBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing child is reported by its resource name.
    int id;
    // extraText is checked first; if both children are absent, the error names R.id.extraText.
    missingId: {
      id = R.id.extraText;
      GoogleTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      GoogleTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root cast happens last, so missing children are reported before a wrong root type is.
      return new NewsItemCalendarSelecBinding((ConstraintLayout) rootView, extraText, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
