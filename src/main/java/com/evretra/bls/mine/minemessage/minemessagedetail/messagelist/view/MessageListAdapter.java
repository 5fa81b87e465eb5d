/*
 * Binds message rows into a RecyclerView list, each row showing a type icon, title, text, time, an
 * optional image and an optional detail button. Taps on the image and on the detail button go to
 * the presenter, which does the navigation. The adapter keeps no selection state and reads rows
 * from the list held by ListDataAdapter.
 */
package com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.entity.MessageBean;
import com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.interfaces.MessageListMVP;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.arabic.ArabicUtils;
import com.evretra.bls.uilib.utils.image.AyDrawableUtils;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.galvenia.common.utils.BLResUtils;

public class MessageListAdapter extends ListDataAdapter<MessageListAdapter.MessageHolder, MessageBean> {

    private MessageListMVP.IPresenter iPresenter;
    private Context context;

    public MessageListAdapter(MessageListMVP.IPresenter iPresenter, Context context) {
        this.iPresenter = iPresenter;
        this.context = context;
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_message_list, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        // The holder reads its bean by position from getDatas(), so the position must be in range
        // of the current list.
        holder.bindData(position);
    }

    class MessageHolder extends RecyclerView.ViewHolder {
        ImageView ivType;
        TextView tvTitle;
        TextView tvContext;
        TextView tvTime;
        TextView tvDetail;
        View line;
        ImageView ivContentImage;
        ConstraintLayout clContainer;

        MessageHolder(@NonNull View itemView) {
            super(itemView);
            bindView(this, itemView);
            // The Arabic layout work is done once per holder, not on each bind: the arrow drawable
            // is mirrored and the title and body text are set right to left.
            if (LanguageUtil.isAr()) {
                Drawable drawableLeft = BLResUtils.getDrawable(com.evretra.bls.uilib.R.drawable.uilib_ic_right_arrow_blue);
                tvDetail.setCompoundDrawablesWithIntrinsicBounds(AyDrawableUtils.drawableMirror(drawableLeft, tvDetail.getResources()), null, null, null);//根据是否AR列表 设置右箭头状态
                ArabicUtils.setRTLTextDirection(tvTitle, tvContext);
            }

        }

        private void bindView(Object target, View view) {
            ivType = view.findViewById(R.id.iv_type);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContext = view.findViewById(R.id.tv_context);
            tvTime = view.findViewById(R.id.tv_time);
            tvDetail = view.findViewById(R.id.tv_detail);
            line = view.findViewById(R.id.view_line);
            ivContentImage = view.findViewById(R.id.iv_content_image);
            clContainer = view.findViewById(R.id.cl_contain);
        }

        public void bindData(int position) {
            MessageBean bean = getDatas().get(position);
            //是公告还是通知
            if (bean.getNoticeType() == 1) {
                ivType.setImageDrawable(BLResUtils.getDrawable(R.drawable.mine_ic_message_detail_official_black));
            } else {
                ivType.setImageDrawable(BLResUtils.getDrawable(R.drawable.mine_icon_app));
            }
            tvTitle.setText(bean.getTitle());
            tvContext.setText(bean.getContent());
            // An empty image string hides the image view. Otherwise the image is loaded rounded,
            // and a tap opens the preview through the presenter.
            if (StringUtil.isEmpty(bean.getImg()))
                ivContentImage.setVisibility(View.GONE);
            else {
                ivContentImage.setVisibility(View.VISIBLE);
                ImageLoadUtils.showNetRoundImage(context, bean.getImg(), ivContentImage, 2.0F);
                ivContentImage.setOnClickListener(v -> iPresenter.v2pClickImage(bean.getImg(), v));
            }
            // The detail button shows for the refTypes the presenter routes, or whenever a refId
            // or link exists. For example, refType 0 with a link shows it, and refType 0 with
            // neither hides it.
            boolean isShow = bean.getRefType() == 5 || bean.getRefType() == 6 || bean.getRefType() == 10
                    || bean.getRefType() == 17 || bean.getRefType() == 11 || bean.getRefType() == 101
                    || !StringUtil.isEmpty(bean.getRefId()) || !StringUtil.isEmpty(bean.getLink());
            // Type 30 always shows the button, with the renew text instead of the open-detail
            // text.
            if (bean.getRefType() == 30) {
                isShow = true;
                tvDetail.setText(BLResUtils.getString(R.string.vip_go_renew));
            } else {
                tvDetail.setText(BLResUtils.getString(R.string.mine_message_open_detail));
            }
            tvDetail.setVisibility(isShow ? View.VISIBLE : View.GONE);
            // The listener is set even when the button is hidden, and it captures this row's bean.
            tvDetail.setOnClickListener(v -> iPresenter.v2pClickDetail(bean));
            tvTime.setText(DateUtils.getStr(bean.getCreateTime()));
            // The separator is hidden on the last row only; with 5 rows, position 4 has none.
            line.setVisibility(position == getDatas().size() - 1 ? View.GONE : View.VISIBLE);
        }

    }

}
