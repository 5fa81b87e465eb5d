/*
 * Row holder for one collected video. The constructor looks up the child views once. bindData then
 * fills the cover, title, publish date and VIP badge from the wrapped video. A row click passes
 * the video to the presenter, and the delete icon passes the row position.
 */
package com.evretra.bls.video.collectvideolist.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.video.R;
import com.evretra.bls.video.collectvideolist.entity.CollectVideoBean;
import com.evretra.bls.video.videomain.entity.VideoBean;
import com.evretra.bls.video.videomain.interfaces.VideoCallbackIPresenter;
import com.galvenia.common.ui.STLRoundImageView;

public class CollectVideoListHolder extends RecyclerView.ViewHolder {

    private Context context;
    private VideoCallbackIPresenter iPresenter;

    ConstraintLayout clContain;
    STLRoundImageView ivCover;
    ImageView ivDelete;
    ImageView ivVip;
    TextView tvTitle;
    TextView tvDate;

    /**
     * The first argument is unused; the constructor passes the holder itself.
     */
    protected void bindView(Object savedInstanceState, View convertView) {

        clContain = convertView.findViewById(R.id.cl_contain);
        ivCover = convertView.findViewById(R.id.iv_cover);
        tvTitle = convertView.findViewById(R.id.tv_title);
        tvDate = convertView.findViewById(R.id.tv_date);
        ivDelete = convertView.findViewById(R.id.iv_delete_image);
        ivVip = convertView.findViewById(R.id.iv_vip);


    }

    public CollectVideoListHolder(View itemView, VideoCallbackIPresenter iPresenter, Context context) {
        super(itemView);
        this.iPresenter = iPresenter;
        this.context = context;
        // Runs after super so the views are found once per holder and not on every bind.
        bindView(this, itemView);
    }

    public void bindData(int position, CollectVideoBean itemData, int itemCount) {
        // A null item returns early, which leaves a recycled row showing its earlier content and
        // click listeners.
        if (itemData == null) {
            return;
        }

        // The video details live in the wrapped reference content. The wrapper's language id is
        // copied onto that video before it is displayed and later passed on click.
        VideoBean data = itemData.getRefContent();
        data.setLangId(itemData.getLangId());
        //设置图片
        ImageLoadUtils.showImageView(context, data.getImage(), ivCover, ImageLoadUtils.DEFAULT_IMAGE_ID_VIDEO);


        //设置点击和标题
        clContain.setOnClickListener(v -> iPresenter.v2pOnVideoClick(data));
        tvTitle.setText(data.getVideoName());

        tvDate.setText(DateUtils.date2Str(data.getPublishTime(), BlsDateFormat.getFORMAT_yyyy_MM_dd()));

        // The position is captured when the row is bound; it stays correct only because the
        // adapter rebinds every row after a removal.
        ivDelete.setOnClickListener(view -> iPresenter.p2vOnclickDelete(position));

        // GONE, not INVISIBLE, so a non-member row reserves no space for the badge.
        ivVip.setVisibility(data.isMember() ? View.VISIBLE : View.GONE);
    }
}
