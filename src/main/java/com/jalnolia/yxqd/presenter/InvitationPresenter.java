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
    private final InvitationModel mIKxInvitationModel;

    public InvitationPresenter(InvitationActivity invitationActivity) {
        mView = invitationActivity;
        mIKxInvitationModel = new InvitationModel();
    }

    public void getInviteList(Map<String, String> map) {
        mView.showDialog();
        mIKxInvitationModel.getInviteList(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData<InvitationInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<InvitationInfo>>() {
                }.getType());
                // On a failed reply no view method runs, so the view gets neither a list nor null;
                // only onError passes null.
                if (baseData.isSucceed()) {
                    // Assumes data is present on success; a null data field throws here.
                    mView.onGetInviteDataSuccess(baseData.getData().getList());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.onGetInviteDataSuccess(null);
            }
        });
    }
}
