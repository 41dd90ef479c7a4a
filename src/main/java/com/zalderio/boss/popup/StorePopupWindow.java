/*
 * Shows a two-entry store chooser, "current store" and "all stores", through a helper PopupWindow
 * from this package that is built with the activity and this object. The constructor fills the
 * list and adapter once. showPopupStoreWindow hands the content view and an anchor view to the
 * helper and attaches the click handlers, which report the choice or a dismissal to the optional
 * OnPopupListener.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.AllStoreAdapter;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;

import java.util.ArrayList;
import java.util.List;

public class StorePopupWindow extends android.widget.PopupWindow {
    ListView mlv_stores;
    View menuView;
    PopupWindow popupWindow;
    // 门店集合
    private List<BaseStoreListInfo> storesMessageList = new ArrayList<>();
    // 门店适配器
    private AllStoreAdapter storeAdapter;
    RelativeLayout dismissRl;
    private OnPopupListener onPopupListener;

    public interface OnPopupListener {
        void selectStore(String text, int store_id);
        void dismissPop();
    }

    public StorePopupWindow(final Activity activity, int storeId) {
        popupWindow = new PopupWindow(activity, this);
        //加载布局
        menuView = LayoutInflater.from(activity).inflate(R.layout.show_popup_all_stores_pop, null);
        //实例化控件
        mlv_stores = (ListView) menuView.findViewById(R.id.lv_all_stores_pop);
        dismissRl = (RelativeLayout) menuView.findViewById(R.id.rl2_dismiss_pop);
        // 所有门店数据
        int currentStoreId = storeId == 0 ? -1 : storeId;
        storesMessageList.add(new BaseStoreListInfo(currentStoreId,"当前门店"));
        storesMessageList.add(new BaseStoreListInfo(0,"所有门店"));
        storeAdapter = new AllStoreAdapter();
        storeAdapter.addAll(storesMessageList);
        mlv_stores.setAdapter(storeAdapter);
        // 弹层监听
        popupWindow.setDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void dismiss() {
                popupWindow.popupWindowDismiss();
                if(onPopupListener!=null){
                    onPopupListener.dismissPop();
                }
            }
        });
    }

    public void showPopupStoreWindow(View view) {
        popupWindow.reconsitutionPopupWindowPop(menuView,view);

        //设置按钮监听
        mlv_stores.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(onPopupListener!=null){
                    // 所有门店的id是0
                    onPopupListener.selectStore(storesMessageList.get(position).branch_name,storesMessageList.get(position).id);
                }
                // Records the chosen row in the adapter, which is created once in the constructor
                // and so keeps the choice across later shows.
                storeAdapter.setCheckItemPosition(position);
                popupWindow.popupWindowDismiss();
            }
        });
        // Tapping the dismiss area closes the popup and notifies the listener even though no store
        // was picked.
        dismissRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.popupWindowDismiss();
                }
                if(onPopupListener!=null){
                    onPopupListener.dismissPop();
                }
            }
        });
    }


    public void setOnPopupListener(OnPopupListener onPopupListener){
        this.onPopupListener = onPopupListener;
    }
}
