/*
 * Builds and fills one banner page. createView inflates the page layout and keeps its image, title
 * and title-background views in fields. onBindView then loads the bean's image URL into the image
 * view and shows the title. The class is also its own holder factory: createViewHolder returns
 * this same instance, so its fields always point at the views from the latest createView call.
 */
package com.evretra.bls.uilib.widget.banner.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.banner.BannerBean;

public class BannerPageHolder implements ViewHolder<BannerBean>, HolderCreate {
    private ImageView mImageView;
    private TextView textView;
    private View bannerTitleBg;

    @Override
    public View createView(Context context, int i) {
        View v = View.inflate(context, R.layout.layout_banner_cycle_holder, null);
        mImageView = (ImageView) v.findViewById(R.id.iv_cycle_image);
        textView = (TextView) v.findViewById(R.id.tv_video_cycle_title);
        bannerTitleBg = v.findViewById(R.id.v_banner_title_bg);
        return v;
    }
    @Override
    public void onBindView(Context context, BannerBean bannerBean, int i) {
        ImageLoadUtils.showImageView(context, bannerBean.getImageModel().getUrl(),
                mImageView, ImageLoadUtils.DEFAULT_IMAGE_ID_BANNER);

        if (bannerBean.getAdTitle() != null) {
            textView.setText(bannerBean.getAdTitle());
        }
        // An empty title still passes the null check above, so the text becomes "" while the
        // background is hidden.
        bannerTitleBg.setVisibility(bannerBean.getAdTitle() == null || bannerBean.getAdTitle().isEmpty()? View.GONE : View.VISIBLE);
    }
    @Override
    public ViewHolder createViewHolder() {
        return this;
    }
}
