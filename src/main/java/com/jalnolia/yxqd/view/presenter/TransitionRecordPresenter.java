/*
 * Loads transaction records for TransitionRecordActivity through TransitionRecordModel. Every
 * outcome other than an invalid token ends in onGetTransitionRecordSuccess, carrying the list on
 * success and null on any failure, so null is the single failure signal the view receives.
 */
package com.jalnolia.yxqd.view.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.TransitionInfo;
import com.jalnolia.yxqd.view.activity.TransitionRecordActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.model.TransitionRecordModel;

import java.util.Map;

public class TransitionRecordPresenter extends BasePresenter {

    private final TransitionRecordActivity mView;
    private final TransitionRecordModel mModel;

    public TransitionRecordPresenter(TransitionRecordActivity view) {
        mView = view;
        mModel = new TransitionRecordModel();
    }

    /**
     * No dialog is shown here, yet both callbacks call dismiss.
     */
    public void selectTransitionRecord(Map<String, String> params) {
        mModel.selectTransitionRecord(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<TransitionInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<TransitionInfo>>(){}.getType());
                if (baseData.isSucceed()) {
                    // Missing data and a missing list both become null, the same value that is
                    // sent on failure.
                    if (baseData.getData() == null || baseData.getData().getList() == null)
                        mView.onGetTransitionRecordSuccess(null);
                    else
                        mView.onGetTransitionRecordSuccess(baseData.getData().getList());
                } else {
                    switch (baseData.getError_code()) {
                        // token expired or invalid
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            return;

                        // All other codes, 1003 included, send null without any toast, unlike the
                        // other presenters.
                        default:
                            mView.onGetTransitionRecordSuccess(null);
                            return;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络错误");
                // Besides the toast, the view still gets null, so it handles a network error the
                // same way as a server failure.
                mView.onGetTransitionRecordSuccess(null);
            }
        });
    }

}
