package com.jalnolia.yxqd;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnolia.yxqd.utils.SPreferencesUtil;
import com.jalnolia.yxqd.view.dialog.LoadingDialog;
import com.lzy.okgo.OkGo;

import org.junit.rules.ExternalResource;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.function.BooleanSupplier;

import backend.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts a fresh backend stand-in for each test and points the app's unchanged addresses at it
 * through the JVM's proxy setting; waits for replies by idling the main looper.
 */
public class Backend extends ExternalResource {

    public StandInServer server;

    @Override
    protected void before() throws Exception {
        // The loading dialog is shared and static: one left showing by an earlier test's screen
        // would keep this test's screens from showing theirs.
        Field dialog = LoadingDialog.class.getDeclaredField("requestDialog");
        // getDeclaredField with setAccessible reaches the field whatever its access modifier.
        // Passing null as the target works only because the field is static.
        dialog.setAccessible(true);
        dialog.set(null, null);
        // The proxy port below is read back from the server rather than fixed, so it follows
        // wherever the server listens.
        server = StandInServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @Override
    protected void after() {
        // Waits out the app's calls before stopping the server, so no call still in flight is cut
        // off by the stop.
        settle();
        server.stop();
    }

    /**
     * Logs a seed user in through the stand-in's own SMS code and login calls and saves the session
     * as LoginActivity does; returns the token.
     */
    public String signIn(String phone) throws Exception {
        // The SMS call must come first: the login below sends the code the server issued for this
        // phone, read back through smsCode.
        post("vcode/sms", "{\"mobile\":\"" + phone + "\",\"type\":\"1\"}");
        JsonObject data = JsonParser.parseString(post("customer/login", "{\"account\":\"" + phone
                + "\",\"vcode\":\"" + server.smsCode(phone) + "\",\"type\":\"1\"}"))
                .getAsJsonObject().getAsJsonObject("data");
        JsonObject user = server.user(phone);
        SPreferencesUtil.getInstance().setToken(data.get("jwt").getAsString());
        SPreferencesUtil.getInstance().setUid(data.get("user_id").getAsString());
        SPreferencesUtil.getInstance().setTelephone(phone);
        // The verify status comes from the server's user record, since the login reply is not read
        // for it.
        SPreferencesUtil.getInstance().setVerifyStatus(user.get("advanced_kyc_status").getAsInt());
        SPreferencesUtil.getInstance().setIsAgree(true);
        return data.get("jwt").getAsString();
    }

    /**
     * Sends no Json-Web-Token header, so it suits only calls made before a session exists.
     */
    private static String post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://api.sample.example/yxapi/mobile/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws an IOException on an error status, so a refused SMS or login call
        // fails the test here.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Waits until the app has no call in flight and the main looper has handled every reply. */
    public static void settle() {
        // Both conditions are needed: a call can have finished while its reply still waits in the
        // main looper's queue.
        await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time, not the looper's clock, so idling does not use it up.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs whatever is queued before each check, so the condition is always tested at
            // least once, even past the deadline.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                // The pause gives OkHttp's threads time to finish, at about 50 checks a second.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
