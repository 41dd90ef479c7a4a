/*
 * Tests three wheel-based picker popups under Robolectric: a three-level business-category popup,
 * a bank-area popup that loads its lower levels from the test server, and a year-and-month popup.
 * Each test shows a popup on a bare Activity and moves its ScrollerNumberPicker wheels with
 * synthetic touch drags through drag. It then presses the popup's confirm view and compares what
 * the listener wrote into results. setUp saves an unexpired token before the activity is built,
 * and the rule's server gives canned answers and records each call by path.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.network.api.OAuthStorage;
import com.zalderio.boss.network.api.entity.AreaEntity;
import com.zalderio.boss.network.api.OAuthInfo;
import com.zalderio.boss.timepicker.ScrollerNumberPicker;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PickerPopupsTest {

    /**
     * The rule's server gives the canned answers and keeps the recorded calls that the bank-area
     * test checks.
     */
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    private Activity activity;
    /**
     * The listeners append here. JUnit builds a new instance for each test method, so every test
     * starts with an empty list.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        OAuthInfo i = new OAuthInfo();
        i.access_token = "t";
        i.expires_in = 7200;
        // The expiry is absolute epoch milliseconds two hours ahead, which matches expires_in of
        // 7200 seconds (7200 × 1000 = 7200_000).
        i.local_expires_in = System.currentTimeMillis() + 7200_000L;
        new OAuthStorage(RuntimeEnvironment.getApplication()).saveOAuthInfo(i);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Reads the popup shown last in the whole application, so it must be called right after show
     * and before any other popup opens.
     */
    private View shownPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    /** Drags the wheel by rows (positive = the items move up) and lets it come to rest. */
    private static void drag(ScrollerNumberPicker wheel, float rows) {
        // A measure spec of 0 is UNSPECIFIED with size 0, so the wheel reports its own preferred
        // height.
        wheel.measure(0, 0);
        // One row is taken as a fifth of the measured height, split over ten moves. For example, a
        // height of 500 and rows = 2 give 2 × 500 / 5 / 10 = 20 px per move, or 200 px in all.
        float step = rows * wheel.getMeasuredHeight() / 5 / 10;
        long t = SystemClock.uptimeMillis();
        // Lowering y moves the finger up, so positive rows carry the items upward.
        float y = 500;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Moves are 100 ms apart in event time, and the finger lifts at 1100 ms on the last
        // position.
        for (int i = 1; i <= 10; i++) {
            y -= step;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 10, y, 0));
        // Running the main looper for three seconds of clock time lets the wheel's posted settling
        // work finish before the selection is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void businessCategoryWheelsFollowTheUpperChoiceAndHandBackTheDeepest() {
        ThirdBusinessPopWindow pop = new ThirdBusinessPopWindow(activity, R.layout.layout_third_business_pop);
        pop.setOnSureAreaStringAndIdListener((text, id) -> results.add(text + "/" + id));
        pop.show(activity.getWindow().getDecorView());
        View view = shownPopup();
        ScrollerNumberPicker top = view.findViewById(R.id.area_picker_province);
        ScrollerNumberPicker middle = view.findViewById(R.id.area_picker_city);
        ScrollerNumberPicker bottom = view.findViewById(R.id.area_picker_district);
        // Before any drag, each wheel sits on the first entry of its level.
        assertEquals("餐饮/中餐/川菜", top.getSelectedText() + "/" + middle.getSelectedText() + "/" + bottom.getSelectedText());

        // Two rows up moves the top wheel two entries on. The lower wheels then reset to the first
        // entries under the new choice.
        drag(top, 2);
        assertEquals("生活服务/美容美发/美发", top.getSelectedText() + "/" + middle.getSelectedText() + "/" + bottom.getSelectedText());
        drag(middle, 1);
        // Pressing confirm hands the joined text and the id to the listener that was set above.
        view.findViewById(R.id.tv_third_business_picker_sure).performClick();

        // 洗衣 has no third level: the text stops at it and its id is handed back.
        assertEquals(Arrays.asList("生活服务-洗衣/302"), results);
    }

    @Test
    public void bankAreaChoiceLoadsTheLowerLevelsByTheChosenCode() throws Exception {
        // Every call to payment/area gets this same answer, so both the city load and the district
        // load return 广州市.
        rule.server.answer("payment/area", "[{\"code\":\"4401\",\"name\":\"广州市\",\"of_bank_code\":\"5810\"}]");
        ThirdAreaBankPopWindow pop = new ThirdAreaBankPopWindow(activity, activity);
        pop.setSureAreaListener(list -> {
            for (AreaEntity e : list) results.add(e.getName() + ":" + e.getOf_bank_code());
        });
        // The three lists fill the province, city and district wheels at first show.
        pop.show(activity.getWindow().getDecorView(),
                Arrays.<Object>asList(new AreaEntity("11", "北京", "1000"), new AreaEntity("44", "广东", "5800")),
                Arrays.<Object>asList(new AreaEntity("1101", "北京市", "1000")),
                Arrays.<Object>asList(new AreaEntity("110101", "东城区", "1001")));

        // One row moves the province wheel from 北京 to 广东, whose code 44 is sent in the first
        // request.
        drag((ScrollerNumberPicker) pop.getContentView().findViewById(R.id.area_picker_province), 1);
        // The wait ends when both loads have been made and the district wheel shows the loaded
        // entry. The second load is keyed by 4401, the code of the first city returned.
        await(() -> rule.server.calls("payment/area").size() == 2 && "广州市".equals(
                ((ScrollerNumberPicker) pop.getContentView().findViewById(R.id.area_picker_district)).getSelectedText()));
        pop.getContentView().findViewById(R.id.tv_third_bankarea_picker_sure).performClick();

        assertEquals("44", rule.server.calls("payment/area").get(0).fields.get("code"));
        assertEquals("4401", rule.server.calls("payment/area").get(1).fields.get("code"));
        // One entry per level, top to bottom. City and district are the same because the server
        // gave the same answer to both requests.
        assertEquals(Arrays.asList("广东:5800", "广州市:5810", "广州市:5810"), results);
    }

    @Test
    public void accountBookMonthPickerOpensOnThisYearAndHandsBackYearDashMonth() {
        YearAndMonthPopupWindow pop = new YearAndMonthPopupWindow(activity, R.layout.pop_year_and_month);
        // The listener's single string argument is stored as it comes.
        pop.setOnSureListener(results::add);
        pop.show(activity.getWindow().getDecorView());
        View view = shownPopup();

        // Dragged far down, the month wheel stops on its first month.
        drag((ScrollerNumberPicker) view.findViewById(R.id.date_picker_minute), -14);
        view.findViewById(R.id.tv_year_month_picker_sure).performClick();

        // The expected text is the current calendar year, a dash, and the month padded to two
        // digits.
        assertEquals(Arrays.asList(Calendar.getInstance().get(Calendar.YEAR) + "-01"), results);
    }
}
