/*
 * Feeds a RecyclerView home news list that mixes articles, analyst posts, flash items, calendar
 * entries and ad rows, all drawn from one list of MarketNewsBean items. Ads live in a SparseArray
 * keyed by adapter position. configAd refills it from AdManager each time getItemViewType runs,
 * and countAdsBeforePosition turns an adapter position back into a data index. So getItemCount and
 * every bind depend on the ad map left by the latest getItemViewType call. Each row kind has its
 * own holder, which reads its item from getDatas(), sends taps to the presenter, PageJumpUtil or
 * the read-state DAOs, and sets colours and visibility from the item's flags.
 */
package com.evretra.bls.news.homenewslist.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarlist.view.CalendarDataHolder;
import com.evretra.bls.news.databinding.FirstNewsItemHomeNewsListFlashBinding;
import com.evretra.bls.news.databinding.NewsItemHomeNewsListBinding;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.flashlist.view.FlashContentHolder;
import com.evretra.bls.news.flashlist.view.FlashImageAdjustSizeAdapter;
import com.evretra.bls.news.flashshare.view.FlashShareActivity;
import com.evretra.bls.news.homenewslist.interfaces.HomeNewsListMVP;
import com.evretra.bls.news.homenewslist.presenter.ImpHomeNewsListPresenter;
import com.evretra.bls.news.utils.CalendarDataHelper;
import com.evretra.bls.news.utils.IShare;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.news.utils.ShareFlashHelper;
import com.evretra.bls.news.utils.WhetherShowLinkHelper;
import com.evretra.bls.uilib.ad.bean.AdInfo;
import com.evretra.bls.uilib.ad.core.AdManager;
import com.evretra.bls.uilib.ad.core.AdPageHelper;
import com.evretra.bls.uilib.db.read.ReadStatusBean;
import com.evretra.bls.uilib.db.read.ReadStatusDao;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.common.api.NewsCommonApi;
import com.evretra.bls.uilib.module.common.db.CalendarHelper;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.module.market.db.MarketNewsDao;
import com.evretra.bls.uilib.module.news.entity.CalendarUpDowns;
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.UnitUtil;
import com.evretra.bls.uilib.utils.ViewUtils;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.uilib.widget.group.AnalystImageGroup;
import com.evretra.bls.uilib.widget.listdataview.XListDataAdapter;
import com.evretra.bls.uilib.widget.news.AppendTagTextView;
import com.evretra.bls.uilib.widget.textlink.ClickableLinkMovementMethod;
import com.evretra.bls.uilib.widget.textlink.PlaceHolderEmptySpan;
import com.evretra.bls.uilib.widget.textlink.ReplacementDrawableTextSpan;
import com.evretra.bls.uilib.widget.textlink.RoundBackgroundColorSpan;
import com.evretra.commonlib.utils.ScreenUtil;
import com.google.android.gms.common.util.CollectionUtils;
import com.luck.picture.transferee.TransfereeUtils;
import com.luck.picture.transferee.transfer.TransferConfig;
import com.luck.picture.transferee.transfer.Transferee;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.util.Comparator;
import java.util.List;

/**
 * Most holders are inner classes, so they read the shared data list and the ad map straight from
 * this adapter; only the flash holder is static and gets its item and share callback passed in.
 */
public class HomeNewsListAdapter extends XListDataAdapter<RecyclerView.ViewHolder, MarketNewsBean> {

    /**
     * Row kinds shared by getItemViewType and onCreateViewHolder; TYPE_NEWS_COMMON and any code
     * without its own case get the plain news layout from the default branch.
     */
    private final int TYPE_NEWS_TOPPING = 0;
    private final int TYPE_NEWS_COMMON = 1;
    private final int TYPE_NEWS_ANALYST_TOPPING = 2;
    private final int TYPE_NEWS_ANALYST_COMMON = 3;
    private final int TYPE_NEWS_FLASH = 4;
    private final int TYPE_NEWS_CALENDAR = 5;
    private final int TYPE_AD = 10;


    /**
     * Its showNewsType picks the ad scheme in getItemViewType, and it is handed to holders to
     * receive taps on items, shares, favourites and calendar tags.
     */
    private final ImpHomeNewsListPresenter iPresenter;

    /**
     * Marker for partial updates: when it is the first payload, analyst rows are rebound through
     * onBind instead of a full bind.
     */
    public static final String ANALYSIS_PAYLOAD = "ANALYSIS_PAYLOAD";
    /**
     * Set up once in the constructor with the application context and handed to every flash
     * holder, so all flash rows share this one instance.
     */
    private ShareFlashHelper shareFlashHelper = new ShareFlashHelper();

