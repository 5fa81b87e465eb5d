/*
 * Shares a ShareBean to Weibo through ShareSDK when the Weibo app is found installed, and
 * otherwise toasts a not-installed message. shareSina shares directly when authorization is valid.
 * If not, it authorizes first, with a listener that calls shareSina again on success. Results of
 * both steps are only logged.
 */
package com.evretra.bls.uilib.widget.share

import android.content.Context
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.galvenia.any.utils.LogUtil

class SinaShare : IShare {
    companion object {
        private const val TAG = "SinaShare"
    }

    /**
     * Fetched from ShareSDK on first use, with no locking because of NONE mode.
     */
    private val weibo: Platform by lazy(LazyThreadSafetyMode.NONE) { ShareSDK.getPlatform(SinaWeibo.NAME) }

    override fun shareData(context: Context, entity: ShareBean) {
        if (AppCheckUtils.checkWeibo(context)) {
            shareSina(entity)
        } else {
            ToastUtil.show(context.getString(R.string.uilib_app_no_install))
        }
    }

    fun shareSina(bean: ShareBean) {
        if (weibo.isAuthValid) {
            val weiBoParams = Platform.ShareParams()
            // Type 0 shares an image only. Other types put title and content into one text, each
            // followed by a newline, and content is skipped when it equals the title. For example,
            // title "T" and content "C" give "T\nC\n". The link goes into url and titleUrl rather
            // than into the text.
            if (bean.type == 0) {
                weiBoParams.shareType = Platform.SHARE_IMAGE
            } else {
                val sb = StringBuilder()
                if (!bean.title.isNullOrEmpty()) {
                    sb.append(bean.title).append("\n")
                }
                if (!bean.content.isNullOrEmpty() && bean.title != bean.content) {
                    sb.append(bean.content).append("\n")
                }
                weiBoParams.text = sb.toString()
                weiBoParams.url = bean.linkUrl
                weiBoParams.titleUrl = bean.linkUrl
            }
            // The image source is chosen as in QQShare: a non-blank imageUrl wins, else imagePath
            // is used.
            if (!bean.imageUrl.isNullOrBlank()) {
                weiBoParams.imageUrl = bean.imageUrl
            } else {
                weiBoParams.imagePath = bean.imagePath
            }
            // Replaces any listener set earlier on the shared weibo Platform.
            weibo.platformActionListener = object : PlatformActionListener {
                override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                    LogUtil.d(TAG, "--->微博 分享 onComplete $i")
                }

                override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                    LogUtil.d(TAG, "--->微博 分享 $i onError:$throwable")
                }

                override fun onCancel(platform: Platform, i: Int) {
                    LogUtil.d(TAG, "--->微博 分享 onCancel $i")
                }
            }
            weibo.share(weiBoParams)
        } else {
            weibo.platformActionListener = object : PlatformActionListener {
                override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                    // The share is retried before logging, and the rerun checks isAuthValid again.
                    shareSina(bean)
                    LogUtil.d(TAG, "--->微博 授权 onComplete $i")
                }

                override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                    LogUtil.d(TAG, "--->微博 授权 $i onError:$throwable")
                }

                override fun onCancel(platform: Platform, i: Int) {
                    LogUtil.d(TAG, "--->微博 授权 onCancel $i")
                }
            }
            // Unlike QQShare, no SSOSetting call comes before authorize.
            weibo.authorize()
        }
    }
}
