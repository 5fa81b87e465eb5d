/*
 * Wraps the chat data-summary layout, a LinearLayout root with three LinearLayout sections and two
 * text views, in typed final fields so callers skip repeated lookups. Both inflate overloads end
 * in bind. bind builds the instance only when all five children are found; otherwise it throws,
 * naming the first absent id.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;

public final class ChatViewDataSummaryBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAnalysis;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final LinearLayout layoutOverview;

  @NonNull
  public final GoogleRTextView tvTips;

  @NonNull
  public final GoogleRTextView tvTitle;

  private ChatViewDataSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAnalysis, @NonNull LinearLayout layoutIndicator,
      @NonNull LinearLayout layoutOverview, @NonNull GoogleRTextView tvTips,
      @NonNull GoogleRTextView tvTitle) {
    this.rootView = rootView;
    this.layoutAnalysis = layoutAnalysis;
    this.layoutIndicator = layoutIndicator;
    this.layoutOverview = layoutOverview;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewDataSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewDataSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so parent only supplies layout
    // params here and attaching happens below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_view_data_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewDataSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layoutAnalysis;
      LinearLayout layoutAnalysis1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalysis1 == null) {
        break missingId;
      }

      id = R.id.layoutIndicator;
      LinearLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.layoutOverview;
      LinearLayout layoutOverview = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverview == null) {
        break missingId;
      }

      id = R.id.tvTips;
      GoogleRTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleRTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ChatViewDataSummaryBinding((LinearLayout) rootView, layoutAnalysis1,
          layoutIndicator, layoutOverview, tvTips, tvTitle);
    }
    // Example: if layoutAnalysis and layoutIndicator are found but layoutOverview is not, id still
    // holds R.id.layoutOverview and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
