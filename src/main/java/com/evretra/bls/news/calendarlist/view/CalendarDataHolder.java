/*
 * Binds one economic-calendar data entry to a list item view. bindView looks up the views once,
 * and bindData fills them on every bind: release time, flag, star rating, the previous, consensus
 * and actual values with their unit, the highlighted title, an impact tag and a reminder icon. The
 * search terms and isShowTime flag are stored by their setters and only take effect on the next
 * bindData. The impact tag goes through showImpact, which picks the CalendarUpDowns entry for the
 * chosen variety and hides the tag or styles it through showLessImport, showErrorImport or
 * showPercentValue. The symbol field is written by showImpact and read by the tag styling methods.
 */
package com.evretra.bls.news.calendarlist.view;

import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.news.R;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.utils.CalendarAlarmHelper;
import com.evretra.bls.news.utils.CalendarDataHelper;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.uilib.databinding.NewsItemCalendarDataListBinding;
import com.evretra.bls.uilib.module.common.db.CalendarVarietiesCacheBean;
import com.evretra.bls.uilib.module.common.db.CalendarVarietiesCacheDao;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.module.news.entity.CalendarUpDowns;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.FBColorUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.UnitUtil;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.widget.MyRatingBar;
import com.evretra.bls.uilib.widget.textlink.TextHighLight;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

/**
 * Plain holder of view references for one item, built from an already inflated item view; it fills
 * the views but does not manage recycling itself.
 */
public class CalendarDataHolder {

    public TextView tvPrevious;
    public TextView tvPreviousTag;
    public TextView tvConsensus;
    TextView tvActualTitle;
    TextView tvActual;
    ImageView ivCountry;
    MyRatingBar rbImportant;
    TextView tvContent;
    ImageView ivUps;
    ConstraintLayout clTagContain;
    ConstraintLayout vCalendar;
    TextView tvTime;

    TextView timeText;
    TextView dateText;

    private boolean isShowTime = false;

    private NewsItemCalendarDataListBinding binding;
    /**
     * Colors captured right after lookup, before any bind changes them, so a reused view that was
     * greyed for a missing previous value can be restored.
     */
    private ColorStateList previousDefaultColors;

    boolean resetActualPosition = true;
    private String searchContent;
    private String[] ikAnalyzeSearchTerms;
    /**
     * Variety name chosen by showImpact in the current bind; showLessImport and showErrorImport
     * read it, so they rely on showImpact having assigned it first.
     */
    private String symbol;

    protected void bindView(View itemView) {
        tvPrevious = itemView.findViewById(R.id.tv_previous);
        previousDefaultColors = tvPrevious.getTextColors();
        tvPreviousTag = itemView.findViewById(R.id.tv_previous_tag);
        tvConsensus = itemView.findViewById(R.id.tv_consensus);
        tvActualTitle = itemView.findViewById(R.id.tvActualTitle);
        tvActual = itemView.findViewById(R.id.tv_actual);
        ivCountry = itemView.findViewById(R.id.iv_calendar_country);
        rbImportant = itemView.findViewById(R.id.rb_calendar_important);
        tvContent = itemView.findViewById(R.id.tv_calendar_content);
        ivUps = itemView.findViewById(R.id.iv_ups);
        clTagContain = itemView.findViewById(R.id.cl_tag_contain);
        tvTime = itemView.findViewById(R.id.tv_calendar_time);
        vCalendar = itemView.findViewById(R.id.v_calendar);
        timeText = itemView.findViewById(R.id.tv_news_share_time);
        dateText = itemView.findViewById(R.id.tv_news_share_date);

        // The view binding wraps the same item view, so binding.clTagContain and clTagContain
        // refer to the same container.
        binding = NewsItemCalendarDataListBinding.bind(itemView);
    }

    public CalendarDataHolder(View itemView) {
        bindView(itemView);
    }

    /**
     * Rules at bind time: an empty searchContent disables highlighting; otherwise non-null
     * ikAnalyzeSearchTerms are matched, and only when they are null is the whole searchContent
     * matched.
     */
    public void setSearchContent(String searchContent, String[] ikAnalyzeSearchTerms) {
        this.searchContent = searchContent;
        this.ikAnalyzeSearchTerms = ikAnalyzeSearchTerms;
    }

    /**
     * 设置是否显示发布时间
     */
    public void setShowTime(boolean isShowTime) {
        this.isShowTime = isShowTime;
    }

    /**
     * Non-alarm binding, so the time line uses the HH:mm format.
     */
    public void bindData(CalendarDataBean bean) {
        bindData(bean, false);
    }

