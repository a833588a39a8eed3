/*
 * Message screen callbacks: one receives the loaded message list, the other the index of a message
 * just marked read.
 */
package com.jalnolia.yxqd.view.fragment.iview;

import com.jalnolia.yxqd.bean.CMessage;

import java.util.List;

public interface IMessageView {

    void onGetMessageSuccess(List<CMessage> messageList);

    void onReadMessageSuccess(int index);

}
