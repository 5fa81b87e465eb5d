/*
 * Shows the account and security settings as a RecyclerView list built from LoginUtil and
 * PersonaInfoUtil data. setData rebuilds the rows and a fresh MineSetListAdapter on every
 * onResume, so edits made in sub-screens show when the user returns. The adapter is given the
 * ImpMineSetPresenter, which holds this activity as its view, and the p2v methods let it replace
 * the list, refresh single rows, or finish to the home page.
 */
package com.evretra.bls.mine.accountSecurity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.BaseActionBarAndLineActivity;
import com.evretra.bls.mine.mineset.adapter.MineSetListAdapter;
import com.evretra.bls.mine.mineset.entity.SetListBean;
import com.evretra.bls.mine.mineset.interfaces.MineSetMVP;
import com.evretra.bls.mine.mineset.presenter.ImpMineSetPresenter;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：    账号与安全
 */
@SimpleRouterClassRegister(key = "MAIN_ACCOUNT_SECURITY_ACTIVITY", type = 0)
public class AccountSecurityActivity extends BaseActionBarAndLineActivity implements MineSetMVP.IView {
    private RecyclerView setList;
    /**
     * Created at construction with this activity as its view, and also returned from getPresenter.
     */
    private final MineSetMVP.IPresenter iPresenter = new ImpMineSetPresenter(this);
    private MineSetListAdapter adapter;

    public static void openSelf(Context context) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindView(Object binder, View rootView) {
        // initView dereferences setList, so this must have run before onCreate reaches initView.
        setList = rootView.findViewById(R.id.rv_mine_set_item);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        setList.setLayoutManager(layoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setData();
    }

    private void setData() {
        List<SetListBean> setData = new ArrayList<>();
        // A logged-out user gets an empty list, with no logout row.
        if (LoginUtil.isLogin()) {
            String[] account = BLStringUtils.getStringArray(R.array.mine_set_item_list_account);
            for (String accountName : account) {

                String desc;
                // Rows are matched by their label text: "ID" literally and the others against
                // localized strings. The array entries and those strings must therefore be
                // identical for a row to get its description.
                if (accountName.equals("ID")) {
                    // Falls back to an empty description when the UIA mode or its fxchat model is
                    // null.
                    desc = LoginUtil.getUiaMode() != null && LoginUtil.getUiaMode().getFxchatModel() != null ? String.valueOf(LoginUtil.getUiaMode().getFxchatModel().getFxCode()) : "";
                    setData.add(new SetListBean(1, accountName, desc));
                } else if (accountName.equals(BLStringUtils.getString(R.string.mine_set_phone_number))) {
                    desc = StringUtil.getHidePhoneNumber(LoginUtil.getPhone());
                    setData.add(new SetListBean(1, accountName, desc));
                } else if (accountName.equals(BLStringUtils.getString(R.string.mine_set_email))) {
                    desc = StringUtil.getHideEmail(LoginUtil.getUserEmail());
                    setData.add(new SetListBean(1, accountName, desc));
                } else if (accountName.equals(BLStringUtils.getString(R.string.mine_set_password))) {
                    desc = PersonaInfoUtil.hasPassword() ? BLResUtils.getString(R.string.mine_set_had_set) : BLResUtils.getString(R.string.mine_set_had_not_set);
                    setData.add(new SetListBean(1, accountName, desc));
                } else {
                    setData.add(new SetListBean(1, accountName));
                }
            }
            // Appended after all the type 1 account rows, as type 2.
            setData.add(new SetListBean(2, BLResUtils.getString(R.string.mine_set_log_out)));
        }

        // Builds a new adapter each time rather than updating the old one; p2vRefreshItem and
        // p2vRefreshCache then act on this latest instance.
        adapter = new MineSetListAdapter(iPresenter, setData);
        setList.setAdapter(adapter);
    }

    @Override
    protected IBasePresenter getPresenter() {
        return iPresenter;
    }

    @Override
    protected String getTitleContext() {
        return BLStringUtils.getString(R.string.mine_set_category_account);
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_activity_set;
    }

    @Override
    public void p2vShowItem(List<SetListBean> data) {
        // Replaces whatever setData built with the presenter's list; the next onResume overwrites
        // it again.
        adapter = new MineSetListAdapter(iPresenter, data);
        setList.setAdapter(adapter);
    }

    @Override
    public void p2vRefreshItem(int position) {
        // Requires setData or p2vShowItem to have set the adapter first; position indexes that
        // adapter's current list.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void p2vFinish(String msg) {
        p2vShowMessage(msg);
        PageJumpUtil.startHome(0);
    }

    @Override
    public void p2vRefreshCache(int clickPosition) {
        adapter.notifyItemChanged(clickPosition);
    }
}
