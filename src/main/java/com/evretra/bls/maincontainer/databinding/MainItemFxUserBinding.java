/*
 * Holds ten required views of the layout main_item_fx_user under its ConstraintLayout root: an
 * RImageView, two LinearLayout rows, a Flow helper and several text views. inflate builds the tree
 * and calls bind. bind looks the views up in a fixed order and either returns a binding with every
 * field set or throws a NullPointerException naming the first missing ID.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RImageView;

public final class MainItemFxUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * Flow is a ConstraintLayout helper and itself a View, so it is found and held like any other
   * child.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final GoogleTextView tvAcc;

  /**
   * tvFollow is a GoogleRTextView while the other text fields are GoogleTextView; the view under
   * tv_follow must match this class.
   */
  @NonNull
  public final GoogleRTextView tvFollow;

  @NonNull
  public final GoogleTextView tvFxAccount;

  @NonNull
  public final GoogleTextView tvFxId;

  @NonNull
  public final GoogleTextView tvName;

  /**
   * Private: bind is the only caller and passes only views it has found.
   */
  private MainItemFxUserBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull Flow flow, @NonNull RImageView ivAvatar, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llId, @NonNull GoogleTextView tvAcc, @NonNull GoogleRTextView tvFollow,
      @NonNull GoogleTextView tvFxAccount, @NonNull GoogleTextView tvFxId,
      @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.cl = cl;
    this.flow = flow;
    this.ivAvatar = ivAvatar;
    this.llAccount = llAccount;
    this.llId = llId;
    this.tvAcc = tvAcc;
    this.tvFollow = tvFollow;
    this.tvFxAccount = tvFxAccount;
    this.tvFxId = tvFxId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemFxUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemFxUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A non-null parent only provides layout parameters, and the root is added
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.main_item_fx_user, parent, false);
    // That case needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemFxUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets a break from any null check carry the failing ID to the
    // code after the block.
    missingId: {
      id = R.id.cl;
      // The generic lookup casts to the declared type, so a view of another class under this ID
      // throws ClassCastException here instead of reaching the missing-ID message.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_id;
      LinearLayout llId = ViewBindings.findChildViewById(rootView, id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.tv_acc;
      GoogleTextView tvAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvAcc == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      GoogleRTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_fx_account;
      GoogleTextView tvFxAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFxAccount == null) {
        break missingId;
      }

      id = R.id.tv_fx_id;
      GoogleTextView tvFxId = ViewBindings.findChildViewById(rootView, id);
      if (tvFxId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new MainItemFxUserBinding((ConstraintLayout) rootView, cl, flow, ivAvatar, llAccount,
          llId, tvAcc, tvFollow, tvFxAccount, tvFxId, tvName);
    }
    // Example: if iv_avatar and ll_account are both missing, the search stops at iv_avatar. id
    // then holds R.id.iv_avatar and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
