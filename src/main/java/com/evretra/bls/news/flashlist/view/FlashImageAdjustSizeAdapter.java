/*
 * Shows up to six images of one news item as grid cells and sizes each cell by how many images
 * there are. When a cell is tapped it hands the full image URL list to a listener. getItemCount is
 * capped at MAX_SHOW_NUMBER while datas keeps every image, so the last shown cell carries a "+N"
 * mask for the rest. Each holder stores the position it was last bound to, and the click listener
 * made in its constructor reads that position later to report which image was tapped.
 */
package com.evretra.bls.news.flashlist.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.entity.NewsImageBean;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FlashImageAdjustSizeAdapter extends ListDataAdapter<RecyclerView.ViewHolder, NewsImageBean> {

    private OnClickImageListener iPresenter;
    /**
     * Cap on visible cells, and also the index the overflow mask is tied to, so changing it moves
     * the mask to the new last cell.
     */
    int MAX_SHOW_NUMBER = 6;

    public interface OnClickImageListener {

        void onClickImage(List<String> images, int pos);

    }

    public FlashImageAdjustSizeAdapter(OnClickImageListener iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public int getItemCount() {
        // With 9 images this returns 6; with 4 images it returns 4.
        if (super.getItemCount() <= MAX_SHOW_NUMBER) {
            return super.getItemCount();
        } else {
            return MAX_SHOW_NUMBER;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.uilib_news_item_news_list_image_adjust_size_3, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((NewsViewHolder) holder).bindData(position);
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView mask;
        private int position;

        NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivImage.setOnClickListener(v -> {
                // The position comes from the latest bindData, so a tap on a holder after the list
                // shrank does nothing.
                if (datas == null || position >= datas.size()) {
                    return;
                }
                List<String> images = new ArrayList<>();
                // Loops over every image, not only the shown ones, so the list index pos still
                // matches the tapped cell.
                for (int i = 0; i < datas.size(); i++) {
                    NewsImageBean imageBean = datas.get(i);
                    // Prefers the big URL and falls back to the small one when the big one is null
                    // or empty.
                    String imageUrl = TextUtils.isEmpty(imageBean.getBig()) ?
                            imageBean.getSmall() : imageBean.getBig();
                    images.add(imageUrl);
                }
                iPresenter.onClickImage(images, position);

            });
            mask = itemView.findViewById(R.id.mask);
        }

        void bindData(int position) {
            this.position = position;
            NewsImageBean imageBean = datas.get(position);

            if (datas.size() > 1) {
                // With several images, three cells share the screen width minus 76dp, each 108dp
                // tall; e.g. a 1080px screen where 76dp is 228px gives (1080 - 228) / 3 = 284px
                // per cell.
                itemView.getLayoutParams().width = (ScreenUtil.getWidth() - ScreenUtil.dp2px(76)) / 3;
                ivImage.getLayoutParams().height = ScreenUtil.dp2px(108);
            } else if (datas.size() == 1) {
                // A single image spans the whole row and keeps its own height.
                itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                ivImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            // The thumbnail loads from getsImg, which can differ from the big or small URL passed
            // on tap.
            ImageLoadUtils.showImageView(ivImage.getContext(), imageBean.getsImg(), ivImage);

            // Only the last shown cell gets the mask: with 9 images, position 5 shows "+3". Every
            // other cell hides it, which clears the mask on recycled holders.
            if (position == MAX_SHOW_NUMBER - 1 && datas.size() > MAX_SHOW_NUMBER) {
                mask.setVisibility(View.VISIBLE);
                mask.setText("+" + (datas.size() - MAX_SHOW_NUMBER));
            } else {
                mask.setVisibility(View.GONE);
            }
        }
    }
}
