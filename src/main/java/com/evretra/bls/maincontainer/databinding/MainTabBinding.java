/*
 * Binds the layout main_tab into a caller's ViewGroup rather than giving it a root of its own.
 * inflate adds the layout under parent and then binds parent, so getRoot returns that ViewGroup.
 * bind requires ivIcon and tvTitle below the given root and throws a NullPointerException naming
 * the first missing ID.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MainTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final GoogleTextView tvTitle;

  private MainTabBinding(@NonNull View rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent, so it is rejected here before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent, so no
    // addView call follows.
    inflater.inflate(R.layout.main_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static MainTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast: the root is kept as the View passed in.
      return new MainTabBinding(rootView, ivIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
