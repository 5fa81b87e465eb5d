/*
 * Binds a dialog message layout whose root is a FrameLayout containing a LinearLayout and seven
 * text views. inflate creates the root and delegates to bind, which searches for the eight
 * children in field order and stops at the first absent one. The resulting binding holds non-null
 * final references, letting callers reach each view without repeated lookups.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibVipPloyDialogMsgBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, which bind enforces by casting the given root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as LinearLayout; the element with id cl_msg_root must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clMsgRoot;

  @NonNull
  public final GoogleTextView tvCTitle;

  @NonNull
  public final GoogleTextView tvClose;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvD;

  @NonNull
  public final GoogleTextView tvNotice;

  @NonNull
  public final GoogleTextView tvSymbol;

  @NonNull
  public final GoogleTextView tvTime;

  /**
   * Takes nine arguments in the same order bind passes them; bind is the only caller.
   */
  private UilibVipPloyDialogMsgBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clMsgRoot, @NonNull GoogleTextView tvCTitle,
      @NonNull GoogleTextView tvClose, @NonNull GoogleTextView tvContent,
      @NonNull GoogleTextView tvD, @NonNull GoogleTextView tvNotice,
      @NonNull GoogleTextView tvSymbol, @NonNull GoogleTextView tvTime) {
    this.rootView = rootView;
    this.clMsgRoot = clMsgRoot;
    this.tvCTitle = tvCTitle;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvD = tvD;
    this.tvNotice = tvNotice;
    this.tvSymbol = tvSymbol;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibVipPloyDialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibVipPloyDialogMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done with addView only when asked. A null
    // parent with attachToParent true reaches addView and throws.
    View root = inflater.inflate(R.layout.uilib_vip_ploy_dialog_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibVipPloyDialogMsgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Eight lookups run in sequence. With tv_close and tv_time both absent, the first two succeed,
    // the third breaks with id set to tv_close, and tv_time is never searched.
    missingId: {
      id = R.id.cl_msg_root;
      LinearLayout clMsgRoot = ViewBindings.findChildViewById(rootView, id);
      if (clMsgRoot == null) {
        break missingId;
      }

      id = R.id.tv_c_title;
      GoogleTextView tvCTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCTitle == null) {
        break missingId;
      }

      id = R.id.tv_close;
      GoogleTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_d;
      GoogleTextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      GoogleTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      GoogleTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new UilibVipPloyDialogMsgBinding((FrameLayout) rootView, clMsgRoot, tvCTitle, tvClose,
          tvContent, tvD, tvNotice, tvSymbol, tvTime);
    }
    // Reached only through a break, so id is the id of the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
