/*
 * Binds the stl_avchat_wait_answer layout: a ConstraintLayout root with a dialing icon and a tip
 * text. inflate builds the view tree and bind checks that both children exist before returning the
 * binding.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.lib_avchat_ui.R;

public final class StlAvchatWaitAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout avchatAudioFloatLayout;

  @NonNull
  public final ImageView dialingIcon;

  @NonNull
  public final TextView tip;

  private StlAvchatWaitAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avchatAudioFloatLayout, @NonNull ImageView dialingIcon,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.avchatAudioFloatLayout = avchatAudioFloatLayout;
    this.dialingIcon = dialingIcon;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlAvchatWaitAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlAvchatWaitAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stl_avchat_wait_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlAvchatWaitAnswerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    missingId: {
      // The root view doubles as the avchatAudioFloatLayout field, so this cast needs no lookup.
      // It fails with a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout avchatAudioFloatLayout = (ConstraintLayout) rootView;

      // The icon is checked before the tip. If both are absent, the exception names dialing_icon.
      id = R.id.dialing_icon;
      ImageView dialingIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialingIcon == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // rootView and avchatAudioFloatLayout end up as the same object.
      return new StlAvchatWaitAnswerBinding((ConstraintLayout) rootView, avchatAudioFloatLayout,
          dialingIcon, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so callers see the same failure type for any required view
    // that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
