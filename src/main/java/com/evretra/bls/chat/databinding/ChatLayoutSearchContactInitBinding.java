/*
 * Binds the views of chat_layout_search_contact_init, whose root is a NestedScrollView, to typed
 * fields: ConstraintLayouts, ImageViews, a MirrorImageView, a LinearLayout, a RecyclerView and
 * GoogleTextViews. Instances come either from inflate, which builds the tree and passes its root
 * to bind, or from bind on an existing tree. bind looks up every child by ID in a fixed order and
 * returns a binding only when all of them are present. Otherwise it reports the first missing ID.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatLayoutSearchContactInitBinding implements ViewBinding {
  /**
   * The root is kept private. getRoot exposes it typed as NestedScrollView, which matches the cast
   * in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clCreateGroup;

  @NonNull
  public final ConstraintLayout clFaceToFace;

  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final ImageView ivCreateGroup;

  @NonNull
  public final ImageView ivFaceToFace;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final MirrorImageView ivNext;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llQrCode;

  /**
   * This class sets no adapter or layout manager on rvRecommend; callers configure it after
   * binding.
   */
  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final GoogleTextView tvCreateGroupSub;

  @NonNull
  public final GoogleTextView tvCreateGroupTitle;

  @NonNull
  public final GoogleTextView tvFaceToFaceSub;

  @NonNull
  public final GoogleTextView tvFaceToFaceTitle;

  @NonNull
  public final GoogleTextView tvInviteSub;

  @NonNull
  public final GoogleTextView tvInviteTitle;

  /**
   * The constructor is private, so every instance passes through bind and therefore has every
   * field non-null.
   */
  private ChatLayoutSearchContactInitBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clCreateGroup, @NonNull ConstraintLayout clFaceToFace,
      @NonNull ConstraintLayout clInvite, @NonNull ImageView ivCreateGroup,
      @NonNull ImageView ivFaceToFace, @NonNull ImageView ivInvite,
      @NonNull MirrorImageView ivNext, @NonNull ImageView ivQrCode, @NonNull ImageView ivScan,
      @NonNull LinearLayout llQrCode, @NonNull RecyclerView rvRecommend,
      @NonNull GoogleTextView tvCreateGroupSub, @NonNull GoogleTextView tvCreateGroupTitle,
      @NonNull GoogleTextView tvFaceToFaceSub, @NonNull GoogleTextView tvFaceToFaceTitle,
      @NonNull GoogleTextView tvInviteSub, @NonNull GoogleTextView tvInviteTitle) {
    this.rootView = rootView;
    this.clCreateGroup = clCreateGroup;
    this.clFaceToFace = clFaceToFace;
    this.clInvite = clInvite;
    this.ivCreateGroup = ivCreateGroup;
    this.ivFaceToFace = ivFaceToFace;
    this.ivInvite = ivInvite;
    this.ivNext = ivNext;
    this.ivQrCode = ivQrCode;
    this.ivScan = ivScan;
    this.llQrCode = llQrCode;
    this.rvRecommend = rvRecommend;
    this.tvCreateGroupSub = tvCreateGroupSub;
    this.tvCreateGroupTitle = tvCreateGroupTitle;
    this.tvFaceToFaceSub = tvFaceToFaceSub;
    this.tvFaceToFaceTitle = tvFaceToFaceTitle;
    this.tvInviteSub = tvInviteSub;
    this.tvInviteTitle = tvInviteTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutSearchContactInitBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutSearchContactInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater use parent to create layout
    // params. The later addView places the root, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.chat_layout_search_contact_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutSearchContactInitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each one writes its ID to id first. A missing view
    // breaks out with id still set and later views are not searched. For example, if
    // cl_create_group is present but cl_face_to_face is absent, the message names cl_face_to_face.
    missingId: {
      id = R.id.cl_create_group;
      ConstraintLayout clCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (clCreateGroup == null) {
        break missingId;
      }

      id = R.id.cl_face_to_face;
      ConstraintLayout clFaceToFace = ViewBindings.findChildViewById(rootView, id);
      if (clFaceToFace == null) {
        break missingId;
      }

      id = R.id.cl_invite;
      ConstraintLayout clInvite = ViewBindings.findChildViewById(rootView, id);
      if (clInvite == null) {
        break missingId;
      }

      id = R.id.iv_create_group;
      ImageView ivCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateGroup == null) {
        break missingId;
      }

      id = R.id.iv_face_to_face;
      ImageView ivFaceToFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceToFace == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to MirrorImageView on assignment. A
      // plain ImageView under this ID throws ClassCastException instead of reaching the missing-ID
      // path.
      id = R.id.iv_next;
      MirrorImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      LinearLayout llQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llQrCode == null) {
        break missingId;
      }

      // rv_recommend is checked like the layout and image views. Its absence reports this ID, even
      // if text views later in the order are also missing.
      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_create_group_sub;
      GoogleTextView tvCreateGroupSub = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroupSub == null) {
        break missingId;
      }

      id = R.id.tv_create_group_title;
      GoogleTextView tvCreateGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_face_to_face_sub;
      GoogleTextView tvFaceToFaceSub = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceToFaceSub == null) {
        break missingId;
      }

      id = R.id.tv_face_to_face_title;
      GoogleTextView tvFaceToFaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceToFaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_invite_sub;
      GoogleTextView tvInviteSub = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteSub == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means every child has been found, and control moves on
      // to the constructor.
      id = R.id.tv_invite_title;
      GoogleTextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      // The root cast requires a NestedScrollView. Every child reference is already non-null at
      // this point.
      return new ChatLayoutSearchContactInitBinding((NestedScrollView) rootView, clCreateGroup,
          clFaceToFace, clInvite, ivCreateGroup, ivFaceToFace, ivInvite, ivNext, ivQrCode, ivScan,
          llQrCode, rvRecommend, tvCreateGroupSub, tvCreateGroupTitle, tvFaceToFaceSub,
          tvFaceToFaceTitle, tvInviteSub, tvInviteTitle);
    }
    // This line is reached only through break, so id is the first missing view's ID.
    // getResourceName renders it as package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
