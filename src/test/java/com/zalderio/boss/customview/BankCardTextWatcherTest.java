/*
 * Binds BankCardTextWatcher to an EditText and checks three things: grouping into blocks of four
 * digits, what deleting a space does, and the cursor and the static bankCardNumberListener after
 * the regroup.
 */
package com.zalderio.boss.customview;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BankCardTextWatcherTest {
    private int told;

    /**
     * The listener is static, so it is cleared after each test to keep it from outliving the test
     * that set it.
     */
    @After
    public void forgetListener() {
        BankCardTextWatcher.bankCardNumberListener = null;
    }

    @Test
    public void groupsCardNumberInFoursAndDeletesDigitBeforeSpace() {
        EditText card = new EditText(Robolectric.buildActivity(Activity.class).setup().get());
        BankCardTextWatcher.bankCardNumberListener = () -> told++;
        BankCardTextWatcher.bind(card);
        card.setText("6222020012345678");
        assertEquals("6222 0200 1234 5678", card.getText().toString());
        // Deleting the first space takes the digit before it; the rest regroups.
        card.getText().delete(4, 5);
        // Dropping the fourth digit leaves "622020012345678", which regroups as shown, and the
        // cursor sits at 3, just after "622".
        assertEquals("6220 2001 2345 678", card.getText().toString());
        assertEquals(3, card.getSelectionEnd());
        assertEquals(2, told);
    }
}
