/*
 * Declares one callback that carries no data, for a completed account deletion.
 */
package com.jalnolia.yxqd.view.activity.iview;

public interface IDeleteAccountView {
    void onDeleteAccountSuccess();
}
