/*
 * Draws the row of group tabs, one icon per group. It highlights the tab whose index equals select
 * and sends taps to the presenter. The fragment updates select and refreshes this adapter on each
 * page change, so the highlight follows the visible group.
 */
package com.evretra.bls.uilib.widget.expression.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.widget.expression.entity.BlExpressionGroupBean;
import com.evretra.bls.uilib.widget.expression.interfaces.BlExpressionMVP;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionUtil;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.commonlib.utils.ScreenUtil;

public class BlExpressionGroupAdapter extends ListDataAdapter<RecyclerView.ViewHolder, BlExpressionGroupBean> {

    private BlExpressionMVP.IPresenter iPresenter;
    /**
     * Index of the highlighted tab; it starts at 0, so the first tab is highlighted before any
     * page change.
     */
    private int select;

    BlExpressionGroupAdapter(BlExpressionMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uilib_item_emoji_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.bindData(position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView ivEmojy;
        private BlExpressionGroupBean bean;

        protected void bindView(Object presenter, View parent) {
            ivEmojy = parent.findViewById(R.id.iv_item);
        }

        ItemViewHolder(View itemView) {
            super(itemView);
            bindView(this, itemView);
            // Reads the bean field at click time, so the group last bound to this holder is
            // reported.
            itemView.setOnClickListener(v -> iPresenter.v2pOnClickGroup(bean));
        }

        public void bindData(int position) {
            bean = datas.get(position);
            int ivWidth = 0;
            int vPadding = ScreenUtil.dp2px(5);
            {
                int screenWidth = ScreenUtil.getWidth();
                int perItemPadding = 2*vPadding;
                // A seventh of the screen width minus 5dp on each side, regardless of tab count: a
                // 1080px screen with dp2px(5) = 15 gives (1080 - 30) / 7 = 150px.
                ivWidth = (screenWidth - perItemPadding) / 7;
            }
            ViewGroup.LayoutParams layoutParams = ivEmojy.getLayoutParams();
            // The first tab is one padding unit wider (165px in that example) and has a larger
            // left padding, which gives the row its leading margin.
            layoutParams.width = position == 0 ? (ivWidth+vPadding) : ivWidth;
            layoutParams.height = ScreenUtil.dp2px(42.5f);
            ivEmojy.setLayoutParams(layoutParams);
            ivEmojy.setPadding(position == 0 ? 3*vPadding : 2*vPadding, 0, 2*vPadding, 0);
            if (position == select) {
                int color = ivEmojy.getContext().getResources().getColor(R.color.grey_1);
                ivEmojy.setBackgroundColor(color);
            } else {
                // 0 is fully transparent, clearing a highlight left on a recycled holder.
                ivEmojy.setBackgroundColor(0);
            }

            // Small groups share the bitmap from BlExpressionUtil.getFace; other groups load their
            // cover image.
            if (bean.isSmall()){
                ivEmojy.setImageBitmap(BlExpressionUtil.getFace());
            }else {
                ImageLoadUtils.showImageView(ivEmojy.getContext(), bean.getCoverImage(), ivEmojy);
            }
        }
    }
}
