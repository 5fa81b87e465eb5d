/*
 * Abstract bottom input fragment built from an EditText, an expression toggle, a send button and a
 * container where a BlExpressionFragment appears in place of the soft keyboard. An
 * ExpressionKeyboard manages that shared space. onClickExpression switches between keyboard and
 * panel, and the presenter feeds expression inserts and deletes back through p2v methods. Typed
 * text is rendered with emoticon images and capped at LIMIT. Sending and going back both run
 * through the presenter and end in p2vFinish, which clears the text, collapses the bottom area and
 * calls the onFinish hook.
 */
package com.evretra.bls.uilib.widget.expression.chatinput.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.expression.ExpressionKeyboard;
import com.evretra.bls.uilib.widget.expression.chatinput.interfaces.BaseInputMVP;
import com.evretra.bls.uilib.widget.expression.chatinput.presenter.ImpBaseInputPresenter;
import com.evretra.bls.uilib.widget.expression.entity.BlExpressionBean;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionUtil;
import com.evretra.bls.uilib.widget.expression.view.BlExpressionFragment;
import com.evretra.commonlib.utils.EventBusUtil;
import com.galvenia.common.utils.BLResUtils;

public abstract class BaseInputFragment extends BaseFragment implements BaseInputMVP.IView {
    /**
     * Created at field initialisation, before bindView runs, with this fragment as its view.
     */
    private final BaseInputMVP.IPresenter iPresenter = new ImpBaseInputPresenter(this);
    /**
     * Static, so the value is shared by every instance. It is passed to the expression fragment as
     * action_tag.
     */
    protected static boolean isOnlySmall;//表情选择是否单发
    /**
     * Static, so changing it affects every input fragment, not only this one.
     */
    protected static int LIMIT = 300;//输入长度限制
    private String limitTips = BLResUtils.getString(R.string.uilib_toast_out_limit);
    protected EditText etInput;//输入框
    protected ImageView ivExpression;//表情
    protected View btSure;//确认按钮
    protected FrameLayout vAction;//表情键盘显示的父容器
    private InputMethodManager mInputMethodManager;
    private boolean isClickExpression;
    private ExpressionKeyboard expressionKeyboard;
    private boolean showExpression;//表情Action是否显示
    private BlExpressionFragment expressionFragment;//表情Action

    @Override
    protected void bindView(Object obj, View view) {
        etInput = view.findViewById(R.id.et_input);
        ivExpression = view.findViewById(R.id.iv_expression);
        btSure = view.findViewById(R.id.bt_sure);
        vAction = view.findViewById(R.id.v_action);
        // Touching the area above the input acts like back. It returns false, so the touch is not
        // consumed.
        view.findViewById(R.id.v_top).setOnTouchListener((v, event) -> {
            onBackPressed();
            return  false;
        });

        btSure.setOnClickListener(v -> onClickSure());
        ivExpression.setOnClickListener(v -> onClickExpression());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A subclass's own input presenter takes the expression events; with this one too each would arrive twice.
        if (mBasePresenter instanceof ImpBaseInputPresenter) EventBusUtil.unregister(iPresenter);
        initViewData();
        initTextEdit(etInput);
        initExpressionView();
        // When true, the fragment opens with the expression panel instead of the keyboard.
        isClickExpression = getArguments() != null && getArguments().getBoolean("isClickExpression", false);
        if (!autoFocus()) return;
        if (isClickExpression) {
            // Kept unfocusable so the click does not bring up the IME. Because isClickExpression
            // is true, performClick calls showAction(false) with no animation. 100 ms later
            // doActionAnim slides the panel in and focus is restored.
            etInput.setFocusable(false);
            ivExpression.performClick();
            etInput.postDelayed(() -> {
                expressionKeyboard.doActionAnim();
                etInput.setFocusable(true);
                etInput.setFocusableInTouchMode(true);
            }, 100);
        } else
            showSoftInput(etInput);
    }

    /**
     * 初始化输入框数据
     */
    public void initViewData() {
        if (getArguments() != null) {
            showEdit(getArguments().getString("action_tag"), getArguments().getString("editHint"));
        }
    }

    @Override
    protected void showSoftInput(View view){
        if (getActivity() == null) return;
        view.requestFocus();
        if (mInputMethodManager == null)
            mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks the window to show the IME before showSoftInput requests it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private void initTextEdit(EditText messageEditText) {
        messageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        messageEditText.addTextChangedListener(new TextWatcher() {

            // Stored from onTextChanged so afterTextChanged knows the changed range.
            private int start;
            private int count;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Turns expression keys in the changed range into images sized to the line height
                // divided by 1.3, which for a line height of 52 is 40 px.
                BlExpressionUtil.getInstance().replaceEmoticons(s, start, count, (int) (messageEditText.getLineHeight() / 1.3));
                if(s.length() > LIMIT){
                    int limit = LIMIT;
                    int end = start + count;
                    // Over LIMIT the text is cut to LIMIT. If the change is a single expression
                    // key (begins with '[', ends with ']'), that key is dropped whole rather than
                    // split, and the text after it stays. For
                    // example, 298 chars plus a 7-char key gives 305, which is cut to 298.
                    if(count > 0 && s.charAt(start) == '[' && s.charAt(end - 1) == ']'
                            && TextUtils.indexOf(s, '[', start + 1, end) < 0){
                        limit = start;
                    }
                    // When limit equals start, the changed range is cut out and the text on both
                    // sides is kept. Otherwise the text is cut to its first LIMIT characters.
                    CharSequence temp = limit == start
                            ? TextUtils.concat(s.subSequence(0, start), s.subSequence(end, s.length()))
                            : s.subSequence(0, limit);
                    // Editing s inside afterTextChanged runs this watcher again. The last run has
                    // start 0 and count equal to the new length, so emoticons are rendered again
                    // over the whole text.
                    s.clear();
                    s.insert(0, temp);
                    ToastUtil.show(limitTips);
                }
                afterEdit(s);
            }
        });
    }

