/*
 * Gives typed access to the eight views of the mine_activity_login_scan layout. Either inflate
 * overload produces a root view and passes it to bind. bind looks up each child by id in
 * alphabetical order of the id names and hands all of them to the private constructor, or throws
 * on the first child it cannot find. The resulting instance keeps final references to one view
 * tree.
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
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * Binds mine_activity_login_scan, whose root must be a ConstraintLayout.
 */
public final class MineActivityLoginScanBinding implements ViewBinding {
  /**
   * This is the root handed to bind, kept after its cast to ConstraintLayout, and it is returned
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAuto;

  /**
   * bind casts the view found under iv_back to MirrorImageView. A plain ImageView there would fail
   * with ClassCastException during binding.
   */
  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivTimeout;

  /**
   * This is the only container-type field in this binding; it is looked up by its own id like the
   * leaf views.
   */
  @NonNull
  public final LinearLayout llAuto;

  @NonNull
  public final GoogleTextView tvCancel;

  @NonNull
  public final GoogleTextView tvLogin;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * The constructor is private; bind is the only caller, and it passes only views it has already
   * found.
   */
  private MineActivityLoginScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAuto, @NonNull MirrorImageView ivBack,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivTimeout,
      @NonNull LinearLayout llAuto, @NonNull GoogleTextView tvCancel,
      @NonNull GoogleTextView tvLogin, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivAuto = ivAuto;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivTimeout = ivTimeout;
    this.llAuto = llAuto;
    this.tvCancel = tvCancel;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityLoginScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_ attributes yield no layout params at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityLoginScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root and not the parent. Attaching
    // happens afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_login_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityLoginScanBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    // Lookups run iv_auto, iv_back, iv_icon, iv_timeout, ll_auto, tv_cancel, tv_login, tv_title.
    // If both iv_timeout and tv_login are missing, id stops at R.id.iv_timeout, and that is the
    // only id named in the exception.
    missingId: {
      id = R.id.iv_auto;
      AppCompatImageView ivAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivAuto == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_timeout;
      AppCompatImageView ivTimeout = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeout == null) {
        break missingId;
      }

      id = R.id.ll_auto;
      LinearLayout llAuto = ViewBindings.findChildViewById(rootView, id);
      if (llAuto == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      GoogleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_login;
      GoogleTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all eight children have been found, so a wrong root type
      // surfaces only when no child is missing.
      return new MineActivityLoginScanBinding((ConstraintLayout) rootView, ivAuto, ivBack, ivIcon,
          ivTimeout, llAuto, tvCancel, tvLogin, tvTitle);
    }
    // The numeric id is turned into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
