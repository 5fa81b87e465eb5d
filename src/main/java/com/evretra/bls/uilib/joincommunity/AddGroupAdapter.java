/*
 * Shows a RecyclerView of social media link icons, one ImageView per link, loaded through Glide
 * from the link's linkLog value. When a link has an accepted buttonColor, the loaded drawable is
 * tinted with that color before it is displayed. The item list is held by reference, not copied.
 * Item taps are throttled by CheckButtonUtil before they reach the optional OnItemClickListener.
 */
package com.evretra.bls.uilib.joincommunity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.CheckButtonUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 * @zh 加群入口的adapter
 */
public class AddGroupAdapter extends RecyclerView.Adapter<AddGroupAdapter.AddGroupViewHolder> {

    private Context mContext;
    /**
     * This is the caller's own list, so the caller's changes are seen at the next bind; null
     * counts as an empty list.
     */
    private List<SocialMediaDTO.SocialMediaLinkDTOList> mDates;
    private OnItemClickListener mOnItemClickListener;

    public AddGroupAdapter(Context context, List<SocialMediaDTO.SocialMediaLinkDTOList> dates) {
        this.mContext = context;
        this.mDates = dates;
    }

    @Override
    public AddGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.uilib_item_profile_add_group, parent, false);
        return new AddGroupViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AddGroupViewHolder holder, int position) {
        SocialMediaDTO.SocialMediaLinkDTOList bean = mDates.get(position);
        // Storing the bean as the view's tag lets the asynchronous Glide callback check whether
        // this holder has since been rebound to another item.
        holder.mIcon.setTag(bean);
        Glide.with(mContext)
                .asDrawable()
                .load(bean.getLinkLog())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Identity comparison: if the holder was recycled for a different bean
                        // before the image arrived, the stale image is dropped instead of
                        // replacing the new item's icon.
                        if (holder.mIcon.getTag() != bean) {
                            return;
                        }
                        // tint the icon with the button color when it is a valid color
                        if (StringUtil.checkColor(bean.getButtonColor())) {
                            // Wrapping yields a drawable that DrawableCompat can tint; parseColor
                            // is reached only after checkColor returned true for the same string.
                            Drawable mTint = DrawableCompat.wrap(resource);
                            DrawableCompat.setTint(mTint, Color.parseColor(bean.getButtonColor()));
                            holder.mIcon.setImageDrawable(mTint);
                        } else {
                            holder.mIcon.setImageDrawable(resource);
                        }
                    }
                });
        holder.itemView.setOnClickListener(v -> {
            // Repeat taps that CheckButtonUtil judges too fast are ignored.
            if (CheckButtonUtil.isCheckFast()) {
                return;
            }
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDates == null ? 0 : mDates.size();
    }

    public static class AddGroupViewHolder extends RecyclerView.ViewHolder {

        ImageView mIcon;

        public AddGroupViewHolder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.iv_icon);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped link bean itself rather than its position.
     */
    public interface OnItemClickListener {
        void onItemClick(SocialMediaDTO.SocialMediaLinkDTOList bean);
    }
}
