/*
 * Binds the social detail layout of the personal page. Its ConstraintLayout root is also exposed
 * as clContain and holds a RecyclerView named rv. inflate builds the layout and passes it to bind,
 * which requires rv and throws an exception naming its id when it is absent.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;

/**
 * 个人主页社交详情页面
 */
public final class ChatFragmentPersonalSocialDetailBinding implements ViewBinding {
  /**
   * Same object as clContain; bind fills both from one cast of the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final RecyclerView rv;

  private ChatFragmentPersonalSocialDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContain, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentPersonalSocialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentPersonalSocialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added to it by hand when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_fragment_personal_social_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentPersonalSocialDetailBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The root is this container, so it is cast rather than searched for; the child lookup only
      // covers views under the root. A root of another type throws ClassCastException here, before
      // rv is looked up.
      ConstraintLayout clContain = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ChatFragmentPersonalSocialDetailBinding((ConstraintLayout) rootView, clContain, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
