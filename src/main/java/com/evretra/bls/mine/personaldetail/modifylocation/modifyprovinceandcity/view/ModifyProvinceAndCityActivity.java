/*
 * Screen that lists areas for the personal location setting and passes each step to its presenter.
 * openSelf puts a ModifyBean and a level number into the intent, and onCreate reads both back and
 * hands them to the presenter. The presenter answers through p2vShowData to fill the list, or
 * through p2vToNextLevel to open another copy of this screen one level down. The layout, title and
 * presenter reach the base activity through the overridden hooks.
 */
package com.evretra.bls.mine.personaldetail.modifylocation.modifyprovinceandcity.view;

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
import com.evretra.bls.mine.personaldetail.modifylocation.modifyprovinceandcity.interfaces.ModifyProvinceAndCityMVP;
import com.evretra.bls.mine.personaldetail.modifylocation.modifyprovinceandcity.presenter.ImpModifyProvinceAndCityPresenter;
import com.evretra.bls.uilib.module.mine.db.CountryModel;

import java.util.List;

/**
 * @purpose 编辑省和城市的页面
 */
public class ModifyProvinceAndCityActivity extends BaseModifyPersonalActivity implements ModifyProvinceAndCityMVP.IView{
    /**
     * Intent keys written by openSelf and read in onCreate, so both sides must use the same
     * constants.
     */
    public static final String BEAN = "bean";
    public static final String TYPE = "type";
    /**
     * Built with this at field initialisation, so the presenter already exists when onCreate runs.
     */
    private final ModifyProvinceAndCityMVP.IPresenter iPresenter = new ImpModifyProvinceAndCityPresenter(this);

    private AreaListAdapter adapter;

    public static void openSelf(Activity activity, int type, ModifyBean bean) {
        Intent intent = new Intent(activity, ModifyProvinceAndCityActivity.class);
        intent.putExtra(BEAN, bean);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    RecyclerView areaList;

    @Override
    protected void bindView(Object obj, View view) {
        areaList = view.findViewById(R.id.recycle_mine_area_list);
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_activity_modify_location_province;
    }

    @Override
    protected BaseModifyPersonalMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing type extra reads as 0; p2vToNextLevel always opens the next screen with 1.
        iPresenter.v2pGetIntentData((ModifyBean) getIntent().getSerializableExtra(BEAN), getIntent().getIntExtra(TYPE,0));
    }

    @Override
    protected String getTitleContext() {
        return getResources().getString(R.string.mine_personal_location);
    }

    @Override
    public String p2vGetEditContext() {
        // Returns null because this screen has no text field, only a list.
        return null;
    }

    @Override
    public void p2vShowData(List<CountryModel> countryList) {
        // The first call builds the adapter around the given list. Later calls ignore the argument
        // and only refresh the list object the adapter was built with, so new data must go into
        // that same list.
        if (adapter == null) {
            adapter = new AreaListAdapter(countryList,iPresenter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            areaList.setLayoutManager(layoutManager);
            areaList.setAdapter(adapter);
        }else adapter.notifyDataSetChanged();
    }

    @Override
    public void p2vToNextLevel(List<CountryModel> countryList, ModifyBean bean) {
        // The child list travels inside the bean, because the intent carries only the bean and the
        // type.
        bean.setCountryModels(countryList);
        openSelf(this,1,bean);
    }

    @Override
    public void p2vFinish() {
        // Opens the personal detail screen before the base class finishes this one.
        PersonalDetailActivity.openSelf(this);
        super.p2vFinish();
    }
}
