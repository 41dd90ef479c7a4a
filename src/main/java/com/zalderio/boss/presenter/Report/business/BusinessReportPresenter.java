/*
 * Loads the store configuration for the business report screen and relays the outcome to the view,
 * turning a server-side error code into a failure.
 */
package com.zalderio.boss.presenter.Report.business;

import com.zalderio.boss.contract.report.business.BusinessReportContract;
import com.zalderio.boss.contract.report.business.BusinessReportListener;
import com.zalderio.boss.model.report.business.BusinessReportModel;
import com.zalderio.boss.network.api.entity.ConfigList;

public class BusinessReportPresenter extends BusinessReportContract.BusinessReportPresenter {
    @Override
    public void getConfig(int store_id) {
        final BusinessReportContract.BusinessReportView businessReportView=getView();
        if(businessReportView==null){
            return;
        }
        BusinessReportModel businessReportModel= (BusinessReportModel) mModel;
        businessReportModel.getConfig(store_id, new BusinessReportListener() {
            @Override
            public void Succ() {
                businessReportView.Succ();
            }

            @Override
            public void Failed(String msg) {
                businessReportView.Failed(msg);
            }

            @Override
            public void Complete() {
                businessReportView.Complete();
            }

            @Override
            public void Result(ConfigList configList) {
                // A zero error_code is the only case delivered through Result. Any other code is
                // reported through Failed, with an empty message when error_msg is null, so this
                // path never hands the view a null message.
                if (configList.error_code==0){
                    businessReportView.Result(configList);
                }else {
                    businessReportView.Failed(configList.error_msg!=null?configList.error_msg:"");
                }
            }
        });
    }
}
