/*
 * Robolectric tests for the photo pager that can remove photos from a record. start() passes the
 * position that was tapped and a list of LoadPictureBean as a serializable extra. delete() taps
 * delete and then confirms in the latest popup, idling the main looper after each step so the
 * popup is shown and the removal is applied. returned() asserts the custom result code and then
 * reads the remaining list, which comes back under a different extra key than the one it was sent
 * in.
 */
package com.zalderio.boss.activity.home.NoteBook;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.localentity.LoadPictureBean;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paging through a record's photos and removing some (J42). */
@RunWith(RobolectricTestRunner.class)
public class DeleteImageActivityTest {
    private DeleteImageActivity activity;

    @Before
    public void setUp() {
        // Registers Picasso's content provider so Picasso has a context when the pager loads
        // images.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private void start(int position, LoadPictureBean... pictures) {
        ArrayList<LoadPictureBean> list = new ArrayList<>();
        for (LoadPictureBean p : pictures) list.add(p);
        // The list goes in under "picturePathAndId" and comes back under "pictureAndId".
        Intent intent = new Intent().putExtra("position", position).putExtra("picturePathAndId", list);
        activity = Robolectric.buildActivity(DeleteImageActivity.class, intent).setup().get();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Taps delete and confirms in the popup. */
    private void delete() {
        activity.findViewById(R.id.rl_delete_image).performClick();
        // Runs the queued main-thread work so the confirm popup is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.btn_popu_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private ArrayList<LoadPictureBean> returned() {
        // Checked on every call, so each read of the list also checks the result code.
        assertEquals(DeleteImageActivity.RESULT_CODE, shadowOf(activity).getResultCode());
        return (ArrayList<LoadPictureBean>) shadowOf(activity).getResultIntent().getSerializableExtra("pictureAndId");
    }

    @Test
    public void opensOnTheTappedPhotoAndReturnsThoseLeftAfterADelete() {
        // Only the ids are asserted. Opening at position 1 shows the middle photo, id 32.
        start(1, new LoadPictureBean("http://127.0.0.1:9/p/31.jpg", 31), new LoadPictureBean("http://127.0.0.1:9/p/32.jpg", 32),
                new LoadPictureBean("http://127.0.0.1:9/p/33.jpg", 33));
        // The title is position plus one over the count: index 1 of 3 gives "2/3".
        assertEquals("2/3", title());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_bitmapImage)).getCurrentItem());

        delete();
        // Deleting id 32 leaves two photos, and the title reads "1/2".
        assertEquals("1/2", title());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp_bitmapImage)).getAdapter().getCount());

        // Back sets the result with what is left. Ids 31 and 33 come back in their original order.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(31, returned().get(0).getId());
        assertEquals(33, returned().get(1).getId());
    }

    @Test
    public void deletingTheLastPhotoLeavesWithNone() {
        start(0, new LoadPictureBean("http://127.0.0.1:9/p/31.jpg", 31));
        delete();

        // Deleting the only photo sets an empty result without any back press.
        assertTrue(returned().isEmpty());
        // Moves the looper 200 ms ahead. Finishing is only checked after this delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
    }
}
