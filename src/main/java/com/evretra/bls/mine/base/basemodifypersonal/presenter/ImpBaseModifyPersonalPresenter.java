/*
 * Turns each single-field profile edit from the view into a JSON body that holds that field plus
 * the current user id, then asks the model to send it. Every request shows the loading state
 * first. The model's outcome hides it and shows a message, and on success the screen is closed.
 * Outcomes that arrive after the view has detached are dropped.
 */
package com.evretra.bls.mine.base.basemodifypersonal.presenter;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.basemodifypersonal.interfaces.BaseModifyPersonalMVP;
import com.evretra.bls.mine.base.basemodifypersonal.model.ImpBaseModifyPersonalModel;
import com.evretra.bls.mine.personaldetail.modifylocation.entity.ModifyBean;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.galvenia.common.utils.BLAndroidUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpBaseModifyPersonalPresenter extends ImpBasePresenter implements BaseModifyPersonalMVP.IPresenter {
    private  final BaseModifyPersonalMVP.IModel  iModel;
    private   final BaseModifyPersonalMVP.IView  iView;
    public ImpBaseModifyPersonalPresenter(BaseModifyPersonalMVP.IView iView) {
        super(iView);
        this.iModel = new ImpBaseModifyPersonalModel(this);
        this.iView = iView;
    }

    @Override
    public void v2pModifyHeadImage(String fileUrl) {
        String json =getJson("userHeadImage",fileUrl);
        modifyPersonal(json);
    }

    /**
     * Builds a two-key object; for example, getJson("sex", 1) gives {"sex":1,"uid":<current user
     * id>}.
     */
    private String getJson(String key, Object value ) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(key,value);
            jsonObject.put("uid", LoginUtil.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
    /**
     * Location is sent as five keys together (the display text and the three codes), so country,
     * province and city change in one request.
     */
    private String getLocationJson(ModifyBean modifyBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", LoginUtil.getUserId());
            jsonObject.put("location",modifyBean.getLocation());
            jsonObject.put("countryCode",modifyBean.getCountryCode());
            jsonObject.put("provinceCode",modifyBean.getProvinceCode());
            jsonObject.put("cityCode",modifyBean.getCityCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void v2pModifySignature(String text) {
        String json =getJson("signature",text);
        modifyPersonal(json);
    }

    @Override
    public void v2pModifyLocation(ModifyBean modifyBean) {
        String json =getLocationJson(modifyBean);
        modifyPersonal(json);
    }

    @Override
    public void v2pModifySex(int sex) {
        String json =getJson("sex",sex);
        modifyPersonal(json);
    }

    @Override
    public void v2pModifyNickname(String nickname) {
        String json = getJson("nickName",nickname);
        modifyPersonal(json);
    }

    @Override
    public void m2pModifySuccess() {
        // Guards against a result landing after the view is gone, which would otherwise act on a
        // detached screen.
        if(!isAttach()) return;
        iView.p2vHideLoading();
        iView.p2vShowMessage(BLAndroidUtils.app().getResources().getString(R.string.mine_personal_modify_success));
        // Runs after the success message, so the message is shown before the screen closes.
        savePersonalInfo();
    }

    public void savePersonalInfo(){
        iView.p2vFinish();
    }

    @Override
    public void m2pModifyFailure(String msg) {
        if(!isAttach()) return;
        iView.p2vHideLoading();
        iView.p2vShowMessage(msg);
    }

    /**
     * Every edit passes through here, so loading is shown once per request and later hidden by
     * m2pModifySuccess or m2pModifyFailure.
     */
    private void modifyPersonal(String json){
        iView.p2vShowLoading();
        iModel.p2mModifyPersonal(json);
    }
}
