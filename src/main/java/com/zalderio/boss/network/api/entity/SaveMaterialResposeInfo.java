/*
 * Reply to a save: an error code and a result holding the no and pic text values.
 */
package com.zalderio.boss.network.api.entity;

public class SaveMaterialResposeInfo {

    /**
     * result : {"no":"HY201909400004"}
     * error_code : 0
     */

    public ResultBean result;
    public int error_code;

    public class ResultBean {
        /**
         * no : HY201909400004
         */

        public String no;
        public String pic;
    }
}
