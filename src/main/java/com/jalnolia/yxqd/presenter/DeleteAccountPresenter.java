/*
 * Asks the server through SettingModel to delete the current account and reports the result to
 * DeleteAccountActivity. The dialog wraps the request. On success the view's
 * onDeleteAccountSuccess runs, an expired token or invalid code goes to onTokenInvalid, and every
 * other failure shows text.
 */
package com.jalnolia.yxqd.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.model.SettingModel;
import com.jalnolia.yxqd.view.activity.DeleteAccountActivity;

public class DeleteAccountPresenter {

    private final DeleteAccountActivity mView;
    private final SettingModel mModel;

    public DeleteAccountPresenter(DeleteAccountActivity view) {
        mView = view;
        mModel = new SettingModel();
    }

    /**
     * No parameters are built here; SettingModel forms the request itself.
     */
    public void deleteAccount() {
        mView.showDialog();
        mModel.deleteAccount(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // A raw BaseData TypeToken is enough, because only the success flag, code and
                // message are read.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (baseData.isSucceed()) {
                    mView.onDeleteAccountSuccess();
                } else {
                    int error_code = baseData.getError_code();
                    if (error_code == 1002 || error_code == 1005) { //token过期,code无效
                        mView.onTokenInvalid();
                    }else {
                        // Here the server's message is shown as it is, with no fallback text.
                        mView.showError(baseData.getError_message());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                // A transport failure closes the dialog and shows the network message.
                mView.showError("网络错误");
            }
        });
    }

}
