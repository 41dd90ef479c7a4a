/*
 * Tests that three list adapters compute their row text from their data. These are the pay-way
 * share rows, the abnormal-item rows and the table-area rows. Each test fills an adapter, asks
 * getView for a row under a plain ListView parent and reads the row's text views by id.
 */
package com.zalderio.boss.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.AbnormalWalletAnalysisInfo;
import com.zalderio.boss.network.api.entity.MessageDetailsInfo;
import com.zalderio.boss.network.api.entity.TableProfileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** List adapters that work out what their rows show. */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /**
     * A real ListView serves only as the parent that getView inflates rows into.
     */
    private final ListView parent = new ListView(RuntimeEnvironment.getApplication());

    /**
     * Reads a text view's content by id, which fails with a cast error if the id is not a
     * TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void payWayRowShowsItsShareOfTheTotalAsTextAndBar() {
        AbnormalWalletAnalysisInfo.PayWayBean cash = new AbnormalWalletAnalysisInfo.PayWayBean();
        cash.name = "现金";
        cash.amount = 25;
        cash.count = 1;
        AbnormalWalletAnalysisInfo.PayWayBean wechat = new AbnormalWalletAnalysisInfo.PayWayBean();
        wechat.name = "微信";
        wechat.amount = 175;
        wechat.count = 3;
        PayStatStoreValueAdapter adapter = new PayStatStoreValueAdapter();
        adapter.reset(Arrays.asList(cash, wechat));
        // setTotalAmount returns the sum of the amounts, here 25 + 175 = 200, and that total is
        // the base for every row's share.
        assertEquals(200f, adapter.setTotalAmount(Arrays.asList(cash, wechat)), 0.001f);

        View row = adapter.getView(0, null, parent);
        assertEquals("现金: 25.00", text(row, R.id.tv_discount_amount));
        // The share is 25 / 200 = 12.5%, shown with two decimals inside brackets.
        assertEquals("( 12.50% )", text(row, R.id.tv_discount_amount_count));
        assertEquals("1笔", text(row, R.id.tv_discount_amount_count_percent));
        // The progress value is the percentage times 100, so 12.50% becomes 1250.
        assertEquals(1250, ((ProgressBar) row.findViewById(R.id.prb_payWay)).getProgress());

        // The recycled row is bound anew for the second item.
        View second = adapter.getView(1, row, parent);
        // Passing the first row back in shows that the recycled view is rebound: the second share,
        // 175 / 200, gives 87.50%.
        assertEquals("( 87.50% )", text(second, R.id.tv_discount_amount_count));
    }

    @Test
    public void abnormalRowsShowTheirKindAndAbsoluteCount() {
        MessageDetailsInfo.AbnormalDetailsBean returned = new MessageDetailsInfo.AbnormalDetailsBean();
        returned.type = 1;
        returned.goods_name = "鱼香肉丝";
        returned.num = -2f;
        returned.reason = "上错菜";
        MessageDetailsInfo.AbnormalDetailsBean weighed = new MessageDetailsInfo.AbnormalDetailsBean();
        weighed.type = 3;
        weighed.goods_name = "活虾";
        weighed.num = -1.5f;
        weighed.is_weight = true;
        AbnormalDetailsAdapter adapter = new AbnormalDetailsAdapter();
        // Negative quantities stand for items taken off a bill, and the rows must show them
        // without the minus sign.
        adapter.reset(Arrays.asList(returned, weighed));

        View first = adapter.getView(0, null, parent);
        // Type 1 maps to the "returned dish" label and type 3 to the "gift" label, each in square
        // brackets.
        assertEquals("[退菜]", text(first, R.id.tv_goods_name_remark));
        // The quantity -2 shows as "2" with no decimals, while -1.5 below keeps its ".5".
        assertEquals("2", text(first, R.id.tv_message_shop_number));
        assertEquals("上错菜", text(first, R.id.tv_goods_amount));
        View second = adapter.getView(1, null, parent);
        assertEquals("[赠]", text(second, R.id.tv_goods_name_remark));
        assertEquals("1.5", text(second, R.id.tv_message_shop_number));
    }

    @Test
    public void tableAreaRowShowsTablesInUseAndFree() {
        // The area list is parsed from a JSON answer like the server's. This also checks that the
        // field names map onto the bean.
        TableProfileInfo info = new Gson().fromJson(
                "{\"error_code\":0,\"result\":[{\"position\":\"大厅\",\"table_num\":12,\"use_table_num\":5}]}",
                TableProfileInfo.class);
        RealTimeTableInfoAdapter adapter = new RealTimeTableInfoAdapter(RuntimeEnvironment.getApplication());
        adapter.setDataBeanArrayList(new ArrayList<>(info.getResult()));

        View row = adapter.getView(0, null, parent);
        assertEquals("大厅", text(row, R.id.tv_RealTimeTableAreaName));
        assertEquals("5", text(row, R.id.tv_RealTimeTableInUse));
        // The free count is derived, not sent: 12 tables minus 5 in use gives 7.
        assertEquals("7", text(row, R.id.tv_RealTimeTableFree));
    }
}
