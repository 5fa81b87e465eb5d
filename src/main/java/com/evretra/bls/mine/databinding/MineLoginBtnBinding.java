/*
 * Inflates the mine_login_btn layout straight into a caller-supplied parent and binds the button
 * text and logo found there. Unlike the other bindings in this package, it has no overload without
 * a parent. The parent itself becomes the binding's root, so getRoot returns the container rather
 * than a view created by this layout.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineLoginBtnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GoogleTextView btnLogin;

  @NonNull
  public final ImageView ivLogo;

  private MineLoginBtnBinding(@NonNull View rootView, @NonNull GoogleTextView btnLogin,
      @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLoginBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it is both the inflation target and the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the layout's views to it, which is
    // why bind then searches the parent.
    inflater.inflate(R.layout.mine_login_btn, parent);
    return bind(parent);
  }

  @NonNull
  public static MineLoginBtnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_login;
      GoogleTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // rootView is stored as passed, without a cast, so any View type is accepted as the root.
      return new MineLoginBtnBinding(rootView, btnLogin, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
