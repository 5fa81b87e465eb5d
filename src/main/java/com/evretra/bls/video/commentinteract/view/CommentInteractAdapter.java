/*
 * Shows the comment-interaction messages as a RecyclerView list. Each row takes one
 * MessageCommentBean from the inherited `datas` list and shows the sender's avatar, name and time,
 * the message text, the comment it refers to, and the video's thumbnail and title. The adapter
 * keeps the presenter and context for all rows. Clicks on the video area, and on the "show image"
 * text that is added after text with a picture, are sent back to the presenter.
 */
package com.evretra.bls.video.commentinteract.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.TextViewUtils;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionTextView;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.video.R;
import com.evretra.bls.video.commentinteract.entity.MessageCommentBean;
import com.evretra.bls.video.commentinteract.interfaces.CommentInteractMVP;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

public class CommentInteractAdapter extends ListDataAdapter<CommentInteractAdapter.InteractHolder, MessageCommentBean> {

    /**
     * Receives every click from the rows: p2vClickVideo for the video block and v2pClickImage for
     * an attached picture.
     */
    private final CommentInteractMVP.IPresenter iPresenter;
    private final Context context;

    /**
     * Package-private. CommentInteractFragment builds a single instance when the first page of
     * data arrives.
     */
    CommentInteractAdapter(CommentInteractMVP.IPresenter iPresenter, Context context) {
        this.context = context;
        this.iPresenter = iPresenter;
    }

    @Override
    public InteractHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_comment_interact, parent, false);
        return new InteractHolder(view);
    }

    @Override
    public void onBindViewHolder(InteractHolder holder, int position) {
        // The holder reads its bean from `datas` by this position, so the position must be a valid
        // index into that list.
        holder.bindData(position);
    }

    /**
     * Non-static inner class, so it can reach the adapter's `datas`, `context` and `iPresenter`.
     */
    class InteractHolder extends RecyclerView.ViewHolder {
        /**
         * 用户头像
         */
        ImageView ivUserHead;
        /**
         * 用户名
         */
        TextView tvUserName;
        /**
         * 评论时间
         */
        TextView tvCommentTime;
        /**
         * 评论内容
         */
        BlExpressionTextView tvCommentContext;
        /**
         * 回复内容
         */
        BlExpressionTextView tvReplayContext;
        /**
         * 视频标题
         */
        TextView tvVideoTitle;
        /**
         * 视频图片
         */
        ImageView ivVideoImage;

        TextView tvReplayUser;

        View line;
        ConstraintLayout clVideoContain;

        /**
         * Looks up every child view once, from the constructor, so later binds only fill in
         * values.
         */
        protected void bindView(Object target, View rootView) {
            ivUserHead = rootView.findViewById(R.id.iv_user_head);
            tvUserName = rootView.findViewById(R.id.tv_user_name);
            tvCommentTime = rootView.findViewById(R.id.tv_comment_time);
            tvCommentContext = rootView.findViewById(R.id.tv_comment_context);
            tvReplayContext = rootView.findViewById(R.id.tv_replay_context);
            tvVideoTitle = rootView.findViewById(R.id.tv_video_title);
            ivVideoImage = rootView.findViewById(R.id.iv_video_image);
            tvReplayUser = rootView.findViewById(R.id.tv_replay_user);
            line = rootView.findViewById(R.id.view_line);
            clVideoContain = rootView.findViewById(R.id.cl_video_contain);
        }

        InteractHolder(View itemView) {
            super(itemView);
            bindView(this, itemView);
        }

        public void bindData(int position) {

            MessageCommentBean bean = datas.get(position);
            MessageCommentBean.CommentBodyModelBean bodyModel = bean.getCommentBodyModel();
            // Every row reads the comment body and its sender without a null check.
            MessageCommentBean.CommentBodyModelBean.FromUserBean fromUserDTO = bodyModel.getFromUser();

            ImageLoadUtils.showUserHead(context, fromUserDTO.getHeadImg(),
                    fromUserDTO.getNickName(), ivUserHead);

            tvUserName.setText(fromUserDTO.getNickName());
            tvCommentTime.setText(DateUtils.getStr(bean.getCreateTime()));
            // setText replaces any "show image" text added in an earlier bind of this recycled
            // holder, so the link is never added twice.
            tvCommentContext.setText(bean.getContent());
            tvReplayContext.setText(bodyModel.getComment());
            // `img` holds either a plain http/https URL, used as it is, or a JSON string whose
            // "bImg" key holds the image URL.
            if (!StringUtil.isEmpty(bean.getImg())) {
                String imgUrl;
                if (URLUtil.isNetworkUrl(bean.getImg()))
                    imgUrl = bean.getImg();
                else
                    imgUrl = BLJsonUtils.getValuefromJson(bean.getImg(), "bImg");
                setCommentAddShowPic(tvCommentContext, imgUrl);
            }
            // The referenced comment's picture is always a plain URL, so unlike `img` it is passed
            // on without JSON parsing.
            if (!StringUtil.isEmpty(bodyModel.getCommentImage())) {
                setCommentAddShowPic(tvReplayContext, bodyModel.getCommentImage());
            }
            // The reply line names the logged-in user, not the sender. For example, the nickname
            // "nick" shows as "@nick".
            tvReplayUser.setText(String.format("@%s", LoginUtil.getNickName()));
            ImageLoadUtils.showNetRoundImage(context, bodyModel.getVideoImage(), ivVideoImage, 2f);

            tvVideoTitle.setText(bodyModel.getVideoName());

            // Hides the divider under the last row only. With 5 items, position 4 has no line and
            // positions 0–3 do.
            line.setVisibility(position == datas.size() - 1 ? View.GONE : View.VISIBLE);

            // The lambda keeps the position from bind time and looks the item up in `datas` only
            // when the click happens.
            clVideoContain.setOnClickListener(view -> iPresenter.p2vClickVideo(datas.get(position)));
        }

        /**
         * Adds a localized "show image" string in colour font_9 to the end of the given view's
         * text. Tapping it passes the captured URL to v2pClickImage.
         */
        private void setCommentAddShowPic(TextView tvCommentContext, String imgUrl) {
            //追加查看图片文字  并设置点击操作
            TextViewUtils.appendTextViewSpannable(tvCommentContext,
                    context.getResources().getString(R.string.video_comment_show_image),
                    BLResUtils.getColor(R.color.font_9),
                    () -> iPresenter.v2pClickImage(imgUrl));
        }
    }
}
