/*
 * Gives typed access to the uilib_item_join_community layout, whose root is itself a TextView. No
 * child lookup takes place: tvName and the root refer to the same view object.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.R;

public final class UilibItemJoinCommunityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private UilibItemJoinCommunityBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibItemJoinCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibItemJoinCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the TextView root, not the parent. Attaching
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.uilib_item_join_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibItemJoinCommunityBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null argument fails with the message "rootView" rather than at a
    // later cast or lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the name view. Both the field and the root hold this one object, and a
    // non-TextView root throws ClassCastException here.
    TextView tvName = (TextView) rootView;

    return new UilibItemJoinCommunityBinding((TextView) rootView, tvName);
  }
}
