/*
 * Robolectric tests for the delivery settings form: loading a saved config into it, the on/off
 * switch and reset, the order of validation toasts, saving, and reading the saved values back.
 * open(phone) signs in and keeps the token so saved() can read the server's config directly, and
 * open() builds the screen and waits for its loading dialog to close. Form state is read only from
 * views: text fields, the SwitchButton, and grids whose ticked items are those drawn in the
 * primary colour. Input goes through the user's own paths: the city picker's result, two-wheel
 * dialogs for ranges, the plus and minus buttons, and taps on grid items.
 */
package com.jalnolia.yxqd.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.view.widget.SwitchButton;
import com.jalnolia.yxqd.view.widget.wheelpicker.WheelPicker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.jalnolia.yxqd.Screens.withText;
import static com.jalnolia.yxqd.view.activity.IDCardVerifyActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeliverySettingActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Token from the latest open(phone); saved() sends it, so one of those calls must come first,
     * and a later open() keeps the same session and token.
     */
    private String mToken;

    private DeliverySettingActivity open(String phone) throws Exception {
        mToken = backend.signIn(phone);
        return open();
    }

    private static DeliverySettingActivity open() {
        DeliverySettingActivity activity = Robolectric.buildActivity(DeliverySettingActivity.class).setup().get();
        // The screen shows a dialog while its config loads; waiting for it to close means the form
        // is filled, or the failure toast shown, before anything is asserted.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /** The saved config as customer/distribute/info gives it. */
    private JsonObject saved() throws Exception {
        // Default GET with only the token header; the reply's data.config object is returned, so
        // checks see what the server stored rather than what the form shows.
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://api.sample.example/yxapi/mobile/customer/distribute/info").openConnection();
        connection.setRequestProperty("Json-Web-Token", mToken);
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("config");
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean switchedOn(Activity activity) {
        return ((SwitchButton) activity.findViewById(R.id.status)).isChecked();
    }

    /** The choices of a grid shown as ticked (in the primary colour). */
    private static List<String> ticked(Activity activity, int grid) {
        // Only laid-out children are inspected, so the returned list follows the grid's on-screen
        // order and omits items not bound to a view.
        RecyclerView rv = activity.findViewById(grid);
        int primary = ContextCompat.getColor(activity, R.color.colorPrimary);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Every grid child is cast to TextView, so the grid items must be plain text views.
            TextView item = (TextView) rv.getChildAt(i);
            if (item.getCurrentTextColor() == primary) {
                names.add(item.getText().toString());
            }
        }
        return names;
    }

    private static void tap(Activity activity, int grid, String name) {
        withText(activity.findViewById(grid), name).performClick();
        Backend.await(() -> true);
    }

    private static void chooseCity(Activity activity, String city) {
        // Uses the shared one-second-spaced tap, then checks that the picker was opened without
        // the whole-country option.
        click(activity, R.id.cityView);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProvinceActivity.class.getName(), picker.getComponent().getClassName());
        // The default of true makes a missing extra fail too: the form must explicitly ask for a
        // city-only list.
        assertFalse(picker.getBooleanExtra(ProvinceActivity.EXTRA_WHOLE_COUNTRY, true));
        // Delivers the city to the form as the picker's OK result under extra_select_city.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_select_city", city));
    }

    /** Opens a wheel dialog, turns its two wheels to the given values and confirms. */
    private static void wheels(Activity activity, int row, int minWheel, int maxWheel, int min, int max) {
        click(activity, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pairs each wheel id with its value; the position is the index of the value's string in
        // the wheel's data, e.g. 10 selects the entry "10".
        for (int[] wheel : new int[][]{{minWheel, min}, {maxWheel, max}}) {
            WheelPicker picker = dialog.findViewById(wheel[0]);
            picker.setSelectedItemPosition(picker.getData().indexOf(String.valueOf(wheel[1])));
        }
        dialog.findViewById(R.id.confirm).performClick();
        // Confirming must close the dialog; the chosen range then shows in its row, as the tests
        // check.
        assertFalse(dialog.isShowing());
    }

    private static void confirm(Activity activity, String toast) {
        click(activity, R.id.confirm);
        // Compares the latest toast, which after a failed check is that check's message.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSavedConfigFillsTheFormAndAnOffConfigLeavesItEmpty() throws Exception {
        // The first account has a saved config with the switch on, while the second has it off, so
        // its form shows blanks and a price of 0.
        DeliverySettingActivity on = open("13800000001");
        assertTrue(switchedOn(on));
        assertEquals("深圳市", text(on, R.id.city_name));
        assertEquals("5~50万元", text(on, R.id.loanAmount));
        assertEquals("22~45岁", text(on, R.id.ageTv));
        assertEquals(Arrays.asList("银行代发", "转账工资"), ticked(on, R.id.incomeTypeRv));
        assertEquals(Collections.singletonList("满足全部资质"), ticked(on, R.id.optionsRv));
        assertEquals(Arrays.asList("有保单", "有社保"), ticked(on, R.id.conditionRv));
        assertEquals("2", text(on, R.id.addPrice));

        DeliverySettingActivity off = open("13800000002");
        assertFalse(switchedOn(off));
        assertEquals("", text(off, R.id.city_name));
        assertEquals("", text(off, R.id.loanAmount));
        assertEquals("", text(off, R.id.ageTv));
        assertTrue(ticked(off, R.id.incomeTypeRv).isEmpty());
        assertTrue(ticked(off, R.id.optionsRv).isEmpty());
        assertTrue(ticked(off, R.id.conditionRv).isEmpty());
        assertEquals("0", text(off, R.id.addPrice));
    }

    @Test
    public void theSwitchAndResetSendTheNewStatusAndRebuildTheForm() throws Exception {
        DeliverySettingActivity activity = open("13800000001");

        // Switching off empties the form at once, before the request completes; the switch itself
        // turns only after the server answers.
        click(activity, R.id.statusView);
        assertEquals("", text(activity, R.id.city_name));
        assertEquals("0", text(activity, R.id.addPrice));
        Backend.await(() -> !switchedOn(activity));
        assertEquals(0, saved().get("status").getAsInt());

        click(activity, R.id.statusView);
        // Switching back on restores the config loaded at opening, both city and price.
        assertEquals("深圳市", text(activity, R.id.city_name));
        assertEquals("2", text(activity, R.id.addPrice));
        Backend.await(() -> switchedOn(activity));
        assertEquals(1, saved().get("status").getAsInt());

        click(activity, R.id.reset);
        assertEquals("", text(activity, R.id.loanAmount));
        Backend.await(() -> !switchedOn(activity));
        assertEquals(0, saved().get("status").getAsInt());
        // Reset sends status 0 and empties the form, but the server still holds the city.
        assertEquals("深圳市", saved().get("city").getAsString());
    }

    @Test
    public void afterAFailedLoadTheSwitchAndTheCityPickStillWork() throws Exception {
        backend.signIn("13800000001");
        // With the server down the config load fails; the test then checks that the switch and the
        // city pick work without it.
        backend.server.stop();
        DeliverySettingActivity activity = open();
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.statusView);
        assertTrue(switchedOn(activity));
        chooseCity(activity, "广州市");
        assertEquals("广州市", text(activity, R.id.city_name));
    }

    @Test
    public void anEditedFormIsSavedAndReadBackAtTheNextOpening() throws Exception {
        DeliverySettingActivity activity = open("13800000002");
        click(activity, R.id.statusView);
        Backend.await(() -> switchedOn(activity));
        chooseCity(activity, "广州市");
        wheels(activity, R.id.loanAmountView, R.id.minAmountPicker, R.id.maxAmountPicker, 10, 30);
        assertEquals("10~30万元", text(activity, R.id.loanAmount));
        wheels(activity, R.id.ageView, R.id.minAgePicker, R.id.maxAgePicker, 25, 40);
        assertEquals("25~40岁", text(activity, R.id.ageTv));
        // the add-on price stays within 0..10
        click(activity, R.id.less);
        assertEquals("0", text(activity, R.id.addPrice));
        for (int i = 0; i < 11; i++) {
            click(activity, R.id.add);
        }
        assertEquals("10", text(activity, R.id.addPrice));
        click(activity, R.id.less);
        // Income types and other conditions collect every tapped item, while the options grid
        // keeps one: its second tap replaces the first, saved as options 0.
        tap(activity, R.id.incomeTypeRv, "银行代发");
        tap(activity, R.id.incomeTypeRv, "现金发放");
        tap(activity, R.id.optionsRv, "满足全部资质");
        tap(activity, R.id.optionsRv, "满足其一资质");
        tap(activity, R.id.conditionRv, "有房");
        tap(activity, R.id.conditionRv, "有公积金");

        click(activity, R.id.confirm);
        Backend.await(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        JsonObject config = saved();
        assertEquals(1, config.get("status").getAsInt());
        // Multi-choice grids are stored as comma-joined lists of item codes.
        assertEquals("1,3", config.get("income_type").getAsString());
        assertEquals("2,5", config.get("label").getAsString());
        assertEquals(0, config.get("options").getAsInt());

        // A fresh screen on the same session reads the saved config back.
        DeliverySettingActivity again = open();
        assertTrue(switchedOn(again));
        assertEquals("广州市", text(again, R.id.city_name));
        assertEquals("10~30万元", text(again, R.id.loanAmount));
        assertEquals("25~40岁", text(again, R.id.ageTv));
        assertEquals(Arrays.asList("银行代发", "现金发放"), ticked(again, R.id.incomeTypeRv));
        assertEquals(Collections.singletonList("满足其一资质"), ticked(again, R.id.optionsRv));
        assertEquals(Arrays.asList("有房", "有公积金"), ticked(again, R.id.conditionRv));
        assertEquals("9", text(again, R.id.addPrice));
    }

    @Test
    public void eachMissingOrWrongChoiceHasItsToastInTheFormsOrder() throws Exception {
        DeliverySettingActivity activity = open("13800000002");
        click(activity, R.id.statusView);
        Backend.await(() -> switchedOn(activity));

        // Each step fixes one error and exposes the next: city, amount, amount order (30~10 fails,
        // 0~10 passes), age, age order (40~25 fails, 25~25 passes, so equal bounds are allowed),
        // income, options, other conditions.
        confirm(activity, "请选择城市");
        chooseCity(activity, "广州市");
        confirm(activity, "请选择金额");
        wheels(activity, R.id.loanAmountView, R.id.minAmountPicker, R.id.maxAmountPicker, 30, 10);
        confirm(activity, "金额范围有误");
        wheels(activity, R.id.loanAmountView, R.id.minAmountPicker, R.id.maxAmountPicker, 0, 10);
        confirm(activity, "请选择年龄范围");
        wheels(activity, R.id.ageView, R.id.minAgePicker, R.id.maxAgePicker, 40, 25);
        confirm(activity, "年龄范围有误");
        wheels(activity, R.id.ageView, R.id.minAgePicker, R.id.maxAgePicker, 25, 25);
        confirm(activity, "请选择收入形式");
        tap(activity, R.id.incomeTypeRv, "转账工资");
        confirm(activity, "请选择意向条件");
        tap(activity, R.id.optionsRv, "满足全部资质");
        confirm(activity, "请选择其他条件");
        // The last check still failed, so nothing was saved and the screen stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withTheSwitchOffConfirmJustClosesAndTheMenuExplains() throws Exception {
        DeliverySettingActivity activity = open("13800000002");

        // The menu text opens the in-app web page with its title and address extras.
        activity.findViewById(R.id.menu_text).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("派单说明", page.getStringExtra("extra_title"));
        assertEquals("http://docs.example/activity/#/dispatch/instructions", page.getStringExtra("extra_url"));

        // With the switch off, confirm closes the screen and the server's config id stays 0.
        click(activity, R.id.confirm);
        assertTrue(activity.isFinishing());
        assertEquals(0, saved().get("id").getAsInt());
    }
}
