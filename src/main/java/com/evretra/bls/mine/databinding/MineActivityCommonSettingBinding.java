package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideButton;

/**
 * A view Binding class for the layout file R.layout.mine_activity_common_setting
 */
public final class MineActivityCommonSettingBinding implements ViewBinding {
    /**
     * Holds the views of mine_activity_common_setting. Every public field is set once in the
     * private constructor and is never null, because bind refuses to build an instance while any
     * of its eighteen child lookups fails.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view Binding field for the views with ID R.id.cl_clean
     */
    @NonNull
    public final ConstraintLayout clClean;

    /**
     * A view Binding field for the views with ID R.id.cl_color
     */
    @NonNull
    public final ConstraintLayout clColor;

    /**
     * A view Binding field for the views with ID R.id.cl_earphone
     */
    @NonNull
    public final ConstraintLayout clEarphone;

    /**
     * A view Binding field for the views with ID R.id.cl_friends
     */
    @NonNull
    public final ConstraintLayout clFriends;

    /**
     * A view Binding field for the views with ID R.id.cl_group
     */
    @NonNull
    public final ConstraintLayout clGroup;

    /**
     * A view Binding field for the views with ID R.id.cl_language
     */
    @NonNull
    public final ConstraintLayout clLanguage;

    /**
     * A view Binding field for the views with ID R.id.cl_theme
     */
    @NonNull
    public final ConstraintLayout clTheme;

    /**
     * A view Binding field for the views with ID R.id.iv_back
     */
    @NonNull
    public final MirrorImageView ivBack;

    /**
     * A view Binding field for the views with ID R.id.iv_color
     */
    @NonNull
    public final AppCompatImageView ivColor;

    /**
     * A view Binding field for the views with ID R.id.sb_earphone
     */
    @NonNull
    public final SlideButton sbEarphone;

    /**
     * A view Binding field for the views with ID R.id.sb_friends
     */
    @NonNull
    public final SlideButton sbFriends;

    /**
     * A view Binding field for the views with ID R.id.sb_group
     */
    @NonNull
    public final SlideButton sbGroup;

    /**
     * A view Binding field for the views with ID R.id.tv_color_tip
     */
    @NonNull
    public final GoogleTextView tvColorTip;

    /**
     * A view Binding field for the views with ID R.id.tv_current_cache
     */
    @NonNull
    public final GoogleTextView tvCurrentCache;

    /**
     * A view Binding field for the views with ID R.id.tv_current_language
     */
    @NonNull
    public final GoogleTextView tvCurrentLanguage;

    /**
     * A view Binding field for the views with ID R.id.tv_current_theme
     */
    @NonNull
    public final GoogleTextView tvCurrentTheme;

    /**
     * A view Binding field for the views with ID R.id.tv_find_group_tip
     */
    @NonNull
    public final GoogleTextView tvFindGroupTip;

    /**
     * A view Binding field for the views with ID R.id.tv_title
     */
    @NonNull
    public final GoogleTextView tvTitle;

