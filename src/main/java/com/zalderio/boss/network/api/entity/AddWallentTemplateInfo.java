package com.zalderio.boss.network.api.entity;

/**
 * data is a String even though the sample value 35000 is numeric.
 */
public class AddWallentTemplateInfo {


    /**
     * error_code : 200
     * error_msg : OK
     * result : 添加成功
     * data : 35000
     */

    public int error_code;
    public String error_msg;
    public String result;
    public String data;
}
