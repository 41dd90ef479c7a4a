/*
 * Shows a bottom-anchored province, city and district picker whose lists are fetched from the area
 * service, and on confirm passes the picked text and id to whichever listeners are set. The
 * constructor inflates the layout, registers this window as the picker's listener, and starts a
 * fetch chain with getAreaContry(0,0). Each reply refills one of ProvinceList, CityList or
 * DistrictList and may request the next level. The init flag separates the first chain, which
 * follows the first province and its first city without showing anything, from later city replies,
 * which pick indices from dataBeanList and then call show.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.BaseAreaInfo;
import com.zalderio.boss.network.api.entity.CustomFieldsDetails;
import com.zalderio.boss.network.api.entity.MemberModifyInfo;
import com.zalderio.boss.timepicker.ThirdAreaPicker;
import com.zalderio.boss.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ThirdAreaPopWindow extends PopupWindow implements ThirdAreaPicker.PickerListener{
    private View view;
    private CancelListener cancelListener;
    /**
     * Objects handed back unchanged to SureListener and OnSureListener; each is stored together
     * with its listener by one of the two setSureListener overloads.
     */
    private CustomFieldsDetails.DataBean dataBean;
    private MemberModifyInfo.DataBean.FieldsDataBean dataBean1;
    private SureListener sureListener;
    private OnSureListener onSureListener;
    public TextView tvSure;
    final ThirdAreaPicker third_bankarea_picker;
    private OnSureAreaStringAndIdListener onSureAreaStringAndIdListener;
    /**
     * Indices passed to the picker by show when dataBeanList is non-empty; city and district are
     * set from AppUtils.indexOFArea or to -1 in the area callbacks.
     */
    private int province, city, district;
    /**
     * Chosen areas by level: entry 1 is matched against CityList and entry 2 against DistrictList,
     * and its size decides which branch each reply takes.
     */
    private List<BaseAreaInfo.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Typed as Object because the picker takes List<Object>; each list holds the
     * BaseAreaInfo.DataBean items of the latest reply for its level, which is why CityList items
     * are cast back.
     */
    private List<Object> ProvinceList = new ArrayList<>();
    private List<Object> CityList = new ArrayList<>();
    private List<Object> DistrictList = new ArrayList<>();//地址选择器需要的数据

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setSureListener(SureListener sureListener, CustomFieldsDetails.DataBean dataBean) {
        this.sureListener = sureListener;
        this.dataBean = dataBean;
    }

    /**
     * Both overloads can be in effect at once, and confirm calls every listener that is set.
     */
    public void setSureListener(OnSureListener onSureListener, MemberModifyInfo.DataBean.FieldsDataBean dataBean) {
        this.onSureListener = onSureListener;
        this.dataBean1 = dataBean;
    }

    /**
     * Stays true until the first district reply or any fetch error; while true, province and city
     * replies chain to their first child and nothing is shown.
     */
    boolean init = true;//是否第一次进入

    /**
     * The context must be an Activity, because the dismiss listener casts it to one.
     */
    public ThirdAreaPopWindow(final Context context, int layoutid) {
        super();
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each setSoftInputMode call replaces the whole mode, so this value is the one in effect.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can close it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.toast_popuwindow_pop);
        //绑定布局
        final View contentView = View.inflate(context, layoutid, null);
        third_bankarea_picker = (ThirdAreaPicker) contentView.findViewById(R.id.third_area_picker);
        tvSure = (TextView) contentView.findViewById(R.id.tv_third_area_picker_sure);
        third_bankarea_picker.setPickerListener(this);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_third_area_picker_cancel);

        this.setContentView(contentView);
        this.setFocusable(true);
        // The request is asynchronous, so the three lists are still empty when the constructor
        // returns.
        getAreaContry(0,0);
        //退出监听
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancelClick();
                }
                // Closes whether or not a cancel listener is set, which also runs the dismiss
                // listener below.
                dismiss();
            }
        });
        //确定监听
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  date=third_bankarea_picker.getThirdAreaString();
                String  dateId=third_bankarea_picker.getThirdAreaId();
                // These are separate ifs, so with all three listeners set one tap gives three
                // callbacks that all receive the same text.
                if (sureListener != null ) {
                    sureListener.onSureClick(dataBean,  date);
                } if(onSureListener != null){
                    onSureListener.onSureListener(dataBean1,date);
                }if(onSureAreaStringAndIdListener != null){
                    onSureAreaStringAndIdListener.onSureAreaStringAndIdListener(date,dateId);
                }
                dismiss();
            }
        });
        //退出时改变屏幕背景
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the activity window to full opacity when the popup closes by any route.
                backgroundAlpha((Activity) context, 1f);
            }
        });
    }

    //取消监听接口
    public interface CancelListener {
        void onCancelClick();
    }

    //确定监听接口
    public interface SureListener {
        void onSureClick(CustomFieldsDetails.DataBean dataBean, String date);
    }

    //确定监听接口
    public interface OnSureListener {
        void onSureListener(MemberModifyInfo.DataBean.FieldsDataBean dataBean1, String date);
    }

    //设置屏幕背景透明效果
    private void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * The saved indices are used only when dataBeanList has entries; otherwise all three indices
     * are -1. In both cases the popup is anchored to the bottom of the window that holds the given
     * view.
     */
    public void show(View view) {

        if(dataBeanList.size()>0){
            third_bankarea_picker.initProvinceDatas(ProvinceList,CityList,DistrictList,
                    province, city, district);
            this.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        }else {
            third_bankarea_picker.initProvinceDatas(ProvinceList,CityList,DistrictList,
                    -1, -1, -1);
            this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the window; message 1000 toggles whether the confirm button takes clicks.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1000){
                Boolean bl= (Boolean) msg.obj;
                tvSure.setClickable(bl);
            }
        }
    };

    /**
     * Called by the picker through PickerListener; the value is posted and applied later on the
     * handler's thread. It goes straight to setClickable, so true makes the button clickable.
     */
    @Override
    public void checkCLickable(boolean noClick) {
        Message message=Message.obtain();
        message.obj=noClick;
        message.what=1000;
        handler.sendMessage(message);
    }

    //确定监听接口
    public interface OnSureAreaStringAndIdListener {
        void onSureAreaStringAndIdListener(String date, String areaID);
    }

    public void setOnSureAreaStringAndIdListener(OnSureAreaStringAndIdListener onSureAreaStringAndIdListener) {
        this.onSureAreaStringAndIdListener = onSureAreaStringAndIdListener;
    }
    //请求地区数据
    public void getAreaContry(final int type, int id) {
         RequestApi requestApi = ApiService.createService(RequestApi.class);
         requestApi.baseArea(type, id).subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Consumer<BaseAreaInfo>() {
                     @Override
                     public void accept(BaseAreaInfo baseAreaList) throws Exception {
                         if (type == 0) {
                             ProvinceList.clear();
                             ProvinceList.addAll(baseAreaList.data);
                             if (init) {
                                 // The size check keeps get(0) from failing when the province
                                 // reply is empty.
                                 if(ProvinceList.size()>0)
                                 getAreaContry(1, baseAreaList.data.get(0).id);//加载市的数据
                             }
                         } else if (type == 1) {//加载省下的地区
                             CityList.clear();
                             CityList.addAll(baseAreaList.data);
                             if (init) {
                                 if(CityList.size()>0){
                                 getAreaContry(2, ((BaseAreaInfo.DataBean) CityList.get(0)).id);//加载下一级
                                 }else {
                                     // This branch and the non-init branch below do the same work.
                                     // With two or more entries in dataBeanList, the index of
                                     // entry 1 becomes city and that entry's districts are
                                     // fetched. Otherwise city and district become -1 and the
                                     // popup is shown at once, with no district request.
                                     if(dataBeanList.size()>1){
                                         city=AppUtils.indexOFArea(CityList,dataBeanList.get(1));
                                         getAreaContry(2, dataBeanList.get(1).id);//加载下一级
                                     }else {
                                         city=-1;
                                         district=-1;
                                         show(view);
                                     }
                                 }
                             }else {
                                 if(dataBeanList.size()>1){
                                     city=AppUtils.indexOFArea(CityList,dataBeanList.get(1));
                                     getAreaContry(2, dataBeanList.get(1).id);//加载下一级
                                 }else {
                                     city=-1;
                                     district=-1;
                                     show(view);
                                 }
                             }
                         } else if (type == 2) {
                             DistrictList.clear();
                             DistrictList.addAll(baseAreaList.data);
                             // The second test adds nothing, so this means more than two entries.
                             // For example, with three entries district becomes the index of entry
                             // 2, and with exactly two it becomes -1. With fewer than two entries
                             // district keeps its previous value.
                             if (dataBeanList.size() > 2&&dataBeanList.size()>1) {
                                 district=AppUtils.indexOFArea(DistrictList,dataBeanList.get(2));
                             }else if(dataBeanList.size()==2){
                                 district=-1;
                             }
                             // The first chain ends here without showing; init is cleared
                             // afterwards, so only later district replies call show.
                             if(!init){
                                 show(view);
                             }
                             init = false;
                         }
                     }
                 }, new Consumer<Throwable>() {
                     @Override
                     public void accept(Throwable throwable) throws Exception {
                         throwable.printStackTrace();
                         // Clearing init after a failure sends later city replies down the
                         // non-init path; the lists keep their previous contents.
                         init = false;
                     }
                 });
    }

}