    /**
     * The previous value is taken from revised when present, otherwise from previous. If it is
     * empty, it falls back to consensus and then to actual, but only as the reference handed to
     * the consensus and actual formatters. The displayed previous stays a placeholder in that
     * case.
     */
    public void bindData(CalendarDataBean bean, boolean isAlarm) {
        // Called first, before any of the resource string lookups made in this bind.
        LanguageUtil.checkLanguage(BLAndroidUtils.app());
        showTime(bean, isAlarm);
        ImageLoadUtils.showNetRoundImage(ivCountry.getContext(), bean.getCountryImg(), ivCountry, 1.0f,
                R.drawable.uilib_country_default_country);
        showRatingBar(bean);

        double oldScale = CalendarDataHelper.getScale(bean);
        String title = bean.getTitle();
        // Percent entries use "%"; others get a unit derived from the scale. When the unit is
        // empty, each formatted value is further passed through resetNumberPN below.
        String unit = bean.isPercentUnit() ? "%" : String.format("%s", UnitUtil.getUnitByScale(oldScale));
        if (StringUtil.isEmpty(unit)) unit = "";

        // The share time and date views may be absent from the layout; a released date of 0 leaves
        // them untouched.
        if (timeText != null && dateText != null && bean.getReleasedDate() != 0) {
            timeText.setText(DateUtils.date2Str(bean.getReleasedDate(), "HH:mm:ss"));
            dateText.setText(DateUtils.date2Str(bean.getReleasedDate(), BlsDateFormat.getFORMAT_yyyy_MMM_dd()));
        }

        String revised = bean.getRevised();
        String previous;
        if (NewsHelper.getInstance().checkEmpty(revised)) {
            previous = bean.getPrevious();
        } else {
            previous = bean.getRevised();
        }
        // The tag is shown only when a revised value is present, marking that the previous figure
        // shown is the revised one.
        if (tvPreviousTag != null) {
            tvPreviousTag.setVisibility(NewsHelper.getInstance().checkEmpty(revised) ? View.GONE : View.VISIBLE);
        }

        //前值
        if (!NewsHelper.getInstance().checkEmpty(previous)) {
            String s = GlobalUnitFormatUtils.getFormatStrWithUnit(previous, unit);
            if (TextUtils.isEmpty(unit)) {
                s = GlobalUnitFormatUtils.resetNumberPN(s);
            }
            String str = BLResUtils.getString(R.string.news_previous_str) + ": ";
            String text = String.format("%s%s", str, s);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(BLResUtils.getColor(R.color.font_3)), 0,
                    str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Restores the default colors because a reused view may still be greyed from an
            // earlier bind's else branch.
            tvPrevious.setTextColor(previousDefaultColors);
            tvPrevious.setText(spannableStringBuilder);
        } else {
            // With no previous value, the whole line is greyed and shows the market default
            // placeholder.
            tvPrevious.setTextColor(BLResUtils.getColor(R.color.font_3));
            String defaultValue = BLResUtils.getString(R.string.market_value_default);
            String str = BLResUtils.getString(R.string.news_previous_str) + ": ";
            tvPrevious.setText(String.format("%s%s", str, defaultValue));
            if (NewsHelper.getInstance().checkEmpty(previous)) {
                previous = bean.getConsensus();
            }
            if (NewsHelper.getInstance().checkEmpty(previous)) {
                previous = bean.getActual();
            }
        }

        //预期
        String s = GlobalUnitFormatUtils.getFormatEstimatedStrWithUnit(previous, bean.getConsensus(), unit);
        if (TextUtils.isEmpty(unit)) {
            s = GlobalUnitFormatUtils.resetNumberPN(s);
        }
        String str = BLResUtils.getString(R.string.news_Estensus_str) + ": ";
        String text = String.format("%s%s", str, s);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(BLResUtils.getColor(R.color.font_3)), 0,
                str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvConsensus.setText(spannableStringBuilder);

        if (TextUtils.isEmpty(searchContent)) {
            tvContent.setText(title);
        } else {
            if (ikAnalyzeSearchTerms == null) {
                tvContent.setText(TextHighLight.matcherSearchContent(title, searchContent));
            } else {
                tvContent.setText(TextHighLight.matcherSearchContent(title, ikAnalyzeSearchTerms));
            }
        }

        // Runs before the actual text is set; it touches only the impact tag views.
        showImpact(bean);
        //实际

        String actualStr = GlobalUnitFormatUtils.getFormatPublicStrWithUnit(previous, bean.getActual(), unit, false);
        if (TextUtils.isEmpty(unit)) {
            actualStr = GlobalUnitFormatUtils.resetNumberPN(actualStr);
        }
        tvActualTitle.setText(String.format(BLResUtils.getString(R.string.news_actual_str), ""));
        // Reset on every bind so an up or down color from a reused item does not stay when the
        // values are equal or fail to parse.
        tvActual.setTextColor(BLResUtils.getColor(R.color.font_1));
        // An unpublished value hides the actual title and shows the not-yet-published string
        // instead.
        if (NewsHelper.getInstance().checkEmpty(bean.getActual())) {
            tvActualTitle.setVisibility(View.GONE);
            tvActual.setText(BLResUtils.getString(R.string.news_calendar_filter_un_publish));
        } else {
            tvActualTitle.setVisibility(View.VISIBLE);
            // In Arabic, the number is forced to read left to right and is aligned to the end.
            if (LanguageUtil.isAr()) {
                tvActual.setTextDirection(View.TEXT_DIRECTION_LTR);
                tvActual.setGravity(Gravity.END);
            }
            tvActual.setText(actualStr);
            // Example: actual "3.5" and consensus "3.0" give the up color, and "2.8" gives the
            // down color. Equal values keep font_1. Any parse failure is swallowed and also keeps
            // font_1.
            if (!TextUtils.isEmpty(bean.getConsensus())) {
                try {
                    double actual = Double.parseDouble(bean.getActual());
                    double expected = Double.parseDouble(bean.getConsensus());
                    if (actual > expected) {
                        tvActual.setTextColor(MarketUiHelper.getInstance().getUpColor());
                    } else if (actual < expected) {
                        tvActual.setTextColor(MarketUiHelper.getInstance().getDownColor());
                    }
                } catch (Exception ignore) {
                }
            }
        }
        showClock(bean);
    }

