/*
 * A RecyclerView adapter that shows two kinds of rows, chosen by the `type` field of each
 * SignalBannerListBean in the inherited `datas` list. BANNER rows load the bean's banner list into
 * a BannerView, and tapping a page goes through BannerJumpUtils. Every other type is drawn as a
 * strategy card, showing name, yield, drawdown, risk grade, subscribe state and price. Tapping a
 * card opens the strategy detail through PloyCommonApiUtils. The subscribe button reports to an
 * optional OnItemClickListener, which is set through setOnItemClickListener.
 */
package com.evretra.bls.vip.signal.main_signal.view;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.entity.vip.MainSubscribeBean;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.ShowTextUtils;
import com.evretra.bls.uilib.utils.banner.BannerJumpUtils;
import com.evretra.bls.uilib.widget.banner2.BannerView;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.databinding.SignalMainSubscribeItemRecommendBinding;
import com.evretra.bls.vip.signal.main_signal.entity.SignalBannerListBean;
import com.evretra.bls.vip.utils.PloyCommonApiUtils;
import com.evretra.commonlib.utils.ScreenUtil;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.utils.BLResUtils;

public class SignalMainAdapter extends ListDataAdapter<RecyclerView.ViewHolder, SignalBannerListBean> {


    /**
     * Only BANNER gets the banner layout; any other view type, including an unknown one, is
     * inflated as a strategy card.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SignalBannerListBean.BANNER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_holder_banner2, parent, false);
            return new BannerViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.signal_main_subscribe_item_recommend, parent, false);
            return new RecommendHolder(view);
        }
    }

    /**
     * Relies on the mapping in onCreateViewHolder: every holder that is not a BannerViewHolder is
     * cast to RecommendHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).bindData(position);
        } else {
            ((RecommendHolder) holder).bindData(position);
        }
    }

    /**
     * The view type comes straight from the bean at that position, so `datas` must have an item at
     * every position the adapter reports.
     */
    @Override
    public int getItemViewType(int position) {
        return datas.get(position).type;
    }

    /**
     * The listener may be left null; subscribe taps are then ignored by the null check in
     * RecommendHolder.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;


    /**
     * Binds one MainSubscribeBean.StrategyList, taken from the row's bean, into the strategy card
     * binding.
     */
    public class RecommendHolder extends RecyclerView.ViewHolder {
        SignalMainSubscribeItemRecommendBinding binding;
        /**
         * Captured from the inflated layout so a recycled holder can go back to it after it has
         * been raised as the last row.
         */
        private final float defaultElevation;

        public RecommendHolder(View itemView) {
            super(itemView);
            binding = SignalMainSubscribeItemRecommendBinding.bind(itemView);
            defaultElevation = binding.clRoot.getElevation();
            // The font is loaded from assets each time a card holder is created and is applied to
            // both risk-grade text views.
            Typeface typeface = Typeface.createFromAsset(binding.getRoot().getContext().getAssets(), "fonts/fastbull.otf");
            binding.tvRiskGrade.setTypeface(typeface);
            binding.tvRiskGradeEn.setTypeface(typeface);
        }

        public void bindData(int position) {
            // Only the last row is raised to 2dp. For example, with 5 items, position 4 gets 2dp
            // and positions 0 to 3 get the default. The else branch is needed because holders are
            // recycled, and a holder once used for the last row would otherwise stay raised.
            if (!CollectionUtils.isEmpty(getDatas()) && position == getDatas().size() - 1) {
                binding.clRoot.setElevation(ScreenUtil.dp2px(2.0F));
            } else {
                binding.clRoot.setElevation(defaultElevation);
            }
            // The lambdas below capture this bean, so each click acts on the strategy bound at
            // this bind.
            MainSubscribeBean.StrategyList listBean = datas.get(position).listBean;
            binding.getRoot().setOnClickListener(v -> PloyCommonApiUtils.jumpPloyDetail(listBean.getType().intValue(), listBean.getId(), listBean));
            ShowTextUtils.setStrategyType(binding.tvPloyType, listBean.getType());
            binding.tvTitle.setText(listBean.getStrategyName());
            binding.rateYield.setData(listBean.getYield());
            binding.rateDrawDown.setText(PloyCommonApiUtils.getRateDrawDownText(listBean.getDrawdown().doubleValue(), false));
            // Each branch sets the visibility of all four risk views, so the result does not
            // depend on what a recycled holder showed before.
            if (LanguageUtil.isZh()) {
                binding.ivRisk.setRiskType(listBean.getLevelType());
                binding.tvRiskGrade.setRiskType(listBean.getLevelType());
                binding.ivRisk.setVisibility(View.VISIBLE);
                binding.tvRiskGrade.setVisibility(View.VISIBLE);
                binding.tvRiskGradeEn.setVisibility(View.GONE);
                binding.tvRisk.setVisibility(View.GONE);
            } else {
                binding.ivRisk.setVisibility(View.GONE);
                binding.tvRiskGradeEn.setRiskType(listBean.getLevelType());
                binding.tvRiskGrade.setVisibility(View.GONE);
                binding.tvRiskGradeEn.setVisibility(View.VISIBLE);
                binding.tvRisk.setVisibility(View.VISIBLE);
                binding.tvRisk.setText(BLResUtils.getString(R.string.vip_strategy_risk));
            }
            CommonApi.getSubscribeStatusShowText(false, binding.subscribeCount, binding.subscribe, listBean.getSubscribeStatus(), listBean.getSubscribeCount(), null);
            ShowTextUtils.getSubscribePriceText(binding.tvPrice, listBean.getSymbol(), listBean.getPrice());
            // The listener is read when the click happens, so one set after binding still takes
            // effect.
            binding.subscribe.setOnClickListener(v -> {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onSubscribe(listBean);
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onSubscribe(MainSubscribeBean.StrategyList listBean);
    }

    /**
     * Holds the BannerView for a BANNER row; the indicator gravity is set once when the holder is
     * created.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        BannerView banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            banner.setIndicatorGravity(BannerView.Gravity.CENTER_HORIZONTAL);
        }

        /**
         * Replaces both the banner data and the page listener on every bind, so a recycled holder
         * never keeps the previous row's banners.
         */
        public void bindData(int position) {
            final SignalBannerListBean bean = datas.get(position);
            banner.setData(bean.bannerList);
            banner.setOnPageChangeListener(new BannerView.OnPageChangeListener() {
                @Override
                public void onPageSelect(int position) {
                }

                @Override
                public void onPageClick(View view, int position) {
                    // Here `position` is the banner page index, not the adapter position, and it
                    // indexes the same bannerList passed to setData.
                    BannerJumpUtils.bannerJump(bean.bannerList.get(position));
                }
            });
        }
    }
}
