/*
 * Gives typed access to the uilib_item_more layout, whose root is a ConstraintLayout. clContain
 * and the root are the same object. bind does no id lookup and only checks that the root is
 * non-null and of the right type.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.R;

public final class UilibItemMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContain;

  private UilibItemMoreBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout clContain) {
    this.rootView = rootView;
    this.clContain = clContain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibItemMoreBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value the layout root rather than the parent, and the root
    // is then added manually when asked. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.uilib_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibItemMoreBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // clContain is the root itself, not a descendant. Changing one through either field changes
    // the view both share, and a root of another type throws ClassCastException.
    ConstraintLayout clContain = (ConstraintLayout) rootView;

    return new UilibItemMoreBinding((ConstraintLayout) rootView, clContain);
  }
}
