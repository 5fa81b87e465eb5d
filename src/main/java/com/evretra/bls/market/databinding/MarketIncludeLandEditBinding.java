/*
 * Wraps the views of the market_include_land_edit layout in one object, so callers reach each
 * child through a typed field instead of repeated id lookups. Both inflate overloads end in bind,
 * which resolves twenty-four required children by id below the root. It hands them, with the root
 * cast to LinearLayout, to the private constructor. Nothing is resolved lazily: once a binding
 * exists every field is non-null and fixed, and a layout lacking any listed id makes bind throw
 * rather than return a partial binding.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketIncludeLandEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it was given to LinearLayout, so this is the
   * same object the caller passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven ImageView fields share name stems with the seven GoogleTextView fields and with
   * LinearLayout fields (ivDraw, tvDraw, vDraw and so on); each holds the view bind found under
   * the matching R.id.
   */
  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivDelRecord;

  @NonNull
  public final ImageView ivDraw;

  @NonNull
  public final ImageView ivRetract;

  @NonNull
  public final ImageView ivRevoke;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final GoogleTextView tvColor;

  @NonNull
  public final GoogleTextView tvDelRecord;

  @NonNull
  public final GoogleTextView tvDraw;

  @NonNull
  public final GoogleTextView tvRetract;

  @NonNull
  public final GoogleTextView tvRevoke;

  @NonNull
  public final GoogleTextView tvShare;

  @NonNull
  public final GoogleTextView tvText;

  @NonNull
  public final LinearLayout vColor;

  @NonNull
  public final LinearLayout vDelRecord;

  @NonNull
  public final LinearLayout vDraw;

  /**
   * The only child held as a plain View, so any widget type under R.id.v_edit_line satisfies the
   * lookup.
   */
  @NonNull
  public final View vEditLine;

  @NonNull
  public final LinearLayout vEditOption;

  @NonNull
  public final LinearLayout vEditOptionSub;

  @NonNull
  public final LinearLayout vRetract;

  @NonNull
  public final LinearLayout vRevoke;

  @NonNull
  public final LinearLayout vShare;

  @NonNull
  public final LinearLayout vText;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument was
   * found; the assignments below only store references and do no checking.
   */
  private MarketIncludeLandEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivColor,
      @NonNull ImageView ivDelRecord, @NonNull ImageView ivDraw, @NonNull ImageView ivRetract,
      @NonNull ImageView ivRevoke, @NonNull ImageView ivShare, @NonNull ImageView ivText,
      @NonNull GoogleTextView tvColor, @NonNull GoogleTextView tvDelRecord,
      @NonNull GoogleTextView tvDraw, @NonNull GoogleTextView tvRetract,
      @NonNull GoogleTextView tvRevoke, @NonNull GoogleTextView tvShare,
      @NonNull GoogleTextView tvText, @NonNull LinearLayout vColor,
      @NonNull LinearLayout vDelRecord, @NonNull LinearLayout vDraw, @NonNull View vEditLine,
      @NonNull LinearLayout vEditOption, @NonNull LinearLayout vEditOptionSub,
      @NonNull LinearLayout vRetract, @NonNull LinearLayout vRevoke, @NonNull LinearLayout vShare,
      @NonNull LinearLayout vText) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.ivDelRecord = ivDelRecord;
    this.ivDraw = ivDraw;
    this.ivRetract = ivRetract;
    this.ivRevoke = ivRevoke;
    this.ivShare = ivShare;
    this.ivText = ivText;
    this.tvColor = tvColor;
    this.tvDelRecord = tvDelRecord;
    this.tvDraw = tvDraw;
    this.tvRetract = tvRetract;
    this.tvRevoke = tvRevoke;
    this.tvShare = tvShare;
    this.tvText = tvText;
    this.vColor = vColor;
    this.vDelRecord = vDelRecord;
    this.vDraw = vDraw;
    this.vEditLine = vEditLine;
    this.vEditOption = vEditOption;
    this.vEditOptionSub = vEditOptionSub;
    this.vRetract = vRetract;
    this.vRevoke = vRevoke;
    this.vShare = vShare;
    this.vText = vText;
  }

  /**
   * Returns the root given to bind, typed as LinearLayout so callers need no cast when adding it
   * to a hierarchy or setting it as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MarketIncludeLandEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketIncludeLandEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build LayoutParams from
    // parent without adding the view; attaching is then done by hand just below, before bind
    // resolves the children.
    View root = inflater.inflate(R.layout.market_include_land_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketIncludeLandEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported after the block.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the throw below;
    // id always holds the id of the last lookup tried, which is the one that failed.
    missingId: {
      // Lookups run in field order, so if several ids are absent the exception names iv_color
      // first, then iv_del_record, and so on; only the first gap is reported.
      id = R.id.iv_color;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_del_record;
      ImageView ivDelRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivDelRecord == null) {
        break missingId;
      }

      id = R.id.iv_draw;
      ImageView ivDraw = ViewBindings.findChildViewById(rootView, id);
      if (ivDraw == null) {
        break missingId;
      }

      id = R.id.iv_retract;
      ImageView ivRetract = ViewBindings.findChildViewById(rootView, id);
      if (ivRetract == null) {
        break missingId;
      }

      id = R.id.iv_revoke;
      ImageView ivRevoke = ViewBindings.findChildViewById(rootView, id);
      if (ivRevoke == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.tv_color;
      GoogleTextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_del_record;
      GoogleTextView tvDelRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvDelRecord == null) {
        break missingId;
      }

      id = R.id.tv_draw;
      GoogleTextView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tv_retract;
      GoogleTextView tvRetract = ViewBindings.findChildViewById(rootView, id);
      if (tvRetract == null) {
        break missingId;
      }

      id = R.id.tv_revoke;
      GoogleTextView tvRevoke = ViewBindings.findChildViewById(rootView, id);
      if (tvRevoke == null) {
        break missingId;
      }

      id = R.id.tv_share;
      GoogleTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_text;
      GoogleTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.v_color;
      LinearLayout vColor = ViewBindings.findChildViewById(rootView, id);
      if (vColor == null) {
        break missingId;
      }

      id = R.id.v_del_record;
      LinearLayout vDelRecord = ViewBindings.findChildViewById(rootView, id);
      if (vDelRecord == null) {
        break missingId;
      }

      id = R.id.v_draw;
      LinearLayout vDraw = ViewBindings.findChildViewById(rootView, id);
      if (vDraw == null) {
        break missingId;
      }

      id = R.id.v_edit_line;
      View vEditLine = ViewBindings.findChildViewById(rootView, id);
      if (vEditLine == null) {
        break missingId;
      }

      id = R.id.v_edit_option;
      LinearLayout vEditOption = ViewBindings.findChildViewById(rootView, id);
      if (vEditOption == null) {
        break missingId;
      }

      id = R.id.v_edit_option_sub;
      LinearLayout vEditOptionSub = ViewBindings.findChildViewById(rootView, id);
      if (vEditOptionSub == null) {
        break missingId;
      }

      id = R.id.v_retract;
      LinearLayout vRetract = ViewBindings.findChildViewById(rootView, id);
      if (vRetract == null) {
        break missingId;
      }

      id = R.id.v_revoke;
      LinearLayout vRevoke = ViewBindings.findChildViewById(rootView, id);
      if (vRevoke == null) {
        break missingId;
      }

      id = R.id.v_share;
      LinearLayout vShare = ViewBindings.findChildViewById(rootView, id);
      if (vShare == null) {
        break missingId;
      }

      id = R.id.v_text;
      LinearLayout vText = ViewBindings.findChildViewById(rootView, id);
      if (vText == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout here, not looked up; a root of another type fails
      // with ClassCastException only after all twenty-four children have been found.
      return new MarketIncludeLandEditBinding((LinearLayout) rootView, ivColor, ivDelRecord, ivDraw,
          ivRetract, ivRevoke, ivShare, ivText, tvColor, tvDelRecord, tvDraw, tvRetract, tvRevoke,
          tvShare, tvText, vColor, vDelRecord, vDraw, vEditLine, vEditOption, vEditOptionSub,
          vRetract, vRevoke, vShare, vText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so a missing tv_draw appears in the message under its full resource
    // name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result; a caller binding a layout
    // that may lack these views sees this exception propagate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