    /**
     * The reminder group is shown only when the release time is now or later and actual is still
     * empty. The icon switches to the selected image when CalendarAlarmHelper returns an alarm for
     * this calendar id.
     */
    private void showClock(CalendarDataBean bean) {
        long nowTimeMills = DateUtils.getMills();
        //未来才提示 && 不是已经公布的数据
        if (bean.getReleasedDate() >= nowTimeMills && NewsHelper.getInstance().checkEmpty(bean.getActual())) {
            binding.remindGroup.setVisibility(View.VISIBLE);
            if (CalendarAlarmHelper.getInstance().getAlarm(1, bean.getCalendarId()) == null) binding.ivCalendarRemind.setImageResource(R.drawable.news_ic_remind);
            else
                binding.ivCalendarRemind.setImageResource(R.drawable.news_ic_remind_sel);
        } else {
            binding.remindGroup.setVisibility(View.GONE);
        }
    }

    public void resetActualPosition(boolean resetActualPosition) {
        this.resetActualPosition = resetActualPosition;
    }


    /**
     * Hidden when isShowTime is false. When shown, alarm rows use DateUtils.getStr and other rows
     * use HH:mm.
     */
    private void showTime(CalendarDataBean bean, boolean isAlarm) {
        if (isShowTime) {
            tvTime.setVisibility(View.VISIBLE);
            if (isAlarm) {
                tvTime.setText(DateUtils.getStr(bean.getReleasedDate()));
            } else {
                String time = DateUtils.date2Str(bean.getReleasedDate(), "HH:mm");
                tvTime.setText(time);
            }
        } else {
            tvTime.setVisibility(View.GONE);
        }
    }


    /**
     * Both branches set the title color, so a reused view never keeps the important color from
     * another entry.
     */
    private void showRatingBar(CalendarDataBean bean) {
        rbImportant.setBlsActiveStar(bean.getStar(), bean.isImportant());
        if (bean.isImportant()) {
            tvContent.setTextColor(BLResUtils.getColor(R.color.font_6));
        } else {
            tvContent.setTextColor(BLResUtils.getColor(R.color.font_1));
        }
    }

