/*
 * Binds the news_activity_share layout, a ConstraintLayout tree, to typed fields for its images,
 * text views, containers, scroll view, barrier and divider views. inflate creates the tree and
 * passes it to bind. bind looks up every child by ID in a fixed order and throws on the first one
 * missing. One child, v_calendar, is an included layout: it is exposed as a
 * NewsItemCalendarDataListBinding built from that view rather than as a raw view.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.databinding.NewsItemCalendarDataListBinding;
import com.evretra.bls.uilib.utils.MirrorRImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsActivityShareBinding implements ViewBinding {
    /**
     * getRoot returns this typed as ConstraintLayout. It comes from casting the view handed to
     * bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier is still a view with an ID. It is looked up and null-checked like
     * the others, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Barrier barrierTv;

    @NonNull
    public final ConstraintLayout clNewsShareContext;

    @NonNull
    public final FrameLayout flActionbar;

    @NonNull
    public final AppCompatImageView ivApple;

    @NonNull
    public final MirrorRImageView ivBg;

    @NonNull
    public final AppCompatImageView ivGoogle;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final FrameLayout llContain;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final GoogleTextView qrcodeTip;

    @NonNull
    public final ScrollView svNewsShareContain;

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
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View vBottom;

    /**
     * Holds a nested binding, not a view. bind first finds v_calendar as a View, then wraps it
     * with NewsItemCalendarDataListBinding.bind, and only the wrapper is stored.
     */
    @NonNull
    public final NewsItemCalendarDataListBinding vCalendar;

    @NonNull
    public final View viewLine;

    /**
     * The parameter order must match the argument order in bind. With twenty-two parameters, many
     * of them GoogleTextView, swapping two of the same type still compiles, so edit both lists
     * together.
     */
    private NewsActivityShareBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierTv,
                                     @NonNull ConstraintLayout clNewsShareContext,
                                     @NonNull FrameLayout flActionbar,
                                     @NonNull AppCompatImageView ivApple, @NonNull MirrorRImageView ivBg,
                                     @NonNull AppCompatImageView ivGoogle,
                                     @NonNull AppCompatImageView ivLogo, @NonNull ImageView ivQrcode,
                                     @NonNull FrameLayout llContain, @NonNull LinearLayout llContent,
                                     @NonNull GoogleTextView qrcodeTip,
                                     @NonNull ScrollView svNewsShareContain,
                                     @NonNull GoogleTextView tvDes, @NonNull GoogleTextView tvInfo,
                                     @NonNull GoogleTextView tvLink,
                                     @NonNull GoogleTextView tvNewsShareDate,
                                     @NonNull GoogleTextView tvNewsShareTime,
                                     @NonNull GoogleTextView tvSubtitle, @NonNull View vBottom,
                                     @NonNull NewsItemCalendarDataListBinding vCalendar,
                                     @NonNull View viewLine) {
        this.rootView = rootView;
        this.barrierTv = barrierTv;
        this.clNewsShareContext = clNewsShareContext;
        this.flActionbar = flActionbar;
        this.ivApple = ivApple;
        this.ivBg = ivBg;
        this.ivGoogle = ivGoogle;
        this.ivLogo = ivLogo;
        this.ivQrcode = ivQrcode;
        this.llContain = llContain;
        this.llContent = llContent;
        this.qrcodeTip = qrcodeTip;
        this.svNewsShareContain = svNewsShareContain;
        this.tvDes = tvDes;
        this.tvInfo = tvInfo;
        this.tvLink = tvLink;
        this.tvNewsShareDate = tvNewsShareDate;
        this.tvNewsShareTime = tvNewsShareTime;
        this.tvSubtitle = tvSubtitle;
        this.vBottom = vBottom;
        this.vCalendar = vCalendar;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root is detached and has no container layout
        // params until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsActivityShareBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. The parent is given only for layout params, and addView
        // below performs any attaching, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.news_activity_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsActivityShareBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing ID is reported.
        int id;
        // Each lookup sets id first, then breaks out of the block if the result is null. The code
        // after the block can therefore name the first absent child among the twenty-one.
        missingId: {
            id = R.id.barrier_tv;
            Barrier barrierTv = ViewBindings.findChildViewById(rootView, id);
            if (barrierTv == null) {
                break missingId;
            }

            // This ConstraintLayout is a nested child found by ID beneath the root. It is not the
            // root itself, which is cast separately at construction.
            id = R.id.cl_news_share_context;
            ConstraintLayout clNewsShareContext = ViewBindings.findChildViewById(rootView, id);
            if (clNewsShareContext == null) {
                break missingId;
            }

            id = R.id.fl_actionbar;
            FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
            if (flActionbar == null) {
                break missingId;
            }

            id = R.id.iv_apple;
            AppCompatImageView ivApple = ViewBindings.findChildViewById(rootView, id);
            if (ivApple == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            MirrorRImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_google;
            AppCompatImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.ll_contain;
            FrameLayout llContain = ViewBindings.findChildViewById(rootView, id);
            if (llContain == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.qrcodeTip;
            GoogleTextView qrcodeTip = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeTip == null) {
                break missingId;
            }

            id = R.id.sv_news_share_contain;
            ScrollView svNewsShareContain = ViewBindings.findChildViewById(rootView, id);
            if (svNewsShareContain == null) {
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

            id = R.id.v_bottom;
            View vBottom = ViewBindings.findChildViewById(rootView, id);
            if (vBottom == null) {
                break missingId;
            }

            // The include is first found as a plain View. A missing v_calendar is then reported
            // through the same missing-ID path as every other child.
            id = R.id.v_calendar;
            View vCalendar = ViewBindings.findChildViewById(rootView, id);
            if (vCalendar == null) {
                break missingId;
            }
            // This is outside any null check. Whatever the nested bind throws leaves this method
            // directly, before view_line is checked.
            NewsItemCalendarDataListBinding binding__vCalendar = NewsItemCalendarDataListBinding.bind(vCalendar);

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds. The root cast happens here, so a root of
            // another type throws ClassCastException instead of the missing-view error.
            return new NewsActivityShareBinding((ConstraintLayout) rootView, barrierTv,
                    clNewsShareContext, flActionbar, ivApple, ivBg, ivGoogle, ivLogo, ivQrcode,
                    llContain, llContent, qrcodeTip, svNewsShareContain, tvDes, tvInfo, tvLink,
                    tvNewsShareDate, tvNewsShareTime, tvSubtitle, vBottom, binding__vCalendar, viewLine);
        }
        // id holds the ID that failed. For example, if only view_line is absent, all earlier
        // lookups and the nested bind have run, and the message names view_line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
