/*
 * Fetches the current user's info for the verification screen through MineModel and passes the
 * parsed Userinfo to the activity. A successful reply goes straight to onGetUserinfoSuccess, and a
 * failed one is mapped by error_code to onTokenInvalid or to an error message. A transport error
 * hides the dialog and shows a network message.
 */
package com.jalnolia.yxqd.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.Userinfo;
import com.jalnolia.yxqd.model.MineModel;
import com.jalnolia.yxqd.view.activity.VerifyInfoActivity;

import java.util.Map;

public class VerifyInfoPresenter {
    private final VerifyInfoActivity mView;
    private final MineModel mMineModel;

    public VerifyInfoPresenter(VerifyInfoActivity view) {
        mView = view;
        mMineModel = new MineModel();
    }

    /**
     * The parameters are typed Map<String, Object>, unlike the String-valued maps used by the
     * other presenters.
     */
    public void selectUserinfo(Map<String, Object> params) {
        mMineModel.selectUserinfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // The TypeToken keeps the generic type so getData() yields a Userinfo.
                BaseData<Userinfo> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<Userinfo>>(){}.getType());
                if (data.isSucceed()){
                    // getData() is forwarded without a null check, so the view may receive null
                    // even on success.
                    mView.onGetUserinfoSuccess(data.getData());
                }else {
                    switch (data.getError_code()){
                        // Code 1001 gets its own fixed message, and the server's error_message is
                        // ignored in that case.
                        case 1001:
                            mView.showError("查询用户信息失败");
                            break;
                        case 1002:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showError("缺少访问参数");
                            break;
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        default:
                            // For unlisted codes the server text is shown when present; an empty
                            // or null message falls back to a generic text.
                            if (TextUtils.isEmpty(data.getError_message())){
                                mView.showError("请求失败");
                            }else {
                                mView.showError(data.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络错误");
            }
        });
    }
}
