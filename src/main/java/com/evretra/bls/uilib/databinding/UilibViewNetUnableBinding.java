/*
 * Binds a no-network view made of a linear-layout root, which is also exposed as the container
 * field, and a connect text view found by ID. Both inflate overloads delegate to bind. bind casts
 * the root, checks for the single child, and throws with the child's resource name if it is
 * absent.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibViewNetUnableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(), set from the cast root in bind.
   */
  @NonNull
  public final LinearLayout llNetUnableContain;

  @NonNull
  public final GoogleTextView tvConnect;

  private UilibViewNetUnableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNetUnableContain, @NonNull GoogleTextView tvConnect) {
    this.rootView = rootView;
    this.llNetUnableContain = llNetUnableContain;
    this.tvConnect = tvConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibViewNetUnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibViewNetUnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView runs only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.uilib_view_net_unable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibViewNetUnableBinding bind(@NonNull View rootView) {
    // The cast runs before the child lookup, so a wrong root type throws a ClassCastException even
    // when the connect view is present.
    LinearLayout llNetUnableContain = (LinearLayout) rootView;

    // With only one required child there is no labeled block, and the ID is used directly in both
    // the lookup and the error.
    GoogleTextView tvConnect = ViewBindings.findChildViewById(rootView, R.id.tv_connect);
    if (tvConnect == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_connect);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UilibViewNetUnableBinding((LinearLayout) rootView, llNetUnableContain, tvConnect);
  }
}
