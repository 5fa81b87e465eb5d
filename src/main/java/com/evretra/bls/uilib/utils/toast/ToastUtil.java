/*
 * Shows toasts in two ways. show(String) and show(int) pass the text to the ToastUtils library.
 * show(String, int) builds its own Toast from the uilib_toast layout, keeps it and its TextView in
 * static fields, and reuses it unless the last showing was under two seconds ago. When the
 * notification setting is off, showing goes through a reflective path that swaps Toast's
 * notification service for a proxy. showImageToast builds a centred toast with an icon and text
 * and returns it unshown.
 */
package com.evretra.bls.uilib.utils.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.SettingUtils;
import com.evretra.commonlib.utils.ValidateUtil;
import com.hjq.toast.ToastUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ToastUtil {
    static private Toast toast;
    static private TextView textView;
    /**
     * Minimum gap in milliseconds: a call within 2000 ms of the last showing builds a fresh toast
     * instead of updating the kept one.
     */
    private static final long SPACE_TIME = 2000;
    private static long mPreShowTime = 0;
    private static int style = 1;
    public static void show(String mess, int duration) {
        try {
            // Returns without showing anything when checkNull flags the text.
            if(ValidateUtil.getInstance().checkNull(mess)) return;
            // The toast and its layout are built from the application context, so nothing is shown
            // without it.
            if (BLAndroidUtils.app() == null) {
                return;
            }
            if (toast == null) {
                //创建一个Toast提示消息
                createToast(mess, duration);
            }else {
                //连续弹出
                if (System.currentTimeMillis() - mPreShowTime < SPACE_TIME) {
                    // Example: a call 1500 ms after the last showing replaces the static toast
                    // with a new one, while a call 2500 ms later only changes the text and
                    // duration of the kept toast.
                    createToast(mess, duration);
                } else {
                    //显示内容
                    textView.setText(mess.trim());
                    toast.setDuration(duration);
                }
            }
            showT();
            // The time is stamped after showing, so the next call measures its gap from this
            // showing.
            mPreShowTime = System.currentTimeMillis();
        } catch (Exception e) {
                e.printStackTrace();
        }

    }


    private static void showT() {
        // With the notification setting off, the toast goes through the reflective service swap
        // rather than a plain show.
        if(!SettingUtils.isNotificationEnabled(BLAndroidUtils.app())) {//如果当前关闭了通知栏权限
            showSystemToast(toast);
        }else {
            toast.show();
        }
    }

    /**
     * The real notification service, fetched once; the proxy forwards every call to it.
     */
    private static Object iNotificationManagerObj;
    private static void showSystemToast(final Toast toast) {
        try {
            @SuppressLint("DiscouragedPrivateApi")
            Method getService = Toast.class.getDeclaredMethod("getService");
            getService.setAccessible(true);
            // The proxy is installed only on the first call; later calls go straight to
            // toast.show.
            if (iNotificationManagerObj == null) {
                iNotificationManagerObj = getService.invoke(null);
                Class<?> iNotificationManagerCls = Class.forName("android.app.INotificationManager");
                Object iNotificationManagerProxy
                        = Proxy.newProxyInstance(toast.getClass().getClassLoader(), new Class[]{iNotificationManagerCls},
                        new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                //把包名替换成 android
                                if ("enqueueToast".equals(method.getName())
                                        || "enqueueToastEx".equals(method.getName())) {
                                    // For the two enqueue methods, the first argument, the package
                                    // name, is replaced with "android" before forwarding.
                                    args[0] = "android";
                                }
                                return method.invoke(iNotificationManagerObj, args);
                            }
                        });
                @SuppressLint("SoonBlockedPrivateApi")
                Field sServiceField = Toast.class.getDeclaredField("sService");
                sServiceField.setAccessible(true);
                // Because sService is a static field, the proxy stays in place for toasts shown
                // later in the process.
                sServiceField.set(null, iNotificationManagerProxy);
            }
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    private static void createToast(String mess, int duration) {

        // The text is set on the toast and again on the inflated view, whose android.R.id.message
        // TextView is kept so later calls can update it.
        toast = ToastCompat.makeText(BLAndroidUtils.app(), mess.trim(), duration);
        View childView = View.inflate(BLAndroidUtils.app(), R.layout.uilib_toast, null);
        textView = (TextView) childView.findViewById(android.R.id.message);
        textView.setText(mess.trim());
        toast.setView(childView);

    }

    /**
     * Dropping the cached toast makes the next show(String, int) build a new one.
     */
    public static void reset() {
        toast = null;
    }

    public static void show(int mess) {
        show(BLResUtils.getString(mess));
    }

    public static void show(String mess) {
        // Text containing this phrase is dropped silently; all other text goes to the ToastUtils
        // library.
        if (!mess.contains("必须要有无参的构造器")) {
            ToastUtils.show(mess);
        }
    }

    /**
     * 显示带图片的toast
     *
     * @param context
     * @param text      文字
     * @param icon_id   图片ID
     * @param dur       时长 [Toast.LENGTH_SHORT|Toast.LENGTH_LONG]
     * @return
     */
    public static ToastCompat showImageToast(Context context, String text, int icon_id, int dur){
        // Centred with no offset; the caller must call show on the returned toast.
        ToastCompat toastCompat = new ToastCompat(context);
        toastCompat.setGravity(Gravity.CENTER, 0, 0);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resources resources = context.getResources();
        View layoutView = inflater.inflate(R.layout.common_image_toast, null);
        TextView textView = (TextView)layoutView.findViewById(R.id.tv_message);
        textView.setText(text);
        ImageView imageView = (ImageView)layoutView.findViewById(R.id.iv_image);
        imageView.setImageResource(icon_id);
        toastCompat.setView(layoutView);
        toastCompat.setDuration(dur);
        return toastCompat;
    }

}
