/*
 * Receives WeChat SDK callbacks. Both onCreate and onNewIntent hand the intent to the shared API
 * object, which calls back into onResp. A denial or cancel shows a toast, a successful SendAuth
 * response is stored in the static field, and the activity then finishes.
 */
package com.jalnolia.yxqd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.jalnolia.yxqd.utils.ToastUtil;
import com.jalnolia.yxqd.utils.WechatUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Assigned only by onResp on ERR_OK. Nothing in this class clears it, so it keeps the last
	 * successful auth response.
	 */
	public static SendAuth.Resp resp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WechatUtils.getWechatApi().handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest intent delivered to this activity.
		setIntent(intent);
		WechatUtils.getWechatApi().handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				ToastUtil.showToast(this, "用户拒绝授权");
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				ToastUtil.showToast(this, "用户取消");
				break;
			case BaseResp.ErrCode.ERR_OK:
				try {
					WXEntryActivity.resp = (SendAuth.Resp) resp;
				} catch (ClassCastException e) {
					// not a login response, ignore
				}
				break;
			default:
				break;
		}
		// Reached for every error code, including those that fall to default, so the activity
		// never stays open after a response.
		finish();
	}
}
