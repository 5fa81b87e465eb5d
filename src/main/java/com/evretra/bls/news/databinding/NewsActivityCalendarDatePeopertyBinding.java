/*
 * Binds the news_activity_calendar_date_peoperty layout, whose top view must be a
 * ConstraintLayout, to typed references for three descendants: btnSave, flActionbar and rvContent.
 * inflate builds the hierarchy and passes its root to bind. bind looks up the three ids in that
 * order and either builds an instance with all three non-null or throws, naming the first id that
 * was absent.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsActivityCalendarDatePeopertyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView btnSave;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final BlsDataListView rvContent;

  private NewsActivityCalendarDatePeopertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView btnSave, @NonNull FrameLayout flActionbar,
      @NonNull BlsDataListView rvContent) {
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
  public static NewsActivityCalendarDatePeopertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityCalendarDatePeopertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_activity_calendar_date_peoperty, parent, false);
    // A true attachToParent needs a non-null parent. The root is added after inflating so that
    // root remains the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityCalendarDatePeopertyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so it can be named in the exception.
    int id;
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
      // The typed lookup casts at this assignment, so a view with id rv_content that is not a
      // BlsDataListView fails with ClassCastException instead of being reported missing.
      BlsDataListView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new NewsActivityCalendarDatePeopertyBinding((ConstraintLayout) rootView, btnSave,
          flActionbar, rvContent);
    }
    // Reached only through a break. For example, with btn_save present and fl_actionbar absent, id
    // is R.id.fl_actionbar and rv_content is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
