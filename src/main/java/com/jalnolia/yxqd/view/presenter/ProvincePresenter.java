/*
 * Fetches province data for ProvinceActivity through CountryModel and passes it to
 * onGetProvinceSuccess, or null on failure. Both callbacks call dismiss(), but selectProvince
 * never calls showDialog(). Error codes 1002 and 1005 go to onTokenInvalid, the only path on which
 * onGetProvinceSuccess is not called.
 */
package com.jalnolia.yxqd.view.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.ProvinceData;
import com.jalnolia.yxqd.view.activity.ProvinceActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.model.CountryModel;

/**
 * Presenter for province selection; the whole-country flag is handed to the model unchanged.
 */
public class ProvincePresenter extends BasePresenter {

    private final ProvinceActivity mView;
    private final CountryModel mModel;

    public ProvincePresenter(ProvinceActivity view) {
        this.mView = view;
        this.mModel = new CountryModel();
    }

    /**
     * 查询省份数据
     */
    public void selectProvince(boolean wholeCountry) {
        mModel.selectProvince(wholeCountry, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<ProvinceData> data = gson.fromJson(response.body(), new TypeToken<BaseData<ProvinceData>>() {
                }.getType());

                // When the flag reports success, the payload is passed on, or null when the server
                // sent none.
                if (data.isSucceed()) {
                    if (data.getData() == null || data.getData() == null) {
                        mView.onGetProvinceSuccess(null);
                    } else {
                        mView.onGetProvinceSuccess(data.getData());
                    }
                } else {
                    // 1003 and unlisted codes toast first, then report null, so the activity's
                    // data callback still runs after the message.
                    switch (data.getError_code()) {
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showToast("缺少访问参数");
                            mView.onGetProvinceSuccess(null);
                            break;
                        default:
                            // The server's error_message wins. "获取省份数据失败" (failed to load province
                            // data) is used only when that message is null or empty.
                            if (TextUtils.isEmpty(data.getError_message())) {
                                mView.showToast("获取省份数据失败");
                            } else {
                                mView.showToast(data.getError_message());
                            }
                            mView.onGetProvinceSuccess(null);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport failure shows "服务器错误" (server error) and reports null, the same
                // result as a failed response.
                mView.dismiss();
                mView.showToast("服务器错误");
                mView.onGetProvinceSuccess(null);
            }
        });
    }
}
