/*
 * Wraps the mine_fragment_other_login layout, whose root FrameLayout is exposed both as the root
 * and as webViewParent. The layout also holds a nested error section, wrapped in its own
 * UilibLayoutStateNoNetworkBinding. The inflate overloads produce a detached root, optionally
 * attach it, and call bind. bind first finds the error section by id and then binds it through
 * that class's own bind, so a problem inside the nested layout surfaces from there.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.databinding.UilibLayoutStateNoNetworkBinding;

public final class MineFragmentOtherLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view, so callers reach the error section's views through this
   * object's fields.
   */
  @NonNull
  public final UilibLayoutStateNoNetworkBinding errorLayout;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final FrameLayout webViewParent;

  private MineFragmentOtherLoginBinding(@NonNull FrameLayout rootView,
      @NonNull UilibLayoutStateNoNetworkBinding errorLayout,
      @NonNull FrameLayout webViewParent) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.webViewParent = webViewParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentOtherLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_layout;
      // Fetched as a plain View because only its presence is checked here. Its type and children
      // are validated by the nested bind call.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates unchanged, instead of going through
      // this method's missing-id message.
      UilibLayoutStateNoNetworkBinding binding_errorLayout = UilibLayoutStateNoNetworkBinding.bind(errorLayout);

      // Cast after the error section is bound, so a wrong root type is detected last and raises
      // ClassCastException.
      FrameLayout webViewParent = (FrameLayout) rootView;

      return new MineFragmentOtherLoginBinding((FrameLayout) rootView, binding_errorLayout,
          webViewParent);
    }
    // Reached only when error_layout is absent, because that is the only lookup that can break out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
