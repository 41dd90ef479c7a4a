package com.zalderio.boss.network.api.entity;

import java.util.List;

public class TableProfileInfo {

    private int error_code;
    private List<ResultBean> result;

    public int getError_code() {
        return error_code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    // No field is read yet; the table list adapter that shows these rows is not in the sources.
    public static class ResultBean {
    }
}
