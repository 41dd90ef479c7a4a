/*
 * Drives the two on-screen keypads by clicking their key views by id: KeyboardView writing into a
 * RegionNumberEditText, and KeyBoardSecondView writing into a plain TextView. Listener callbacks
 * are recorded in calls, and the rules are checked through the resulting text. takesInput is what
 * the listener reports as whether input is accepted; the tests flip it to false to see which keys
 * are then ignored.
 */
package com.zalderio.boss.customview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalderio.boss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The amount entry of the cashier (KeyboardView + RegionNumberEditText) and of the account book. */
@RunWith(RobolectricTestRunner.class)
public class AmountKeypadTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh activity, an empty
     * calls list and takesInput true.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();
    /**
     * Returned from isInputNumber and isInputText; the tests set it to false to make digit keys
     * ignored.
     */
    private boolean takesInput = true;

    private static void press(View keypad, int... keys) {
        // Clicks each id in order, like a sequence of user taps.
        for (int key : keys) keypad.findViewById(key).performClick();
    }

    private KeyboardView cashierKeypad(final RegionNumberEditText field) {
        KeyboardView keypad = new KeyboardView(activity);
        keypad.setOnKeyboardClickListener(new KeyboardView.OnKeyboardClickListener() {
            public TextView numberKeyboard() { return field; }
            public void numberLongDelete() { }
            public void numberDelete() { calls.add("delete"); }
            // The add key is handled by this listener, which appends "+" itself.
            public void numberAdd() { field.setText(field.getText() + "+"); }
            public void numberKeyboardYes(TextView key) { calls.add("yes:" + key.getText()); }
            public boolean isInputNumber() { return takesInput; }
        });
        return keypad;
    }

    @Test
    public void cashierKeypadTypesAmountsWithOnePointAndTwoDecimals() {
        RegionNumberEditText field = new RegionNumberEditText(activity);
        KeyboardView keypad = cashierKeypad(field);
        // A point starts "0.", a third decimal and a second point are refused.
        press(keypad, R.id.tv_key_point, R.id.tv_key_5, R.id.tv_key_0, R.id.tv_key_7, R.id.tv_key_point);
        assertEquals("0.50", field.getText().toString());
        // After "+", a digit replaces a lone 0; no digit while the total is at its cap.
        press(keypad, R.id.tv_key_add, R.id.tv_key_0, R.id.tv_key_8);
        takesInput = false;
        // With input refused, 9 is ignored; delete still reaches numberDelete, which only records
        // the call, and sure reports its key's label.
        press(keypad, R.id.tv_key_9, R.id.tv_key_delete, R.id.tv_key_sure);
        assertEquals("0.50+8", field.getText().toString());
        assertEquals("[delete, yes:收款]", calls.toString());
    }

    @Test
    public void cashierFieldReplacesPrefilledTenderAndRefusesBadAmount() {
        RegionNumberEditText field = new RegionNumberEditText(activity);
        KeyboardView keypad = cashierKeypad(field);
        field.setText("12.50");
        // The tag marks the text as prefilled, so the next digit replaces it instead of appending.
        field.setTag("NeedClear");
        press(keypad, R.id.tv_key_2, R.id.tv_key_0);
        assertEquals("20", field.getText().toString());
        // Each of these three settings is refused by the field itself, so the text stays "20".
        field.setText("12345678");
        field.setText("1.234");
        field.setText("20++5");
        assertEquals("20", field.getText().toString());
    }

    @Test
    public void accountBookKeypadTypesOverPlaceholderAndStopsWhileSaving() {
        final TextView amount = new TextView(activity);
        amount.setText("0.00");
        amount.setTag("NeedClear");
        KeyBoardSecondView keypad = new KeyBoardSecondView(activity);
        keypad.setOnKeyboardClickListener(new KeyBoardSecondView.OnKeyboardClickListener() {
            public TextView numberKeyboard() { return amount; }
            public void numberDelete() { calls.add("delete"); }
            public void numberKeyboardYes(TextView key) { calls.add("yes:" + key.getText()); takesInput = false; }
            public boolean isInputText() { return takesInput; }
        });
        // Trace: 8 replaces the prefilled "0.00", then ".", 2 and 5 give "8.25", and 9 and the
        // second point are refused; sure then turns takesInput off.
        press(keypad, R.id.tv_key_8, R.id.tv_key_point, R.id.tv_key_2, R.id.tv_key_5, R.id.tv_key_9,
                R.id.tv_key_point, R.id.tv_key_delete, R.id.tv_key_sure);
        // With isInputText false, neither the 1 nor the second sure reaches the screen, so calls
        // holds only one yes.
        press(keypad, R.id.tv_key_1, R.id.tv_key_sure);
        assertEquals("8.25", amount.getText().toString());
        assertEquals("[delete, yes:完成]", calls.toString());
    }
}
