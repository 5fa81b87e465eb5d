/*
 * Renders one top-level comment row. The constructor resolves the widgets once, then each bindData
 * call fills them from a CommentBean and attaches click, long-press, image and like listeners that
 * forward to the CommentPresenter. refreshLike touches only the like icon, count color, count text
 * and like listener, so likes can be updated without rebinding the rest. The adapter reuses the
 * holder, so every listener is reassigned on each bind and captures the current bean and position.
 */
package com.evretra.bls.video.videodetail.videocomment.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.ClipboardUtils;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.dialog.list.ListDialog;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionTextView;
import com.evretra.bls.video.R;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentBean;
import com.evretra.bls.video.videodetail.videocomment.interfaces.CommentPresenter;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentHolder extends RecyclerView.ViewHolder {
    private Context context;
    private CommentPresenter iPresenter;
    ImageView ivHeadImage;
    ImageView ivCommentImage;
    ImageView ivLickStatus;
    TextView tvUserName;
    TextView tvGuest;
    TextView tvLikeCount;
    BlExpressionTextView tvContent;
    TextView tvTime;
    TextView tvLocation;
    ConstraintLayout clTopContain;
    LinearLayout llLike;

    /**
     * Looks up each child widget by id once per holder, so later binds only change content and
     * listeners.
     */
    protected void bindView(Object holder, View view) {
        ivHeadImage = view.findViewById(R.id.iv_comment_user_head);
        ivCommentImage = view.findViewById(R.id.iv_comment_image);
        ivLickStatus = view.findViewById(R.id.iv_comment_like_status);
        tvUserName = view.findViewById(R.id.tv_comment_user_name);
        tvGuest = view.findViewById(R.id.tv_comment_guest);
        tvLikeCount = view.findViewById(R.id.tv_comment_like_count);
        tvContent = view.findViewById(R.id.tv_comment_content);
        tvTime = view.findViewById(R.id.tv_comment_time);
        tvLocation = view.findViewById(R.id.tv_comment_location);
        clTopContain = view.findViewById(R.id.cl_top_contain);
        llLike = view.findViewById(R.id.ll_comment_like);
    }

    /**
     * Constructor used by the adapter's CommentListHolder, which passes the adapter's context and
     * presenter so listeners and image loading have both.
     */
    public CommentHolder(View itemView, Context context, CommentPresenter iPresenter) {
        super(itemView);
        this.context = context;
        this.iPresenter = iPresenter;
        bindView(this, itemView);
    }

    /**
     * Binds the views only; context and presenter stay unset.
     */
    public CommentHolder(View view) {
        super(view);
        bindView(this, view);
    }

    /**
     * A null bean returns at once, so a reused row keeps whatever content and listeners it showed
     * before.
     */
    public void bindData(CommentBean bean, int position) {
        if (bean == null) {
            return;
        }
        refreshLike(bean, position);
        // A tap forwards the bean together with its index in the adapter's data list, not the raw
        // adapter position.
        clTopContain.setOnClickListener(v -> iPresenter.v2pClickCommentList(bean, position));
        clTopContain.setOnLongClickListener(v -> {
            // Delete is offered only when the logged-in user id equals the comment author's id;
            // copy is always offered.
            boolean isMe = LoginUtil.getUserId() == bean.getCommentUser().getUserId();
            List<ListDialogBean> list = new ArrayList<>();
            list.add(new ListDialogBean(v.getContext().getString(R.string.uilib_copy)));
            if (isMe) {
                list.add(new ListDialogBean(v.getContext().getString(R.string.uilib_del)));
            }
            new ListDialog(v.getContext()).builder().setData(list, new ListDialogListener() {
                @Override
                public void clickItem(int pos, ListDialogBean data) {
                    // Copy is always added first, so index 0 is copy and any other index can only
                    // be the delete entry, which exists only for the user's own comment.
                    if (pos == 0) {
                        ClipboardUtils.copyText(context, bean.getComment());
                        ToastUtil.show(context.getResources().getString(R.string.video_comment_copy_success));
                    } else {
                        // The third argument passed for a top-level comment is -1.
                        iPresenter.v2pDeleteComment(bean.getId(), position, -1);
                    }
                }

                @Override
                public void dismiss() {

                }
            }).show();
            // Returning true consumes the long press, so the row's click listener does not also
            // fire.
            return true;
        });

        if (bean.isGuest()) {
            tvGuest.setVisibility(View.VISIBLE);
        } else {
            tvGuest.setVisibility(View.GONE);
        }
        ImageLoadUtils.showUserHead(context, bean.getCommentUser().getHeadImg(), bean.getCommentUser().getInitNickName(), ivHeadImage);
        tvUserName.setText(bean.getCommentUser().getNickName());
        // An empty comment hides the text view, so an image-only comment leaves no blank text
        // line.
        if (bean.getComment().isEmpty()) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(bean.getComment());
        }


        // The image URL field holds JSON; its bImg value is opened on tap and its sImg value is
        // loaded into the row.
        String imgUrls = bean.getImageUrl();
        String bImg = BLJsonUtils.getValuefromJson(imgUrls, "bImg");
        String sImg = BLJsonUtils.getValuefromJson(imgUrls, "sImg");
        // Visibility depends on getImage(), not on imageUrl, so the thumbnail shows only when that
        // field is non-null and non-empty.
        if (bean.getImage() != null && !bean.getImage().isEmpty()) {
            ivCommentImage.setVisibility(View.VISIBLE);
            ImageLoadUtils.showNetRoundImage(context, sImg, ivCommentImage, 2f, ImageLoadUtils.DEFAULT_IMAGE_ID_SQUARE);
        } else {
            ivCommentImage.setVisibility(View.GONE);
        }
        // The tap listener is set even when the image is hidden and passes the bImg value with the
        // tapped view.
        ivCommentImage.setOnClickListener(v -> {
            iPresenter.v2pClickCommentImage(bImg, v);
        });
        tvTime.setText(DateUtils.getStr(bean.getCommentTime()));
        // Location is hidden on every bind.
        tvLocation.setVisibility(View.GONE);
    }

    /**
     * The liked flag chooses the icon and count color: liked uses video_ic_easy_like with font_5,
     * otherwise the small unliked icon with font_1.
     */
    public void refreshLike(CommentBean bean, int position) {
        if (bean.isLiked()) {
            ivLickStatus.setImageResource(R.drawable.video_ic_easy_like);
            tvLikeCount.setTextColor(BLResUtils.getColor(R.color.font_5));
        } else {
            ivLickStatus.setImageResource(R.drawable.video_ic_easy_un_like_small);
            tvLikeCount.setTextColor(BLResUtils.getColor(R.color.font_1));

        }
        llLike.setOnClickListener(v -> {
            // bean.isLiked() is read at click time, so the presenter gets the bean's current flag;
            // 2 and -1 are fixed arguments for a top-level comment.
            iPresenter.v2pClickLike(bean.isLiked(), bean.getId(), position, 2, -1);
        });
        // The numeric count is converted to a string before GlobalUnitFormatUtils formats it.
        tvLikeCount.setText(GlobalUnitFormatUtils.getCommonFormat(String.valueOf(bean.getLikeCount())));
    }

}
