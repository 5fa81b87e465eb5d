/*
 * Fills one video card with cover, title, duration, play and like counts, member badge and short
 * introduction, and sends card clicks to the presenter. The caller chooses how many lines the
 * title takes. The introduction is shown only when that is one line, or when the laid-out title
 * fits on one line. If the title has not been laid out yet, the introduction starts hidden and a
 * posted check shows it once layout confirms a single-line title.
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

public class ItemVideoHolder extends RecyclerView.ViewHolder {

    public static final int DELETE_MODE = 1;
    ConstraintLayout clRoot;
    STLRoundImageView ivCover;
    TextView tvTitle;
    TextView tvSeeCount;
    TextView tvLikeCount;
    TextView tvDuration;
    TextView introduction;
    ImageView ivVip;

    protected void bindView(Object target, View rootView) {
        ivCover = rootView.findViewById(R.id.iv_cover);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvSeeCount = rootView.findViewById(R.id.tv_see_count);
        tvLikeCount = rootView.findViewById(R.id.tv_like_count);
        tvDuration = rootView.findViewById(R.id.tvDuration);
        introduction = rootView.findViewById(R.id.tv_brief);
        ivVip = rootView.findViewById(R.id.iv_vip);
    }

    public ItemVideoHolder(View itemView) {
        super(itemView);
        bindView(this, itemView);
        // Looked up in the constructor, not in bindView. It is the view that takes the card's
        // click.
        clRoot = itemView.findViewById(R.id.cl_root);
    }

    public void bindData(Context context, VideoBean bean, int lines, VideoCallbackIPresenter iPresenter) {
        // A null bean returns before any view is touched, so a recycled holder keeps showing its
        // previous item.
        if (bean == null) {
            return;
        }
        ImageLoadUtils.showImageView(context, bean.getImage(), ivCover, ImageLoadUtils.DEFAULT_IMAGE_ID_VIDEO);
        // Each bind swaps in a new listener that holds this bean, so a click always reports the
        // item shown last.
        clRoot.setOnClickListener(view -> iPresenter.v2pOnVideoClick(bean));
        // setLines sets both the minimum and the maximum line count, so the title always takes
        // exactly `lines` lines of height.
        tvTitle.setLines(lines);
        tvTitle.setText(bean.getVideoName());
        tvDuration.setText(bean.getDurationFormat());
        // Counts go through the app's current unit format, not raw numbers.
        tvSeeCount.setText(GlobalUnitFormatUtils.getCurrentUnitFormat().commonFormat(bean.getPlayCount()));
        tvLikeCount.setText(GlobalUnitFormatUtils.getCurrentUnitFormat().commonFormat(bean.getLikeCount()));
        ivVip.setVisibility(bean.isMember() ? View.VISIBLE : View.GONE);
        introduction.setText(bean.getIntroduction());

        // getLayout() is null until the title has been laid out, as on a new holder. In that case
        // the intro is hidden when lines > 1 and rechecked once the title has been laid out.
        // For example, lines = 2 with a wrapping title hides the intro, while lines = 1 always
        // shows it.
        Layout layout = tvTitle.getLayout();
        if ((layout == null || layout.getLineCount() > 1) && lines > 1) {
            introduction.setVisibility(View.GONE);
        } else {
            introduction.setVisibility(View.VISIBLE);
        }
        if (layout == null && lines > 1) {
            // The posted check runs after the next layout pass and can only make the introduction
            // visible. It never hides it.
            tvTitle.post(() -> {
                Layout laidOut = tvTitle.getLayout();
                // Because setLines also sets max lines, this checks that the holder is still bound
                // in multi-line mode when the posted task runs.
                if (laidOut != null && laidOut.getLineCount() <= 1 && tvTitle.getMaxLines() > 1) {
                    introduction.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
