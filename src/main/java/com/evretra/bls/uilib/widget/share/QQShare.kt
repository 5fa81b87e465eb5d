/*
 * Shares a ShareBean to QQ or QQ Zone through ShareSDK, chosen by isZone. shareData first checks
 * that the app is installed and otherwise toasts a not-installed message. Each share method checks
 * the platform's authorization. If it is not valid, the method sets a listener that reruns the
 * same share method once authorization completes, then starts authorization with
 * SSOSetting(false). Share and authorization results are only logged.
 */
package com.evretra.bls.uilib.widget.share

import android.content.Context
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.galvenia.any.utils.LogUtil
import java.net.MalformedURLException
import java.net.URL

/**
 * isZone fixes the target for every shareData call on this instance: true means QQ Zone, false
 * means QQ.
 */
class QQShare(private val isZone: Boolean) : IShare {
    companion object {
        private const val TAG = "QQShare"
    }

    /**
     * Each Platform is fetched from ShareSDK on first use. NONE mode means this lazy
     * initialization takes no lock.
     */
    private val qq: Platform by lazy(LazyThreadSafetyMode.NONE) { ShareSDK.getPlatform(QQ.NAME) }
    private val qZone: Platform by lazy(LazyThreadSafetyMode.NONE) { ShareSDK.getPlatform(QZone.NAME) }

    override fun shareData(context: Context, entity: ShareBean) {
        if (isZone) {
            // Zone sharing goes ahead if either QQ or the QZone app is installed, while plain QQ
            // sharing needs QQ itself.
            if (AppCheckUtils.checkQQ(context) || AppCheckUtils.checkQZone(context)) {
                shareQQZone(entity)
            } else {
                ToastUtil.show(context.getString(R.string.uilib_app_no_install))
            }
        } else {
            if (AppCheckUtils.checkQQ(context)) {
                shareQQ(entity)
            } else {
                ToastUtil.show(context.getString(R.string.uilib_app_no_install))
            }
        }
    }

    /**
     * With valid authorization, this builds params and shares. Otherwise it authorizes, and on
     * success calls itself again with the same bean, which then takes the share branch.
     */
    fun shareQQ(bean: ShareBean) {
        if (qq.isAuthValid) {
            val qqParams = Platform.ShareParams()
            // Type 0 shares an image only, and other types carry title, link and text. Either way
            // an image is attached afterwards: imageUrl when it is not blank, else imagePath.
            if (bean.type == 0) {
                qqParams.shareType = Platform.SHARE_IMAGE
            } else {
                qqParams.title = bean.title
                // Both link fields go through checkUrl, which may append a timestamp query.
                qqParams.titleUrl = checkUrl(bean.linkUrl) // QQ分享跳转地址
                qqParams.url = checkUrl(bean.linkUrl) // QQ分享跳转地址
                qqParams.text = bean.content
            }
            if (!bean.imageUrl.isNullOrBlank()) {
                qqParams.imageUrl = bean.imageUrl
            } else {
                qqParams.imagePath = bean.imagePath
            }
            // Setting the listener replaces any listener set earlier on this same lazily held
            // Platform.
            qq.platformActionListener = object : PlatformActionListener {
                override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                    LogUtil.d(TAG, "--->QQ 分享 onComplete")
                }

                override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                    LogUtil.d(TAG, "--->QQ 分享 $i onError:$throwable")
                }

                override fun onCancel(platform: Platform, i: Int) {
                    LogUtil.d(TAG, "--->QQ 分享 onCancel")
                }
            }
            qq.share(qqParams)
        } else {
            // This listener is set before authorize so that its onComplete can rerun the share
            // with the same bean.
            qq.platformActionListener = object : PlatformActionListener {
                override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                    LogUtil.d(TAG, "--->QQ 授权 onComplete")
                    shareQQ(bean)
                }

                override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                    LogUtil.d(TAG, "--->QQ 授权  $i onError:$throwable")
                }

                override fun onCancel(platform: Platform, i: Int) {
                    LogUtil.d(TAG, "--->QQ 授权 onError")
                }
            }
            qq.SSOSetting(false)
            qq.authorize()
        }
    }

    /**
     * Unlike shareQQ, links are passed as given without checkUrl. An image share sets only
     * imagePath, and a text share sets imageUrl even when it is blank.
     */
    fun shareQQZone(bean: ShareBean) {
        if (qZone.isAuthValid) {
            val qzParams = Platform.ShareParams()
            if (bean.type == 0) {
                qzParams.shareType = Platform.SHARE_IMAGE
                qzParams.imagePath = bean.imagePath
            } else {
                qzParams.title = bean.title
                qzParams.titleUrl = bean.linkUrl // QQ分享跳转地址
                qzParams.url = bean.linkUrl // QQ分享跳转地址
                qzParams.text = bean.content
                qzParams.imageUrl = bean.imageUrl
            }
            // These listeners only log; the caller gets no result back.
            qZone.platformActionListener = object : PlatformActionListener {
                override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                    LogUtil.d(TAG, "--->QZone 分享 onComplete")
                }

                override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                    LogUtil.d(TAG, "--->QZone 分享 $i onError:$throwable")
                }

                override fun onCancel(platform: Platform, i: Int) {
                    LogUtil.d(TAG, "--->QZone 分享 onCancel")
                }
            }
            qZone.share(qzParams)
        } else {
            // Set before authorize so that onComplete can call shareQQZone again with the same
            // bean.
            qZone.platformActionListener = object : PlatformActionListener {
                override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                    LogUtil.d(TAG, "--->QZone 授权 onComplete")
                    shareQQZone(bean)
                }

                override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                    LogUtil.d(TAG, "--->QZone 授权 $i onError:$throwable")
                }

                override fun onCancel(platform: Platform, i: Int) {
                    LogUtil.d(TAG, "--->QZone 授权 onError")
                }
            }
            qZone.SSOSetting(false)
            qZone.authorize()
        }
    }

    private fun checkUrl(url: String): String {
        var temp = url
        try {
            val myURL = URL(url)
            val query = myURL.query
            if (query == null) {
                temp += "?timestamp=" + System.currentTimeMillis() / 1000
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        return temp
    }
}
