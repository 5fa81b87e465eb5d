/*
 * Builds and shows a bottom-sheet dialog holding a four-column grid of stock types. Calls must run
 * in order: construct, builder() inflates the layout and creates the Dialog, setData() installs
 * the grid and adapter, and show() fixes the window to full width at the bottom before showing it.
 * setData and show both use fields that builder() sets. Tapping an item reports it to the listener
 * and closes the dialog, and every close, including the close icon, also reports dismiss().
 */
package com.evretra.bls.market.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.uilib.widget.RecycleViewSpaceDecoration;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.List;

public class MarketTypeSelectDialog {
    private Dialog mDialog;
    private Activity mContext;
    private OnDialogListener mLisenter;
    private RecyclerView mRv;

    public MarketTypeSelectDialog setLisenter(OnDialogListener lisenter) {
        mLisenter = lisenter;
        return this;
    }

    public MarketTypeSelectDialog(Activity context) {
        mContext = context;
    }

    public MarketTypeSelectDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_dialog_calendar_type, null);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        // This listener runs on every dismissal (close icon, item tap, back key or outside touch),
        // so after a tap the caller gets clickItem and then dismiss.
        mDialog.setOnDismissListener(dialog -> {
            if (mLisenter != null) {
                mLisenter.dismiss();
            }
        });

        mRv = view.findViewById(R.id.rv_content);
        View closeView = view.findViewById(R.id.iv_close);


        closeView.setOnClickListener(v -> mDialog.dismiss());

        return this;
    }

    public MarketTypeSelectDialog setData(List<MarketStockBaseBean> data, int select) {
        // Four columns; vertical scrolling is turned off, so the grid does not scroll inside the
        // sheet.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRv.setLayoutManager(manager);
        // Each call adds one more 8dp spacing decoration on top of any added before.
        mRv.addItemDecoration(new RecycleViewSpaceDecoration(ScreenUtil.dp2px(8.0F)));
        // Wraps the caller's listener: a click is forwarded and then closes the dialog. Its own
        // dismiss stays empty because the dialog's dismiss listener already reports closing.
        MarketTypeSelectAdapter adapter = new MarketTypeSelectAdapter(new OnDialogListener() {
            @Override
            public void clickItem(MarketStockBaseBean type) {
                if (mLisenter != null) {
                    mLisenter.clickItem(type);
                }
                mDialog.dismiss();
            }

            @Override
            public void dismiss() {

            }
        }, select);
        adapter.setDatas(data);
        mRv.setAdapter(adapter);
        return this;
    }


    public void show() {
        setLayout();
        mDialog.show();
    }

    /**
     * Must run before mDialog.show(). Without a window the dialog keeps its default size and
     * position.
     */
    private void setLayout() {
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }


    /**
     * Set through setLisenter; both calls are skipped when no listener is set.
     */
    public interface OnDialogListener {
        void clickItem(MarketStockBaseBean type);

        void dismiss();
    }
}
