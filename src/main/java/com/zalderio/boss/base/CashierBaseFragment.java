/*
 * Base fragment for a register report. When its view is created, it reads store_id from the host
 * activity's intent, picks a time range, calls registerReportInfo, and passes the response to
 * getCashierDetailsData on the main thread. The fragment is registered on EventBus from
 * onCreateView until onDestroy. A DateEvent posted by the calendar activities sets a new range and
 * requests the report again. The isEvent flag makes initData keep an event's range instead of the
 * intent defaults if the view is created again.
 */
package com.zalderio.boss.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderio.boss.data.DateEvent;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.RegisterReportDetails;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.util.StatusBarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class CashierBaseFragment extends Fragment {
    private Unbinder mUnbinder;
    private String begin_time;
    private String end_time;
    private int store_id;
    private LoadingDialog loadingDialog;
    private boolean isEvent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // View.inflate with a null root does not apply the container's layout params.
        View view = View.inflate(getContext(), getResId(), null);
        StatusBarUtils.setTransparent(getActivity());
        // One loading dialog per view creation. Each report request shows it, and both the success
        // path and the error path dismiss it.
        loadingDialog = new LoadingDialog.Builder(getContext()).create();
        EventBus.getDefault().register(this);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @LayoutRes
    protected abstract int getResId();

    public void initData() {
        // A missing store_id reads as 0. pickerSelect later reuses this value for event-driven
        // requests.
        store_id = getActivity().getIntent().getExtras().getInt("store_id");
        // Example: on the first creation isEvent is false, so the defaults are read. After a
        // DateEvent has arrived, a recreated view keeps begin_time and end_time from that event.
        if (!isEvent) {
            /*除了一开始初始化之外，不用显示默认时间*/
            initBusinessDaily();
        }
        // The request is asynchronous, so initCashierData runs before the response arrives.
        reportBusinessData(store_id, begin_time, end_time);
        initCashierData();
    }


    protected abstract void initCashierData();

    /*初始化默认的查询时间*/
    private void initBusinessDaily() {
        Bundle extras = getActivity().getIntent().getExtras();
        String currentTime = extras.getString("currentTime");
        String calendarStartDate = extras.getString("calendarStartDate");
        String calendarEndDate = extras.getString("calendarEndDate");
        // The currentTime extra is used only when both calendar extras are missing. For a day D,
        // the range is D 00:00:00 to D 23:59:59. If only one extra is null, that side becomes the
        // text "null 00:00:00" or "null 23:59:59".
        if (calendarStartDate == null && calendarEndDate == null) {
            begin_time = currentTime + " 00:00:00";
            end_time = currentTime + " 23:59:59";
        } else {
            begin_time = calendarStartDate + " 00:00:00";
            end_time = calendarEndDate + " 23:59:59";
        }
    }

    /**
     * 返回结果为登记账户明细
     * 登记账户主报表
     */
    public void reportBusinessData(int store_id, String
            begin_time, String end_time) {
        /*显示加载框*/
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        RequestApi apiService = ApiService.createService(RequestApi.class);
        // The request runs on an IO thread. Both callbacks run on the main thread, so they may
        // touch views and the dialog.
        apiService.registerReportInfo(store_id, begin_time, end_time)
                .subscribeOn(Schedulers.io())//在异步线程请求数据
                .observeOn(AndroidSchedulers.mainThread()) // 在 UI 线程处理得到的结果
                .subscribe(new Consumer<RegisterReportDetails>() {
                    @Override
                    public void accept(RegisterReportDetails registerReportDetails) throws Exception {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        getCashierDetailsData(registerReportDetails);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        throwable.printStackTrace();
                    }
                });
    }

    protected abstract void getCashierDetailsData(RegisterReportDetails registerReportDetails);

    /**
     * Delivered on the main thread. The flag is set before the new range is applied, so that a
     * later initData keeps this range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DateEvent dateEvent) {
        isEvent = true;
        pickerSelect(dateEvent);
    }

    private void pickerSelect(DateEvent dateEvent) {
        begin_time = dateEvent.getBegin_time();
        end_time = dateEvent.getEnd_time();
        reportBusinessData(store_id, begin_time, end_time);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register call in onCreateView, so no events reach the
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
