/*
 * Declares the MVP contract for print settings. The presenter saves or reads the print config for
 * a store and device token. The model makes the request and reports through PrintSetListener. The
 * view receives the save RequestResult, success or failure, and whether a print config exists for
 * this device.
 */
package com.zalderio.boss.contract.report.printset;

import android.app.Activity;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.entity.RequestResult;

public interface PrintSetContract {
    abstract class PrintSetPresenterCon extends BasePresenter<PrintSetModel,PrintSetView>{
        public abstract void setPrintConfig(Activity context,String type,String device_token,int store_id);
        public abstract void getPrintConfig(Activity context, int store_id, String device_token);
    }
    /**
     * Unlike the presenter, getPrintConfig here takes no Activity, and its listener comes last.
     */
    interface PrintSetModel extends BaseModel{
        void setPrintConfig(Activity context,String type,String device_token,int store_id,PrintSetListener listener);
        void getPrintConfig(int store_id, String device_token,PrintSetListener listener);
    }
    /**
     * reReturn belongs to the save path, while getConfigSucc and getConfigFailed belong to the
     * read path.
     */
    interface PrintSetView extends BaseView{
        public void reReturn(RequestResult requestResult);
        void failed(String msg);
        void succeed();
        void getConfigSucc();  //查看是否含有打印配置
        void getConfigFailed(); //如果没有打印配置
    }


}
