/*
 * Wraps the signal_view_niu_rank_list_title_signal layout, whose root is a LinearLayout; bind does
 * no child lookup, and the root also serves as the llSignal field.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.vip.R;

public final class SignalViewNiuRankListTitleSignalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the very same object as rootView, so getRoot() and llSignal can be used
   * interchangeably; a change made through one shows through the other.
   */
  @NonNull
  public final LinearLayout llSignal;

  private SignalViewNiuRankListTitleSignalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSignal) {
    this.rootView = rootView;
    this.llSignal = llSignal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalViewNiuRankListTitleSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalViewNiuRankListTitleSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signal_view_niu_rank_list_title_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalViewNiuRankListTitleSignalBinding bind(@NonNull View rootView) {
    // An explicit null check, since @NonNull gives no runtime guarantee; without it, a null root
    // would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast serves both fields, so a root that is not a LinearLayout fails here, before the
    // constructor runs.
    LinearLayout llSignal = (LinearLayout) rootView;

    return new SignalViewNiuRankListTitleSignalBinding((LinearLayout) rootView, llSignal);
  }
}
