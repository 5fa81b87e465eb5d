/*
 * Wraps the mock_trading_switch_account_dialog layout: a LinearLayout root holding a close icon, a
 * right-hand container, a RecyclerView and a title bar. Views come either from inflate, which
 * builds the tree and delegates to bind, or from bind called directly on an existing tree. bind
 * looks up each child by id and returns a binding only when all four are present; otherwise it
 * throws a NullPointerException that names the missing id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;

public final class MockTradingSwitchAccountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShutDown;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  private MockTradingSwitchAccountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShutDown, @NonNull LinearLayout llRight,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.ivShutDown = ivShutDown;
    this.llRight = llRight;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockTradingSwitchAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root has no parent layout params; callers that need them use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockTradingSwitchAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind is given the layout root. When attachToParent is true the
    // root is added afterwards, and then parent must be non-null.
    View root = inflater.inflate(R.layout.mock_trading_switch_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockTradingSwitchAccountDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still set.
    int id;
    // Order matters for the error: if both ll_right and rl_title are absent, the search stops at
    // ll_right and that is the id reported.
    missingId: {
      id = R.id.iv_shut_down;
      ImageView ivShutDown = ViewBindings.findChildViewById(rootView, id);
      if (ivShutDown == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Built only after every lookup returned a view, so every public field is non-null as
      // annotated.
      return new MockTradingSwitchAccountDialogBinding((LinearLayout) rootView, ivShutDown,
          llRight, recyclerView, rlTitle);
    }
    // Converts the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
