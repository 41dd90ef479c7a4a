/*
 * Starts the withdrawal-result screen with two successful stores and one failed store in its
 * intent, then checks the total, the failure list and that its button closes the screen.
 */
package com.zalderio.boss.setting.submit;

import android.content.Intent;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.PaymentBankWithdrawInfo.DataBean.ErrorBean;
import com.zalderio.boss.network.api.entity.PaymentBankWithdrawInfo.DataBean.SuccessBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class SubmitSucceedActivityTest {
    @Test
    public void showsTheSettledTotalAndEachFailedStoreWithItsReason() throws Exception {
        Intent intent = new Intent()
                .putExtra("success", new ArrayList<>(Arrays.asList(new SuccessBean(3, 120.5), new SuccessBean(6, 10.25))))
                .putExtra("error", new ArrayList<>(Arrays.asList(new ErrorBean(4, "账户未验证", 30))));
        SubmitSucceedActivity activity = Robolectric.buildActivity(SubmitSucceedActivity.class, intent).setup().get();

        // The total sums the successful amounts and shows two decimals: 120.5 plus 10.25 gives
        // 130.75.
        assertEquals("130.75", activity.tvSubmitAmount.getText().toString());
        await(() -> activity.rlRecyclerSubmitFailedStoreName.getChildCount() == 1);
        TextView store = activity.rlRecyclerSubmitFailedStoreName.getChildAt(0).findViewById(R.id.tv_submit_succeed_store_name);
        TextView reason = activity.rlRecyclerSubmitFailedStoreName.getChildAt(0).findViewById(R.id.tv_submit_succeed_store_amount);
        // The failed row's first text is the store_id from the ErrorBean, not a store name, and
        // the second is its reason.
        assertEquals("4", store.getText().toString());
        assertEquals("账户未验证", reason.getText().toString());

        activity.btnSubmitAmountSure.performClick();
        assertTrue(activity.isFinishing());
    }
}
