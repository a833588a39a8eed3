/*
 * Loads the province list for ProvinceActivity through CountryModel and parses the response with
 * Gson into BaseData holding ProvinceData. The result always goes to onGetProvinceSuccess, with
 * null whenever no data is available. The one exception is codes 1002 and 1005, which only call
 * onTokenInvalid.
 */
package com.jalnolia.yxqd.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.ProvinceData;
import com.jalnolia.yxqd.model.CountryModel;
import com.jalnolia.yxqd.view.activity.ProvinceActivity;

/**
 * Description ：ProvincePresenter 省份Presenter层
 */

public class ProvincePresenter {
    private final ProvinceActivity mView;
    /**
     * Supplies the province request.
     */
    private final CountryModel mModel;

    public ProvincePresenter(ProvinceActivity view) {
        this.mView = view;
        mModel = new CountryModel();
    }

    /**
     * wholeCountry is passed straight to the model. The dialog is only ever hidden here, so the
     * caller opens it.
     */
    public void selectProvince(boolean wholeCountry) {
        mModel.selectProvince(wholeCountry, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // The variable is a raw BaseData, but the TypeToken still makes Gson build a
                // ProvinceData for the data field, which is why the cast below succeeds.
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<ProvinceData>>() {
                }.getType());
                if (data.isSucceed()) {
                    //成功获取到数据
                    if (data.getData()!=null && data.getData() != null) {
                        mView.onGetProvinceSuccess((ProvinceData) data.getData());
                    } else {
                        mView.onGetProvinceSuccess(null);
                    }
                } else {
                    // Codes 1003 and any other failure both show a message and then pass null on,
                    // so the activity can stop loading. Codes 1002 and 1005 pass nothing to
                    // onGetProvinceSuccess.
                    switch (data.getError_code()) {
                        case 1002:
                        case 1005:
                            //登录失效，或者账号异地登录
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showError("缺少访问参数");
                            mView.onGetProvinceSuccess(null);
                            break;
                        default:
                            if (TextUtils.isEmpty(data.getError_message())) {
                                mView.showError("获取省份数据失败");
                            } else {
                                mView.showError(data.getError_message());
                            }
                            mView.onGetProvinceSuccess(null);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The dialog is hidden first, then the error is shown, then null is passed so the
                // list view ends in an empty state.
                mView.hiddenDialog();
                mView.showError("服务器错误");
                mView.onGetProvinceSuccess(null);
            }
        });
    }
}
