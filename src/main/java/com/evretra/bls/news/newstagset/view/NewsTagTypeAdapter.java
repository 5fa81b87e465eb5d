/*
 * Binds one row per tag category: the category title, a badge with the number of checked tags, an
 * arrow and a nested, wrapping list of that category's tags that is shown only while the category
 * is expanded. A click on the row header passes the row's category bean to the presenter. Each
 * bind builds a fresh flexbox layout manager and NewsTagAdapter for the nested list, handing that
 * adapter the badge view, the category bean and its tag list. Expanded state is read from the bean
 * on each bind.
 */
package com.evretra.bls.news.newstagset.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.newstagset.entity.NewsTagTypeBean;
import com.evretra.bls.news.newstagset.interfaces.NewsTagSetMVP;
import com.evretra.bls.uilib.module.news.entity.NewsTagBean;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

/**
 * 类型标签设置列表适配器
 */
public class NewsTagTypeAdapter extends RecyclerView.Adapter<NewsTagTypeAdapter.TitleViewHolder> {
    /**
     * Held as given, not copied; getItemCount and bindData read it directly, so a null list fails
     * as soon as the RecyclerView asks for the item count.
     */
    private List<NewsTagTypeBean> mData;
    private final NewsTagSetMVP.IPresenter iPresenter;
    /**
     * Used only to build the nested list's flexbox layout manager on each bind.
     */
    Context context;

    NewsTagTypeAdapter(List<NewsTagTypeBean> date, NewsTagSetMVP.IPresenter iPresenter, Context context) {
        this.iPresenter = iPresenter;
        this.mData = date;
        this.context = context;
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_tag_set_type, parent, false);

        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TitleViewHolder viewHolder, int position) {
        viewHolder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        View vItem;
        TextView tvTitle;
        TextView tvItemNum;
        ImageView ivArrow;
        RecyclerView gvItem;
        /**
         * The category bound last; the click listener reads this field at click time, so a
         * recycled holder always reports its current row.
         */
        NewsTagTypeBean bean;

        protected void bindView(View view) {
            vItem = view.findViewById(R.id.v_item);
            tvTitle = view.findViewById(R.id.tv_item);
            tvItemNum = view.findViewById(R.id.tv_item_num);
            ivArrow = view.findViewById(R.id.iv_arrow);
            gvItem = view.findViewById(R.id.gv_item);

        }

        TitleViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);
            // Set once per holder; bean is still null here and is filled by the first bindData.
            vItem.setOnClickListener(view -> iPresenter.v2pOnClickGroup(bean));
        }


        public void bindData(int position) {

            bean = mData.get(position);
            vItem.setTag(bean);
            if (bean.isExpand()) {
                gvItem.setVisibility(View.VISIBLE);
            } else {
                gvItem.setVisibility(View.GONE);
            }
            tvTitle.setText(bean.getCategoryName());
            // Counts checked tags for the badge: for example, 5 tags with 2 checked shows "2", and
            // 0 checked hides the badge. A null tag list throws here.
            int i = 0;
            for (NewsTagBean tagBean : bean.getTagList()) {
                if (tagBean.isChecked()) {
                    i++;
                }
            }
            if (i == 0) {
                tvItemNum.setVisibility(View.GONE);
            } else {
                tvItemNum.setVisibility(View.VISIBLE);
                tvItemNum.setText(String.valueOf(i));
            }
            tvItemNum.setTag(position);
            // Arrow rotation must follow the same isExpand flag that set the nested list's
            // visibility above.
            showExpand();
            // A new manager and adapter are made on every bind, so nothing from a previously bound
            // row carries over.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);

            // 设置主轴方向为水平方向（自动换行）
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setAlignItems(AlignItems.FLEX_START); // 对齐方式
            layoutManager.setJustifyContent(JustifyContent.FLEX_START); // 子元素排列方式
            gvItem.setLayoutManager(layoutManager);
            NewsTagAdapter adapter = new NewsTagAdapter(iPresenter);
            adapter.setTvNum(tvItemNum);
            adapter.setTypeBean(bean);
            adapter.setData(bean.getTagList());
            gvItem.setAdapter(adapter);

        }

        private void showExpand() {
            if (bean.isExpand()) {
                // 180 degrees while expanded, 0 while collapsed.
                ivArrow.setRotation(180);
            } else {
                ivArrow.setRotation(0);
            }
        }
    }

}
