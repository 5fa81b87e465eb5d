/*
 * Inflates a titled text-input row with an error label and a right-side icon, set up from XML
 * attributes, and checks input through a caller-supplied OnChangeListener. On each edit it strips
 * a leading '-' or '+' and puts '0' before a leading '.', then asks the listener for an error
 * message to show or hide. When focus is lost it asks the listener whether the text is invalid and
 * clears it if so; gaining focus or touching the field only hides the error. setOnChangeListener
 * has to run before the user types, because the text watcher calls the listener directly.
 */
package com.evretra.bls.market.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.TextViewUtils;
import com.evretra.commonlib.utils.ScreenUtil;

public class MarketRemindInputItemView extends LinearLayout {

    private Context mContext;

    private final View view;
    /**
     * Attributes are read only inside initView; the array is recycled straight after, so no other
     * method may read it.
     */
    private final TypedArray mTypedArray;
    private TextView tvError;
    private EditText etInput;
    private OnChangeListener onChangeListener;
    private ImageView tvRemind;

    public MarketRemindInputItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.market_remind_input_layout, this, true);

        // 属性值
        mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.MarketRemindInputItemView);
        initView();
        mTypedArray.recycle();
        // In right-to-left layouts the typed number keeps left-to-right text direction but is
        // aligned to the end edge of the field.
        if (ScreenUtil.isRtl()) {
            etInput.setTextDirection(TEXT_DIRECTION_LTR);
            etInput.setGravity(Gravity.END);
        }
    }

    private void initView() {
        String title = mTypedArray.getString(R.styleable.MarketRemindInputItemView_market_title);
        boolean isShowDrawableRight = mTypedArray.getBoolean(R.styleable.MarketRemindInputItemView_isShowDrawableRight, false);

        tvError = view.findViewById(R.id.tv_error);
        tvError.setVisibility(INVISIBLE);
        etInput = view.findViewById(R.id.et_input);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextViewUtils.marquee(tvTitle);


        tvRemind = view.findViewById(R.id.tv_remind);
        // The isShowDrawableRight attribute defaults to false, which picks the percent icon; true
        // picks the price icon.
        if (isShowDrawableRight) {
            tvRemind.setImageResource(R.drawable.market_ic_right_price);
        } else {
            tvRemind.setImageResource(R.drawable.market_ic_right_percent);
        }


        etInput.setOnFocusChangeListener((v, hasFocus) -> setEtFocus(hasFocus));
        // A touch-down hides the error before the focus change arrives; returning false leaves the
        // touch to the EditText so cursor placement and the keyboard still work.
        etInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setEtFocus(true);
            }
            return false;
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // str is a snapshot taken before any change, and changing the Editable here runs
                // afterTextChanged again. Example: "-.5" loses its '-' to become ".5", the
                // snapshot still starts with '-', and the nested call turns ".5" into "0.5". The
                // listener is therefore called once per pass.
                String str = s.toString();
                if (str.startsWith("-")) {
                    s.delete(str.indexOf("-"), str.indexOf("-") + 1);
                }

                if (str.startsWith("+")) {
                    s.delete(str.indexOf("+"), str.indexOf("+") + 1);
                }

                if (str.startsWith(".")) {
                    s.insert(0, "0");
                }
                // The listener returns the error text, or null for valid input; INVISIBLE keeps
                // the label's space so the row does not jump.
                String textAndShowErr = onChangeListener.checkTextAndShowErr(MarketRemindInputItemView.this, s);
                if (textAndShowErr != null) {
                    tvError.setVisibility(VISIBLE);
                    tvError.setText(textAndShowErr);
                } else {
                    tvError.setVisibility(INVISIBLE);
                }
            }
        });

    }

    /**
     * Does nothing until a listener is set. On focus loss, setText("") also runs the text watcher,
     * which may show an error for the empty text, so setChecked comes after it to hide that error
     * again.
     */
    public void setEtFocus(boolean hasFocus) {
        if (onChangeListener == null) {
            return;
        }
        if (hasFocus) {
            setChecked();
        } else {
            if (onChangeListener.checkInvalid(etInput.getText().toString())) {
                etInput.setText("");
                setChecked();
            }
        }
    }

    public void setChecked() {
        tvError.setVisibility(INVISIBLE);
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Replaces every existing input filter with this single length filter.
     */
    public void setInputLimit(int maxLength) {
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public String getInputString() {
        return etInput.getText().toString();
    }

    /**
     * setText runs the text watcher first, so the sign and dot rules apply to programmatic text
     * too. If the field was not focused, requestFocus then calls setEtFocus(true), which hides any
     * error the watcher showed. The cursor goes to the end of the text.
     */
    public void setInputText(String text) {
        etInput.setText(text);
        try {
            etInput.requestFocus();
            etInput.setSelection(etInput.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取右边视图
     */

    public ImageView getRightV() {
        return tvRemind;
    }

    /**
     * 设置输入提示
     */
    public void setHint(String content) {
        etInput.setHint(content);
    }

    /**
     * Callbacks for checking input; checkTextAndShowErr returns the message to display, or null to
     * hide the error label.
     */
    public interface OnChangeListener {
        public String checkTextAndShowErr(MarketRemindInputItemView view, Editable s);

        /**
         * 判断输入是否无效，返回true 清空EditText的数据
         */
        public boolean checkInvalid(String text);
    }
}
