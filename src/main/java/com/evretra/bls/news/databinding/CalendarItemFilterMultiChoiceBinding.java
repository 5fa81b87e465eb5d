/*
 * Binds one row of the calendar filter's multiple-choice list, giving typed access to an arrow
 * image and two text views under a ConstraintLayout root. bind resolves the arrow, the extra text
 * and the title by ID in that order. The first child that cannot be found ends the search, and
 * bind throws a NullPointerException carrying that ID's resource name, so a binding is only built
 * when all three exist.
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
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 *CalendarItemFilterMultiChoiceBinding public class 
 */
public final class CalendarItemFilterMultiChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MirrorImageView ivArrow;

  @NonNull
  public final GoogleTextView tvExtra;

  @NonNull
  public final GoogleTextView tvTitle;

  private CalendarItemFilterMultiChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MirrorImageView ivArrow, @NonNull GoogleTextView tvExtra,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvExtra = tvExtra;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemFilterMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemFilterMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the inflater does not attach the row, so that
    // RecyclerView-style callers can pass their parent with attachToParent false.
    View root = inflater.inflate(R.layout.calendar_item_filter_multi_choice, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemFilterMultiChoiceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Checking order decides the error message: if tv_extra and tv_title are both absent, the
      // exception names tv_extra.
      id = R.id.iv_arrow;
      MirrorImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      GoogleTextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new CalendarItemFilterMultiChoiceBinding((ConstraintLayout) rootView, ivArrow, tvExtra,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
