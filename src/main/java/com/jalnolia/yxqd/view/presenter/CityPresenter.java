/*
 * Fetches the city list for CityActivity: selectCity shows the view's dialog and hands the request
 * to CountryModel with an OkGo StringCallback. The callback closes the dialog, parses the JSON
 * body with Gson and reports back to the view. Every outcome except the two token codes ends in
 * onGetCitySuccess, with either the list or null, so the view always gets a result it can react
 * to.
 */
package com.jalnolia.yxqd.view.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.City;
import com.jalnolia.yxqd.view.activity.CityActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.model.CountryModel;

import java.util.List;
import java.util.Map;

public class CityPresenter extends BasePresenter {

    private final CountryModel mModel;
    private final CityActivity mView;

    public CityPresenter(CityActivity view) {
        this.mView = view;
        mModel = new CountryModel();
    }

    /**
     * wholeCountry and map go to CountryModel.selectCity unchanged; the dialog opened here is
     * closed on both the success and the error path.
     */
    public void selectCity(boolean wholeCountry, Map<String, String> map) {
        mView.showDialog();
        mModel.selectCity(wholeCountry, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The anonymous TypeToken subclass keeps the full generic type
                // BaseData<List<City>> at runtime, so Gson builds City elements rather than plain
                // maps.
                BaseData<List<City>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<City>>>() {
                }.getType());
                if (baseData.isSucceed()) {
                    if (baseData.getData() != null) {
                        if (baseData.getData() != null) {
                            mView.onGetCitySuccess(baseData.getData());
                        } else {
                            mView.onGetCitySuccess(null);
                        }
                    } else {
                        mView.onGetCitySuccess(null);
                    }
                } else {
                    // Codes 1005 and 1002 share a branch that only calls onTokenInvalid and skips
                    // the list callback; 1003 and any other code show a toast and then deliver
                    // null.
                    switch (baseData.getError_code()) {
                        case 1005:
                        case 1002:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            //缺少访问参数
                            mView.showToast("缺少访问参数");
                            mView.onGetCitySuccess(null);
                            break;
                        default:
                            // A server message that is null or empty falls back to a fixed text.
                            if (TextUtils.isEmpty(baseData.getError_message())) {
                                mView.showToast("获取城市数据失败");
                            } else {
                                mView.showToast(baseData.getError_message());
                            }
                            mView.onGetCitySuccess(null);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络错误");
                // A network failure also delivers null, matching the error-code paths.
                mView.onGetCitySuccess(null);
            }
        });
    }
}
