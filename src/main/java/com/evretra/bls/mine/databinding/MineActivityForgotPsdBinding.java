/*
 * Holds typed references to the four id-bearing views of the forgot-password email layout, whose
 * root is a LinearLayout. inflate creates the layout and passes its root to bind. bind looks up
 * et_email, fl_actionbar, iv_delete and tv_send in that order and, at the first one that is
 * absent, throws an exception naming that id.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineActivityForgotPsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleEditText etEmail;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final GoogleTextView tvSend;

  private MineActivityForgotPsdBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleEditText etEmail, @NonNull FrameLayout flActionbar,
      @NonNull AppCompatImageView ivDelete, @NonNull GoogleTextView tvSend) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.flActionbar = flActionbar;
    this.ivDelete = ivDelete;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityForgotPsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityForgotPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is done separately so that bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.mine_activity_forgot_psd, parent, false);
    // Passing true with a null parent fails on this call, so callers must supply a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityForgotPsdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup skips the return and lands on the throw, with id still set to the view that
    // was missing.
    missingId: {
      id = R.id.et_email;
      GoogleEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_send;
      GoogleTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type throws ClassCastException at this
      // cast.
      return new MineActivityForgotPsdBinding((LinearLayout) rootView, etEmail, flActionbar,
          ivDelete, tvSend);
    }
    // Converts the saved id into its resource name, so a missing iv_delete, for example, is
    // reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
