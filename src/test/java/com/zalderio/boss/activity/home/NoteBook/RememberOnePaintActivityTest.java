/*
 * Tests the expense screen under Robolectric against a scripted merchant server. Each test scripts
 * the server replies it needs and then calls start(). start() opens the screen either to add a
 * record (type=false) or to edit one (type=true, with id and time extras), and waits for the
 * category list. The test then drives the keypad, input dialogs, date popup and photo list. It
 * checks the request bodies the server recorded and the state of the screen. setUp must run before
 * start(), because start() blocks until the category reply has filled the list.
 */
package com.zalderio.boss.activity.home.NoteBook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.network.api.localentity.LoadPictureBean;
import com.zalderio.boss.timepicker.ScrollerNumberPicker;
import com.squareup.picasso.PicassoProvider;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import javax.imageio.ImageIO;

import static com.zalderio.boss.MerchantServerRule.await;
import static com.zalderio.boss.activity.home.NoteBook.AccountBookActivityTest.logIn;
import static com.zalderio.boss.activity.home.NoteBook.AccountBookActivityTest.text;
import static com.zalderio.boss.activity.home.NoteBook.AccountBookActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 记一笔: record an expense with category, amount, date, remark and photos (J39-J41). */
@RunWith(RobolectricTestRunner.class)
public class RememberOnePaintActivityTest {
    /**
     * These two categories give the list three children: the system category (id 1), the shop's
     * own category (id 21), and the add tile that tests reach at index 2. Without a tap, the first
     * one is the category that gets saved.
     */
    private static final String CATEGORIES = "{\"error_code\":0,\"result\":[{\"id\":1,\"label\":1,\"name\":\"房租\",\"is_system\":1},"
            + "{\"id\":21,\"label\":6,\"name\":\"快递\",\"is_system\":0}]}";

    /**
     * answer() scripts a reply for a path, and a later answer() for the same path replaces it.
     * calls() returns that path's recorded requests in order, each with its body and form fields.
     */
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set only by start(), so it stays null when a test fails before start(). tearDown checks for
     * that.
     */
    private ActivityController<RememberOnePaintActivity> controller;
    private RememberOnePaintActivity activity;

    @Before
    public void setUp() throws Exception {
        // The saved bodies are expected to carry store_id 5, which comes from this login.
        logIn(5);
        // Registers PicassoProvider so Picasso can find its context when photo rows load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Scripted before any start(), which waits on the category reply. Tests that expect a
        // different save result override the set path with their own answer.
        rule.server.answer("cashier/book/cate", CATEGORIES)
                .answer("cashier/book/account/set", "{\"error_code\":0,\"result\":\"ok\"}");
    }

    @After
    public void tearDown() {
        // Winds the activity down in lifecycle order, so nothing from one test keeps running into
        // the next.
        if (controller != null) controller.pause().stop().destroy();
    }

    private void start(Intent intent) throws Exception {
        // setup() runs the activity through create, start, resume and visible. The category list
        // still fills later, from the network reply.
        controller = Robolectric.buildActivity(RememberOnePaintActivity.class, intent).setup();
        activity = controller.get();
        // Three children means both categories and the add tile are bound, so child indexes used
        // by the tests are stable.
        await(() -> categories().getChildCount() == 3);
    }

    private Intent add() {
        return new Intent(RuntimeEnvironment.getApplication(), RememberOnePaintActivity.class).putExtra("type", false);
    }

    private RecyclerView categories() {
        return (RecyclerView) activity.findViewById(R.id.recycler_consume_type);
    }

    private RecyclerView photos() {
        return (RecyclerView) activity.findViewById(R.id.recycler_image_remark);
    }

    /**
     * Clicks the views one after another, so a keypad sequence arrives in the order written.
     */
    private void tap(int... ids) {
        for (int id : ids) activity.findViewById(id).performClick();
    }

    /** Types into the input dialog shown last and confirms it. */
    private static void input(String text) {
        // Works only after a tap that opened an input dialog, and uses whichever dialog is the
        // latest one. The password-named field is the dialog's text input. Tapping the "确定" text
        // confirms it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etn_input_new_password)).setText(text);
        UserTaps.tap(dialog.getWindow().getDecorView(), "确定");
    }

    private String saved() {
        // Always the first save request. Tests match JSON substrings in its body rather than
        // parsing it.
        return rule.server.calls("cashier/book/account/set").get(0).body;
    }