    public HomeNewsListAdapter(ImpHomeNewsListPresenter presenter) {
        this.iPresenter = presenter;
        shareFlashHelper.init(BLAndroidUtils.app());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case TYPE_NEWS_TOPPING:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.first_news_item_home_news_list, parent, false);
                return new FirstHomeNewsHolder(itemView, iPresenter);
            case TYPE_AD:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.uilib_item_ad, parent, false);
                return new AdItemViewHolder(itemView);
            case TYPE_NEWS_ANALYST_TOPPING:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_home_news_list_analyst, parent, false);

                return new AnalystHolderTopping(itemView, iPresenter);
            case TYPE_NEWS_ANALYST_COMMON:
                // This holder is built from the parent itself rather than from a view inflated
                // here.
                return new AnalystItemViewHolder(parent, iPresenter);
            case TYPE_NEWS_FLASH:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.first_news_item_home_news_list_flash, parent, false);
                return new NewFlashViewHolder(itemView, shareFlashHelper);
            case TYPE_NEWS_CALENDAR:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_home_item_calendar_data, parent, false);
                return new CalendarViewHolder(itemView);
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_home_news_list, parent, false);
                return new HomeNewsHolder(itemView, iPresenter);
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!payloads.isEmpty()) {
            if (holder instanceof CalendarViewHolder) {
                ((CalendarViewHolder) holder).bindData(position - countAdsBeforePosition(position), true);
            }
            if (payloads.get(0).equals(ANALYSIS_PAYLOAD)) {
                if (holder instanceof AnalystItemViewHolder) {
                    ((AnalystItemViewHolder) holder).onBind(position, getDatas().get(position - countAdsBeforePosition(position)), getItemCount());
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FirstHomeNewsHolder) {
            ((FirstHomeNewsHolder) holder).bindData(position - countAdsBeforePosition(position));
        } else if (holder instanceof HomeNewsHolder) {
            ((HomeNewsHolder) holder).bindData(position - countAdsBeforePosition(position));
        } else if (holder instanceof AnalystHolderTopping) {
            ((AnalystHolderTopping) holder).bindData(position - countAdsBeforePosition(position));
        } else if (holder instanceof NewFlashViewHolder) {
            ((NewFlashViewHolder) holder).bindData(getDatas().get(position - countAdsBeforePosition(position)));
        } else if (holder instanceof CalendarViewHolder) {
            ((CalendarViewHolder) holder).bindData(position - countAdsBeforePosition(position), false);
        } else if (holder instanceof AnalystItemViewHolder) {
            ((AnalystItemViewHolder) holder).onBind(position, getDatas().get(position - countAdsBeforePosition(position)), getItemCount());
        } else if (holder instanceof AdItemViewHolder) {
            ((AdItemViewHolder) holder).bindData(adInfoSparseArray.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item is fetched before the ad check, so an ad row gets a neighbouring data item.
        // Position 3 gives index 3 - (3+3)/6 = 2, the same item as position 2.
        MarketNewsBean bean = getDatas().get(position - countAdsBeforePosition(position));
        if (iPresenter.showNewsType == 0) {
            configAd("31131");
            if ((adInfoSparseArray.size() != 0) && (adInfoSparseArray.get(position) != null)) {
                return TYPE_AD;
            }
            // The order of checks matters: a financial news item is a plain row even if another
            // flag is also set, and isInstPre items end up as plain rows too.
            if (bean.isFinancialNews()) {
                return TYPE_NEWS_COMMON;
            }
            if (bean.isFlash()) {
                return TYPE_NEWS_FLASH;
            }
            if (bean.isCalendar()) {
                return TYPE_NEWS_CALENDAR;
            }
            if (bean.isInstPre()) {
                return TYPE_NEWS_COMMON;
            }
            if (bean.isAnalyst()) {
                return TYPE_NEWS_ANALYST_COMMON;
            }
        } else {
            if (bean.isInstPre()) {
                configAd("31133");
                if ((adInfoSparseArray.size() != 0) && (adInfoSparseArray.get(position) != null)) {
                    return TYPE_AD;
                }
                return TYPE_NEWS_COMMON;
            }

            if (bean.isAnalyst()) {
                configAd("31132");
                if ((adInfoSparseArray.size() != 0) && (adInfoSparseArray.get(position) != null)) {
                    return TYPE_AD;
                }
                return TYPE_NEWS_ANALYST_COMMON;
            }
        }

        // Items that match no flag in either scheme fall through to a plain news row.
        return TYPE_NEWS_COMMON;
    }

    @Override
    public int getItemCount() {
        if (BLCollectionUtils.isEmpty(getDatas()))
            return 0;
        if (adInfoSparseArray == null || adInfoSparseArray.size() == 0) {
            return getDatas().size();
        }
        // Each ad that the data reaches adds one row. For example, 20 data items and three ads
        // give 23 rows.
        int count = getDatas().size();
        for (int i = 0; i < adInfoSparseArray.size(); i++) {
            // keyAt(i) - i is the number of data rows placed before this ad, since i ads come
            // earlier. With keys 3, 9 and 15 that gives 3, 8 and 13, so 5 data items reach only
            // the first ad and make 6 rows.
            if (adInfoSparseArray.keyAt(i) - i <= getDatas().size()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Row for a calendar item. It fills the actual value, the speaking animation and the chosen
     * symbol itself, and leaves the rest of the layout to a CalendarDataHolder over the same item
     * view.
     */
    protected class CalendarViewHolder extends RecyclerView.ViewHolder {

        /**
         * Replaced on each bind; the tag click listener reads this field when tapped, so a tap
         * sees the bean from the most recent bind.
         */
        private FlashBean bean;
        LottieAnimationView ivVoice;
        TextView tvContent;
        TextView tvActual;
        ConstraintLayout clTagContain;
        /**
         * Created on the first bind and then kept for the life of this holder, so a recycled row
         * reuses it.
         */
        private CalendarDataHolder holder;

        protected void bindView(@NonNull View view) {
            ivVoice = view.findViewById(R.id.iv_voice);
            tvContent = view.findViewById(R.id.tv_calendar_content);
            tvActual = view.findViewById(R.id.tv_actual);
            clTagContain = view.findViewById(R.id.cl_tag_contain);
        }

        CalendarViewHolder(View view) {
            super(view);
            bindView(view);
        }

        /**
         * position is a data index, not an adapter position. When isPayload is false a symbol is
         * picked afresh and stored; when it is true the stored choice is restored.
         */
        void bindData(int position, boolean isPayload) {
            bean = getDatas().get(position).getAiNewsModel();
            if (holder == null) {
                holder = new CalendarDataHolder(itemView);
            }
            // This bean feeds the click handler and the value text; a second one is built at the
            // end, after the symbol choice.
            CalendarDataBean calendarDataBean = new CalendarDataBean(bean);
            itemView.setOnClickListener(v -> iPresenter.v2pOnCalendarClickItem(calendarDataBean));
            String pre = calendarDataBean.getPrevious();
            Double scale = CalendarDataHelper.getScale(calendarDataBean);
            // Percent items show %; the others get a unit that UnitUtil derives from the scale.
            String unit;
            if (calendarDataBean.isPercentUnit()) {
                unit = "%";
            } else {
                unit = UnitUtil.getUnitByScale(scale);
                unit = String.format("%s", unit);
                if (StringUtil.isEmpty(unit)) {
                    unit = "";
                }
            }

            String calendarActualValue;
            // Items with no actual value show the unpublished text. Otherwise the previous value,
            // the actual value and the unit go to GlobalUnitFormatUtils, and the result fills the
            // actual-value template.
            if (NewsHelper.getInstance().checkEmpty(calendarDataBean.getActual())) {
                calendarActualValue = BLResUtils.getString(R.string.news_calendar_filter_un_publish);
            } else {
                String publicStr = GlobalUnitFormatUtils.getFormatPublicStrWithUnit(pre, calendarDataBean.getActual(), unit);
                calendarActualValue = String.format(BLResUtils.getString(R.string.news_actual_str), publicStr);
            }
            tvActual.setText(calendarActualValue);

            // The animation runs only on the row whose news id equals NewsHelper's speak id. Every
            // other row cancels it and hides the view, which also stops a recycled row that was
            // animating.
            if (TextUtils.equals(bean.getNewsId(), NewsHelper.getInstance().getSpeakId())) {
                ivVoice.setVisibility(View.VISIBLE);
                ivVoice.playAnimation();
            } else {
                ivVoice.cancelAnimation();
                ivVoice.setVisibility(View.GONE);
            }
            if (bean.getCalendarModel() != null && !CollectionUtils.isEmpty(bean.getCalendarModel().getUpDowns()) && bean.getCalendarModel().getUpDowns().get(0) != null) {
                // 默认先取第一个产品,再选第一个概率不全为100的产品
                bean.setShowSymbol(bean.getCalendarModel().getUpDowns().get(0).getSymbolName());
                // A full bind takes the first non-null entry in which either side's pair of
                // probabilities does not top out at 100, and saves that choice under the calendar
                // id. For example, an entry with upUp 100 and dnDown 100 is skipped, and a
                // following entry with upUp 60 and upDown 40 is chosen. If no entry qualifies, the
                // first symbol stays and nothing is saved.
                if (!isPayload) {
                    for (CalendarUpDowns downs : bean.getCalendarModel().getUpDowns()) {
                        if (downs == null) continue;
                        if (Math.max(downs.getUpUpProb(), downs.getUpDownProb()) != 100 || Math.max(downs.getDnUpProb(), downs.getDnDownProb()) != 100) {
                            bean.setShowSymbol(downs.getSymbolName());
                            CalendarHelper.saveVarieties(bean.getCalendarModel().getCalendarId(), bean.getShowSymbol());
                            break;
                        }
                    }
                } else {
                    // A payload bind reads the symbol stored for this calendar id. If none is
                    // stored, it stores the default; otherwise it adopts the stored one, so
                    // partial refreshes keep the saved choice.
                    String currentVarieties = CalendarHelper.queryVarietiesByCalendarId(bean.getCalendarModel().getCalendarId());
                    if (StringUtil.isEmpty(currentVarieties)) {
                        CalendarHelper.saveVarieties(bean.getCalendarModel().getCalendarId(), bean.getShowSymbol());
                    } else {
                        if (!StringUtil.isEquals(bean.getShowSymbol(), currentVarieties)) {
                            bean.setShowSymbol(currentVarieties);
                        }
                    }
                }
                // A tap sends all up/down symbol names, this data index and the calendar id to the
                // presenter. Items with no calendar model or an impact of 0 ignore the tap. The
                // listener is set only when the up/down list has a non-null first entry.
                clTagContain.setOnClickListener(v -> {
                    if (bean.getCalendarModel() == null || bean.getCalendarModel().getImpact() == 0) {
                        return;
                    }
                    CalendarVarietiesBean calendarVarietiesBean = new CalendarVarietiesBean();
                    calendarVarietiesBean.setSymbolList(bean.getCalendarModel().getAllUpDownsSymbolNames());
                    calendarVarietiesBean.setPosition(position);
                    calendarVarietiesBean.setCalendarId(bean.getCalendarModel().getCalendarId());
                    iPresenter.v2pOnClickPlat(calendarVarietiesBean);
                });
            }
            // The bean is built after setShowSymbol, so the shared holder draws with the symbol
            // chosen above.
            holder.setShowTime(true);
            holder.bindData(new CalendarDataBean(bean), true);
        }

    }

    /**
     * Plain news row built on view binding. Besides the title, image and authors, it places the
     * source line under or beside the title depending on how many lines the title takes.
     */
    class HomeNewsHolder extends RecyclerView.ViewHolder {

        NewsItemHomeNewsListBinding binding;

        HomeNewsListMVP.IPresenter iPresenter;

        public HomeNewsHolder(View view, HomeNewsListMVP.IPresenter iPresenter) {
            super(view);
            binding = NewsItemHomeNewsListBinding.bind(view);
            // These resource values replace the dp/sp defaults of the field initializers. Those
            // run after super(view) and before this body, so the values set here are the ones
            // used.
            dem = view.getContext().getResources().getDimensionPixelSize(R.dimen.ui_space_146);
            textSize = view.getContext().getResources().getDimension(R.dimen.sp_16);
            this.iPresenter = iPresenter;

        }

        boolean isCollect;

        /**
         * position is a data index. Every bind sets the item's optType to "1" before the tap
         * handlers are wired.
         */
        public void bindData(int position) {
            MarketNewsBean bean = getDatas().get(position);
            bean.setOptType("1");
            // A tap opens the article, marks the item read, stores that, and recolours the title
            // at once instead of waiting for a rebind.
            binding.clContain.setOnClickListener(v -> {
                PageJumpUtil.startMarketNews2(bean);
                bean.setRead(true);
                saveRead(bean);
                if (bean.isRead()) {
                    binding.tvContent.setTextColor(BLResUtils.getColor(R.color.font_3));
                } else {
                    binding.tvContent.setTextColor(BLResUtils.getColor(R.color.font_1));
                }
            });
            ImageLoadUtils.showImageView(binding.ivSurface.getContext(), bean.getImageUrl(), binding.ivSurface);
            binding.tvContent.setText(bean.getTitle());
            binding.tvContent.setTextColor(BLResUtils.getColor(bean.isRead() ? R.color.font_3 : R.color.font_1));

            binding.ivVipStatus.setImageResource(R.drawable.news_ic_vip_status);
            binding.ivVipStatus.setVisibility(bean.isMember() ? View.VISIBLE : View.GONE);

            // Non-empty author names are each followed by two spaces, so two authors give "first
            // second  ". An empty author list hides the source text.
            if (!CollectionUtils.isEmpty(bean.getAuthorList())) {
                binding.tvSource.setVisibility(View.VISIBLE);
                StringBuilder author = new StringBuilder();
                for (int i = 0; i < bean.getAuthorList().size(); i++) {
                    if (!TextUtils.isEmpty(bean.getAuthorList().get(i).getAuthorName()))
                        author.append(bean.getAuthorList().get(i).getAuthorName()).append("  ");
                }
                binding.tvSource.setText(author.toString());
            } else {
                binding.tvSource.setVisibility(View.GONE);
            }
            binding.tvTime.setText(DateUtils.getStr(bean.getPubTime()));
            NewsCommonApi.hideTime(binding.tvTime, bean.getShowNewsType(), bean.getPubTime());//需不需要显示时间
            // The divider is hidden only under the last data item.
            binding.viewLine.setVisibility(position == getDatas().size() - 1 ? View.GONE : View.VISIBLE);
            refreshCollect(position);
            binding.ivHomeNewsShare.setOnClickListener((v) -> {
                iPresenter.v2pOnClickShare(bean, null);
            });

            binding.shareGroup.setVisibility(View.GONE);
            // The line count is first estimated from the title, the width dem and textSize, so the
            // layout is set before drawing. The posted check reads the real count after layout and
            // calls resetUI again only if the estimate was wrong.
            int lineCount = ViewUtils.getTvLineCount(itemView.getContext(), bean.getTitle(), dem, textSize);
            binding.tvContent.post(() -> {
                if (binding.tvContent.getLineCount() != lineCount) {
                    resetUI(binding.tvContent.getLineCount());
                }
            });
            resetUI(lineCount);
        }

        private int dem = ScreenUtil.dp2px(146);
        private float textSize = ScreenUtil.sp2px(16);

        /**
         * Each call starts from a fresh clone of the layout file's constraints, so a recycled row
         * does not keep an earlier arrangement. Titles longer than two lines put the source row
         * below barrier1, ending at the favourite icon, with 5dp top padding. One or two lines
         * keep it beside the image, bottom-aligned with it, with no padding.
         */
        private void resetUI(int lineCount) {

            ConstraintSet set = new ConstraintSet();
            set.clone(binding.llSource.getContext(), R.layout.news_item_home_news_list);
            set.clear(binding.llSource.getId(), ConstraintSet.TOP);
            set.clear(binding.llSource.getId(), ConstraintSet.BOTTOM);
            if (lineCount > 2) {
                set.connect(binding.llSource.getId(), ConstraintSet.END, R.id.iv_home_news_collection, ConstraintSet.START);
                set.connect(binding.llSource.getId(), ConstraintSet.START, R.id.tv_content, ConstraintSet.START);
                set.connect(binding.llSource.getId(), ConstraintSet.TOP, R.id.barrier1, ConstraintSet.BOTTOM);
                set.applyTo(binding.clContain);
                binding.llSource.setPaddingRelative(0, ScreenUtil.dp2px(5), 0, 0);
            } else {
                set.connect(binding.llSource.getId(), ConstraintSet.START, R.id.tv_content, ConstraintSet.START);
                set.connect(binding.llSource.getId(), ConstraintSet.END, R.id.iv_surface, ConstraintSet.START);
                set.connect(binding.llSource.getId(), ConstraintSet.BOTTOM, R.id.iv_surface, ConstraintSet.BOTTOM);
                set.applyTo(binding.clContain);
                binding.llSource.setPaddingRelative(0, 0, 0, 0);
            }
        }

        /**
         * A news item not yet in the table is saved whole; an existing record only has its read
         * flag updated and saved. Either way, a read-status record is then saved asynchronously.
         */
        private void saveRead(MarketNewsBean marketNewsBean) {

            MarketNewsBean news = MarketNewsDao.findData(marketNewsBean.getNewsId());
            if (news == null) {
                MarketNewsDao.save(marketNewsBean);
            } else {
                news.setRead(marketNewsBean.isRead());
                MarketNewsDao.save(news);
            }
            ReadStatusDao.INSTANCE.asyncSave(new ReadStatusBean(marketNewsBean.getNewsId(), true));
        }

        /**
         * Shows the filled favourite icon when favourStatus is 1 and the empty icon otherwise. A
         * tap passes the item to the presenter; the icon itself changes here only on a later bind.
         */
        private void refreshCollect(int position) {
            MarketNewsBean bean = getDatas().get(position);
            if (bean.getFavourStatus() == (1)) {
                isCollect = true;
                binding.ivHomeNewsCollection.setImageResource(R.drawable.news_ic_home_news_collection_sel);
            } else {
                isCollect = false;
                binding.ivHomeNewsCollection.setImageResource(R.drawable.news_ic_home_news_collection_def);
            }
            binding.ivHomeNewsCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iPresenter.v2pOnItemChange(bean);
                }
            });
        }
    }

    /**
     * Larger news row with a summary line and views looked up by id. Favourites and sharing work
     * as in HomeNewsHolder, but a tap is also reported to the presenter.
     */
    class FirstHomeNewsHolder extends RecyclerView.ViewHolder {

        ImageView ivSurface;
        ImageView ivHomeNewsCollection;
        ImageView ivHomeNewsShare;
        TextView tvContent;
        TextView tvTime;
        TextView tvSource;
        TextView tvBrief;
        ConstraintLayout clContain;
        View line;

        ImageView ivVipStatus;
        HomeNewsListMVP.IPresenter iPresenter;

        public FirstHomeNewsHolder(View view, HomeNewsListMVP.IPresenter iPresenter) {
            super(view);
            this.iPresenter = iPresenter;
            ivSurface = view.findViewById(R.id.iv_surface);
            ivHomeNewsCollection = view.findViewById(R.id.iv_home_news_collection);
            ivHomeNewsShare = view.findViewById(R.id.iv_home_news_share);
            tvContent = view.findViewById(R.id.tv_content);
            tvTime = view.findViewById(R.id.tv_time);
            tvSource = view.findViewById(R.id.tv_source);
            tvBrief = view.findViewById(R.id.tv_brief);
            clContain = view.findViewById(R.id.cl_contain);
            line = view.findViewById(R.id.view_line);
            ivVipStatus = view.findViewById(R.id.iv_vip_status);
        }

        boolean isCollect;

        public void bindData(int position) {
            MarketNewsBean bean = getDatas().get(position);
            bean.setOptType("1");
            // A tap opens the article, marks the item read, saves it, tells the presenter, and
            // then recolours the title.
            clContain.setOnClickListener(v -> {
                PageJumpUtil.startMarketNews2(bean);
                bean.setRead(true);
                saveRead(bean);
                iPresenter.v2pOnItemClick(bean);
                if (bean.isRead()) {
                    tvContent.setTextColor(BLResUtils.getColor(R.color.font_3));
                } else {
                    tvContent.setTextColor(BLResUtils.getColor(R.color.font_1));
                }
            });
            // With no image URL the cover is hidden and not loaded; otherwise it is loaded with a
            // default placeholder image.
            this.ivSurface.setVisibility(TextUtils.isEmpty(bean.getImageUrl()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getImageUrl()))
                ImageLoadUtils.showImageView(this.ivSurface.getContext(), bean.getImageUrl(), this.ivSurface, R.drawable.common_img_def_h4w7);

            tvContent.setText(bean.getTitle());

            tvBrief.setText(bean.getSummary());
            // The summary is hidden when empty, and once the item is read it fades to 0.4 alpha
            // alongside the greyed title.
            tvBrief.setVisibility(TextUtils.isEmpty(bean.getSummary()) ? View.GONE : View.VISIBLE);
            if (bean.isRead()) {
                tvContent.setTextColor(BLResUtils.getColor(R.color.font_3));
                tvBrief.setAlpha(0.4f);
            } else {
                tvContent.setTextColor(BLResUtils.getColor(R.color.font_1));
                tvBrief.setAlpha(1f);
            }
            ivVipStatus.setImageResource(R.drawable.news_ic_vip_status);
            if (bean.isMember()) {
                ivVipStatus.setVisibility(View.VISIBLE);
            } else {
                ivVipStatus.setVisibility(View.GONE);
            }
            if (!CollectionUtils.isEmpty(bean.getAuthorList())) {
                StringBuilder author = new StringBuilder();
                for (MarketNewsBean.AuthorList authorList : bean.getAuthorList()) {
                    if (!TextUtils.isEmpty(authorList.getAuthorName()))
                        author.append(authorList.getAuthorName()).append("  ");
                }
                tvSource.setText(author.toString());
            }
            tvTime.setText(DateUtils.getStr(bean.getPubTime()));
            line.setVisibility(position == getDatas().size() - 1 ? View.GONE : View.VISIBLE);
            refreshCollect(position);
            ivHomeNewsShare.setOnClickListener((v) -> {
                iPresenter.v2pOnClickShare(bean, null);
            });
        }

        /**
         * Saves only items not yet in the table; an existing record keeps its stored read flag,
         * unlike HomeNewsHolder.saveRead.
         */
        private void saveRead(MarketNewsBean marketNewsBean) {
            if (MarketNewsDao.findData(marketNewsBean.getNewsId()) == null) {
                MarketNewsDao.save(marketNewsBean);
            }
        }

        private void refreshCollect(int position) {
            MarketNewsBean bean = getDatas().get(position);
            if (bean.getFavourStatus() == (1)) {
                isCollect = true;
                ivHomeNewsCollection.setImageResource(R.drawable.news_ic_home_news_collection_sel);
            } else {
                isCollect = false;
                ivHomeNewsCollection.setImageResource(R.drawable.news_ic_home_news_collection_def);
            }
            ivHomeNewsCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iPresenter.v2pOnItemChange(bean);
                }
            });
        }
    }

    /**
     * Analyst row with a summary: it binds everything the common analyst row binds, then fills the
     * brief text from the same item.
     */
    class AnalystHolderTopping extends AnalystHolderCommon {

        TextView tvBrief;

        public AnalystHolderTopping(View view, HomeNewsListMVP.IPresenter iPresenter) {
            super(view, iPresenter);
            tvBrief = view.findViewById(R.id.tv_brief);
        }

        public void bindData(int position) {
            super.bindData(position);
            MarketNewsBean bean = getDatas().get(position);

            tvBrief.setText(bean.getSummary());
        }
    }

    /**
     * Analyst post row. It shows an image group with trade direction and stock name, a tagged
     * title, the first author's avatar, name, position and follow button, and the favourite and
     * share icons.
     */
    class AnalystHolderCommon extends RecyclerView.ViewHolder {

        AnalystImageGroup ivSurface;
        ImageView ivHomeNewsCollection;
        ImageView ivHomeNewsShare;
        AppendTagTextView tvContent;
        TextView tvTime;
        TextView tvSource;
        ConstraintLayout clContain;
        View line;

        ImageView ivVipStatus;
        HomeNewsListMVP.IPresenter iPresenter;
        //分析师关注Item
        ImageView ivAvatar, ivAvatar2;
        TextView analystName,
                analystPosition;
        SuperTextView tvFollow;

        public AnalystHolderCommon(View view, HomeNewsListMVP.IPresenter iPresenter) {
            super(view);
            this.iPresenter = iPresenter;
            ivSurface = view.findViewById(R.id.iv_surface);
            ivHomeNewsCollection = view.findViewById(R.id.iv_home_news_collection);
            ivHomeNewsShare = view.findViewById(R.id.iv_home_news_share);
            tvContent = view.findViewById(R.id.tv_content);
            tvTime = view.findViewById(R.id.tv_time);
            tvSource = view.findViewById(R.id.tv_source);
            clContain = view.findViewById(R.id.cl_contain);
            line = view.findViewById(R.id.view_line);
            ivVipStatus = view.findViewById(R.id.iv_vip_status);
            ivAvatar = view.findViewById(R.id.ivAvatar);
            ivAvatar2 = view.findViewById(R.id.ivAvatar2);
            analystName = view.findViewById(R.id.analystName);
            analystPosition = view.findViewById(R.id.analystPosition);
            tvFollow = view.findViewById(R.id.tvFollow);
        }


        boolean isCollect;

        public void bindData(int position) {
            LanguageUtil.checkLanguage(BLAndroidUtils.app());
            MarketNewsBean bean = getDatas().get(position);
            this.ivSurface.setVisibility(TextUtils.isEmpty(bean.getImageUrl()) ? View.GONE : View.VISIBLE);
            this.ivSurface.setData(bean.getTradeDirection(), bean.getImageUrl(), bean.getStockName());

            // A null title becomes an empty string and any other title is trimmed. The title then
            // goes to the tag view with the trade status, success status and point.
            tvContent.setTagAndText(bean.getTitle() == null ? "" : bean.getTitle().trim(), bean.getTradeStatus(), bean.getSuccessStatus(), bean.getPoint());
            if (bean.isRead()) {
                tvContent.setTextColor(BLResUtils.getColor(R.color.font_3));
            } else {
                tvContent.setTextColor(BLResUtils.getColor(R.color.font_1));
            }

            // The avatar, name, position and follow state all come from the first author. A second
            // avatar shows only when there are at least two authors, and any missing head image or
            // URL skips that image load.
            if (!CollectionUtils.isEmpty(bean.getAuthorList())) {
                MarketNewsBean.AuthorList authorList = bean.getAuthorList().get(0);
                if (authorList.getHeadImage() != null) {
                    String imgPath = authorList.getHeadImage().getUrl();
                    if (imgPath != null) {
                        ImageLoadUtils.showNetRoundImage(ivAvatar.getContext(), imgPath, ivAvatar, 100);
                    }
                }
                if (bean.getAuthorList().size() > 1) {
                    ivAvatar2.setVisibility(View.VISIBLE);
                    MarketNewsBean.AuthorList authorList1 = bean.getAuthorList().get(1);
                    if (authorList1.getHeadImage() != null) {
                        String imgPath = authorList1.getHeadImage().getUrl();
                        if (imgPath != null) {
                            ImageLoadUtils.showNetRoundImage(ivAvatar2.getContext(), imgPath, ivAvatar2, 100);
                        }
                    }
                } else {
                    ivAvatar2.setVisibility(View.GONE);
                }
                analystName.setText(authorList.getAuthorName());
                analystPosition.setText(authorList.getAuthorTypeName());
                changeFollowStatus(authorList.isSubScribe());
                // The tap repaints the button from the negated flag and then flips the flag, so
                // the button and the flag stay matched. Only the bean and the button change here.
                tvFollow.setOnClickListener(v -> {
                    changeFollowStatus(!authorList.isSubScribe());
                    authorList.setSubScribe(!authorList.isSubScribe());
                });
            }


            // Preloads the first author's head image URL into the image loader.
            if (BLCollectionUtils.isNotEmpty(bean.getAuthorList()) && bean.getAuthorList().get(0).getHeadImage() != null) {
                ImageLoadUtils.preLoadImg(ivAvatar2.getContext(), bean.getAuthorList().get(0).getHeadImage().getUrl());
            }


            // The avatar, the name and the position text all open the first author's detail page.
            ivAvatar.setOnClickListener(v -> toAuthorDetail(bean.getAuthorList()));
            analystName.setOnClickListener(v -> toAuthorDetail(bean.getAuthorList()));
            analystPosition.setOnClickListener(v -> toAuthorDetail(bean.getAuthorList()));


            bean.setOptType("1");
            // A tap opens the article, marks it read and saves it if it is new. The title colour
            // follows on the next bind, which colours it from isRead.
            clContain.setOnClickListener(v -> {
                PageJumpUtil.startMarketNews2(bean);
                bean.setRead(true);
                saveRead(bean);
            });


            ivVipStatus.setImageResource(R.drawable.news_ic_vip_status);
            if (bean.isMember()) {
                ivVipStatus.setVisibility(View.VISIBLE);
            } else {
                ivVipStatus.setVisibility(View.GONE);
            }
            tvTime.setText(DateUtils.getStr(bean.getPubTime()));
            line.setVisibility(position == getDatas().size() - 1 ? View.GONE : View.VISIBLE);
            refreshCollect(position);
            ivHomeNewsShare.setOnClickListener((v) -> iPresenter.v2pOnClickShare(bean, null));
        }

        /**
         * Opens the detail page with the first author's id, head image and cover image; an empty
         * or null list does nothing.
         */
        private void toAuthorDetail(List<MarketNewsBean.AuthorList> authorLists) {
            if (!CollectionUtils.isEmpty(authorLists)) {
                PageJumpUtil.toAnalystDetail(authorLists.get(0).getId(), authorLists.get(0).getHeadImage(), authorLists.get(0).getCoverImage());
            }
        }

        /**
         * The followed state uses a grey_3 fill with the followed text; the not-followed state
         * uses a system_1 fill with the follow text.
         */
        final void changeFollowStatus(boolean followed) {
            if (followed) {
                tvFollow.setSolidColor(ContextCompat.getColor(tvFollow.getContext(), R.color.grey_3));
                tvFollow.setText(BLStringUtils.getString(R.string.column_followed));
            } else {
                tvFollow.setSolidColor(ContextCompat.getColor(tvFollow.getContext(), R.color.system_1));
                tvFollow.setText(BLStringUtils.getString(R.string.column_un_followed));
            }
        }

        final void saveRead(MarketNewsBean marketNewsBean) {
            if (MarketNewsDao.findData(marketNewsBean.getNewsId()) == null) {
                MarketNewsDao.save(marketNewsBean);
            }
        }

        private void refreshCollect(int position) {
            MarketNewsBean bean = getDatas().get(position);
            if (bean.getFavourStatus() == (1)) {
                isCollect = true;
                ivHomeNewsCollection.setImageResource(R.drawable.news_ic_home_news_collection_sel);
            } else {
                isCollect = false;
                ivHomeNewsCollection.setImageResource(R.drawable.news_ic_home_news_collection_def);
            }
            ivHomeNewsCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iPresenter.v2pOnItemChange(bean);
                }
            });
        }
    }

    /**
     * Ad spacing: the first ad goes at adapter position 3, and each later ad goes 6 positions
     * after the one before it.
     */
    private final static int OFFSET = 3;
    private final static int INTERVAL = 6;

    /**
     * Maps adapter positions to ads. configAd rebuilds it, and getItemCount,
     * countAdsBeforePosition, getItemViewType and ad binds all read it.
     */
    private SparseArray<AdInfo> adInfoSparseArray = new SparseArray<>(3);

    /**
     * Clears the map and reloads the ads whose ids start with positionId, sorted by id so suffix 1
     * is placed before 2 and 2 before 3. Each slot depends on how many ads are already placed, so
     * a missing ad moves later ones up. For example, with no ad ending in 1, the ad ending in 2
     * lands at 3.
     */
    void configAd(String positionId) {
        adInfoSparseArray.clear();
        List<AdInfo> ads = AdManager.getAdStartWithId(positionId);
        ads.sort(new Comparator<AdInfo>() {
            @Override
            public int compare(AdInfo o1, AdInfo o2) {
                return o1.getPositionId().compareTo(o2.getPositionId());
            }
        });
        for (AdInfo ad : ads) {
            // 先取入OFFSET
            if (ad.getPositionId().equals(positionId + "1")) {
                adInfoSparseArray.append(OFFSET, ad);
            }
            if (ad.getPositionId().equals(positionId + "2")) {
                // The key is OFFSET plus INTERVAL per ad already placed. With ad "1" already
                // placed this ad lands at 9, six rows after the first.
                adInfoSparseArray.append(OFFSET + adInfoSparseArray.size() * INTERVAL, ad);
            }
            if (ad.getPositionId().equals(positionId + "3")) {
                // With both earlier ads placed it lands at 15, again six rows after the previous
                // ad.
                adInfoSparseArray.append(OFFSET + adInfoSparseArray.size() * INTERVAL, ad);
            }
        }
    }


    /**
     * Derives the number of ads at or before an adapter position from the fixed spacing as
     * (position + 3) / 6, capped at the number of loaded ads. Position 2 gives 0, positions 3 to 8
     * give 1, and 9 to 14 give 2. With two ads loaded, position 20 gives 2 instead of 3. This
     * matches the keys configAd produces.
     */
    private int countAdsBeforePosition(int position) {
        if (adInfoSparseArray == null || adInfoSparseArray.size() == 0) {
            return 0;
        }

        int adCount = adInfoSparseArray.size();
        int adsBeforePosition = (position + OFFSET) / INTERVAL;
        return adsBeforePosition > adCount ? adCount : adsBeforePosition;
    }

    /**
     * Ad row: it shows the cover image, opens the ad page on a tap, and collapses itself to zero
     * size when closed.
     */
    class AdItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivAd;
        private ImageView ivClose;
        private int adWidth;
        private int adHeight;
        private AdInfo closedAd;

        public AdItemViewHolder(@NonNull View itemView) {
            super(itemView);
            bindView(itemView);
            // The layout's width and height are kept from creation time, so a row collapsed by a
            // close can be restored when it binds a different ad.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            adWidth = params.width;
            adHeight = params.height;
        }

        protected void bindView(View itemView) {
            this.ivAd = itemView.findViewById(R.id.iv_ad_img);
            this.ivClose = itemView.findViewById(R.id.iv_ad_close);
        }

        public void bindData(AdInfo bean) {

            // A row closed earlier stays closed while it shows the same ad; any other ad is shown
            // at full size.
            boolean closed = bean == closedAd;
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = closed ? 0 : adWidth;
            params.height = closed ? 0 : adHeight;
            itemView.setLayoutParams(params);
            itemView.setVisibility(closed ? View.GONE : View.VISIBLE);
            ImageLoadUtils.showImageView(itemView.getContext(), bean.getCover(), ivAd, R.drawable.uilib_bg_ad_placeholder);

            // Closing remembers this ad and collapses the row to 0 by 0 and GONE. It acts only
            // while the holder still has an adapter position.
            ivClose.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    closedAd = bean;
                    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                    itemView.setVisibility(View.GONE);
                    itemView.setLayoutParams(layoutParams);
                }
            });

            // A tap on the image hands the ad to AdPageHelper to open its page.
            this.ivAd.setOnClickListener(v -> {
                AdPageHelper adPageHelper = AdPageHelper.INSTANCE;
                adPageHelper.enterAdPage(bean);
            });

        }
    }

    /**
     * Flash news row. Being static, it works only from the bound item and the share callback
     * passed to its constructor, not from adapter state.
     */
    public static class NewFlashViewHolder extends RecyclerView.ViewHolder {

        FirstNewsItemHomeNewsListFlashBinding binding;
        IShare<FlashBean> share;

        public NewFlashViewHolder(View itemView, IShare<FlashBean> iShare) {
            super(itemView);
            binding = FirstNewsItemHomeNewsListFlashBinding.bind(itemView);
            this.share = iShare;
        }

        /**
         * Does nothing when the item has no flash model. Otherwise it sets the title colour from
         * read state, the release time, and the share and row taps, then builds the title, the
         * interpretation block and the image grid.
         */
        public void bindData(MarketNewsBean market) {
            FlashBean bean = market.getAiNewsModel();
            if (bean != null) {
                if (market.isRead()) {
                    binding.tvTitle.setTextColor(BLResUtils.getColor(R.color.font_3));
                } else {
                    binding.tvTitle.setTextColor(BLResUtils.getColor(R.color.font_1));
                }
                binding.tvTime.setText(DateUtils.getStr(bean.getReleasedDate()));

                //分享按钮的点击事件
                binding.ivShare.setOnClickListener((v) -> {
                    share.share(bean);
                });

                //整个item的点击
                itemView.setOnClickListener(v -> {
                    market.setRead(true);
                    binding.tvTitle.setTextColor(BLResUtils.getColor(R.color.font_3));
                    if (MarketNewsDao.findData(market.getNewsId()) == null) {
                        MarketNewsDao.save(market);
                    }

                    if (market.isRead()) {
                        binding.tvTitle.setTextColor(BLResUtils.getColor(R.color.font_3));
                    } else {
                        binding.tvTitle.setTextColor(BLResUtils.getColor(R.color.font_1));
                    }
                    FlashShareActivity.openSelfNewTask(bean, false);


                });
                //处理点击的响应重叠
                binding.rvFlashImage.setClickable(false);
                binding.rvFlashImage.setLongClickable(false);


                processTitle(bean);

                processInterpret(bean);
                //加载图片
                processImage(bean);
            }

        }

        private Bitmap createBitmap(View view) {
            view.findViewById(R.id.tv_link).setVisibility(View.GONE);
            int width = ScreenUtil.getWidth(); // 记录手机宽度
            int height = ScreenUtil.getHeight();
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view
                    .getMeasuredHeight());
            int width1 = view.getWidth();
            int height1 = view.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width1, height1, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG
                    | Paint.FAKE_BOLD_TEXT_FLAG);
            paint.setColor(Color.WHITE);
            canvas.drawRect(0, height1 - 20, width1, height1, paint);
            view.draw(canvas);
            canvas.save();
            canvas.restore();
            return bitmap;
        }

        /**
         * Lays out the thumbnails as a grid. One image uses a single 245dp-wide column, four
         * images use a wrap-content 2 by 2 grid, and any other count uses three columns with width
         * 0. With no images the grid is hidden.
         */
        private void processImage(FlashBean bean) {
            if (bean.getSmallImg() == null || bean.getSmallImg().isEmpty()) {
                binding.rvFlashImage.setVisibility(View.GONE);
                return;
            }
            binding.rvFlashImage.setVisibility(View.VISIBLE);
            int size = bean.getSmallImg().size();
            int columnCount; //3 or 1 or 2
            if (size == 1) {
                binding.rvFlashImage.getLayoutParams().width = ScreenUtil.dp2px(245);
                columnCount = 1;
            } else if (size == 4) {
                binding.rvFlashImage.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                columnCount = 2;
            } else {
                binding.rvFlashImage.getLayoutParams().width = 0;
                columnCount = 3;
            }
            // Vertical scrolling is turned off so the grid does not scroll on its own inside the
            // outer list.
            binding.rvFlashImage.setLayoutManager(new GridLayoutManager(itemView.getContext(), columnCount) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Old decorations are removed first because the holder is reused; without this, each
            // bind would add another set of offsets.
            for (int i = binding.rvFlashImage.getItemDecorationCount() - 1; i >= 0; i--) {
                binding.rvFlashImage.removeItemDecorationAt(i);
            }
            binding.rvFlashImage.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int childAdapterPosition = binding.rvFlashImage.getChildAdapterPosition(view);
                    if (columnCount == 2 && childAdapterPosition % columnCount == columnCount - 1) {
                        outRect.left = ScreenUtil.dp2px(6);
                    } else {
                        outRect.left = 0;
                    }
                    if (childAdapterPosition / columnCount >= 1) {
                        outRect.top = ScreenUtil.dp2px(9);
                    }
                }
            });
            // Tapping an image opens the Transferee viewer over all the resources at the tapped
            // index, using the grid's iv_image views as the start views.
            FlashImageAdjustSizeAdapter adapter = new FlashImageAdjustSizeAdapter((resources, index) -> {
                TransfereeUtils.getInstance().showImageListWithBindView(
                        itemView.getContext(),
                        resources,
                        binding.rvFlashImage, R.id.iv_image,
                        index,
                        new Transferee.BeforeApplyConfigListener() {
                            @Override
                            public void onConfig(TransferConfig config) {
                                // When there are fewer source views than images, extra ImageViews
                                // are loaded with the missing images, placed in the hidden
                                // container and appended, so every index has a view. For example,
                                // 5 views for 9 images adds four, for indices 5 to 8. The
                                // container is emptied first so repeated opens do not pile up
                                // views.
                                if (config.getOriginImageList() != null) {
                                    if (config.getOriginImageList().size() < resources.size()) {
                                        binding.flFlashImageInvisibleContainer.removeAllViews();
                                        for (int srcIndex = config.getOriginImageList().size(); srcIndex < resources.size(); srcIndex++) {
                                            ImageView iv = new ImageView(BLAndroidUtils.app());
                                            ImageLoadUtils.showImageView(BLAndroidUtils.app(), resources.get(srcIndex), iv);
                                            binding.flFlashImageInvisibleContainer.addView(iv);
                                            config.getOriginImageList().add(iv);
                                        }
                                    }
                                }
                            }
                        });
            });
            adapter.setDatas(bean.getSmallImg());
            binding.rvFlashImage.setAdapter(adapter);
        }

        /**
         * The interpretation block shows its content and stock text only when the flash item has
         * an interpretation model; otherwise it is hidden.
         */
        private void processInterpret(FlashBean bean) {
            if (bean.getNewsUnscrambleModelBean() != null) {
                binding.clNewsInterpretation.getRoot().setVisibility(View.VISIBLE);
                binding.clNewsInterpretation.tvNewsInterpretation.setText(bean.getNewsUnscrambleModelBean().getContent());
                FlashContentHolder.showInterpretation(bean, binding.clNewsInterpretation.tvStockContent);
            } else {
                binding.clNewsInterpretation.getRoot().setVisibility(View.GONE);
            }
        }

        /**
         * Builds the title as the flash label, a space and the news title, with a rounded coloured
         * badge over the label only. When the item has ref info and WhetherShowLinkHelper returns
         * a listener, a link part follows: a space, a '#' placeholder covered by
         * PlaceHolderEmptySpan, then the link text carrying an icon span and a clickable span.
         */
        private void processTitle(FlashBean bean) {
            SpannableStringBuilder spBuilder = new SpannableStringBuilder();
            String flash = BLResUtils.getString(R.string.news_flash);
            spBuilder.append(flash).append(" ").append(bean.getNewsTitle());
            spBuilder.setSpan(new RoundBackgroundColorSpan(BLResUtils.getColor(R.color.system_1), BLResUtils.getColor(R.color.white),
                    ScreenUtil.sp2px(10), ScreenUtil.dp2px(4), ScreenUtil.dp2px(4), ScreenUtil.dp2px(16)), 0, flash.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            View.OnClickListener linkClickListener = WhetherShowLinkHelper.getLinkClickListener(bean);

            if (bean.getRefInfo() != null) {
                // 链接的有无判断
                if (linkClickListener != null) {
                    spBuilder.append(" ");
                    spBuilder.append("#");
                    // The placeholder is the character just appended, and the link spans run from
                    // the next character to the end. For example, with 20 characters before the
                    // space and '#', the '#' sits at 21 and the link text starts at 22.
                    int placeHolderIndex = spBuilder.length() - 1;

                    spBuilder.setSpan(new PlaceHolderEmptySpan(), placeHolderIndex, placeHolderIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    spBuilder.append(BLResUtils.getString(R.string.news_snowfall));

                    Drawable drawable = BLResUtils.getDrawable(R.drawable.news_text_link);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    spBuilder.setSpan(new ReplacementDrawableTextSpan(BLResUtils.getColor(R.color.font_9), drawable), placeHolderIndex + 1, spBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // This span removes the underline, uses font_9 as the link colour, and
                    // forwards taps to the helper's listener.
                    spBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.linkColor = BLResUtils.getColor(R.color.font_9);
                        }

                        @Override
                        public void onClick(@NonNull View widget) {
                            linkClickListener.onClick(widget);
                        }
                    }, placeHolderIndex + 1, spBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spBuilder.append(" ");
                }
            }

            binding.tvTitle.setText(spBuilder);
            // The movement method lets the clickable span receive taps. setMovementMethod also
            // makes a TextView clickable, so the two calls that turn clicks and long clicks off
            // must come after it.
            binding.tvTitle.setMovementMethod(ClickableLinkMovementMethod.getInstance());
            binding.tvTitle.setClickable(false);
            binding.tvTitle.setLongClickable(false);
            // 解读的有无判断
            if (bean.getNewsUnscrambleModelBean() != null) {
                binding.clNewsInterpretation.getRoot().setVisibility(View.VISIBLE);
            } else {
                binding.clNewsInterpretation.getRoot().setVisibility(View.GONE);
            }


        }
    }
}
