/*
 * Prints a checkout ticket from a MessageDetailsInfo: store name, time, order number, amount,
 * payment way, verified coupons and an optional member block. The constructor's id picks the time
 * source, and PrintMemberInfo toggles the member block before printTicket. After cutting and
 * sending it resets WholeSituation.order_no to null.
 */
package com.zalderio.boss.format;

import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.entity.MessageDetailsInfo;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TestFormat extends BaseFormat {

    public int print;
    public boolean print_memberInfo;
    public TestFormat(int id){
        this.print = id;
    }

    @Override
    protected void writeContent(Object info) throws Exception {

            MessageDetailsInfo printerInfo = (MessageDetailsInfo)info;
            printer.fontSize(2, 2);
            printer.align(1);
            printer.line(printerInfo.store_name+"\n");
            printer.fontSize(1, 2);
            printer.align(0);
            // A print value of 0 shows the current device time as MM-dd HH:mm. Any other value
            // shows end_time as supplied.
            printer.line("结账时间:"+(print==0? new SimpleDateFormat("MM-dd HH:mm").format(new Date()): printerInfo.end_time ));
            printer.line("订单编号:" + printerInfo.no);
            printer.line("实收金额:"+ printerInfo.pay_amount);
            // Without the member block, two extra newlines follow the payment way, matching the
            // blank lines that the member block ends with.
            if(!print_memberInfo){
                printer.line("支付方式:"+ printerInfo.pay_way+"\n\n");
            }else
            printer.line("支付方式:"+ printerInfo.pay_way);
            if(printerInfo.coupon_list != null && printerInfo.coupon_list.size()>0){
                for(MessageDetailsInfo.CouponListBean couponListBean : printerInfo.coupon_list) {
                    printer.line( "验券："+couponListBean.name + "   (" + couponListBean.coupon_sn + ")");
                }
            }
            if(print_memberInfo){
                printer.line("--------------------------------");
                if(printerInfo.card_info != null){
                    printer.line("会员卡号："+printerInfo.card_info.no);
                    printer.line("会员姓名："+printerInfo.card_info.real_name);
                    printer.line("会员手机号："+printerInfo.card_info.telephone);
                }
                if(printerInfo.wallet_info != null){

                    // The #0.00 pattern keeps at least one integer digit and exactly two decimals,
                    // e.g. 0.5 prints as 0.50.
                    printer.line("消费后储值金余额："+new DecimalFormat("#0.00").format(printerInfo.wallet_info.balance));
                }
                printer.line("消费赠送积分："+printerInfo.send_points);
                printer.line("消费后积分余额："+printerInfo.have_points+"\n\n");
            }
            printer.line("");
            printer.line("");
            printer.line("");
            printer.cutPaper();
            printer.send();
        WholeSituation.order_no = null;
    }
    public String HideTel(String s){

        StringBuffer stringBuffer = new StringBuffer(s);
        // Overwrites indices 3 to 6 with four asterisks, e.g. "12345678901" becomes "123****8901".
        // Shorter input is clamped at its end, and input of fewer than three characters throws.
        stringBuffer.replace(3, 7, "****");
        return stringBuffer.toString();
    }
    public String HideNo(String s){
        StringBuffer finalBuffer = new StringBuffer();
        StringBuffer stringBuffer = new StringBuffer(s);
        // The result is always six characters: up to the last three characters of s, prefixed by
        // asterisks. For example, "A1234567" gives "***567" and "7" gives "*****7"; an empty
        // string reaches the else branch and throws.
        if(s.length() == 1){
            finalBuffer.append("*****");
            finalBuffer.append(stringBuffer.substring(stringBuffer.length()-1,stringBuffer.length()));
        }else if(s.length() == 2){
            finalBuffer.append("****");
            finalBuffer.append(stringBuffer.substring(stringBuffer.length()-2,stringBuffer.length()));
        }else {
            finalBuffer.append("***");
            finalBuffer.append(stringBuffer.substring(stringBuffer.length()-3,stringBuffer.length()));
        }

        return finalBuffer.toString();
    }

    public void PrintMemberInfo(boolean b) {
        this.print_memberInfo=b;
    }
}
