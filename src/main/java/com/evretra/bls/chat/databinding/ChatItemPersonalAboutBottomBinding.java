/*
 * Binds the chat_item_personal_about_bottom layout: a LinearLayout root plus twelve children in
 * four sets named category, market, platform and style, each set having a FlexboxLayout, a
 * LinearLayout and a GoogleTextView. inflate builds the view tree and hands it to bind. bind looks
 * up every child by id and returns a holder whose final fields never change afterwards. If any
 * child is absent, bind throws instead of returning a partial holder.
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

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class ChatItemPersonalAboutBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flCategory;

  @NonNull
  public final FlexboxLayout flMarket;

  @NonNull
  public final FlexboxLayout flPlatform;

  @NonNull
  public final FlexboxLayout flStyle;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llMarket;

  @NonNull
  public final LinearLayout llPlatform;

  @NonNull
  public final LinearLayout llStyle;

  @NonNull
  public final GoogleTextView tvCategory;

  @NonNull
  public final GoogleTextView tvMarket;

  @NonNull
  public final GoogleTextView tvPlatform;

  @NonNull
  public final GoogleTextView tvStyle;

  private ChatItemPersonalAboutBottomBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flCategory, @NonNull FlexboxLayout flMarket,
      @NonNull FlexboxLayout flPlatform, @NonNull FlexboxLayout flStyle,
      @NonNull LinearLayout llCategory, @NonNull LinearLayout llMarket,
      @NonNull LinearLayout llPlatform, @NonNull LinearLayout llStyle,
      @NonNull GoogleTextView tvCategory, @NonNull GoogleTextView tvMarket,
      @NonNull GoogleTextView tvPlatform, @NonNull GoogleTextView tvStyle) {
    this.rootView = rootView;
    this.flCategory = flCategory;
    this.flMarket = flMarket;
    this.flPlatform = flPlatform;
    this.flStyle = flStyle;
    this.llCategory = llCategory;
    this.llMarket = llMarket;
    this.llPlatform = llPlatform;
    this.llStyle = llStyle;
    this.tvCategory = tvCategory;
    this.tvMarket = tvMarket;
    this.tvPlatform = tvPlatform;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPersonalAboutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater has no container from which to build layout
    // params, so the root's layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPersonalAboutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not parent; with true,
    // bind would receive the parent and look for children in the wrong tree. The parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.chat_item_personal_about_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPersonalAboutBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order: the four fl_ ids, then the ll_ ids, then the tv_ ids. The
    // first null breaks out with id set to that lookup. Example: if both fl_style and ll_market
    // are missing, the break happens at fl_style, so only fl_style is reported. A view that exists
    // with the wrong type fails earlier, with ClassCastException at the assignment.
    missingId: {
      id = R.id.fl_category;
      FlexboxLayout flCategory = ViewBindings.findChildViewById(rootView, id);
      if (flCategory == null) {
        break missingId;
      }

      id = R.id.fl_market;
      FlexboxLayout flMarket = ViewBindings.findChildViewById(rootView, id);
      if (flMarket == null) {
        break missingId;
      }

      id = R.id.fl_platform;
      FlexboxLayout flPlatform = ViewBindings.findChildViewById(rootView, id);
      if (flPlatform == null) {
        break missingId;
      }

      id = R.id.fl_style;
      FlexboxLayout flStyle = ViewBindings.findChildViewById(rootView, id);
      if (flStyle == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_market;
      LinearLayout llMarket = ViewBindings.findChildViewById(rootView, id);
      if (llMarket == null) {
        break missingId;
      }

      id = R.id.ll_platform;
      LinearLayout llPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llPlatform == null) {
        break missingId;
      }

      id = R.id.ll_style;
      LinearLayout llStyle = ViewBindings.findChildViewById(rootView, id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.id.tv_category;
      GoogleTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_market;
      GoogleTextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      GoogleTextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_style;
      GoogleTextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChatItemPersonalAboutBottomBinding((LinearLayout) rootView, flCategory, flMarket,
          flPlatform, flStyle, llCategory, llMarket, llPlatform, llStyle, tvCategory, tvMarket,
          tvPlatform, tvStyle);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the exception
    // text identifies the layout child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
