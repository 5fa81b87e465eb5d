/*
 * Keeps one shared set of market colors and drawable ids that screens read through getters. init
 * loads them from the saved K-line setting (0 is red-up, any other value green-up), along with the
 * neutral color and the current theme flag; until they are loaded the getters return 0.
 * changeUpDownColor saves a new choice and reloads. resetColor reloads and posts a
 * MarketColorEvent if the theme changed. The showChange methods parse price and change strings,
 * write formatted text and color it down when either number is negative, neutral when both are
 * zero, and up otherwise.
 */
package com.evretra.bls.uilib.utils.market;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.helper.ThemeHelper;
import com.evretra.bls.uilib.helper.UpDownColorHelper;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

public class MarketUiHelper {
    /**
     * Theme flag from the last init; resetColor compares it with ThemeHelper.isDark() to detect a
     * theme switch.
     */
    private boolean isDark = false;
    /**
     * Chooses between the market_bg drawables and unchangeBgRes in the two set*Color methods;
     * getKColorFromSp resets it to false before they run.
     */
    private boolean isBgChange;
    private int upColor;
    private int downColor;
    private int upBgRes;
    private int unchangeBgRes;
    private int unchangeBgColor;
    private int downBgRes;
    private int downChartColor;
    private int upChartColor;
    private int upTopBgRes;
    private int downTopBgRes;
    private static MarketUiHelper uniqueInstance;

