/*
 * Backs the message fragment: selectMessage loads messages for the given map, and readMessage
 * marks one message as read, both through one MessageModel. Each method shows the fragment's
 * dialog, hides it at the start of either callback and parses the reply with Gson into BaseData.
 * Error codes 1002 and 1005 go to onTokenInvalid in both methods.
 */
package com.jalnolia.yxqd.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.MessageInfo;
import com.jalnolia.yxqd.model.MessageModel;
import com.jalnolia.yxqd.view.fragment.MessageFragment;

import java.util.Map;

public class MessagePresenter {
    private final MessageFragment mView;
    private final MessageModel mModel;

    public MessagePresenter(MessageFragment messageFragment) {
        mView = messageFragment;
        mModel = new MessageModel();
    }

    /**
     * 获取消息列表
     */
    public void selectMessage(Map<String, String> map) {
        mView.showDialog();
        mModel.selectMessage(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData<MessageInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<MessageInfo>>() {
                }.getType());
                // A success with no data or no list passes null, the same as a failure code other
                // than 1002 or 1005.
                if (baseData.isSucceed()) {
                    if (baseData.getData() != null && baseData.getData().getList() != null) {
                        mView.onGetMessageSuccess(baseData.getData().getList());
                    } else {
                        mView.onGetMessageSuccess(null);
                    }
                } else {
                    int code = baseData.getError_code();
                    if (code == 1002 || code == 1005) {
                        mView.onTokenInvalid();
                    } else {
                        mView.onGetMessageSuccess(null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport error sends the fragment an error message and then a null list, in
                // that order.
                mView.hiddenDialog();
                mView.showError("服务器错误");
                mView.onGetMessageSuccess(null);
            }
        });
    }

    /**
     * 阅读指定 消息
     */
    public void readMessage(Map<String, String> map, int position) {
        // position is not sent with the request; the callback captures it and returns it unchanged
        // to onReadMessageSuccess on success.
        mView.showDialog();
        mModel.readMessage(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // Parsed as the raw BaseData.class, since only the flag and the error fields are
                // read.
                BaseData baseData = new Gson().fromJson(response.body(), BaseData.class);
                if (baseData.isSucceed()) {
                    mView.onReadMessageSuccess(position);
                } else {
                    int code = baseData.getError_code();
                    if (code == 1002 || code == 1005) {
                        mView.onTokenInvalid();
                    } else {
                        // Falls back to a fixed mark-failed text when the server sends no
                        // error_message.
                        if (TextUtils.isEmpty(baseData.getError_message())) {
                            mView.showError("标记失败");
                        } else {
                            mView.showError(baseData.getError_message());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("标记失败");
            }
        });
    }
}
