/*
 * Declares one callback that passes a list of TransitionRecord entries to the implementing view.
 */
package com.jalnolia.yxqd.view.activity.iview;

import com.jalnolia.yxqd.bean.TransitionRecord;

import java.util.List;

public interface ITransitionRecordView {
    void onGetTransitionRecordSuccess(List<TransitionRecord> transitionRecordList);
}
