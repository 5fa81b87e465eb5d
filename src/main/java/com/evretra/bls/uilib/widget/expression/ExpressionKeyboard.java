/*
 * Lets a soft keyboard and an expression panel (vAction) take turns in the same space at the
 * bottom of the screen. A KeyboardHeightProvider, started from the constructor, reports keyboard
 * height changes. Its observer records the height, sizes the panel to match and slides it up.
 * oldHeight doubles as the open flag: nonzero means the bottom area is in use. showKeyBord and
 * showAction record which of the two fills it. setPresenter has to be called before the first
 * keyboard event, showAction or hideAll, because those call iPresenter without a null check.
 */
package com.evretra.bls.uilib.widget.expression;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.utils.AnimalUtils;
import com.evretra.bls.uilib.utils.EditTextUtils;
import com.evretra.bls.uilib.utils.keyboard.KeyboardHeightProvider;
import com.evretra.commonlib.utils.LogUtil;

public class ExpressionKeyboard {
    private Activity activity;

    private IKeyboardPresenter iPresenter;

    /* 表情键盘切换时间 */
    private static final int TIME_ANIMAL = 250;

    /* 主要作用是判断键盘有没有显示 */
    private int oldHeight;
    /* 键盘高度 */
    private int keyHeight;
    /* 是否键盘显示 */
    private boolean showKeyBord;
    /* 是否表情显示 */
    private boolean showAction;
    /* EditText对象 */
    private EditText etEdit;
    /* 表情选择布局 */
    private View vAction;
    /* 键盘高度获取 */
    private KeyboardHeightProvider keyboardHeightProvider;


    public interface IKeyboardPresenter{
        void showAction();
        void hideAction();
    }

    public void setPresenter(IKeyboardPresenter iPresenter){
        this.iPresenter = iPresenter;
    }

    public ExpressionKeyboard(Activity activity, EditText etEdit, View vAction){
        this.activity = activity;
        this.etEdit = etEdit;
        this.vAction = vAction;
        initActionView();
    }

    /**
     * Uses the measured keyboard height, or a stored default if no keyboard has been seen yet. It
     * sizes the panel to that height and animates its bottom from -keyHeight to 0 over TIME_ANIMAL
     * ms, so the panel rises from below the screen.
     */
    public void doActionAnim() {
        if (keyHeight == 0)
            keyHeight = AppSetUtil.getKeyboardHeightWithDefault();
        // Setting oldHeight here marks the bottom area as open for hideAll and the observer.
        oldHeight = keyHeight;
        AnimalUtils.setHeight(vAction, oldHeight);
        AnimalUtils.doAnimationByChangeBottom(vAction, -keyHeight, 0, TIME_ANIMAL);
    }

    public void showKeyBord(){
        showAction = false;
        showKeyBord = true;
        EditTextUtils.showMethod(activity, etEdit);
    }

    /**
     * If the area is already open, this only hides the IME. The observer's height-0 branch leaves
     * vAction in place while showAction is true, so the panel fills the space the keyboard leaves.
     * Otherwise the panel is raised, animated only when isAnim is true.
     */
    public void showAction(boolean isAnim){
        showAction = true;
        if(oldHeight > 0){//开始键盘显示
            if(showKeyBord){//显示的时候
                showKeyBord = false;
                EditTextUtils.hideMethod(activity, etEdit);
            }
        }else {
            if(isAnim)
                doActionAnim();
            iPresenter.showAction();
        }
    }

    /**
     * 隐藏键盘和表情
     */
    public void hideAll(){

        // Nothing is open, so nothing is collapsed and the presenter is not told.
        if(oldHeight == 0) return;

        if(showKeyBord){
            // Moves the panel below the screen by its full height at once, with no animation.
            AnimalUtils.setBottom(vAction, -keyHeight);
            EditTextUtils.hideMethod(activity, etEdit);
            oldHeight = 0;
        }else if(showAction){
            AnimalUtils.setBottom(vAction, -keyHeight);
            oldHeight = 0;
        }
        showAction = false;
        iPresenter.hideAction();
    }

    /**
     * 初始化键盘
     */
    private void initActionView() {
        //键盘高度获取
        keyboardHeightProvider = new KeyboardHeightProvider(activity);
        keyboardHeightProvider.setKeyboardHeightObserver((height, orientation) -> {
            LogUtil.debug("tag", "onKeyboardHeightChanged-"+height);
            // A height of 0 means the keyboard closed. If the expression panel took its place, the
            // panel is left where it is. Otherwise the area is collapsed.
            if(height == 0){
                showKeyBord = false;
                if (oldHeight != 0 && !showAction){
                    AnimalUtils.setBottom(vAction, -keyHeight);
                    oldHeight = 0;
                }
            }else{
                // The keyboard opening takes over from the panel, so hideAction lets the host
                // reset its toggle icon.
                showKeyBord = true;
                showAction = false;
                iPresenter.hideAction();
                keyHeight = height;
                LogUtil.debug("tag", "oldHeight-"+oldHeight);
                AnimalUtils.setHeight(vAction, height);
                if(oldHeight != height){
                    // Only the change in height is animated. For example, oldHeight 0 and height
                    // 800 slide in from -800, while a panel already at 700 with a keyboard of 800
                    // slides from -100.
                    AnimalUtils.doAnimationByChangeBottom(vAction, -(height - oldHeight), 0, TIME_ANIMAL);
                    oldHeight = height;
                    iPresenter.showAction();
                }
            }
        });
        keyboardHeightProvider.start();//键盘显示监听，获取高度
    }

    /**
     * Stops the height callbacks and drops the activity reference.
     */
    public void destory(){
        keyboardHeightProvider.close();
        activity = null;
    }
}
