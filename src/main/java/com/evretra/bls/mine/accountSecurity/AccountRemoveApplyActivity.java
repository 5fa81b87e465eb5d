/*
 * Collects one or more deactivation reasons and submits the deactivation request. Each of five
 * reason rows toggles its checkbox and copies that state into the reasons map, then applyRemovable
 * enables the apply button only while at least one box is ticked. Tapping apply opens a
 * confirmation dialog, and confirming sends the map's reason texts as a JSON array through
 * MineApi.accountCancellation. On a success sub-code it records the pending state in LoginUtil,
 * posts an AccountRemoveApplyingEvent and closes, so the previous page redraws on resume.
 */
package com.evretra.bls.mine.accountSecurity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.BaseActionBarAndLineActivity;
import com.evretra.bls.mine.event.AccountRemoveApplyingEvent;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *注销账号流程起始页
 */

public class AccountRemoveApplyActivity extends BaseActionBarAndLineActivity {
    private SuperTextView tvApply;
    private CheckBox checkBox1;
    private CheckBox checkBox2;
    private CheckBox checkBox3;
    private CheckBox checkBox4;
    private CheckBox checkBox5;
    /**
     * Selected reasons, keyed "reason1" to "reason5", each mapping to its localized text. A key is
     * present exactly while its checkbox is ticked, so each reason is sent at most once.
     */
    private Map<String, String> reasons;

    public static void openSelf(Context context) {
        Intent intent = new Intent(context, AccountRemoveApplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindView(Object binder, View rootView) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before initView installs the click listeners that write to it.
        reasons = new HashMap<>();
        initView();
    }

    private void initView() {
        tvApply = findViewById(R.id.tvApply);
        checkBox1 = findViewById(R.id.checkbox1);
        checkBox2 = findViewById(R.id.checkbox2);
        checkBox3 = findViewById(R.id.checkbox3);
        checkBox4 = findViewById(R.id.checkbox4);
        checkBox5 = findViewById(R.id.checkbox5);

        // The whole row is the click target: it flips the checkbox itself, then adds or removes
        // that reason and recomputes the button state. The other four rows repeat this with their
        // own key and string.
        findViewById(R.id.reason1).setOnClickListener(v -> {
            checkBox1.setChecked(!checkBox1.isChecked());
            if (checkBox1.isChecked()) {
                reasons.put("reason1", BLStringUtils.getString(R.string.mine_deactive_account_reason_safe));
            } else {
                reasons.remove("reason1");
            }
            applyRemovable();
        });

        findViewById(R.id.reason2).setOnClickListener(v -> {
            checkBox2.setChecked(!checkBox2.isChecked());
            if (checkBox2.isChecked()) {
                reasons.put("reason2", BLStringUtils.getString(R.string.mine_deactive_account_reason_surplus));
            } else {
                reasons.remove("reason2");
            }
            applyRemovable();
        });

        findViewById(R.id.reason3).setOnClickListener(v -> {
            checkBox3.setChecked(!checkBox3.isChecked());
            if (checkBox3.isChecked()) {
                reasons.put("reason3", BLStringUtils.getString(R.string.mine_deactive_account_reason_unbind));
            } else {
                reasons.remove("reason3");
            }
            applyRemovable();
        });

        findViewById(R.id.reason4).setOnClickListener(v -> {
            checkBox4.setChecked(!checkBox4.isChecked());
            if (checkBox4.isChecked()) {
                reasons.put("reason4", BLStringUtils.getString(R.string.mine_deactive_account_reason_content));
            } else {
                reasons.remove("reason4");
            }
            applyRemovable();
        });

        findViewById(R.id.reason5).setOnClickListener(v -> {
            checkBox5.setChecked(!checkBox5.isChecked());
            if (checkBox5.isChecked()) {
                reasons.put("reason5", BLStringUtils.getString(R.string.mine_deactive_account_reason_other));
            } else {
                reasons.remove("reason5");
            }
            applyRemovable();
        });

        tvApply.setOnClickListener(v -> {
            // The confirmation text is built by formatting the confirmation template with the
            // clear-cache string as its argument; the request is sent only from the positive
            // button.
            new BlsAlertDialog(this, 2).builder().setTitle(BLStringUtils.getString(R.string.mine_deactive_account_confirm_title)).setMsg(String.format(BLStringUtils.getString(R.string.mine_deactive_account_confirm_content), BLStringUtils.getString(R.string.mine_dialog_clear_cache))).setNegativeButton(BLResUtils.getString(R.string.common_cancel), null).setPositiveButtonTextColor(ContextCompat.getColor(this, R.color.color_E15241))
                    .setPositiveButton(BLResUtils.getString(R.string.common_ok), view -> {
                        try {
                            JSONObject object = new JSONObject();
                            JSONArray jsonArray = new JSONArray();
                            // HashMap iteration order is unspecified, so the array order need not
                            // follow the row order. For example, ticking rows 1 and 5 yields
                            // {"cancelReasons":[safe-reason text, other-reason text]} with the two
                            // texts in either order.
                            for (String key : reasons.keySet()) {
                                String value = reasons.get(key);
                                jsonArray.put(value);
                            }

                            object.put("cancelReasons", jsonArray);
                            MineApi.accountCancellation(object.toString(), new SimpleCallBack() {
                                @Override
                                public void onSuccess(ReturnModel entity) {
                                    // Only sub-code "1000000" counts as success; any other
                                    // sub-code just shows the server message and keeps the page
                                    // open for another try.
                                    if (TextUtils.equals(entity.getSubCode(), "1000000")) {
                                        // The success message is shown on the UI thread, and only
                                        // when it is non-empty.
                                        runOnUiThread(() -> {
                                            if (!TextUtils.isEmpty(entity.getMessage())) {
                                                ToastUtil.show(entity.getMessage());
                                            }
                                        });
                                        // AccountRemoveActivity reads this flag on resume, and the
                                        // event goes to any subscriber on the default EventBus;
                                        // both happen before finish, so the page underneath sees
                                        // the new state when it returns.
                                        LoginUtil.setAccountRemoveApplying(true);
                                        EventBus.getDefault().post(new AccountRemoveApplyingEvent(true));
                                        AccountRemoveApplyActivity.this.finish();
                                    } else {
                                        ToastUtil.show(entity.getMessage());
                                    }
                                }

                                @Override
                                public void onError(boolean isNetError, int errorCode, String msg) {
                                    // Network and server errors both appear only as a toast with
                                    // the callback message; no state changes.
                                    ToastUtil.show(msg);
                                }
                            });


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }).show();
        });
    }

    private void applyRemovable() {
        // Reads the checkboxes, not the map; the two stay in step because every row listener
        // updates both before calling this.
        boolean b =
                checkBox1.isChecked() ||
                        checkBox2.isChecked() ||
                        checkBox3.isChecked() ||
                        checkBox4.isChecked() ||
                        checkBox5.isChecked();
        // Enabled state and colour change together, so the button looks disabled whenever it
        // cannot be clicked.
        if (b) {
            tvApply.setClickable(true);
            tvApply.setEnabled(true);
            tvApply.setSolidColor(ContextCompat.getColor(this, R.color.system_2));
        } else {
            tvApply.setClickable(false);
            tvApply.setEnabled(false);
            tvApply.setSolidColor(ContextCompat.getColor(this, R.color.grey_4));
        }
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected String getTitleContext() {
        return BLStringUtils.getString(R.string.mine_deactive_account);
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_activity_remove_account_apply;
    }
}
