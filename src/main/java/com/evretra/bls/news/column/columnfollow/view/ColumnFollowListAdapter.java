/*
 * Binds followed columns into a RecyclerView and picks one row layout for the whole list from the
 * presenter's list type: author rows for type 2, topic rows otherwise. Rows read their beans from
 * the inherited datas list by position. Tapping a row clears its update tag, stamps the bean's
 * column type and hands it to the presenter. The author row's follow button instead builds a
 * subscription request for the presenter and leaves the row unchanged.
 */
package com.evretra.bls.news.column.columnfollow.view;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.column.columnfollow.interfaces.ColumnFollowMVP;
import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.uilib.module.news.entity.SubscriptionNewsColumnModel;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.image.AyDrawableUtils;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

public class ColumnFollowListAdapter extends ListDataAdapter<RecyclerView.ViewHolder, ColumnBaseBean> {

    private final ColumnFollowMVP.IPresenter iPresenter;

    public ColumnFollowListAdapter(ColumnFollowMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The list type, not the position, picks the layout, so every row in one adapter shares a
        // holder class; type 1 or any other value except 2 gets the topic layout.
        if (iPresenter.v2pGetListType() == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.column_list_item_author, parent, false);
            return new FollowAuthorViewHolder(itemView);

        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.column_list_item_topic, parent, false);
            return new FollowTopicViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof checks send each holder to its own bindData; a holder of neither class is
        // left unbound.
        if (holder instanceof FollowTopicViewHolder) {
            ((FollowTopicViewHolder) holder).bindData(position);
        } else if (holder instanceof FollowAuthorViewHolder) {
            ((FollowAuthorViewHolder) holder).bindData(position);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the list type keeps view recycling in line with onCreateViewHolder, which
        // ignores viewType and asks the presenter again.
        return iPresenter.v2pGetListType();
    }


    class FollowTopicViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        ImageView ivCoverImg;
        TextView tvTitle;
        TextView tvIntro;
        View divider;
        TextView ivUpdateTag;

