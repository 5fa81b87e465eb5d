/*
 * Inflates or wraps the mine_dialog_qr_code_operate layout and exposes its root plus reset and
 * save text views. inflate creates the view tree and hands it to bind, which resolves tv_reset and
 * then tv_save and builds the binding only when both exist.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MineDialogQrCodeOperateBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvReset;

  @NonNull
  public final GoogleTextView tvSave;

  private MineDialogQrCodeOperateBinding(@NonNull RConstraintLayout rootView,
      @NonNull GoogleTextView tvReset, @NonNull GoogleTextView tvSave) {
    this.rootView = rootView;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogQrCodeOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root takes no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogQrCodeOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_dialog_qr_code_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogQrCodeOperateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block to the throw below and skips construction; if
    // tv_reset is absent, tv_save is never looked up.
    missingId: {
      id = R.id.tv_reset;
      GoogleTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_save;
      GoogleTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new MineDialogQrCodeOperateBinding((RConstraintLayout) rootView, tvReset, tvSave);
    }
    // id still holds the ID of the failed lookup, so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
