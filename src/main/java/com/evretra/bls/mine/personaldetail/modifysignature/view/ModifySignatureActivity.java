/*
 * Screen for editing the personal signature, driven by ImpModifySignaturePresenter. It pre-fills
 * the stored signature unless it equals the default signature string, shows a live length counter,
 * and keeps the save button disabled until the first text change reaches the presenter, which
 * calls p2vSetSaveEnable back. Tapping save hands the text to the presenter, and the presenter
 * reads it again through p2vGetEditContext.
 */
package com.evretra.bls.mine.personaldetail.modifysignature.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.basemodifypersonal.interfaces.BaseModifyPersonalMVP;
import com.evretra.bls.mine.base.basemodifypersonal.view.BaseModifyPersonalActivity;
import com.evretra.bls.mine.personaldetail.modifysignature.interfaces.ModifySignatureMVP;
import com.evretra.bls.mine.personaldetail.modifysignature.presenter.ImpModifySignaturePresenter;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BaseAfterTextWatcher;

public class ModifySignatureActivity extends BaseModifyPersonalActivity implements ModifySignatureMVP.IView {

    /**
     * Built during field initialisation with this activity as its view, so it exists before
     * onCreate runs.
     */
    private final ModifySignatureMVP.IPresenter iPresenter = new ImpModifySignaturePresenter(this);

    Button save;

    TextView limit;

    EditText signature;

    /**
     * 打开ModifySignatureActivity
     *
     * @param activity 上下文
     */
    public static void openSelf(Activity activity) {
        Intent intent = new Intent(activity, ModifySignatureActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void bindView(Object savedInstanceState, View view) {
        save = (Button) view.findViewById(R.id.btn_mine_save);
        limit = (TextView) view.findViewById(R.id.tv_length_limit);
        signature = (EditText) view.findViewById(R.id.et_mine_modify_signature);
        view.findViewById(R.id.btn_mine_save).setOnClickListener(v -> onClickSave());
    }

    public void onClickSave() {
        iPresenter.v2pModifySignature(signature.getText().toString());
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_activity_modify_signature;
    }

    @Override
    protected BaseModifyPersonalMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSoftInput();

        // initView needs the views bound by bindView, and it must come before initEvent: the
        // pre-filled setText happens before the watcher is attached, so it neither reports a
        // change to the presenter nor enables save; only a user edit does.
        initView();
        initEvent();
    }

    private void initView() {
        // The default signature string is treated as no signature, leaving the box empty;
        // otherwise the stored text is loaded and the cursor moved to its end.
        if (!LoginUtil.getSignature().equals(getResources().getString(R.string.uilib_personal_default_signature))) {
            signature.setText(LoginUtil.getSignature());
            signature.setSelection(signature.getText().length());
        }
        setLimitCount(signature.getText().length());

        // This disabled styling is the counterpart of p2vSetSaveEnable.
        save.setEnabled(false);
        save.setBackgroundResource(R.drawable.uilib_bg_btn_enable);
        save.setTextColor(BLResUtils.getColor(R.color.font_10));
    }

    @Override
    protected String getTitleContext() {
        return getResources().getString(R.string.mine_personal_signature);
    }

    private void initEvent() {

        signature.addTextChangedListener(new BaseAfterTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                setLimitCount(s.length());
                iPresenter.v2pOnEditChange(s.length());
            }
        });
    }

    private void setLimitCount(int length) {
        // The current length is the single argument to the limit format string, so typing a
        // 12-character signature shows that string with 12 filled in.
        limit.setText(String.format(getResources().getString(R.string.mine_personal_signature_limit), length));
    }

    @Override
    public void p2vSetSaveEnable() {
        save.setEnabled(true);
        save.setBackgroundResource(R.drawable.uilib_bg_btn_able);
        save.setTextColor(BLResUtils.getColor(R.color.font_4));
    }

    @Override
    public void p2vShowLoading() {
        hideSoftInput();
        super.p2vShowLoading();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideSoftInput();
    }

    @Override
    public String p2vGetEditContext() {
        return signature.getText().toString();
    }
}