    /**
     * Private, so bind is the only way to get an instance; callers can rely on each field pointing
     * at a view that was present under rootView when the instance was made.
     */
    private MineActivityCommonSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clClean, @NonNull ConstraintLayout clColor,
            @NonNull ConstraintLayout clEarphone, @NonNull ConstraintLayout clFriends,
            @NonNull ConstraintLayout clGroup, @NonNull ConstraintLayout clLanguage,
            @NonNull ConstraintLayout clTheme, @NonNull MirrorImageView ivBack,
            @NonNull AppCompatImageView ivColor, @NonNull SlideButton sbEarphone,
            @NonNull SlideButton sbFriends, @NonNull SlideButton sbGroup,
            @NonNull GoogleTextView tvColorTip, @NonNull GoogleTextView tvCurrentCache,
            @NonNull GoogleTextView tvCurrentLanguage, @NonNull GoogleTextView tvCurrentTheme,
            @NonNull GoogleTextView tvFindGroupTip, @NonNull GoogleTextView tvTitle) {
        this.rootView = rootView;
        this.clClean = clClean;
        this.clColor = clColor;
        this.clEarphone = clEarphone;
        this.clFriends = clFriends;
        this.clGroup = clGroup;
        this.clLanguage = clLanguage;
        this.clTheme = clTheme;
        this.ivBack = ivBack;
        this.ivColor = ivColor;
        this.sbEarphone = sbEarphone;
        this.sbFriends = sbFriends;
        this.sbGroup = sbGroup;
        this.tvColorTip = tvColorTip;
        this.tvCurrentCache = tvCurrentCache;
        this.tvCurrentLanguage = tvCurrentLanguage;
        this.tvCurrentTheme = tvCurrentTheme;
        this.tvFindGroupTip = tvFindGroupTip;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the layout's top view, which is the one to set as content or add to a container. It
     * is the same object passed to bind, cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the returned root carries no layout params
     * from a container until it is added somewhere.
     */
    @NonNull
    public static MineActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false. With attachToParent true and a null
     * parent, the addView call fails.
     */
    @NonNull
    public static MineActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. An attaching inflate returns the parent instead of
        // the new layout, and bind must receive the layout itself. Passing parent still lets the
        // inflater build layout params suited to that container.
        View root = inflater.inflate(R.layout.mine_activity_common_setting, parent, false);
        // The attach happens here instead, so both paths hand the same root to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineActivityCommonSettingBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it names the view
        // that was not found. The lookups run in this order, so when several views are missing
        // only the earliest one is reported.
        int id;
        // Every break skips the return and lands on the exception below. Reaching the return means
        // all eighteen lookups succeeded.
        missingId: {
            id = R.id.cl_clean;
            // findChildViewById searches only below rootView, so an ID set on rootView itself does
            // not satisfy any of these lookups.
            ConstraintLayout clClean = ViewBindings.findChildViewById(rootView, id);
            if (clClean == null) {
                break missingId;
            }

            id = R.id.cl_color;
            ConstraintLayout clColor = ViewBindings.findChildViewById(rootView, id);
            if (clColor == null) {
                break missingId;
            }

            id = R.id.cl_earphone;
            ConstraintLayout clEarphone = ViewBindings.findChildViewById(rootView, id);
            if (clEarphone == null) {
                break missingId;
            }

            id = R.id.cl_friends;
            ConstraintLayout clFriends = ViewBindings.findChildViewById(rootView, id);
            if (clFriends == null) {
                break missingId;
            }

            id = R.id.cl_group;
            ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
            if (clGroup == null) {
                break missingId;
            }

            id = R.id.cl_language;
            ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
            if (clLanguage == null) {
                break missingId;
            }

            id = R.id.cl_theme;
            ConstraintLayout clTheme = ViewBindings.findChildViewById(rootView, id);
            if (clTheme == null) {
                break missingId;
            }

            id = R.id.iv_back;
            MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_color;
            AppCompatImageView ivColor = ViewBindings.findChildViewById(rootView, id);
            if (ivColor == null) {
                break missingId;
            }

            id = R.id.sb_earphone;
            SlideButton sbEarphone = ViewBindings.findChildViewById(rootView, id);
            if (sbEarphone == null) {
                break missingId;
            }

            id = R.id.sb_friends;
            SlideButton sbFriends = ViewBindings.findChildViewById(rootView, id);
            if (sbFriends == null) {
                break missingId;
            }

            id = R.id.sb_group;
            SlideButton sbGroup = ViewBindings.findChildViewById(rootView, id);
            if (sbGroup == null) {
                break missingId;
            }

            id = R.id.tv_color_tip;
            GoogleTextView tvColorTip = ViewBindings.findChildViewById(rootView, id);
            if (tvColorTip == null) {
                break missingId;
            }

            id = R.id.tv_current_cache;
            GoogleTextView tvCurrentCache = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentCache == null) {
                break missingId;
            }

            id = R.id.tv_current_language;
            GoogleTextView tvCurrentLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentLanguage == null) {
                break missingId;
            }

            id = R.id.tv_current_theme;
            GoogleTextView tvCurrentTheme = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTheme == null) {
                break missingId;
            }

            id = R.id.tv_find_group_tip;
            GoogleTextView tvFindGroupTip = ViewBindings.findChildViewById(rootView, id);
            if (tvFindGroupTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout. Another view that happens to
            // contain all these IDs fails here with a ClassCastException rather than the
            // missing-view error.
            return new MineActivityCommonSettingBinding((ConstraintLayout) rootView, clClean,
                    clColor, clEarphone, clFriends, clGroup, clLanguage, clTheme, ivBack, ivColor,
                    sbEarphone, sbFriends, sbGroup, tvColorTip, tvCurrentCache, tvCurrentLanguage,
                    tvCurrentTheme, tvFindGroupTip, tvTitle);
        }
        // getResourceName turns the numeric ID into its full name, for example
        // "<package>:id/cl_clean" when the clean row is absent. The message therefore points at
        // the layout entry rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is thrown as a NullPointerException rather than returned as null, so
        // callers never receive a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
