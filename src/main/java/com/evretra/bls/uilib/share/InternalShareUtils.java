/*
 * Fills a ShareSDK ShareParams with fixed title, link, text, image and site values and shares it
 * to Sina Weibo or QQ. Both methods follow the same steps and differ only in the platform they
 * fetch. Each first registers a listener that shares the same params when an authorization action
 * completes. It then starts authorization if the stored auth is not valid, and shares at once if
 * auth is valid at that point.
 */
package com.evretra.bls.uilib.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import java.util.HashMap;

public class InternalShareUtils {
    /**
     * A null argument is replaced by a fresh ShareParams. Any title, text, image or site values
     * the caller set are overwritten below.
     */
    public static void shareSina(Platform.ShareParams sp) {
        if (sp == null) {
            sp = new Platform.ShareParams();
        }
        sp.setTitle("测试分享的标题");
        sp.setTitleUrl("http://sharesdk.cn"); // 标题的超链接
        sp.setText("测试分享的文本");
        sp.setImageUrl("http://www.someserver.com/测试图片网络地址.jpg");
        sp.setSite("发布分享的网站名称");
        sp.setSiteUrl("发布分享网站的地址");
        // Final copy so the anonymous listener can capture the filled params.
        final Platform.ShareParams params = sp;
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only completion of the authorizing action triggers a share. Completion of the
                // share itself reports a different action code and does nothing here, so sharing
                // does not repeat.
                if (i == Platform.ACTION_AUTHORIZING) {
                    platform.share(params);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // When auth is invalid, authorize starts the login, and the listener above shares once it
        // completes.
        if (!weibo.isAuthValid()) {
            weibo.authorize();//授权
        }
        // Checked again after authorize. This shares directly when auth is valid at this point;
        // otherwise the share is left to the listener.
        if (weibo.isAuthValid()) {
            weibo.share(sp);
        }
    }

    /**
     * Same flow as shareSina, using the QQ platform.
     */
    public static void shareQQ(Platform.ShareParams sp) {
        if (sp == null) {
            sp = new Platform.ShareParams();
        }
        sp.setTitle("测试分享的标题");
        sp.setTitleUrl("http://sharesdk.cn"); // 标题的超链接
        sp.setText("测试分享的文本");
        sp.setImageUrl("http://www.someserver.com/测试图片网络地址.jpg");
        sp.setSite("发布分享的网站名称");
        sp.setSiteUrl("发布分享网站的地址");
        final Platform.ShareParams params = sp;
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // As for Weibo, only the authorizing action's completion shares, so the share's
                // own completion does not loop back.
                if (i == Platform.ACTION_AUTHORIZING) {
                    platform.share(params);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        if (!qq.isAuthValid()) {
            qq.authorize();//授权
        }
        if (qq.isAuthValid()) {
            qq.share(sp);
        }
    }
}
