/*
 * Binds one row of the vip_fragment_ploy_suggest_item layout: a suggestion text, an update-time
 * text and a divider under a ConstraintLayout root. inflate creates a row from the layout resource
 * and passes its root to bind. bind can also wrap a row view inflated elsewhere, and it throws
 * NullPointerException if any of the three ids is missing below that root.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipFragmentPloySuggestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvSuggestion;

  @NonNull
  public final GoogleTextView tvUpdateTime;

  /**
   * A plain View, so any view class with id v_divider passes the lookup.
   */
  @NonNull
  public final View vDivider;

  private VipFragmentPloySuggestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvSuggestion, @NonNull GoogleTextView tvUpdateTime,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvSuggestion = tvSuggestion;
    this.tvUpdateTime = tvUpdateTime;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentPloySuggestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentPloySuggestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the row's own root; a non-null parent still gives it matching layout params.
    View root = inflater.inflate(R.layout.vip_fragment_ploy_suggest_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentPloySuggestItemBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to it, and that id goes into the error
    // message.
    missingId: {
      id = R.id.tv_suggestion;
      GoogleTextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      GoogleTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast runs after the three lookups, so a root of the wrong class fails with
      // ClassCastException instead of the missing-id error.
      return new VipFragmentPloySuggestItemBinding((ConstraintLayout) rootView, tvSuggestion,
          tvUpdateTime, vDivider);
    }
    // Full resource name, e.g. one ending in id/tv_update_time when only the suggestion text was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
