/*
 * Wraps the views of the chat_activity_group_authentication layout, whose root is a LinearLayout,
 * in one object with a public final field for each view found by id. The inflate overloads build
 * the view tree from the layout and hand its root to bind. bind looks up every required id in a
 * fixed order. It then either builds the binding through the private constructor or throws, naming
 * the first id it could not find. Because bind is the only caller of the constructor, every field
 * of a binding that exists is set to a non-null view, and the fields never change after
 * construction.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class ChatActivityGroupAuthenticationBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout to match the cast applied in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view bind found for the matching id, for example etUserName from
   * R.id.et_user_name, and keeps pointing at that same view object for the binding's lifetime.
   */
  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clFail;

  @NonNull
  public final ConstraintLayout clRegionCode;

  @NonNull
  public final ConstraintLayout clSuccess;

  /**
   * The five edit fields are typed to GoogleEditText, and bind's generic lookup casts to that
   * type. A view of another class under one of these ids therefore fails with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final GoogleEditText etCode;

  @NonNull
  public final GoogleEditText etEmail;

  @NonNull
  public final GoogleEditText etPhone;

  @NonNull
  public final GoogleEditText etUserName;

  @NonNull
  public final GoogleEditText etWebsite;

  @NonNull
  public final AppCompatImageView ivAgree;

  @NonNull
  public final GoogleTextView tvAgree;

  @NonNull
  public final GoogleTextView tvCode;

  @NonNull
  public final GoogleTextView tvCountDown;

  @NonNull
  public final GoogleTextView tvEmailStar;

  @NonNull
  public final GoogleTextView tvEmailTitle;

  @NonNull
  public final GoogleTextView tvFail;

  @NonNull
  public final GoogleTextView tvFailReason;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvNameStar;

  @NonNull
  public final GoogleTextView tvNameTitle;

  @NonNull
  public final GoogleTextView tvPhoneTitle;

  @NonNull
  public final GoogleTextView tvRegionCode;

  /**
   * tvSubmit is the only SuperTextView field; all the other text fields are GoogleTextView, so
   * each id must carry the exact widget class declared here.
   */
  @NonNull
  public final SuperTextView tvSubmit;

  @NonNull
  public final GoogleTextView tvSuccess;

  @NonNull
  public final GoogleTextView tvUserName;

  @NonNull
  public final GoogleTextView tvWebsiteStar;

  @NonNull
  public final GoogleTextView tvWebsiteTitle;

  /**
   * The seven line fields are plain View, so bind accepts any view class under those ids, and only
   * the absence of a view can make their lookups fail.
   */
  @NonNull
  public final View vLineCode;

  @NonNull
  public final View vLineEmail;

  @NonNull
  public final View vLineName;

  @NonNull
  public final View vLinePhone;

  @NonNull
  public final View vLineRegionCode;

  @NonNull
  public final View vLineUserName;

  @NonNull
  public final View vLineWebsite;

  private ChatActivityGroupAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clFail, @NonNull ConstraintLayout clRegionCode,
      @NonNull ConstraintLayout clSuccess, @NonNull GoogleEditText etCode,
      @NonNull GoogleEditText etEmail, @NonNull GoogleEditText etPhone,
      @NonNull GoogleEditText etUserName, @NonNull GoogleEditText etWebsite,
      @NonNull AppCompatImageView ivAgree, @NonNull GoogleTextView tvAgree,
      @NonNull GoogleTextView tvCode, @NonNull GoogleTextView tvCountDown,
      @NonNull GoogleTextView tvEmailStar, @NonNull GoogleTextView tvEmailTitle,
      @NonNull GoogleTextView tvFail, @NonNull GoogleTextView tvFailReason,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvNameStar,
      @NonNull GoogleTextView tvNameTitle, @NonNull GoogleTextView tvPhoneTitle,
      @NonNull GoogleTextView tvRegionCode, @NonNull SuperTextView tvSubmit,
      @NonNull GoogleTextView tvSuccess, @NonNull GoogleTextView tvUserName,
      @NonNull GoogleTextView tvWebsiteStar, @NonNull GoogleTextView tvWebsiteTitle,
      @NonNull View vLineCode, @NonNull View vLineEmail, @NonNull View vLineName,
      @NonNull View vLinePhone, @NonNull View vLineRegionCode, @NonNull View vLineUserName,
      @NonNull View vLineWebsite) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clContent = clContent;
    this.clFail = clFail;
    this.clRegionCode = clRegionCode;
    this.clSuccess = clSuccess;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.etUserName = etUserName;
    this.etWebsite = etWebsite;
    this.ivAgree = ivAgree;
    this.tvAgree = tvAgree;
    this.tvCode = tvCode;
    this.tvCountDown = tvCountDown;
    this.tvEmailStar = tvEmailStar;
    this.tvEmailTitle = tvEmailTitle;
    this.tvFail = tvFail;
    this.tvFailReason = tvFailReason;
    this.tvName = tvName;
    this.tvNameStar = tvNameStar;
    this.tvNameTitle = tvNameTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvRegionCode = tvRegionCode;
    this.tvSubmit = tvSubmit;
    this.tvSuccess = tvSuccess;
    this.tvUserName = tvUserName;
    this.tvWebsiteStar = tvWebsiteStar;
    this.tvWebsiteTitle = tvWebsiteTitle;
    this.vLineCode = vLineCode;
    this.vLineEmail = vLineEmail;
    this.vLineName = vLineName;
    this.vLinePhone = vLinePhone;
    this.vLineRegionCode = vLineRegionCode;
    this.vLineUserName = vLineUserName;
    this.vLineWebsite = vLineWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityGroupAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false so that layout params are generated for
   * parent's type without adding the view. It then adds the view itself when attachToParent is
   * true, so a true flag needs a non-null parent. bind runs after that add, so a missing id is
   * reported only once the root is already inside parent.
   */
  @NonNull
  public static ChatActivityGroupAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_activity_group_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityGroupAuthenticationBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    // Each lookup stores its id before searching, and the searches run in field order. For
    // example, if both et_code and et_email are absent, the block is left at et_code and the error
    // names only that one.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById is generic and takes its result type from the variable. A view with this
      // id that is not a FrameLayout raises ClassCastException here rather than leaving the block.
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_fail;
      ConstraintLayout clFail = ViewBindings.findChildViewById(rootView, id);
      if (clFail == null) {
        break missingId;
      }

      id = R.id.cl_region_code;
      ConstraintLayout clRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (clRegionCode == null) {
        break missingId;
      }

      id = R.id.cl_success;
      ConstraintLayout clSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clSuccess == null) {
        break missingId;
      }

      // Every id in this block is required, and none of the lookups is optional. A layout variant
      // that drops any one of these views cannot be bound at all.
      id = R.id.et_code;
      GoogleEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      GoogleEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      GoogleEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      GoogleEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_website;
      GoogleEditText etWebsite = ViewBindings.findChildViewById(rootView, id);
      if (etWebsite == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      AppCompatImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      GoogleTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_code;
      GoogleTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      GoogleTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_email_star;
      GoogleTextView tvEmailStar = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailStar == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      GoogleTextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      GoogleTextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      GoogleTextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_star;
      GoogleTextView tvNameStar = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStar == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      GoogleTextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      GoogleTextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_region_code;
      GoogleTextView tvRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionCode == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      // Looked up as SuperTextView, so a GoogleTextView placed under tv_submit would fail with a
      // cast error, not with the missing-id message.
      SuperTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_success;
      GoogleTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      GoogleTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_website_star;
      GoogleTextView tvWebsiteStar = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteStar == null) {
        break missingId;
      }

      id = R.id.tv_website_title;
      GoogleTextView tvWebsiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteTitle == null) {
        break missingId;
      }

      id = R.id.v_line_code;
      // From here on the lookups are typed as plain View, so class can never stop them; only a
      // missing id can.
      View vLineCode = ViewBindings.findChildViewById(rootView, id);
      if (vLineCode == null) {
        break missingId;
      }

      id = R.id.v_line_email;
      View vLineEmail = ViewBindings.findChildViewById(rootView, id);
      if (vLineEmail == null) {
        break missingId;
      }

      id = R.id.v_line_name;
      View vLineName = ViewBindings.findChildViewById(rootView, id);
      if (vLineName == null) {
        break missingId;
      }

      id = R.id.v_line_phone;
      View vLinePhone = ViewBindings.findChildViewById(rootView, id);
      if (vLinePhone == null) {
        break missingId;
      }

      id = R.id.v_line_region_code;
      View vLineRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (vLineRegionCode == null) {
        break missingId;
      }

      id = R.id.v_line_user_name;
      View vLineUserName = ViewBindings.findChildViewById(rootView, id);
      if (vLineUserName == null) {
        break missingId;
      }

      id = R.id.v_line_website;
      View vLineWebsite = ViewBindings.findChildViewById(rootView, id);
      if (vLineWebsite == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded. The LinearLayout cast of rootView runs last,
      // so a root of the wrong class fails with ClassCastException only after every child id was
      // found.
      return new ChatActivityGroupAuthenticationBinding((LinearLayout) rootView, actionBar,
          clContent, clFail, clRegionCode, clSuccess, etCode, etEmail, etPhone, etUserName,
          etWebsite, ivAgree, tvAgree, tvCode, tvCountDown, tvEmailStar, tvEmailTitle, tvFail,
          tvFailReason, tvName, tvNameStar, tvNameTitle, tvPhoneTitle, tvRegionCode, tvSubmit,
          tvSuccess, tvUserName, tvWebsiteStar, tvWebsiteTitle, vLineCode, vLineEmail, vLineName,
          vLinePhone, vLineRegionCode, vLineUserName, vLineWebsite);
    }
    // Reached only through a break. getResourceName turns the numeric id held in id into a name of
    // the form package:type/entry, for example one ending in id/et_code, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists at this point because the constructor never ran. On the inflate
    // path, however, the root has already been added to parent if attachToParent was true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
