/*
 * Binds the mine_activity_web_auth layout, whose only bound view is the FrameLayout root. bind
 * does no child lookups: it checks rootView for null and casts it, so webViewParent and getRoot
 * refer to the same view.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.mine.R;

/**
 * 网页授权界面
 */
public final class MineActivityWebAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout webViewParent;

  private MineActivityWebAuthBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout webViewParent) {
    this.rootView = rootView;
    this.webViewParent = webViewParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityWebAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityWebAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_web_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityWebAuthBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected with a
    // NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as webViewParent; a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout webViewParent = (FrameLayout) rootView;

    return new MineActivityWebAuthBinding((FrameLayout) rootView, webViewParent);
  }
}
