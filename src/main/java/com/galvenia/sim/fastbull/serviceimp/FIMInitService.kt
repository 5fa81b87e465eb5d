/*
 * Brings the IM layer up at startup. initIM configures FIMManager from the SDK options, registers
 * the attachment parser and the message receiver, clears unfinished WorkManager work and attempts
 * an automatic login. It then hooks activity lifecycle and app-status events so that SocketManager
 * hears of each return to the foreground.
 */
package com.galvenia.sim.fastbull.serviceimp

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.work.WorkManager
import com.galvenia.common.callback.OnBLAppStatusChangedListener
import com.galvenia.common.utils.BLActivityLifecycleUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.sim.base.bean.SIMSDKOptions
import com.galvenia.sim.base.manager.SIMMsgAttachmentManager
import com.galvenia.sim.base.service.SIMInitService
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.bean.FIMConfig
import com.galvenia.sim.fastbull.core.im.manager.FIMLoginManager
import com.galvenia.sim.fastbull.core.im.manager.FIMManager
import com.galvenia.sim.fastbull.core.im.manager.ReceiveMessageManager
import com.galvenia.sim.fastbull.core.im.manager.SocketManager
import com.galvenia.sim.fastbull.core.im.parser.FIMMsgAttachmentParser

class FIMInitService : SIMInitService {

    override fun onApplicationCreate(context: Context) {
    }

    override fun initIM(context: Context, sdkOptions: SIMSDKOptions) {
        SIMLog.i("init IM, version: 2.0.14-SNAPSHOT")

        FIMManager.init(FIMConfig(sdkOptions))

        // 注册消息附件解析器
        SIMMsgAttachmentManager.INSTANCE.registerMsgAttachmentParser(FIMMsgAttachmentParser())

        ReceiveMessageManager.init()

        // This reads FIMManager.context rather than the context argument, after FIMManager.init
        // has run, and it cancels all unfinished work before autoLogin.
        WorkManager.getInstance(FIMManager.context).cancelAllWork()

        FIMLoginManager.autoLogin()

        val applicationContext = context.applicationContext
        if (applicationContext != null) {
            // The application context is cast to Application, which holds for an ordinary Android
            // app context.
            BLActivityLifecycleUtils.getInstance().registerActivityLifecycleCallbacks(applicationContext as Application)
        }

        BLAppUtils.registerAppStatusChangedListener(object : OnBLAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {
                SocketManager.onForeground()
            }

            // Going to the background leaves the socket alone.
            override fun onBackground(activity: Activity?) {
            }

        })
    }
}
