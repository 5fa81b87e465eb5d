/*
 * Renders a news-flash title into tvTitle of the bound item, either in full or, when long, cut to
 * four lines with an unfold/fold link. bindData measures the HTML-stripped title once and caches
 * the line count and a cut index on the FlashBean; beans of up to four lines go through
 * processTitle, longer ones through showExpand. The bean also holds the expand flag, which the
 * fold span flips before rebuilding the text, so the chosen state stays with the bean. Tapping the
 * title opens the share screen through toFlashShareActivity, which sends the call through a lazily
 * built AndroidAOP join point to the annotated body method.
 */
package com.evretra.bls.news.homenewslist.view;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.evretra.bls.news.R;
import com.evretra.bls.news.databinding.FirstNewsItemHomeNewsListFlashBinding;
import com.evretra.bls.news.flashlist.view.BlClickableSpan;
import com.evretra.bls.news.flashshare.view.FlashShareActivity;
import com.evretra.bls.news.utils.WhetherShowLinkHelper;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.ViewUtils;
import com.evretra.bls.uilib.widget.textlink.ClickableLinkMovementMethod;
import com.evretra.bls.uilib.widget.textlink.PlaceHolderEmptySpan;
import com.evretra.bls.uilib.widget.textlink.ReplacementDrawableTextSpan;
import com.evretra.bls.uilib.widget.textlink.RoundBackgroundColorSpan;
import com.evretra.commonlib.utils.ScreenUtil;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

public class ExpandHelper {
    /**
     * Most lines shown before the fold link appears; a line count of 5 or more takes the
     * showExpand path.
     */
    private final static int LINE_NUM = 4;
    /**
     * Join point built on first use and kept per instance; volatile so the double-checked locking
     * in toFlashShareActivity publishes it fully built.
     */
    private volatile AndroidAopJoinPoint toFlashShareActivity$$455a08a2bab43863805bc5745e8a7564$$AndroidAOPField;
    private final FirstNewsItemHomeNewsListFlashBinding binding;
    /**
     * A value of 0 means the width is unknown, and measuring falls back to getTvLayout's screen
     * width minus 43dp.
     */
    private int textViewWidth;

