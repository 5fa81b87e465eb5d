/*
 * Wraps the view tree of the mine_fragment_main_merge_un_login layout, exposing its root
 * ConstraintLayout and four typed view fields. The inflate overloads load the layout detached,
 * optionally add it to a parent, and then delegate to bind. bind reuses the cast root as clUnLogin
 * and looks up three children by id, throwing a NullPointerException that names the first missing
 * id.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineFragmentMainMergeUnLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clUnLogin;

  @NonNull
  public final AppCompatImageView ivMineUnLogin;

  @NonNull
  public final GoogleTextView tvMineTopWelcome;

  @NonNull
  public final GoogleTextView tvMineTopWelcomeLogin;

  private MineFragmentMainMergeUnLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUnLogin, @NonNull AppCompatImageView ivMineUnLogin,
      @NonNull GoogleTextView tvMineTopWelcome, @NonNull GoogleTextView tvMineTopWelcomeLogin) {
    this.rootView = rootView;
    this.clUnLogin = clUnLogin;
    this.ivMineUnLogin = ivMineUnLogin;
    this.tvMineTopWelcome = tvMineTopWelcome;
    this.tvMineTopWelcomeLogin = tvMineTopWelcomeLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentMainMergeUnLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentMainMergeUnLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout's own top view; the parent only supplies layout
    // params. Attaching with a null parent fails inside addView.
    View root = inflater.inflate(R.layout.mine_fragment_main_merge_un_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentMainMergeUnLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even if every child id is present.
      ConstraintLayout clUnLogin = (ConstraintLayout) rootView;

      id = R.id.iv_mine_un_login;
      AppCompatImageView ivMineUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivMineUnLogin == null) {
        break missingId;
      }

      id = R.id.tv_mine_top_welcome;
      GoogleTextView tvMineTopWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTopWelcome == null) {
        break missingId;
      }

      id = R.id.tv_mine_top_welcome_login;
      GoogleTextView tvMineTopWelcomeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTopWelcomeLogin == null) {
        break missingId;
      }

      return new MineFragmentMainMergeUnLoginBinding((ConstraintLayout) rootView, clUnLogin,
          ivMineUnLogin, tvMineTopWelcome, tvMineTopWelcomeLogin);
    }
    // id still holds the last id tried, so a layout without tv_mine_top_welcome yields a message
    // ending in id/tv_mine_top_welcome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
