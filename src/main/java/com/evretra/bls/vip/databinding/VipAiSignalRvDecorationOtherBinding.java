/*
 * Wraps the vip_ai_signal_rv_decoration_other layout, which consists of one GoogleTextView acting
 * as its own root. inflate builds the view, optionally adds it to parent, and hands it to bind.
 * bind rejects null and casts the view, so the binding only carries the root that getRoot returns,
 * with no child fields.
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

public final class VipAiSignalRvDecorationOtherBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  private VipAiSignalRvDecorationOtherBinding(@NonNull GoogleTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAiSignalRvDecorationOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAiSignalRvDecorationOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the call returns the text view rather than parent.
    // Attaching is done by the explicit addView below instead.
    View root = inflater.inflate(R.layout.vip_ai_signal_rv_decoration_other, parent, false);
    // With attachToParent true, a null parent fails at addView, so callers passing true must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAiSignalRvDecorationOtherBinding bind(@NonNull View rootView) {
    // Checks null explicitly despite the @NonNull mark, so a null argument fails with a message
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the given view to be a GoogleTextView; any other view type throws
    // ClassCastException.
    return new VipAiSignalRvDecorationOtherBinding((GoogleTextView) rootView);
  }
}
