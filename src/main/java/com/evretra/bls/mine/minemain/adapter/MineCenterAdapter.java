/*
 * Shows each PersonalMsgBean as a row: a title, an icon or a network image, optional extra text, a
 * red dot, and a divider on all but the last row. A tap clears the row's red point and redraws the
 * row, then passes the bean to the presenter's v2pOnclickFunction. The adapter keeps the list by
 * reference and never copies it. Changes the presenter makes to the list appear only after a
 * notify call on this adapter.
 */
package com.evretra.bls.mine.minemain.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.databinding.MineItemMineFunctionBinding;
import com.evretra.bls.mine.minemain.entity.PersonalMsgBean;
import com.evretra.bls.mine.minemain.interfaces.MineMainMVP;
import com.evretra.bls.uilib.utils.ImageLoadUtils;

import java.util.List;

/**
 * Rows of the Mine drawer. The list is shared with the presenter, which changes it and then has
 * the view notify this adapter.
 */
public class MineCenterAdapter extends RecyclerView.Adapter<MineCenterAdapter.FunctionHolder> {
    /**
     * May be null. getItemCount then reports 0, so onBindViewHolder is never asked for a position.
     */
    private final List<PersonalMsgBean> data;
    private final MineMainMVP.IPresenter iPresenter;

    public MineCenterAdapter(List<PersonalMsgBean> data, MineMainMVP.IPresenter iPresenter) {
        this.data = data;
        this.iPresenter = iPresenter;
    }

    /**
     * Returns the same list instance, so callers edit the adapter's data in place.
     */
    public List<PersonalMsgBean> getData() {
        return data;
    }

    @NonNull
    @Override
    public FunctionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached here, because RecyclerView adds item views itself.
        return new FunctionHolder(MineItemMineFunctionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionHolder holder, int position) {
        PersonalMsgBean bean = data.get(position);
        MineItemMineFunctionBinding b = holder.binding;
        b.tvItemName.setText(bean.getContext());
        if (bean.type == 1) {
            // Ad rows carry a network image instead of an icon resource.
            ImageLoadUtils.showImageView(b.getRoot().getContext(), bean.imageUrl, b.ivItemImage);
        } else {
            b.ivItemImage.setImageResource(bean.getImageRes());
        }
        b.extraText.setText(bean.getExtraText());
        // Hidden with GONE when the extra text is null or empty, so the row keeps no empty gap.
        // Example: null hides the view, "new" shows it.
        b.extraText.setVisibility(TextUtils.isEmpty(bean.getExtraText()) ? View.GONE : View.VISIBLE);
        b.viewOval.setVisibility(bean.isRedPoint() ? View.VISIBLE : View.GONE);
        // The divider is hidden only on the last row. With four items, position 3 hides it and
        // positions 0 to 2 show it.
        b.viewLine.setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);
        b.clContains.setOnClickListener(v -> {
            // Opening a row clears its red point.
            if (bean.isRedPoint()) {
                bean.setRedPoint(false);
                // Uses the holder's current position instead of the bound position, since the row
                // may have moved since it was bound.
                notifyItemChanged(holder.getAdapterPosition());
            }
            // Called on every tap, whether or not a red point was cleared.
            iPresenter.v2pOnclickFunction(bean);
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class FunctionHolder extends RecyclerView.ViewHolder {
        final MineItemMineFunctionBinding binding;

        FunctionHolder(MineItemMineFunctionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
