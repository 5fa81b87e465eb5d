/*
 * Binds the views of the chat_dialog_message_encrypt_tip layout to typed fields, so callers reach
 * two images and five text views without their own lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up each child id in a fixed order and builds the
 * object only when all seven are found. A missing child ends binding with a NullPointerException
 * naming the first absent id, so a layout edit that drops or renames an id shows up the first time
 * this binding is created. All fields are final and set once in the private constructor.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatDialogMessageEncryptTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEncrypt;

  @NonNull
  public final GoogleTextView tvEncryptCall;

  @NonNull
  public final GoogleTextView tvEncryptDesc;

  @NonNull
  public final GoogleTextView tvEncryptFile;

  @NonNull
  public final GoogleTextView tvEncryptSessionTip;

  @NonNull
  public final GoogleTextView tvEncryptTxt;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded, which is why
   * no field is ever null.
   */
  private ChatDialogMessageEncryptTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivEncrypt,
      @NonNull GoogleTextView tvEncryptCall, @NonNull GoogleTextView tvEncryptDesc,
      @NonNull GoogleTextView tvEncryptFile, @NonNull GoogleTextView tvEncryptSessionTip,
      @NonNull GoogleTextView tvEncryptTxt) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivEncrypt = ivEncrypt;
    this.tvEncryptCall = tvEncryptCall;
    this.tvEncryptDesc = tvEncryptDesc;
    this.tvEncryptFile = tvEncryptFile;
    this.tvEncryptSessionTip = tvEncryptSessionTip;
    this.tvEncryptTxt = tvEncryptTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogMessageEncryptTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogMessageEncryptTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot always false lets the inflater create layout params for
    // that parent without adding the view; the manual addView below then attaches it only on
    // request.
    View root = inflater.inflate(R.layout.chat_dialog_message_encrypt_tip, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogMessageEncryptTipBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches the views below rootView by id; the generic return type takes
      // on the declared variable type.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_encrypt;
      ImageView ivEncrypt = ViewBindings.findChildViewById(rootView, id);
      if (ivEncrypt == null) {
        break missingId;
      }

      id = R.id.tv_encrypt_call;
      GoogleTextView tvEncryptCall = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptCall == null) {
        break missingId;
      }

      id = R.id.tv_encrypt_desc;
      GoogleTextView tvEncryptDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptDesc == null) {
        break missingId;
      }

      id = R.id.tv_encrypt_file;
      GoogleTextView tvEncryptFile = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptFile == null) {
        break missingId;
      }

      id = R.id.tv_encrypt_session_tip;
      GoogleTextView tvEncryptSessionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptSessionTip == null) {
        break missingId;
      }

      id = R.id.tv_encrypt_txt;
      GoogleTextView tvEncryptTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout,
      // even after all seven lookups have passed.
      return new ChatDialogMessageEncryptTipBinding((ConstraintLayout) rootView, ivClose, ivEncrypt,
          tvEncryptCall, tvEncryptDesc, tvEncryptFile, tvEncryptSessionTip, tvEncryptTxt);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry, so the
    // message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