    /**
     * If actual does not parse, or either number is NaN, there are no variety entries, or no entry
     * matches the chosen variety, the tag is hidden. The reference is consensus when it is
     * non-null, otherwise previous; an empty but non-null consensus is still used.
     */
    private void showImpact(CalendarDataBean bean) {
        // 实际值为空时 不可行使影响力功能
        if (StringUtil.stringToDouble(bean.getActual()) == null) {
            showErrorTag();
            return;
        }
        clTagContain.setVisibility(View.VISIBLE);

        Double nowActual = GlobalUnitFormatUtils.getOptimizeDouble(bean.getActual());
        // 预期值为空时取前值
        Double nowPre = GlobalUnitFormatUtils.getOptimizeDouble(bean.getConsensus() != null ? bean.getConsensus() : bean.getPrevious());

        if (nowActual.isNaN() || nowPre.isNaN()) {
            showErrorTag();
            return;
        }

        double difference = nowActual - nowPre;
        List<CalendarUpDowns> upDownsList = bean.getUpDowns();
        // 查询是否有品种是用户选择的点位
        symbol = CalendarVarietiesCacheDao.find(CalendarVarietiesCacheBean.getCalendarVarieties(bean.getCalendarId()));

        // 无品种时
        if (BLCollectionUtils.isEmpty(upDownsList)) {
            showErrorTag();
            return;
        }
        // 品种为空时默认展示第一个品种的数据
        if (StringUtil.isEmpty(symbol)) {
            symbol = bean.getShowSymbol();
        }
        // 不为空时检查是否有用户已选品种
        CalendarUpDowns upDowns = null;
        // Matches the variety by name and takes the first match; null entries are skipped.
        for (CalendarUpDowns item : upDownsList) {
            if (item != null && StringUtil.isEquals(symbol, item.getSymbolName())) {
                upDowns = item;
                break;
            }
        }
        // 如果没有则说明后台没返回这个品种 那这个品种的数据缺失 当做都是无影响来处理
        if (upDowns == null) {
            showErrorTag();
            return;
        }
        // Merged-list beans carry a ready status: 0 shows the neutral style, 1 shows bullish and 2
        // shows bearish, using getProb as the percent. Any other status sets no tag text or color
        // in this bind.
        if (bean.isBeanFromCalendarMergeList) {
            int status = upDowns.getUpDownStatus();
            switch (status) {
                case 0:
                    showLessImport();
                    break;
                case 1:
                    showPercentValue(symbol, upDowns.getProb(), true);
                    break;
                case 2:
                    showPercentValue(symbol, upDowns.getProb(), false);
                    break;
            }
        } else {
            // 确认是否利多利空
            Boolean upOrDown;
            // 如果实际值 > 预期值
            double value = 0;
            // 计算预期利多
            if (difference > 0) {
                value = Math.max(upDowns.getUpDownProb(), upDowns.getUpUpProb());
                upOrDown = upDowns.getUpUpProb() > upDowns.getUpDownProb();
            }
            // 实际值等于预期值时无方向, 小于时计算预期利空
            else if (difference == 0) {
                upOrDown = null;
            } else {
                value = Math.max(upDowns.getDnDownProb(), upDowns.getDnUpProb());
                upOrDown = upDowns.getDnUpProb() > upDowns.getDnDownProb();
            }

            // value=100.00 代表无对应的利多或者利空数据出现
            if (value == 100.00) {
                boolean canShowError = true;
                for (CalendarUpDowns item : upDownsList) {
                    if (item != null && !StringUtil.isEquals(symbol, item.getSymbolName()) && isHasValidData(bean, item)) {
                        canShowError = false;
                    }
                }
                if (canShowError) {
                    showErrorTag();
                    return;
                }
                // 其他品种有有效数据时, 当前品种按无方向展示
                upOrDown = null;
            }
            if (BLCollectionUtils.isNotEmpty(bean.getUpDowns()) && bean.getUpDowns().get(0) != null) {
                bean.setShowSymbol(bean.getUpDowns().get(0).getSymbolName());
            }
            // 预期利多, 利空, 平的
            // 如果实际值 = 预期值 >> 很难影响行情
            if (nowActual.equals(nowPre)) {
                showLessImport();
            } else {
                showPercentValue(symbol, value, upOrDown);
            }
        }
    }

    /**
     * Neutral style: the chosen variety in the amber color resource, with status 0 text and icon.
     */
    private void showLessImport() {
        int color = BLResUtils.getColor(R.color.color_f6bc4f);
        binding.symbol.setText(symbol);
        binding.symbol.setTextColor(color);
        setUpDownStyle(color, 0);
    }

    /**
     * 影响力错误样式
     */
    private void showErrorImport(String symbolName) {
        int color = BLResUtils.getColor(R.color.color_c2c5cc);
        binding.spinnerIcon.setBackgroundResource(R.drawable.news_ic_calendar_list_select_gray);
        binding.symbol.setTextColor(color);
        binding.symbol.setText(symbolName);
        binding.upDownStatus.setTextColor(color);
        binding.upDownStatus.setText(BLResUtils.getString(R.string.vip_null_default));
        binding.clTagContain.getHelper().setBackgroundColorNormal(FBColorUtils.INSTANCE.getColorWithAlpha(0.15f, color));
    }

