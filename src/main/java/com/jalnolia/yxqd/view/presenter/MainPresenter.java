/*
 * Runs three background queries for the main activity: the latest app-update info, the main-page
 * advert, and the unread-message count. Each query goes through its own model, all created in the
 * constructor. Each method hands its model an OkGo StringCallback. On success the callback parses
 * the body with Gson into a BaseData wrapper and, if the wrapper reports success, passes the
 * payload to a MainActivity method. A failed update or advert query is dropped without telling the
 * view. The unread count falls back to zero on any failure.
 */
package com.jalnolia.yxqd.view.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.AppUpdateInfo;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.MainAdvertData;
import com.jalnolia.yxqd.bean.MessageUnreadCount;
import com.jalnolia.yxqd.view.activity.MainActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.model.AppUpdateModel;
import com.jalnolia.yxqd.view.model.HomeModel;
import com.jalnolia.yxqd.view.model.MessageModel;

public class MainPresenter extends BasePresenter {

    private final MainActivity mView;
    private final AppUpdateModel mUpdateModel;
    private final HomeModel mHomeModel;
    private final MessageModel messageModel;

    public MainPresenter(MainActivity view) {
        this.mView = view;
        this.mUpdateModel = new AppUpdateModel();
        this.mHomeModel = new HomeModel();
        this.messageModel = new MessageModel();
    }

    /**
     * Android获取最新App版本信息
     */
    public void appUpdateCheck() {
        mUpdateModel.appUpdateCheck(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The anonymous TypeToken keeps the AppUpdateInfo type argument, which erasure
                // would otherwise drop, so getData() comes back typed rather than as a generic
                // map.
                Gson gson = new Gson();
                BaseData<AppUpdateInfo> data = gson.fromJson(response.body(), new TypeToken<BaseData<AppUpdateInfo>>() {
                }.getType());

                // A succeeded response with no payload is ignored, so the view is only called when
                // there is real update info to act on.
                if (data.isSucceed() && data.getData() != null) {
                    mView.onGetUpdateInfoSuccess(data.getData());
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
                Gson gson = new Gson();
                BaseData<MainAdvertData> data = gson.fromJson(response.body(), new TypeToken<BaseData<MainAdvertData>>() {
                }.getType());

                // The advert is shown only when the flag, the payload and its info are all
                // present; any missing level leaves the view untouched.
                if (data.isSucceed() && data.getData() != null && data.getData().getInfo() != null) {
                    mView.onGetMainAdvertSuccess(data.getData().getInfo());
                }

            }
        });
    }

    /**
     * 查询消息未读数量
     */
    public void selectMessageUnreadCount() {
        messageModel.selectUnreadMessageCount(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<MessageUnreadCount> data = gson.fromJson(response.body(), new TypeToken<BaseData<MessageUnreadCount>>() {
                }.getType());
                // Every outcome of this method reports a count, so a failed or empty response
                // resets the view to 0 rather than leaving an old number in place.
                if (data.isSucceed() && data.getData() != null) {
                    mView.onGetUnreadCountSuccess(data.getData().getCount());
                } else {
                    mView.onGetUnreadCountSuccess(0);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport failure also reports 0, after OkGo's default error handling has run.
                mView.onGetUnreadCountSuccess(0);
            }
        });
    }
}
