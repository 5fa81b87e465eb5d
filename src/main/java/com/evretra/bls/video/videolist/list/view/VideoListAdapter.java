/*
 * Binds VideoBean rows to VideoListHolder views for the video list. Each holder is inflated from
 * video_item_paging and receives the presenter and context given to the adapter.
 */
package com.evretra.bls.video.videolist.list.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.video.R;
import com.evretra.bls.video.holder.VideoListHolder;
import com.evretra.bls.video.videolist.list.interfaces.VideoListMVP;
import com.evretra.bls.video.videomain.entity.VideoBean;

public class VideoListAdapter extends ListDataAdapter<VideoListHolder, VideoBean> {

    private Context context;
    private VideoListMVP.IPresenter iPresenter;

    /**
     * Package-private, so only code in this view package, such as the fragment, can create it.
     */
    VideoListAdapter(Context context, VideoListMVP.IPresenter iPresenter) {
        this.context = context;
        this.iPresenter = iPresenter;
    }

    @Override
    public VideoListHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // still using the parent's layout params.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.video_item_paging, viewGroup, false);
        return new VideoListHolder(view, iPresenter, context, 8);
    }


    @Override
    public void onBindViewHolder(VideoListHolder baseViewHolder, int position) {
        // datas comes from ListDataAdapter; the holder also gets the total item count along with
        // its position.
        baseViewHolder.bindData(position, datas.get(position), getItemCount());
    }

}
