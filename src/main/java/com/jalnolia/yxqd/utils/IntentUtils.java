/*
 * Turns a banner or an in-page link into navigation. A non-http link that carries a type query
 * parameter, or else the banner's own type, is mapped to an in-app screen. Only when neither maps
 * does a banner fall back to the web view. goIntent and goAppActivity both pass the result of
 * getAppType to goAppPage, which either starts a plain activity or goes through goMainTab to
 * reopen the main screen on a given tab. Every launch goes through one startActivity helper, which
 * adds the new-task flag when the context is not an Activity.
 */
package com.jalnolia.yxqd.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnolia.yxqd.bean.HomeBanner;
import com.jalnolia.yxqd.view.activity.DeliverySettingActivity;
import com.jalnolia.yxqd.view.activity.IDCardVerifyActivity;
import com.jalnolia.yxqd.view.activity.MainActivity;
import com.jalnolia.yxqd.view.activity.RechargeActivity;
import com.jalnolia.yxqd.view.activity.WebViewActivity;

/**
 * 广告、菜单和网页中链接的跳转.
 * 应用内页面用 type 表示, 与启动链接的 type 参数相同:
 * 2 实名认证, 3 充值, 4 客户页, 5 我的页, 6 派单设置.
 * 网页中的应用内链接是带 type 参数的非 http 地址, 如 yxqd://app?type=3
 */
public class IntentUtils {

    /**
     * Type codes are compared as strings in a switch, so a value such as "03" or " 3" does not
     * match and falls through to default.
     */
    private static final String TYPE_ID_CARD_VERIFY = "2";
    private static final String TYPE_RECHARGE = "3";
    private static final String TYPE_CUSTOMER = "4";
    private static final String TYPE_MINE = "5";
    private static final String TYPE_DELIVERY_SETTING = "6";

    //首页底部导航中客户页和我的页的位置
    private static final int INDEX_CUSTOMER = 1;
    /**
     * These indexes follow BottomNavigationBar's order, where 0 is home and 4 is mine.
     */
    private static final int INDEX_MINE = 4;

    /**
     * 点击广告或菜单: link_url 是应用内链接时打开对应页面; 否则按 type 打开应用内页面;
     * 都不是时在 WebViewActivity 中打开 link_url
     */
    public static void goIntent(Context context, HomeBanner banner) {
        if (context == null || banner == null) {
            return;
        }
        String linkUrl = banner.getLink_url();
        if (goAppPage(context, getAppType(linkUrl))) {
            return;
        }
        if (goAppPage(context, banner.getType())) {
            return;
        }
        // An empty link with no known type does nothing at all.
        if (!TextUtils.isEmpty(linkUrl)) {
            WebViewActivity.goIntent(context, banner.getTitle(), linkUrl);
        }
    }

    /**
     * 网页中点击的链接: 是应用内链接时打开对应页面并返回 true, 否则返回 false 由 WebView 加载
     */
    public static boolean goAppActivity(Activity activity, String url) {
        if (activity == null) {
            return false;
        }
        // False covers both a null activity and any link that is http(s), opaque, or has a missing
        // or unknown type, so the WebView loads it.
        return goAppPage(activity, getAppType(url));
    }

    /**
     * 应用内链接的 type; http(s) 网页或没有 type 参数时为 null
     */
    private static String getAppType(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // Opaque URIs such as mailto: or tel: are rejected before getQueryParameter, which throws
        // UnsupportedOperationException on non-hierarchical URIs.
        if (TextUtils.isEmpty(scheme) || "http".equalsIgnoreCase(scheme)
                || "https".equalsIgnoreCase(scheme) || !uri.isHierarchical()) {
            return null;
        }
        return uri.getQueryParameter("type");
    }

    /**
     * 打开 type 对应的页面, 不认识的 type 返回 false
     */
    private static boolean goAppPage(Context context, String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        switch (type) {
            case TYPE_ID_CARD_VERIFY:
                startActivity(context, new Intent(context, IDCardVerifyActivity.class));
                return true;
            case TYPE_RECHARGE:
                startActivity(context, new Intent(context, RechargeActivity.class));
                return true;
            case TYPE_CUSTOMER:
                goMainTab(context, INDEX_CUSTOMER);
                return true;
            case TYPE_MINE:
                goMainTab(context, INDEX_MINE);
                return true;
            case TYPE_DELIVERY_SETTING:
                startActivity(context, new Intent(context, DeliverySettingActivity.class));
                return true;
            default:
                return false;
        }
    }

    /**
     * 回到已打开的首页并切换到指定页签(MainActivity.onNewIntent 处理)
     */
    private static void goMainTab(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(MainActivity.EXTRA_FRAGMENT_INDEX, index);
        // CLEAR_TOP together with SINGLE_TOP finishes the activities above an existing
        // MainActivity and delivers this intent to its onNewIntent instead of creating a second
        // instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(context, intent);
    }

    private static void startActivity(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, which the framework requires outside an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
