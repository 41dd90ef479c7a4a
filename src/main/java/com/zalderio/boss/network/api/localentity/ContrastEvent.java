/*
 * Wraps a list of AccountBookContrastInfo result items so the list can be passed around as one
 * object.
 */
package com.zalderio.boss.network.api.localentity;

import com.zalderio.boss.network.api.entity.AccountBookContrastInfo;

import java.util.List;

public class ContrastEvent {
    private List<AccountBookContrastInfo.ResultBean> resultBeenList;

    public ContrastEvent(List<AccountBookContrastInfo.ResultBean> resultBeenList) {
        // The list is stored as given and not copied here, so later changes to it show through the
        // getter.
        this.resultBeenList = resultBeenList;
    }

    public List<AccountBookContrastInfo.ResultBean> getResultBeenList() {
        return resultBeenList;
    }

    public void setResultBeenList(List<AccountBookContrastInfo.ResultBean> resultBeenList) {
        this.resultBeenList = resultBeenList;
    }
}
