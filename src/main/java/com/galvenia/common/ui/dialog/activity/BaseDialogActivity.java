/*
 * Shows a dialog-style screen as an activity that gets its controller through a sticky EventBus
 * event. onCreate sets the layout and registers for events. getData accepts only a WrapperEvent
 * whose type matches the intent's "type" extra, stores its controller and then runs the subclass
 * setup once. cancel and dismiss both finish the activity, and onDestroy unregisters it.
 */
package com.galvenia.common.ui.dialog.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galvenia.common.ui.dialog.DialogController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : dialog 基类
 * </pre>
 */
public abstract class BaseDialogActivity<T extends DialogController> extends AppCompatActivity implements DialogInterface {
    protected T alertController;
    private boolean isInit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * controller 获取完毕后初始化
     */
    private void init() {
        // The flag keeps initView and initData to one run, even if a second matching event
        // arrives.
        if (isInit) return;
        initView();
        initData();
        isInit = true;
    }

    @Override
    public void cancel() {
        finish();
    }

    @Override
    public void dismiss() {
        finish();
    }

    /**
     * Because the subscription is sticky, an event posted before this activity registered is still
     * delivered on registration, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(WrapperEvent<T> event) {
        String type = getIntent().getStringExtra("type");
        // TextUtils.equals treats two nulls as equal, so an event with a null type matches an
        // intent with no "type" extra.
        if (TextUtils.equals(event.getType(), type)) {
            alertController = event.getController();
            init();
            // Removing the sticky event stops it from being redelivered to a later subscriber with
            // the same type.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    protected abstract int getLayoutRes();

    protected abstract void initView();

    protected abstract void initData();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
