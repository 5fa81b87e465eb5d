/*
 * Inflates or binds the analyst news layout and keeps typed references to its root
 * ConstraintLayout and its one list view, so callers use fields instead of repeated ID lookups.
 * Both inflate overloads end in bind, which finds the child by ID and either builds the binding or
 * throws an exception naming the missing ID.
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
import com.evretra.bls.uilib.widget.BinderDataListView;

/**
 *AnalystFragmentNewsBinding public class 
 */
public final class AnalystFragmentNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BinderDataListView rvAnalystNews;

  private AnalystFragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BinderDataListView rvAnalystNews) {
    this.rootView = rootView;
    this.rvAnalystNews = rvAnalystNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalystFragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalystFragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.analyst_fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalystFragmentNewsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_analyst_news;
      BinderDataListView rvAnalystNews = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalystNews == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AnalystFragmentNewsBinding((ConstraintLayout) rootView, rvAnalystNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
