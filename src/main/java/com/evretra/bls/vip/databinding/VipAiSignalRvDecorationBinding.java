/*
 * Wraps the vip_ai_signal_rv_decoration layout, whose root is a single GoogleTextView with no
 * child views to look up. The inflate methods inflate the layout and pass its root to bind, which
 * only checks for null and casts. getRoot then returns the text view typed as GoogleTextView.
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

public final class VipAiSignalRvDecorationBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  private VipAiSignalRvDecorationBinding(@NonNull GoogleTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAiSignalRvDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAiSignalRvDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the text view itself, and a non-null parent still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.vip_ai_signal_rv_decoration, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAiSignalRvDecorationBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract at run time with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a GoogleTextView fails here with ClassCastException.
    return new VipAiSignalRvDecorationBinding((GoogleTextView) rootView);
  }
}
