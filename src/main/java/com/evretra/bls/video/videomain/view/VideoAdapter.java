/*
 * Shows one category's videos in a RecyclerView. Each row inflates the item layout into an
 * ItemVideoHolder and binds it with the item's video bean, its title lines, the context and the
 * presenter that handles item callbacks. VideoMainAdapter creates one per section row and later
 * swaps data in through setBeanList.
 */
package com.evretra.bls.video.videomain.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.video.R;
import com.evretra.bls.video.holder.ItemVideoHolder;
import com.evretra.bls.video.videomain.entity.VideoItemBean;
import com.evretra.bls.video.videomain.interfaces.VideoCallbackIPresenter;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<ItemVideoHolder> {

    private List<VideoItemBean> beanList;
    private VideoCallbackIPresenter iPresenter;
    private Context context;

    /**
     * The list is stored as given, not copied, and notifyDataSetChanged makes every row rebind
     * against it.
     */
    void setBeanList(List<VideoItemBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    VideoAdapter(VideoCallbackIPresenter iPresenter, List<VideoItemBean> beanList, Context context) {
        this.iPresenter = iPresenter;
        this.beanList = beanList;
        this.context = context;
    }

    @NonNull
    @Override
    public ItemVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_item_main_video, parent, false);
        return new ItemVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemVideoHolder holder, int position) {
        VideoItemBean bean = beanList.get(position);
        holder.bindData(context, bean.getVideoBean(), bean.getTitleLines(),iPresenter);
    }

    @Override
    public int getItemCount() {
        // The constructor and setBeanList must both supply a non-null list, since its size is read
        // directly.
        return beanList.size();
    }
}
