/*
 * Binds the news_calendar_event_detail_item_grid layout, whose root is an RConstraintLayout
 * holding two date text views and an RView named selectBg. bind checks the three children in order
 * and throws on the first missing one, so a returned binding holds all four views; inflate only
 * inflates and delegates to bind.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RView;

public final class NewsCalendarEventDetailItemGridBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final GoogleTextView dateHm;

  @NonNull
  public final GoogleTextView dateMD;

  /**
   * Same instance as rootView and getRoot(); bind casts the root instead of searching for it.
   */
  @NonNull
  public final RConstraintLayout root;

  @NonNull
  public final RView selectBg;

  private NewsCalendarEventDetailItemGridBinding(@NonNull RConstraintLayout rootView,
      @NonNull GoogleTextView dateHm, @NonNull GoogleTextView dateMD,
      @NonNull RConstraintLayout root, @NonNull RView selectBg) {
    this.rootView = rootView;
    this.dateHm = dateHm;
    this.dateMD = dateMD;
    this.root = root;
    this.selectBg = selectBg;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCalendarEventDetailItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCalendarEventDetailItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the view is added to parent only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.news_calendar_event_detail_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCalendarEventDetailItemGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dateHm;
      GoogleTextView dateHm = ViewBindings.findChildViewById(rootView, id);
      if (dateHm == null) {
        break missingId;
      }

      id = R.id.dateMD;
      GoogleTextView dateMD = ViewBindings.findChildViewById(rootView, id);
      if (dateMD == null) {
        break missingId;
      }

      // If the root's class is not RConstraintLayout, this cast throws ClassCastException rather
      // than the missing-view error below.
      RConstraintLayout root = (RConstraintLayout) rootView;

      id = R.id.selectBg;
      RView selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      return new NewsCalendarEventDetailItemGridBinding((RConstraintLayout) rootView, dateHm,
          dateMD, root, selectBg);
    }
    // Example: a layout lacking selectBg passes both date lookups, breaks with id set to
    // R.id.selectBg, and the message ends in that id's ":id/selectBg" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
