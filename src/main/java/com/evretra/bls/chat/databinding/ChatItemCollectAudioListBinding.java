/*
 * Binds the chat_item_collect_audio_list layout, a ConstraintLayout root with image, text and
 * layout children, to typed public fields. Instances come from the two inflate overloads, which
 * both delegate to bind, or from bind called on an existing view. bind resolves the seven children
 * one after another and stops at the first absent one, throwing with its resource name. Only when
 * all seven are present does it cast the root and call the private constructor.
 */
package com.evretra.bls.chat.databinding;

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

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class ChatItemCollectAudioListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAudio;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * rclAudio is typed as RConstraintLayout from com.ruffian.library.widget, so the view with id
   * rclAudio in the layout must be of that class or a subclass.
   */
  @NonNull
  public final RConstraintLayout rclAudio;

  @NonNull
  public final GoogleTextView tvAudio;

  @NonNull
  public final GoogleTextView tvSourceName;

  @NonNull
  public final GoogleTextView tvTime;

  /**
   * The constructor is private, so an instance exists only after bind has found each of the seven
   * children.
   */
  private ChatItemCollectAudioListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAudio, @NonNull AppCompatImageView ivSelect,
      @NonNull LinearLayout llSelect, @NonNull RConstraintLayout rclAudio,
      @NonNull GoogleTextView tvAudio, @NonNull GoogleTextView tvSourceName,
      @NonNull GoogleTextView tvTime) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivSelect = ivSelect;
    this.llSelect = llSelect;
    this.rclAudio = rclAudio;
    this.tvAudio = tvAudio;
    this.tvSourceName = tvSourceName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemCollectAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and does not attach, leaving the caller to place
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemCollectAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given. The
    // parent then only provides layout params, and the addView below attaches the root when
    // requested.
    View root = inflater.inflate(R.layout.chat_item_collect_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemCollectAudioListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The checks run in field order, so if several ids are absent, ivAudio is reported first,
      // then ivSelect, and so on.
      id = R.id.ivAudio;
      AppCompatImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llSelect;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rclAudio;
      RConstraintLayout rclAudio = ViewBindings.findChildViewById(rootView, id);
      if (rclAudio == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      GoogleTextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvSourceName;
      GoogleTextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type surfaces as
      // ClassCastException only when every child was found.
      return new ChatItemCollectAudioListBinding((ConstraintLayout) rootView, ivAudio, ivSelect,
          llSelect, rclAudio, tvAudio, tvSourceName, tvTime);
    }
    // This is reached by break alone. For example, with ivAudio, ivSelect and llSelect present but
    // rclAudio absent, id equals R.id.rclAudio, and that full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
