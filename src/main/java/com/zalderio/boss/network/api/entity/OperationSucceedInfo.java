/*
 * Reply to an accepted operation: error_code plus a result carrying the job_id string the server
 * assigned.
 */
package com.zalderio.boss.network.api.entity;

public class OperationSucceedInfo {

    /**
     * error_code : 0
     * result : {"job_id":"ccj6fptc1rme0dd7p7v0"}
     */

    public int error_code;
    public ResultBean result;

    public static class ResultBean {
        /**
         * job_id : ccj6fptc1rme0dd7p7v0
         */

        public String job_id;
    }
}
