/*
 * Renders each comment as a row showing the signed-in user's avatar and nickname, the comment time
 * and text, an optional reply section, optional "show image" links, and the commented video's
 * cover and title. Rows are filled from the datas list inherited from ListDataAdapter. Taps on an
 * image link or on the video block go to the presenter, which opens the image viewer or the video
 * detail screen.
 */
package com.evretra.bls.video.minecomment.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.TextViewUtils;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionTextView;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.video.R;
import com.evretra.bls.video.minecomment.entity.MineCommentBean;
import com.evretra.bls.video.minecomment.interfaces.MineCommentMVP;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

/**
 * @Description: 我的评论adapter
 */
public class MineCommentAdapter extends ListDataAdapter<MineCommentAdapter.MineCommentHolder, MineCommentBean> {
    /**
     * The context is used for resources and image loading, and the presenter receives image and
     * video taps.
     */
    private Context context;
    private MineCommentMVP.IPresenter iPresenter;

    MineCommentAdapter(Context context, MineCommentMVP.IPresenter iPresenter) {
        this.context = context;
        this.iPresenter = iPresenter;
    }


    @Override
    public MineCommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_mine_comment, parent, false);
        return new MineCommentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MineCommentHolder holder, int position) {
        // The holder reads the item from datas itself, using the position passed in.
        holder.bindData(position);
    }

    /**
     * Each child view is looked up once, in the constructor. Because rows are recycled, bindData
     * sets each view it changes in both branches, for example showing or hiding the reply group
     * and clearing the video cover.
     */
    class MineCommentHolder extends RecyclerView.ViewHolder {
        ImageView ivUserHead;
        TextView tvUserName;
        TextView tvCommentTime;
        BlExpressionTextView tvCommentContext;
        TextView tvReplayUser;
        BlExpressionTextView tvReplayContext;
        TextView tvVideoTitle;
        ImageView ivVideoImage;
        Group groupReplay;
        ConstraintLayout clVideoContain;
        View line;

        protected void bindView(final Object target, View view) {
            ivUserHead = view.findViewById(R.id.iv_user_head);
            tvUserName = view.findViewById(R.id.tv_user_name);
            tvCommentTime = view.findViewById(R.id.tv_comment_time);
            tvCommentContext = view.findViewById(R.id.tv_comment_context);
            tvReplayUser = view.findViewById(R.id.tv_replay_user);
            tvReplayContext = view.findViewById(R.id.tv_replay_context);
            tvVideoTitle = view.findViewById(R.id.tv_video_title);
            ivVideoImage = view.findViewById(R.id.iv_video_image);
            groupReplay = view.findViewById(R.id.group_replay);
            clVideoContain = view.findViewById(R.id.cl_video_contain);
            line = view.findViewById(R.id.view_line);
        }

        MineCommentHolder(@NonNull View itemView) {
            super(itemView);
            bindView(this, itemView);
            ivUserHead.setOnClickListener(v -> {

            });
        }

        public void bindData(int position) {
            MineCommentBean commentBean = datas.get(position);
            // The divider is hidden on the last row only; with 20 items, only position 19 hides
            // it. INVISIBLE keeps the divider's space in the layout.
            if (position == datas.size() - 1) {
                line.setVisibility(View.INVISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            // Avatar and name come from LoginUtil rather than from the bean, matching the model,
            // which fetches the list for the signed-in user's id.
            ImageLoadUtils.showUserHead(context, LoginUtil.getHeadImage(), ivUserHead);
            tvUserName.setText(LoginUtil.getNickName());
            tvCommentTime.setText(DateUtils.getStr(commentBean.getCommentTime()));
            // Without a reply, the plain comment is shown. With one, the text becomes the reply
            // prefix string, then " @" and the user name, then " : " and the comment.
            if (commentBean.getReply() == null) {
                groupReplay.setVisibility(View.GONE);
                tvCommentContext.setText(commentBean.getComment());
            } else {
                groupReplay.setVisibility(View.VISIBLE);
                SpannableString spannableString = getSpannable(context.getResources().getString(R.string.video_comment_replay_count),
                        " @" + commentBean.getReply().getUserName(), commentBean.getComment());
                tvCommentContext.setTextEmoji(spannableString);

                tvReplayUser.setText(String.format("@%s", commentBean.getReply().getUserName()));
                tvReplayContext.setText(commentBean.getReply().getCommentContent());
                String showImg = commentBean.getReply().getCommentImage();
                // A reply image that is not an http or https URL is read as JSON and its bImg
                // value is used; a null or empty result adds no link.
                if (!URLUtil.isNetworkUrl(showImg)) {
                    showImg = BLJsonUtils.getValuefromJson(showImg, "bImg");
                }
                if (showImg != null && !showImg.isEmpty()) {
                    setCommentAddShowPic(tvReplayContext, showImg);
                }
            }

            // Handled after the reply branch, so the comment's own image link is appended at the
            // end of the comment text, after any reply formatting.
            if (commentBean.getImage() != null && !commentBean.getImage().isEmpty()) {
                setCommentAddShowPic(tvCommentContext, commentBean.getImage());
            }
            if (commentBean.getVideo() != null) {
                ImageLoadUtils.showNetRoundImage(context, commentBean.getVideo().getVideoImage(), ivVideoImage, 2);
                tvVideoTitle.setText(commentBean.getVideo().getVideoName());
            } else {
                // Cleared explicitly so a recycled row does not keep the previous video's cover
                // and title.
                ivVideoImage.setImageDrawable(null);
                tvVideoTitle.setText("");
            }
            // The listener is replaced on each bind and checks the video again, so a row without a
            // video ignores taps.
            clVideoContain.setOnClickListener(v -> {
                if (commentBean.getVideo() == null) {
                    return;
                }
                iPresenter.p2vClickVideo(commentBean.getVideo().getVideoId());
            });
        }

        /**
         * Appends the "show image" string in the font_9 color; tapping it sends this image path to
         * the presenter.
         */
        private void setCommentAddShowPic(TextView textView, String image) {
            TextViewUtils.appendTextViewSpannable(textView, context.getResources().getString(R.string.video_comment_show_image),
                    BLResUtils.getColor(R.color.font_9),
                    () -> iPresenter.v2pClickImage(image));
        }

        private SpannableString getSpannable(String s, String userString, String commentString) {
            String string = s + userString + " : " + commentString;
            SpannableString spannableString = new SpannableString(string);
            spannableString.setSpan(new ForegroundColorSpan(BLResUtils.getColor(R.color.font_3)),
                    s.length(), s.length() + userString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }
}
