/*
 * Wraps an inflated swipe-back layout whose root view is also the only bound view, so swipe and
 * getRoot() return the same object. Both inflate overloads create the view from the layout
 * resource and then pass it to bind, which null-checks and casts the root.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.swipeback.SwipeBackLayout;

public final class UilibSwipebackLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeBackLayout rootView;

  @NonNull
  public final SwipeBackLayout swipe;

  private UilibSwipebackLayoutBinding(@NonNull SwipeBackLayout rootView,
      @NonNull SwipeBackLayout swipe) {
    this.rootView = rootView;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibSwipebackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibSwipebackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the view returned here is the inflated layout rather
    // than the parent. Attaching happens in the addView call below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.uilib_swipeback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibSwipebackLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SwipeBackLayout fails here with a ClassCastException.
    SwipeBackLayout swipe = (SwipeBackLayout) rootView;

    return new UilibSwipebackLayoutBinding((SwipeBackLayout) rootView, swipe);
  }
}
