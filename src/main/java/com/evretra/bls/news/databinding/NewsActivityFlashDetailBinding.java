/*
 * Binds the views of the news_activity_flash_detail layout to final fields of a holder that is
 * never built with a null field. The views include images, text views, a line view, a Barrier and
 * two included layouts. inflate builds the tree and hands its root to bind. bind checks each id in
 * a fixed order, wraps the two includes in their own binding classes, and either returns the
 * holder or throws naming the first missing id. clNewsShareContext is not searched for: it is the
 * root itself, so that field and getRoot() return the same object.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.databinding.NewsItemCalendarDataListBinding;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class NewsActivityFlashDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a View in the ConstraintLayout hierarchy, so it is found by id and null-checked
     * like the other children.
     */
    @NonNull
    public final Barrier barrierTv;

    /**
     * Same object as rootView, exposed under a second public name.
     */
    @NonNull
    public final ConstraintLayout clNewsShareContext;

    @NonNull
    public final ImageView ivApple;

    @NonNull
    public final STLRoundImageView ivBg;

    @NonNull
    public final ImageView ivGoogle;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Binding for the include with id ll_flash; its inner views are reached through this object's
     * own members, not as fields of this class.
     */
    @NonNull
    public final NewsIncludeShareNewsWithImageBinding llFlash;

    @NonNull
    public final GoogleTextView qrcodeTip;

    @NonNull
    public final GoogleTextView tvDes;

    @NonNull
    public final GoogleTextView tvInfo;

    @NonNull
    public final GoogleTextView tvLink;

    @NonNull
    public final GoogleTextView tvNewsShareDate;

    @NonNull
    public final GoogleTextView tvNewsShareTime;

    @NonNull
    public final GoogleTextView tvSubtitle;

    /**
     * Binding for the include with id v_calendar; its class comes from the uilib databinding
     * package rather than this module's.
     */
    @NonNull
    public final NewsItemCalendarDataListBinding vCalendar;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewLine;

    /**
     * bind passes rootView and clNewsShareContext as the same reference; the constructor stores
     * both without checking that they match.
     */
    private NewsActivityFlashDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierTv, @NonNull ConstraintLayout clNewsShareContext,
            @NonNull ImageView ivApple, @NonNull STLRoundImageView ivBg, @NonNull ImageView ivGoogle,
            @NonNull AppCompatImageView ivLogo, @NonNull ImageView ivQrcode,
            @NonNull LinearLayout llContent, @NonNull NewsIncludeShareNewsWithImageBinding llFlash,
            @NonNull GoogleTextView qrcodeTip, @NonNull GoogleTextView tvDes,
            @NonNull GoogleTextView tvInfo, @NonNull GoogleTextView tvLink,
            @NonNull GoogleTextView tvNewsShareDate, @NonNull GoogleTextView tvNewsShareTime,
            @NonNull GoogleTextView tvSubtitle, @NonNull NewsItemCalendarDataListBinding vCalendar,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.barrierTv = barrierTv;
        this.clNewsShareContext = clNewsShareContext;
        this.ivApple = ivApple;
        this.ivBg = ivBg;
        this.ivGoogle = ivGoogle;
        this.ivLogo = ivLogo;
        this.ivQrcode = ivQrcode;
        this.llContent = llContent;
        this.llFlash = llFlash;
        this.qrcodeTip = qrcodeTip;
        this.tvDes = tvDes;
        this.tvInfo = tvInfo;
        this.tvLink = tvLink;
        this.tvNewsShareDate = tvNewsShareDate;
        this.tvNewsShareTime = tvNewsShareTime;
        this.tvSubtitle = tvSubtitle;
        this.vCalendar = vCalendar;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsActivityFlashDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null. The root is added to parent before bind
     * runs, so a missing id throws after the view is already attached.
     */
    @NonNull
    public static NewsActivityFlashDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.news_activity_flash_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsActivityFlashDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookup order follows field order, and the first null breaks out with id still holding
        // that view's id.
        missingId: {
            id = R.id.barrier_tv;
            Barrier barrierTv = ViewBindings.findChildViewById(rootView, id);
            if (barrierTv == null) {
                break missingId;
            }

            // Not looked up or null-checked: the root is cast directly, so a root that is not a
            // ConstraintLayout throws ClassCastException here, after barrier_tv has already been
            // found.
            ConstraintLayout clNewsShareContext = (ConstraintLayout) rootView;

            id = R.id.iv_apple;
            ImageView ivApple = ViewBindings.findChildViewById(rootView, id);
            if (ivApple == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            STLRoundImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_google;
            ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
            if (ivGoogle == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_qrcode;
            ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrcode == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_flash;
            // The include is found as a plain View so a missing ll_flash is reported by name
            // before its binding is built.
            View llFlash = ViewBindings.findChildViewById(rootView, id);
            if (llFlash == null) {
                break missingId;
            }
            // Wraps the include's root in NewsIncludeShareNewsWithImageBinding; any failure inside
            // that bind comes from that class, not from this method's id tracking.
            NewsIncludeShareNewsWithImageBinding binding_llFlash = NewsIncludeShareNewsWithImageBinding.bind(llFlash);

            id = R.id.qrcodeTip;
            GoogleTextView qrcodeTip = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeTip == null) {
                break missingId;
            }

            id = R.id.tv_des;
            GoogleTextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_info;
            GoogleTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_link;
            GoogleTextView tvLink = ViewBindings.findChildViewById(rootView, id);
            if (tvLink == null) {
                break missingId;
            }

            id = R.id.tv_news_share_date;
            GoogleTextView tvNewsShareDate = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsShareDate == null) {
                break missingId;
            }

            id = R.id.tv_news_share_time;
            GoogleTextView tvNewsShareTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsShareTime == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            GoogleTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.v_calendar;
            // Same two-step pattern as ll_flash: null-check the include root by id, then hand it
            // to NewsItemCalendarDataListBinding.bind.
            View vCalendar = ViewBindings.findChildViewById(rootView, id);
            if (vCalendar == null) {
                break missingId;
            }
            NewsItemCalendarDataListBinding binding_vCalendar = NewsItemCalendarDataListBinding.bind(vCalendar);

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // rootView goes in twice, once cast here as the private root and once already cast as
            // clNewsShareContext.
            return new NewsActivityFlashDetailBinding((ConstraintLayout) rootView, barrierTv,
                    clNewsShareContext, ivApple, ivBg, ivGoogle, ivLogo, ivQrcode, llContent,
                    binding_llFlash, qrcodeTip, tvDes, tvInfo, tvLink, tvNewsShareDate,
                    tvNewsShareTime, tvSubtitle, binding_vCalendar, viewLine);
        }
        // Example: with tv_link absent, id holds R.id.tv_link at the break, so the message ends
        // with id/tv_link and the five later lookups do not run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