    /**
     * Created on the first call; its fields stay at their defaults until init or one of the reload
     * methods runs.
     */
    public static MarketUiHelper getInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new MarketUiHelper();
        }
        return uniqueInstance;
    }

    public void resetColor() {
        // Must be computed before init, because init overwrites isDark with the current theme.
        boolean themeChange = isDark != ThemeHelper.isDark();
        init();
        if (themeChange) {
            EventBusUtil.post(new MarketColorEvent());
        }
    }

    public void init() {
        // Assigned before getKColorFromSp because the set*Color methods copy this id into the
        // background fields when isBgChange is false.
        unchangeBgRes = R.drawable.kUnChangeBgColor;
        getKColorFromSp();
        unchangeBgColor = BLResUtils.getColor(R.color.quote_neutral);
        isDark = ThemeHelper.isDark();
    }

    public void getKColorFromSp() {
        isBgChange = false;
        // A stored 0 selects red-up; every other value, including an unexpected one, selects
        // green-up.
        if (AppSetUtil.getKlineColor() == 0) {
            setRedUpColor();
        } else {
            setGreenUpColor();
        }

        //contract chart color init
        UpDownColorHelper.getInstance().init();
    }

    public boolean isRedUpGreenDown() {
        // Reads the saved setting on each call rather than the cached colors.
        return AppSetUtil.getKlineColor() == 0;
    }

    /**
     * Saves the up/down colour choice (true green-up, stored as 1; false red-up, stored as 0),
     * reloads the colours and tells the market screens.
     */
    public void changeUpDownColor(boolean isGreenUp) {
        AppSetUtil.saveKlineColor(isGreenUp ? 1 : 0);
        getKColorFromSp();
        // Posted through the default EventBus as a plain String, so subscribers must take a String
        // parameter and compare its value.
        org.greenrobot.eventbus.EventBus.getDefault().post("MARKET_K_COLOR_CHANGE");
    }

    private void setRedUpColor() {
        // Red-up keeps resource names and roles aligned: kUpColor for up and kDownColor for down,
        // with the chart colors the same.
        downColor = BLAndroidUtils.app().getResources().getColor(R.color.kDownColor);
        upColor = BLAndroidUtils.app().getResources().getColor(R.color.kUpColor);
        if (isBgChange) {
            downBgRes = R.drawable.market_bg_down;
            upBgRes = R.drawable.market_bg_up;
            downTopBgRes = R.drawable.market_bg_k_down;
            upTopBgRes = R.drawable.market_bg_k_up;
        } else {
            downBgRes = unchangeBgRes;
            upBgRes = unchangeBgRes;
            downTopBgRes = unchangeBgRes;
            upTopBgRes = unchangeBgRes;
        }

        downChartColor = BLAndroidUtils.app().getResources().getColor(R.color.kDownColor);
        upChartColor = BLAndroidUtils.app().getResources().getColor(R.color.kUpColor);
    }

    /**
     * 设置Sp存储的绿涨红跌结果
     */
    private void setGreenUpColor() {
        // kUpColor is the red and kDownColor the green: green-up assigns kDownColor to up and
        // kUpColor to down. Chart colors follow the same mapping.
        downColor = BLAndroidUtils.app().getResources().getColor(R.color.kUpColor);
        upColor = BLAndroidUtils.app().getResources().getColor(R.color.kDownColor);
        if (isBgChange) {
            downBgRes = R.drawable.market_bg_up;
            upBgRes = R.drawable.market_bg_down;
            downTopBgRes = R.drawable.market_bg_k_up;
            upTopBgRes = R.drawable.market_bg_k_down;
        } else {
            downBgRes = unchangeBgRes;
            upBgRes = unchangeBgRes;
            downTopBgRes = unchangeBgRes;
            upTopBgRes = unchangeBgRes;
        }

        downChartColor = BLAndroidUtils.app().getResources().getColor(R.color.kUpColor);
        upChartColor = BLAndroidUtils.app().getResources().getColor(R.color.kDownColor);
    }

    /**
     * 获得更改后色差和参照值差值的颜色
     *
     * @param change    结果值
     * @param reference 参照值
     */
    public int showChangeColor(double change, double reference) {
        // Uses an exact double comparison: for example, change 1.5 with reference 2 gives the down
        // color, while values that differ only by rounding error count as up or down.
        if (change == reference) {
            return getUnchangeBgColor();
        } else if (change < reference) {
            return getDownColor();
        } else {
            return getUpColor();
        }
    }

    /**
     * 获得更改后色差 为reference颜色，跟0比较
     *
     * @param change 结果值
     */
    public int showChangeColor(double change) {
        // Since -0.0 == 0 is true, a negative zero gets the unchanged color.
        if (change == 0) {
            return getUnchangeBgColor();
        } else if (change < 0) {
            return getDownColor();
        } else {
            return getUpColor();
        }
    }


    public void showChange(TextView tv, TextView changeTv, String price, String chg, int scale) {
        // Stays 0 when parsing fails, and that 0 then feeds into the color choice below.
        double priceValue = 0;
        try {
            // A null or non-numeric string throws here; the catch sets price to null so the
            // placeholder text is shown.
            priceValue = Double.parseDouble(price);
        } catch (Exception e) {
            price = null;
        }

        if (price == null) {
            tv.setText(R.string.market_value_default);
        } else {
            tv.setText(CommonApi.formatGlobalNumber(priceValue, CommonApi.globalPrecision(priceValue, scale)));
        }
        double chas = 0;
        try {
            chas = Double.parseDouble(chg);
        } catch (Exception e) {
            chg = null;
        }
        if (chg == null) {
            changeTv.setText(R.string.market_value_default);
        } else {
            changeTv.setText(CommonApi.formatGlobalNumber(chas, CommonApi.globalPercent(chas)));
        }

        // The color uses both numbers. Price "10" with change "0" is up. Price "abc" with change
        // "abc" leaves both at 0, so it is unchanged. A negative price makes both views down even
        // if the change is positive.
        if (chas == 0 && priceValue == 0) {
            tv.setTextColor(getUnchangeBgColor());
            changeTv.setTextColor(getUnchangeBgColor());
        } else if (chas < 0 || priceValue < 0) {
            tv.setTextColor(getDownColor());
            changeTv.setTextColor(getDownColor());
        } else {
            tv.setTextColor(getUpColor());
            changeTv.setTextColor(getUpColor());
        }
    }

    /**
     * Like showChange, but changeTv may be null and its text is wrapped in parentheses; tv must
     * not be null.
     */
    public void showChangeV2(TextView tv, TextView changeTv, String price, String chg, int scale) {
        double priceValue = 0;
        try {
            priceValue = Double.parseDouble(price);
        } catch (Exception e) {
            price = null;
        }

        if (price == null) {
            tv.setText(R.string.market_value_default);
        } else {
            tv.setText(CommonApi.formatGlobalNumber(priceValue, CommonApi.globalPrecision(priceValue, scale)));
        }
        double chas = 0;
        try {
            chas = Double.parseDouble(chg);
        } catch (Exception e) {
            chg = null;
        }
        if (chg == null) {
            if (changeTv != null) {
                changeTv.setText("(" + BLResUtils.getString(R.string.market_value_default) + ")");
            }
        } else {
            String percent = CommonApi.globalPercent(chas);
            if (changeTv != null) {
                changeTv.setText("(" + CommonApi.formatGlobalNumber(chas, percent) + ")");
            }

        }

        if (chas == 0 && priceValue == 0) {
            tv.setTextColor(getUnchangeBgColor());
            if (changeTv != null) {
                changeTv.setTextColor(getUnchangeBgColor());
            }
        } else if (chas < 0 || priceValue < 0) {
            tv.setTextColor(getDownColor());
            if (changeTv != null) {
                changeTv.setTextColor(getDownColor());
            }
        } else {
            tv.setTextColor(getUpColor());
            if (changeTv != null) {
                changeTv.setTextColor(getUpColor());
            }
        }
    }

    /**
     * Shows the change as white text on a rounded, filled background whose fill follows the same
     * up, down or unchanged test.
     */
    public void showChangeHoriStyle(TextView tv, TextView changeTv, String price, String chg, int scale) {
        double priceValue = 0;
        try {
            priceValue = Double.parseDouble(price);
        } catch (Exception e) {
            price = null;
        }

        if (price == null) {
            tv.setText(R.string.market_value_default);
        } else {
            tv.setText(CommonApi.formatGlobalNumber(priceValue, CommonApi.globalPrecision(priceValue, scale)));
        }
        double chas = 0;
        try {
            chas = Double.parseDouble(chg);
        } catch (Exception e) {
            chg = null;
        }
        if (chg == null) {
            changeTv.setText(R.string.market_value_default);
        } else {
            changeTv.setText(CommonApi.formatGlobalNumber(chas, CommonApi.globalPercent(chas)));
        }
        // A new drawable is made on each call, so each change view gets its own background object
        // with 6dp corners.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(ScreenUtil.dp2px(6.0F));
        changeTv.setTextColor(Color.WHITE);
        if (chas == 0 && priceValue == 0) {
            // The unchanged case uses main_c1 for the price text and a fixed grey fill rather than
            // unchangeBgColor.
            tv.setTextColor(BLResUtils.getColor(R.color.main_c1));
            drawable.setColor(Color.parseColor("#5a5b5c"));
            changeTv.setBackground(drawable);
        } else if (chas < 0 || priceValue < 0) {
            tv.setTextColor(getDownColor());
            drawable.setColor(getDownColor());
            changeTv.setBackground(drawable);
        } else {
            tv.setTextColor(getUpColor());
            drawable.setColor(getUpColor());
            changeTv.setBackground(drawable);
        }
    }

    public boolean isBgChange() {
        return isBgChange;
    }

    /**
     * Getter method for property <tt>upColor</tt>.
     *
     * @return property value of upColor
     */
    public int getUpColor() {
        return upColor;
    }

    /**
     * Getter method for property <tt>downColor</tt>.
     *
     * @return property value of downColor
     */
    public int getDownColor() {
        return downColor;
    }

    /**
     * Getter method for property <tt>upBgRes</tt>.
     *
     * @return property value of upBgRes
     */
    public int getUpBgRes() {
        return upBgRes;
    }

    /**
     * Getter method for property <tt>downBgRes</tt>.
     *
     * @return property value of downBgRes
     */
    public int getDownBgRes() {
        return downBgRes;
    }

    /**
     * Getter method for property <tt>unchangeBgRes</tt>.
     *
     * @return property value of unchangeBgRes
     */
    public int getUnchangeBgRes() {
        return unchangeBgRes;
    }

    /**
     * Getter method for property <tt>unchangeBgColor</tt>.
     *
     * @return property value of unchangeBgColor
     */
    public int getUnchangeBgColor() {
        return unchangeBgColor;
    }

    /**
     * Loaded from the same color resource as upColor in both modes.
     */
    public int getUpChartColor() {
        return upChartColor;
    }

    public int getDownChartColor() {
        // Loaded from the same color resource as downColor in both modes.
        return downChartColor;
    }

    /**
     * Getter method for property <tt>upTopBgRes</tt>.
     *
     * @return property value of upTopBgRes
     */
    public int getUpTopBgRes() {
        // Holds unchangeBgRes unless isBgChange was true when the colors were loaded.
        return upTopBgRes;
    }

    /**
     * Getter method for property <tt>downTopBgRes</tt>.
     *
     * @return property value of downTopBgRes
     */
    public int getDownTopBgRes() {
        return downTopBgRes;
    }

}
