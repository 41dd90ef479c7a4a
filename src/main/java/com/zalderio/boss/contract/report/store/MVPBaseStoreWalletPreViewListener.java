/*
 * Callback for the store wallet preview: success, failure, and three amounts delivered as strings.
 */
package com.zalderio.boss.contract.report.store;

public interface MVPBaseStoreWalletPreViewListener {

    void succeed();
    void failed(String msg);

    void fundWalletAmount(String sum);
    void totalBalanceWalletAmount(String sum);
    void walletConsumeAmount(String sum);

}
