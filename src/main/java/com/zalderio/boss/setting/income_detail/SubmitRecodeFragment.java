/*
 * Loads a list of records for a date range from the network and shows it in a RecyclerView, with
 * an empty-state layout when the list is empty. initView builds the adapter and dialogs, registers
 * with EventBus, then calls initData. initData takes the range from the year-month-day string in
 * WholeSituation.mBeginEndTime. Later RecodeDateEvent posts reload the list through the same
 * request method. The EventBus registration in initView is paired with the unregister in
 * onDestroy.
 */
package com.zalderio.boss.setting.income_detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.SubmitRecodeListAdapter;
import com.zalderio.boss.base.CustomBaseFragment;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.SubmitRecodeInfo;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitRecodeFragment extends CustomBaseFragment {

    @BindView(R.id.tv_no_submit_recode)
    TextView mTvNoSubmitRecode;
    @BindView(R.id.recycler_submit_recode)
    RecyclerView mRecyclerSubmitRecode;
    @BindView(R.id.rl_no_submit_empty)
    RelativeLayout mRlNoSubmitEmpty;
    private SubmitRecodeListAdapter mSubmitRecodeListAdapter;
    private LoadingDialog loadingDialog;
    private ErrorRemindDialog mRemindDialog;

    @Override
    protected int getContentView() {
        return R.layout.fragment_submit_recode;
    }

    @Override
    protected void initView() {
        // Casting the context means the fragment must be hosted by
        // IncomeAndExpensesDetailsActivity, or this throws ClassCastException.
        mRecyclerSubmitRecode.setLayoutManager(new LinearLayoutManager((IncomeAndExpensesDetailsActivity)getContext()));
        mSubmitRecodeListAdapter = new SubmitRecodeListAdapter();
        mRecyclerSubmitRecode.setAdapter(mSubmitRecodeListAdapter);
        loadingDialog = new LoadingDialog.Builder(getActivity()).create();
        mRemindDialog = new ErrorRemindDialog(getActivity());
        // Registering here lets onEvent reload the list; EventBus rejects a second register of the
        // same object before onDestroy has unregistered it.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * WholeSituation.mBeginEndTime must split on "-" into at least three numeric parts, or the
     * parsing throws.
     */
    public void initData() {
        Calendar calendar=Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // This value is overwritten by both branches below.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // In the current month the range ends today, otherwise at the selected day
        if(year==Integer.parseInt(WholeSituation.mBeginEndTime.split("-")[0])&&
                month==Integer.parseInt(WholeSituation.mBeginEndTime.split("-")[1])){
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }else {
            day = Integer.parseInt(WholeSituation.mBeginEndTime.split("-")[2]);
        }
        // The begin time always uses the stored day. The end uses the chosen day plus one, so a
        // chosen day 15 is passed as 16.
        String beginTime = IncomeAndExpensesDetailsActivity.currentBeginTime(Integer.parseInt(WholeSituation.mBeginEndTime.split("-")[0]),
                Integer.parseInt(WholeSituation.mBeginEndTime.split("-")[1]),
                Integer.parseInt(WholeSituation.mBeginEndTime.split("-")[2]));
        String endTime = IncomeAndExpensesDetailsActivity.currentEndTime(Integer.parseInt(WholeSituation.mBeginEndTime.split("-")[0]),
                Integer.parseInt(WholeSituation.mBeginEndTime.split("-")[1]),
                day+1);
        getSubmitRecodeNetData(beginTime,endTime);

    }

    /**
     * The loading dialog shows first. The request runs on the io scheduler and its result is
     * handled on the main thread. On error_code 0 the adapter data is replaced. Any other code
     * leaves the list and empty view unchanged. Both the success and error paths dismiss the
     * dialog.
     */
    public void getSubmitRecodeNetData(String beginTime, String endTime) {
        if (loadingDialog!=null){
            loadingDialog.show();
        }
        mRemindDialog.NotNetWorkRemind();
        RequestApi mRequestApi = ApiService.createService(RequestApi.class);
        mRequestApi.paymentSubmitRecodeList(beginTime, endTime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SubmitRecodeInfo>() {
            @Override
            public void accept(SubmitRecodeInfo submitRecodeInfo) throws Exception {
                if (submitRecodeInfo.error_code == 0) {
                    mSubmitRecodeListAdapter.setNewData(submitRecodeInfo.result);
                    // A non-empty result hides the empty layout and clears its text. An empty
                    // result shows the layout with the no-records message.
                    if (submitRecodeInfo.result.size()>0){
                        mRlNoSubmitEmpty.setVisibility(View.GONE);
                        mTvNoSubmitRecode.setText("");
                    }else {
                        mRlNoSubmitEmpty.setVisibility(View.VISIBLE);
                        mTvNoSubmitRecode.setText("暂无提现记录");
                    }
                }
                if (loadingDialog!=null){
                    loadingDialog.LoadingDialogDismiss();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if (loadingDialog!=null){
                    loadingDialog.LoadingDialogDismiss();
                }
            }
        });
    }

    /**
     * Runs on the main thread, so it can touch views and start the request directly. endTime must
     * start with "year-month".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecodeDateEvent recodeDateEvent) {
        String year = recodeDateEvent.endTime.split("-")[0];
        String month = recodeDateEvent.endTime.split("-")[1];
        // parseInt accepts zero-padded parts, so a month of "03" still matches the current month
        // 3.
        if (Integer.parseInt(year)==Calendar.getInstance().get(Calendar.YEAR)){
            if (Integer.parseInt(month)==(Calendar.getInstance().get(Calendar.MONTH)+1)){
                int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                // In the current month the end becomes today at 23:59:59. It reuses the event's
                // year and month strings as they are and an unpadded day, so month "03" with day 5
                // gives "…-03-5 23:59:59".
                getSubmitRecodeNetData(recodeDateEvent.beginTime, year+"-"+month+"-"+day+" 23:59:59");
            }else {
                getSubmitRecodeNetData(recodeDateEvent.beginTime, recodeDateEvent.endTime);
            }
        }else {
            getSubmitRecodeNetData(recodeDateEvent.beginTime, recodeDateEvent.endTime);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initView so no more events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
