/*
 * Declares the order-details presenter, which adds no members to what it inherits.
 */
package com.zalderio.boss.presenter.Report.business;

import com.zalderio.boss.contract.report.business.RapidPayOrderDetailsContract;

public class RapidPayOrderDetailsPresenter extends RapidPayOrderDetailsContract.RapidPayOrderDetailsPresenter {

}
