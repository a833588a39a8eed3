/*
 * Loads the message list for MessageFragment and marks single messages as read, both through one
 * MessageModel. Each method calls showDialog() before the request and dismiss() first in both
 * callbacks, so the dialog closes whatever the outcome. Error codes 1002 and 1005 send the view to
 * onTokenInvalid. Other failures become a null list or a toast.
 */
package com.jalnolia.yxqd.view.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.MessageInfo;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.fragment.MessageFragment;
import com.jalnolia.yxqd.view.model.MessageModel;

import java.util.Map;

public class MessagePresenter extends BasePresenter {

    private final MessageFragment mView;
    private final MessageModel mModel;

    public MessagePresenter(MessageFragment view) {
        this.mView = view;
        this.mModel = new MessageModel();
    }

    /**
     * 查询消息
     */
    public void selectMessage(Map<String, String> params) {
        mView.showDialog();
        mModel.selectMessage(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<MessageInfo> data = gson.fromJson(response.body(), new TypeToken<BaseData<MessageInfo>>() {
                }.getType());
                // A succeeded response with no data or no list is still reported, as null, instead
                // of being skipped.
                if (data.isSucceed()) {
                    if (data.getData() != null && data.getData().getList() != null) {
                        mView.onGetMessageSuccess(data.getData().getList());
                    } else {
                        mView.onGetMessageSuccess(null);
                    }
                } else {
                    // Any other code, and a transport error in onError, also yields
                    // onGetMessageSuccess(null). So the list callback is skipped only for the two
                    // token codes.
                    switch (data.getError_code()) {
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        default:
                            mView.onGetMessageSuccess(null);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // The fixed "服务器错误" (server error) toast is shown before the null result.
                mView.showToast("服务器错误");
                mView.onGetMessageSuccess(null);
            }
        });
    }

    /**
     * 消息标记为已读
     */
    public void readMessage(Map<String, String> params, int position) {
        // position is not sent to the server. The callback captures it and hands it back unchanged
        // to onReadMessageSuccess.
        mView.showDialog();
        mModel.readMessage(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // Parsed as a raw BaseData class with no TypeToken, because only the success flag
                // and the error fields are read, never the payload.
                BaseData data = gson.fromJson(response.body(), BaseData.class);
                if (data.isSucceed()) {
                    mView.onReadMessageSuccess(position);
                } else {
                    switch (data.getError_code()) {
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        default:
                            // The server's error_message is preferred. TextUtils.isEmpty treats
                            // null and "" alike, and either falls back to "标记失败" (marking failed).
                            if (TextUtils.isEmpty(data.getError_message())) {
                                mView.showToast("标记失败");
                            } else {
                                mView.showToast(data.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // A transport failure shows the same fixed toast, and onReadMessageSuccess is not
                // called, so the caller's item is left as it was.
                mView.showToast("标记失败");
            }
        });
    }
}
