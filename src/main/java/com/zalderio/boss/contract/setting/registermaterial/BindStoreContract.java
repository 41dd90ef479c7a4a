/*
 * Declares the store binding roles around a gathering code request for a shop. Both the presenter
 * and the model calls take the Activity, and the model reports through MVPSaveCodeListener.
 */
package com.zalderio.boss.contract.setting.registermaterial;

import android.app.Activity;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.model.setting.registermaterial.MVPSaveCodeListener;

public interface BindStoreContract {

    /**
     * Declares nothing beyond BaseView.
     */
    interface  BindStoreView extends BaseView{

    }

    abstract class  BindStorePresenter extends BasePresenter<BindStoreModel,BindStoreView>{
        public abstract void getGatheringCode(Activity activity ,int shop_id);
    }

    interface BindStoreModel extends  BaseModel{
        void getGatheringCode(Activity activity,int shop_id, MVPSaveCodeListener listener);
    }
}
