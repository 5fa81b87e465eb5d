/*
 * Binds the flash news feed, choosing one of four row layouts for each item and routing clicks,
 * shares and long-press copies to the presenter. getItemViewType picks the type from newsType, the
 * VIP fields and the website names. onCreateViewHolder maps each type to a layout and holder, and
 * onBindViewHolder dispatches by holder class. Calendar rows keep a chosen symbol per calendar id
 * through CalendarHelper, and a payload rebind reapplies that symbol instead of recomputing it.
 * Every row's time text comes from getFormatTime.
 */
package com.evretra.bls.news.flashlist.view;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.common.db.CalendarHelper;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.news.entity.CalendarUpDowns;
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.ViewExtKt;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.commonlib.utils.ScreenUtil;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;

/**
 * 快讯Adapter
 */
public class FlashListAdapter extends ListDataAdapter<RecyclerView.ViewHolder, FlashBean> {


    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; the calendar
     * layout is also the fallback for any type not matched there.
     */
    public final static int TYPE_FLASH_NEWS = 0;
    public final static int TYPE_CALENDAR_NEWS = 1;
    public final static int TYPE_FLASH_VIP = 2;
    public final static int TYPE_ONLY_TITLE_AND_IMG = 3;

    /**
     * Shared by every holder; the VIP tip and title-and-image holders also receive it in their
     * constructors.
     */
    public FlashListMVP.IPresenter iPresenter;
    /**
     * Optional; while it is null, taps on a calendar row's tag area are ignored.
     */
    private OnClickCalendarTag onClickCalendarTag;

    /**
     * Renders the release time as hours, minutes and seconds, e.g. 09:05:30; every row type reads
     * its time through here.
     */
    protected String getFormatTime(FlashBean bean) {
        return DateUtils.date2Str(bean.getReleasedDate(), "HH:mm:ss");
    }

