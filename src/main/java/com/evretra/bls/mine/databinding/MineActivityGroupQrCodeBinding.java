/*
 * Gives typed access to the views of the mine_activity_group_qr_code layout, so callers need no
 * findViewById lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each required child by id, in alphabetical order of the id names, and builds the
 * nested MineIncludeQrCodeSaveBinding from the cl_save child. Only then does it call the private
 * constructor. Every field is final and set once, so an instance always describes the one view
 * tree that bind was given.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * Binds mine_activity_group_qr_code, whose root must be a ConstraintLayout.
 */
public final class MineActivityGroupQrCodeBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, stored after the cast to ConstraintLayout,
   * and getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a nested binding whose root is the cl_save child, not the child view itself.
   */
  @NonNull
  public final MineIncludeQrCodeSaveBinding clSave;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final GoogleTextView tvCode;

  @NonNull
  public final GoogleTextView tvDisallow;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvSave;

  /**
   * The assignment in bind casts the found view to GoogleRTextView. If the view under tv_share is
   * of another widget class, bind fails with ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final GoogleRTextView tvShare;

  @NonNull
  public final GoogleTextView tvTip;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found non-null.
   */
  private MineActivityGroupQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MineIncludeQrCodeSaveBinding clSave, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivIcon, @NonNull ImageView ivQrCode, @NonNull ImageView ivSave,
      @NonNull AppCompatImageView ivShare, @NonNull GoogleTextView tvCode,
      @NonNull GoogleTextView tvDisallow, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvSave, @NonNull GoogleRTextView tvShare,
      @NonNull GoogleTextView tvTip) {
    this.rootView = rootView;
    this.clSave = clSave;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivQrCode = ivQrCode;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.tvCode = tvCode;
    this.tvDisallow = tvDisallow;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root element's layout_ attributes into layout
    // params, so the root has none until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attach is left
    // false so the call returns the inflated root rather than the parent; attachToParent then adds
    // the root by hand, and bind receives the layout's own root either way.
    View root = inflater.inflate(R.layout.mine_activity_group_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityGroupQrCodeBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    // Because id is set before each search, it names the child that was not found. For example, if
    // iv_icon is absent, cl_save and iv_close are found, id equals R.id.iv_icon, and tv_code
    // through tv_tip are never searched. If two children are missing, only the alphabetically
    // earlier one is reported.
    missingId: {
      id = R.id.cl_save;
      View clSave = ViewBindings.findChildViewById(rootView, id);
      if (clSave == null) {
        break missingId;
      }
      // The found view becomes the root of the included layout's binding before any later id is
      // checked.
      MineIncludeQrCodeSaveBinding binding_clSave = MineIncludeQrCodeSaveBinding.bind(clSave);

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_code;
      GoogleTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_disallow;
      GoogleTextView tvDisallow = ViewBindings.findChildViewById(rootView, id);
      if (tvDisallow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      GoogleTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      GoogleRTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      GoogleTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups have succeeded. The cast to
      // ConstraintLayout comes last, so a missing child is reported before a wrong root type could
      // raise ClassCastException.
      return new MineActivityGroupQrCodeBinding((ConstraintLayout) rootView, binding_clSave,
          ivClose, ivIcon, ivQrCode, ivSave, ivShare, tvCode, tvDisallow, tvName, tvSave, tvShare,
          tvTip);
    }
    // getResourceName returns the full package:type/entry form, so the message names the id,
    // ending in id/iv_icon for instance, rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
