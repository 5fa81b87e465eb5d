/*
 * RecyclerView adapter for market flash news. It reuses FlashPageListAdapter and its holders but
 * chooses one of three row types per item and inflates market-specific layouts for them. Row times
 * are formatted from releasedDate with DateUtils.getMarketTime. Each holder hides the top vertical
 * line after its base binding. The VIP-tip and title-and-image holders route their time text back
 * to the adapter's getFormatTime.
 */
package com.evretra.bls.news.flashlist.router;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.flashlist.interfaces.FlashListMVP;
import com.evretra.bls.news.flashlist.view.FlashPageListAdapter;
import com.evretra.bls.news.flashlist.view.FlashTitleAndImgHolder;
import com.evretra.bls.news.flashlist.view.FlashVipTipsHolder;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.DateUtils;

public class MarketFlashListAdapter extends FlashPageListAdapter {

    public MarketFlashListAdapter(FlashListMVP.IPresenter iPresenter) {
        super(iPresenter);
    }

    @Override
    public int getItemViewType(int position) {
        FlashBean model = datas.get(position);
        // Checks run in order and the first match wins. An item with selectionStatus 1 and
        // hasOfficialDetail 1, shown to a user who is not a VIP, gets the VIP tip row whatever its
        // website names are.
        boolean isShowVipTips = model.getSelectionStatus() == 1 && model.getHasOfficialDetail() == 1 && !LoginUtil.isVip();
        if (isShowVipTips) {
            return TYPE_FLASH_VIP;
        }
        // TextUtils.isEmpty treats null and "" alike, so an item with neither websiteName nor
        // simWebsiteName gets the title-and-image row. If either name is present, the item falls
        // through to the plain news row.
        boolean isShowTitleImg = TextUtils.isEmpty(model.getWebsiteName()) && TextUtils.isEmpty(model.getSimWebsiteName());
        if (isShowTitleImg) {
            return TYPE_ONLY_TITLE_AND_IMG;
        }

        return TYPE_FLASH_NEWS;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any view type other than TYPE_FLASH_NEWS and TYPE_FLASH_VIP ends up as a title-and-image
        // holder.
        if (i == TYPE_FLASH_NEWS) {
            return new MarketFlashListAdapter.MarketNewsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_market_item_news_list, viewGroup, false));
        } else if (i == TYPE_FLASH_VIP) {
            return new MarketFlashListAdapter.MarketFlashVipTipsHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_market_item_news_list_vip_tips, viewGroup, false), iPresenter);
        } else {
            return new MarketFlashListAdapter.MarketFlashTitleAndImgHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_market_item_news_only_title_and_img, viewGroup, false), iPresenter);
        }

    }

    @Override
    protected String getFormatTime(FlashBean model) {
        // Builds the market time format from releasedDate; the VIP-tip and title-and-image holders
        // delegate here.
        return DateUtils.getMarketTime(model.getReleasedDate());
    }

    private class MarketFlashVipTipsHolder extends FlashVipTipsHolder {
        public MarketFlashVipTipsHolder(View itemView, FlashListMVP.IPresenter iPresenter) {
            super(itemView, iPresenter);
            bindView(itemView);
        }

        @Override
        protected void bindData(FlashBean model, int position) {
            super.bindData(model, position);
            // Hidden after super.bindData so the base binding cannot leave the line visible. The
            // other two holders keep the same order.
            vLineVerticalTop.setVisibility(View.GONE);
        }

        @Override
        protected String getFormatTime(FlashBean model) {
            // Delegates to the outer adapter so this holder's time text matches the other rows.
            return MarketFlashListAdapter.this.getFormatTime(model);
        }
    }

    private class MarketNewsViewHolder extends NewsViewHolder {

        public MarketNewsViewHolder(View itemView) {
            super(itemView);
            // Calls bindView here, right after the base constructor, so the view references exist
            // before bindData hides vLineVerticalTop.
            bindView(itemView);
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            vLineVerticalTop.setVisibility(View.GONE);
        }
    }

    private class MarketFlashTitleAndImgHolder extends FlashTitleAndImgHolder {

        public MarketFlashTitleAndImgHolder(View itemView, FlashListMVP.IPresenter iPresenter) {
            super(itemView, iPresenter);
            bindView(this, itemView);
        }

        @Override
        protected void bindData(FlashBean model, int position) {
            super.bindData(model, position);
            vLineVerticalTop.setVisibility(View.GONE);

        }

        @Override
        protected String getFormatTime(FlashBean model) {
            return MarketFlashListAdapter.this.getFormatTime(model);
        }
    }
}
