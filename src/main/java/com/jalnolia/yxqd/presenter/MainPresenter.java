/*
 * Runs the main activity's background requests: app update info through AppUpdateModel, the main
 * advert through HomeModel and the unread message count through MessageModel. None of them shows a
 * dialog. Each parses the reply with Gson into BaseData and calls the activity only when there is
 * usable data. The exception is the unread count, which falls back to zero on any failure, so the
 * activity always receives a number.
 */
package com.jalnolia.yxqd.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.AppUpdateInfo;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.MainAdvertData;
import com.jalnolia.yxqd.bean.MessageUnreadCount;
import com.jalnolia.yxqd.model.AppUpdateModel;
import com.jalnolia.yxqd.model.HomeModel;
import com.jalnolia.yxqd.model.MessageModel;
import com.jalnolia.yxqd.view.activity.MainActivity;

public class MainPresenter {
    private final MainActivity mView;
    private final AppUpdateModel mUpdateModel;
    private final HomeModel mHomeModel;
    private final MessageModel messageModel;

    public MainPresenter(MainActivity mainActivity) {
        mView = mainActivity;
        mUpdateModel = new AppUpdateModel();
        mHomeModel = new HomeModel();
        messageModel = new MessageModel();
    }

    /**
     * Only a successful reply with data reaches the view; a rejected reply or a network error
     * makes no call to the activity.
     */
    public void appUpdateCheck() {
        mUpdateModel.appUpdateCheck(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<AppUpdateInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<AppUpdateInfo>>() {
                }.getType());
                if (baseData.isSucceed() && baseData.getData() != null) {
                    mView.onGetUpdateInfoSuccess(baseData.getData());
                }
            }
        });
    }

    /**
     * 查询主页广告
     */
    public void selectMainAdvert() {
        mHomeModel.selectMainAdvert(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<MainAdvertData> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<MainAdvertData>>() {
                }.getType());
                // Three checks guard the nested getInfo(), and the activity gets only the info
                // object; on failure it hears nothing.
                if (baseData.isSucceed() && baseData.getData() != null && baseData.getData().getInfo() != null) {
                    mView.onGetMainAdvertSuccess(baseData.getData().getInfo());
                }
            }
        });
    }

    public void selectMessageUnreadCount() {
        messageModel.selectUnreadMessageCount(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<MessageUnreadCount> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<MessageUnreadCount>>() {
                }.getType());
                // A rejected reply with any code, e.g. 1002, yields onGetUnreadCountSuccess(0);
                // this method has no token handling.
                if (baseData.isSucceed() && baseData.getData() != null) {
                    mView.onGetUnreadCountSuccess(baseData.getData().getCount());
                } else {
                    mView.onGetUnreadCountSuccess(0);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetUnreadCountSuccess(0);
            }
        });
    }
}
