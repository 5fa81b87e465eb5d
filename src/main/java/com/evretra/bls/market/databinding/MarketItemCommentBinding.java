/*
 * Binds the market_item_comment layout, rooted at a ConstraintLayout, to typed fields for its 22
 * child views: image slots, like and reply areas, and the name, time, location, label and content
 * views. Each inflate overload inflates the layout detached and hands the root to bind. bind looks
 * up each child by id in a fixed order and builds the binding only when all 22 are found. Callers
 * then reach the views through the public final fields, while getRoot returns the container for
 * placing in a parent.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.comment.view.ContentAndImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketItemCommentBinding implements ViewBinding {
    /**
     * Private and returned only through getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clImages;

    @NonNull
    public final ConstraintLayout clLike;

    @NonNull
    public final ConstraintLayout clReply;

    @NonNull
    public final ConstraintLayout clReplyInfo;

    @NonNull
    public final STLRoundImageView ivIcon;

    /**
     * ivImage1 to ivImage3 are three separate fields rather than a list, so code filling them has
     * to address each one by name.
     */
    @NonNull
    public final STLRoundImageView ivImage1;

    @NonNull
    public final STLRoundImageView ivImage2;

    @NonNull
    public final STLRoundImageView ivImage3;

    @NonNull
    public final AppCompatImageView ivLike;

    @NonNull
    public final AppCompatImageView ivLine;

    @NonNull
    public final AppCompatImageView ivReply;

    @NonNull
    public final STLRoundImageView ivReplyIcon;

    /**
     * svLabel, tvLocation and tvMoreImageCount are SuperTextView, while the other text fields are
     * GoogleTextView; the two types are not interchangeable when assigning or casting.
     */
    @NonNull
    public final SuperTextView svLabel;

    /**
     * Despite the tv prefix this field, like tvReplyContent, is a ContentAndImageView, not a text
     * widget.
     */
    @NonNull
    public final ContentAndImageView tvContent;

    @NonNull
    public final GoogleTextView tvLikeCount;

    @NonNull
    public final SuperTextView tvLocation;

    @NonNull
    public final SuperTextView tvMoreImageCount;

    @NonNull
    public final GoogleTextView tvMoreReply;

    @NonNull
    public final GoogleTextView tvName;

    @NonNull
    public final ContentAndImageView tvReplyContent;

    @NonNull
    public final GoogleTextView tvReplyName;

    @NonNull
    public final GoogleTextView tvTime;

    private MarketItemCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clImages, @NonNull ConstraintLayout clLike,
            @NonNull ConstraintLayout clReply, @NonNull ConstraintLayout clReplyInfo,
            @NonNull STLRoundImageView ivIcon, @NonNull STLRoundImageView ivImage1,
            @NonNull STLRoundImageView ivImage2, @NonNull STLRoundImageView ivImage3,
            @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivLine,
            @NonNull AppCompatImageView ivReply, @NonNull STLRoundImageView ivReplyIcon,
            @NonNull SuperTextView svLabel, @NonNull ContentAndImageView tvContent,
            @NonNull GoogleTextView tvLikeCount, @NonNull SuperTextView tvLocation,
            @NonNull SuperTextView tvMoreImageCount, @NonNull GoogleTextView tvMoreReply,
            @NonNull GoogleTextView tvName, @NonNull ContentAndImageView tvReplyContent,
            @NonNull GoogleTextView tvReplyName, @NonNull GoogleTextView tvTime) {
        this.rootView = rootView;
        this.clImages = clImages;
        this.clLike = clLike;
        this.clReply = clReply;
        this.clReplyInfo = clReplyInfo;
        this.ivIcon = ivIcon;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.ivLike = ivLike;
        this.ivLine = ivLine;
        this.ivReply = ivReply;
        this.ivReplyIcon = ivReplyIcon;
        this.svLabel = svLabel;
        this.tvContent = tvContent;
        this.tvLikeCount = tvLikeCount;
        this.tvLocation = tvLocation;
        this.tvMoreImageCount = tvMoreImageCount;
        this.tvMoreReply = tvMoreReply;
        this.tvName = tvName;
        this.tvReplyContent = tvReplyContent;
        this.tvReplyName = tvReplyName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes get no container-made layout parameters, so
        // the caller must supply its own when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when attachToParent is true; attaching is done by hand below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.market_item_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketItemCommentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after the block can still read the last
        // id tried.
        int id;
        // Every lookup failure breaks to the end of this block, skipping the return and falling
        // into the throw.
        missingId: {
            // Lookups run in this order, and the first missing view ends the search. Only that
            // view is reported even if later ones are also missing.
            id = R.id.cl_images;
            // The result takes the declared type at this assignment, so a view with this id but
            // another class throws ClassCastException instead of yielding null.
            ConstraintLayout clImages = ViewBindings.findChildViewById(rootView, id);
            if (clImages == null) {
                break missingId;
            }

            id = R.id.cl_like;
            ConstraintLayout clLike = ViewBindings.findChildViewById(rootView, id);
            if (clLike == null) {
                break missingId;
            }

            id = R.id.cl_reply;
            ConstraintLayout clReply = ViewBindings.findChildViewById(rootView, id);
            if (clReply == null) {
                break missingId;
            }

            id = R.id.cl_reply_info;
            ConstraintLayout clReplyInfo = ViewBindings.findChildViewById(rootView, id);
            if (clReplyInfo == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            STLRoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_image1;
            STLRoundImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage1 == null) {
                break missingId;
            }

            id = R.id.iv_image2;
            STLRoundImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage2 == null) {
                break missingId;
            }

            id = R.id.iv_image3;
            STLRoundImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage3 == null) {
                break missingId;
            }

            id = R.id.iv_like;
            AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.iv_line;
            AppCompatImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.iv_reply;
            AppCompatImageView ivReply = ViewBindings.findChildViewById(rootView, id);
            if (ivReply == null) {
                break missingId;
            }

            id = R.id.iv_reply_icon;
            STLRoundImageView ivReplyIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivReplyIcon == null) {
                break missingId;
            }

            id = R.id.sv_label;
            SuperTextView svLabel = ViewBindings.findChildViewById(rootView, id);
            if (svLabel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            ContentAndImageView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_like_count;
            GoogleTextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tv_location;
            SuperTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_more_image_count;
            SuperTextView tvMoreImageCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreImageCount == null) {
                break missingId;
            }

            id = R.id.tv_more_reply;
            GoogleTextView tvMoreReply = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreReply == null) {
                break missingId;
            }

            id = R.id.tv_name;
            GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_reply_content;
            ContentAndImageView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyContent == null) {
                break missingId;
            }

            id = R.id.tv_reply_name;
            GoogleTextView tvReplyName = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only after all 22 lookups succeed. The cast means a root that is not a
            // ConstraintLayout throws here.
            return new MarketItemCommentBinding((ConstraintLayout) rootView, clImages, clLike,
                    clReply, clReplyInfo, ivIcon, ivImage1, ivImage2, ivImage3, ivLike, ivLine,
                    ivReply, ivReplyIcon, svLabel, tvContent, tvLikeCount, tvLocation,
                    tvMoreImageCount, tvMoreReply, tvName, tvReplyContent, tvReplyName, tvTime);
        }
        // Example: if tv_name is missing, the first 18 lookups succeed and id is R.id.tv_name. The
        // message then ends with that resource's full name, in package:type/entry form ending
        // id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that drops or renames any bound id fails here at bind time, not later when a
        // field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
