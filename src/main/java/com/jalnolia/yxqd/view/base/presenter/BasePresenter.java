package com.jalnolia.yxqd.view.base.presenter;

/**
 * 基类 presenter
 *
 */
public class BasePresenter {
}
