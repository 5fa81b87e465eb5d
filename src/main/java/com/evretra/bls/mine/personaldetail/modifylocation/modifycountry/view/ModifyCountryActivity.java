/*
 * Lets the user pick a country as the first step of editing their location. onCreate wraps the
 * list in a StateLayout and then asks the presenter for countries, and the presenter answers
 * through the p2v methods. p2vShowCountryData shows the content and builds the adapter on the
 * first result. p2vShowGetDataError switches to the no-network state, whose retry handler shows
 * loading and requests again. p2vToSelectProvince puts the province list into the ModifyBean and
 * opens the province-and-city screen, and p2vFinish goes back to the personal detail screen.
 */
package com.evretra.bls.mine.personaldetail.modifylocation.modifycountry.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.basemodifypersonal.interfaces.BaseModifyPersonalMVP;
import com.evretra.bls.mine.base.basemodifypersonal.view.BaseModifyPersonalActivity;
import com.evretra.bls.mine.personaldetail.main.view.PersonalDetailActivity;
import com.evretra.bls.mine.personaldetail.modifylocation.entity.ModifyBean;
import com.evretra.bls.mine.personaldetail.modifylocation.modifycountry.interfaces.ModifyCountryMVP;
import com.evretra.bls.mine.personaldetail.modifylocation.modifycountry.presenter.ImpModifyCountryPresenter;
import com.evretra.bls.mine.personaldetail.modifylocation.modifyprovinceandcity.view.ModifyProvinceAndCityActivity;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;

import java.util.List;

public class ModifyCountryActivity extends BaseModifyPersonalActivity implements ModifyCountryMVP.IView {

    /**
     * The presenter is created with this view during field initialization, before onCreate runs,
     * so getPresenter can return it to the base class at any point.
     */
    private final ModifyCountryMVP.IPresenter iPresenter = new ImpModifyCountryPresenter(this);

    RecyclerView areaList;

    private CountryListAdapter adapter;
    private StateLayout stateLayout;

    public static void openSelf(Activity activity) {
        activity.startActivity(new Intent(activity, ModifyCountryActivity.class));
    }

    @Override
    protected void bindView(Object target, View source) {
        areaList = source.findViewById(R.id.recycle_mine_area_list);
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_activity_modify_location_country;
    }

    @Override
    protected BaseModifyPersonalMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    @Override
    protected String getTitleContext() {
        return getResources().getString(R.string.mine_personal_location);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView wraps areaList, so areaList must already be bound. It also has to run before
        // the data request, because every presenter answer uses stateLayout.
        initView();
        iPresenter.v2pGetCountryData();
    }

    @Override
    public void p2vShowCountryData(List<CountryModel> list) {
        // Passing null as the current model means no extra first row.
        showData(list,null);
    }

    @Override
    public void p2vShowCountryData(List<CountryModel> list, CountryModel currentModel) {
        showData(list,currentModel);
    }

    private void showData(List<CountryModel> list, CountryModel currentModel){
        stateLayout.showContent();
        // The adapter is built only for the first result. Later results only call
        // notifyDataSetChanged on the existing adapter, which keeps the list and current model it
        // was built with.
        if (adapter == null) {
            adapter = new CountryListAdapter(list, currentModel, iPresenter);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            areaList.setLayoutManager(manager);
            areaList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void p2vShowGetDataError(boolean isNetError) {
        // The error state replaces the list until the retry handler reloads it.
        stateLayout.showNoNetwork(isNetError);
    }

    @Override
    public void p2vToSelectProvince(List<CountryModel> provinceList, ModifyBean modifyBean) {
        // The province list reaches the next screen inside the ModifyBean, and 0 is passed as the
        // second argument of openSelf.
        modifyBean.setCountryModels(provinceList);
        ModifyProvinceAndCityActivity.openSelf(this, 0, modifyBean);
    }

    private void initView() {
        stateLayout = new StateLayout.Builder(areaList)
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick(v -> {
                    stateLayout.showLoadingData();
                    iPresenter.v2pGetCountryData();
                })
                .create();
    }

    @Override
    public void p2vFinish() {
        // The personal detail screen is opened before this screen finishes, so the user returns
        // there after saving.
        PersonalDetailActivity.openSelf(this);
        super.p2vFinish();
    }

    @Override
    public String p2vGetEditContext() {
        return null;
    }
}
