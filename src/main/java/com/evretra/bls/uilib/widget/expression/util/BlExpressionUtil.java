/*
 * Turns bracketed emoticon names in chat text into inline images, and holds the emoticon sets that
 * the pickers show. The small set is parsed on a background thread from an XML asset into one bean
 * per emoticon per language. Those beans are indexed by name in hxMaps, and their bitmaps are
 * decoded ahead of time through BlExpressionBitmapCache. The big groups are fetched once over the
 * network and broadcast on EventBus as a BlExpressionLoadEvent. To render text, PATTERN finds each
 * token and getBlExpressionBean resolves it, looking in FXEmoji first and then hxMaps. The image
 * is then loaded from cache or assets and set as a square VerticalImageSpan over the token.
 */
package com.evretra.bls.uilib.widget.expression.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;

import com.evretra.bls.uilib.module.chatroom.api.ChatRoomApi;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.widget.expression.entity.BlExpressionBean;
import com.evretra.bls.uilib.widget.expression.entity.BlExpressionGroupBean;
import com.evretra.bls.uilib.widget.expression.entity.Emoticon;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLAndroidUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.greenrobot.eventbus.EventBus;

public class BlExpressionUtil {

    /**
     * Matches "[", then 1 to 50 characters none of which is "[", then "]". Because "[" is
     * excluded, "[a][b]" yields two matches, "[a]" and "[b]". A "]" inside is allowed, so "[a] b]"
     * matches as one token.
     */
    public static final Pattern PATTERN = Pattern.compile("\\[[^\\[]{1,50}]");
    private static BlExpressionUtil mInstance;
    /**
     * Maps an expression name to its bean. The background parse fills it by swapping the whole
     * contents under its own lock, and getBlExpressionBean reads it under the same lock, so
     * readers see either the old map or the new one.
     */
    private final Map<String, BlExpressionBean> hxMaps = new HashMap<>(256);
    private List<BlExpressionBean> hxExpressions;
    private BlExpressionGroupBean smallGroup;
    private List<BlExpressionGroupBean> bigGroupBeans = new ArrayList<>();
    /**
     * True while the big-group request is in flight. It is set before the call and cleared in
     * onCompleted, so repeated initBigExpression calls during that time return at once.
     */
    private boolean isLoadBigExpression;

    public static BlExpressionUtil getInstance() {
        if (mInstance == null) {
            mInstance = new BlExpressionUtil();
        }
        return mInstance;
    }

    private BlExpressionUtil() {
        super();
    }

    /**
     * Starts the network fetch of big groups on the calling thread, then parses the small set in
     * the background. hxMaps stays empty until that parse finishes.
     */
    public void init() {
        //初始化大表情
        initBigExpression();
        //初始化小表情
        SimpleTask.runInBackground(this::initSmallExpressionThread);
    }

    public void initSmall() {
        // Runs before the background parse is queued, because that parse stores each decoded
        // bitmap through BlExpressionBitmapCache.putBmp.
        BlExpressionBitmapCache.init();
        SimpleTask.runInBackground(this::initSmallExpressionThread);
        FXEmoji.init();
    }