    public ExpandHelper(FirstNewsItemHomeNewsListFlashBinding binding, int textViewWidth) {
        this.binding = binding;
        this.textViewWidth = textViewWidth;
        // processTitle later replaces this with ClickableLinkMovementMethod, and that replacement
        // stays on the view.
        this.binding.tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void bindData(FlashBean bean) {
        showContent(bean);
    }

    /**
     * The cached line count picks the path: 3 renders in full, 6 renders folded or expanded, and
     * -1 (unmeasurable) also renders in full.
     */
    private void showContent(FlashBean bean) {
        getLineCount(bean);

        if (bean.getLineCount() <= LINE_NUM) {
            processTitle(bean);
        } else {
            showExpand(bean);
        }
    }

    private void showExpand(FlashBean bean) {
        // Returns without changing tvTitle.
        if (StringUtil.isEmpty(bean.getNewsTitle())) {
            return;
        }
        String text = BLResUtils.getString(R.string.news_flash);
        SpannableStringBuilder builder;
        if (bean.isExpand()) {
            String title = HtmlCompat.fromHtml(bean.getNewsTitle(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString();

            builder = new SpannableStringBuilder();
            builder.append(text).append(" ").append(title);
            // The badge span covers only the tag characters, not the space or the title after
            // them.
            builder.setSpan(new RoundBackgroundColorSpan(
                    BLResUtils.getColor(R.color.system_1),
                    BLResUtils.getColor(R.color.main_c1_1),
                    ScreenUtil.sp2px(10f),
                    ScreenUtil.dp2px(6f),
                    ScreenUtil.dp2px(9f),
                    ScreenUtil.dp2px(16f)
            ), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // Set before any link or fold text is appended, so this tap-to-share span covers only
            // the tag and title.
            flashTitleOnClick(builder, bean);
            View.OnClickListener clickListener = WhetherShowLinkHelper.getLinkClickListener(bean);
            // The "#"-plus-label link is added only when the bean has ref info and the helper
            // returns a listener.
            if (bean.getRefInfo() != null && clickListener != null) {
                builder.append(" ");
                builder.append("#");
                int start = builder.length();
                // start is taken after the "#" is appended, so this placeholder span covers
                // exactly the "#" character.
                builder.setSpan(new PlaceHolderEmptySpan(), start - 1, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(BLResUtils.getString(R.string.news_snowfall));
                Drawable drawable = BLResUtils.getDrawable(R.drawable.news_text_link);
                ColorStateList colorStateList = ColorStateList.valueOf(BLResUtils.getColor(R.color.status_link));
                drawable.setTintList(colorStateList);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // The drawable span covers the label text that follows the "#", tinted with
                // status_link here.
                builder.setSpan(new ReplacementDrawableTextSpan(BLResUtils.getColor(R.color.status_link), drawable), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        clickListener.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(BLResUtils.getColor(R.color.font_9));
                        ds.setUnderlineText(false);
                    }
                }, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Trailing space separates the link from the fold text appended next.
                builder.append(" ");
            }
            // The fold span is appended last, so its click flips the bean back to the collapsed
            // state.
            builder.append(getFoldSpan(BLResUtils.getString(R.string.news_fold), bean));
        } else {
            String title = HtmlCompat.fromHtml(bean.getNewsTitle(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString();
            builder = new SpannableStringBuilder();
            builder.append(text).append(" ").append(title);
            builder.setSpan(new RoundBackgroundColorSpan(
                    BLResUtils.getColor(R.color.system_1),
                    BLResUtils.getColor(R.color.main_c1_1),
                    ScreenUtil.sp2px(10f),
                    ScreenUtil.dp2px(6f),
                    ScreenUtil.dp2px(9f),
                    ScreenUtil.dp2px(16f)
            ), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            flashTitleOnClick(builder, bean);

            // Measures plain text at the view width, or at screen width minus 43dp when it is
            // unknown. Spans do not affect this line break.
            StaticLayout staticLayout = textViewWidth == 0
                    ? getTvLayout(builder.toString(), binding.tvTitle.getTextSize())
                    : ViewUtils.getStaticLayout(binding.tvTitle, textViewWidth, builder.toString());
            // Line index 3 is the fourth line, so lineEnd is the character offset where the fourth
            // line ends.
            int lineEnd = staticLayout.getLineEnd(3);

            String suffix = BLResUtils.getString(R.string.news_unfold);

            // Cuts only when the text runs past the fourth line, removing enough room for the
            // suffix: with lineEnd 120 and a 4-character suffix, chars 116 onward are deleted.
            if (builder.length() > lineEnd) {
                builder.delete(lineEnd - suffix.length(), builder.length());
            }

            // GradientSpan covers the last two characters left before the unfold suffix.
            int indexStart = builder.length() - 2;
            int indexEnd = builder.length();

            builder.setSpan(new GradientSpan(), indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(getFoldSpan(suffix, bean));
        }
        binding.tvTitle.setText(builder);
    }

    /**
     * The click flips the bean's expand flag and rebuilds the text through showExpand, so one span
     * type serves both the fold and unfold labels.
     */
    private SpannableString getFoldSpan(String text, FlashBean bean) {
        SpannableString s = new SpannableString(text);

        s.setSpan(new BlClickableSpan(v -> {
            bean.setExpand(!bean.isExpand());
            showExpand(bean);
        }), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(BLResUtils.getColor(R.color.color_01E0AF)), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return s;
    }

    private void getLineCount(FlashBean bean) {
        // Measures only while the cached count is 0; after that, including the -1 failure mark,
        // the bean keeps its stored values.
        if (bean.getLineCount() == 0) {
            StaticLayout staticLayout;
            String tag = BLResUtils.getString(R.string.news_flash);
            String title = bean.getNewsTitle() == null ? null
                    : HtmlCompat.fromHtml(bean.getNewsTitle(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString();

            if (textViewWidth == 0) {
                staticLayout = getTvLayout(title + tag, binding.tvTitle.getTextSize());
            } else {
                staticLayout = ViewUtils.getStaticLayout(binding.tvTitle, textViewWidth, title + tag);
            }

            // Defaults the cut index to the raw title length, which includes any HTML markup,
            // before any trimming below.
            bean.setLineEndIndex(bean.getNewsTitle() == null ? 0 : bean.getNewsTitle().length());

            if (staticLayout == null) {
                // A null layout comes from a null title; -1 is at most LINE_NUM, so showContent
                // then renders the full title.
                bean.setLineCount(-1);
                return;
            }

            bean.setLineCount(staticLayout.getLineCount());

            if (bean.getLineCount() > LINE_NUM) {
                // Beans without an official detail flag of 1 simply cut at the end of the fourth
                // line.
                if (bean.getHasOfficialDetail() != 1) {
                    bean.setLineEndIndex(staticLayout.getLineEnd(3));
                    return;
                }
                // Shrinks the raw title prefix one character at a time until it fits in four
                // lines: if the prefix up to 90 takes five lines, 89 is tried next, and so on. If
                // nothing fits, the default length stays.
                int i = staticLayout.getLineEnd(3);
                while (i > 0) {
                    // Always measures at the screen-width fallback, whatever textViewWidth holds.
                    StaticLayout layout = getTvLayout(bean.getNewsTitle().substring(0, i), binding.tvTitle.getTextSize());
                    if (layout.getLineCount() > LINE_NUM) {
                        i--;
                    } else {
                        bean.setLineEndIndex(i);
                        return;
                    }
                }
            }
        }
    }

    private void flashTitleOnClick(SpannableStringBuilder builder, FlashBean item) {
        // The span covers the builder's current length and is exclusive at both ends, so text
        // appended later does not trigger the share screen.
        builder.setSpan(new BlClickableSpan(v -> toFlashShareActivity(item)) {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Body that the join point reaches through the Invoke class; it is not called directly from
     * this class.
     */
    @AopKeep
    public final void toFlashShareActivity$$455a08a2bab43863805bc5745e8a7564$$AndroidAOP(FlashBean item) {// 跳转到快讯分享页
        FlashShareActivity.openSelfNewTask(item, false);
    }

    /**
     * Renders the whole title with tag and optional link and no fold text, and shows the
     * interpretation block only when the bean has an unscramble model.
     */
    private void processTitle(FlashBean bean) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String text = BLResUtils.getString(R.string.news_flash);
        String title = bean.getNewsTitle() == null ? ""
                : HtmlCompat.fromHtml(bean.getNewsTitle(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString();
        builder.append(text).append(" ").append(title);
        builder.setSpan(new RoundBackgroundColorSpan(
                BLResUtils.getColor(R.color.system_1),
                BLResUtils.getColor(R.color.main_c1_1),
                ScreenUtil.sp2px(10f),
                ScreenUtil.dp2px(6f),
                ScreenUtil.dp2px(9f),
                ScreenUtil.dp2px(16f)
        ), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        View.OnClickListener clickListener = WhetherShowLinkHelper.getLinkClickListener(bean);
        if (bean.getRefInfo() != null && clickListener != null) {
            builder.append(" ");
            builder.append("#");
            int start = builder.length();
            builder.setSpan(new PlaceHolderEmptySpan(), start - 1, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(BLResUtils.getString(R.string.news_snowfall));
            Drawable drawable = BLResUtils.getDrawable(R.drawable.news_text_link);
            // This path tints the link icon and label with font_9, where showExpand uses
            // status_link.
            ColorStateList colorStateList = ColorStateList.valueOf(BLResUtils.getColor(R.color.font_9));
            drawable.setTintList(colorStateList);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            builder.setSpan(new ReplacementDrawableTextSpan(BLResUtils.getColor(R.color.font_9), drawable), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    clickListener.onClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(BLResUtils.getColor(R.color.font_9));
                    ds.setUnderlineText(false);
                }
            }, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }

        binding.tvTitle.setText(builder);
        // Android's TextView.setMovementMethod turns clickable and long-clickable on, so the next
        // two calls must come after it to turn them back off.
        binding.tvTitle.setMovementMethod(ClickableLinkMovementMethod.getInstance());
        binding.tvTitle.setClickable(false);
        binding.tvTitle.setLongClickable(false);
        if (bean.getNewsUnscrambleModelBean() != null) {
            binding.clNewsInterpretation.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.clNewsInterpretation.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Returns null for null text; otherwise it lays the text out at screen width minus 43dp, with
     * 1.4 line spacing and no font padding.
     */
    public static StaticLayout getTvLayout(String text, float textSize) {
        if (text == null) {
            return null;
        }
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        int ts = ScreenUtil.getWidth() - ScreenUtil.dp2px(43f);
        return new StaticLayout(text, textPaint, ts, Layout.Alignment.ALIGN_NORMAL, 1.4f, 0.0f, false);
    }

    @AopKeep
    @BLFastClickLimit
    public void toFlashShareActivity(FlashBean item) {
        try {
            // Build the AOP join point once, then route the call through it
            if (toFlashShareActivity$$455a08a2bab43863805bc5745e8a7564$$AndroidAOPField == null) {
                synchronized (this) {
                    if (toFlashShareActivity$$455a08a2bab43863805bc5745e8a7564$$AndroidAOPField == null) {
                        // The join point names the public method and the body method, binds this
                        // instance as target and gets the Invoke class as the callable for the
                        // body.
                        AndroidAopJoinPoint joinPoint = new AndroidAopJoinPoint("com_evretra_bls_news_homenewslist_view_ExpandHelper$Invoke6fdd240d3e4c73724fbd181acbea0534",
                                ExpandHelper.class, "toFlashShareActivity",
                                "toFlashShareActivity$$455a08a2bab43863805bc5745e8a7564$$AndroidAOP", false, this);
                        joinPoint.setCutMatchClassNames(new String[0]);
                        joinPoint.setArgClasses(new Class[]{FlashBean.class});
                        joinPoint.setParamNames(new String[]{"bean"});
                        joinPoint.setReturnClass(void.class);
                        joinPoint.setInvokeMethod(new ExpandHelper$Invoke6fdd240d3e4c73724fbd181acbea0534(), false);
                        // Assigned only after all setters have run, so readers of the volatile
                        // field never see a partly configured join point.
                        toFlashShareActivity$$455a08a2bab43863805bc5745e8a7564$$AndroidAOPField = joinPoint;
                    }
                }
            }
            // Passes the bean as the single argument; execution ends in
            // toFlashShareActivity$$…$$AndroidAOP.
            toFlashShareActivity$$455a08a2bab43863805bc5745e8a7564$$AndroidAOPField.joinPointExecute(new Object[]{item}, null);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves unwrapped; the throw keyword only
            // satisfies the compiler, as rethrow$ never returns.
            throw rethrow$(throwable);
        }
    }

    /**
     * The unchecked cast to the type variable T lets a checked exception be thrown from a method
     * that does not declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
