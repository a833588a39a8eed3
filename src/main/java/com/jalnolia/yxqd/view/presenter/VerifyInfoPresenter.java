/*
 * Fetches the user's profile through MineModel for VerifyInfoActivity, parsing the Gson envelope
 * into Userinfo and either passing it on or turning error_code into token handling or a toast.
 */
package com.jalnolia.yxqd.view.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.Userinfo;
import com.jalnolia.yxqd.view.activity.VerifyInfoActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.model.MineModel;

import java.util.Map;

public class VerifyInfoPresenter extends BasePresenter {

    private final VerifyInfoActivity mView;
    private final MineModel mMineModel;

    public VerifyInfoPresenter(VerifyInfoActivity view) {
        mView = view;
        mMineModel = new MineModel();
    }

    /**
     * Shows no dialog itself, though both callbacks dismiss one.
     */
    public void selectUserinfo(Map<String, Object> params) {
        mMineModel.selectUserinfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<Userinfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Userinfo>>(){}.getType());
                if (baseData.isSucceed()) {
                    // The Userinfo is passed on as-is, so the view receives null when a successful
                    // reply carries no data.
                    mView.onGetUserinfoSuccess(baseData.getData());
                } else {
                    switch (baseData.getError_code()) {
                        // token expired or invalid
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            return;

                        case 1003:
                            mView.showToast("缺少访问参数");
                            return;

                        // Unlike the other presenters here, code 1001 is also mapped, to a fixed
                        // query-failure toast that replaces any server message.
                        case 1001:
                            mView.showToast("查询用户信息失败");
                            return;

                        default:
                            // Remaining codes show error_message when present and otherwise a
                            // generic request-failure text.
                            if (TextUtils.isEmpty(baseData.getError_message()))
                                mView.showToast("请求失败");
                            else
                                mView.showToast(baseData.getError_message());
                            return;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // Transport failures get a network-error toast and no onGetUserinfoSuccess call,
                // so the view is not sent any user data.
                mView.showToast("网络错误");
            }
        });
    }

}