        public FollowTopicViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivCoverImg = itemView.findViewById(R.id.ivCoverImg);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvIntro = itemView.findViewById(R.id.tvIntro);
            divider = itemView.findViewById(R.id.divider);
            ivUpdateTag = itemView.findViewById(R.id.ivUpdateTag);
            // In Arabic the update tag's background is a mirrored copy of the drawable, so it
            // faces the right-to-left layout.
            if (LanguageUtil.isAr()){
                Drawable drawable =
                        BLResUtils.getDrawable(R.drawable.ic_topic_update);
                ivUpdateTag.setBackground(AyDrawableUtils.drawableMirror(drawable,ivUpdateTag.getResources()));
            }
        }

        public void bindData(int position) {
            ColumnBaseBean bean = datas.get(position);
            ImageLoadUtils.showImageView(ivCoverImg.getContext(), bean.getHeadImage().getUrl(), ivCoverImg);
            tvTitle.setText(bean.getColumnName());
            tvIntro.setText(bean.getColumnBrief());
            // A clickStatus of 0 shows the update tag; any other value hides it.
            if (bean.getClickStatus() ==0){
                ivUpdateTag.setVisibility(View.VISIBLE);
            }else {
                ivUpdateTag.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(v ->{
                // The bean is marked clicked in memory first, so a later rebind of this row keeps
                // the tag hidden without a refetch.
                bean.setClickStatus(1);
                ivUpdateTag.setVisibility(View.GONE);
                // Topic rows always report column type "1" to the presenter, and author rows
                // report "2".
                bean.setColumnType("1");
                iPresenter. m2pOnItemClick(bean);
            });
        }
    }

    class FollowAuthorViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView ivAvatar;
        TextView tvName;
        GoogleRTextView tvFollow;
        TextView tvPosition;
        View divider;
        GoogleRTextView tvAuthorType;
        SuperTextView stvUpdateTag;

        public FollowAuthorViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvName = itemView.findViewById(R.id.tvName);
            tvFollow = itemView.findViewById(R.id.tvFollow);
            tvPosition = itemView.findViewById(R.id.tvPosition);
            divider = itemView.findViewById(R.id.divider);
            tvAuthorType = itemView.findViewById(R.id.tv_author_type);
            stvUpdateTag = itemView.findViewById(R.id.stvUpdateTag);
        }

        public void bindData(int position) {
            ColumnBaseBean bean = datas.get(position);
            ImageLoadUtils.showNetRoundImage(ivAvatar.getContext(), bean.getHeadImage().getUrl(), ivAvatar, 100);
            tvName.setText(bean.getColumnName());
            tvPosition.setText(bean.getColumnBrief());
            tvAuthorType.setText(bean.getAuthorTypeName());
            // Analyst is checked before organisation; a bean that is neither gets the success
            // colour for both text and border.
            if (bean.isAnalyst()) {
                tvAuthorType.setTextResColor(R.color.Star_rating);
                tvAuthorType.getHelper().setBorderColorNormal(BLResUtils.getColor(R.color.Star_rating));

            } else if(bean.isOrg()){
                tvAuthorType.setTextColor(BLResUtils.getColor(R.color.status_link));
                tvAuthorType.getHelper().setBorderColorNormal(BLResUtils.getColor(R.color.status_link));
            }else {
                tvAuthorType.setTextResColor(R.color.status_success);
                tvAuthorType.getHelper().setBorderColorNormal(BLResUtils.getColor(R.color.status_success));

            }

            changeSubscribeStatus(bean.isSubScribe());
            tvFollow.setOnClickListener(v-> {
                SubscriptionNewsColumnModel subscriptionNewsColumnModel = new SubscriptionNewsColumnModel();
                // The request carries the adapter's list type as its column type, which is 2 on
                // the author list.
                subscriptionNewsColumnModel.columnType = iPresenter.v2pGetListType();
                subscriptionNewsColumnModel.newsColumnId = bean.getId();
                // The requested status is the opposite of the current one: a subscribed author
                // sends 0 and an unsubscribed one sends 1.
                subscriptionNewsColumnModel.status = bean.isSubScribe() ? 0 : 1;
                // The position is captured at bind time and comes back to the view as the index of
                // the row to remove, so rows must be rebound after positions shift.
                subscriptionNewsColumnModel.position = position;
                // The row and FollowStatusEvent change once the server has taken the request
                // (p2vUnfollowSuccess).
                iPresenter.m2pFollowAuthor(subscriptionNewsColumnModel);
            });
            if (bean.getClickStatus() ==0){
                stvUpdateTag.setVisibility(View.VISIBLE);
            }else {
                stvUpdateTag.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(v ->{
                bean.setClickStatus(1);
                stvUpdateTag.setVisibility(View.GONE);
                bean.setColumnType("2");
                iPresenter. m2pOnItemClick(bean);
            });
        }

        /**
         * 已关注按钮的样式
         */
        private void changeSubscribeStatus(boolean isSubScribe) {
            // Only the styling differs between the two states: subscribed gets a 1dp border on
            // white with main_c1 text, otherwise no border on theme_c0 with fixed_main_c1 text;
            // the label is set to the same string in both cases.
            if (isSubScribe) {
                tvFollow.getHelper().setBorderWidthNormal(ScreenUtil.dp2px(1)).setBackgroundColorNormal(BLResUtils.getColor(R.color.white));
                tvFollow.setTextResColor(R.color.main_c1);
            } else {
                tvFollow.getHelper().setBorderWidthNormal(0).setBackgroundColorNormal(BLResUtils.getColor(R.color.theme_c0));
                tvFollow.setTextResColor(R.color.fixed_main_c1);
            }
            tvFollow.setText(BLStringUtils.getString(R.string.column_followed));
        }
    }
}
