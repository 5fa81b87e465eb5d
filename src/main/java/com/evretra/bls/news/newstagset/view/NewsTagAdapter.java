/*
 * Shows one group's tags as a list. A click flips the tag's checked flag, recounts the group,
 * updates the group's count label and notifies the presenter. The list holds its own copy of the
 * references, but the NewsTagBean objects are the presenter's, so each toggle changes the
 * presenter's sourceData directly. setTypeBean and setTvNum must be called before any click,
 * because the click listener uses both.
 */
package com.evretra.bls.news.newstagset.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.newstagset.entity.NewsTagTypeBean;
import com.evretra.bls.news.newstagset.interfaces.NewsTagSetMVP;
import com.evretra.bls.uilib.module.news.entity.NewsTagBean;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsTagAdapter extends RecyclerView.Adapter<NewsTagAdapter.ItemViewHolder> {

    private final List<NewsTagBean> data = new ArrayList<>();
    private final NewsTagSetMVP.IPresenter iPresenter;
    private NewsTagTypeBean typeBean;
    private TextView tvItemNum;

    NewsTagAdapter(NewsTagSetMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    void setTypeBean(NewsTagTypeBean typeBean) {
        this.typeBean = typeBean;
    }

    void setTvNum(TextView tvNum) {
        this.tvItemNum = tvNum;
    }

    public void setData(List<NewsTagBean> data) {
        this.data.clear();
        // Copies the elements, so later changes to the caller's list do not reach this adapter.
        this.data.addAll(data);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemRootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_tag_set, parent, false);
        return new ItemViewHolder(itemRootView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bindData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal the position, so an id changes whenever items move.
        return position;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvItem;
        private final View itemView;
        private NewsTagBean bean;
        private int position;

        ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvItem = itemView.findViewById(R.id.tv_item);
            // The listener is set once per holder and reads the bean and position fields from
            // bindData, so it acts on whatever item the holder last bound.
            itemView.setOnClickListener(v -> {
                bean.setChecked(!bean.isChecked());
                showCheck(bean);
                // Recounts the whole group rather than adding or subtracting one. Example: 2
                // checked, one tapped off, sum becomes 1 and the label shows "1".
                int sum = 0;
                for (int i = 0; i < data.size(); i++){
                    if (data.get(i).isChecked()){
                        sum += 1;
                    }
                }
                typeBean.setSum(sum);//设置标签item已选数量
                // The count label is hidden when no tag in the group is checked.
                if (typeBean.getSum() == 0) {
                    tvItemNum.setVisibility(View.GONE);
                } else {
                    tvItemNum.setVisibility(View.VISIBLE);
                    tvItemNum.setText(String.valueOf(typeBean.getSum()));
                }
                iPresenter.v2pClickItem(bean, position);
            });
        }

        public void bindData(NewsTagBean bean, int position) {
            this.bean = bean;
            this.position = position;
            tvItem.setText(bean.getTagName());
            showCheck(bean);
        }

        /**
         * A checked tag gets the selected background, the theme text color and fake bold; an
         * unchecked tag gets the plain versions.
         */
        private void showCheck(NewsTagBean bean) {
            if (bean.isChecked()) {
                itemView.setBackgroundResource(R.drawable.uilib_bg_item_select);
                tvItem.setTextColor(BLResUtils.getColor(R.color.theme_c3));
                tvItem.getPaint().setFakeBoldText(true);
            } else {
                itemView.setBackgroundResource(R.drawable.uilib_bg_item_unselect);
                tvItem.setTextColor(BLResUtils.getColor(R.color.main_c1));
                tvItem.getPaint().setFakeBoldText(false);
            }
        }
    }
}
