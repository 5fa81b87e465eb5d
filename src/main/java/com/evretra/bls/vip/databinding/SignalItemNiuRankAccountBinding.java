/*
 * Binds the signal_item_niu_rank_account layout: a ConstraintLayout root holding text views,
 * SuperTextView buttons, a tags view, an avatar view and a LinearLayout content container. Both
 * inflate overloads end in bind, which looks up each child id in a fixed order. It constructs the
 * binding only when all of them are present; otherwise it throws with the resource name of the
 * first missing id. The resulting fields are final and never null.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.niu.view.NiuAccountAvatarView;
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;

/**
 * Fields are assigned once in the private constructor, so a binding stays tied to the root it was
 * built from; a different root needs its own bind call.
 */
public final class SignalItemNiuRankAccountBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView adButton;

  @NonNull
  public final GoogleTextView adInfoText;

  @NonNull
  public final GoogleTextView adNameText;

  @NonNull
  public final SuperTextView adTypeText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GoogleTextView downText;

  @NonNull
  public final GoogleTextView nameText;

  @NonNull
  public final GoogleTextView ratioText;

  @NonNull
  public final SuperTextView subscribeButton;

  @NonNull
  public final NiuAccountTagsView tagsView;

  @NonNull
  public final GoogleTextView twrText;

  @NonNull
  public final NiuAccountAvatarView userIcon;

  @NonNull
  public final GoogleTextView winText;

  /**
   * Only bind calls this, after checking that every child was found; the references are stored as
   * given.
   */
  private SignalItemNiuRankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView adButton, @NonNull GoogleTextView adInfoText,
      @NonNull GoogleTextView adNameText, @NonNull SuperTextView adTypeText,
      @NonNull LinearLayout contentLayout, @NonNull GoogleTextView downText,
      @NonNull GoogleTextView nameText, @NonNull GoogleTextView ratioText,
      @NonNull SuperTextView subscribeButton, @NonNull NiuAccountTagsView tagsView,
      @NonNull GoogleTextView twrText, @NonNull NiuAccountAvatarView userIcon,
      @NonNull GoogleTextView winText) {
    this.rootView = rootView;
    this.adButton = adButton;
    this.adInfoText = adInfoText;
    this.adNameText = adNameText;
    this.adTypeText = adTypeText;
    this.contentLayout = contentLayout;
    this.downText = downText;
    this.nameText = nameText;
    this.ratioText = ratioText;
    this.subscribeButton = subscribeButton;
    this.tagsView = tagsView;
    this.twrText = twrText;
    this.userIcon = userIcon;
    this.winText = winText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no parent-derived LayoutParams and the
   * caller must add it to a container.
   */
  @NonNull
  public static SignalItemNiuRankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalItemNiuRankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here; the parent is only used to build LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.signal_item_niu_rank_account, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException;
    // the root is attached before bind can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every id below; otherwise bind fails with
   * ClassCastException or NullPointerException respectively.
   */
  @NonNull
  public static SignalItemNiuRankAccountBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out, leaving its id in id; if both ad_button and win_text were
    // absent, only ad_button is reported.
    missingId: {
      id = R.id.ad_button;
      SuperTextView adButton = ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.ad_info_text;
      GoogleTextView adInfoText = ViewBindings.findChildViewById(rootView, id);
      if (adInfoText == null) {
        break missingId;
      }

      id = R.id.ad_name_text;
      GoogleTextView adNameText = ViewBindings.findChildViewById(rootView, id);
      if (adNameText == null) {
        break missingId;
      }

      id = R.id.ad_type_text;
      SuperTextView adTypeText = ViewBindings.findChildViewById(rootView, id);
      if (adTypeText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.down_text;
      GoogleTextView downText = ViewBindings.findChildViewById(rootView, id);
      if (downText == null) {
        break missingId;
      }

      id = R.id.name_text;
      GoogleTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.ratio_text;
      GoogleTextView ratioText = ViewBindings.findChildViewById(rootView, id);
      if (ratioText == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      SuperTextView subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.tags_view;
      NiuAccountTagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.twr_text;
      GoogleTextView twrText = ViewBindings.findChildViewById(rootView, id);
      if (twrText == null) {
        break missingId;
      }

      id = R.id.user_icon;
      NiuAccountAvatarView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.win_text;
      GoogleTextView winText = ViewBindings.findChildViewById(rootView, id);
      if (winText == null) {
        break missingId;
      }

      // Reached only when all lookups succeed, so no constructor argument is null.
      return new SignalItemNiuRankAccountBinding((ConstraintLayout) rootView, adButton, adInfoText,
          adNameText, adTypeText, contentLayout, downText, nameText, ratioText, subscribeButton,
          tagsView, twrText, userIcon, winText);
    }
    // getResourceName converts the failing numeric id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
