/*
 * Wraps one vip_item_followed_account row: a subscribe-extend button, a tags view and a name
 * label, each found by id once in bind. inflate builds the row, attaches it only if asked, and
 * binds it. bind throws, naming the first missing id, instead of returning a partly filled object.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;

/**
 * Binds vip_item_followed_account, whose root must be a ConstraintLayout.
 */
public final class VipItemFollowedAccountBinding implements ViewBinding {
  /**
   * The row's root as received by bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView btnSubscribeExtend;

  @NonNull
  public final NiuAccountTagsView tagsView;

  @NonNull
  public final GoogleTextView tvName;

  private VipItemFollowedAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView btnSubscribeExtend, @NonNull NiuAccountTagsView tagsView,
      @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.btnSubscribeExtend = btnSubscribeExtend;
    this.tagsView = tagsView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemFollowedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemFollowedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only supplies layout params, so a list can take the row and
    // add it itself later.
    View root = inflater.inflate(R.layout.vip_item_followed_account, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemFollowedAccountBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      // Order matters for the error. For example, if btn_subscribe_extend and tags_view are found
      // but tv_name is absent, the message names tv_name.
      id = R.id.btn_subscribe_extend;
      // Returns null only when no view under rootView has this id; a wrong class fails at the
      // assignment.
      SuperTextView btnSubscribeExtend = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeExtend == null) {
        break missingId;
      }

      id = R.id.tags_view;
      NiuAccountTagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new VipItemFollowedAccountBinding((ConstraintLayout) rootView, btnSubscribeExtend,
          tagsView, tvName);
    }
    // The full package:type/entry name of the missing id, e.g. ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
