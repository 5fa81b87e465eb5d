/*
 * Feeds a RecyclerView of flash news from the inherited datas list and picks a row layout for each
 * item: ad, VIP tip, title-and-image, plain news or calendar event. Ads are mixed into datas
 * itself. configAd and setDatas run mixAd, which gets a map of candidate ad beans from
 * FlashAdManager and keeps only entries new since the last map. It then filters those entries by
 * gap and inserts them by release time with notifyItemInserted. Bound holders send share, copy and
 * click actions to the presenter, and calendar rows save their chosen symbol through
 * CalendarHelper.
 */
package com.evretra.bls.news.flashlist.view;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarlist.view.CalendarDataHolder;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.flashlist.interfaces.FlashListMVP;
import com.evretra.bls.news.flashshare.view.FlashShareActivity;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.uilib.ad.bean.AdInfo;
import com.evretra.bls.uilib.ad.core.AdPageHelper;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.common.db.CalendarHelper;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.news.entity.CalendarUpDowns;
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.ViewExtKt;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.commonlib.utils.ScreenUtil;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * getItemViewType and onCreateViewHolder must agree on the type values, since any value
 * onCreateViewHolder does not match becomes a calendar row.
 */
public class FlashPageListAdapter extends ListDataAdapter<RecyclerView.ViewHolder, FlashBean> {

    public static final int TYPE_CALENDAR_NEWS = 1;
    public static final int TYPE_FLASH_NEWS = 0;
    public static final int TYPE_FLASH_VIP = 2;
    public static final int TYPE_ONLY_TITLE_AND_IMG = 3;
    public static final int TYPE_AD = 4;

    /**
     * Maps an integer key, whose meaning FlashAdManager sets, to ad beans paired with the gap
     * value mixAd compares against their minimum gap. mixAd replaces it on every call rather than
     * merging. configAd clears it before a full remix, so every generated entry counts as new.
     */
    Map<Integer, Map<FlashBean, Integer>> adMap = new HashMap<>();

    private static final int OFFSET = 3;
    private static final int INTERVAL = 20;


    /**
     * Used by the view holders to send share, copy-to-clipboard and item clicks.
     */
    public FlashListMVP.IPresenter iPresenter;

    public FlashPageListAdapter(FlashListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }


