/*
 * Bottom-sheet dialog with a 3D wheel for picking one year from a list and reporting it to a
 * listener on confirm. Calls must come in order: setAllYears, then builder, then any preset, then
 * setOnSelectedListener, then show. Presets use the wheel that builder creates, and confirming
 * calls the listener. selectYear holds the year to report: the first year, a preset, or the last
 * year scrolled to.
 */
package com.evretra.bls.vip.metal.basics.goldoutput.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evretra.bls.uilib.widget.wheel.adapter.Wheel3DAdapter;
import com.evretra.bls.uilib.widget.wheel.view.Wheel3DView;
import com.evretra.bls.vip.R;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectYearDialog {
    private Dialog mDialog;
    private Activity mContext;
    /**
     * Called on every confirm through showRecord, so it must be set before the user can press
     * confirm.
     */
    public OnSelectedListener listener;

    private List<Integer> yearOptionsItems = new ArrayList<>();
    private Wheel3DView yearWheelView;
    private int selectYear;

    public SelectYearDialog(Activity context) {
        this.mContext = context;
    }

    public SelectYearDialog setAllYears(List<Integer> yearOptionsItems) {
        this.yearOptionsItems = yearOptionsItems;
        // Until a preset or a scroll, the wheel shows the first year, so that one is confirmed.
        selectYear = yearOptionsItems.isEmpty() ? 0 : yearOptionsItems.get(0);
        LogUtil.d("yys_debug", "yearOptionsItems == " + yearOptionsItems);
        return this;
    }

    /**
     * 0 means no preset and changes nothing. Any other value becomes the confirmed year even if it
     * is not in the list; the wheel only moves when it is. Example: years [2018, 2019, 2020] and
     * startYear 2019 move the wheel to item 1.
     */
    public SelectYearDialog setStartYears(int startYear) {
        if (startYear == 0) {
            return this;
        }
        selectYear = startYear;
        for (int i = 0; i < yearOptionsItems.size(); i++) {
            if (startYear == yearOptionsItems.get(i)) {
                yearWheelView.setCurrentItem(i);
                break;
            }
        }
        return this;
    }

    /**
     * Same logic as setStartYears; when both are called, the later call wins.
     */
    public SelectYearDialog setEndYears(int endYear) {
        if (endYear == 0) {
            return this;
        }
        selectYear = endYear;
        for (int i = 0; i < yearOptionsItems.size(); i++) {
            if (endYear == yearOptionsItems.get(i)) {
                yearWheelView.setCurrentItem(i);
                break;
            }
        }
        return this;
    }


    /**
     * Inflates the layout, creates the dialog and wheel, and wires the buttons. It must run before
     * setStartYears or setEndYears, which use yearWheelView.
     */
    public SelectYearDialog builder() {
        // 获取Dialog布局
        View view = View.inflate(mContext, R.layout.vip_dialog_select_year, null);

        // 获取自定义Dialog布局中的控件
        TextView Tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        yearWheelView = view.findViewById(R.id.year_wheel_view);

        // 定义Dialog布局和参数
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setOwnerActivity(mContext);
        mDialog.setContentView(view);

        // Cancel closes the dialog without calling the listener.
        Tv_cancel.setOnClickListener(view12 -> mDialog.dismiss());

        yearWheelView.setDividerType(Wheel3DView.DividerType.FILL);
        yearWheelView.setCyclic(false);
        // Shows five rows and stops at both ends instead of wrapping around.
        yearWheelView.setItemsVisible(5);
        initAdapter();
        initListener();

        tv_confirm.setOnClickListener(v -> {
            // Confirms the last scrolled year, the preset or the first year; 0 with no years.
            showRecord(selectYear);
        });
        return this;
    }

    private void initAdapter() {
        // The adapter reads the yearOptionsItems field on each call, so it always sees the list
        // most recently set through setAllYears.
        yearWheelView.setAdapter(new Wheel3DAdapter() {
            @Override
            public int getItemsCount() {
                return yearOptionsItems.size();
            }

            @Override
            public Object getItem(int index) {
                return yearOptionsItems.get(index);
            }

            @Override
            public int indexOf(Object o) {
                return yearOptionsItems.indexOf(o);
            }
        });
    }

    private void initListener() {
        // Each scroll replaces selectYear with the year at the selected index.
        yearWheelView.setOnItemSelectedListener(index -> selectYear = yearOptionsItems.get(index));
    }

    public void show() {
        setLayout();
        mDialog.show();
    }

    /**
     * Fits the dialog to the bottom of the screen at full width and 300dp height; it is applied
     * again on each show.
     */
    private void setLayout() {
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = ScreenUtil.dp2px(300f);
            dialogWindow.setAttributes(lp);

        }

    }

    /**
     * Tells the listener first and then dismisses. Because it is public, a caller can also confirm
     * a given year without the wheel.
     */
    public void showRecord(int name) {
        listener.onSelected(name);
        mDialog.dismiss();
    }

    public SelectYearDialog setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSelectedListener {
        void onSelected(int year);
    }
}
