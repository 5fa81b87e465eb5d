/*
 * Inflates the personal-info preference screen, a LinearLayout holding an action bar and three
 * TwoTextWithActionView rows for market, technique and variety. The inflate methods create the
 * tree and hand it to bind, and bind can also wrap a tree inflated elsewhere. bind checks the four
 * ids in order beneath the root. It returns the binding only if all four were found, and throws a
 * NullPointerException naming the first missing id otherwise. Unlike the screens above, this one
 * has no included sub-layout.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.TwoTextWithActionView;

public final class ChatActivityPersonalInfoPreferenceBinding implements ViewBinding {
  /**
   * Root is a LinearLayout here, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final TwoTextWithActionView vMarket;

  @NonNull
  public final TwoTextWithActionView vTechnique;

  @NonNull
  public final TwoTextWithActionView vVariety;

  /**
   * Reachable only from bind, which supplies views that were all found.
   */
  private ChatActivityPersonalInfoPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull TwoTextWithActionView vMarket,
      @NonNull TwoTextWithActionView vTechnique, @NonNull TwoTextWithActionView vVariety) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.vMarket = vMarket;
    this.vTechnique = vTechnique;
    this.vVariety = vVariety;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityPersonalInfoPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityPersonalInfoPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; any parent given only informs the root's layout params at this
    // point.
    View root = inflater.inflate(R.layout.chat_activity_personal_info_preference, parent, false);
    // The parent is added to only when the caller asks for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityPersonalInfoPreferenceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    // Each check jumps out of this labeled block on a missing view, skipping construction and
    // leaving id at that view's id.
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.vMarket;
      TwoTextWithActionView vMarket = ViewBindings.findChildViewById(rootView, id);
      if (vMarket == null) {
        break missingId;
      }

      id = R.id.vTechnique;
      TwoTextWithActionView vTechnique = ViewBindings.findChildViewById(rootView, id);
      if (vTechnique == null) {
        break missingId;
      }

      id = R.id.vVariety;
      TwoTextWithActionView vVariety = ViewBindings.findChildViewById(rootView, id);
      if (vVariety == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is anything other than a
      // LinearLayout.
      return new ChatActivityPersonalInfoPreferenceBinding((LinearLayout) rootView, actionBar,
          vMarket, vTechnique, vVariety);
    }
    // Converts the failing integer id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
