/*
 * Binds the market_overview_cell_view layout, a LinearLayout root with a title and a subtitle.
 * Callers get an instance from inflate, which inflates and then calls bind, or call bind directly.
 * bind casts the root first and exposes it both as the private root and as the public layoutRoot.
 * It then requires subtitle_text_view and title_text_view, in that order, throwing
 * NullPointerException naming the first one that is missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.GoogleRTextView;

/**
 * Binds market_overview_cell_view, whose root must be a LinearLayout. The same root is returned by getRoot() and by the
 * layoutRoot field.
 */
public final class MarketOverviewCellViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final GoogleRTextView subtitleTextView;

  @NonNull
  public final GoogleTextView titleTextView;

  private MarketOverviewCellViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull GoogleRTextView subtitleTextView,
      @NonNull GoogleTextView titleTextView) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketOverviewCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root's layout_ attributes get no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketOverviewCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the LinearLayout root; a non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.market_overview_cell_view, parent, false);
    if (attachToParent) {
      // Fails when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketOverviewCellViewBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing child could be reported.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.subtitle_text_view;
      // Searches below rootView; the subtitle is checked before the title, so it is named first
      // when both are missing.
      GoogleRTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      GoogleTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is passed as both the private root and layoutRoot, so getRoot() and layoutRoot
      // are the same view.
      return new MarketOverviewCellViewBinding((LinearLayout) rootView, layoutRoot,
          subtitleTextView, titleTextView);
    }
    // Example: if only title_text_view is absent, id ends as R.id.title_text_view and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
