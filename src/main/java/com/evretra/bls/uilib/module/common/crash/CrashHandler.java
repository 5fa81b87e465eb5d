/*
 * Installs a process-wide handler for uncaught exceptions that tells the user, records the crash
 * and then ends the process. init must run first: it stores the context used for the toast and
 * device fields, remembers the previous default handler and registers this singleton in its place.
 * On a crash, handleException shows a toast, fills an ErrorBean with user, app, device and stack
 * data, and saves it through ErrorBeanDao for later upload. The handler then waits a second,
 * passes the exception to the previous handler if there is one, and kills the process.
 */
package com.evretra.bls.uilib.module.common.crash;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;
import android.widget.Toast;

import com.evretra.bls.uilib.module.common.db.ErrorBean;
import com.evretra.bls.uilib.module.common.db.ErrorBeanDao;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.AppInfoUtils;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.commonlib.utils.LogUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Desc:自定义抛出异常
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    //系统默认的UncaughtExceptionHandle
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    //CrashHandler实例
    private static CrashHandler INSTANCE = new CrashHandler();
    private Context mContext;
    public static final String TAG = "CrashHandler";

    private CrashHandler() {
    }

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.mContext = context;
        //获取系统默认的UncaughtException处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //使用自定义的CrashHandler
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当出现出错后，会调用该
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        //处理异常(收集异常信息)
        if (!handleException(e) && mDefaultHandler != null) {
            //如果用户没有处理异常，系统会自己处理异常
            mDefaultHandler.uncaughtException(t, e);
        } else {
            // handleException returns true for any non-null exception, so this branch runs for
            // nearly every crash; a null throwable with no previous handler also lands here.
            try {
                // The one-second pause gives the toast a chance to appear before the process dies.
                Thread.sleep(1000);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            if (mDefaultHandler != null)
                mDefaultHandler.uncaughtException(t, e);
            //完成应用的结束
            android.os.Process.killProcess(android.os.Process.myPid());
            // Exit is forced here in case the previous handler returned.
            System.exit(1);
        }
    }

    //自定义错误处理,收集错误信息并保存
    private boolean handleException(Throwable e) {
        // Nothing is recorded for a null throwable.
        if (e == null) {
            return false;
        }
        //使用Toast显示异常信息
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The main message loop is gone, so the toast is shown on a thread with its own loop.
            new Thread() {
                @Override
                public void run() {
                    // The new thread needs its own Looper for Toast to work, and loop() keeps the
                    // thread alive so the toast can show.
                    Looper.prepare();
                    Toast.makeText(mContext, "很抱歉,程序出现异常,即将退出", Toast.LENGTH_SHORT).show();
                    Looper.loop();
                }
            }.start();
        } else {
            // Off the main thread, the AsyncTask routes the toast to the main thread through
            // onPostExecute.
            new CrashTask("很抱歉,程序出现异常,即将退出").execute();
        }

        //保存错误信息
        ErrorBean errorBean = new ErrorBean();
        errorBean.setUid(LoginUtil.getUserId());
        errorBean.setUserName(LoginUtil.getNickName());
        errorBean.setDateTime(DateUtils.getMills());
        errorBean.setClientType("ANDROID");
        errorBean.setLogLever("ERROR");
        errorBean.setProjectId(1);
        errorBean.setClientVersion(AppInfoUtils.getAppName(mContext));
        errorBean.setClientDeviceId(AppInfoUtils.getImei(mContext));
        errorBean.setClientBrand(Build.MODEL);
        //保存详细错误信息
        saveCrashInfo2File(errorBean,e);
        LogUtil.e("Crash", errorBean.toString());

        //存入数据库
        ErrorBeanDao.save(errorBean);
        return true;
    }

    //将异常信息和堆栈写入errorBean
    private void saveCrashInfo2File(ErrorBean errorBean,Throwable throwable){
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        Throwable cause = throwable.getCause();
        // Each cause in the chain is printed into the same buffer after the top-level trace.
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        // The message may be null; the full trace is kept separately in logTrace.
        errorBean.setMessage(throwable.getMessage());
        errorBean.setLogTrace(sw.toString());
    }


    /**
     * The background step does no work; the task exists only so that onPostExecute shows the toast
     * on the main thread.
     */
    private static class CrashTask extends AsyncTask<Void, Void, Void>{
        String str;
        CrashTask(String message) {
            str = message;
        }
        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            ToastUtil.show(str);
        }
    }
}
