/*
 * Loads invitation records for InvitationActivity through InvitationModel, passing the caller's
 * parameter map unchanged. The dialog opened before the request closes on every outcome. The
 * activity receives either the list from the payload or null, with no error-code handling and no
 * toast.
 */
package com.jalnolia.yxqd.view.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.InvitationInfo;
import com.jalnolia.yxqd.view.activity.InvitationActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.model.InvitationModel;

import java.util.Map;

public class InvitationPresenter extends BasePresenter {

    private final InvitationActivity mView;
    private final InvitationModel mModel;

    public InvitationPresenter(InvitationActivity view) {
        this.mView = view;
        mModel = new InvitationModel();
    }


    public void getInviteList(Map<String, String> params) {
        mView.showDialog();
        mModel.getInviteList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<InvitationInfo> resultData = gson.fromJson(response.body(), new TypeToken<BaseData<InvitationInfo>>() {
                }.getType());
                // A failed response or one without data delivers null, as a network error does.
                if (resultData.isSucceed() && resultData.getData() != null) {
                    // Only the payload is null-checked. getList may itself return null, which the
                    // activity sees the same way as a failure.
                    mView.onGetInviteDataSuccess(resultData.getData().getList());
                } else {
                    mView.onGetInviteDataSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // The base onError runs before the dialog closes and null is delivered.
                mView.onGetInviteDataSuccess(null);
            }
        });
    }
}
