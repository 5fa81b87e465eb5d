/*
 * Binds one row of a video list that can show a delete icon, and sends item clicks and delete
 * clicks to a presenter fixed at construction. Whether the delete icon shows is decided once, when
 * the holder is created. The introduction is shown only while the title takes a single laid-out
 * line. It is worked out at once from any existing layout, then again in a posted check after the
 * new title has been laid out.
 */
package com.evretra.bls.video.holder;

import android.content.Context;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.video.R;
import com.evretra.bls.video.videomain.entity.VideoBean;
import com.evretra.bls.video.videomain.interfaces.VideoCallbackIPresenter;
import com.galvenia.common.ui.STLRoundImageView;

public class VideoListHolder extends RecyclerView.ViewHolder {

    /**
     * Receives both the item click (v2pOnVideoClick) and the delete click (p2vOnclickDelete).
     */
    private final VideoCallbackIPresenter iPresenter;
    private final Context context;

    ConstraintLayout clContain;

    STLRoundImageView ivCover;
    TextView tvTitle;
    TextView tvSeeCount;
    TextView tvLikeCount;
    TextView tvDuration;
    ImageView ivDelete;
    ImageView ivVip;
    TextView introduction;

    protected void bindView(Object target, View rootView) {
        clContain = rootView.findViewById(R.id.cl_contain);
        ivCover = rootView.findViewById(R.id.iv_cover);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvSeeCount = rootView.findViewById(R.id.tv_see_count);
        tvLikeCount = rootView.findViewById(R.id.tv_like_count);
        tvDuration = rootView.findViewById(R.id.tvDuration);
        ivDelete = rootView.findViewById(R.id.iv_delete_image);
        ivVip = rootView.findViewById(R.id.iv_vip);
        introduction = rootView.findViewById(R.id.tv_brief);
    }

    public VideoListHolder(View itemView, VideoCallbackIPresenter iPresenter, Context context, int deleteVisibility) {
        super(itemView);
        this.iPresenter = iPresenter;
        this.context = context;
        bindView(this, itemView);
        // The caller passes a View visibility constant. bindData never changes it, so every item
        // bound to this holder shares it.
        ivDelete.setVisibility(deleteVisibility);
    }

    public void bindData(int position, VideoBean bean, int type) {
        // A null bean leaves all views and listeners as they were from the last bind.
        if (bean == null) {
            return;
        }
        ImageLoadUtils.showImageView(context, bean.getImage(), ivCover, ImageLoadUtils.DEFAULT_IMAGE_ID_VIDEO);
        clContain.setOnClickListener(view -> iPresenter.v2pOnVideoClick(bean));
        tvTitle.setText(bean.getVideoName());
        tvDuration.setText(bean.getDurationFormat());
        tvSeeCount.setText(GlobalUnitFormatUtils.getCurrentUnitFormat().commonFormat(bean.getPlayCount()));
        tvLikeCount.setText(GlobalUnitFormatUtils.getCurrentUnitFormat().commonFormat(bean.getLikeCount()));
        // Delete reports the adapter position captured at bind time, not the bean itself.
        ivDelete.setOnClickListener(view -> iPresenter.p2vOnclickDelete(position));
        ivVip.setVisibility(bean.isMember() ? View.VISIBLE : View.GONE);
        introduction.setText(bean.getIntroduction());

        Layout layout = tvTitle.getLayout();
        // A missing layout hides the introduction for now. For example, a title laid out on 1 line
        // gives VISIBLE and on 2 lines gives GONE.
        introduction.setVisibility(layout == null || layout.getLineCount() > 1 ? View.GONE : View.VISIBLE);
        // re-check once the title has been laid out with the new text
        tvTitle.post(() -> {
            Layout layout1 = tvTitle.getLayout();
            // Unlike the first check, this runs after layout, so it can hide or show the
            // introduction. A layout that is still null keeps it hidden.
            introduction.setVisibility(layout1 == null || layout1.getLineCount() > 1 ? View.GONE : View.VISIBLE);
        });
    }
}
