/*
 * Adapter for the collected-video list. It inflates one row layout per holder and gives each
 * holder the same presenter and context. Each item is bound by its index in the data list. The
 * position equal to the data size is reported as the footer type, and removals are only signalled
 * to the view here; the data list itself is not changed.
 */
package com.evretra.bls.video.collectvideolist.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.video.R;
import com.evretra.bls.video.collectvideolist.entity.CollectVideoBean;
import com.evretra.bls.video.collectvideolist.interfaces.CollectVideoListMVP;

public class CollectVideoListAdapter extends ListDataAdapter<CollectVideoListHolder, CollectVideoBean> {

    private CollectVideoListMVP.IPresenter iPresenter;
    private Context context;

    /**
     * Package-private, so only classes in this package, such as the list fragment, can build it.
     */
    CollectVideoListAdapter(Context context, CollectVideoListMVP.IPresenter iPresenter) {
        this.context = context;
        this.iPresenter = iPresenter;
    }

    @Override
    public CollectVideoListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_collect, parent, false);
        return new CollectVideoListHolder(view,iPresenter,context);
    }

    @Override
    public void onBindViewHolder(CollectVideoListHolder holder, int position) {
        // The bean at the same index in datas fills the row.
        holder.bindData(position,datas.get(position),getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        // 1: footer, 2: normal item
        if (position == datas.size()){
            return  1;
        }
        return  2;
    }

    void removeItem(int position){
        // Example: with 5 items, position 5 is the footer slot, so index 4 is announced as removed
        // instead.
        if (position == datas.size()) {
            notifyItemRemoved(position - 1);
        } else {
            notifyItemRemoved(position);
        }
        // The full refresh runs after the single removal so every row is bound again, which also
        // replaces the positions the holders' delete listeners captured at bind time.
        notifyDataSetChanged();
    }
}
