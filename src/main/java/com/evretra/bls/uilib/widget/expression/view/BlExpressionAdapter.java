/*
 * Shows one page of expressions as a grid. The fragment creates one adapter per group and gives it
 * the group's expression list and the group itself, so setGroupBean must run before the first
 * bind. Cell size comes from the hosting RecyclerView's height. Small groups decode images from
 * assets and treat null-URL entries as blank cells, or as a delete key in the last slot. Other
 * groups load images by URL. A tap sends both the group and the tapped expression to the
 * presenter.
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
import com.evretra.bls.uilib.widget.expression.entity.BlExpressionBean;
import com.evretra.bls.uilib.widget.expression.entity.BlExpressionGroupBean;
import com.evretra.bls.uilib.widget.expression.interfaces.BlExpressionMVP;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionUtil;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.commonlib.utils.ScreenUtil;

public class BlExpressionAdapter extends ListDataAdapter<RecyclerView.ViewHolder, BlExpressionBean> {

    private final BlExpressionMVP.IPresenter iPresenter;

    private BlExpressionGroupBean groupBean;

    void setGroupBean(BlExpressionGroupBean groupBean) {
        this.groupBean = groupBean;
    }

    BlExpressionAdapter(BlExpressionMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    private ViewGroup parent;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept so bindData can size cells from the RecyclerView's height; until that view has been
        // laid out, getHeight returns 0 and cells get zero height.
        this.parent = parent;
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uilib_item_emoji_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.bindData(position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView ivEmojy;
        BlExpressionBean bean;

        ItemViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);
            // The lambda reads the bean field at click time, so a recycled holder reports the item
            // it was last bound to.
            itemView.setOnClickListener(v -> iPresenter.v2pOnClickItem(groupBean, bean));
        }

        protected void bindView(View parent) {
            ivEmojy = parent.findViewById(R.id.iv_item);
        }

        public void bindData(int position) {
            bean = datas.get(position);
            ViewGroup.LayoutParams layoutParams = ivEmojy.getLayoutParams();
            if (groupBean.isSmall()) {
                layoutParams.width = ScreenUtil.dp2px(50);
                // Four rows for small groups, three otherwise: a 600px-tall page gives 150px cells
                // here and 200px in the other branch.
                layoutParams.height = parent.getHeight() / 4;
            } else {
                layoutParams.width = ScreenUtil.dp2px(75);
                layoutParams.height = parent.getHeight() / 3;
            }
            ivEmojy.setLayoutParams(layoutParams);
            // Reset on every bind because a recycled holder may still be INVISIBLE from a blank
            // slot.
            ivEmojy.setVisibility(View.VISIBLE);
            if (groupBean.isSmall()) {
                if (bean.getExpressionUrl() == null) {
                    // Only the final null-URL entry becomes the delete key; earlier null entries
                    // stay INVISIBLE but still occupy a grid cell.
                    if (position == datas.size() - 1) {
                        ivEmojy.setImageResource(R.drawable.uilib_ic_expression_delete);
                    } else {
                        ivEmojy.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ivEmojy.setImageBitmap(BlExpressionUtil.getBitmapFromAssets(bean.getExpressionUrl()));
                }
            } else {
                ImageLoadUtils.showImageView(ivEmojy.getContext(),
                        bean.getExpressionUrl(), ivEmojy);
            }
        }
    }
}
