/*
 * Lists social media links as text chips in a RecyclerView. Each chip shows its link's newLinkName
 * and forwards throttled taps, with position and bean, to an OnItemClickListener. The adapter
 * copies the given links into its own list at construction and on update; update replaces the
 * whole contents and rebinds every row.
 */
package com.evretra.bls.uilib.joincommunity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.CheckButtonUtil;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class JoinCommunityAdapter extends RecyclerView.Adapter<JoinCommunityAdapter.JoinCommunityViewHolder> {
    private Context mContext;
    private List<SocialMediaDTO.SocialMediaLinkDTOList> mDates = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public JoinCommunityAdapter(Context context, List<SocialMediaDTO.SocialMediaLinkDTOList> dates) {
        this.mContext = context;
        // Copying means later changes to the caller's list do not reach the adapter; a null list
        // throws NullPointerException in addAll.
        mDates.clear();
        mDates.addAll(dates);
    }

    @Override
    public JoinCommunityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.uilib_item_join_community, parent, false);
        return new JoinCommunityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(JoinCommunityViewHolder holder, int position) {
        holder.mName.setText(mDates.get(position).getNewLinkName());
        // The cast needs tv_name to be a direct child of the RecyclerView, that is, the item root.
        // Every bind sets the bottom margin and the end margin because recycled views keep their
        // earlier values.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mName.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtil.dp2px(9);
        // every item except the last keeps a gap at its end
        if (position != mDates.size() - 1) {
            // In a list of 3, positions 0 and 1 get a 12 dp end margin and position 2 gets 0.
            layoutParams.setMarginEnd(ScreenUtil.dp2px(12));
        } else {
            layoutParams.setMarginEnd(0);
        }
        holder.mName.setLayoutParams(layoutParams);
        holder.mName.setOnClickListener(v -> {
            if (CheckButtonUtil.isCheckFast()) {
                return;
            }
            if (mOnItemClickListener != null) {
                // position is captured at bind time; update triggers a full rebind, so the
                // captured value stays in step with mDates.
                mOnItemClickListener.onItemClick(position, mDates.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDates.size();
    }

    /**
     * Replaces all items and calls notifyDataSetChanged, so every visible row is rebound with its
     * new position and name.
     */
    public void update(List<SocialMediaDTO.SocialMediaLinkDTOList> socialMediaLinkDTOLists) {
        mDates.clear();
        mDates.addAll(socialMediaLinkDTOLists);
        notifyDataSetChanged();
    }

    public static class JoinCommunityViewHolder extends RecyclerView.ViewHolder {
        TextView mName;

        public JoinCommunityViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, SocialMediaDTO.SocialMediaLinkDTOList bean);
    }
}
