/*
 * Declares the callbacks shared by both print config requests: failed and succeed, the
 * RequestResult of a save, and whether the device's config was found on a read.
 */
package com.zalderio.boss.contract.report.printset;

import com.zalderio.boss.network.api.entity.RequestResult;

public interface PrintSetListener {
    void failed(String msg);
    void succeed();
    void getResponse(RequestResult requestResult);
    void getConfigResponse();
    void getConfigFailed();
}
