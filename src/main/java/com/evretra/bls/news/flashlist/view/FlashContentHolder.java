/*
 * Binds one FlashBean news flash onto a title text view, an image grid and an optional
 * interpretation panel. bindData is the entry point: it turns title newlines into <br>, shows
 * images, sets the link view and text colour, then either sets plain text or runs the fold logic.
 * The fold logic measures the title once with a StaticLayout, caches the line count and cut index
 * on the bean, and renders either the full title with a fold link or a four-line cut with an
 * unfold link. Tapping those links flips the bean's expand flag and re-renders. Tapping the title
 * opens the share screen through the fast-click aspect.
 */
package com.evretra.bls.news.flashlist.view;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.flashlist.interfaces.IFlashImgPresenter;
import com.evretra.bls.news.flashshare.view.FlashShareActivity;
import com.evretra.bls.news.utils.WhetherShowLinkHelper;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.ViewUtils;
import com.evretra.bls.uilib.widget.textlink.CenteredImageSpan;
import com.evretra.bls.uilib.widget.textlink.TextHighLight;
import com.evretra.bls.uilib.widget.textlink.XLinkMovementMethod;
import com.evretra.bls.uilib.widget.textselect.SelectableTextManager;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.luck.picture.transferee.TransfereeUtils;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlashContentHolder {

    /**
     * BLFastClickLimit annotation of toFlashShareActivity, looked up by reflection on the first
     * call and reused afterwards.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static join point description for toFlashShareActivity, filled once by the static block.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private IFlashImgPresenter iPresenter;
    private TextView tvContent;
    private TextView tvLink;
    private FlashBean bean;
    private String searchContent;
    /**
     * Tokenised search terms; when non-null they take precedence over searchContent for
     * highlighting.
     */
    private String[] ikAnalyzeSearchTerms;
    /**
     * Set to true whenever a link or fold span is clicked.
     */
    private boolean spanClick = false;

    private RecyclerView vImage;

    /**
     * Layout width passed to ViewUtils.getTvLayout when measuring where the title wraps.
     */
    private int horizalSpace;

    /**
     * Lines shown while folded; a title that lays out in more lines gets an unfold link.
     */
    private static final int LINE_NUM = 4;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FlashContentHolder.java", FlashContentHolder.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "toFlashShareActivity",
                        "com.evretra.bls.news.flashlist.view.FlashContentHolder", "com.evretra.bls.uilib.entity.FlashBean",
                        "bean", "", "void"), 337);
    }

    /**
     * Leaves the interpretation views null, so bindData returns before touching the panel.
     */
    public FlashContentHolder(IFlashImgPresenter iPresenter, TextView tvContent, RecyclerView vImage, int horizalSpace, TextView tvLink) {
        this.iPresenter = iPresenter;
        this.tvContent = tvContent;
        this.vImage = vImage;
        this.tvLink = tvLink;
        this.horizalSpace = horizalSpace;
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }



    private String getVipStr(){
        return " "+ BLResUtils.getString(R.string.news_snowfall)+"链";
    }

    /**
     * Call before bindData so setText and showExpand highlight with these terms.
     */
    public void setSearchContent(String content, String[] content2) {
        this.searchContent = content;
        this.ikAnalyzeSearchTerms = content2;
    }



    public void bindData(FlashBean data) {
        bindData(data,true);
    }
    /**
     * With showMore false the title is set as plain text, with no fold link, click span or
     * highlight.
     */
    public void bindData(FlashBean data,boolean showMore) {
        bean = data;
        
        // text 换行处理
        data.setNewsTitle(data.getNewsTitle().replace("\n","<br>"));
        showImage(data);

        WhetherShowLinkHelper.whetherShowLink(tvLink,data);

        int color =  data.isImportant() ? BLResUtils.getColor(R.color.font_6) : BLResUtils.getColor(R.color.font_1);
        tvContent.setTextColor(color);

        if(showMore){
            showContent();
        }else {
            tvContent.setText(HtmlCompat.fromHtml(data.getNewsTitle(),HtmlCompat.FROM_HTML_MODE_COMPACT).toString());
        }

        // Only the two constructors taking the panel set it; otherwise interpretation handling is
        // skipped.
        if (clNewsInterpretation == null) {
            return;
        }

        if (data.getNewsUnscrambleModelBean() == null) {
            clNewsInterpretation.setVisibility(View.GONE);
        } else {
            // 判断非会员
            if (data.getNewsUnscrambleModelBean().isPushMember() && !LoginUtil.isVip()) {
                clNewsInterpretation.setVisibility(View.GONE);
            } else if (data.isMember() && !LoginUtil.isVip()) {
                clNewsInterpretation.setVisibility(View.GONE);
            } else {
                clNewsInterpretation.setVisibility(View.VISIBLE);
                tvNewsInterpretation.setText(data.getNewsUnscrambleModelBean().getContent());
                showInterpretation(data, tvStockContent);
            }
        }
    }

    private ConstraintLayout clNewsInterpretation;
    private TextView tvNewsInterpretation;
    private TextView tvStockContent;

    public FlashContentHolder(IFlashImgPresenter iPresenter, TextView tvContent, RecyclerView vImage, ConstraintLayout clNewsInterpretation, TextView tvNewsInterpretation, TextView tvStockContent, int horizalSpace) {
        this.iPresenter = iPresenter;
        this.tvContent = tvContent;
        this.vImage = vImage;
        this.clNewsInterpretation = clNewsInterpretation;
        this.tvNewsInterpretation = tvNewsInterpretation;
        this.tvStockContent = tvStockContent;
        this.horizalSpace = horizalSpace;
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Same as the previous constructor plus the link view, but installs XLinkMovementMethod
     * instead of LinkMovementMethod.
     */
    public FlashContentHolder(IFlashImgPresenter iPresenter, TextView tvContent, RecyclerView vImage, ConstraintLayout clNewsInterpretation, TextView tvNewsInterpretation, TextView tvStockContent,TextView tvLink, int horizalSpace) {
        this.iPresenter = iPresenter;
        this.tvContent = tvContent;
        this.vImage = vImage;
        this.tvLink = tvLink;
        this.clNewsInterpretation = clNewsInterpretation;
        this.tvNewsInterpretation = tvNewsInterpretation;
        this.tvStockContent = tvStockContent;
        this.horizalSpace = horizalSpace;
        tvContent.setMovementMethod(XLinkMovementMethod.getInstance());
    }

    /**
     * Fills the stock chip; requires a non-null interpretation bean. forecastTrend 1 is bullish,
     * any other value bearish. With kline colour setting 0 bullish is red (font_6) and bearish
     * green (font_7); any other setting swaps them. forecastTerm 1 picks the short-term label,
     * anything else long-term, giving text such as term, trend and show name separated by spaces.
     */
    public static void showInterpretation(FlashBean data, TextView tvStockContent) {
        String showName = data.getNewsUnscrambleModelBean().getShowName();
        int redOrGreen = 0;
        int trend = 0;
        String stringTrend = "";
        if (data.getNewsUnscrambleModelBean().getForecastTrend() == 1) {
            // 看涨
            if (AppSetUtil.getKlineColor() == 0) {
                redOrGreen = R.drawable.news_bg_impact_red_empty;
                trend = R.color.font_6;
            } else {
                redOrGreen = R.drawable.news_bg_impact_green_empty;
                trend = R.color.font_7;
            }
            stringTrend = BLResUtils.getString(R.string.news_unscramble_bullish);
        } else {
            // 看跌
            if (AppSetUtil.getKlineColor() == 0) {
                redOrGreen = R.drawable.news_bg_impact_green_empty;
                trend = R.color.font_7;
            } else {
                redOrGreen = R.drawable.news_bg_impact_red_empty;
                trend = R.color.font_6;
            }
            stringTrend = BLResUtils.getString(R.string.news_unscramble_bearish);
        }

        String shortOrLong = "";
        if (data.getNewsUnscrambleModelBean().getForecastTerm() == 1) {
            // 短期
            shortOrLong = BLResUtils.getString(R.string.news_unscramble_short);
        } else {
            // 长期
            shortOrLong = BLResUtils.getString(R.string.news_unscramble_long);
        }

        tvStockContent.setBackgroundResource(redOrGreen);
        tvStockContent.setTextColor(BLResUtils.getColor(trend));
        String format = String.format("%s %s %s", shortOrLong, stringTrend, showName);
        tvStockContent.setText(format);
    }

    /**
     * Titles of at most four lines, including an unmeasurable one stored as -1, get full text with
     * a title click span; longer ones go through the fold rendering.
     */
    private void showContent() {
        // 初始化行数
        getLineCount();
        if (bean.getLineCount() <= LINE_NUM) {
            setText(HtmlCompat.fromHtml(bean.getNewsTitle(),HtmlCompat.FROM_HTML_MODE_COMPACT).toString());
            // A plain tap outside the spans dismisses any open text-selection menu.
            tvContent.setOnClickListener(view -> {     // 点击时关闭文本选择菜单
                SelectableTextManager.dismiss();
            });
        } else {
            showExpand();
        }

    }

    /**
     * Runs once per bean: a line count of 0 means unmeasured, so any stored value, even -1 for a
     * failed layout, skips measuring on later binds.
     */
    private void getLineCount() {

        if (bean.getLineCount() != 0) {
            return;
        }
        StaticLayout layout = null;
        String title = HtmlCompat.fromHtml(bean.getNewsTitle(),HtmlCompat.FROM_HTML_MODE_COMPACT).toString();

        if (bean.getHasOfficialDetail() == 1) {
            // Items with an official detail are measured with the link suffix appended, as it
            // occupies space after the title.
            layout = ViewUtils.getTvLayout(tvContent.getContext(), title+getVipStr(), horizalSpace, tvContent.getTextSize());
        } else {
            layout = ViewUtils.getTvLayout(tvContent.getContext(), title, horizalSpace, tvContent.getTextSize());
        }
        // Default cut is the whole title, kept when the title fits in four lines or no shorter
        // prefix fits.
        bean.setLineEndIndex(title.length());
        if (layout == null) {
            bean.setLineCount(-1);
            return;
        }
        bean.setLineCount(layout.getLineCount());

        // 需要计算替换时省略号位置
        if (bean.getLineCount() <= LINE_NUM) {
            return;
        }

        if (bean.getHasOfficialDetail() == 1) {
            // Scans back from the end of line four minus the suffix length, re-measuring prefix
            // plus suffix until it fits in four lines. For example, with line four ending at
            // offset 120 and a 5-character suffix, tries 115, 114, and so on, keeping the first
            // index that fits.
            int endIndex = layout.getLineEnd(LINE_NUM-1);
            for(int i=endIndex-getVipStr().length();i>0;i--){
                StaticLayout tvLayout = ViewUtils.getTvLayout(tvContent.getContext(), title.substring(0, i)+getVipStr(), horizalSpace, tvContent.getTextSize());
                if(tvLayout.getLineCount()<=LINE_NUM){
                    bean.setLineEndIndex(i);
                    break;
                }
            }
        } else {

            LogUtil.d("省略号位置 = ",String.valueOf(layout.getLineEnd(LINE_NUM-1)));
            // 计算出第四行文字末尾长度
            bean.setLineEndIndex(layout.getLineEnd(LINE_NUM-1));
        }
    }

    /**
     * Builds the link suffix: an icon drawn centred over its last character, the whole suffix
     * clickable to open the news detail for url with the bean's optType, and coloured font_9.
     */
    private SpannableString getVipSpan( final String url) {
        SpannableString returnSpan = new SpannableString(getVipStr());
        Drawable drawable = BLResUtils.getDrawable(R.drawable.news_text_link);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        returnSpan.setSpan(new CenteredImageSpan(drawable, ImageSpan.ALIGN_BASELINE), returnSpan.length() - 1, returnSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        returnSpan.setSpan(new BlClickableSpan(view -> {
            spanClick = true;
            WhetherShowLinkHelper.toNewsDetail(url,bean.getOptType());
        }), 0 , returnSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        returnSpan.setSpan(new ForegroundColorSpan(BLResUtils.getColor(R.color.font_9)), 0, returnSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return returnSpan;
    }

    /**
     * Builds the fold or unfold label; its click toggles the bean's expand state and re-renders
     * the title, so the state survives rebinding the same bean.
     */
    private SpannableString getFoldSpan(String text) {
        SpannableString returnSpan = new SpannableString(text);
        // 展开出现点击
        returnSpan.setSpan(new BlClickableSpan(view -> {
            spanClick = true;
            bean.setExpand(!bean.isExpand());
            showExpand();
        }), 0, returnSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        returnSpan.setSpan(new ForegroundColorSpan(BLResUtils.getColor(R.color.font_9)), 0, returnSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return returnSpan;
    }

    /**
     * Short-title path: title click span first, then search highlights, on one builder.
     */
    private void setText(String text) {
        int color = bean.isImportant() ? BLResUtils.getColor(R.color.font_6) : BLResUtils.getColor(R.color.font_1);
        tvContent.setTextColor(color);


        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        flashTitleOnClick(builder);
        textHighLight(builder, text);
        tvContent.setText(builder);
    }

    /**
     * Highlights the tokenised terms when present, otherwise the raw search text.
     */
    private void textHighLight(SpannableStringBuilder builder, String s) {
        if (ikAnalyzeSearchTerms == null) {
            TextHighLight.matcherSearchContent(builder, s, searchContent);
        } else {
            TextHighLight.matcherSearchContent(builder, s, ikAnalyzeSearchTerms);
        }
    }

    /**
     * The override skips the parent's colouring, so the title keeps the TextView colour and only
     * the underline is removed.
     */
    private void flashTitleOnClick(SpannableStringBuilder builder) {
        // 标题出现点击
        builder.setSpan(new BlClickableSpan(view -> toFlashShareActivity(bean)){
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Real body of toFlashShareActivity, reached only when the fast-click aspect lets the closure
     * proceed.
     */
    static final void toFlashShareActivity_aroundBody0(FlashContentHolder holder, FlashBean bean, JoinPoint joinPoint) {
        FlashShareActivity.openSelfNewTask(bean,false);
    }

    /**
     * Wraps the call in a join point and closure and lets AopFastClickLimit decide, using this
     * method's annotation, whether the share screen opens; any Throwable is rethrown unchanged.
     */
    @BLFastClickLimit
    public void toFlashShareActivity(FlashBean bean) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, bean);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new FlashContentHolder$AjcClosure1(new Object[]{this, bean, joinPoint})
                    .linkClosureAndJoinPoint(69648);
            // The annotation is read once and cached
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = FlashContentHolder.class.getDeclaredMethod("toFlashShareActivity", FlashBean.class)
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }



    /**
     * Empty titles leave the view unchanged. The expanded form is the full title plus the fold
     * label; the folded form is the cut title plus the unfold label, both with the title click
     * span and highlights.
     */
    private void showExpand() {

        String context;
        if (StringUtil.isEmpty(bean.getNewsTitle())) {
            return;
        }

        SpannableStringBuilder builder;
        if (bean.isExpand()) {// 如果是展开状态
            context = HtmlCompat.fromHtml(bean.getNewsTitle(),HtmlCompat.FROM_HTML_MODE_COMPACT).toString();
            builder = new SpannableStringBuilder(context);
            flashTitleOnClick(builder);
            textHighLight(builder, context);
            builder.append(getFoldSpan(BLResUtils.getString(R.string.news_fold)));
        } else {
            context = HtmlCompat.fromHtml(bean.getNewsTitle(),HtmlCompat.FROM_HTML_MODE_COMPACT).toString();
            // Keeps lineEndIndex minus 3 characters plus an ellipsis, leaving room for the label;
            // with lineEndIndex 120 a 200-character title keeps 117 characters.
            if (context.length() > bean.getLineEndIndex() - 3) {
                context = context.substring(0, bean.getLineEndIndex() - 3) + "…";
            }
            builder = new SpannableStringBuilder(context);
            flashTitleOnClick(builder);
            textHighLight(builder, context);
            builder.append(getFoldSpan(BLResUtils.getString(R.string.news_unfold)));
        }
        tvContent.setText(builder);
    }

    /**
     * Hides the grid when there are no images or the first has no small URL; otherwise shows up to
     * three columns.
     */
    private void showImage(FlashBean data) {
        if (data.getSmallImg() == null || data.getSmallImg().size() <= 0 || data.getSmallImg().get(0).getSmall() == null) {
            vImage.setVisibility(View.GONE);
            return;
        }
        vImage.setVisibility(View.VISIBLE);

        int hiddenSize = data.getSmallImg().size();

        // The layout manager, adapter and decoration are set only on the first bind. The column
        // count min(size, 3) is updated on every bind.
        if (vImage.getAdapter() == null) {
            // Column count is min(size, 3); for example, two images give two columns and five
            // images give three.
            int row = Math.min(hiddenSize, 3);
            vImage.setLayoutManager(new GridLayoutManager(vImage.getContext(), row) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Tapping a cell opens the image viewer with the URL list, anchored to the iv_image
            // views of this grid.
            vImage.setAdapter(new FlashImageAdapter(((imgList, selectPostion) -> TransfereeUtils.getInstance().showImageListWithBindView(vImage.getContext(), imgList, vImage, R.id.iv_image, selectPostion))));

            vImage.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Each cell gets 8dp of spacing on its right and top.
                    outRect.right = ScreenUtil.dp2px(8);
                    outRect.top = ScreenUtil.dp2px(8);
                }
            });
        } else if (vImage.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) vImage.getLayoutManager()).setSpanCount(Math.min(hiddenSize, 3));
        }
        ((FlashImageAdapter) vImage.getAdapter()).setDatas(data.getSmallImg());
        // The adapter list is replaced before the full refresh so the grid shows this bean's
        // images even when the adapter was created for an earlier one.
        vImage.getAdapter().notifyDataSetChanged();
    }

    /**
     * Rethrows any Throwable unchanged through an unchecked generic cast, so checked exceptions
     * from the aspect pass without being declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
