/*
 * Binds the personal page's about layout: it inflates the layout, or takes an existing root view,
 * then finds each required child by id and exposes them as final public fields. Both inflate
 * overloads end in bind. bind checks the children one by one and throws if any is absent, so a
 * returned instance has every field set. The root must be a NestedScrollView; getRoot returns it,
 * and it is also exposed as scrollView.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * 个人主页我的资料页面
 */
public final class ChatFragmentPersonalAboutBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same object as scrollView, because
   * bind fills both from one cast of the root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivAbnormal;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llInterest;

  @NonNull
  public final LinearLayout llPersonalProfile;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final GoogleTextView tvAbnormal;

  @NonNull
  public final GoogleTextView tvInterest;

  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores its
   * arguments.
   */
  private ChatFragmentPersonalAboutBinding(@NonNull NestedScrollView rootView, @NonNull Group group,
      @NonNull ImageView ivAbnormal, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llInterest, @NonNull LinearLayout llPersonalProfile,
      @NonNull NestedScrollView scrollView, @NonNull GoogleTextView tvAbnormal,
      @NonNull GoogleTextView tvInterest, @NonNull View vDivider) {
    this.rootView = rootView;
    this.group = group;
    this.ivAbnormal = ivAbnormal;
    this.llEmpty = llEmpty;
    this.llInterest = llInterest;
    this.llPersonalProfile = llPersonalProfile;
    this.scrollView = scrollView;
    this.tvAbnormal = tvAbnormal;
    this.tvInterest = tvInterest;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentPersonalAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentPersonalAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent while
    // the root stays detached. The root is added by hand below only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_fragment_personal_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentPersonalAboutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_abnormal;
      ImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormal == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_interest;
      LinearLayout llInterest = ViewBindings.findChildViewById(rootView, id);
      if (llInterest == null) {
        break missingId;
      }

      id = R.id.ll_personal_profile;
      LinearLayout llPersonalProfile = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalProfile == null) {
        break missingId;
      }

      // The root itself fills this role, so it is cast rather than looked up; the child lookups
      // only search beneath the root. A root of another type fails here with a ClassCastException,
      // not the missing-id error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_abnormal;
      GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      GoogleTextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ChatFragmentPersonalAboutBinding((NestedScrollView) rootView, group, ivAbnormal,
          llEmpty, llInterest, llPersonalProfile, scrollView, tvAbnormal, tvInterest, vDivider);
    }
    // Reached only by a break, with id holding the lookup that failed. For example, if ll_interest
    // is absent, the checks for group, iv_abnormal and ll_empty pass, the fourth check breaks out,
    // and the message names ll_interest in package:id/ll_interest form. The later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
