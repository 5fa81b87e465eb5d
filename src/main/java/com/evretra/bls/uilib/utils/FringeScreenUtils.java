/*
 * Detects whether the device screen has a notch by checking the vendor. getMobileBrand maps
 * Build.BRAND to one of the DEVICE_BRAND constants, isFringeScreen dispatches to the matching
 * vendor probe, and isFringeScreen2 adds a system-property check for one more brand. The probes
 * read a package-manager feature, a static field, a reflected method or a system property, and
 * each one returns false if its lookup fails. Brands with no probe, and unknown brands, are
 * reported as having no notch.
 */
package com.evretra.bls.uilib.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.evretra.commonlib.utils.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * @Description: 刘海屏判断
 * 华为系统 和系统版本无关 hasNotchInScreen
 * OPPO系统 Build.VERSION.SDK_INT >= 27

 */
public class FringeScreenUtils {

    //品牌常量
    //OPPO
    public static final int DEVICE_BRAND_OPPO = 1;
    //huawei
    public static final int DEVICE_BRAND_HUAWEI = 2;
    //Vivo
    public static final int DEVICE_BRAND_VIVO = 3;
    //魅族
    public static final int DEVICE_BRAND_FLYME = 4;
    //小米
    public static final int DEVICE_BRAND_XIAOMI = 5;
    //Google的Pixel
    public static final int DEVICE_BRAND_GOOGLE = 6;


    /**
     * 获取手机品牌的方法
     */
    public static int getMobileBrand() {
        // Locale.ROOT keeps the uppercasing independent of the device locale; a Turkish locale,
        // for example, would uppercase 'i' to a dotted capital and break the matches below.
        String brand = Build.BRAND.trim().toUpperCase(Locale.ROOT);
        LogUtil.e("打印品牌", brand);
        //判断是否是华为手机
        if (brand.contains("HUAWEI")) {
            return DEVICE_BRAND_HUAWEI;
        }

        //判断是否是OPPO手机
        if (brand.contains("OPPO")) {
            return DEVICE_BRAND_OPPO;
        }

        //判断是否是Vivo手机
        if (brand.contains("VIVO")) {
            return DEVICE_BRAND_VIVO;
        }

        //判断是否是魅族手机
        if (brand.contains("MEIZU")) {
            return DEVICE_BRAND_FLYME;
        }

        //判断是否是小米手机
        if (brand.contains("XIAOMI")) {
            return DEVICE_BRAND_XIAOMI;
        }

        //判断是否是Google手机
        if (brand.contains("GOOGLE")) {
            return DEVICE_BRAND_GOOGLE;
        }

        return 0;
    }

    /**
     * 判断 Oppo 是否有刘海屏
     *
     * @param context
     * @return
     */
    public static boolean hasNotchInOppo(Context context) {
        // True only when the package manager reports this vendor feature string.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 判断 Flyme 是否有刘海屏
     *
     * @return
     */
    public static boolean hasNotchInFlyme(Context context) {
        boolean ret = false;
        try {
            // Reads a static boolean field by reflection; field.get ignores its argument for a
            // static field, and a missing class or field leaves the result false.
            Class FtFeature = Class.forName("flyme.config.FlymeFeature");
            Field field = FtFeature.getDeclaredField("IS_FRINGE_DEVICE");
            ret = (boolean) field.get(FtFeature);
        } catch (Exception e) {
            Log.e("ERROR", e.toString());
        }
        return ret;
    }

    /**
     * 判断 vivo 是否有刘海屏
     *
     * @param context
     * @return
     */
    private static boolean hasNotchInVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            // The vendor class is loaded through the app's class loader; if it is absent, the
            // exception is swallowed and false is returned.
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            Method[] methods = FtFeature.getDeclaredMethods();

            for (Method method : methods) {
                // Declared methods are scanned by name, ignoring case, and only the first match is
                // invoked, with the notch flag as its argument.
                if (method.getName().equalsIgnoreCase("isFeatureSupport" /*判断的方法十分重要*/)) {
                    int FLAG_NOTCH_SUPPORT = 0x00000020;
                    // For a static method, Method.invoke ignores the receiver, so passing the
                    // class works the same as passing null.
                    ret = (boolean) method.invoke(FtFeature /*静态方法 第一个参数为 null 即可*/, FLAG_NOTCH_SUPPORT);
                    break;
                }
            }

        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 判断 华为 是否有刘海屏
     *
     * @param context
     * @return
     * @see #isFringeScreen2
     */
    public static boolean hasNotchInHuawei(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // Calls a static no-argument method by reflection; any failure is printed and leaves
            // the result false.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 判断是否是异形屏（华为、vivo、OPPO、魅族）
     *
     * @param context
     * @return
     */
    public static boolean isFringeScreen(Context context) {
        // A null context reports no notch without checking the brand.
        if (context == null) {
            return false;
        }

        int brand = getMobileBrand();
        boolean result = false;
        switch (brand) {
            case DEVICE_BRAND_HUAWEI:
                result = FringeScreenUtils.hasNotchInHuawei(context);
                break;

            case DEVICE_BRAND_VIVO:
                result = FringeScreenUtils.hasNotchInVivo(context);
                break;

            case DEVICE_BRAND_OPPO:
                result = FringeScreenUtils.hasNotchInOppo(context);
                break;

            case DEVICE_BRAND_FLYME:
                result = FringeScreenUtils.hasNotchInFlyme(context);
                break;

            // Brands without a probe here, and 0 for unknown brands, fall through and report
            // false.
            default:
                break;
        }
        return result;
    }

    /**
     * 判断是否是刘海屏,加入小米的API判断方式
     *
     * @param context
     * @return
     */
    public static boolean isFringeScreen2(Context context) {
        int brand = getMobileBrand();
        // This one brand skips isFringeScreen entirely; every other brand goes through it,
        // including its null-context check.
        if (brand == DEVICE_BRAND_XIAOMI) {
            return FringeScreenUtils.hasXiaoMiNotch(context);
        }

        return isFringeScreen(context);
    }

    /**
     * 通过 小米api 判断是否有刘海屏
     *
     * @param context
     * @return
     */
    public static boolean hasXiaoMiNotch(Context context) {
        // ret starts as false, and Throwable is caught below, so errors from reflection as well as
        // exceptions leave it false.
        boolean ret = false;
        try {
            Class<?> spClass = Class.forName("android.os.SystemProperties");
            Method getInt = spClass.getMethod("getInt", String.class, int.class);
            // SystemProperties is reached by reflection, and getInt returns the default 0 when the
            // property is unset, so only a value of exactly 1 counts as a notch.
            Integer result = (Integer) getInt.invoke(null, "ro.miui.notch", 0);
            if (result == 1) {
                ret = true;
            }
        } catch (Throwable e) {
        }
        return ret;
    }
}
