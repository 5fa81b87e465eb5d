/*
 * Binds the mine_activity_close_two_factor_authentication layout: a close icon, a next button and
 * an included input section. That section is wrapped in its own
 * MineIncludeGoogleInputMessageBinding. The inflate methods create the layout and hand its root to
 * bind. bind checks the three IDs in order and throws, naming the first one that is missing. The
 * root must be a LinearLayout.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;

public final class MineActivityCloseTwoFactorAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included view with ID input, which gives typed access to that section's
   * own children.
   */
  @NonNull
  public final MineIncludeGoogleInputMessageBinding input;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final GoogleRTextView tvNext;

  private MineActivityCloseTwoFactorAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull MineIncludeGoogleInputMessageBinding input, @NonNull AppCompatImageView ivClose,
      @NonNull GoogleRTextView tvNext) {
    this.rootView = rootView;
    this.input = input;
    this.ivClose = ivClose;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityCloseTwoFactorAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCloseTwoFactorAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_close_two_factor_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCloseTwoFactorAuthenticationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The order is input, then iv_close, then tv_next, and id holds whichever one was last tried
    // when a break occurs.
    missingId: {
      id = R.id.input;
      View input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      // The nested bind runs before iv_close is looked up, and nothing here catches what it
      // throws, so its exception passes straight out of this method.
      MineIncludeGoogleInputMessageBinding binding_input = MineIncludeGoogleInputMessageBinding.bind(input);

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_next;
      GoogleRTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new MineActivityCloseTwoFactorAuthenticationBinding((LinearLayout) rootView,
          binding_input, ivClose, tvNext);
    }
    // Turns the ID of the first absent view into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
