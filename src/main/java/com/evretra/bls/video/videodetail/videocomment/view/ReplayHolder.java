/*
 * Renders one reply row inside a comment's nested reply list, following the same bind-then-wire
 * pattern as CommentHolder. Each bind needs two indices: replayPosition, the reply's place in its
 * list, goes to the row click, and commentPosition, the parent comment's place, goes to delete.
 * The like listener gets both. When the reply targets another user, the text becomes a label, that
 * user's colored nickname, " : " and the reply body, built by getSpannable. playAnimation
 * highlights the row briefly by animating its background color and then sets a ripple drawable.
 */
package com.evretra.bls.video.videodetail.videocomment.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;

import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.ClipboardUtils;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.dialog.list.ListDialog;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionTextView;
import com.evretra.bls.video.R;
import com.evretra.bls.video.videodetail.videocomment.entity.ReplayBean;
import com.evretra.bls.video.videodetail.videocomment.interfaces.CommentPresenter;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复holder
 */
public class ReplayHolder extends RecyclerView.ViewHolder {
    /**
     * Used for resources, the clipboard and image loading; it is set only by the constructor.
     */
    private Context context;
    private CommentPresenter iPresenter;
    ImageView ivHeadImage;
    ImageView ivReplayImage;
    ImageView ivLickStatus;
    TextView tvUserName;
    TextView tvGuest;
    TextView tvLikeCount;
    BlExpressionTextView tvContent;
    TextView tvTime;
    TextView tvLocation;
    ConstraintLayout clContain;
    LinearLayout llLike;

    protected void bindView(Object holder, View view) {
        ivHeadImage = view.findViewById(R.id.iv_replay_user_head);
        ivReplayImage = view.findViewById(R.id.iv_replay_image);
        ivLickStatus = view.findViewById(R.id.iv_replay_like_status);
        tvUserName = view.findViewById(R.id.tv_replay_user_name);
        tvGuest = view.findViewById(R.id.tv_replay_guest);
        tvLikeCount = view.findViewById(R.id.tv_replay_like_count);
        tvContent = view.findViewById(R.id.tv_replay_content);
        tvTime = view.findViewById(R.id.tv_replay_time);
        tvLocation = view.findViewById(R.id.tv_replay_location);
        clContain = view.findViewById(R.id.cl_contain);
        llLike = view.findViewById(R.id.ll_replay_like);
    }


    /**
     * The sole constructor, so context and presenter are always provided.
     */
    public ReplayHolder(View itemView, Context context, CommentPresenter iPresenter) {
        super(itemView);
        this.context = context;
        this.iPresenter = iPresenter;
        bindView(this, itemView);
    }

    /**
     * Unlike CommentHolder.bindData there is no null check, so a null bean fails on the first
     * access.
     */
    public void bindData(ReplayBean bean, int replayPosition, int commentPosition) {
        refreshLike(bean, replayPosition, commentPosition);
        if (bean.isGuest()) {
            tvGuest.setVisibility(View.VISIBLE);
        } else {
            tvGuest.setVisibility(View.GONE);
        }
        ImageLoadUtils.showUserHead(context, bean.getCommentUser().getHeadImg(), bean.getCommentUser().getInitNickName(), ivHeadImage);
        tvUserName.setText(bean.getCommentUser().getNickName());

        /**
         * 回复评论
         * 回复 + 空格 + 呢称 + 空格 + 冒号 + 空格 + 内容
         */
        if (bean.getCommentedUser() == null) {
            // With no replied-to user the reply shows as plain text and is hidden when empty, just
            // like a top-level comment.
            if (bean.getComment().isEmpty()) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(bean.getComment());
            }
        } else {
            // With a replied-to user the text view is always visible, because the label and
            // nickname remain even when the body is empty.
            tvContent.setVisibility(View.VISIBLE);
            // The label plus a space becomes the prefix; for example a label "Re" with nickname
            // "Ann" and body "hi" yields "Re Ann : hi", with "Ann" colored.
            String replay = context.getResources().getString(R.string.video_comment_replay_count) + " ";
            tvContent.setTextEmoji(getSpannable(replay, bean.getCommentedUser().getNickName(), bean.getComment()));
        }

