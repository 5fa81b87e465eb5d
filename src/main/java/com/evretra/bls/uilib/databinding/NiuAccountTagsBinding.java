/*
 * Binds the account tags layout, a merge layout of ten views: two STLRoundImageView icons, two
 * GoogleTextView texts, three SuperTextView tags, an AppCompatImageView and two plain Views.
 * inflate adds these children straight into the caller's parent and then binds that parent, so the
 * parent becomes the root. bind checks every id in turn and only builds the holder once all ten
 * are found.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class NiuAccountTagsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final STLRoundImageView brokerIcon;

  @NonNull
  public final GoogleTextView brokerText;

  /**
   * Typed only as View, so any widget at broker_text_line passes the lookup and callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View brokerTextLine;

  @NonNull
  public final SuperTextView errorTag;

  @NonNull
  public final STLRoundImageView flagIcon;

  @NonNull
  public final View flagIconLine;

  @NonNull
  public final GoogleTextView numText;

  @NonNull
  public final SuperTextView syncIngTag;

  @NonNull
  public final SuperTextView tvVipTag;

  @NonNull
  public final AppCompatImageView typeIcon;

  /**
   * Private, so instances come only from bind, which guarantees that all ten references are
   * non-null.
   */
  private NiuAccountTagsBinding(@NonNull View rootView, @NonNull STLRoundImageView brokerIcon,
      @NonNull GoogleTextView brokerText, @NonNull View brokerTextLine,
      @NonNull SuperTextView errorTag, @NonNull STLRoundImageView flagIcon,
      @NonNull View flagIconLine, @NonNull GoogleTextView numText,
      @NonNull SuperTextView syncIngTag, @NonNull SuperTextView tvVipTag,
      @NonNull AppCompatImageView typeIcon) {
    this.rootView = rootView;
    this.brokerIcon = brokerIcon;
    this.brokerText = brokerText;
    this.brokerTextLine = brokerTextLine;
    this.errorTag = errorTag;
    this.flagIcon = flagIcon;
    this.flagIconLine = flagIconLine;
    this.numText = numText;
    this.syncIngTag = syncIngTag;
    this.tvVipTag = tvVipTag;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NiuAccountTagsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because a merge layout cannot be inflated without a
    // container for its children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the children at once. The following bind therefore
    // starts from the parent that now holds them.
    inflater.inflate(R.layout.niu_account_tags, parent);
    return bind(parent);
  }

  @NonNull
  public static NiuAccountTagsBinding bind(@NonNull View rootView) {
    int id;
    // Because rootView is the caller's parent, each search covers every descendant the parent
    // holds, not only the views this layout added. Each result is cast to its declared type on
    // assignment, so an id on a view of another class throws ClassCastException.
    missingId: {
      id = R.id.broker_icon;
      STLRoundImageView brokerIcon = ViewBindings.findChildViewById(rootView, id);
      if (brokerIcon == null) {
        break missingId;
      }

      id = R.id.broker_text;
      GoogleTextView brokerText = ViewBindings.findChildViewById(rootView, id);
      if (brokerText == null) {
        break missingId;
      }

      id = R.id.broker_text_line;
      View brokerTextLine = ViewBindings.findChildViewById(rootView, id);
      if (brokerTextLine == null) {
        break missingId;
      }

      id = R.id.error_tag;
      SuperTextView errorTag = ViewBindings.findChildViewById(rootView, id);
      if (errorTag == null) {
        break missingId;
      }

      id = R.id.flag_icon;
      STLRoundImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.flag_icon_line;
      View flagIconLine = ViewBindings.findChildViewById(rootView, id);
      if (flagIconLine == null) {
        break missingId;
      }

      id = R.id.num_text;
      GoogleTextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.sync_ing_tag;
      SuperTextView syncIngTag = ViewBindings.findChildViewById(rootView, id);
      if (syncIngTag == null) {
        break missingId;
      }

      id = R.id.tv_vip_tag;
      SuperTextView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      id = R.id.type_icon;
      AppCompatImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the alphabetical order of the ids.
      // The three SuperTextViews, two STLRoundImageViews and two Views share types, so swapping
      // any of them here compiles but binds the wrong view to a field.
      return new NiuAccountTagsBinding(rootView, brokerIcon, brokerText, brokerTextLine, errorTag,
          flagIcon, flagIconLine, numText, syncIngTag, tvVipTag, typeIcon);
    }
    // id still holds whichever lookup failed last, so the resource name identifies exactly the
    // view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
