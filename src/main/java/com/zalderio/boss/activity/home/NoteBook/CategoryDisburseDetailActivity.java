/*
 * Shows the expense records and a month-by-month bar chart for one category whose name and id
 * arrive in the launching intent's extras. initView wires the LoadListView to the adapter and
 * sends two presenter requests: one for the current month's records and one for the comparison
 * data. The results come back through the contract's view methods, which fill the chart, the list
 * and the empty-state layout. The shared field page holds the next page to request and is set back
 * to 1 before every full reload, whether after a delete or after returning from the record screen.
 * isChangeCategoryValue remembers whether that record screen reported a change, so the back arrow
 * can pass RESULT_OK on to the caller.
 */
package com.zalderio.boss.activity.home.NoteBook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.CategoryCostIncomeAdapter;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.account_book.PayoutDetailContract;
import com.zalderio.boss.customview.BarChartView;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.LoadListView;
import com.zalderio.boss.data.DateEvent;
import com.zalderio.boss.model.report.account_book.PayoutDetailModel;
import com.zalderio.boss.network.api.entity.AccountBookDetailContrastInfo;
import com.zalderio.boss.network.api.entity.AccountBookListInfo;
import com.zalderio.boss.network.api.localentity.IncomeDetailCategoryBean;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.popup.PopupSetting;
import com.zalderio.boss.presenter.account_book.PayoutDetailPresenter;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategoryDisburseDetailActivity extends BaseActivity<PayoutDetailPresenter,PayoutDetailModel> implements PayoutDetailContract.PayoutDetailView,LoadListView.IloadListener {
    @BindView(R.id.action_bar)
    CustomActionBarView mActionBar;
    @BindView(R.id.tv_category_cost_amount)
    TextView mTvCategoryCostAmount;
    @BindView(R.id.tv_category_cost_ratio)
    TextView mTvCategoryCostRatio;
    @BindView(R.id.barChartCategoryCost)
    BarChartView mBarChart;
    @BindView(R.id.tv_category_cost_date)
    TextView mTvCategoryCostDate;
    @BindView(R.id.recycler_category_cost_and_date)
    LoadListView mcostData;
    @BindView(R.id.rl_payoutRecode)
    RelativeLayout mRlNoRecode;
    @BindView(R.id.tv_remind_one_point)
    TextView mTvRemindOnePoint;
    /**
     * Adapter over categoryBeenList; the list is changed in place and the adapter is then told via
     * notifyDataSetChanged.
     */
    CategoryCostIncomeAdapter costIncomeAdapter;
    List<IncomeDetailCategoryBean> categoryBeenList;
    private LoadingDialog mChrLoadingDialog;
    private ErrorRemindDialog mRemindDialog;
    private String name;
    private int cateId;
    /**
     * Index of the row whose deletion was confirmed, read later by delSucceed to drop that row
     * locally.
     */
    private int pos;
    /**
     * Page number for the next currentMonthData request; starts at 1 and advances only in
     * currentMonthList.
     */
    private int page = 1;

    /**
     * Set true only in onActivityResult, after the record screen returned RESULT_OK.
     */
    private boolean isChangeCategoryValue;
    /**
     * Request code for opening RememberOnePaintActivity; onActivityResult only reacts to this
     * code.
     */
    private static int REQUEST_CODE = 1;

    @Override
    protected void initView() {
        mChrLoadingDialog = new LoadingDialog.Builder(this).create();
        mRemindDialog = new ErrorRemindDialog(this);
        Bundle bundle = this.getIntent().getExtras();
        name = bundle.getString("cateName");// 获取当前收入/支出类别的名字
        cateId = bundle.getInt("cateId");// 获取当前收入/支出类别的id
        // 获取当前时间(yyyy-mm)
        mTvCategoryCostDate.setText(WholeSituation.mTime.split("-")[0] + "年" + WholeSituation.mTime.split("-")[1] + "月");
        mcostData.setNestedScrollingEnabled(false);
        mcostData.setInterface(this);
        categoryBeenList = new ArrayList<>();
        costIncomeAdapter = new CategoryCostIncomeAdapter(this, categoryBeenList);
        mcostData.setAdapter(costIncomeAdapter);
        initActionBar();// 初始化头标题
        initOnClickListener();
        // Both requests go out together and update separate views, so the order in which the
        // answers arrive does not matter.
        mPresenter.currentMonthData(WholeSituation.mStoreId, WholeSituation.mBeginTime, WholeSituation.mEndTime, page, cateId);
        mPresenter.detailContrastData(WholeSituation.mStoreId, WholeSituation.mTime, cateId);
        isChangeCategoryValue = false ;
    }
    /*
    * 返回键
    * */
    public void initActionBar() {
        mActionBar.initActionBar(true, "支出明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller receives RESULT_OK only if a record was edited on the record screen;
                // otherwise no result is set.
                if(isChangeCategoryValue){//如果修改了级别的信息
                    setResult(RESULT_OK);
                }
                setTransitionAnimation(false);
            }
        });
    }

    public void initOnClickListener() {
            mcostData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                page = 1;
                Bundle bundle =new Bundle();
                // Passes the tapped row's id and time, with type true, so the record screen can
                // open that record; REQUEST_CODE lets onActivityResult refresh this screen
                // afterwards.
                bundle.putInt("id",categoryBeenList.get(position).id);
                bundle.putBoolean("type",true);
                bundle.putString("time", categoryBeenList.get(position).uuTime);
                startActivityForResult(CategoryDisburseDetailActivity.this,RememberOnePaintActivity.class, REQUEST_CODE, bundle);
            }
        });
                mcostData.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                PopupSetting popupSetting = new PopupSetting();
                popupSetting.showAlertDialog(CategoryDisburseDetailActivity.this, "是否删除该支出记录", position);
                popupSetting.setOnDialogListener(new PopupSetting.OnDialogListener() {
                    @Override
                    public void onDeleteSureListener(int position, String msg) {
                        // Saves the row index for delSucceed, then sends the delete, the chart
                        // reload and the list reload without waiting for the delete to finish, and
                        // posts a DateEvent for the current month to other EventBus subscribers.
                        pos = position;
                        mPresenter.accountBookDelItem(categoryBeenList.get(position).id);
                        mPresenter.detailContrastData(WholeSituation.mStoreId, WholeSituation.mTime, cateId);
                        // The list is reloaded from page 1 so the rows are refreshed rather than
                        // appended.
                        page = 1;
                        mPresenter.currentMonthData(WholeSituation.mStoreId, WholeSituation.mBeginTime, WholeSituation.mEndTime, page, cateId);
                        EventBus.getDefault().post(new DateEvent(WholeSituation.mTime));
                    }

                    @Override
                    public void onDeleteSucceedListener(String title, int position) {

                    }
                });
                // Returning true consumes the long press, so the item click handler does not also
                // open the record.
                return true;
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payout_detail;
    }

    @Override
    public void showLoading() {
        mChrLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismissing the dialog is skipped once the activity is destroyed, because a late response
        // could otherwise touch a dead window.
        if(!isDestroyed()){
            mChrLoadingDialog.dismiss();
        }
    }

    //柱状图对比
    @Override
    public void detailContrast(List<AccountBookDetailContrastInfo.ResultBean> contrastInfo) {
        detailContrastLogic(contrastInfo);
    }

    public void detailContrastLogic(List<AccountBookDetailContrastInfo.ResultBean> contrastInfo) {
        // Reverses the caller's list in place; after this the last element is read as the current
        // month and the one before it as the previous month.
        Collections.reverse(contrastInfo);
        ArrayList<BarEntry> barEntryList = new ArrayList<>();
        float min = 0;
        float max = 0;
        // Only five label slots exist, so contrastInfo must hold at most five entries.
        String[] xLabel = new String[5];
        List<Integer> x = new ArrayList<>();
        List<Float> y = new ArrayList<>();
        String ratio = "";
        int color = 0;

        float nowAmount = 0; //当前的数据
        float lastAmount = 0;//上个月的数据
        // Example: reversed amounts 100, 200, 150 give bars at x = 1, 2, 3 with nowAmount 150,
        // lastAmount 200, min 100 and max 200.
        for (int i = 0; i < contrastInfo.size(); i++) {
            if (i == contrastInfo.size() - 1) {
                nowAmount = contrastInfo.get(i).amount;
            }else if(i == contrastInfo.size() -2){
                lastAmount = contrastInfo.get(i).amount;
            }
            x.add(i + 1);
            y.add((float) contrastInfo.get(i).amount);
            barEntryList.add(new BarEntry(i + 1, (float) contrastInfo.get(i).amount));
            // Each entry's time must contain a '-'; the part after it becomes the axis label with
            // 月 appended.
            xLabel[i] = contrastInfo.get(i).time.split("-")[1] + "月";
            if (i == 0) {
                min = (float) contrastInfo.get(i).amount;
                max = (float) contrastInfo.get(i).amount;
            } else {
                if (min > contrastInfo.get(i).amount) {
                    min = (float) contrastInfo.get(i).amount;
                }
                if (max < contrastInfo.get(i).amount) {
                    max = (float) contrastInfo.get(i).amount;
                }
            }
        }
        // With the example above, the difference is -50, so the ratio is -50 / 200 × 100 =
        // "-25.00%" in green.
        float contrastLastMothDatas = nowAmount - lastAmount;
        if(contrastLastMothDatas > 0.0f){
            // A rise from a zero previous month leaves ratio empty and color 0, and equal amounts
            // do the same, so no percentage is shown in those cases.
            if(lastAmount != 0.0f){
                ratio = "+" + String.format("%.2f", (contrastLastMothDatas / lastAmount) * 100) + "%";
                color = getResources().getColor(R.color.color_d43b33);
            }
        }else if(contrastLastMothDatas < 0.0f){
            ratio = String.format("%.2f", (contrastLastMothDatas / lastAmount) * 100) + "%";
            color = getResources().getColor(R.color.color_3ECE21);
        }
        mTvCategoryCostRatio.setTextColor(color);
        mTvCategoryCostRatio.setText(ratio);
        mTvCategoryCostAmount.setText(name + "  " + String.format("%.2f", nowAmount));
        // The upper bound is set 10 above the largest amount.
        mBarChart.setData(xLabel, barEntryList, min, max + 10);// barchart获取数据
    }

    //支出明细列表
    @Override
    public void currentMonthList(List<AccountBookListInfo.ResultBean.ContentBean.ListsBean> beanList) {
        // Page 1 means a fresh load: the old rows are cleared and the empty-state layout is
        // hidden, while later pages append to the list.
        if (page == 1) {
            if (categoryBeenList.size() > 0) {
                categoryBeenList.clear();
            }
            mRlNoRecode.setVisibility(View.GONE);
        }
        for (int i = 0; i < beanList.size(); i++) {
            // Each record's time must have two '-' separators; the third part becomes the day
            // label with 日 appended.
            categoryBeenList.add(new IncomeDetailCategoryBean(beanList.get(i).time.split("-")[2] + "日", beanList.get(i).cate_name, beanList.get(i).amount, beanList.get(i).id, beanList.get(i).time, beanList.get(i).cate_id));
        }
        costIncomeAdapter.notifyDataSetChanged();
        // The check is on the accumulated list, so once any rows exist, every response advances
        // the page. For example, a first page of 10 rows moves page from 1 to 2.
        if (categoryBeenList.size() > 0) {
            page++;
        }
        // Gives the list the current row count for its load-more handling.
        mcostData.setTotal_size(categoryBeenList.size());
        mcostData.loadComplete();
    }

    @Override
    public void succeed() {

    }

    @Override
    public void failed(String error) {
        mRemindDialog.Toast(error);
    }

    @Override
    public void delSucceed() {
        // This relies on pos being set by the matching delete confirmation. The list is also
        // reloaded separately from page 1.
        categoryBeenList.remove(pos);
        // Removes the row at pos from the local list right away; the page-1 reload sent alongside
        // the delete replaces the list again when it arrives.
        costIncomeAdapter.notifyDataSetChanged();
    }

    @Override
    public void emptyView() {
        // Shown when the presenter reports no records for this category.
        mTvRemindOnePoint.setText("暂无该类明细记录，请尝试“记一笔”");
        mRlNoRecode.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoad() {
        // Load-more callback from LoadListView; it only ends the loading state and sends no
        // request.
        mcostData.loadComplete();
    }
    /*
* 当回退页面的时候，返回数据并刷新页面
* */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results leave the screen as it is; a change marks
        // isChangeCategoryValue and reloads both the list, from page 1, and the chart.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            isChangeCategoryValue=true;
            page = 1;
            mPresenter.currentMonthData(WholeSituation.mStoreId, WholeSituation.mBeginTime, WholeSituation.mEndTime, page, cateId);
            mPresenter.detailContrastData(WholeSituation.mStoreId, WholeSituation.mTime, cateId);
        }
    }
}
