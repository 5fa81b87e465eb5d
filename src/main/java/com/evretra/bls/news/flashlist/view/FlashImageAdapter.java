/*
 * RecyclerView adapter for a flash item's thumbnail grid. Each cell loads its bean's getsImg URL
 * into an ImageView. A tap builds a URL list covering every item, using the big URL when present
 * and the small one otherwise, and passes it with the tapped position to the OnClickImageListener.
 */
package com.evretra.bls.news.flashlist.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.entity.NewsImageBean;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class FlashImageAdapter extends ListDataAdapter<RecyclerView.ViewHolder, NewsImageBean> {

    /**
     * Receives image taps; despite the field name it is any OnClickImageListener.
     */
    private OnClickImageListener iPresenter;

    public FlashImageAdapter(OnClickImageListener iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uilib_news_item_news_list_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NewsViewHolder) holder).bindData(position);
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        /**
         * Updated by bindData, so the listener created once per holder uses the position of the
         * item currently bound.
         */
        private int position;

        NewsViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivImage.setOnClickListener(view -> {
                // Ignores taps when the list is missing or no longer contains this position.
                if (datas == null || position >= datas.size()) {
                    return;
                }
                List<String> imgList = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    NewsImageBean data = datas.get(i);
                    // Items without a big URL fall back to their small URL, so the list always has
                    // one entry per item.
                    if (TextUtils.isEmpty(data.getBig())) {
                        imgList.add(data.getSmall());
                    } else {
                        imgList.add(data.getBig());
                    }
                }
                iPresenter.onClickImage(imgList, position);
            });
        }

        /**
         * Loads the getsImg URL of the item at this position, which must be within the current
         * list.
         */
        void bindData(int position) {
            this.position = position;
            NewsImageBean data = datas.get(position);
            ImageLoadUtils.showImageView(ivImage.getContext(), data.getsImg(), ivImage);
        }

    }

    public interface OnClickImageListener {

        void onClickImage(List<String> imgList, int position);
    }

}
