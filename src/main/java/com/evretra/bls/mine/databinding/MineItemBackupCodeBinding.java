/*
 * Binds the mine_item_backup_code layout, whose FrameLayout root holds a single text view, to a
 * typed holder. The two inflate overloads inflate the layout without attaching it, optionally add
 * it to the parent, and pass the root to bind. bind looks up the one child by id and throws with
 * its resource name when it is missing.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineItemBackupCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoogleTextView tvBackupCode;

  private MineItemBackupCodeBinding(@NonNull FrameLayout rootView,
      @NonNull GoogleTextView tvBackupCode) {
    this.rootView = rootView;
    this.tvBackupCode = tvBackupCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemBackupCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemBackupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. When it is true, the root is added by
    // addView afterwards, so bind always gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.mine_item_backup_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemBackupCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Breaking out of this labelled block skips the constructor and lands on the throw, with id
    // still set to tv_backup_code.
    missingId: {
      id = R.id.tv_backup_code;
      GoogleTextView tvBackupCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupCode == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new MineItemBackupCodeBinding((FrameLayout) rootView, tvBackupCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
