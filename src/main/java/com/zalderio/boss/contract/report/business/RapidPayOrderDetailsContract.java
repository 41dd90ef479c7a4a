/*
 * Declares an empty MVP contract for rapid-pay order details: the presenter, model and view add
 * nothing to BasePresenter, BaseModel and BaseView, so all their behaviour comes from those base
 * types.
 */
package com.zalderio.boss.contract.report.business;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;

public interface RapidPayOrderDetailsContract {

    abstract class RapidPayOrderDetailsPresenter extends BasePresenter<RapidPayOrderDetailsModel, RapidPayOrderDetailsView>{

    }
    interface RapidPayOrderDetailsModel extends BaseModel {
    }
    interface RapidPayOrderDetailsView extends BaseView{
    }
}
