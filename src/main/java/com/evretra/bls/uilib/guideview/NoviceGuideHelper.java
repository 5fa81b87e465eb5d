/*
 * Shows one-time coach-mark overlays on top of an activity using the NewbieGuide library. Each
 * public entry point builds a Builder with a label and an anchor, which is the decor view or, in
 * free-form mode, the view tagged with free_from_root_tag. It adds one or more GuidePage objects
 * made by the private factories here, then calls show(). A page dims the screen with a background
 * color, and the HighlightOptions from getHighlightOptions erase a rounded or circular hole over
 * the target with a CLEAR paint. Inflated hint layouts are positioned from the target's on-screen
 * location. Whether a guide repeats is decided by a saved flag in NoviceGuideSpUtils, checked
 * before building and saved on inflation or removal, by the library's per-label counting, or by
 * the caller's listener.
 */
package com.evretra.bls.uilib.guideview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.base.freeform.FreeFormHelp;
import com.evretra.bls.uilib.dialog.vipdialog.ShareGetVipHelper;
import com.evretra.bls.uilib.shortcut.ShortcutMenuGuideEvent;
import com.evretra.bls.uilib.shortcut.ShortcutMenuShowEvent;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.commonlib.slide.UIUtil;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

/**
 * 蒙层向导视图辅助工具类
 */
public class NoviceGuideHelper {

    /**
     * Corner size in dp, converted with dp2px, used for the overlay background in free-form mode,
     * where the dim color is also swapped for transparent.
     */
    public static final float BACKGROUND_CORNER = 12;
    /**
     * Shared static flag. Only showMarketSet and showGuideNewsSet set it to true, just before
     * building, and clear it in their onRemoved callbacks; every other entry point leaves it
     * untouched. It stays false when those two methods return early because their guide was
     * already seen.
     */
    public static boolean isShow=false;

    public static boolean isShow(){return isShow;}
    /**
     * Returns at once when the market flag is saved. That flag is written by
     * getNewsBottomMarketGuide when its layout inflates, so the guide counts as seen as soon as it
     * appears, not when it is dismissed.
     */
    public static void showMarketSet(View targetView, Activity activity) {
        boolean market = NoviceGuideSpUtils.getMainNewsMarket();
        if (market) {
            return;
        }
        // Set before show() so that isShow() reports true for the whole time the overlay can be on
        // screen, until onRemoved clears it.
        isShow=true;
        // alwaysShow(true) makes the library ignore its own per-label show count, so repetition is
        // controlled only by the saved flag checked above.
        Builder builder = NewbieGuide.with(activity)
                .setLabel("market")
                .alwaysShow(true)
                .addGuidePage(getNewsBottomMarketGuide(targetView))
                .anchor(activity.getWindow().getDecorView());
        builder.setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
            }

