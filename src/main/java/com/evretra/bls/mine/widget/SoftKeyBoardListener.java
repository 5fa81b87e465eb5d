/*
 * Detects the soft keyboard appearing and disappearing. On every global layout of the activity's
 * decor view, it compares the height of the visible display frame with a stored baseline. The
 * first measurement sets the baseline. Later, a drop or rise of more than 200 pixels is reported
 * to the listener as keyBoardShow or keyBoardHide with the difference, and becomes the new
 * baseline. Smaller changes are ignored and the old baseline is kept. setListener and
 * clearListener manage instances per activity through a map with weak keys and weak values.
 */
package com.evretra.bls.mine.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 监听软键盘的弹出与收起
 */
public class SoftKeyBoardListener {
    private View rootView;//activity的根视图
    /**
     * Zero means no baseline has been taken yet, so the next layout only records the height.
     */
    int rootViewVisibleHeight;//纪录根视图的显示高度
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * The WeakHashMap lets an entry drop once its activity is collected. The instance itself stays
     * reachable while registered, because the layout listener lambda reads this instance's fields.
     */
    private static final Map<Activity, WeakReference<SoftKeyBoardListener>> INSTANCES = new WeakHashMap<>();

    public SoftKeyBoardListener(Activity activity) {
        //获取Activity中所有的布局中 顶层布局
        rootView = activity.getWindow().getDecorView();
        layoutListener = () -> {
            //获取当前根视图在屏幕上显示的大小
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }

            //根视图显示高度没有变化，可以看作软键盘显示/隐藏状态没有改变
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }

            //根视图显示高度变小超过200，可以看作软键盘显示了
            if (rootViewVisibleHeight - visibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null)
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                rootViewVisibleHeight = visibleHeight;
                return;
            }

            //根视图显示高度变大超过200，可以看作软键盘隐藏了
            if (visibleHeight - rootViewVisibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null)
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                rootViewVisibleHeight = visibleHeight;
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }


    /**
     * Drops the callback and detaches the layout listener, so this instance stops measuring.
     */
    private void clear() {
        this.onSoftKeyBoardChangeListener = null;
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /**
     * Each call makes a new instance that adds its own global layout listener to the decor view.
     * clearListener removes the listener of the instance last set for the activity.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener instance = new SoftKeyBoardListener(activity);
        instance.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
        INSTANCES.put(activity, new WeakReference<>(instance));
    }

    public static void clearListener(Activity activity) {
        // Removing the entry first makes a second call a no-op. ref is null if nothing was set or
        // the entry was already cleared, and get() is null if the instance was collected.
        WeakReference<SoftKeyBoardListener> ref = INSTANCES.remove(activity);
        SoftKeyBoardListener instance = ref == null ? null : ref.get();
        if (instance != null) {
            instance.clear();
        }
    }
}
