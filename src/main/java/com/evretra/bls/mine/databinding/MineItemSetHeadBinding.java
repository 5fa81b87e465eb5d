/*
 * Wraps the mine_item_set_head layout, whose root is itself the divider view: bind does no ID
 * lookup and stores the same view as both rootView and viewLine.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.mine.R;

public final class MineItemSetHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewLine;

  private MineItemSetHeadBinding(@NonNull View rootView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemSetHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSetHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_set_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSetHeadBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView, before the constructor could store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View viewLine = rootView;

    return new MineItemSetHeadBinding(rootView, viewLine);
  }
}
