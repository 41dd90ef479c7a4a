/*
 * Fetches member report data for a merchant and a time range, and hands the results to listener
 * objects on the presenter side. Growth data is passed to MemberGrowthModel, and its callbacks are
 * forwarded one to one. Level distribution and consumption records come straight from RequestApi
 * as RxJava streams: the request runs on the io scheduler and the result is delivered on the
 * Android main thread. The consumption path also totals member and non-member counts and amounts,
 * formats each total with its percentage share, and uses a type flag to choose which pair to
 * report.
 */
package com.zalderio.boss.model.report.member;

import com.zalderio.boss.contract.report.MVPMemberGrowthListener;
import com.zalderio.boss.contract.report.member.MVPMemberConsumeListener;
import com.zalderio.boss.contract.report.member.MVPMemberLevelDistributeListener;
import com.zalderio.boss.contract.report.member.MemberContract;
import com.zalderio.boss.model.report.MemberGrowthListener;
import com.zalderio.boss.model.report.MemberGrowthModel;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.MemberConsumRecodeInfo;
import com.zalderio.boss.network.api.entity.MemberLevelDistributeInfo;
import com.zalderio.boss.network.api.entity.ReportMemberGrowth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MemberModel implements MemberContract.MemberModel {


    @Override
    public void getMemberGrowthData(int merchant_id, String begin_time, String end_time, final MVPMemberGrowthListener listener) {
        // A new MemberGrowthModel is made on each call. The anonymous listener only relays each
        // callback unchanged, so the order and number of calls depend on what MemberGrowthModel
        // does.
        MemberGrowthModel memberGrowthModel = new MemberGrowthModel();
        memberGrowthModel.memberGrowth(merchant_id, begin_time, end_time, new MemberGrowthListener() {
            @Override
            public void memberGrowthData(ReportMemberGrowth reportMemberGrowth) {
                listener.memberGrowthData(reportMemberGrowth);
            }

            @Override
            public void succeed() {
                listener.succeed();
            }

            @Override
            public void failed(String error) {
                listener.failed(error);
            }
        });
    }

    @Override
    public void getMemberLevelDistributeData(int merchant_id, String startTime, String endTime, final MVPMemberLevelDistributeListener listener) {
        // A new service proxy is made on each call instead of being kept in a field.
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.memberLevelDistribute(merchant_id,startTime,endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MemberLevelDistributeInfo>>() {
                    @Override
                    public void accept(List<MemberLevelDistributeInfo> memberLevelDistributeInfo) throws Exception {
                            // The list is delivered before succeed, so by the time the listener
                            // hears that the request finished, it already holds the data.
                            listener.memberLevelDistributeList(memberLevelDistributeInfo);
                            listener.succeed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are printed and also passed on. getMessage can be null for an
                        // exception that carries no message.
                        throwable.printStackTrace();
                        listener.failed(throwable.getMessage());
                    }
                });
    }


    /**
     * @param type  1代表金额，2代表次数
     */
    @Override
    public void getMemberConsumeData(final int type, int merchant_id, String beginTime, String endTime, final MVPMemberConsumeListener listener) {
        // Each list gets one entry per record in the loop below, in the order the server sent the
        // records.
        final List<MemberComsumeNumModel> comSumeNumList = new ArrayList<>();
        final List<MemberConsumeAmountModel> consumeAmountList = new ArrayList<>();
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.memberConsumRecode(merchant_id,beginTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MemberConsumRecodeInfo>>() {
                    @Override
                    public void accept(List<MemberConsumRecodeInfo> memberConsumRecodeInfoList) throws Exception {
                        // The total count is a float so that the ratio divisions below are done in
                        // floating point. With int operands, 3/4 would give 0.
                        float allComsumeNum = 0;
                        int memberComsumeNum = 0;
                        float allComsumeAmount = 0;
                        float memberComsumeAmount = 0;
                        int noMemberComsumeNum = 0;
                        float noMemberComsumeAmount = 0;

                        // A ratio stays an empty string when its total is zero, so a period with
                        // no consumption never divides by zero.
                        String noMemberNumRatio = "";
                        String memberNumRatio = "";
                        String memberAmountRatio = "";
                        String noMemberAmountRatio = "";

                        // Each record adds to all four running totals and gives one count model
                        // and one amount model for its date.
                        for (int i=0;i<memberConsumRecodeInfoList.size();i++){
                            memberComsumeNum = memberComsumeNum+memberConsumRecodeInfoList.get(i).member_consume_num;
                            memberComsumeAmount = memberComsumeAmount+memberConsumRecodeInfoList.get(i).member_consume_amount;
                            noMemberComsumeNum = noMemberComsumeNum+memberConsumRecodeInfoList.get(i).un_member_consume_num;
                            noMemberComsumeAmount = noMemberComsumeAmount+memberConsumRecodeInfoList.get(i).un_member_consume_amount;

                            String date = memberConsumRecodeInfoList.get(i).date;
                            int member_consume_num = memberConsumRecodeInfoList.get(i).member_consume_num;
                            int un_member_consume_num = memberConsumRecodeInfoList.get(i).un_member_consume_num;
                            float member_consume_amount = memberConsumRecodeInfoList.get(i).member_consume_amount;
                            float un_member_consume_amount = memberConsumRecodeInfoList.get(i).un_member_consume_amount;

                            comSumeNumList.add(new MemberComsumeNumModel(date,member_consume_num,un_member_consume_num));
                            consumeAmountList.add(new MemberConsumeAmountModel(date,member_consume_amount,un_member_consume_amount));
                        }

                        // The totals cover only the records in this response. An empty list leaves
                        // both totals at zero.
                        allComsumeNum = memberComsumeNum + noMemberComsumeNum;
                        allComsumeAmount = memberComsumeAmount + noMemberComsumeAmount;

                        if (allComsumeNum!=0 ){
                            // Example: 3 member and 1 non-member consumptions give a total of 4.0,
                            // and 3/4.0*100 = 75.0 is shown as the prefix plus "75.00%".
                            // String.format uses the default locale, so the decimal separator
                            // depends on the device.
                            memberNumRatio = "占比"+String.format("%.2f",memberComsumeNum/allComsumeNum*100)+"%";
                            noMemberNumRatio = "占比"+ String.format("%.2f",noMemberComsumeNum/allComsumeNum*100)+"%";
                        }
                        // Amount shares use the same format. For example, 30.0 member and 10.0
                        // non-member give 75.00 and 25.00.
                        if (allComsumeAmount!=0){
                            memberAmountRatio = "占比"+ String.format("%.2f",memberComsumeAmount/allComsumeAmount*100)+"%";
                            noMemberAmountRatio = "占比"+String.format("%.2f",noMemberComsumeAmount/allComsumeAmount*100)+"%" ;
                        }
                        // succeed is reported before the totals and the list, which is the reverse
                        // of the level distribution path.
                        listener.succeed();

                        // Type 1 sends amounts with two decimals and the amount shares. Type 2
                        // sends whole counts and the count shares through the same listener
                        // methods. Any other type makes neither pair of calls.
                        if (type==1){
                            listener.memberConsumeMoneyAndRatio(String.format("%.2f",memberComsumeAmount),memberAmountRatio);
                            listener.noMemberConsumeMoneyAndRatio(String.format("%.2f",noMemberComsumeAmount),noMemberAmountRatio);
                        }else if (type==2){
                            listener.memberConsumeMoneyAndRatio(String.valueOf(memberComsumeNum),memberNumRatio);
                            listener.noMemberConsumeMoneyAndRatio(String.valueOf(noMemberComsumeNum),noMemberNumRatio);
                        }

                        // The raw response list is passed on whatever the type, after the totals.
                        listener.memberConsumeList(memberConsumRecodeInfoList);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        listener.failed(throwable.getMessage());
                    }
                });
    }

}
