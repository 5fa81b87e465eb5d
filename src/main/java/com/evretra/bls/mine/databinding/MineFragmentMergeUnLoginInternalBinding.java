/*
 * Binds the mine_fragment_merge_un_login_internal layout, whose views are inflated straight into a
 * caller-supplied parent. The parent then serves as the binding's root. inflate requires a
 * non-null parent, adds the layout's views to it, and binds against that same parent. bind finds
 * four required children by id and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineFragmentMergeUnLoginInternalBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the views were placed into, not a view
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clUnLoginInternal;

  @NonNull
  public final MirrorImageView ivMinePersonalIn;

  @NonNull
  public final GoogleTextView tvLogin;

  @NonNull
  public final GoogleTextView tvSignUp;

  private MineFragmentMergeUnLoginInternalBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clUnLoginInternal, @NonNull MirrorImageView ivMinePersonalIn,
      @NonNull GoogleTextView tvLogin, @NonNull GoogleTextView tvSignUp) {
    this.rootView = rootView;
    this.clUnLoginInternal = clUnLoginInternal;
    this.ivMinePersonalIn = ivMinePersonalIn;
    this.tvLogin = tvLogin;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentMergeUnLoginInternalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the layout has nowhere to be inflated without one. No
    // parentless overload is offered.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the parent when one is given, so these views become
    // children of parent. Its return value is not needed.
    inflater.inflate(R.layout.mine_fragment_merge_un_login_internal, parent);
    // Binds against the parent, so the lookups search all of its children, including ones added
    // before this inflate.
    return bind(parent);
  }

  @NonNull
  public static MineFragmentMergeUnLoginInternalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // None of the fields is the root, so all four must be found by id. With no cast, any View
      // may be passed to bind.
      id = R.id.cl_un_login_internal;
      ConstraintLayout clUnLoginInternal = ViewBindings.findChildViewById(rootView, id);
      if (clUnLoginInternal == null) {
        break missingId;
      }

      id = R.id.iv_mine_personal_in;
      MirrorImageView ivMinePersonalIn = ViewBindings.findChildViewById(rootView, id);
      if (ivMinePersonalIn == null) {
        break missingId;
      }

      id = R.id.tv_login;
      GoogleTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      GoogleTextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      return new MineFragmentMergeUnLoginInternalBinding(rootView, clUnLoginInternal,
          ivMinePersonalIn, tvLogin, tvSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
