/*
 * Loads transition records for its activity through TransitionRecordModel. Apart from the token
 * codes 1002 and 1005, which call onTokenInvalid, every outcome ends in exactly one
 * onGetTransitionRecordSuccess call carrying either the list or null. The dialog is hidden on
 * every reply, whether it succeeds or fails.
 */
package com.jalnolia.yxqd.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.TransitionInfo;
import com.jalnolia.yxqd.model.TransitionRecordModel;
import com.jalnolia.yxqd.view.activity.TransitionRecordActivity;

import java.util.Map;

public class TransitionRecordPresenter {

    private final TransitionRecordActivity mView;
    private final TransitionRecordModel mModel;

    public TransitionRecordPresenter(TransitionRecordActivity view) {
        mView = view;
        mModel = new TransitionRecordModel();
    }

    public void selectTransitionRecord(Map<String, String> params) {
        mModel.selectTransitionRecord(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData<TransitionInfo> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<TransitionInfo>>(){}.getType());
                if (data.isSucceed()){
                    // A missing payload and a missing list both become null, so the view has one
                    // case to handle for "nothing to show".
                    if (data.getData() != null && data.getData().getList() != null){
                        mView.onGetTransitionRecordSuccess(data.getData().getList());
                    }else {
                        mView.onGetTransitionRecordSuccess(null);
                    }
                }else {
                    switch (data.getError_code()){
                        case 1002:
                            mView.onTokenInvalid();
                            break;
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        // Any other error code shows no message and still delivers null.
                        default:
                            mView.onGetTransitionRecordSuccess(null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络错误");
                // After the error message, null is passed so the view leaves its loading state the
                // same way it does for an empty result.
                mView.onGetTransitionRecordSuccess(null);
            }
        });

    }
}