    @Override
    public int getItemViewType(int position) {
        FlashBean flashBean;
        if (isAdOpen) {
            flashBean = datas.get(position);
            if (flashBean.getAdInfo() != null) { //广告
                return TYPE_AD;
            }
        } else {
            flashBean = datas.get(position);
        }

        if (flashBean.getNewsType() == 0) {
            boolean isVipTime = flashBean.getSelectionStatus() == 1 && flashBean.getHasOfficialDetail() == 1 && !LoginUtil.isVip();
            if (isVipTime) {
                return TYPE_FLASH_VIP;
            } else if (TextUtils.isEmpty(flashBean.getWebsiteName()) && TextUtils.isEmpty(flashBean.getSimWebsiteName())) {
                return TYPE_ONLY_TITLE_AND_IMG;
            } else {
                return TYPE_FLASH_NEWS;
            }
        } else {
            return TYPE_CALENDAR_NEWS;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FLASH_NEWS) {
            return new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_news_list, parent, false));
        } else if (viewType == TYPE_FLASH_VIP) {
            return new FlashVipTipsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_news_list_vip_tips, parent, false), iPresenter);
        } else if (viewType == TYPE_ONLY_TITLE_AND_IMG) {
            return new FlashTitleAndImgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_news_only_title_and_img, parent, false), iPresenter);
        } else if (viewType == TYPE_AD) {
            return new AdItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_ad, parent, false));
        }
        return new CalendarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_news_list_calendar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list is a full bind handled by the superclass. With payloads, only
        // calendar rows are rebound, in partial mode that keeps the saved symbol; other row types
        // are left unchanged.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof CalendarViewHolder) {
                CalendarViewHolder viewHolder = (CalendarViewHolder) holder;
                viewHolder.bindData(position, true);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Anything not matched by the earlier checks is cast to CalendarViewHolder.
        if (holder instanceof NewsViewHolder) {
            ((NewsViewHolder) holder).bindData(position);
        } else if (holder instanceof FlashVipTipsHolder) {
            FlashVipTipsHolder vipTipsHolder = (FlashVipTipsHolder) holder;
            vipTipsHolder.bindData(datas.get(position), position);
        } else if (holder instanceof FlashTitleAndImgHolder) {
            FlashTitleAndImgHolder holder1 = (FlashTitleAndImgHolder) holder;
            holder1.bindData(datas.get(position), position);
        } else if (holder instanceof AdItemViewHolder) {
            AdItemViewHolder viewHolder = (AdItemViewHolder) holder;
            viewHolder.bindData(datas.get(position), position);
        } else {
            CalendarViewHolder viewHolder = (CalendarViewHolder) holder;
            viewHolder.bindData(position, false);
        }
    }

    /**
     * News and calendar rows both call this for the time of day, so an override changes both; ad
     * rows format their own time.
     */
    protected String getFormatTime(FlashBean data) {
        return DateUtils.date2Str(data.getReleasedDate(), "HH:mm:ss");
    }

    void clickMarket(boolean isLongPress) {
    }

    /**
     * When false, beans with AdInfo are typed by newsType instead of as ads; mixAd does not read
     * this flag, so ads are still inserted into datas.
     */
    private boolean isAdOpen = true;

    public void setAdOpen(boolean adOpen) {
        isAdOpen = adOpen;
    }

    /**
     * Assigned only in configAd and only when showAd is true, so otherwise it stays empty and
     * mixAd returns at once.
     */
    private List<AdInfo> adInfoList = new ArrayList<>();


    private boolean showAd = false; //是否展示广告

    /**
     * The one-argument constructor leaves showAd false, so configAd then ignores every ad list.
     */
    public FlashPageListAdapter(FlashListMVP.IPresenter iPresenter, boolean showAd) {
        this.iPresenter = iPresenter;
        this.showAd = showAd;
    }

    /**
     * When rows are already loaded, clears adMap before mixing so every entry counts as new. With
     * no rows yet, the list waits for setDatas, which calls back here with it.
     */
    public void configAd(List<AdInfo> adInfoList) {
        if (showAd) {
            this.adInfoList = adInfoList;
            if (!datas.isEmpty()) {
                adMap.clear();
                mixAd(adInfoList, datas);
            }
        }
    }

    /**
     * Builds the new map, diffs it against the previous one, then filters each key's new entries
     * by minimum gap and inserts the ones left into datas. An entry that the old map held with the
     * same gap value is left out of the diff, so repeated calls don't insert that bean again.
     */
    void mixAd(List<AdInfo> adInfoList, List<FlashBean> newsList) {
        if (adInfoList.isEmpty()) return;
        Map<Integer, Map<FlashBean, Integer>> oldAdMap = adMap;
        adMap = FlashAdManager.INSTANCE.generateAdMap(adMap, adInfoList, newsList);

        Map<Integer, Map<FlashBean, Integer>> result = new HashMap<>();
        for (Integer key : adMap.keySet()) {
            Map<FlashBean, Integer> newMap = adMap.get(key);
            Map<FlashBean, Integer> oldMap = oldAdMap.get(key);
            Map<FlashBean, Integer> diffFlash = new HashMap<>();
            for (FlashBean flashBean : newMap.keySet()) {
                if (oldMap != null && oldMap.containsKey(flashBean) && Objects.equals(oldMap.get(flashBean), newMap.get(flashBean))) {
                    //不用插入新的广告
                } else {
                    diffFlash.put(flashBean, newMap.get(flashBean));
                }
            }

            result.put(key, diffFlash);

        }
        for (Map<FlashBean, Integer> insertMap : result.values()) {
            List<FlashBean> insertList = new ArrayList<>();
            int p = 1; //首个达到最小间隔的广告
            int skipCount = 0;
            List<FlashBean> removeList = new ArrayList<>(insertMap.keySet());
            // Sorting by releasedDate ascending makes both the gap walk and the insertion handle
            // the oldest ad first.
            Collections.sort(removeList, new Comparator<FlashBean>() {
                @Override
                public int compare(FlashBean o1, FlashBean o2) {
                    return Long.compare(o1.getReleasedDate(), o2.getReleasedDate());
                }
            });

            // Gaps add up in skipCount until they reach minGap, which is 10 when the ad has no
            // flow parameter. The first bean to reach it is kept only if no gap was carried or its
            // own gap reaches minGap; after it, p is 0 and any bean that reaches the sum is kept.
            // Example, minGap 10, gaps 4, 7, 12: 4 is carried, 4+7 reaches 10 but that bean is
            // dropped, then 12 is kept.
            for (FlashBean flashBean : removeList) {
                int gap = insertMap.get(flashBean);
                int minGap;
                if (flashBean.getAdInfo().getFlowsNewsAdParam() != null) {
                    minGap = flashBean.getAdInfo().getFlowsNewsAdParam().getMinGap();
                } else {
                    minGap = 10;
                }
                if (skipCount + gap >= minGap) {
                    if (p == 0 || skipCount == 0 || gap >= minGap) {
                        insertList.add(flashBean);
                    }
                    skipCount = 0;
                    if (p == 1) {
                        p = 0;
                    }
                } else {
                    skipCount = skipCount + gap;
                }
            }

            // An empty list skips only this key, so keys after it in result still get their
            // inserts.
            if (insertList.isEmpty()) continue;

            int index = 0;
            FlashBean needInsertBean = insertList.get(index);

            StringBuffer sb = new StringBuffer();

            sb.append("insert ad position");
            // Walks datas from the end and inserts the current ad just after the first non-ad row,
            // seen from the end, released later than it. After the insert, i points at the new ad,
            // and the loop's decrement returns to that same row, which is then checked against the
            // next ad. Example, dates 50, 40, 30, 20 and ads 25, 35: 25 goes to index 3 after 30,
            // then 35 goes to index 2 after 40.
            for (int i = datas.size() - 1; i >= 0; i--) {
                FlashBean flashBean = datas.get(i);
                if (flashBean.getAdInfo() == null && flashBean.getReleasedDate() > needInsertBean.getReleasedDate()) {
                    i++;
                    datas.add(i, needInsertBean);
                    notifyItemInserted(i);
                    sb.append(" " + DateUtils.formatDate(new Date(needInsertBean.getReleasedDate()), "MM月dd日 HH:mm") + " : " + i + " , ");
                    index += 1;
                    // Stops once every ad is placed; if the walk reaches index 0 first, the ad
                    // being held and all ads after it stay out of datas.
                    if (index >= insertList.size()) {
                        break;
                    } else {
                        needInsertBean = insertList.get(index);
                    }
                }
            }
            Log.d("wjr ad", sb.toString());

        }

    }

    @Override
    public void setDatas(List<FlashBean> list) {
        super.setDatas(list);
        if (adInfoList != null) {
            configAd(adInfoList);
        }
    }

    /**
     * Unlike configAd, this keeps adMap, so entries the previous map held with the same gap are
     * not inserted again. Only the new page is passed as the news list, but the inserts still go
     * into datas.
     */
    public void refreshAdWhenAddMoreData(List<FlashBean> flashBeans) {
        mixAd(adInfoList, flashBeans);
    }


    /**
     * Logs each key of the given map with its beans' release times, reading each gap from the
     * adapter's current adMap, five beans per line.
     */
    private void printMap(Map<Integer, Map<FlashBean, Integer>> adMap, String title) {
        StringBuffer sb = new StringBuffer();
        sb.append(title);
        for (Integer position : adMap.keySet()) {
            sb.append(": " + position + "\n");
            int newline = 0;
            Map<FlashBean, Integer> map1 = adMap.get(position);
            for (FlashBean flashBean1 : map1.keySet()) {
                sb.append(DateUtils.formatDate(new Date(flashBean1.getReleasedDate()), "MM月dd日 HH:mm") + " : " + this.adMap.get(position).get(flashBean1) + " , ");
                newline++;
                if (newline % 5 == 0) {
                    sb.append("\n");
                }
            }
            sb.append("\n");
        }
        Log.d("wjr ad", sb.toString());

    }

    class AdItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;
        private TextView tvTime;
        private TextView tvShare;
        private ImageView ivCover;

        public AdItemViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);
        }

        protected void bindView(View view) {
            tvContent = view.findViewById(R.id.tv_content);
            ivCover = view.findViewById(R.id.iv_ad_logo);
            tvShare = view.findViewById(R.id.bt_share);
            tvTime = view.findViewById(R.id.tv_time);
        }

        /**
         * Needs a bean with AdInfo, which is the only case getItemViewType types as an ad. Content
         * is empty when the ad has no flow parameter, and the click listener is replaced on each
         * bind so it opens the current ad.
         */
        public void bindData(FlashBean flashBean, int position) {
            AdInfo adInfo = flashBean.getAdInfo();
            ImageLoadUtils.showNetRoundImage(itemView.getContext(), adInfo.getCover(), ivCover, 8, R.drawable.uilib_bg_ad_placeholder);
            tvTime.setText(DateUtils.date2Str(flashBean.getReleasedDate(), "HH:mm:ss"));
            tvContent.setText(adInfo.getFlowsNewsAdParam() != null ? adInfo.getFlowsNewsAdParam().getContent() : "");

            itemView.setOnClickListener(v -> {
                AdPageHelper.INSTANCE.enterAdPage(adInfo);
            });
        }

    }


    public class NewsViewHolder extends RecyclerView.ViewHolder {

        FlashBean bean;
        protected View vLineVerticalTop;
        protected TextView tvTime;
        TextView tvContent;
        LottieAnimationView ivVoice;
        RecyclerView vImage;
        FlashContentHolder contentHolder;

        TextView tvWebCompare;
        TextView btShare;

        TextView tvLink;

        ConstraintLayout clNewsInterpretation;

        TextView tvNewsInterpretation;

        TextView tvStockContent;

        ImageView ivVipStatus;


        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            bindView(itemView);
            // Created after bindView because FlashContentHolder takes the views that bindView just
            // looked up; one per holder, reused across binds.
            contentHolder = new FlashContentHolder(iPresenter, tvContent, vImage, clNewsInterpretation, tvNewsInterpretation, tvStockContent, tvLink, ScreenUtil.dp2px(61.5f));
        }

        protected void bindView(View view) {
            vLineVerticalTop = view.findViewById(R.id.v_line_vertical_top);
            tvTime = view.findViewById(R.id.tv_time);
            tvContent = view.findViewById(R.id.tv_content);
            ivVoice = view.findViewById(R.id.iv_voice);
            vImage = view.findViewById(R.id.v_image);
            tvWebCompare = view.findViewById(R.id.tv_web_compare);
            btShare = view.findViewById(R.id.bt_share);
            clNewsInterpretation = view.findViewById(R.id.cl_news_interpretation);
            tvNewsInterpretation = view.findViewById(R.id.tv_news_interpretation);
            tvStockContent = view.findViewById(R.id.tv_stock_content);
            ivVipStatus = view.findViewById(R.id.iv_vip_status);
            tvLink = view.findViewById(R.id.tv_link);
        }

        /**
         * The click and long-click lambdas read the bean field, which each bind reassigns, so a
         * recycled holder acts on its current item. The top line is hidden only on the first row
         * and only for VIP users.
         */
        protected void bindData(int position) {
            bean = datas.get(position);
            vLineVerticalTop.setVisibility(position == 0 && LoginUtil.isVip() ? View.GONE : View.VISIBLE);
            tvTime.setText(getFormatTime(bean));

            ivVipStatus.setImageResource(R.drawable.news_ic_vip_status);
            if (bean.isMember()) {
                ivVipStatus.setVisibility(View.VISIBLE);
            } else {
                ivVipStatus.setVisibility(View.GONE);
            }
            // Only the item whose id matches NewsHelper's speak id animates; the else branch stops
            // and hides any animation a recycled holder is still running.
            if (TextUtils.equals(bean.getNewsId(), NewsHelper.getInstance().getSpeakId())) {
                ivVoice.setVisibility(View.VISIBLE);
                ivVoice.playAnimation();
            } else {
                ivVoice.cancelAnimation();
                ivVoice.setVisibility(View.GONE);
            }

            ViewExtKt.singleOnClick(itemView, v -> {
                //点击整个Item分享
                FlashShareActivity.openSelfNewTask(bean, false);
            });

            btShare.setOnClickListener(v -> {
                //点击分享按钮
                iPresenter.v2pGetShareType(bean);
                iPresenter.v2pOnClickShare(bean);
            });

            // The compare text shows only when there is a site name and a positive slowSecond,
            // which is divided by 1000 before formatting; the other two cases clear the text and
            // hide the view.
            if (TextUtils.isEmpty(bean.getSimWebsiteName())) {
                tvWebCompare.setText("");
                tvWebCompare.setVisibility(View.GONE);
            } else if (bean.getSlowSecond() > 0) {
                tvWebCompare.setText(String.format(tvWebCompare.getContext().getString(R.string.news_compare_second), bean.getSimWebsiteName(), bean.getSlowSecond() / 1000));
                tvWebCompare.setVisibility(View.VISIBLE);
            } else {
                tvWebCompare.setText("");
                tvWebCompare.setVisibility(View.GONE);
            }

            contentHolder.bindData(bean);

            tvContent.setOnLongClickListener(v -> {
                String copyContent = bean.getNewsTitle();
                iPresenter.v2pCopyToClipboard(copyContent);
                return true;
            });
        }
    }

    protected class CalendarViewHolder extends RecyclerView.ViewHolder {
        View vLineVerticalTop;
        TextView tvTime;
        LottieAnimationView ivVoice;
        TextView tvContent;
        TextView tvActual;
        ConstraintLayout clTagContain;
        ConstraintLayout v_calendar_value;
        private FlashBean bean;
        private CalendarDataHolder holder;

        protected void bindView(View view) {
            vLineVerticalTop = view.findViewById(R.id.v_line_vertical_top);
            tvTime = view.findViewById(R.id.tv_time);
            ivVoice = view.findViewById(R.id.iv_voice);
            tvContent = view.findViewById(R.id.tv_calendar_content);
            tvActual = view.findViewById(R.id.tv_actual);
            clTagContain = view.findViewById(R.id.cl_tag_contain);
            v_calendar_value = view.findViewById(R.id.v_calendar_value);
        }

        CalendarViewHolder(@NonNull View itemView) {
            super(itemView);
            bindView(itemView);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * isPartial is true on a payload rebind and keeps the symbol saved for this calendar; when
         * false, a symbol is picked from the upDowns list and saved. The CalendarDataHolder is
         * made on the first bind and reused.
         */
        void bindData(int position, boolean isPartial) {
            bean = datas.get(position);
            bean.setLineEndIndex(bean.getNewsTitle().length());
            if (holder == null) {
                holder = new CalendarDataHolder(itemView);
            }
            vLineVerticalTop.setVisibility((position == 0 && LoginUtil.isVip()) ? View.GONE : View.VISIBLE);
            // A new CalendarDataBean on each bind, captured by both click listeners below.
            CalendarDataBean dataBean = new CalendarDataBean(bean);
            ViewExtKt.singleOnClick(itemView, v -> {
                iPresenter.v2pOnClickItem(dataBean);
            });
            ViewExtKt.singleOnClick(tvContent, v -> {
                iPresenter.v2pOnClickItem(dataBean);
            });

            tvTime.setText(getFormatTime(bean));
            if (TextUtils.equals(bean.getNewsId(), NewsHelper.getInstance().getSpeakId())) {
                ivVoice.setVisibility(View.VISIBLE);
                ivVoice.playAnimation();
            } else {
                ivVoice.cancelAnimation();
                ivVoice.setVisibility(View.GONE);
            }

            // The first upDowns entry's symbol is the default; a null first entry skips the symbol
            // choice and the tag listener.
            if (bean.getCalendarModel() != null && !CollectionUtils.isEmpty(bean.getCalendarModel().getUpDowns())) {
                if (bean.getCalendarModel().getUpDowns().get(0) != null) {
                    bean.setShowSymbol(bean.getCalendarModel().getUpDowns().get(0).getSymbolName());

                    if (isPartial) { //局部刷新时沿用已保存的品种
                        // Example: a default of A and a saved B shows B; with nothing saved, A is
                        // stored and kept.
                        String selectSymbol = CalendarHelper.queryVarietiesByCalendarId(bean.getCalendarModel().getCalendarId());
                        if (StringUtil.isEmpty(selectSymbol)) {
                            CalendarHelper.saveVarieties(bean.getCalendarModel().getCalendarId(), bean.getShowSymbol());
                        } else if (!StringUtil.isEquals(bean.getShowSymbol(), selectSymbol)) {
                            bean.setShowSymbol(selectSymbol);
                        }
                    } else {
                        // Takes the first non-null entry that passes the check below, shows and
                        // saves its symbol, then stops.
                        for (CalendarUpDowns bean1 : bean.getCalendarModel().getUpDowns()) {
                            if (bean1 == null) {
                                continue;
                            }
                            // Skips entries where max(upUpProb, upDownProb) and max(dnUpProb,
                            // dnDownProb) are both 100. If every entry is skipped, the default
                            // symbol stays and nothing is saved.
                            if (Math.max(bean1.getUpUpProb(), bean1.getUpDownProb()) == 100 && Math.max(bean1.getDnUpProb(), bean1.getDnDownProb()) == 100) {
                                continue;
                            }
                            bean.setShowSymbol(bean1.getSymbolName());
                            CalendarHelper.saveVarieties(bean.getCalendarModel().getCalendarId(), bean.getShowSymbol());
                            break;
                        }
                    }
                    // Does nothing unless the calendar has a non-zero impact and a listener is
                    // set. The event carries the shown symbol, and the varieties bean carries
                    // every symbol, the position bound at the time and the calendar id.
                    clTagContain.setOnClickListener(v -> {
                        if (bean.getCalendarModel() != null && bean.getCalendarModel().getImpact() != 0) {
                            if (onClickCalendarTag != null) {
                                CalendarVarietiesBean varietiesBean = new CalendarVarietiesBean();
                                varietiesBean.setSymbolList(bean.getCalendarModel().getAllUpDownsSymbolNames());
                                varietiesBean.setPosition(position);
                                varietiesBean.setCalendarId(bean.getCalendarModel().getCalendarId());
                                onClickCalendarTag.onClickCalenderTag(new PlatSelectEvent(bean.getShowSymbol()), varietiesBean);
                            }
                        }
                    });
                }
            }
            // Runs after the symbol choice so the holder gets the chosen showSymbol.
            holder.bindData(new CalendarDataBean(bean));

            tvContent.setOnLongClickListener(v -> {//长按一键复制
                // Builds the copied text from the title and the previous, consensus and actual
                // values as the views show them.
                String copyContent = bean.getNewsTitle() + ":" + holder.tvPrevious.getText().toString() + "," + holder.tvConsensus.getText().toString() + "," + tvActual.getText().toString() + "。 ";
                iPresenter.v2pCopyToClipboard(copyContent);
                return true;
            });
        }
    }

    /**
     * Stays null until setOnClickCalendarTag is called; while it is null, tag clicks are ignored.
     */
    private OnClickCalendarTag onClickCalendarTag;

    public void setOnClickCalendarTag(OnClickCalendarTag onClickCalendarTag) {
        this.onClickCalendarTag = onClickCalendarTag;
    }

    public interface OnClickCalendarTag {
        void onClickCalenderTag(PlatSelectEvent event, CalendarVarietiesBean bean);
    }

    @Override
    public int getItemCount() {
        // Counts datas as it stands, inserted ad beans included, so ads take positions like any
        // other row.
        return datas.size();
    }

}
