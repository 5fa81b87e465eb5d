/*
 * Wraps the news_item_calendar_date_property layout in typed fields: a ConstraintLayout root, a
 * GoogleTextView and a CheckBox. A caller can inflate the layout, which then passes the new root
 * to bind, or can hand bind a root that is already inflated. bind looks up each child by id and
 * builds the binding only when every lookup succeeds; otherwise it throws, naming the first id it
 * could not find.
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

public final class NewsItemCalendarDatePropertyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of searching for a child.
   */
  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final GoogleTextView tvItemName;

  @NonNull
  public final CheckBox vCheck;

  private NewsItemCalendarDatePropertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContain, @NonNull GoogleTextView tvItemName,
      @NonNull CheckBox vCheck) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.tvItemName = tvItemName;
    this.vCheck = vCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemCalendarDatePropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemCalendarDatePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view; attaching
    // happens in the next step, so bind always receives the layout's own root. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.news_item_calendar_date_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemCalendarDatePropertyBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing child is reported by its resource name.
    int id;
    missingId: {
      // If the root is not a ConstraintLayout, this cast throws ClassCastException before any
      // child lookup runs.
      ConstraintLayout clContain = (ConstraintLayout) rootView;

      id = R.id.tv_item_name;
      GoogleTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.v_check;
      CheckBox vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      return new NewsItemCalendarDatePropertyBinding((ConstraintLayout) rootView, clContain,
          tvItemName, vCheck);
    }
    // Reached only through a break; for example, a missing check box leaves id at R.id.v_check,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