    @Test
    public void savesANewExpenseWithItsCategoryAmountAndRemarkThenReturnsOk() throws Exception {
        start(add());
        // Child 1 is the shop category with id 21, which the save body must carry.
        categories().getChildAt(1).performClick();
        // Keys 1, 2, point and 5 build "12.5" digit by digit.
        tap(R.id.tv_key_1, R.id.tv_key_2, R.id.tv_key_point, R.id.tv_key_5);
        assertEquals("12.5", text(activity.getWindow().getDecorView(), R.id.tv_InputFloatNumber));
        tap(R.id.tv_add_remarks);
        input("快递费");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_remark_content).getVisibility());

        tap(R.id.tv_key_sure);
        // The confirm key is already unclickable right after the tap, before the server replies.
        assertFalse(activity.findViewById(R.id.tv_key_sure).isClickable());
        await(() -> rule.server.calls("cashier/book/account/set").size() == 1);
        Calendar today = Calendar.getInstance();
        // The day is built without zero padding, so 7 May is "2024-5-7". The saved time must match
        // that unpadded form.
        String time = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
        assertTrue(saved(), saved().contains("\"store_id\":5") && saved().contains("\"cate_id\":21")
                && saved().contains("\"amount\":12.5") && saved().contains("\"remark\":\"快递费\"")
                && saved().contains("\"time\":\"" + time + "\""));

        // The screen finishes on a delay after the reply. idleFor then moves the main looper clock
        // 1200 ms forward so that delayed finish can run.
        await(() -> shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAmountIsLeftToTheServerWhichMayRefuseIt() throws Exception {
        // A refusal whose error_msg is expected as the toast.
        rule.server.answer("cashier/book/account/set", "{\"error_code\":1,\"error_msg\":\"金额不能为0\"}");
        start(add());
        // Saves with no amount typed and no category tapped. The request still goes out, with the
        // default category 1.
        tap(R.id.tv_key_sure);

        await(() -> "金额不能为0".equals(toast()));
        assertTrue(saved(), saved().contains("\"cate_id\":1"));
        // The screen stays open after a refusal.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRefusedSaveCanBeSentAgain() throws Exception {
        rule.server.answer("cashier/book/account/set", "{\"error_code\":1,\"error_msg\":\"系统繁忙\"}");
        start(add());
        // Taps the keypad key whose text is "1".
        UserTaps.tap(activity, "1");
        UserTaps.tap(activity.findViewById(R.id.tv_key_sure));
        await(() -> "系统繁忙".equals(toast()));

        // Only the reply changes. The second tap on the same key must send again, so the key is
        // usable again after a refusal.
        rule.server.answer("cashier/book/account/set", "{\"error_code\":0,\"result\":\"ok\"}");
        UserTaps.tap(activity.findViewById(R.id.tv_key_sure));
        await(() -> rule.server.calls("cashier/book/account/set").size() == 2);
    }

    @Test
    public void aClearedRemarkAndAnEmptiedAmountAreSavedAsShown() throws Exception {
        // Edit mode loads the record from this detail path. The record has an amount, a remark and
        // no photos.
        rule.server.answer("cashier/book/account/lists/detail", "{\"error_code\":0,\"result\":{\"id\":7,\"cate_id\":21,\"amount\":12.5,"
                + "\"remark\":\"快递费\",\"pic\":{\"pic_url\":[],\"pic_ids\":\"\"},\"time\":\"2024-05-07\"}}");
        // The intent has no component. buildActivity sets it to this screen.
        start(new Intent().putExtra("type", true).putExtra("id", 7).putExtra("time", "2024-05-07"));
        View screen = activity.getWindow().getDecorView();
        // The remark text appearing shows that the detail reply has been applied.
        await(() -> "快递费".equals(text(screen, R.id.tv_remind_content)));

        // "清空" clears the remark only after the confirm dialog's tv_sure is tapped.
        UserTaps.tap(activity, "清空");
        UserTaps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // "12.50" has five characters, so five deletes empty the amount completely.
        for (int i = 0; i < 5; i++) UserTaps.tap(activity.findViewById(R.id.tv_key_delete));
        assertEquals("", text(screen, R.id.tv_InputFloatNumber));
        UserTaps.tap(activity.findViewById(R.id.tv_key_sure));

        await(() -> rule.server.calls("cashier/book/account/set").size() == 1);
        // An empty amount is sent as 0.0 and a cleared remark as an empty string.
        assertTrue(saved(), saved().contains("\"remark\":\"\"") && saved().contains("\"amount\":0.0"));
    }

    @Test
    public void editingLoadsTheRecordItsDateAndPhotosAndAPhotoOpensForDeleting() throws Exception {
        // The record has one photo, with id 31 in pic_ids.
        rule.server.answer("cashier/book/account/lists/detail", "{\"error_code\":0,\"result\":{\"id\":7,\"cate_id\":21,\"amount\":12.5,"
                + "\"remark\":\"快递费\",\"pic\":{\"pic_url\":[\"http://127.0.0.1:9/p/31.jpg\"],\"pic_ids\":\"31,\"},\"time\":\"2024-05-07\"}}");
        start(new Intent().putExtra("type", true).putExtra("id", 7).putExtra("time", "2024-05-07"));
        await(() -> photos().getChildCount() == 1);
        // Runs main-looper tasks queued within the next 300 ms, after the photo row is bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // The detail request asks by the id from the intent extra.
        assertEquals("7", rule.server.calls("cashier/book/account/lists/detail").get(0).fields.get("id"));
        View screen = activity.getWindow().getDecorView();
        // A loaded date shows as "05月07日", while a date confirmed in the picker shows with spaces,
        // as "05 月 07 日".
        assertEquals("05月07日", text(screen, R.id.tv_remember_one_paint));
        assertEquals("12.50", text(screen, R.id.tv_InputFloatNumber));
        assertEquals("快递费", text(screen, R.id.tv_remind_content));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_remark_content).getVisibility());
        // cate_id 21 selects the second entry, and the first is left unselected.
        assertTrue(activity.categoryCostBeenList.get(1).isSelect());
        assertFalse(activity.categoryCostBeenList.get(0).isSelect());

        // The date picker opens on the record's day.
        tap(R.id.rl_remember_one_paint_date);
        // The picker opens in a popup window. Confirming it without scrolling keeps the record's
        // day.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_date_picker_sure).performClick();
        assertEquals("05 月 07 日", text(screen, R.id.tv_remember_one_paint));

        photos().getChildAt(0).performClick();
        // Takes the intent the photo tap started.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeleteImageActivity.class.getName(), open.getComponent().getClassName());
        // The intent carries the tapped photo's position and the photo list with its ids.
        assertEquals(0, open.getIntExtra("position", -1));
        ArrayList<?> pictures = (ArrayList<?>) open.getSerializableExtra("picturePathAndId");
        assertEquals(31, ((LoadPictureBean) pictures.get(0)).getId());

        // All photos deleted there: none left here.
        shadowOf(activity).receiveResult(open, DeleteImageActivity.RESULT_CODE,
                new Intent().putExtra("pictureAndId", new ArrayList<LoadPictureBean>()));
        // Runs the queued adapter update before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, photos().getAdapter().getItemCount());
    }

    @Test
    public void aRecordOfLastYearKeepsItsYearThroughTheDatePicker() throws Exception {
        // Last year's date. The picker shows no year, yet saving must keep this year and not move
        // the record to the current one.
        String time = (Calendar.getInstance().get(Calendar.YEAR) - 1) + "-05-07";
        rule.server.answer("cashier/book/account/lists/detail", "{\"error_code\":0,\"result\":{\"id\":7,\"cate_id\":21,\"amount\":12.5,"
                + "\"remark\":\"\",\"time\":\"" + time + "\"}}");
        start(new Intent().putExtra("type", true).putExtra("id", 7).putExtra("time", time));
        await(() -> "05月07日".equals(text(activity.getWindow().getDecorView(), R.id.tv_remember_one_paint)));

        tap(R.id.rl_remember_one_paint_date);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_date_picker_sure).performClick();
        UserTaps.tap(activity.findViewById(R.id.tv_key_sure));

        await(() -> rule.server.calls("cashier/book/account/set").size() == 1);
        assertTrue(saved(), saved().contains("\"time\":\"" + time + "\""));
    }

    @Test
    public void aRecordOfAThirtyDayMonthCannotBeMovedToTheThirtyFirst() throws Exception {
        // April has 30 days, which the day wheel must respect.
        rule.server.answer("cashier/book/account/lists/detail", "{\"error_code\":0,\"result\":{\"id\":7,\"cate_id\":21,\"amount\":12.5,"
                + "\"remark\":\"\",\"time\":\"2024-04-10\"}}");
        start(new Intent().putExtra("type", true).putExtra("id", 7).putExtra("time", "2024-04-10"));
        await(() -> "04月10日".equals(text(activity.getWindow().getDecorView(), R.id.tv_remember_one_paint)));

        tap(R.id.rl_remember_one_paint_date);
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Dragged far up, the day wheel stops on the month's last day.
        ScrollerNumberPicker day = picker.findViewById(R.id.date_picker_day);
        // The wheel is not laid out, so measure(0, 0) gives it a height for the drag to scale by.
        day.measure(0, 0);
        long t = SystemClock.uptimeMillis();
        // Integer arithmetic before the float assignment. With a measured height of 250, the step
        // is 40*250/5/10 = 200, so ten moves drag from y=500 up to -1500, eight times the height.
        float step = 40 * day.getMeasuredHeight() / 5 / 10;
        // All events share the down time t. Moves come every 100 ms, and the up event comes at
        // t+1100.
        day.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        for (int i = 1; i <= 10; i++) {
            day.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 10, 500 - i * step, 0));
        }
        day.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 10, 500 - 10 * step, 0));
        // Gives the wheel three seconds of looper time to settle after the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        picker.findViewById(R.id.tv_date_picker_sure).performClick();

        // The drag ends on the 30th, the last day of April, not the 31st.
        assertEquals("04 月 30 日", text(activity.getWindow().getDecorView(), R.id.tv_remember_one_paint));
    }

    @Test
    public void pickedPhotosAreCompressedUploadedAndSavedByTheirIds() throws Exception {
        // The upload reply gives the photo id 31, which the save must send.
        rule.server.answer("base/upload-picture", "{\"files\":[{\"id\":31,\"error_code\":0,\"url\":\"http://127.0.0.1:9/p/31.jpg\"}]}");
        File photo = folder.newFile("shop.jpg");
        BufferedImage image = new BufferedImage(2400, 1800, BufferedImage.TYPE_INT_RGB);
        // A fixed seed makes every run draw the same random pixels. Random pixels keep the JPEG
        // large.
        java.util.Random random = new java.util.Random(1);
        for (int x = 0; x < 2400; x++) for (int y = 0; y < 1800; y++) image.setRGB(x, y, random.nextInt());
        ImageIO.write(image, "jpg", photo);
        // Makes sure the source file is over 1 MiB, so the size check below can show that it was
        // shrunk.
        assertTrue(photo.length() > 1024 * 1024);

        start(add());
        // The photo is handed to Album before the camera tile is tapped. The test then expects
        // that tile to upload this file.
        Album.pick(new ArrayList<>(Collections.singletonList(new AlbumFile(photo.getAbsolutePath()))));
        tap(R.id.rl_click_camera);

        await(() -> photos().getChildCount() == 1);
        String upload = rule.server.calls("base/upload-picture").get(0).body;
        // The upload is a multipart part named "files", and its file name carries the "temp_"
        // prefix.
        assertTrue(upload.contains("name=\"files\"; filename=\"temp_shop.jpg\""));
        // The whole request body is smaller than the original file, so the photo was compressed
        // before sending.
        assertTrue(upload.length() < photo.length());

        tap(R.id.tv_key_sure);
        await(() -> rule.server.calls("cashier/book/account/set").size() == 1);
        // The save sends the photo ids from the upload reply, not the URLs.
        assertTrue(saved(), saved().contains("\"pics\":\"31\""));
    }

    @Test
    public void categoriesAreAddedByNameButDefaultOnesCannotBeEdited() throws Exception {
        start(add());
        // A long press on the system category only shows this toast.
        categories().getChildAt(0).performLongClick();
        assertEquals("不能编辑默认分类!", toast());

        // The add tile with an empty name sends nothing.
        categories().getChildAt(2).performClick();
        // Confirming an empty name sends no operate request.
        input("");
        assertTrue(rule.server.calls("cashier/book/cate/operate").isEmpty());

        // The reload after adding returns a third category, 22, which becomes child 2 and pushes
        // the add tile to index 3.
        rule.server.answer("cashier/book/cate/operate", "{\"error_code\":0,\"result\":\"ok\"}")
                .answer("cashier/book/cate", "{\"error_code\":0,\"result\":[{\"id\":1,\"label\":1,\"name\":\"房租\",\"is_system\":1},"
                        + "{\"id\":21,\"label\":6,\"name\":\"快递\",\"is_system\":0},{\"id\":22,\"label\":6,\"name\":\"洗车\",\"is_system\":0}]}");
        categories().getChildAt(2).performClick();
        input("洗车");

        // Four children: three categories plus the add tile.
        await(() -> categories().getChildCount() == 4);
        assertEquals("add", rule.server.calls("cashier/book/cate/operate").get(0).fields.get("type"));
        assertEquals("洗车", rule.server.calls("cashier/book/cate/operate").get(0).fields.get("name"));
        assertEquals("洗车", text(categories().getChildAt(2), R.id.tv_category_cost_name));
        // The newly added category becomes the selected one.
        assertTrue(activity.categoryCostBeenList.get(2).isSelect());

        // A shop's own category can be deleted.
        categories().getChildAt(1).performLongClick();
        // Lets the long-press popup show before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_edit_category_delete).performClick();
        // The delete needs a second confirmation in a dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        await(() -> categories().getChildCount() == 3);
        // The delete is the second operate request. It has type "del" and the id of the
        // long-pressed category.
        assertEquals("del", rule.server.calls("cashier/book/cate/operate").get(1).fields.get("type"));
        assertEquals("21", rule.server.calls("cashier/book/cate/operate").get(1).fields.get("id"));
    }
}