            @Override
            public void onRemoved(Controller controller) {
                // The flag is cleared before getActivityToast is called, so anything that call
                // reads through isShow() already sees the guide as gone.
                isShow=false;
                ShareGetVipHelper.INSTANCE.getActivityToast();
            }
        });
        builder.show();
    }

    /**
     * Builds up to two pages and returns only when both the set flag and the voice flag are saved.
     * If only one flag is missing, the guide holds just that one page.
     */
    public static void showGuideNewsSet(View targetView, Activity activity, boolean needMove, int type,boolean isFreeForm) {
        boolean set = NoviceGuideSpUtils.getMainNewsSet();
        boolean voice = NoviceGuideSpUtils.getMainNewsVoice();
        if (set && voice) {
            return;
        }
        // Set before the anchor lookup and page building, and reset only in this builder's
        // onRemoved.
        isShow=true;
        // In free-form mode the overlay attaches to the view tagged with free_from_root_tag, so it
        // covers that root instead of the whole window. If no view carries the tag, the decor view
        // stays the anchor.
        View anchor = activity.getWindow().getDecorView();
        if(isFreeForm){
            View freeFormRoot = anchor.findViewWithTag(activity.getString(R.string.free_from_root_tag));
            if(freeFormRoot!=null){
                anchor = freeFormRoot;
            }
        }
        Builder builder = NewbieGuide.with(activity)
                .setLabel("news")
                .alwaysShow(true)
                .anchor(anchor);
        // The news-set page is always page 0 when it is present, so index 0 is passed. Its
        // highlight click calls showPage(1), which is the voice page when that page was also
        // added.
        if (!set) {
            GuidePage newsSetGuide = getNewsSetGuide(targetView, 0, needMove,isFreeForm);
            builder.addGuidePage(newsSetGuide);
        }
        // The voice page saves its own flag when its layout inflates, so no save is needed in the
        // listener.
        if (!voice) {
            GuidePage newsSetGuide = getVoiceFloatGuide(isFreeForm);
            builder.addGuidePage(newsSetGuide);
        }
        builder.setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
            }

            @Override
            public void onRemoved(Controller controller) {
                isShow=false;
            }
        });
        builder.show();
    }

    /**
     * Places the hint 40 dp below the target. This method shares the getMainCalendar flag with
     * showGuideMainCalendar (90 dp), so whichever of the two shows first marks it, and the other
     * then returns early.
     */
    public static void showGuideCalendar(View targetView, Activity activity) {
        boolean guide = NoviceGuideSpUtils.getMainCalendar();
        if (guide) {
            return;
        }
        // No listener is attached, so isShow stays as it was and the flag is saved only by
        // getCalendarSetGuide on inflation.
        NewbieGuide.with(activity)
                .setLabel("calendar")
                .alwaysShow(true)
                .anchor(activity.getWindow().getDecorView())
                .addGuidePage(getCalendarSetGuide(targetView,40))
                .show();


    }

    /**
     * The type string is both the saved-status key checked here and the builder label. The
     * caller's listener is the only callback, so this method never touches isShow.
     */
    public static void showGuideCalendarType(View targetView, Activity activity, String type,boolean isFreeForm,OnGuideChangedListener listener) {
        boolean showGuide = NoviceGuideSpUtils.getMainCalendarGuideStatus(type);
        if (showGuide) {
            return;
        }
        // Same anchor rule as showGuideNewsSet: use the free-form root if it is found by tag,
        // otherwise use the decor view.
        View anchor = activity.getWindow().getDecorView();
        if(isFreeForm){
            View freeFormRoot = anchor.findViewWithTag(activity.getString(R.string.free_from_root_tag));
            if(freeFormRoot!=null){
                anchor = freeFormRoot;
            }
        }
        Builder builder = NewbieGuide.with(activity)
                .setLabel(type)
                .alwaysShow(true)
                .setOnGuideChangedListener(listener)
                .anchor(anchor);
        // type must be non-null because equals is called on it. The two named types choose the
        // detail or notice page. Any other value gets the up/down page, which ignores isFreeForm
        // and records its status under the key GUIDE_MAIN_CALENDAR_UP_DOWN.
        if (type.equals("GUIDE_MAIN_CALENDAR_DETAIL")) {
            builder.addGuidePage(getCalendarSetGuide_Detail(targetView, isFreeForm));
        } else if (type.equals("GUIDE_MAIN_CALENDAR_NOTICE")) {
            builder.addGuidePage(getCalendarSetGuide_Notice(targetView, isFreeForm));
        } else {
            builder.addGuidePage(getCalendarSetGuide_UpDown(targetView));
        }
        builder.show();
    }

    /**
     * Highlights the market "possibility" tab once; the caller saves the shown flag from the
     * listener.
     */
    public static void showPossibilityGuid(Activity activity, View targetView, OnGuideChangedListener listener) {
        // This page has no layout and no click listener on its options; it only dims the screen
        // and cuts the rounded hole over targetView.
        GuidePage page = GuidePage.newInstance()
                .setBackgroundColor(activity.getResources().getColor(R.color.black_80))
                .addHighLightWithOptions(targetView, getHighlightOptions());
        // It is the one entry point here that sets no anchor, so the choice of container is left
        // to the guide library.
        NewbieGuide.with(activity)
                .setLabel("GUIDE_MARKET_POSSIBILITY")
                .alwaysShow(true)
                .setOnGuideChangedListener(listener)
                .addGuidePage(page)
                .show();
    }

    /**
     * Same as showGuideCalendar but with a 90 dp gap, and it is gated by the same saved calendar
     * flag.
     */
    public static void showGuideMainCalendar(View targetView, Activity activity) {
        boolean guide = NoviceGuideSpUtils.getMainCalendar();
        if (guide) {
            return;
        }
        NewbieGuide.with(activity)
                .setLabel("calendar")
                .alwaysShow(true)
                .anchor(activity.getWindow().getDecorView())
                .addGuidePage(getCalendarSetGuide(targetView,90))
                .show();


    }

    /**
     * The social flag is saved both by the tvIKnow click inside the page and in onRemoved below,
     * so any way of closing the guide marks it as seen.
     */
    public static void showGuideSocial(View targetView, Activity activity) {
        boolean show = NoviceGuideSpUtils.getSocialMediaGuide();
        if (show) {
            return;
        }
        NewbieGuide.with(activity)
                .setLabel("socialMedia")
                .alwaysShow(true)
                .anchor(activity.getWindow().getDecorView())
                .addGuidePage(getSocialGuild(targetView))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // 保存已引导缓存
                        NoviceGuideSpUtils.saveSocialMediaGuide(true);
                    }
                })
                .show();
    }

    /**
     * There is no saved-flag check, and alwaysShow(false) hands repetition to the library's own
     * per-label counting for "selectIndicator".
     */
    public static void showSelectIndicator(View targetView, Activity activity,boolean isFreeForm) {
        View anchor = activity.getWindow().getDecorView();
        if(isFreeForm){
            View freeFormRoot = anchor.findViewWithTag(activity.getString(R.string.free_from_root_tag));
            if(freeFormRoot!=null){
                anchor = freeFormRoot;
            }
        }
        NewbieGuide.with(activity)
                .setLabel("selectIndicator")
                .alwaysShow(false)
                .addGuidePage(getSelectIndicatorPage(activity, targetView,isFreeForm))
                .anchor(anchor)
                .show();

    }
    /**
     * Positions the hint image below the target. In free-form mode the overlay does not dim,
     * because its color becomes transparent, and it gets BACKGROUND_CORNER rounded corners.
     */
    private static GuidePage getSelectIndicatorPage(Activity activity, View target,boolean isFreeForm) {
        HighlightOptions options = getHighlightOptions();

        //文案蒙层层
        int color = ContextCompat.getColor(activity, R.color.Gray_Mc_T0_7);
        // Corner 0 gives square overlay edges outside free-form mode.
        int corner = 0;
        if(isFreeForm){
            color = ContextCompat.getColor(activity,R.color.transparent);
            corner = ScreenUtil.dp2px(BACKGROUND_CORNER);
        }
        GuidePage page = GuidePage
                .newInstance()
                .setBackgroundColor(color)
                .setCorner(corner)
                .addHighLightWithOptions(target, options)
                .setLayoutRes(R.layout.uilib_guide_select_indicator)
                .setOnLayoutInflatedListener((view, controller) -> {
                    // The layout params are cast to LinearLayout.LayoutParams, so iv_guide in the
                    // layout must sit directly inside a LinearLayout.
                    ImageView ivGuide = view.findViewById(R.id.iv_guide);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivGuide.getLayoutParams();
                    int[] location = new int[2];
                    // Screen coordinates are read when the layout inflates, so the target must
                    // already be laid out; otherwise its height and location are 0.
                    target.getLocationOnScreen(location);
                    // Image top = target bottom on screen + 16 dp. For example, height 40, screen
                    // y 100 and density 3 give 40 + 100 + 48 = 188 px.
                    layoutParams.topMargin = (int)(target.getHeight() + location[1] + activity.getResources().getDisplayMetrics().density * 16);
                    if(isFreeForm){
                        // Free-form correction: the target height is scaled and the free-form Y
                        // translation is subtracted. With scale 0.5 and translateY 20, the example
                        // gives 20 + 100 + 48 − 20 = 148 px.
                        layoutParams.topMargin = (int)(target.getHeight() * FreeFormHelp.getFreeFormSize().getScale()+ location[1] + activity.getResources().getDisplayMetrics().density * 16 - FreeFormHelp.getFreeFormSize().getTranslateY());
                    }
                    // End margin = 8 dp + half the target width − half the image width, which
                    // lines the image's center up with the target's center measured from the end
                    // edge. With target 100 px, image 40 px and density 3: 24 + 50 − 20 = 54 px.
                    layoutParams.setMarginEnd(ScreenUtil.dp2px(8)+ (target.getWidth() / 2) - (ivGuide.getWidth() / 2));
                    ivGuide.setLayoutParams(layoutParams);
                    TextView tvNotice = view.findViewById(R.id.tv_notice);
                    tvNotice.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                });
        return page;
    }

    /**
     * This page adds no highlight; it shows only the voice-float layout over the background, with
     * the same free-form color and corner switch as the other pages.
     */
    private static GuidePage getVoiceFloatGuide( boolean isFreeForm) {
        Application application = BLAndroidUtils.app();
        HighlightOptions options = getHighlightOptions();
        int color = ContextCompat.getColor(application, R.color.black_80);
        int corner = 0;
        if(isFreeForm){
            color = ContextCompat.getColor(application, R.color.transparent);
            corner = ScreenUtil.dp2px(BACKGROUND_CORNER);
        }
        GuidePage page = GuidePage.newInstance()
                .setBackgroundColor(color)
                .setCorner(corner)
                .setLayoutRes(R.layout.uilib_guide_voice_float)
                .setOnLayoutInflatedListener((view, controller) -> {
                    options.onClickListener = v -> {
                        controller.remove();
                    };
                    // The voice flag is saved as soon as the layout inflates, whether or not the
                    // user taps anything.
                    NoviceGuideSpUtils.saveMainNewsVoice(true);
                });
        return page;
    }

    /**
     * dp is the vertical gap in dp between the target's bottom and the hint container; callers
     * pass 40 or 90.
     */
    private static GuidePage getCalendarSetGuide(View targetView,int dp) {
        HighlightOptions options = getHighlightOptions();

        Context context = BLAndroidUtils.app();
        GuidePage page = GuidePage
                .newInstance()
                .setBackgroundColor(context.getResources().getColor(R.color.black_80))
                .addHighLightWithOptions(targetView, options)
                .setLayoutRes(R.layout.uilib_guide_calendar_set)
                .setOnLayoutInflatedListener((view, controller) -> {
                    // Runs before any string is read from resources in this callback.
                    LanguageUtil.checkLanguage(BLAndroidUtils.app());
                    RelativeLayout container = view.findViewById(R.id.rl_container);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.getLayoutParams();
                    // Uses getBottom(), which is the target's bottom edge inside its own parent,
                    // not a screen coordinate. For example, a bottom of 300 with dp 40 at density
                    // 3 gives 300 + 120 = 420 px.
                    params.topMargin = targetView.getBottom() + ScreenUtil.dp2px(dp);
                    container.setLayoutParams(params);
                    TextView textView = view.findViewById(R.id.tv_notice);
                    // Builds the notice text from the calendar sub and suffix strings and the
                    // font_5 color through StringUtil.getSpannableColor.
                    textView.setText(StringUtil.getSpannableColor(context.getString(R.string.uilib_guide_view_calendar_sub), context.getString(R.string.uilib_guide_view_calendar_suffix), context.getResources().getColor(R.color.font_5)));
                    // Assigned here rather than in the builder because the controller exists only
                    // once the layout inflates. The page holds this same options object, so
                    // tapping the highlight hole removes the guide.
                    options.onClickListener = v -> {
                        controller.remove();

                    };
                    // The calendar flag is saved on inflation, which is why both calendar entry
                    // points skip the guide after its first appearance.
                    NoviceGuideSpUtils.saveMainCalendar(true);
                });
        return page;
    }

    /**
     * The detail hint container starts just below the target's screen bottom. Its status is saved
     * under the GUIDE_MAIN_CALENDAR_DETAIL key, the key showGuideCalendarType checks for that
     * type.
     */
    private static GuidePage getCalendarSetGuide_Detail(View targetView, boolean isFreeForm) {
        HighlightOptions options = getHighlightOptions();

        Application application = BLAndroidUtils.app();
        int color = ContextCompat.getColor(application, R.color.black_80);
        int corner = 0;
        if(isFreeForm){
            color = ContextCompat.getColor(application, R.color.transparent);
            corner = ScreenUtil.dp2px(BACKGROUND_CORNER);
        }
        GuidePage page = GuidePage
                .newInstance()
                .setBackgroundColor(color)
                .setCorner(corner)
                .addHighLightWithOptions(targetView, options)
                .setLayoutRes(R.layout.uilib_guide_calendar_set_1)
                .setOnLayoutInflatedListener((view, controller) -> {
                    LanguageUtil.checkLanguage(BLAndroidUtils.app());
                    RelativeLayout container = view.findViewById(R.id.rl_container);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.getLayoutParams();
                    int[] location = new int[2];
                    targetView.getLocationOnScreen(location);
                    // Top margin = target height + screen y. For example, 60 + 400 = 460 px, with
                    // no extra gap.
                    params.topMargin = targetView.getHeight() + location[1];
                    if(isFreeForm){
                        // Free-form variant: scale 0.8 and translateY 30 turn the example into 48
                        // + 400 − 30 = 418 px.
                        params.topMargin = (int)(targetView.getHeight() * FreeFormHelp.getFreeFormSize().getScale()+ location[1] - FreeFormHelp.getFreeFormSize().getTranslateY());
                    }
                    container.setLayoutParams(params);
                    TextView textView = view.findViewById(R.id.tv_notice);
                    textView.setText(BLResUtils.getString(R.string.calendar_tip_detail));
                    options.onClickListener = v -> {
                        controller.remove();

                    };
                    NoviceGuideSpUtils.saveMainCalendarGuideStatus(true, "GUIDE_MAIN_CALENDAR_DETAIL");
                });
        return page;
    }

    /**
     * Places the notice container below the target and moves its arrow horizontally so the arrow
     * points at the target's center.
     */
    private static GuidePage getCalendarSetGuide_Notice(View targetView,boolean isFreeForm) {
        HighlightOptions options = getHighlightOptions();

        Application application = BLAndroidUtils.app();
        int color = ContextCompat.getColor(application, R.color.black_80);
        int corner = 0;
        if(isFreeForm){
            color = ContextCompat.getColor(application, R.color.transparent);
            corner = ScreenUtil.dp2px(BACKGROUND_CORNER);
        }
        GuidePage page = GuidePage
                .newInstance()
                .setBackgroundColor(color)
                .setCorner(corner)
                .addHighLightWithOptions(targetView, options)
                .setLayoutRes(R.layout.uilib_guide_calendar_set_2)
                .setOnLayoutInflatedListener((view, controller) -> {
                    LanguageUtil.checkLanguage(BLAndroidUtils.app());
                    int[] location = new int[2];
                    targetView.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];

                    RelativeLayout container = view.findViewById(R.id.rl_container);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.getLayoutParams();
                    // Container top = target height + screen y, so the container begins at the
                    // target's bottom edge.
                    params.topMargin = targetView.getHeight() + y;
                    if(isFreeForm){
                        // Same free-form scaling and translation as the detail page.
                        params.topMargin = (int)(targetView.getHeight() * FreeFormHelp.getFreeFormSize().getScale()+ y - FreeFormHelp.getFreeFormSize().getTranslateY());
                    }
                    container.setLayoutParams(params);
                    AppCompatImageView arrowView = view.findViewById(R.id.iv_guide);
                    RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
                    // When LanguageUtil.isAr() holds, the start margin is measured from the
                    // opposite edge: screen width − x − half the target width − 6 dp. With screen
                    // 1080, x 200, width 60 and density 3: 1080 − 200 − 30 − 18 = 832 px.
                    if(LanguageUtil.isAr()){
                        arrowParams.setMarginStart(ScreenUtil.getWidth() - x - targetView.getWidth() / 2 - ScreenUtil.dp2px(6));
                    }else{
                        // Otherwise the margin is x + half the width − 6 dp, for example 200 + 30
                        // − 18 = 212 px. The 6 dp offset moves the arrow back by that fixed amount
                        // from the target's center line.
                        arrowParams.setMarginStart(x + targetView.getWidth() / 2 - ScreenUtil.dp2px(6));
                    }
                    arrowView.setLayoutParams(arrowParams);
                    TextView textView = view.findViewById(R.id.tv_notice);
                    textView.setText(BLResUtils.getString(R.string.calendar_tip_reminder));
                    options.onClickListener = v -> {
                        controller.remove();
                    };
                    // Saved on inflation under the notice key, matching the key
                    // showGuideCalendarType checks for "GUIDE_MAIN_CALENDAR_NOTICE".
                    NoviceGuideSpUtils.saveMainCalendarGuideStatus(true, "GUIDE_MAIN_CALENDAR_NOTICE");

                });
        return page;
    }
    
    /**
     * Variant of the notice page with the top layout. It places the container above the target and
     * saves its status under the same notice key.
     */
    private static GuidePage getCalendarSetGuide_NoticeT(View targetView) {
        HighlightOptions options = getHighlightOptions();

        Context context = BLAndroidUtils.app();
        GuidePage page = GuidePage
                .newInstance()
                .setBackgroundColor(context.getResources().getColor(R.color.black_80))
                .addHighLightWithOptions(targetView, options)
                .setLayoutRes(R.layout.uilib_guide_calendar_set_2_top)
                .setOnLayoutInflatedListener((view, controller) -> {
                    LanguageUtil.checkLanguage(BLAndroidUtils.app());
                    int[] location = new int[2];
                    targetView.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];

                    RelativeLayout container = view.findViewById(R.id.rl_container);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.getLayoutParams();
                    // Container top = screen y − target height. For example, y 500 and height 60
                    // give 440 px, one target height above the target's top edge.
                    params.topMargin = y - targetView.getHeight();
                    container.setLayoutParams(params);
                    AppCompatImageView arrowView = view.findViewById(R.id.iv_guide);
                    RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
                    // Same horizontal arrow formula as the notice page, including the mirrored
                    // case when isAr() holds.
                    if(LanguageUtil.isAr()){
                        arrowParams.setMarginStart(ScreenUtil.getWidth() - x - targetView.getWidth() / 2 - ScreenUtil.dp2px(6));
                    }else{
                        arrowParams.setMarginStart(x + targetView.getWidth() / 2 - ScreenUtil.dp2px(6));
                    }
                    arrowView.setLayoutParams(arrowParams);
                    TextView textView = view.findViewById(R.id.tv_notice);
                    textView.setText(BLResUtils.getString(R.string.calendar_tip_reminder));
                    options.onClickListener = v -> {
                        controller.remove();
                    };
                    NoviceGuideSpUtils.saveMainCalendarGuideStatus(true, "GUIDE_MAIN_CALENDAR_NOTICE");

                });
        return page;
    }

    /**
     * Uses the notice layout with the probability message instead. It is the page chosen for any
     * calendar type other than detail or notice, and it never applies free-form adjustments.
     */
    private static GuidePage getCalendarSetGuide_UpDown(View targetView) {
        HighlightOptions options = getHighlightOptions();

        Context context = BLAndroidUtils.app();
        GuidePage page = GuidePage
                .newInstance()
                .setBackgroundColor(context.getResources().getColor(R.color.black_80))
                .addHighLightWithOptions(targetView, options)
                .setLayoutRes(R.layout.uilib_guide_calendar_set_2)
                .setOnLayoutInflatedListener((view, controller) -> {
                    LanguageUtil.checkLanguage(BLAndroidUtils.app());
                    int[] location = new int[2];
                    targetView.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];

                    RelativeLayout container = view.findViewById(R.id.rl_container);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.getLayoutParams();
                    // No free-form correction here: the top is always target height + screen y.
                    params.topMargin = targetView.getHeight() + y;
                    container.setLayoutParams(params);
                    AppCompatImageView arrowView = view.findViewById(R.id.iv_guide);
                    RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
                    if(LanguageUtil.isAr()){
                        arrowParams.setMarginStart(ScreenUtil.getWidth() - x - targetView.getWidth() / 2 - ScreenUtil.dp2px(6));
                    }else{
                        arrowParams.setMarginStart(x + targetView.getWidth() / 2 - ScreenUtil.dp2px(6));
                    }
                    arrowView.setLayoutParams(arrowParams);
                    TextView textView = view.findViewById(R.id.tv_notice);
                    textView.setText(BLResUtils.getString(R.string.common_probability_message));
                    options.onClickListener = v -> {
                        controller.remove();
                    };
                    // The status is always saved under GUIDE_MAIN_CALENDAR_UP_DOWN, whatever type
                    // string led to this page.
                    NoviceGuideSpUtils.saveMainCalendarGuideStatus(true, "GUIDE_MAIN_CALENDAR_UP_DOWN");

                });
        return page;
    }

    /**
     * The target is highlighted twice: once with the options that draw the transparent hole, and
     * once with a RelativeGuide that lets the library place the market hint layout 20 dp above the
     * target (Gravity.TOP).
     */
    public static GuidePage getNewsBottomMarketGuide(View targetView) {
        HighlightOptions options = getHighlightOptions();

        Context context = BLAndroidUtils.app();
        GuidePage page = GuidePage.newInstance()
                .setBackgroundColor(context.getResources().getColor(R.color.black_80))
                .addHighLightWithOptions(targetView, options)
                .addHighLight(targetView, new RelativeGuide(R.layout.uilib_guide_news_bottom_market, Gravity.TOP, ScreenUtil.dp2px(20)) {
                    @Override
                    protected void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup viewGroup, View targetView) {
                        // Horizontal margins are set to 0 before the default offsetMargin runs, so
                        // the inflated hint starts with no left or right margin.
                        marginInfo.leftMargin = 0;
                        marginInfo.rightMargin = 0;
                        super.offsetMargin(marginInfo, viewGroup, targetView);
                    }

                    @Override
                    protected void onLayoutInflated(View view, Controller controller) {
                        // The super call keeps the library's own inflation handling before the
                        // text is filled in.
                        super.onLayoutInflated(view, controller);
                        LanguageUtil.checkLanguage(BLAndroidUtils.app());
                        TextView textView = view.findViewById(R.id.tv_notice);
                        // Joins the sub, content and suffix strings with single spaces, with the
                        // content in font_5 through StringUtil.getSpannableColor.
                        textView.setText(StringUtil.getSpannableColor(context.getString(R.string.uilib_guide_view_news_bottom_sub) + " ", context.getString(R.string.uilib_guide_view_news_bottom_content), context.getResources().getColor(R.color.font_5), " " + context.getString(R.string.uilib_guide_view_news_bottom_suffix)));
                        // Saving on inflation is what makes showMarketSet return early on later
                        // calls.
                        NoviceGuideSpUtils.saveMainNewsMarket(true);
                    }
                });
        return page;
    }

    /**
     * index is this page's position in its guide. A tap on the highlight moves to index + 1
     * instead of closing, which lets a following page show. needMove shifts the arrow.
     */
    public static GuidePage getNewsSetGuide(View targetView, int index, boolean needMove,boolean isFreeForm) {
        HighlightOptions options = getHighlightOptions();

        Context context = BLAndroidUtils.app();

        int color = ContextCompat.getColor(context, R.color.black_80);
        int corner = 0;
        if(isFreeForm){
            color = ContextCompat.getColor(context,R.color.transparent);
            corner = ScreenUtil.dp2px(BACKGROUND_CORNER);
        }

        GuidePage page = GuidePage.newInstance()
                .setBackgroundColor(color)
                .setCorner(corner)
                .addHighLightWithOptions(targetView, options)
                .setLayoutRes(R.layout.uilib_guide_news_set)
                .setOnLayoutInflatedListener((view, controller) -> {
                    LanguageUtil.checkLanguage(BLAndroidUtils.app());
                    int[] location = new int[2];
                    targetView.getLocationOnScreen(location);
                    RelativeLayout container = view.findViewById(R.id.rl_container);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.getLayoutParams();
                    // Container top = screen y + measured height + 10 dp. For example, y 150,
                    // measured height 120 and density 3 give 150 + 120 + 30 = 300 px.
                    // getMeasuredHeight is used here, where the other pages use getHeight.
                    params.topMargin = location[1] + targetView.getMeasuredHeight() + ScreenUtil.dp2px(10);
                    if (isFreeForm) {
                        // Free-form: the measured height is scaled and translateY is subtracted.
                        // With scale 0.5 and translateY 20 the example becomes 150 + 60 + 30 − 20
                        // = 220 px.
                        params.topMargin = (int) (location[1] + targetView.getMeasuredHeight() * FreeFormHelp.getFreeFormSize().getScale() + ScreenUtil.dp2px(10) - FreeFormHelp.getFreeFormSize().getTranslateY());
                    }
                    container.setLayoutParams(params);
                    // When needMove is true, the arrow's end margin is fixed at 28 dp; otherwise
                    // the layout's own margin stays.
                    if (needMove) {
                        View arrow = view.findViewById(R.id.iv_guide);
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) arrow.getLayoutParams();
                        lp.setMarginEnd(ScreenUtil.dp2px(28));
                        arrow.setLayoutParams(lp);
                    }
                    TextView textView = view.findViewById(R.id.tv_notice);
                    textView.setText(StringUtil.getSpannableColor(context.getString(R.string.uilib_guide_view_news_sub), context.getString(R.string.uilib_guide_view_news_suffix), context.getResources().getColor(R.color.font_5)));
                    options.onClickListener = v -> {
                        // Moves to the next page rather than removing the guide. In
                        // showGuideNewsSet that page is the voice page when it was added.
                        controller.showPage(index + 1);
                    };
                    // The set flag is saved on inflation, so showGuideNewsSet only adds this page
                    // again if the flag was never written.
                    NoviceGuideSpUtils.saveMainNewsSet(true);
                });
        return page;
    }

    /**
     * index 1 yields a full-screen strategy page with no highlight and only text and a subscribe
     * view. Any other index highlights targetView and aligns a line image with the target's top.
     * Neither page sets a background color.
     */
    public static GuidePage getVipPloyDetailGuide(int index, View targetView, String content) {


        if (index == 1) {
            return GuidePage.newInstance()
                    .setLayoutRes(R.layout.uilib_guide_strategy)
                    .setOnLayoutInflatedListener((view, controller) -> {
                        LanguageUtil.checkLanguage(BLAndroidUtils.app());
                        TextView textView = view.findViewById(R.id.tv_notice);
                        GoogleTextView tvSubscribe = view.findViewById(R.id.tvSubscribe);
                        Context context = textView.getContext();
                        // The navigation-bar adjustment runs only when the text view's context is
                        // an Activity, because UIUtil.getNavigationBarHeight needs one.
                        if (context instanceof Activity) {
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvSubscribe.getLayoutParams();
                            int NavBarHeight = UIUtil.getNavigationBarHeight((Activity) context);
                            // UIUtil decides whether a navigation bar is present, but the amount
                            // added comes from ScreenUtil.getNavigationBarHeight(). The subscribe
                            // view's bottom margin grows by that amount so it sits above the bar.
                            if (NavBarHeight != 0) {
                                layoutParams.bottomMargin += ScreenUtil.getNavigationBarHeight();
                                tvSubscribe.setLayoutParams(layoutParams);
                            }
                        }
                        textView.setText(content);
                    });
        }


        HighlightOptions options = getHighlightOptions();

        return GuidePage.newInstance()
                .addHighLightWithOptions(targetView, options)
                .setLayoutRes(R.layout.uilib_guide_strategy_2)
                .setOnLayoutInflatedListener((view, controller) -> {
                    LanguageUtil.checkLanguage(BLAndroidUtils.app());
                    ImageView ivLine = view.findViewById(R.id.iv_line);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivLine.getLayoutParams();

                    int[] location = new int[2];
                    // Window coordinates, not screen coordinates, are used here. The line image's
                    // top margin equals the target's top within the window.
                    targetView.getLocationInWindow(location);
                    layoutParams.topMargin = location[1];
                    ivLine.setLayoutParams(layoutParams);

                    TextView textView = view.findViewById(R.id.tv_notice);
                    textView.setText(content);
                });
    }

    /**
     * Uses a centered RelativeGuide with 20 dp padding for the social layout, with horizontal
     * margins zeroed as in the market page. Only the tvIKnow button closes it from inside the
     * layout.
     */
    private static GuidePage getSocialGuild(View targetView) {
        HighlightOptions options = getHighlightOptions();

        Context context = BLAndroidUtils.app();
        GuidePage page = GuidePage.newInstance()
                .setBackgroundColor(context.getResources().getColor(R.color.black_80))
                .addHighLightWithOptions(targetView, options)
                .addHighLight(targetView, new RelativeGuide(R.layout.uilib_guide_mine_socialmedia, Gravity.CENTER, ScreenUtil.dp2px(20)) {
                    @Override
                    protected void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup viewGroup, View targetView) {
                        // Left and right margins are cleared before the library's default offset
                        // runs.
                        marginInfo.leftMargin = 0;
                        marginInfo.rightMargin = 0;
                        super.offsetMargin(marginInfo, viewGroup, targetView);
                    }

                    @Override
                    protected void onLayoutInflated(View view, Controller controller) {
                        super.onLayoutInflated(view, controller);
                        LanguageUtil.checkLanguage(BLAndroidUtils.app());
                        TextView textView = view.findViewById(R.id.tvIKnow);
                        // Saves the flag before removing the guide, so the flag is stored even if
                        // removal stops later callbacks. onRemoved in showGuideSocial saves it
                        // again.
                        textView.setOnClickListener(v -> {
                            NoviceGuideSpUtils.saveSocialMediaGuide(true);
                            controller.remove();
                        });
                    }
                });
        return page;
    }

