/*
 * Binds the mine_item_feedback_type layout, whose root is itself a GoogleTextView, so there are no
 * children to look up and no missing-ID error path.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineItemFeedbackTypeBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  /**
   * Refers to the same view as rootView; both are set from the one root in bind.
   */
  @NonNull
  public final GoogleTextView tvType;

  private MineItemFeedbackTypeBinding(@NonNull GoogleTextView rootView,
      @NonNull GoogleTextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_feedback_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemFeedbackTypeBinding bind(@NonNull View rootView) {
    // The only failure checked here is a null root, reported with the message rootView. A root of
    // another type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GoogleTextView tvType = (GoogleTextView) rootView;

    return new MineItemFeedbackTypeBinding((GoogleTextView) rootView, tvType);
  }
}
