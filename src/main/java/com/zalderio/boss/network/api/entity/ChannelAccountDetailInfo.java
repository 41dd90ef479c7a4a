/*
 * Holds one channel account's bank details: bank and branch names and codes, card holder and
 * number, id type and code, a phone number and region codes.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class ChannelAccountDetailInfo {

    /**
     * error_code : 0
     * error_msg : UNKNOWN
     * data : {"bank_name":"上海银行","bank_card_user":"上海银行","bank_card_id":"9876543211234567","id_type":"1","id_code":"9876543211234567","sub_bank_name":"上海银行北京分行","bank_of_code":"0000000","area_code":["京","110","110101"],"sub_bank_code":"000","bank_code":"999"}
     */

    public int error_code;
    public String error_msg;
    public DataBean data;

    public static class DataBean {
        /**
         * bank_name : 上海银行
         * bank_card_user : 上海银行
         * bank_card_id : 9876543211234567
         * id_type : 1
         * id_code : 9876543211234567
         * sub_bank_name : 上海银行北京分行
         * bank_of_code : 0000000
         * area_code : ["京","110","110101"]
         * sub_bank_code : 000
         * bank_code : 999
         */

        public String bank_name;
        public String bank_card_user;
        /**
         * Card numbers, id numbers and codes are all strings, so leading zeros survive. For
         * example, bank_of_code "0000000" would become 0 as an int.
         */
        public String bank_card_id;
        /**
         * This is a string ("1" in the sample), not an int.
         */
        public String id_type;
        public String id_code;
        public String sub_bank_name;
        public String bank_of_code;
        public String mobile_phone;
        public String sub_bank_code;
        public String bank_code;
        /**
         * The sample has three levels: a short region name, then a 3-digit code, then a 6-digit
         * code.
         */
        public List<String> area_code;
    }
}
