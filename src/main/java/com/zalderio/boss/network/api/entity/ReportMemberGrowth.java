/*
 * Member growth report: the total member count, a current growth figure, and a per-slot chart of
 * new members.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class ReportMemberGrowth {
    /**
     * sum_member : 114
     * now_growth : 0
     * growth_chart : [{"countNewAddAll":0,"time":"2019-09-61"},{"countNewAddAll":0,"time":"2019-09-62"},{"countNewAddAll":0,"time":"2019-09-63"},{"countNewAddAll":0,"time":"2019-09-64"},{"countNewAddAll":0,"time":"2019-09-65"},{"countNewAddAll":0,"time":"2019-09-66"},{"countNewAddAll":1,"time":"2019-09-67"},{"countNewAddAll":0,"time":"2019-09-68"},{"countNewAddAll":0,"time":"2019-09-69"},{"countNewAddAll":0,"time":"2019-09-610"},{"countNewAddAll":0,"time":"2019-09-611"},{"countNewAddAll":0,"time":"2019-09-612"},{"countNewAddAll":1,"time":"2019-09-613"},{"countNewAddAll":0,"time":"2019-09-614"},{"countNewAddAll":0,"time":"2019-09-615"},{"countNewAddAll":0,"time":"2019-09-616"},{"countNewAddAll":0,"time":"2019-09-617"},{"countNewAddAll":0,"time":"2019-09-618"},{"countNewAddAll":0,"time":"2019-09-619"},{"countNewAddAll":3,"time":"2019-09-620"},{"countNewAddAll":0,"time":"2019-09-621"},{"countNewAddAll":0,"time":"2019-09-622"},{"countNewAddAll":0,"time":"2019-09-623"},{"countNewAddAll":4,"time":"2019-09-624"},{"countNewAddAll":2,"time":"2019-09-625"},{"countNewAddAll":0,"time":"2019-09-626"},{"countNewAddAll":0,"time":"2019-09-627"},{"countNewAddAll":0,"time":"2019-09-628"},{"countNewAddAll":0,"time":"2019-09-629"},{"countNewAddAll":0,"time":"2019-09-630"}]
     */

    public int sum_member;//会员总数
    /**
     * An int, so the growth figure arrives only as a whole number.
     */
    public int now_growth;//增长率
    /**
     * Entries stay in server order. The sample has 30 entries whose countNewAddAll values add up
     * to 11.
     */
    public List<GrowthChartBean> growth_chart;

    public static class GrowthChartBean {
        /**
         * countNewAddAll : 0
         * time : 2019-09-61
         */

        public int countNewAddAll;
        /**
         * Kept as the server's text and never parsed here, so whatever form it has is passed
         * through unchanged.
         */
        public String time;
    }
}
