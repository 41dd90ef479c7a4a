/*
 * Tests two input rules. The category-name filter caps length by weight: a Chinese character
 * counts twice, up to eight units. The second test checks the number formatter that drops the
 * fraction of whole amounts.
 */
package com.zalderio.boss.common;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.text.InputFilter;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    @Test
    public void categoryNameStopsAtFourChineseOrEightLatinCharacters() {
        EditText name = new EditText(RuntimeEnvironment.getApplication());
        name.setFilters(new InputFilter[]{new AdnNameLengthFilter()});

        // Six Chinese characters weigh 12 units, so only the first four fit the eight-unit cap.
        name.setText("餐具耗材费用");
        assertEquals("餐具耗材", name.getText().toString());

        name.setText("");
        name.append("水电ab");
        name.append("c");
        // Two Chinese characters weigh 4 and three Latin letters weigh 3, which gives 7 units.
        assertEquals("水电abc", name.getText().toString());
        name.append("房");
        // Adding one more Chinese character would make 9 units, so the filter rejects the whole
        // addition.
        assertEquals("水电abc", name.getText().toString());

        name.setText("rentfees2");
        // Nine Latin letters exceed the cap by one, so the last is cut.
        assertEquals("rentfees", name.getText().toString());
    }

    @Test
    public void wholeAmountsLoseTheirDecimals() {
        // A whole float such as 100 prints without ".0", while 5.26 keeps its decimals.
        assertEquals("100", DataTypeTransform.isInteger(100f));
        assertEquals("5.26", DataTypeTransform.isInteger(5.26f));
    }
}