    public FlashListAdapter(FlashListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public int getItemViewType(int position) {
        FlashBean calendarModel = datas.get(position);
        int newsType = calendarModel.getNewsType();
        // Only newsType 0 is a flash item; every other value gets the calendar layout.
        switch (newsType) {
            case 0:
                // Recomputed on every call, so the same item can switch between the VIP tip row
                // and a news row when the VIP state changes.
                boolean isVipTips = calendarModel.getSelectionStatus() == 1 && calendarModel.getHasOfficialDetail() == 1 && !LoginUtil.isVip();
                if (isVipTips) {
                    return TYPE_FLASH_VIP;
                } else {
                    // With neither website name set, the item uses the compact title-and-image
                    // layout; one name is enough for the full news row.
                    if (TextUtils.isEmpty(calendarModel.getWebsiteName()) && TextUtils.isEmpty(calendarModel.getSimWebsiteName()))
                        return TYPE_ONLY_TITLE_AND_IMG;
                    return TYPE_FLASH_NEWS;
                }
            default:
                return TYPE_CALENDAR_NEWS;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FLASH_NEWS) {
            return new NewsViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.news_item_news_list, parent, false));
        } else if (viewType == TYPE_FLASH_VIP) {
            return new FlashVipTipsHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.news_item_news_list_vip_tips, parent, false), iPresenter);
        } else if (viewType == TYPE_ONLY_TITLE_AND_IMG) {
            return new FlashTitleAndImgHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.news_item_news_only_title_and_img, parent, false), iPresenter);
        } else {
            return new CalendarViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.news_item_news_list_calendar, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload rebinds only calendar rows, with isPayload true so the stored symbol
        // choice is reapplied; other holders keep their content.
        if (!payloads.isEmpty()) {
            if (holder instanceof CalendarViewHolder) {
                ((CalendarViewHolder) holder).bindData(position, true);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder class created in onCreateViewHolder; anything else is treated
        // as a CalendarViewHolder, matching the fallback layout.
        if (holder instanceof NewsViewHolder) {
            ((NewsViewHolder) holder).bindData(position);
        } else if (holder instanceof FlashVipTipsHolder) {
            ((FlashVipTipsHolder) holder).bindData(datas.get(position), position);
        } else if (holder instanceof FlashTitleAndImgHolder) {
            ((FlashTitleAndImgHolder) holder).bindData(datas.get(position), position);
        } else {
            ((CalendarViewHolder) holder).bindData(position, false);
        }

    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        FlashBean bean;
        protected TextView tvTime;
        LottieAnimationView ivVoice;
        TextView tvContent;
        RecyclerView vImage;
        TextView tvWebCompare;
        TextView btShare;
        ConstraintLayout clNewsInterpretation;
        TextView tvNewsInterpretation;
        TextView tvStockContent;
        ImageView ivVipStatus;
        TextView tvLink;

        protected View vLineVerticalTop;
        FlashContentHolder contentHolder;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            bindView(itemView);
            // bindView must run first, or every view handed to FlashContentHolder here would be
            // null; the last argument is 61.5dp converted to pixels.
            contentHolder = new FlashContentHolder(iPresenter, tvContent, vImage, clNewsInterpretation,
                    tvNewsInterpretation, tvStockContent, tvLink, ScreenUtil.dp2px(61.5f));
        }


        /**
         * Protected, and the constructor depends on it filling every field that FlashContentHolder
         * receives.
         */
        protected void bindView(@NonNull View itemView) {
            vLineVerticalTop = itemView.findViewById(R.id.v_line_vertical_top);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivVoice = itemView.findViewById(R.id.iv_voice);
            vImage = itemView.findViewById(R.id.v_image);
            tvWebCompare = itemView.findViewById(R.id.tv_web_compare);
            btShare = itemView.findViewById(R.id.bt_share);

            clNewsInterpretation = itemView.findViewById(R.id.cl_news_interpretation);
            tvNewsInterpretation = itemView.findViewById(R.id.tv_news_interpretation);
            tvStockContent = itemView.findViewById(R.id.tv_stock_content);
            ivVipStatus = itemView.findViewById(R.id.iv_vip_status);
            tvLink = itemView.findViewById(R.id.tv_link);
        }

        protected void bindData(int position) {
            bean = datas.get(position);
            // The top connector line is hidden only on the first row, and only for VIP users.
            vLineVerticalTop.setVisibility(position == 0 && LoginUtil.isVip() ? View.GONE : View.VISIBLE);
            tvTime.setText(getFormatTime(bean));
            // Icon and visibility are set on every bind because a recycled holder may still show
            // another item's state.
            ivVipStatus.setImageResource(R.drawable.news_ic_vip_status);
            if (bean.isMember()) {
                ivVipStatus.setVisibility(View.VISIBLE);
            } else {
                ivVipStatus.setVisibility(View.GONE);
            }

            // Only the row whose id matches NewsHelper's current speak id plays the voice
            // animation; all others cancel it so recycled rows stop animating.
            if (TextUtils.equals(bean.getNewsId(), NewsHelper.getInstance().getSpeakId())) {
                ivVoice.setVisibility(View.VISIBLE);
                ivVoice.playAnimation();
            } else {
                ivVoice.cancelAnimation();
                ivVoice.setVisibility(View.GONE);
            }
            // Listeners are set again on every bind and read the holder's bean field when clicked,
            // so they act on the item bound last.
            ViewExtKt.singleOnClick(itemView, v -> FlashShareActivity.openSelfNewTask(bean, false));
            // Share first asks the presenter for the share type and then triggers the share, in
            // that order.
            btShare.setOnClickListener(v -> {
                iPresenter.v2pGetShareType(bean);
                iPresenter.v2pOnClickShare(bean);
            });

            // The comparison text shows only when a compared website is named and getSlowSecond is
            // positive; the value is divided by 1000, so 5000 is shown as 5.
            if (TextUtils.isEmpty(bean.getSimWebsiteName())) {
                tvWebCompare.setText("");
                tvWebCompare.setVisibility(View.GONE);
            } else {
                if (bean.getSlowSecond() > 0) {
                    tvWebCompare.setText(String.format(tvWebCompare.getContext().getString(R.string.news_compare_second),
                            bean.getSimWebsiteName(), bean.getSlowSecond() / 1000));
                    tvWebCompare.setVisibility(View.VISIBLE);
                } else {
                    tvWebCompare.setText("");
                    tvWebCompare.setVisibility(View.GONE);
                }
            }

            // Content rendering is delegated; the long press below copies the raw news title, not
            // the rendered text.
            contentHolder.bindData(bean);
            tvContent.setOnLongClickListener(v -> {
                iPresenter.v2pCopyToClipboard(bean.getNewsTitle());
                return true;
            });

        }
    }


    /**
     * 日历相关
     */
    protected class CalendarViewHolder extends RecyclerView.ViewHolder {
        private FlashBean bean;
        private CalendarDataHolder holder;

        View vLineVerticalTop;
        TextView tvTime;
        LottieAnimationView ivVoice;
        TextView tvContent;
        TextView tvActual;
        ConstraintLayout clTagContain;
        ConstraintLayout v_calendar_value;

        protected void bindView(@NonNull View itemView) {
            vLineVerticalTop = itemView.findViewById(R.id.v_line_vertical_top);
            tvTime = itemView.findViewById(R.id.tv_time); // 时间
            ivVoice = itemView.findViewById(R.id.iv_voice);
            tvContent = itemView.findViewById(R.id.tv_calendar_content);  // 事件内容
            tvActual = itemView.findViewById(R.id.tv_actual);
            clTagContain = itemView.findViewById(R.id.cl_tag_contain); //标签
            v_calendar_value = itemView.findViewById(R.id.v_calendar_value); // 前值，预期值和实际值ConstraintLayout
        }

        CalendarViewHolder(@NonNull View itemView) {
            super(itemView);
            bindView(itemView);
            // LinkMovementMethod lets links inside the content text receive taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        void bindData(int position, boolean isPayload) {
            bean = datas.get(position);
            // Sets the line end index to the full title length before CalendarDataHolder renders
            // the row.
            bean.setLineEndIndex(bean.getNewsTitle().length());
            // One CalendarDataHolder is created per view holder on the first bind and reused after
            // that.
            if (holder == null) {
                holder = new CalendarDataHolder(itemView);
            }
            vLineVerticalTop.setVisibility(position == 0 && LoginUtil.isVip() ? View.GONE : View.VISIBLE);
            // This wrapper serves both click targets; a separate one is built later for rendering,
            // after the show symbol is settled.
            CalendarDataBean calendarDataBean = new CalendarDataBean(bean);
            ViewExtKt.singleOnClick(itemView, v -> iPresenter.v2pOnClickItem(calendarDataBean));
            ViewExtKt.singleOnClick(tvContent, v -> iPresenter.v2pOnClickItem(calendarDataBean));

            tvTime.setText(getFormatTime(bean));
            if (TextUtils.equals(bean.getNewsId(), NewsHelper.getInstance().getSpeakId())) {
                ivVoice.setVisibility(View.VISIBLE);
                ivVoice.playAnimation();
            } else {
                ivVoice.cancelAnimation();
                ivVoice.setVisibility(View.GONE);
            }

            // Symbol handling runs only when the calendar model has a non-empty up/down list with
            // a non-null first entry, and that first symbol is the default.
            if (bean.getCalendarModel() != null && !CollectionUtils.isEmpty(bean.getCalendarModel().getUpDowns()) &&
                    bean.getCalendarModel().getUpDowns().get(0) != null) {
                //默认展示第一个品种
                bean.setShowSymbol(bean.getCalendarModel().getUpDowns().get(0).getSymbolName());

                // On a full bind, picks the first non-null entry whose two probability maxima are
                // not both 100 and stores it for the calendar id. E.g. up (100, 0) with down (20,
                // 100) is skipped, while up (60, 40) is chosen. If every entry is skipped, the
                // first symbol stays and nothing is stored.
                if (!isPayload) {
                    for (CalendarUpDowns upDowns : bean.getCalendarModel().getUpDowns()) {
                        if (upDowns != null) {
                            //两组概率最大值都为100的品种跳过
                            double upJudge = Math.max(upDowns.getUpUpProb(), upDowns.getUpDownProb());
                            double downJudge = Math.max(upDowns.getDnUpProb(), upDowns.getDnDownProb());
                            if (upJudge == 100 && downJudge == 100) {
                                continue;
                            }
                            bean.setShowSymbol(upDowns.getSymbolName());
                            //缓存币种
                            CalendarHelper.saveVarieties(bean.getCalendarModel().getCalendarId(), bean.getShowSymbol());
                            break;
                        }
                    }
                } else {
                    //判断是否点击过更换币种，固定选中币种
                    String varietiesName = CalendarHelper.queryVarietiesByCalendarId(bean.getCalendarModel().getCalendarId());
                    if (StringUtil.isEmpty(varietiesName)) {
                        //缓存币种
                        CalendarHelper.saveVarieties(bean.getCalendarModel().getCalendarId(), bean.getShowSymbol());
                    } else {
                        if (!StringUtil.isEquals(bean.getShowSymbol(), varietiesName)) {
                            bean.setShowSymbol(varietiesName);
                        }
                    }
                }
                // The tag area opens symbol selection only when impact is nonzero and a callback
                // is set. It passes all symbol names, the bound position and the calendar id, with
                // the current symbol as the selection.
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
            } else {
                // Rows without up/down data clear any tag listener a recycled holder still
                // carries.
                clTagContain.setOnClickListener(null);
            }

            // Rendering uses the bean after its show symbol was settled above.
            holder.bindData(new CalendarDataBean(bean));

            tvContent.setOnLongClickListener(v -> {
                // Reads the previous, consensus and actual labels at press time, so it copies what
                // the row is currently showing, joined by commas after the title.
                String content = bean.getNewsTitle() + ":" + holder.tvPrevious.getText().toString() + "," +
                        holder.tvConsensus.getText().toString() + "," + tvActual.getText().toString() + "。 ";
                iPresenter.v2pCopyToClipboard(content);
                return true;
            });
        }
    }

    void clickMarket(boolean realTime) {

    }

    /**
     * Passing null turns tag clicks off again.
     */
    public void setOnClickCalendarTag(OnClickCalendarTag onClickCalendarTag) {
        this.onClickCalendarTag = onClickCalendarTag;
    }

    public interface OnClickCalendarTag {
        void onClickCalenderTag(PlatSelectEvent event, CalendarVarietiesBean bean);
    }
}