    protected boolean autoFocus(){return true;}

    /**
     * 设置输入框超过限制显示的提示语
     *
     * @param limitTips
     */
    public void setLimitTips(String limitTips) {
        this.limitTips = limitTips;
    }

    /**
     * 输入变化回调，根据实际需要重写
     * @param s
     */
    public void afterEdit(Editable s) {
        // The send button shows only for text that is not blank.
        btSure.setVisibility(s.toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 点击表情
     */
    public void onClickExpression() {
        // The icon shows a keyboard while the panel is open and an expression face while it is
        // closed.
        showExpression = !showExpression;
        showExpressionIcon();

        if (showExpression) {
            showExpressionView();
            // Animation is skipped on the isClickExpression path because onViewCreated runs
            // doActionAnim itself after its delay.
            expressionKeyboard.showAction(!isClickExpression);
        } else {
            hideExpressionView();
            expressionKeyboard.showKeyBord();
        }

    }

    @Override
    public void p2vInsertExpression(BlExpressionBean bean) {
        // Inserts the text key at the cursor. The text watcher then renders it as an image.
        etInput.getEditableText().insert(etInput.getSelectionEnd(), BlExpressionUtil.getInstance().getKey(bean.getExpressionName()));
    }

    @Override
    public void p2vDeleteData() {
        // Sends a backspace key event, so the EditText deletes the way a real key press would.
        etInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * 显示表情图标
     */
    private void showExpressionIcon() {
        if (ivExpression == null) return;
        ivExpression.setImageResource(showExpression ? R.drawable.uilib_ic_keyboard : R.drawable.uilib_ic_expression);
    }

    /**
     * 显示表情
     */
    private void showExpressionView() {
        // The panel fragment is created and added to vAction only once. Later toggles show or hide
        // it instead of adding it again.
        if (expressionFragment == null) {
            expressionFragment = new BlExpressionFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("action_tag", isOnlySmall);
            bundle.putBoolean("action_flag", isExpertInput());
            expressionFragment.setArguments(bundle);

            if (!expressionFragment.isAdded()) {
                //mFragment为null，则创建
                getChildFragmentManager().beginTransaction().
                        add(vAction.getId(), expressionFragment).commit();
            }
        } else if (expressionFragment.isHidden()) {
            //mFragment不为null且隐藏，则显示
            getChildFragmentManager().beginTransaction().show(expressionFragment).commit();
        }
    }

    protected boolean isExpertInput(){return false;}

    private void hideExpressionView(){
        if (expressionFragment == null) return;
        if (!expressionFragment.isHidden()) {
            getChildFragmentManager().beginTransaction().hide(expressionFragment).commit();
        }
    }

    private void initExpressionView() {
        // Releases the previous height provider if this runs more than once.
        if (expressionKeyboard != null) expressionKeyboard.destory();
        expressionKeyboard = new ExpressionKeyboard(getActivity(), etInput, vAction);
        ExpressionKeyboard.IKeyboardPresenter iKeyboardPresenter = new ExpressionKeyboard.IKeyboardPresenter() {
            @Override
            public void showAction() {
            }

            @Override
            public void hideAction() {
                // Runs when the keyboard opens or the area collapses, so the toggle state and icon
                // fall back to the keyboard-closed look.
                showExpression = false;
                showExpressionIcon();
            }
        };
        expressionKeyboard.setPresenter(iKeyboardPresenter);
    }

    @Override
    public void onDestroy() {
        expressionKeyboard.destory();
        super.onDestroy();
    }

    public void onClickSure() {
        clickSure();
    }

    /**
     * 确认按钮点击
     */
    public void clickSure() {
        String message = etInput.getText().toString().trim();
        iPresenter.v2pOnSend(message);
    }


    public void onClickTop() {
        onBackPressed();
    }

    /**
     *返回被点击
     */
    public void onBackPressed() {
        // The draft is read before p2vFinish clears the field.
        iPresenter.v2pSetEditData(p2vGetLocalData());
        p2vFinish();
    }

    /**
     * 隐藏
     */
    @Override
    public void p2vFinish() {
        if (getActivity() == null) return;
        // Keeps the IME from reopening when the input regains focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Clearing the text runs afterEdit through the watcher, which hides the send button.
        etInput.setText("");
        expressionKeyboard.hideAll();
        isClickExpression = false;
        showExpression = false;
        onFinish();
    }

    protected void onFinish(){}


    @Override
    public String p2vGetLocalData() {
        return etInput.getText().toString();
    }

    public void changeState(String editData, boolean isExpression, String hint) {
        showEdit(editData, hint);
        if (isExpression)
            onClickExpression();
        else {
            showSoftInput(etInput);
        }
    }

    /**
     * 切换到编辑模式，展示EditText
     */
    private void showEdit(String editData, String hint) {
        etInput.setHint(hint);
        if (editData != null) {
            etInput.setText(editData);
            // Replaces the plain text with the rendered version, using the same line-height / 1.3
            // image size as the watcher.
            etInput.setText(BlExpressionUtil.getInstance().getContentView(editData, (int) (etInput.getLineHeight() /1.3)));
            btSure.setVisibility(editData.trim().length() > 0 ? View.VISIBLE : View.GONE);
            try {
                // Places the cursor by the raw string's length. An index past the rendered text's
                // end throws, and that exception is caught and logged here.
                etInput.setSelection(editData.length());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
