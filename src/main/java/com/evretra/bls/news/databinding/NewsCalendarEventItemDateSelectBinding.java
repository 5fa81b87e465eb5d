/*
 * Binds the news_calendar_event_item_date_select layout, a ConstraintLayout root with a date text
 * view and a selectIcon image. bind needs both children present and the root castable to
 * ConstraintLayout; inflate creates the tree and delegates to bind.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsCalendarEventItemDateSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView date;

  /**
   * Same reference as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final AppCompatImageView selectIcon;

  private NewsCalendarEventItemDateSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView date, @NonNull ConstraintLayout itemRoot,
      @NonNull AppCompatImageView selectIcon) {
    this.rootView = rootView;
    this.date = date;
    this.itemRoot = itemRoot;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCalendarEventItemDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCalendarEventItemDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_calendar_event_item_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCalendarEventItemDateSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.date;
      // findChildViewById looks only below rootView, which is why date and selectIcon are searched
      // for while itemRoot is taken by casting.
      GoogleTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.selectIcon;
      AppCompatImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      return new NewsCalendarEventItemDateSelectBinding((ConstraintLayout) rootView, date, itemRoot,
          selectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message carries the resource name, for example ending
    // in ":id/date" when the date view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