    /**
     * desc： (
     * 获取在线大表情，防止多次网络请求
     * )
     */
    public void initBigExpression() {
        if (isLoadBigExpression) {
            return;
        }

        // Once groups are loaded, later calls only re-post the cached list, so a screen
        // subscribing late still receives it without a new request.
        if (bigGroupBeans.size() > 0) {
            EventBus.getDefault().post(new BlExpressionLoadEvent(bigGroupBeans));
            return;
        }

        isLoadBigExpression = true;

        ChatRoomApi.getChatExpression(new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // Only a reply with this subCode replaces bigGroupBeans. Any other reply leaves
                // the previous list, often still empty, so the next call requests again.
                if (TextUtils.equals("1000000", model.getSubCode())) {
                    bigGroupBeans = BLJsonUtils.fromJsonToList(model.getBodyMessage(), BlExpressionGroupBean.class);
                    EventBus.getDefault().post(new BlExpressionLoadEvent(bigGroupBeans));
                }
            }

            @Override
            public void onCompleted() {
                // Clearing the flag here, and not in onSuccess, lets a later initBigExpression
                // retry when the list is still empty.
                isLoadBigExpression = false;
            }

            @Override
            public void onError(boolean b, int i, String s) {

            }
        });
    }

    /**
     * desc： (
     * 获取大表情
     * )
     */
    public List<BlExpressionGroupBean> getBigGroupBeans() {
        return bigGroupBeans;
    }

    /**
     * desc： (
     * 获取小表情
     * )
     */
    public BlExpressionGroupBean getSmallGroup() {
        return FXEmoji.getFxSmallGroup();
    }

    private void initSmallExpressionThread() {

        List<Emoticon> emoticons = new ArrayList<>();

        // If the asset is missing or malformed, emoticons stays an empty list. The group is then
        // built empty and hxMaps is cleared below.
        try {
            emoticons = readXmlForSAX();
        } catch (Exception e) {
            Log.w("BlExpressionUtil", "initSmallExpressionThread: " + e.getMessage());
        }

        smallGroup = new BlExpressionGroupBean();
        smallGroup.setId(-1);
        List<BlExpressionBean> expressions = new ArrayList<>();
        // Adds 16 beans per emoticon, one per language code, all pointing at the same image file.
        // For example, 10 emoticons give 160 beans.
        for (int i = 0; i < emoticons.size(); i++) {
            Emoticon emoticon = emoticons.get(i);

            //根据语言分类重新创建
            {
                //中文
                expressions.add(create(emoticon, 1));
                //中文繁体-香港
                expressions.add(create(emoticon, 2));
                //英文
                expressions.add(create(emoticon, 3));
                //阿拉伯语-阿拉伯
                expressions.add(create(emoticon, 6));

                //越南语-越南
                expressions.add(create(emoticon, 4));
                //泰文-泰国
                expressions.add(create(emoticon, 5));
                //马来文-马来西亚
                expressions.add(create(emoticon, 11));
                //印尼文-印尼
                expressions.add(create(emoticon, 9));

                //日语
                expressions.add(create(emoticon, 13));
                //葡萄牙语
                expressions.add(create(emoticon, 15));
                //意大利语-意大利
                expressions.add(create(emoticon, 8));

                //韩语
                expressions.add(create(emoticon, 12));
                //法语-法国
                expressions.add(create(emoticon, 7));
                //俄语-俄罗斯
                expressions.add(create(emoticon, 16));
                //土耳其语-土耳其
                expressions.add(create(emoticon, 17));
                //西班牙语-拉丁美洲
                expressions.add(create(emoticon, 14));
            }
        }

        smallGroup.setExpressionDetails(expressions);

        hxExpressions = expressions;

        //将所有的规则保存起来
        Map<String, BlExpressionBean> maps = new HashMap<>(256);
        for (int i = 0; i < hxExpressions.size(); i++) {
            BlExpressionBean bean = hxExpressions.get(i);
            LogUtil.i("添加表情解析规则", bean.getExpressionName());
            maps.put(bean.getExpressionName(), bean);
            //进行图片解析
            getBitmapFromAssets(bean.getExpressionUrl());
        }
        // The map is built off-lock and swapped in one synchronized step, so readers never see a
        // half-filled map.
        synchronized (hxMaps) {
            hxMaps.clear();
            hxMaps.putAll(maps);
        }
    }

    /**
     * Copies the file name, marks the bean with group id -1 to match the small group, and picks
     * the tag for lang. Any code without its own case falls to default, which gives the English
     * tag and lang 3; for example, create(e, 10) returns en_tag with lang 3.
     */
    public static BlExpressionBean create(Emoticon emoticon, int lang) {
        BlExpressionBean bean = new BlExpressionBean();
        bean.setExpressionUrl(emoticon.getFile());
        bean.setExpressionGroupId(-1);

        switch (lang) {
            /** 中文 **/
            case 1:
                bean.setExpressionName(emoticon.getTag());
                bean.setLang(1);
                break;
            /** 中文繁体-香港 **/
            case 2:
                bean.setExpressionName(emoticon.getZh_hant_tag());
                bean.setLang(2);
                break;
            /** 英文 **/
            default:
                bean.setExpressionName(emoticon.getEn_tag());
                bean.setLang(3);
                break;
            /** 阿拉伯语-阿拉伯 **/
            case 6:
                bean.setExpressionName(emoticon.getAr_tag());
                bean.setLang(6);
                break;
            /** 越南语-越南 **/
            case 4:
                bean.setExpressionName(emoticon.getVi_tag());
                bean.setLang(4);
                break;
            /** 泰文-泰国 **/
            case 5:
                bean.setExpressionName(emoticon.getTh_tag());
                bean.setLang(5);
                break;
            /** 马来文-马来西亚 **/
            case 11:
                bean.setExpressionName(emoticon.getMs_tag());
                bean.setLang(11);
                break;
            /** 印尼文-印尼 **/
            case 9:
                bean.setExpressionName(emoticon.getIn_tag());
                bean.setLang(9);
                break;

            /** 西班牙语-拉丁美洲 **/
            case 14:
                bean.setExpressionName(emoticon.getEs_tag());
                bean.setLang(14);
                break;
            /** 日语 **/
            case 13:
                bean.setExpressionName(emoticon.getJa_tag());
                bean.setLang(13);
                break;
            /** 葡萄牙语 **/
            case 15:
                bean.setExpressionName(emoticon.getPt_tag());
                bean.setLang(15);
                break;
            /** 意大利语-意大利 **/
            case 8:
                bean.setExpressionName(emoticon.getIt_tag());
                bean.setLang(8);
                break;

            /** 韩语 **/
            case 12:
                bean.setExpressionName(emoticon.getKo_tag());
                bean.setLang(12);
                break;
            /** 法语-法国 **/
            case 7:
                bean.setExpressionName(emoticon.getFr_tag());
                bean.setLang(7);
                break;
            /** 俄语-俄罗斯 **/
            case 16:
                bean.setExpressionName(emoticon.getRu_tag());
                bean.setLang(16);
                break;
            /** 土耳其语-土耳其 **/
            case 17:
                bean.setExpressionName(emoticon.getTr_tag());
                bean.setLang(17);
                break;
        }

        return bean;
    }

    /**
     * desc： (
     * 对表情进行筛选，只保留当前语言的表情
     * )
     */
    public static void filterLanguage(List<BlExpressionGroupBean> groupBeans) {
        // Changes each group in place, replacing its details with a new list holding only beans
        // whose lang equals the current language type. A group with no matches ends up with an
        // empty list.
        for (BlExpressionGroupBean groupBean : groupBeans) {
            List<BlExpressionBean> expressions = groupBean.getExpressionDetails();
            List<BlExpressionBean> lists = new ArrayList<>();
            for (BlExpressionBean expression : expressions) {
                if (expression.getLang() == LanguageUtil.getCurrentLanguageType()) {
                    lists.add(expression);
                }
            }

            groupBean.setExpressionDetails(lists);
        }
    }

    private List<Emoticon> readXmlForSAX() throws Exception {
        InputStream inputStream = BLAndroidUtils.app()
                .getAssets().open("emoji/emoji.xml");
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Namespace awareness makes the parser fill localName, which SaxHelper compares against
        // "Emoticon".
        factory.setNamespaceAware(true);
        SAXParser parser = factory.newSAXParser();
        SaxHelper saxHelper = new SaxHelper();
        parser.parse(inputStream, saxHelper);
        inputStream.close();
        return saxHelper.getEmotions();
    }

    public BlExpressionBean getBlExpressionBean(String name) {

        // A name known to FXEmoji takes precedence over the XML-parsed map.
        BlExpressionBean blExpressionBean = FXEmoji.getBlExpressionBean(name);

        if (blExpressionBean == null) {
            synchronized (hxMaps) {
                blExpressionBean = hxMaps.get(name);
            }
        }

        return blExpressionBean;
    }

    public List<BlExpressionBean> getHxExpressions() {
        return FXEmoji.getHxExpressions();
    }

    /**
     * desc： (
     * 编辑框替换表情
     * )
     */
    public void replaceEmoticons(Editable spannable, int start, int count, int size) {
        // Scans only the edited range [start, start + count), and skips it if the range runs past
        // the text. Match offsets are relative to that range and are shifted back by start; for
        // example, start 5 with a match at 0..7 spans 5..12.
        if (count > 0) {
            if (spannable.length() >= start + count) {
                CharSequence text = spannable.subSequence(start, start + count);
                Matcher m = PATTERN.matcher(text);
                while (m.find()) {
                    int from = start + m.start();
                    int to = start + m.end();
                    BlExpressionBean bean = getBlExpressionBean(m.group());
                    if (bean != null) {
                        showImgSpan(size, size, spannable, from, to, bean.getExpressionUrl());
                    }
                }
            }
        }
    }

    /**
     * desc： (
     * 给表情图标说指定区域
     * )
     */
    private void showImgSpan(int spanWidth, int spanHeight, Spannable spannable, int start,
                             int end, String imgUri) {
        ImageSpan span = getImageSpan(imgUri, spanWidth, spanHeight);
        // When no image can be made, the token stays as plain text.
        if (span != null) {
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * desc： (
     * 获取图片
     * )
     */
    private ImageSpan getImageSpan(String uri, int with, int height) {
        try {
            Drawable drawable = getDrawable(uri);
            if (drawable == null) {
                return null;
            }
            // Bounds set the image to with × height. VerticalImageSpan.getSize returns rect.right,
            // so the span is exactly with pixels wide.
            drawable.setBounds(0, 0, with, height);
            // ALIGN_BASELINE is passed, but VerticalImageSpan.draw centers the image in the line
            // itself.
            return new VerticalImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * desc： (
     * 获取drawable
     * )
     */
    public Drawable getDrawable(String url) {
        try {
            Bitmap bitmap = getBitmapFromAssets(url);
            if (bitmap == null) {
                return null;
            }
            Drawable res = new BitmapDrawable(BLAndroidUtils.app()
                    .getResources(), bitmap);
            return res;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * desc： (
     * 获取表情图片
     * )
     */
    public static Bitmap getBitmapFromAssets(String url) {
        try {
            // Looks in the cache first. On a miss, a name containing "fx_" is read from
            // emoji/fx_emoji/ and any other name from emoji/default/. A null url throws inside the
            // try and yields null.
            Bitmap bitmap = BlExpressionBitmapCache.getBmp(url);
            if (bitmap == null) {
                //适配纯动画表情
                if (url.contains("fx_")) {
                    bitmap = loadAssetBitmap(BLAndroidUtils.app(),
                            "emoji/fx_emoji/" + url);
                } else {
                    bitmap = loadAssetBitmap(BLAndroidUtils.app(),
                            "emoji/default/" + url);
                }
            }
            if (bitmap == null) {
                return null;
            }
            // Also runs on a cache hit, storing the same bitmap again under the same key.
            BlExpressionBitmapCache.putBmp(url, bitmap);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * desc： (
     * 获取表情图片
     * )
     */
    public static Bitmap getFace() {
        try {
            // Uses the fixed cache key "face", which is separate from the asset path
            // emoji/default/face.png.
            Bitmap bitmap = BlExpressionBitmapCache.getBmp("face");
            if (bitmap == null) {
                bitmap = loadAssetBitmap(BLAndroidUtils.app(),
                        "emoji/default/face.png");
            }
            if (bitmap == null) {
                return null;
            }
            BlExpressionBitmapCache.putBmp("face", bitmap);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * desc： (
     * 解析图片
     * )
     */
    public static Bitmap loadAssetBitmap(Context context, String path) {
        Bitmap image = null;
        AssetManager am;
        InputStream is = null;
        try {
            Resources res = context.getResources();

            /** 等比例解析 **/
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Treating assets as 240 dpi and targeting the device density scales them on decode.
            // For example, a 48 px image on a 480 dpi screen decodes to 96 px.
            options.inDensity = DisplayMetrics.DENSITY_HIGH;
            options.inScreenDensity = res.getDisplayMetrics().densityDpi;
            options.inTargetDensity = res.getDisplayMetrics().densityDpi;

            /** 解析准备 **/
            am = context.getAssets();

            is = am.open(path);

            /** 开始解析 **/
            image = BitmapFactory.decodeStream(is, new Rect(), options);
        } catch (Exception e) {
            // Any failure, such as a missing asset, is printed and returns null, and the stream is
            // still closed in finally.
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return image;
    }

    /**
     * desc： (
     * 获取带表情图片的文本
     * )
     */
    public SpannableString getContentView(String source, int size) {
        // Null or empty input gives an empty SpannableString. Otherwise a new SpannableString
        // wraps source, and spans are set on that copy.
        if (TextUtils.isEmpty(source)) {
            return SpannableString.valueOf("");
        }

        SpannableString sourceSpannableString = SpannableString.valueOf(source);
        Matcher m = PATTERN.matcher(sourceSpannableString);
        while (m.find()) {
            int from = m.start();
            int to = m.end();

            BlExpressionBean bean = getBlExpressionBean(m.group());
            if (bean != null) {
                showImgSpan(size, size, sourceSpannableString, from, to, bean.getExpressionUrl());
            }
        }

        return sourceSpannableString;
    }

    /**
     * desc： (
     * 获取带表情图片的文本
     * )
     */
    public SpannableString getContentView(SpannableString sourceSpannableString, int size) {
        // Sets spans on the passed object itself and returns that same instance, so the caller's
        // SpannableString is changed.
        if (TextUtils.isEmpty(sourceSpannableString)) {
            return SpannableString.valueOf("");
        }
        Matcher m = PATTERN.matcher(sourceSpannableString);
        while (m.find()) {
            int from = m.start();
            int to = m.end();

            BlExpressionBean bean = getBlExpressionBean(m.group());
            if (bean != null) {
                showImgSpan(size, size, sourceSpannableString, from, to, bean.getExpressionUrl());
            }
        }

        return sourceSpannableString;
    }

    /**
     * desc： (
     * 获取检索的key值
     * )
     */
    public String getKey(String key) {
        return key;
    }
}
