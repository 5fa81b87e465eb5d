/*
 * Wraps the signal_view_niu_rank_list_title_rank layout, whose root is itself a GoogleTextView, so
 * the binding holds only that one view and bind looks up no children.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class SignalViewNiuRankListTitleRankBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  private SignalViewNiuRankListTitleRankBinding(@NonNull GoogleTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalViewNiuRankListTitleRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalViewNiuRankListTitleRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that inflate returns the text view itself; attaching then
    // happens through addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.signal_view_niu_rank_list_title_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalViewNiuRankListTitleRankBinding bind(@NonNull View rootView) {
    // The check runs despite @NonNull because that annotation is not enforced at runtime; the cast
    // below throws ClassCastException for any other view class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SignalViewNiuRankListTitleRankBinding((GoogleTextView) rootView);
  }
}
