/*
 * Fetches the city list for CityActivity through CountryModel and turns the response into view
 * callbacks. selectCity shows the dialog first, and the callback hides it before it parses the
 * response. Every outcome except an expired token or an invalid code ends in onGetCitySuccess,
 * with null meaning failure or no data.
 */
package com.jalnolia.yxqd.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.City;
import com.jalnolia.yxqd.model.CountryModel;
import com.jalnolia.yxqd.view.activity.CityActivity;

import java.util.List;
import java.util.Map;

public class CityPresenter {

    private final CityActivity mView;
    private final CountryModel mModel;

    public CityPresenter(CityActivity view) {
        mView = view;
        mModel = new CountryModel();
    }

    /**
     * wholeCountry and params go to CountryModel unchanged; the model decides what the flag
     * selects.
     */
    public void selectCity(boolean wholeCountry, Map<String, String> params) {
        mView.showDialog();
        mModel.selectCity(wholeCountry, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // The TypeToken keeps the List<City> type argument so that Gson builds City
                // objects inside the shared envelope.
                BaseData<List<City>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<City>>>(){}.getType());
                if (baseData.isSucceed()) {
                    if (baseData.getData() != null && baseData.getData() != null) {
                        mView.onGetCitySuccess(baseData.getData());
                    } else {
                        // A successful response with no data still reaches the view, as null.
                        mView.onGetCitySuccess(null);
                    }
                } else {
                    int error_code = baseData.getError_code();
                    if (error_code == 1003) {   //缺少访问参数
                        mView.showError("缺少访问参数");
                        mView.onGetCitySuccess(null);
                    } else if (error_code == 1002 || error_code == 1005) { //token过期,code无效
                        // The list callback is skipped here, and the view handles the token
                        // failure.
                        mView.onTokenInvalid();
                    } else {
                        // The server's message replaces the fallback text whenever it is
                        // non-empty.
                        if (TextUtils.isEmpty(baseData.getError_message())) {
                            mView.showError("获取城市数据失败");
                        } else {
                            mView.showError(baseData.getError_message());
                        }
                        mView.onGetCitySuccess(null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络错误");
                // A transport failure ends the same way as a server failure: the dialog is hidden,
                // a message is shown, then null is delivered.
                mView.onGetCitySuccess(null);
            }
        });
    }

}
