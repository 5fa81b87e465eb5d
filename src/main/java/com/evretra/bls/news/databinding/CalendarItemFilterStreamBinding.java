/*
 * Binds a calendar filter stream section that pairs a title and a type label with a nested list,
 * all under a ConstraintLayout root. bind finds the list, the title and the type label by ID in
 * that order and gives up at the first one missing. It then throws using that view's resource
 * name, so the public fields of a built binding are always non-null.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 *CalendarItemFilterStreamBinding public class 
 */
public final class CalendarItemFilterStreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvType;

  private CalendarItemFilterStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull GoogleTextView tvTitle,
      @NonNull GoogleTextView tvType) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemFilterStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build layout params from, so any
    // parent-relative sizing is left to whoever adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemFilterStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.calendar_item_filter_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemFilterStreamBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_content;
      // A view with this ID that is not a RecyclerView fails the cast on assignment with
      // ClassCastException, not with the missing-view error.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If only tv_type is absent, the first two lookups pass and the message names tv_type.
      id = R.id.tv_type;
      GoogleTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new CalendarItemFilterStreamBinding((ConstraintLayout) rootView, rvContent, tvTitle,
          tvType);
    }
    // id holds whichever ID was assigned last before the break, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
