/*
 * Custom integer input with minus and plus buttons, bounded by a min and max read from XML
 * attributes (default 0 to 1000) or set later. Every text change runs one watcher, whether it
 * comes from typing, from the buttons or from setParameter. The watcher enables the buttons by the
 * bounds, reports the value to the registered callback or else to a SciCbBean stored as a view
 * tag, and realigns the text. Typed values are range-checked only when the field loses focus.
 */
package com.evretra.bls.market.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciCbBean;
import com.evretra.bls.market.setting.interfaces.IAdjustParaCallback;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BaseAfterTextWatcher;

/**
 * @tag 调节参数自定义View
 */
public class AdjustParameterView extends ConstraintLayout implements View.OnClickListener {

    /** 控件 */
    private EditText etParameter;
    private ImageView ivSubtract, ivAdd;

    /** 参数 */
    /** 最大值 */
    private int mMax;
    /** 最小值 */
    private int mMin;
    /** Tag */
    private int mIndex;
    /**
     * Valid only during construction; it is recycled right after initView reads the bounds.
     */
    private TypedArray mTypedArray;
    private IAdjustParaCallback mCallback;

    public AdjustParameterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.market_view_adjust_parameter, this, true);
        mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.AdjustParameterView);
        // initView must run before recycle because it reads the max and min from the array.
        initView();
        mTypedArray.recycle();
    }

    private void initView() {
        mMax = mTypedArray.getInt(R.styleable.AdjustParameterView_parameter_max, 1000);
        mMin = mTypedArray.getInt(R.styleable.AdjustParameterView_parameter_min, 0);
        etParameter = findViewById(R.id.et_parameter);
        ivSubtract = findViewById(R.id.iv_subtract);
        ivAdd = findViewById(R.id.iv_add);

        etParameter.setHint(mMin + "~" + mMax);
        ivAdd.setOnClickListener(this);
        ivSubtract.setOnClickListener(this);
        etParameter.setOnFocusChangeListener(mFocusChangeListener);
        etParameter.addTextChangedListener(new BaseAfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // -1 stands for an empty field, and that is the value the callback or bean
                // receives then.
                int number = -1;
                if (s.toString().length() > 0) {
                    number = Integer.parseInt(s.toString());
                    // With min 0 and max 1000, text "1000" enables minus and disables plus, and
                    // "0" does the reverse.
                    ivSubtract.setEnabled(number > mMin);
                    ivAdd.setEnabled(number < mMax);
                } else {
                    ivSubtract.setEnabled(false);
                    ivAdd.setEnabled(false);
                }
                // The callback set by setCallback takes precedence. Only when there is none is the
                // value written into the SciCbBean tagged under item_entity.
                if(mCallback != null) {
                    mCallback.adjustPara(mIndex, number);
                } else if (getTag(R.id.item_entity) != null) {
                    ((SciCbBean)getTag(R.id.item_entity)).setParameter(number);
                }

                // An empty field shows its min~max hint aligned to the start. Any digits are
                // centred, with the cursor kept at the end.
                if (s.toString().length() == 0) {
                    etParameter.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    etParameter.setTextAlignment(TEXT_ALIGNMENT_INHERIT);
                    etParameter.setSelection(0);
                } else {
                    etParameter.setGravity(Gravity.CENTER);
                    etParameter.setTextAlignment(TEXT_ALIGNMENT_CENTER);
                    etParameter.setSelection(s.toString().length());
                }
            }
        });
    }


    private View.OnFocusChangeListener mFocusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int[] locationOnScreen = new int[2];
            etParameter.getLocationOnScreen(locationOnScreen);
            int x = locationOnScreen[0];
            // Validation runs only on focus loss, and only while the field's left edge is on
            // screen, meaning x is below the screen width.
            if(!hasFocus && x < ScreenUtil.getWidth()) {
                String number = etParameter.getText().toString().trim();
                if(number.length() > 0) {
                    int value = Integer.parseInt(number);
                    // Out-of-range values are cleared rather than clamped. Clearing fires the
                    // watcher, so the callback then receives -1.
                    if (value < mMin || value > mMax) {
                        etParameter.setText("");
                        ToastUtil.show(R.string.mssact_para_error);
                    }
                }
            }
        }
    };

    public void setMaxAndMin(int max, int min) {
        mMax = max;
        mMin = min;
        etParameter.setHint(mMin + "~" + mMax);
    }

    public void setParameter(int parameter) {
        // setText fires the watcher, which sets the buttons' enabled state; the next lines also
        // set their clickability from the same bounds.
        etParameter.setText(String.valueOf(parameter));
        ivSubtract.setClickable(parameter > mMin);
        ivAdd.setClickable(parameter < mMax);
    }

    public void setEditTextNull(){
        etParameter.setText("");
    }

    public int getParameter() {
        // Throws NumberFormatException when the field is empty, so callers must check first.
        return  Integer.parseInt(etParameter.getText().toString());
    }

    @Override
    public void onClick(View v) {
        String text = etParameter.getText().toString();
        // An empty field gives the buttons no value to step from.
        if (text.length() == 0) {
            return;
        }
        int one = Integer.parseInt(text);
        int i = v.getId();
        if (i == R.id.iv_subtract) {
            one -= 1;

        } else if (i == R.id.iv_add) {
            one += 1;
        }
        // There is no clamping here. The watcher disables a button once its bound is reached, for
        // example plus on reaching 1000.
        etParameter.setText(String.valueOf(one));
        etParameter.setSelection(etParameter.getText().toString().length());
    }

    /**
     * position becomes the index passed back in every adjustPara call.
     */
    public void setCallback(int position, IAdjustParaCallback callback) {
        mIndex = position;
        mCallback = callback;
    }

    public int getMax() {
        return mMax;
    }

    public int getMin() {
        return mMin;
    }
}
