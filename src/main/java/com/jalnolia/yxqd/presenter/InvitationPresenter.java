/*
 * Loads the invitation list for InvitationActivity with the given parameters. It shows the dialog
 * before calling InvitationModel, hides it in either callback, and passes the parsed list or null
 * to onGetInviteDataSuccess.
 */
package com.jalnolia.yxqd.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.InvitationInfo;
import com.jalnolia.yxqd.model.InvitationModel;
import com.jalnolia.yxqd.view.activity.InvitationActivity;

import java.util.Map;

public class InvitationPresenter {
    private final InvitationActivity mView;
    private final InvitationModel mModel;

    public InvitationPresenter(InvitationActivity invitationActivity) {
        mView = invitationActivity;
        mModel = new InvitationModel();
    }

    public void getInviteList(Map<String, String> map) {
        mView.showDialog();
        mModel.getInviteList(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData<InvitationInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<InvitationInfo>>() {
                }.getType());
                // A failed reply or one without data passes null, as onError does.
                if (baseData.isSucceed() && baseData.getData() != null) {
                    // Only the inner list is passed on, and that list may itself be null, because
                    // its presence is not checked.
                    mView.onGetInviteDataSuccess(baseData.getData().getList());
                } else {
                    mView.onGetInviteDataSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                // A transport failure ends the same way as a rejected reply: the dialog is hidden
                // and null is passed.
                mView.onGetInviteDataSuccess(null);
            }
        });
    }
}
