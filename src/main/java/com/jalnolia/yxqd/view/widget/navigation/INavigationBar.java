/*
 * Contract for a navigation bar, covering which layout to inflate and how to fill it.
 */
package com.jalnolia.yxqd.view.widget.navigation;

public interface INavigationBar {
    /**
     * 绑定布局
     */
    int bindLayoutId();

    /**
     * 应用参数
     */
    void applyView();
}
