/*
 * Receives WeChat pay callbacks: on create and on each new intent, the intent goes to the shared
 * API object, which calls back into onResp. A pay-type response becomes a WechatPayResult posted
 * on the default EventBus, with success meaning errCode ERR_OK.
 */
package com.jalnolia.yxqd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.jalnolia.yxqd.bean.WechatPayResult;
import com.jalnolia.yxqd.utils.WechatUtils;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatUtils.getWechatApi().handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent runs first so that getIntent below returns the new intent, not the one that
		// launched the activity.
		setIntent(intent);
		WechatUtils.getWechatApi().handleIntent(getIntent(), this);
	}

	@Override
	public void onResp(BaseResp resp) {

		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			WechatPayResult result = new WechatPayResult();
			result.setSuccess(resp.errCode == BaseResp.ErrCode.ERR_OK);
			EventBus.getDefault().post(result);
		}
		// Finishes for every response type, including ones that are not pay responses and so post
		// no event.
		finish();

	}

	@Override
	public void onReq(BaseReq req) {}
}