    /**
     * 无影响数据
     */
    private void showErrorTag() {
        // Hides the whole tag container; its inner texts and colors are left as they were.
        clTagContain.setVisibility(View.GONE);
    }

    /**
     * 显示 symbolName 的百分比
     *
     * @param symbolName 品种名称
     * @param percent    百分比
     * @param isUp       是否是涨/跌，为空时表示无数据
     */
    private void showPercentValue(String symbolName, Double percent, Boolean isUp) {
        if (isUp == null) {
            // 无数据显示为空
            binding.symbol.setTextDirection(View.TEXT_DIRECTION_LOCALE);
            if (ScreenUtil.isRtl())
                binding.symbol.setText(String.format("%s %s", BLResUtils.getString(R.string.market_value_default), symbolName));
            else
                binding.symbol.setText(String.format("%s %s", symbolName, BLResUtils.getString(R.string.market_value_default)));
            return;
        }
        int color;
        int status;
        if (isUp) {
            color = MarketUiHelper.getInstance().getUpColor();
            status = 1;
        } else {
            color = MarketUiHelper.getInstance().getDownColor();
            status = -1;
        }
        // 如果利多利空的数值是100.00，show 没有特定影响
        setUpDownStyle(color, status);
        if (percent != null) {
            if (percent >= 100.00d) {
                showErrorImport(this.symbol);
            } else if (percent < 0.51d) {
                showLessImport();
            } else {
                binding.symbol.setText(symbolName);
            }
        } else {
            binding.symbol.setText(symbolName);
        }
    }

    /**
     * Status 1 is bullish, 0 is neutral and -1 is bearish; any other status changes only the
     * colors. When getKlineColor() is 0, bullish uses the red icon and bearish the green one;
     * otherwise they are swapped.
     */
    private void setUpDownStyle(int color, int status) {
        binding.symbol.setTextColor(color);
        binding.upDownStatus.setTextColor(color);
        binding.clTagContain.getHelper().setBackgroundColorNormal(FBColorUtils.INSTANCE.getColorWithAlpha(0.15f, color));
        switch (status) {
            case 1:
                binding.upDownStatus.setText(BLResUtils.getString(R.string.news_unscramble_bullish));
                if (AppSetUtil.getKlineColor() == 0) {
                    binding.spinnerIcon.setBackgroundResource(R.drawable.news_ic_calendar_list_select_red);
                } else {
                    binding.spinnerIcon.setBackgroundResource(R.drawable.news_ic_calendar_list_select_green);
                }
                break;
            case 0:
                binding.upDownStatus.setText(BLResUtils.getString(R.string.calendar_impact_mid));
                binding.spinnerIcon.setBackgroundResource(R.drawable.news_ic_calendar_list_select_yellow);
                break;
            case -1:
                binding.upDownStatus.setText(BLResUtils.getString(R.string.news_unscramble_bearish));
                if (AppSetUtil.getKlineColor() == 0) {
                    binding.spinnerIcon.setBackgroundResource(R.drawable.news_ic_calendar_list_select_green);
                } else {
                    binding.spinnerIcon.setBackgroundResource(R.drawable.news_ic_calendar_list_select_red);
                }
                break;
        }
    }


    /**
     * Uses the same reference rule as showImpact, but a zero difference takes the dn probabilities
     * here. It returns false only when the larger probability is exactly 100.00.
     */
    public boolean isHasValidData(CalendarDataBean newsBean, CalendarUpDowns upDowns) {
        Double nowActual = GlobalUnitFormatUtils.getOptimizeDouble(newsBean.getActual());
        // 预期值是为空时取前值
        Double nowPre = GlobalUnitFormatUtils.getOptimizeDouble(newsBean.getConsensus() != null ? newsBean.getConsensus() : newsBean.getPrevious());
        double difference = nowActual - nowPre;
        //实际-预测 > 0 , 利多可能的最大值,利多利空里面取其大值
        double value = difference > 0 ? Math.max(upDowns.getUpDownProb(), upDowns.getUpUpProb()) :
                //实际-预测 <= 0 , 利空可能的最大值,利多利空里面取其大值
                Math.max(upDowns.getDnDownProb(), upDowns.getDnUpProb());
        // value=100.00 代表无对应的利多或者利空数据出现
        return value != 100.00;
    }


}
