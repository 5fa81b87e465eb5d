/*
 * Binds the stl_avchat_btn_hangup layout, a LinearLayout holding an icon and a label, into final
 * typed fields. StlAvchatActivityTeamReceiveBinding also calls bind to wrap its hangup button.
 * bind checks hangup_icon then hangup_text and throws a NullPointerException naming the first
 * missing id.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.lib_avchat_ui.R;

public final class StlAvchatBtnHangupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hangupIcon;

  @NonNull
  public final TextView hangupText;

  private StlAvchatBtnHangupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hangupIcon, @NonNull TextView hangupText) {
    this.rootView = rootView;
    this.hangupIcon = hangupIcon;
    this.hangupText = hangupText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlAvchatBtnHangupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlAvchatBtnHangupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stl_avchat_btn_hangup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; when called from the team receive binding it is the view
   * found under avchat_audio_receive_hangup, so that view must be this layout's root.
   */
  @NonNull
  public static StlAvchatBtnHangupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.hangup_icon;
      ImageView hangupIcon = ViewBindings.findChildViewById(rootView, id);
      if (hangupIcon == null) {
        break missingId;
      }

      id = R.id.hangup_text;
      TextView hangupText = ViewBindings.findChildViewById(rootView, id);
      if (hangupText == null) {
        break missingId;
      }

      // Reached only after both children were found; the cast is where a root of another type
      // would fail.
      return new StlAvchatBtnHangupBinding((LinearLayout) rootView, hangupIcon, hangupText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
