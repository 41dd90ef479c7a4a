/*
 * MVP contract for the account-book flow report. The model fetches data for a store and a type
 * string through AccountSurveyMVPListener. The view shows this month's turnover and its change
 * against last month, both as strings.
 */
package com.zalderio.boss.contract.report.account_book;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;

public interface AccountBookContract {
    public interface AccountBookModel extends BaseModel {
        //查询流水报表
        void getAccountSurveyData(int store_id, String type, AccountSurveyMVPListener listener);
    }


    public interface AccountBookView extends BaseView {
        void succeed();

        //失败
        void failed(String error_code);
        //本月营业额
        void nowTurnoverAmount(String turnoverAmount);
        //较上月
        void compareToMonthAmount(String compareMonth);

    }


    public  abstract class AccountBookPresenter extends BasePresenter<AccountBookModel, AccountBookView> {
        public abstract void getAccountSurveyData(int store_id, String date);
    }
}
