/*
 * Lets the user edit the nickname, which is prefilled from LoginUtil. Each text change goes to the
 * presenter, which calls p2vSetDeleteVisible or p2vSetDeleteGone to toggle the clear icon and the
 * save button's enabled state and look. Save passes the current text to v2pModifyNickname, and the
 * presenter reads it back through p2vGetEditContext. The soft keyboard is hidden on pause and
 * before the loading view appears.
 */
package com.evretra.bls.mine.personaldetail.modifynickname.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.basemodifypersonal.interfaces.BaseModifyPersonalMVP;
import com.evretra.bls.mine.base.basemodifypersonal.view.BaseModifyPersonalActivity;
import com.evretra.bls.mine.personaldetail.modifynickname.interfaces.ModifyNickNameMVP;
import com.evretra.bls.mine.personaldetail.modifynickname.presenter.ImpModifyNickNamePresenter;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BaseAfterTextWatcher;

/**
 * ModifyNickNameActivity
 * 点击修改名字进入的界面
 */
public class ModifyNickNameActivity extends BaseModifyPersonalActivity implements ModifyNickNameMVP.IView {

    /**
     * Built when the activity is constructed, with this activity as its view.
     */
    private final ModifyNickNameMVP.IPresenter iPresenter = new ImpModifyNickNamePresenter(this);

    EditText nickname;
    ImageView deleteImage;
    TextView limit;
    Button save;

    public static void openSelf(Activity activity) {
        Intent intent = new Intent(activity, ModifyNickNameActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void bindView(Object dataBinding, View view) {
        save = view.findViewById(R.id.btn_mine_save);
        limit = view.findViewById(R.id.tv_length_limit);
        nickname = view.findViewById(R.id.et_mine_modify_nick_name);
        deleteImage = view.findViewById(R.id.iv_mine_clear_edit);
        view.findViewById(R.id.btn_mine_save).setOnClickListener(v -> onClickSave());
        view.findViewById(R.id.iv_mine_clear_edit).setOnClickListener(v -> onClickClear());
    }

    /**
     * Sends the text as it stands, without trimming.
     */
    public void onClickSave() {
        iPresenter.v2pModifyNickname(nickname.getText().toString());
    }

    /**
     * Clearing the text fires the watcher with length 0, which hides the icon and disables save.
     */
    public void onClickClear() {
        nickname.setText("");
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_activity_modify_nick_name;
    }

    @Override
    protected BaseModifyPersonalMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    /**
     * The watcher is attached before the prefill, so setText already runs it. A stored name "Ann"
     * shows "3/16" and the clear icon and enables save. The lines after the prefill then disable
     * save again, so it only turns on after the first real edit.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSoftInput();
        initEvent();
        nickname.setText(LoginUtil.getNickName());
        nickname.setSelection(nickname.getText().length());
        save.setEnabled(false);
        save.setBackgroundResource(R.drawable.uilib_bg_btn_enable);
        save.setTextColor(BLResUtils.getColor(R.color.font_10));
    }

    private void initEvent() {
        nickname.addTextChangedListener(new BaseAfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over a fixed 16, for example "5/16" for
                // five characters.
                int length = s.length();
                iPresenter.v2pOnTextChange(length);
                limit.setText(length + "/16");
            }
        });
    }

    /**
     * Hides the keyboard, then shows the base loading state.
     */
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
    protected String getTitleContext() {
        return getResources().getString(R.string.mine_personal_nickname);
    }

    @Override
    public void p2vSetDeleteVisible() {
        deleteImage.setVisibility(View.VISIBLE);
        save.setEnabled(true);
        save.setBackgroundResource(R.drawable.uilib_bg_btn_able);
        save.setTextColor(BLResUtils.getColor(R.color.font_4));
    }

    /**
     * The reverse of p2vSetDeleteVisible, using the same disabled look that onCreate sets.
     */
    @Override
    public void p2vSetDeleteGone() {
        deleteImage.setVisibility(View.GONE);
        save.setEnabled(false);
        save.setBackgroundResource(R.drawable.uilib_bg_btn_enable);
        save.setTextColor(BLResUtils.getColor(R.color.font_10));
    }

    @Override
    public String p2vGetEditContext() {
        return nickname.getText().toString();
    }
}