        // The JSON handling matches CommentHolder: sImg goes into the row, bImg is passed on tap,
        // and visibility follows getImage().
        String imgUrls = bean.getImageUrl();
        String bImg = BLJsonUtils.getValuefromJson(imgUrls, "bImg");
        String sImg = BLJsonUtils.getValuefromJson(imgUrls, "sImg");
        if (bean.getImage() != null && !bean.getImage().isEmpty()) {
            ivReplayImage.setVisibility(View.VISIBLE);
            ImageLoadUtils.showNetRoundImage(context, sImg, ivReplayImage, 2f, ImageLoadUtils.DEFAULT_IMAGE_ID_SQUARE);
        } else {
            ivReplayImage.setVisibility(View.GONE);
        }
        ivReplayImage.setOnClickListener(v -> {
            iPresenter.v2pClickCommentImage(bImg, v);
        });
        // The comment time is formatted by DateUtils, and location is always hidden.
        tvTime.setText(DateUtils.getStr(bean.getCommentTime()));
        tvLocation.setVisibility(View.GONE);
        // A tap forwards the reply with its index within the reply list.
        clContain.setOnClickListener(v -> {
            iPresenter.v2pClickReplay(bean, replayPosition);
        });

        clContain.setOnClickListener(v -> {
            iPresenter.v2pClickReplay(bean, replayPosition);
        });

        clContain.setOnLongClickListener(v -> {
            // Delete appears only for the logged-in user's own reply, checked by comparing user
            // ids.
            boolean isMe = LoginUtil.getUserId() == bean.getCommentUser().getUserId();
            List<ListDialogBean> list = new ArrayList<>();
            list.add(new ListDialogBean(v.getContext().getString(R.string.uilib_copy)));
            if (isMe) {
                list.add(new ListDialogBean(v.getContext().getString(R.string.uilib_del)));
            }
            new ListDialog(v.getContext()).builder().setData(list, new ListDialogListener() {
                @Override
                public void clickItem(int pos, ListDialogBean data) {
                    // Copy is always the first entry, so index 0 copies and any other index
                    // deletes.
                    if (pos == 0) {
                        ClipboardUtils.copyText(context, bean.getComment());
                        ToastUtil.show(context.getResources().getString(R.string.video_comment_copy_success));
                    } else {
                        // Delete passes the parent comment's index and 0, where a top-level
                        // comment passes its own index and -1.
                        iPresenter.v2pDeleteComment(bean.getId(), commentPosition, 0);
                    }
                }

                @Override
                public void dismiss() {

                }
            }).show();
            return true;
        });
    }

    /**
     * The grey_2 background is set first so the row shows that color before the animator's first
     * frame.
     */
    public void playAnimation() {
        clContain.setBackgroundColor(BLResUtils.getColor(R.color.grey_2));
        // ObjectAnimator drives the view's "backgroundColor" property, so each frame calls
        // setBackgroundColor with the interpolated value.
        final ValueAnimator valueAnimator = ObjectAnimator.ofInt(clContain,
                "backgroundColor", BLResUtils.getColor(R.color.grey_2), 15593200);
        valueAnimator.setDuration(2500);
        // ArgbEvaluator blends alpha, red, green and blue separately; plain int interpolation of
        // packed colors would pass through unrelated hues.
        valueAnimator.setEvaluator(new ArgbEvaluator());
        valueAnimator.start();
        // The listener is attached after start(), which still works because the end callback comes
        // on a later frame.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On normal end the flat color is swapped for the uilib_ripple_bg drawable; cancel
                // does nothing, so a cancelled animation keeps its last color.
                clContain.setBackground(BLResUtils.getDrawable(R.drawable.uilib_ripple_bg));
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * The state is shown as in CommentHolder.refreshLike, but the presenter gets 3 and the parent
     * comment's index so it can find the reply inside that comment.
     */
    public void refreshLike(ReplayBean bean, int replayPosition, int commentPosition) {
        if (bean.isLiked()) {
            ivLickStatus.setImageResource(R.drawable.video_ic_easy_like);
            tvLikeCount.setTextColor(BLResUtils.getColor(R.color.font_5));
        } else {
            ivLickStatus.setImageResource(R.drawable.video_ic_easy_un_like_small);
            tvLikeCount.setTextColor(BLResUtils.getColor(R.color.font_1));

        }
        llLike.setOnClickListener(v -> {
            iPresenter.v2pClickLike(bean.isLiked(), bean.getId(), replayPosition, 3, commentPosition);
        });
        tvLikeCount.setText(GlobalUnitFormatUtils.getCommonFormat(String.valueOf(bean.getLikeCount())));
    }

    /**
     * Joins start, middle, " : " and end, then colors only middle with font_3, from index
     * start.length() to start.length() + middle.length(). An empty start moves the span to 0, and
     * an empty middle gives a zero-length span.
     */
    private SpannableString getSpannable(String start, String middle, String end) {
        String total = start + middle + " : " + end;
        int firstStart = StringUtil.isEmpty(start) ? 0 : start.length();
        int length = StringUtil.isEmpty(middle) ? 0 : middle.length();
        SpannableString spannableString = new SpannableString(total);
        spannableString.setSpan(new ForegroundColorSpan(BLResUtils.getColor(R.color.font_3)), firstStart, firstStart + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
