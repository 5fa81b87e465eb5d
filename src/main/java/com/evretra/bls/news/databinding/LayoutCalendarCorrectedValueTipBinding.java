/*
 * Gives typed access to the layout_calendar_corrected_value_tip layout. Its ConstraintLayout root
 * holds an RTextView tag and two GoogleTextViews, with no nested binding. inflate produces the
 * tree and bind looks up the three children in turn before calling the private constructor. A
 * missing child stops binding with an exception naming its id.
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
import com.ruffian.library.widget.RTextView;

public final class LayoutCalendarCorrectedValueTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child that is not a GoogleTextView; its lookup is cast to RTextView when bind assigns
   * it.
   */
  @NonNull
  public final RTextView correctedTag;

  @NonNull
  public final GoogleTextView correctedTitle;

  @NonNull
  public final GoogleTextView tip;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private LayoutCalendarCorrectedValueTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTextView correctedTag, @NonNull GoogleTextView correctedTitle,
      @NonNull GoogleTextView tip) {
    this.rootView = rootView;
    this.correctedTag = correctedTag;
    this.correctedTitle = correctedTitle;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarCorrectedValueTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the returned view is the layout root. When attachToParent is
   * true, parent must be non-null for the manual addView.
   */
  @NonNull
  public static LayoutCalendarCorrectedValueTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_calendar_corrected_value_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarCorrectedValueTipBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Checked in order correctedTag, correctedTitle, tip; id holds the first one that comes back
    // null.
    missingId: {
      id = R.id.correctedTag;
      RTextView correctedTag = ViewBindings.findChildViewById(rootView, id);
      if (correctedTag == null) {
        break missingId;
      }

      id = R.id.correctedTitle;
      GoogleTextView correctedTitle = ViewBindings.findChildViewById(rootView, id);
      if (correctedTitle == null) {
        break missingId;
      }

      id = R.id.tip;
      GoogleTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new LayoutCalendarCorrectedValueTipBinding((ConstraintLayout) rootView, correctedTag,
          correctedTitle, tip);
    }
    // Reached only through a break; the resource name of id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
