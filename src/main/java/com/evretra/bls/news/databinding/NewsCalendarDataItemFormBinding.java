/*
 * Binds the news_calendar_data_item_form layout, a ConstraintLayout root carrying five required
 * children: two dividers and three text views. inflate builds the view tree and passes it to bind,
 * which finds each child by id and either returns a fully populated instance or throws an error
 * naming the first absent id.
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

public final class NewsCalendarDataItemFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView direction;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * Same object as the private rootView; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final GoogleTextView probability;

  @NonNull
  public final GoogleTextView symbol;

  private NewsCalendarDataItemFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView direction, @NonNull View divider, @NonNull View divider2,
      @NonNull ConstraintLayout itemRoot, @NonNull GoogleTextView probability,
      @NonNull GoogleTextView symbol) {
    this.rootView = rootView;
    this.direction = direction;
    this.divider = divider;
    this.divider2 = divider2;
    this.itemRoot = itemRoot;
    this.probability = probability;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCalendarDataItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCalendarDataItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation, and attaching happens below; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.news_calendar_data_item_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCalendarDataItemFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.direction;
      // Checked in the order direction, divider, divider2, probability, symbol; the first null
      // stops the search and its id is the one reported.
      GoogleTextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Cast rather than searched, because the child lookup does not include the root itself. A
      // root that is not a ConstraintLayout fails here with ClassCastException, and id keeps the
      // value of the last successful lookup, which is never reported because no break follows.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.probability;
      GoogleTextView probability = ViewBindings.findChildViewById(rootView, id);
      if (probability == null) {
        break missingId;
      }

      id = R.id.symbol;
      GoogleTextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      return new NewsCalendarDataItemFormBinding((ConstraintLayout) rootView, direction, divider,
          divider2, itemRoot, probability, symbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
