/*
 * Binds the chat_item_income_analysis layout, whose four text children are all required. bind
 * looks them up in order, then either returns a holder with all four or throws, naming the first
 * one absent. Both inflate overloads end in bind.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * Binds chat_item_income_analysis, whose root must be a ConstraintLayout.
 */
public final class ChatItemIncomeAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tv1;

  @NonNull
  public final GoogleTextView tv2;

  @NonNull
  public final GoogleTextView tv3;

  @NonNull
  public final GoogleTextView tv4;

  private ChatItemIncomeAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tv1, @NonNull GoogleTextView tv2, @NonNull GoogleTextView tv3,
      @NonNull GoogleTextView tv4) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemIncomeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemIncomeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params, but the inflater never
    // attaches it. The explicit addView below does that, only when asked, and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.chat_item_income_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemIncomeAnalysisBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      // The ids mix styles: tv_1 and tv_2 have underscores while tv3 and tv4 do not, so the layout
      // must use exactly these four names.
      id = R.id.tv_1;
      GoogleTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      GoogleTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      GoogleTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      GoogleTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast throws if the root is not a
      // ConstraintLayout.
      return new ChatItemIncomeAnalysisBinding((ConstraintLayout) rootView, tv1, tv2, tv3, tv4);
    }
    // Example: if only tv4 is absent, the first three resolve and the message names the resource
    // ending in id/tv4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
