/*
 * Binds the social tab of the personal page, a LinearLayout root with a MagicIndicator and a
 * ViewPager2. Both inflate overloads end in bind, which requires both children and throws naming
 * the first missing id. The indicator is checked before the pager.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.chat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 个人主页社交
 */
public final class ChatFragmentPersonalSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 vp;

  private ChatFragmentPersonalSocialBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentPersonalSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentPersonalSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done by hand below, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.chat_fragment_personal_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentPersonalSocialBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only after indicator was found; if vp is missing, id now holds R.id.vp and the
      // message names vp.
      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes last, after both children are found.
      return new ChatFragmentPersonalSocialBinding((LinearLayout) rootView, indicator, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
