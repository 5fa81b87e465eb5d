/*
 * Wraps the view tree of the mine_fragment_main_merge_login layout and exposes its root
 * ConstraintLayout plus ten typed view fields. Both inflate overloads load the layout detached,
 * attach it by hand when asked, then pass the root to bind, so every instance is built through
 * bind's lookups. bind finds nine required children by id, stopping at the first one that is
 * absent and throwing a NullPointerException that names it. The root must be a ConstraintLayout,
 * because bind casts it and reuses it as clLogin.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RImageView;

public final class MineFragmentMainMergeLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clAccountRemove;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so it
   * is not one of the root's children.
   */
  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final AppCompatImageView ivAddAccount;

  @NonNull
  public final RImageView ivMinePersonalHead;

  @NonNull
  public final AppCompatImageView ivQr;

  @NonNull
  public final AppCompatImageView ivRemoveLogo;

  @NonNull
  public final AppCompatImageView ivTagVip;

  @NonNull
  public final GoogleTextView tvAccountRemove;

  @NonNull
  public final GoogleTextView tvMineHeadImageName;

  @NonNull
  public final GoogleTextView tvMinePersonalName;

  private MineFragmentMainMergeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clAccountRemove, @NonNull ConstraintLayout clLogin,
      @NonNull AppCompatImageView ivAddAccount, @NonNull RImageView ivMinePersonalHead,
      @NonNull AppCompatImageView ivQr, @NonNull AppCompatImageView ivRemoveLogo,
      @NonNull AppCompatImageView ivTagVip, @NonNull GoogleTextView tvAccountRemove,
      @NonNull GoogleTextView tvMineHeadImageName, @NonNull GoogleTextView tvMinePersonalName) {
    this.rootView = rootView;
    this.clAccountRemove = clAccountRemove;
    this.clLogin = clLogin;
    this.ivAddAccount = ivAddAccount;
    this.ivMinePersonalHead = ivMinePersonalHead;
    this.ivQr = ivQr;
    this.ivRemoveLogo = ivRemoveLogo;
    this.ivTagVip = ivTagVip;
    this.tvAccountRemove = tvAccountRemove;
    this.tvMineHeadImageName = tvMineHeadImageName;
    this.tvMinePersonalName = tvMinePersonalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentMainMergeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentMainMergeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root itself, not the parent.
    // The parent is still passed so the root gets layout params built for that container.
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.mine_fragment_main_merge_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentMainMergeLoginBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break the error path names exactly
    // the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error path below; the
    // return inside is reached only when all nine lookups succeed.
    missingId: {
      id = R.id.cl_account_remove;
      // findChildViewById searches the children of rootView and returns null on no match, which
      // the following check turns into a break.
      LinearLayout clAccountRemove = ViewBindings.findChildViewById(rootView, id);
      if (clAccountRemove == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs after
      // the first lookup, so a missing cl_account_remove is reported before a wrong root type.
      ConstraintLayout clLogin = (ConstraintLayout) rootView;

      id = R.id.iv_add_account;
      AppCompatImageView ivAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAccount == null) {
        break missingId;
      }

      id = R.id.iv_mine_personal_head;
      RImageView ivMinePersonalHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMinePersonalHead == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      AppCompatImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_remove_logo;
      AppCompatImageView ivRemoveLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveLogo == null) {
        break missingId;
      }

      id = R.id.iv_tag_vip;
      AppCompatImageView ivTagVip = ViewBindings.findChildViewById(rootView, id);
      if (ivTagVip == null) {
        break missingId;
      }

      id = R.id.tv_account_remove;
      GoogleTextView tvAccountRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountRemove == null) {
        break missingId;
      }

      id = R.id.tv_mine_head_image_name;
      GoogleTextView tvMineHeadImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineHeadImageName == null) {
        break missingId;
      }

      id = R.id.tv_mine_personal_name;
      GoogleTextView tvMinePersonalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePersonalName == null) {
        break missingId;
      }

      return new MineFragmentMainMergeLoginBinding((ConstraintLayout) rootView, clAccountRemove,
          clLogin, ivAddAccount, ivMinePersonalHead, ivQr, ivRemoveLogo, ivTagVip,
          tvAccountRemove, tvMineHeadImageName, tvMinePersonalName);
    }
    // getResourceName turns the int id into its full resource name for the message. For example, a
    // layout lacking iv_qr produces a message ending in id/iv_qr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
