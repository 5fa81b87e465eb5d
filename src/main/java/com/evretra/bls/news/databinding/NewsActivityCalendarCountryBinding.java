/*
 * Gives typed access to the news_activity_calendar_country layout: a ConstraintLayout root holding
 * a GoogleTextView button, a FrameLayout action bar and a RecyclerView. inflate creates the tree,
 * and bind resolves the three children by id before calling the private constructor. A missing
 * child ends binding with an exception that names it.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsActivityCalendarCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView btnSave;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Private, so every instance comes from bind with all three children present.
   */
  private NewsActivityCalendarCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView btnSave, @NonNull FrameLayout flActionbar,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.flActionbar = flActionbar;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityCalendarCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root itself. Attaching is done by
   * hand, which needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static NewsActivityCalendarCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_activity_calendar_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityCalendarCountryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run btn_save, fl_actionbar, rv_content and stop at the first null. If only
    // rv_content is missing, id equals R.id.rv_content at the break.
    missingId: {
      id = R.id.btn_save;
      GoogleTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NewsActivityCalendarCountryBinding((ConstraintLayout) rootView, btnSave,
          flActionbar, rvContent);
    }
    // Only a break reaches here; the message gives the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