//=======================================================工具函数=======================================================

    /**
     * 获取高亮框的配置
     */
    private static HighlightOptions getHighlightOptions() {
        // Inside this method the name R is this local radius, so the lambda's drawRoundRect uses
        // RADUIS pixels and the resource class R cannot be referenced here.
        int R = RADUIS;
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener((canvas, rectF) -> {
                    // A new Paint is made on every draw. The CLEAR transfer mode erases the dimmed
                    // background inside rectF, so the target shows through a rounded hole of
                    // radius RADUIS.
                    Paint p = new Paint();
                    p.setColor(Color.WHITE);
                    p.setStyle(Paint.Style.FILL);
                    p.setFlags(Paint.ANTI_ALIAS_FLAG);
                    // 使用 CLEAR 模式把高亮区域绘制为透明
                    p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    canvas.drawRoundRect(rectF, R, R, p);
                }).build();
        return options;
    }

    /**
     * Gated by the VIP-code-login flag, which getVipCodeLoginGuide saves when its layout inflates.
     */
    public static void showVipCodeLoginGuide(View targetView, Activity activity) {
        if (NoviceGuideSpUtils.getVipCodeLoginGuide()) {
            return;
        }
        NewbieGuide.with(activity)
                .setLabel("vip_code_login")
                .alwaysShow(true)
                .anchor(activity.getWindow().getDecorView())
                .addGuidePage(getVipCodeLoginGuide(targetView))
                .show();
    }

    /**
     * Builds its own options because the hole is circular: centered on the highlight rect, with a
     * radius of half its width. A 120 px wide target gives a 60 px radius, which cuts into or
     * beyond the rect when the rect is taller or shorter than it is wide.
     */
    private static GuidePage getVipCodeLoginGuide(View targetView) {
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener((canvas, rectF) -> {
                    Paint p = new Paint();
                    p.setColor(Color.WHITE);
                    p.setStyle(Paint.Style.FILL);
                    p.setFlags(Paint.ANTI_ALIAS_FLAG);
                    // 使用 CLEAR 模式把高亮区域绘制为透明
                    p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2, p);

                }).build();

        Context context = BLAndroidUtils.app();
        GuidePage page = GuidePage.newInstance()
                .addHighLightWithOptions(targetView, HighLight.Shape.CIRCLE, options)
                .setBackgroundColor(context.getResources().getColor(R.color.black_80))
                .setLayoutRes(R.layout.uilib_guide_vip_code_login)
                .setOnLayoutInflatedListener((view, controller) -> {

                    // A tap on the circle removes the guide; the flag below is saved on inflation,
                    // before any tap.
                    options.onClickListener = v -> {
                        controller.remove();
                    };
                    NoviceGuideSpUtils.saveVipCodeLoginGuide(true);
                });
        return page;
    }

    /**
     * Corner radius in px for highlight holes: 2 dp converted once, when the class is initialized.
     * It is a runtime value from dp2px, not a compile-time constant.
     */
    public static final int RADUIS = ScreenUtil.dp2px(2);

    /**
     * Relies on setShowCounts(1) and no alwaysShow, so the library shows the "showStrategyGuide"
     * label once and no saved flag is involved.
     */
    public static void showStrategyGuide(View view, Activity activity) {
        NewbieGuide.with(activity)
                .setLabel("showStrategyGuide")
                .setShowCounts(1)
                .anchor(activity.getWindow().getDecorView())
                .addGuidePage(getStrategyGuide(view))
                .show();
    }

    /**
     * The page is only the dark background plus the subscribe layout, with no highlight hole.
     */
    private static GuidePage getStrategyGuide(View targetView) {
        Context context = BLAndroidUtils.app();
        GuidePage page = GuidePage.newInstance()
                .setBackgroundColor(context.getResources().getColor(R.color.black_80))
                .setLayoutRes(R.layout.uilib_guide_strategy_subsercibe);
        return page;
    }

    /**
     * No flag or count check, and alwaysShow(true), so the caller decides when to show it.
     * onClickListener must be non-null, because any tap on the layout calls it.
     */
    public static void showNiuRankListGuide(View targetView, Activity activity, View.OnClickListener onClickListener) {
        Context context = BLAndroidUtils.app();
        GuidePage page = GuidePage.newInstance()
                .setBackgroundColor(context.getResources().getColor(R.color.black_80))
                .setLayoutRes(R.layout.uilib_guide_niu_rank_list_subscribe)
                .setOnLayoutInflatedListener((view, controller) -> {
                    int[] location = new int[2];
                    targetView.getLocationOnScreen(location);
                    int y = location[1];
                    SuperTextView tvSubscribe = view.findViewById(R.id.tv_subscribe);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvSubscribe.getLayoutParams();
                    // The subscribe view's top is 12 dp below the target's top edge on screen. For
                    // example, y 600 at density 3 gives 636 px.
                    params.topMargin = y + ScreenUtil.dp2px(12);
                    tvSubscribe.setLayoutParams(params);

                    // The guide is removed first and the caller's listener then gets targetView,
                    // so a tap on the overlay acts like a tap on the target.
                    view.setOnClickListener(v -> {
                        controller.remove();
                        onClickListener.onClick(targetView);
                    });
                });
        NewbieGuide.with(activity)
                .setLabel("showNiuRankListGuide")
                .alwaysShow(true)
                .anchor(activity.getWindow().getDecorView())
                .addGuidePage(page)
                .show();
    }

    //蒙层展示 大盘切换行情字段
    public static void showMarketSwitchQuoteFieldGuid(Activity activity, View rtvSwitch) {
        // Without a saved-flag check here, repetition depends on the caller. onRemoved saves the
        // flag and then posts ShortcutMenuGuideEvent for whichever subscriber continues the
        // sequence.
        NewbieGuide.with(activity)
                .setLabel("showMarketSwitchQuoteFieldGuid")
                .alwaysShow(true)
                .anchor(activity.getWindow().getDecorView())
                .addGuidePage(getMarketSwitchQuoteFieldGuid(rtvSwitch))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        //蒙层显示回调

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        //蒙层移除回调
                        //记录蒙层已展示
                        NoviceGuideSpUtils.saveMarketSwitchFieldGuide(true);
                        //需要展示快捷菜单
                        EventBusUtil.post(new ShortcutMenuGuideEvent());
                    }
                })
                .show();
    }

    /**
     * The hole is a RectF taken from the target's screen position when the page is built, so it
     * does not follow the target if it moves before the page is shown. The target must already be
     * laid out, or the rect is empty at 0,0.
     */
    private static GuidePage getMarketSwitchQuoteFieldGuid(View targetView) {
        HighlightOptions options = getMarketSwitchQuoteFieldHighlightOptions();
        Context context = BLAndroidUtils.app();

        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        RectF rt = new RectF(x, y, x + targetView.getWidth(), y + targetView.getHeight());

        // setEverywhereCancelable(false) stops taps on the background from closing the page, and
        // R.id.rtv_next is passed to setLayoutRes as the view inside the layout that closes it.
        GuidePage page = GuidePage.newInstance()
                .setBackgroundColor(context.getResources().getColor(R.color.black_80))
                .addHighLightWithOptions(rt, options)
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.uilib_guide_market_switch_quote_field, R.id.rtv_next)
                .setOnLayoutInflatedListener((view, controller) -> {
                    ImageView arrow = view.findViewById(R.id.iv_guide);

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) arrow.getLayoutParams();
                    int[] location2 = new int[2];
                    // The location is read again at inflation time to place the arrow, independent
                    // of the rect captured above.
                    targetView.getLocationOnScreen(location2);
                    int x2 = location2[0];
                    int y2 = location2[1];
                    // The arrow start margin points at the target's horizontal center. When isAr()
                    // holds it is measured from the other edge: screen width − x − half width, for
                    // example 1080 − 200 − 40 = 840 px for an 80 px target.
                    if (LanguageUtil.isAr()) {
                        layoutParams.setMarginStart((ScreenUtil.getWidth() - x2) - targetView.getWidth() / 2);
                    } else {
                        layoutParams.setMarginStart(x2 + targetView.getWidth() / 2);
                    }
                    // Arrow top = target height + screen y + 25 dp. For example, 40 + 300 + 75 =
                    // 415 px at density 3.
                    layoutParams.topMargin = targetView.getHeight() + y2 + ScreenUtil.dp2px(25);
                    arrow.setLayoutParams(layoutParams);

                    options.onClickListener = v -> {
                        controller.remove();

                    };
                });
        return page;
    }

    /**
     * Like getHighlightOptions, but the hole is first widened by 10 px on each side. A 100 × 40
     * rect becomes 120 × 60 before the rounded clear is drawn.
     */
    private static HighlightOptions getMarketSwitchQuoteFieldHighlightOptions() {
        int R = RADUIS;
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener((canvas, rectF) -> {
                    Paint p = new Paint();
                    p.setColor(Color.WHITE);
                    p.setStyle(Paint.Style.FILL);
                    p.setFlags(Paint.ANTI_ALIAS_FLAG);
                    // 使用 CLEAR 模式把高亮区域绘制为透明
                    p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    // rectF is changed in place with set(), so the enlarged bounds are what
                    // drawRoundRect receives.
                    rectF.set(rectF.left - 10, rectF.top - 10, rectF.right + 10, rectF.bottom + 10);
                    canvas.drawRoundRect(rectF, R, R, p);

                }).build();
        return options;
    }

    //展示快捷菜单蒙层
    public static void showMarketShortcutMenuGuid(Activity activity, View targetView) {
        HighlightOptions options = getMarketSwitchQuoteFieldHighlightOptions();
        Context context = BLAndroidUtils.app();
        GuidePage page = GuidePage.newInstance()
                .setBackgroundColor(context.getResources().getColor(R.color.black_80))
                .addHighLightWithOptions(targetView, options)
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.uilib_guide_market_shortcut_menu)
                .setOnLayoutInflatedListener((view, controller) -> {
                    ImageView arrow = view.findViewById(R.id.iv_guide);

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) arrow.getLayoutParams();
                    // Bottom margin = navigation bar height + 93 dp. For example, a 126 px bar at
                    // density 3 gives 126 + 279 = 405 px.
                    layoutParams.bottomMargin = ScreenUtil.getNavigationBarHeight() + ScreenUtil.dp2px(93);
                    arrow.setLayoutParams(layoutParams);

                    options.onClickListener = v -> {
                        controller.remove();
                    };
                });
        NewbieGuide.with(activity)
                .setLabel("showMarketShortcutMenuGuid")
                .alwaysShow(true)
                .anchor(activity.getWindow().getDecorView())
                .addGuidePage(page)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        //蒙层显示回调

                    }

                    // Saves the shortcut-menu flag and then posts ShortcutMenuShowEvent, in that
                    // order, so a subscriber reacting to the event finds the flag already stored.
                    @Override
                    public void onRemoved(Controller controller) {
                        //记录蒙层已展示
                        NoviceGuideSpUtils.saveMarketShortcutMenuGuide(true);
                        //需要展示快捷菜单列表
                        EventBusUtil.post(new ShortcutMenuShowEvent());
                    }
                })
                .show();
    }

    /**
     * Highlights the first order row of the trade order list. The caller's listener saves the flag
     * when the guide shows and taps the row when it is removed.
     */
    public static void showTradeOrderListGuide(Activity activity, View targetView, boolean isFreeForm, OnGuideChangedListener listener) {
        // Same free-form anchor lookup as the other free-form guides. Unlike those, the background
        // here stays black_80 even in free-form mode.
        View anchor = activity.getWindow().getDecorView();
        if (isFreeForm) {
            View freeFormRoot = anchor.findViewWithTag(activity.getString(R.string.free_from_root_tag));
            if (freeFormRoot != null) {
                anchor = freeFormRoot;
            }
        }
        // Only background and hole, with no layout or click listener; saving the flag and tapping
        // the row are left to the caller's listener.
        GuidePage page = GuidePage.newInstance()
                .setBackgroundColor(ContextCompat.getColor(activity, R.color.black_80))
                .addHighLightWithOptions(targetView, getHighlightOptions());
        NewbieGuide.with(activity)
                .setLabel("showTradeOrderListGuide")
                .alwaysShow(true)
                .anchor(anchor)
                .addGuidePage(page)
                .setOnGuideChangedListener(listener)
                .show();
    }

    /**
     * Highlights the custom icon of the trade order header; the flag is saved when it is removed.
     */
    public static void showTradeOrderCustomGuide(Activity activity, View targetView) {
        // Always anchored to the decor view. The custom-guide flag is saved only when the overlay
        // is removed, not when it appears.
        GuidePage page = GuidePage.newInstance()
                .setBackgroundColor(ContextCompat.getColor(activity, R.color.black_80))
                .addHighLightWithOptions(targetView, getHighlightOptions());
        NewbieGuide.with(activity)
                .setLabel("showTradeOrderCustomGuide")
                .alwaysShow(true)
                .anchor(activity.getWindow().getDecorView())
                .addGuidePage(page)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        NoviceGuideSpUtils.saveTradeOrderCustomGuide(true);
                    }
                })
                .show();
    }

    /**
     * Highlights the background of one's own personal home; when it is removed the flag is saved
     * and onRemoved runs.
     */
    public static void showPersonalHomeBgGuide(Activity activity, View targetView, Runnable onRemoved) {
        // Saves the flag before running onRemoved, so the callback already sees the guide as seen.
        // A null callback is skipped.
        GuidePage page = GuidePage.newInstance()
                .setBackgroundColor(ContextCompat.getColor(activity, R.color.black_80))
                .addHighLightWithOptions(targetView, getHighlightOptions());
        NewbieGuide.with(activity)
                .setLabel("showPersonalHomeBgGuide")
                .alwaysShow(true)
                .anchor(activity.getWindow().getDecorView())
                .addGuidePage(page)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        NoviceGuideSpUtils.savePersonalHomeBgGuide(true);
                        if (onRemoved != null) {
                            onRemoved.run();
                        }
                    }
                })
                .show();
    }

    /**
     * Highlights the account switch of the personal home once (label counted by the guide library).
     */
    public static void showPersonalHomeAccountGuide(Activity activity, View targetView) {
        // No saved flag: setShowCounts(1) without alwaysShow lets the library show this label
        // once.
        GuidePage page = GuidePage.newInstance()
                .setBackgroundColor(ContextCompat.getColor(activity, R.color.black_80))
                .addHighLightWithOptions(targetView, getHighlightOptions());
        NewbieGuide.with(activity)
                .setLabel("showPersonalHomeAccountGuide")
                .setShowCounts(1)
                .anchor(activity.getWindow().getDecorView())
                .addGuidePage(page)
                .show();
    }

    /**
     * Highlights the first row of the trade report list once (label counted by the guide library).
     */
    public static void showGrandListGuide(Activity activity, View targetView) {
        // Same pattern as the account guide: a plain highlight page that the library shows once
        // for the "showGrandListGuide" label.
        GuidePage page = GuidePage.newInstance()
                .setBackgroundColor(ContextCompat.getColor(activity, R.color.black_80))
                .addHighLightWithOptions(targetView, getHighlightOptions());
        NewbieGuide.with(activity)
                .setLabel("showGrandListGuide")
                .setShowCounts(1)
                .anchor(activity.getWindow().getDecorView())
                .addGuidePage(page)
                .show();
    }
}
