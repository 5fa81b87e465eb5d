/*
 * Binds the news_include_calendar_value layout, a ConstraintLayout root with two
 * LinearLayoutCompat containers, four GoogleTextView labels and one RTextView, to final fields.
 * Besides the usual inflate path it serves as a nested holder for an included layout: another
 * binding finds the include's root by ID and calls bind on it directly, so bind works on a view
 * that already sits inside a larger tree.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RTextView;

public final class NewsIncludeCalendarValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat actualLinear;

  @NonNull
  public final LinearLayoutCompat previous;

  @NonNull
  public final GoogleTextView tvActual;

  @NonNull
  public final GoogleTextView tvActualTitle;

  @NonNull
  public final GoogleTextView tvConsensus;

  @NonNull
  public final GoogleTextView tvPrevious;

  @NonNull
  public final RTextView tvPreviousTag;

  private NewsIncludeCalendarValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat actualLinear, @NonNull LinearLayoutCompat previous,
      @NonNull GoogleTextView tvActual, @NonNull GoogleTextView tvActualTitle,
      @NonNull GoogleTextView tvConsensus, @NonNull GoogleTextView tvPrevious,
      @NonNull RTextView tvPreviousTag) {
    this.rootView = rootView;
    this.actualLinear = actualLinear;
    this.previous = previous;
    this.tvActual = tvActual;
    this.tvActualTitle = tvActualTitle;
    this.tvConsensus = tvConsensus;
    this.tvPrevious = tvPrevious;
    this.tvPreviousTag = tvPreviousTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsIncludeCalendarValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsIncludeCalendarValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; addView attaches it afterwards on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_include_calendar_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsIncludeCalendarValueBinding bind(@NonNull View rootView) {
    int id;
    // Seven children are resolved in a fixed order, with id updated before each lookup so the
    // exception names the first absent one; for example, a missing tv_consensus after tv_actual
    // and tvActualTitle were found reports tv_consensus and skips tv_previous and tv_previous_tag.
    missingId: {
      // The R.id names mix camelCase and snake_case, as in actualLinear and tv_actual, while the
      // fields are all camelCase, so renaming an ID in the layout means changing the R.id
      // reference here, not the field.
      id = R.id.actualLinear;
      LinearLayoutCompat actualLinear = ViewBindings.findChildViewById(rootView, id);
      if (actualLinear == null) {
        break missingId;
      }

      id = R.id.previous;
      LinearLayoutCompat previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.tv_actual;
      GoogleTextView tvActual = ViewBindings.findChildViewById(rootView, id);
      if (tvActual == null) {
        break missingId;
      }

      id = R.id.tvActualTitle;
      GoogleTextView tvActualTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActualTitle == null) {
        break missingId;
      }

      id = R.id.tv_consensus;
      GoogleTextView tvConsensus = ViewBindings.findChildViewById(rootView, id);
      if (tvConsensus == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      GoogleTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_previous_tag;
      RTextView tvPreviousTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; when bind is called on an included view from another
      // binding, that view is this layout's root, so a different root type throws
      // ClassCastException there too.
      return new NewsIncludeCalendarValueBinding((ConstraintLayout) rootView, actualLinear, previous,
          tvActual, tvActualTitle, tvConsensus, tvPrevious, tvPreviousTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
