/*
 * Requests deletion of the current account through SettingModel.deleteAccount, which takes no
 * parameters here, with the view's dialog shown while the call runs. A successful reply calls
 * onDeleteAccountSuccess, codes 1002 and 1005 call onTokenInvalid, and any other code toasts the
 * server's error message. A network failure toasts a fixed text.
 */
package com.jalnolia.yxqd.view.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.view.activity.DeleteAccountActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.model.SettingModel;

public class DeleteAccountPresenter extends BasePresenter {

    private final DeleteAccountActivity mView;
    private final SettingModel mModel;

    public DeleteAccountPresenter(DeleteAccountActivity activity) {
        this.mView = activity;
        mModel = new SettingModel();
    }

    public void deleteAccount() {
        mView.showDialog();
        mModel.deleteAccount(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // A TypeToken of raw BaseData gives the same result as BaseData.class; only the
                // success flag and error fields are read.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.isSucceed()) {
                    mView.onDeleteAccountSuccess();
                } else {
                    // Token codes share the onTokenInvalid branch used by the other presenters in
                    // this package.
                    switch (baseData.getError_code()) {
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        default:
                            mView.showToast(baseData.getError_message());
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The base StringCallback error handling runs before the dialog closes and the
                // network toast is shown; no success callback follows.
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络错误");
            }
        });
    }
}
