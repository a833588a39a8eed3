/*
 * Drives the province picker under Robolectric against the Backend rule, checking which city it
 * hands back to its caller and which list endpoints it calls. setUp clears the static current
 * city, wraps the shared OkGo client with an interceptor that records each request path, and signs
 * in. open starts the picker the way callers do and waits for the provinces to render. chooseCity
 * then goes from a province row to CityActivity and feeds the city screen's result back to the
 * picker. The picker should finish with that city, and the recorded paths show which API version
 * was used.
 */
package com.jalnolia.yxqd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.bean.Province;
import com.jalnolia.yxqd.constant.Constant;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.jalnolia.yxqd.Screens.showsText;
import static com.jalnolia.yxqd.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProvinceActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /** The paths of the calls the app sends, in order. */
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        // Constant.currentCity is static, so the value aHotCityOrTheCurrentCityReturnsAtOnce sets
        // would otherwise show up in later pickers.
        Constant.currentCity = null;
        // The rebuilt client replaces OkGo's shared one. Its interceptor only records and proceeds
        // with the unchanged request. Stripping the common prefix turns a path like
        // /yxapi/mobile/v2/city/list into "v2/city/list", the form the tests compare.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            paths.add(chain.request().url().encodedPath().replace("/yxapi/mobile/", ""));
            return chain.proceed(chain.request());
        }).build());
        backend.signIn("13800000001");
    }

    /** Opens the picker as its callers do and waits for the provinces. */
    private ProvinceActivity open(boolean wholeCountry) {
        // goIntent needs an activity to start from. The intent it starts is read back off that
        // activity's shadow, not launched.
        Activity caller = Robolectric.buildActivity(Activity.class).create().get();
        ProvinceActivity.goIntent(caller, wholeCountry, 1);
        ProvinceActivity province = Robolectric.buildActivity(ProvinceActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // setup() runs the lifecycle to resume, but the provinces come from the backend
        // asynchronously, so the helper waits until a known province is on screen.
        Backend.await(() -> showsText(root(province), "广东省"));
        return province;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps a province, opens the city list it starts, taps a city and hands the result back. */
    private Intent chooseCity(ProvinceActivity province, String provinceName, String cityName, boolean wholeCountry) {
        ((View) withText(root(province), provinceName).getParent()).performClick();
        // The city list is started by the picker, so its intent is taken from the picker's shadow.
        Intent cityIntent = shadowOf(province).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), cityIntent.getComponent().getClassName());
        // The default is the opposite of the expected value, so a missing extra fails the check.
        assertEquals(wholeCountry, cityIntent.getBooleanExtra("extra_whole_country", !wholeCountry));
        assertEquals(provinceName, ((Province) cityIntent.getSerializableExtra("extra_province")).getName());

        CityActivity city = Robolectric.buildActivity(CityActivity.class, cityIntent).setup().get();
        Backend.await(() -> showsText(root(city), cityName));
        ((View) withText(root(city), cityName).getParent()).performClick();
        ShadowActivity cityShadow = shadowOf(city);
        assertTrue(city.isFinishing());
        // Robolectric does not deliver activity results itself. The city screen's code and intent
        // are passed to the picker by hand, and the picker must then finish with RESULT_OK and
        // pass the city on.
        shadowOf(province).receiveResult(cityIntent, cityShadow.getResultCode(), cityShadow.getResultIntent());
        assertTrue(province.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(province).getResultCode());
        return shadowOf(province).getResultIntent();
    }

    @Test
    public void wholeCountryListsLeadFromAProvinceToTheChosenCity() {
        ProvinceActivity province = open(true);
        // These entries must be visible straight away, before any city list is fetched.
        for (String hot : new String[]{"北京市", "上海市", "广州市", "深圳市", "浙江省"}) {
            assertTrue(hot, showsText(root(province), hot));
        }

        Intent result = chooseCity(province, "广东省", "东莞市", true);

        assertEquals("东莞市", result.getStringExtra("extra_select_city"));
        // Exactly one unversioned province call and one unversioned city call, in that order.
        assertEquals(List.of("province/list", "city/list"), paths);
    }

    @Test
    public void v2ListsAsVerificationAndDeliveryOpenThem() {
        ProvinceActivity province = open(false);

        // With wholeCountry false, the same path through the screens should use the v2 endpoints.
        Intent result = chooseCity(province, "浙江省", "宁波市", false);

        assertEquals("宁波市", result.getStringExtra("extra_select_city"));
        assertEquals(List.of("v2/province/list", "v2/city/list"), paths);
    }

    @Test
    public void aHotCityOrTheCurrentCityReturnsAtOnce() {
        // Set before open so that the picker shows this city as the current one.
        Constant.currentCity = "佛山市";
        ProvinceActivity province = open(true);
        // A hot city is clicked directly on its text view, unlike province rows.
        withText(root(province), "深圳市").performClick();

        assertTrue(province.isFinishing());
        assertEquals("深圳市", shadowOf(province).getResultIntent().getStringExtra("extra_select_city"));
        // Choosing a hot city finishes the picker without any city list request.
        assertFalse(paths.contains("city/list"));

        ProvinceActivity again = open(true);
        ((View) withText(root(again), "佛山市").getParent()).performClick();
        assertEquals("佛山市", shadowOf(again).getResultIntent().getStringExtra("extra_select_city"));
    }
}
