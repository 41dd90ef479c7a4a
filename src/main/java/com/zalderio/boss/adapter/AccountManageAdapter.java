/*
 * Renders one account row per AccountListInfo.DataBean through BaseQuickAdapter: an account label,
 * the stores it covers and a colored status. Master accounts always show the all-stores text.
 * Other accounts show it only when their store count equals the size of the global store list in
 * WholeSituation; otherwise they show their branch names joined together.
 */
package com.zalderio.boss.adapter;

import android.graphics.Color;

import com.zalderio.boss.R;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.entity.AccountListInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AccountManageAdapter extends BaseQuickAdapter<AccountListInfo.DataBean,BaseViewHolder> {

    public AccountManageAdapter() {
        super(R.layout.item_account_manage_store);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountListInfo.DataBean item) {
        //门店名字
        String stores = "";
        if(item.stores.size()>0){
            for (int i=0;i<item.stores.size();i++){
                if(i==0){
                    stores = item.stores.get(i).branch_name;
                }else if(item.stores.size()>1){
                    stores = stores+"、"+item.stores.get(i).branch_name;
                }
            }
        }
        // The master label appends the phone number in parentheses only when tel is non-null and
        // non-empty.
        if(item.master){
            if(item.tel!=null&&!item.tel.equals("")){
                helper.setText(R.id.tv_account_manage_user_name,"管理员"+" ("+item.tel+")");
            }else{
                helper.setText(R.id.tv_account_manage_user_name,"管理员");
            }
            helper.setText(R.id.tv_account_manage_stores_name,"所有门店");
        }else{
            helper.setText(R.id.tv_account_manage_user_name,item.name);
            // Compares only the counts, not which stores, to choose the all-stores label;
            // WholeSituation.mBaseStoreList must be non-null when rows bind.
            if(WholeSituation.mBaseStoreList.size()==item.stores.size()){
                helper.setText(R.id.tv_account_manage_stores_name,"所有门店");
            }else{
                helper.setText(R.id.tv_account_manage_stores_name,stores);
            }
        }

        //判断状态
        switch (item.status){
            case 0:
                helper.setText(R.id.tv_store_is_user, "已停用");
                helper.setTextColor(R.id.tv_store_is_user, Color.parseColor("#DD2726"));
                break;
            case 1:
                helper.setText(R.id.tv_store_is_user, "使用中");
                helper.setTextColor(R.id.tv_store_is_user, Color.parseColor("#9CB5CB"));
                break;
        }

    }
}
