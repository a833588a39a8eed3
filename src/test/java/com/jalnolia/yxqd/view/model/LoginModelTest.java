package com.jalnolia.yxqd.view.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.LoginInfo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {

    @Rule
    public final Backend backend = new Backend();

    private String call(boolean login, Map<String, Object> map) {
        String[] body = new String[1];
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                body[0] = response.body();
            }

            @Override
            public void onError(Response<String> response) {
                body[0] = "error";
            }
        };
        if (login) {
            new LoginModel().login(map, callback);
        } else {
            new LoginModel().getCode(map, callback);
        }
        Backend.await(() -> body[0] != null);
        return body[0];
    }

    @Test
    public void smsCodeThenLoginGivesAToken() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", "13800000001");
        map.put("type", "1");
        assertTrue(call(false, map).contains("\"succeed\":true"));

        Map<String, Object> login = new HashMap<>();
        login.put("account", "13800000001");
        login.put("vcode", backend.server.smsCode("13800000001"));
        login.put("type", "1");
        BaseData<LoginInfo> data = new Gson().fromJson(call(true, login),
                new TypeToken<BaseData<LoginInfo>>() {}.getType());
        assertTrue(data.isSucceed());
        assertEquals("13800000001", data.getData().getMobile());
        assertFalse(data.getData().getJwt().isEmpty());
    }
}
