/*
 * Wraps the calendar dialog item layout, whose RelativeLayout root holds a single GoogleTextView,
 * in a small holder with typed references. Either inflate the layout, which builds it and passes
 * the new root to bind, or call bind on a root inflated elsewhere. bind looks the text view up by
 * id and throws before building anything if it is missing, so every instance has both references
 * set.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemDialogCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GoogleTextView dayTv;

  private NewsItemDialogCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull GoogleTextView dayTv) {
    this.rootView = rootView;
    this.dayTv = dayTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemDialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemDialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false still lets it supply layout params. Attaching
    // happens afterwards through addView, so the binding's root is always the layout's own root,
    // never the parent.
    View root = inflater.inflate(R.layout.news_item_dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemDialogCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. Because id holds the
    // last id tried, the message names the view that was not found.
    missingId: {
      id = R.id.dayTv;
      GoogleTextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      return new NewsItemDialogCalendarBinding((RelativeLayout) rootView, dayTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
