/*
 * Empty model for the order-details contract, with no fields or methods.
 */
package com.zalderio.boss.model.report.business;

import com.zalderio.boss.contract.report.business.RapidPayOrderDetailsContract;

public class RapidPayOrderDetailsModel implements RapidPayOrderDetailsContract.RapidPayOrderDetailsModel {
}
