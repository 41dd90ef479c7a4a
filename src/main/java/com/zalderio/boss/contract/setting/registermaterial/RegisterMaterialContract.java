/*
 * Declares the register material roles for fetching a shop's gathering code. Both the presenter
 * and the model take the Activity, and the model reports through MVPSaveCodeListener, the same
 * listener BindStoreContract uses.
 */
package com.zalderio.boss.contract.setting.registermaterial;

import android.app.Activity;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.model.setting.registermaterial.MVPSaveCodeListener;

public interface RegisterMaterialContract {

    interface  RegisterMaterialView extends BaseView{
        void succeed();

        void error(String msg);
        /**
         * Receives gathering_no and qr_code_url as separate strings.
         */
        void result(String gathering_no,String qr_code_url);
    }

    abstract class  RegisterMaterialPresenter extends BasePresenter<RegisterMaterialModel,RegisterMaterialView>{
        public abstract void getGatheringCode(Activity activity ,int shop_id);
    }

    interface RegisterMaterialModel extends  BaseModel{
        void getGatheringCode(Activity activity,int shop_id, MVPSaveCodeListener listener);
    }

}
