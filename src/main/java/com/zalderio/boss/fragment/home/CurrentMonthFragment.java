/*
 * Shows the selected month's expense records as day headers pinned above their entries, and lets
 * the user add, edit or delete entries. Loading starts in onResume or in the DateEvent handler.
 * Both reset page to 1 and ask the presenter for the entry list and the comparison data, and the
 * presenter answers through monthOveroutList and contrastDataList. monthOveroutList flattens the
 * server's day groups into list_contentBean, which the inner adapter reads directly for counts,
 * view types and rows. Edits and deletions post a DateEvent over EventBus so subscribers reload,
 * including this fragment from initView until onDestroy.
 */
package com.zalderio.boss.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.home.NoteBook.RememberOnePaintActivity;
import com.zalderio.boss.base.BaseMVPFragment;
import com.zalderio.boss.common.JudgeDay;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.account_book.CurrentMonthContract;
import com.zalderio.boss.customview.PinnedSectionListView;
import com.zalderio.boss.data.DateEvent;
import com.zalderio.boss.model.report.account_book.CurrentMonthModel;
import com.zalderio.boss.network.api.entity.AccountBookContrastInfo;
import com.zalderio.boss.network.api.entity.AccountBookListInfo;
import com.zalderio.boss.network.api.entity.LocalPayoutContentBean;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.PopupSetting;
import com.zalderio.boss.popup.SettingSucceedDialog;
import com.zalderio.boss.presenter.account_book.CurrentMonthPresenter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CurrentMonthFragment extends BaseMVPFragment<CurrentMonthPresenter, CurrentMonthModel>  implements CurrentMonthContract.CurrentMonthView ,View.OnClickListener {
    /**
     * Request code shared by the edit launch in onItemClick and the check in onActivityResult;
     * both must use the same value for the refresh after an edit to fire.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Passed as the last argument of every getAccountBookListData call in this class.
     */
    private static final int CATEID = 0;
    @BindView(R.id.llv_currentMonth)
    PinnedSectionListView mLlvCurrentMonth;//支出布局
    @BindView(R.id.btn_recode_paint)
    Button mBtnRecodePaint;//+按钮
    /**
     * Flattened rows the adapter shows: beanType 0 is a day header, beanType 1 an expense entry.
     */
    private List<LocalPayoutContentBean> list_contentBean = new ArrayList<LocalPayoutContentBean>();//总数据列表
    /**
     * Headers and entries are also kept apart; the time of the last header decides whether the
     * next batch starts a new day.
     */
    private List<LocalPayoutContentBean> list_contentBeanParent = new ArrayList<LocalPayoutContentBean>();//总数据列表里面的父类数据
    private List<LocalPayoutContentBean> list_contentBeanChildren = new ArrayList<LocalPayoutContentBean>();//总数据列表里面的子类数据
    MonthPayoutAdapter payoutAdapter;
    private String beginTime, endTime;
    /**
     * Page number sent with each list request; when it is 1, monthOveroutList clears earlier rows
     * instead of appending to them.
     */
    private int page;
    ChrLoadingDialog mChrLoadingDialog;
    SettingSucceedDialog succeedDialog;
    private ErrorRemindDialog mRemindDialog;
    OnTouchEventListener listener;

    /**
     * Callback set by the host; showEmpty receives true when no rows exist after a list load.
     */
    public interface OnTouchEventListener {
        void onTouchEvent(boolean isDown, float moveY);
        void showEmpty(boolean isShow);
    }

    float downY = 0;
    float upY = 0;
    float moveY = 0;
    float offsetValue = 30f;

    public void setOnTouchEventListener(OnTouchEventListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_current_month;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; greenrobot EventBus rejects a second register
        // of the same subscriber, so initView must run once per instance.
        EventBus.getDefault().register(this);
        mBtnRecodePaint.setOnClickListener(this);
        // getView is overridden and inflates its own layouts, so the resource argument is not used
        // to build rows.
        payoutAdapter = new MonthPayoutAdapter(getActivity(), -1);
        mRemindDialog = new ErrorRemindDialog(getActivity());
        succeedDialog = new SettingSucceedDialog(getActivity());
        mChrLoadingDialog = new ChrLoadingDialog(getActivity());
        mLlvCurrentMonth.setAdapter(payoutAdapter);
        initOnItemClickListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the shared flag in WholeSituation, then loads page 1 of the stored range and the
        // comparison data for the stored time.
        WholeSituation.mIsFreshView = false;
        page = 1;
        mPresenter.initShowProgress(true);
        mPresenter.getAccountBookListData(WholeSituation.mStoreId, WholeSituation.mBeginTime, WholeSituation.mEndTime, page, CATEID);
        mPresenter.getAccountBookContrastData(WholeSituation.mStoreId,WholeSituation.mTime);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    //为item设置监听事件
    public void initOnItemClickListener() {
        mLlvCurrentMonth.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Only entry rows (beanType 1) offer deletion; a long press on a header is still
                // consumed because true is returned.
                if (list_contentBean.get(position).beanType == 1) {
                    final PopupSetting popupSetting = new PopupSetting();
                    popupSetting.showAlertDialog(getActivity(), "是否删除该支出记录", position);
                    popupSetting.setOnDialogListener(new PopupSetting.OnDialogListener() {
                                                         @Override
                                                         public void onDeleteSureListener(int position, String msg) {
                                                             // After asking for the delete, reloads page 1 and
                                                             // the comparison data, then posts a DateEvent so
                                                             // subscribers refresh their expense lists.
                                                             page = 1;
                                                             mPresenter.accountBookDelItem(list_contentBean.get(position).getId());
                                                             mPresenter.getAccountBookListData(WholeSituation.mStoreId, WholeSituation.mBeginTime, WholeSituation.mEndTime, page, CATEID);
                                                             mPresenter.getAccountBookContrastData(WholeSituation.mStoreId,WholeSituation.mTime);
                                                             EventBus.getDefault().post(new DateEvent(true));//通知上级更新支出列表
                                                         }

                                                         @Override
                                                         public void onDeleteSucceedListener(String title1, int position) {
                                                         }
                                                     }
                    );
                }
                return true;
            }
        });
        //点击进入账本信息编辑页面
        mLlvCurrentMonth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The size check keeps a position past the data from reaching get; header rows do
                // nothing on click.
                if (list_contentBean.size() > position && list_contentBean.get(position).beanType == 1) {
                    page = 1;
                    Bundle bundle = new Bundle();
                    // The editor gets the entry id, type true for editing and the entry's day;
                    // REQUEST_CODE routes the result back to onActivityResult.
                    bundle.putInt("id",list_contentBean.get(position).getId());
                    bundle.putBoolean("type",true);
                    bundle.putString("time",list_contentBean.get(position).getTime());
                    startActivityForResult(getActivity(), RememberOnePaintActivity.class, REQUEST_CODE, bundle);
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Opens the editor with type false for a new entry; no result is requested, so the list
        // reloads through onResume when this fragment is shown again.
        page = 1;
        Bundle bundle = new Bundle();
        bundle.putBoolean("type",false);
        startActivity(getActivity(), RememberOnePaintActivity.class,bundle);
    }

    @Override
    public void monthOveroutList(List<AccountBookListInfo.ResultBean> beanList) {
        // Page 1 replaces everything; any other page appends to the rows kept so far.
        if (page == 1) {
            list_contentBean.clear();
            list_contentBeanParent.clear();
            list_contentBeanChildren.clear();
        }
        boolean isDiliver = false;
        // Rows built in this call; they join list_contentBean only after the loop.
        List<LocalPayoutContentBean> list = new ArrayList<LocalPayoutContentBean>();
        for (int i = 0; i < beanList.size(); i++) {
            // A day whose lists is empty produces neither a header nor entries, since the header
            // is added inside this loop.
            for (int j = 0; j < beanList.get(i).content.lists.size(); j++) {
                if (j == 0) {
                    if (list_contentBeanParent.size() > 0) {
                        // Skips the header when the previous batch already ended on the same day,
                        // so an appended page that continues a day does not repeat its header.
                        if (list_contentBeanParent.get(list_contentBeanParent.size() - 1).time.equals(beanList.get(i).time)) {
                        } else {
                            // Header row holds the day's time and its expend_amount with two
                            // decimals, e.g. 12.5 becomes "12.50".
                            list_contentBeanParent.add(new LocalPayoutContentBean(0, beanList.get(i).time, String.format("%.2f", beanList.get(i).content.expend_amount)));
                            list.add(new LocalPayoutContentBean(0, beanList.get(i).time, String.format("%.2f", beanList.get(i).content.expend_amount)));
                        }
                    } else {
                        list_contentBeanParent.add(new LocalPayoutContentBean(0, beanList.get(i).time, String.format("%.2f", beanList.get(i).content.expend_amount)));
                        list.add(new LocalPayoutContentBean(0, beanList.get(i).time, String.format("%.2f", beanList.get(i).content.expend_amount)));
                    }

                }
                // isDiliver is false only for the last entry of a day; a day with three entries
                // yields header, true, true, false, so the adapter draws a divider between entries
                // but not after the last one.
                if ((beanList.get(i).content.lists.size() - 1) == j) {
                    isDiliver = false;
                    list_contentBeanChildren.add(new LocalPayoutContentBean(1, beanList.get(i).content.lists.get(j).id, beanList.get(i).content.lists.get(j).cate_id, beanList.get(i).content.lists.get(j).cate_name, String.format("%.2f", beanList.get(i).content.lists.get(j).amount), beanList.get(i).time, isDiliver));
                    list.add(new LocalPayoutContentBean(1, beanList.get(i).content.lists.get(j).id, beanList.get(i).content.lists.get(j).cate_id, beanList.get(i).content.lists.get(j).cate_name, String.format("%.2f", beanList.get(i).content.lists.get(j).amount), beanList.get(i).time, isDiliver));
                } else {
                    isDiliver = true;
                    list_contentBeanChildren.add(new LocalPayoutContentBean(1, beanList.get(i).content.lists.get(j).id, beanList.get(i).content.lists.get(j).cate_id, beanList.get(i).content.lists.get(j).cate_name, String.format("%.2f", beanList.get(i).content.lists.get(j).amount), beanList.get(i).time, isDiliver));
                    list.add(new LocalPayoutContentBean(1, beanList.get(i).content.lists.get(j).id, beanList.get(i).content.lists.get(j).cate_id, beanList.get(i).content.lists.get(j).cate_name, String.format("%.2f", beanList.get(i).content.lists.get(j).amount), beanList.get(i).time, isDiliver));
                }
            }

        }
        list_contentBean.addAll(list);
        // isShow stays true only when no rows exist after the append, telling the listener to show
        // its empty state.
        boolean isShow = true;
        if(list_contentBean.size()>0){
            isShow=false;
        }
        if(listener!=null){
            listener.showEmpty(isShow);
        }
        //刷新适配器
        payoutAdapter.notifyDataSetChanged();
    }

    @Override
    public void contrastDataList(List<AccountBookContrastInfo.ResultBean> resultBeanList) {
        // Replaces the shared comparison list in WholeSituation with the new result, so readers of
        // that list see only the latest data.
        if(WholeSituation.mContrastBeanList.size()>0){
            WholeSituation.mContrastBeanList.clear();
        }
        WholeSituation.mContrastBeanList.addAll(resultBeanList);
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
        // Only when exactly one row remains is the list cleared here; otherwise the reload
        // requested together with the delete refreshes the rows.
        if(list_contentBean.size()==1){
            list_contentBean.clear();
            payoutAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新支出信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DateEvent event) {
        page = 1;
        String date = event.getTime();
        // The event time must start with numeric year and month parts separated by '-', or
        // parseInt throws; e.g. "2024-2" gives year 2024 and month 2.
        int year = Integer.parseInt(date.split("-")[0]);
        int month = Integer.parseInt(date.split("-")[1]);
        SimpleDateFormat sdf =new SimpleDateFormat("yy-MM-dd");
        Date mNewDate = JudgeDay.getSupportEndDayofMonth(year, month);
        // Takes the day-of-month part of the date JudgeDay returns; if it formats as "24-02-29",
        // day is "29" and the range becomes "2024-2-01" to "2024-2-29", with the month not
        // zero-padded.
        String day = sdf.format(mNewDate).split("-")[2];
        beginTime = year + "-" + month + "-01";
        endTime = year + "-" + month + "-" + day;
        mPresenter.initShowProgress(true);
        mPresenter.getAccountBookListData(WholeSituation.mStoreId, beginTime, endTime, page, CATEID);
        // The comparison request receives the raw event time, not the computed range.
        mPresenter.getAccountBookContrastData(WholeSituation.mStoreId,date);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //根据时间获取周
    public static String getWeekOfDate(Date dt) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so w falls between 0 and 6 and indexes
        // weekDays directly; a Wednesday gives 4 - 1 = 3.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    /**
     * 支出布局的适配
     */
    public class MonthPayoutAdapter extends ArrayAdapter<LocalPayoutContentBean> implements PinnedSectionListView.PinnedSectionListAdapter {
        LayoutInflater inflater;

        public MonthPayoutAdapter(Context context, int resource) {
            super(context, resource);
            inflater = LayoutInflater.from(context);
        }

        //重写添加头样式方法
        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // Day headers (type 0) stay pinned at the top while scrolling; entry rows do not.
            switch (viewType) {
                case 0:
                    return true;
                case 1:
                    return false;
            }
            return false;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row type comes from beanType, the same value getItemViewType reports; each call
            // inflates a new layout instead of reusing convertView.
            switch (list_contentBean.get(position).getBeanType()) {
                case 0:
                    convertView = inflater.inflate(R.layout.item_current_month_head, null);
                    TextView pin_date = convertView.findViewById(R.id.tv_payoutDate);
                    TextView pin_payout_amount = convertView.findViewById(R.id.tv_payoutAmount);
                    DateFormat format = new SimpleDateFormat("yy-MM-dd");
                    Date date;
                    try {
                        date = format.parse(list_contentBean.get(position).getTime());
                        // The label is the day part of the time, then "日-", then the weekday; e.g.
                        // "2024-02-05" starts with "05日-". If parsing fails, the date text stays
                        // as inflated.
                        pin_date.setText(list_contentBean.get(position).getTime().split("-")[2] + "日" + "-" + getWeekOfDate(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    pin_payout_amount.setText("支出：" + list_contentBean.get(position).getExpend_amount());
                    break;
                case 1:
                    //添加完成的条目
                    convertView = inflater.inflate(R.layout.item_current_month_payout, null);
                    ImageView kindsOfTypeIcon = convertView.findViewById(R.id.iv_all_kinds_of_amount_mark);
                    TextView kindOfTypeName = convertView.findViewById(R.id.tv_kind_of_name);
                    TextView kindOfTypeAmount = convertView.findViewById(R.id.tv_kind_of_amount);
                    View viewLineDivider = convertView.findViewById(R.id.viewLineDivider);
                    // cate_id values 1 to 5 each have their own icon; any other id falls back to
                    // the default icon.
                    switch (list_contentBean.get(position).getCateId()) {
                        case 1:
                            kindsOfTypeIcon.setImageResource(R.drawable.account_rent);
                            break;
                        case 2:
                            kindsOfTypeIcon.setImageResource(R.drawable.account_water_and_electricity);
                            break;
                        case 3:
                            kindsOfTypeIcon.setImageResource(R.drawable.account_salary);
                            break;
                        case 4:
                            kindsOfTypeIcon.setImageResource(R.drawable.account_procurement);
                            break;
                        case 5:
                            kindsOfTypeIcon.setImageResource(R.drawable.account_maintain);
                            break;
                        default:
                            kindsOfTypeIcon.setImageResource(R.drawable.account_cashier_material);
                            break;
                    }
                    kindOfTypeName.setText(list_contentBean.get(position).getCateName());
                    kindOfTypeAmount.setText(list_contentBean.get(position).getAmount());
                    // The divider follows the isDiliver flag set in monthOveroutList, so it shows
                    // under every entry except the last one of a day.
                    if (list_contentBean.get(position).isDiliver) {
                        viewLineDivider.setVisibility(View.VISIBLE);
                    } else {
                        viewLineDivider.setVisibility(View.GONE);
                    }
                    break;
            }
            return convertView;
        }

        //设置item的种类
        @Override
        public int getViewTypeCount() {
            // Two types, matching the beanType values 0 and 1 that getItemViewType returns.
            return 2;
        }

        @Override
        public int getCount() {
            // Count, items and types come straight from list_contentBean, not from ArrayAdapter's
            // own storage, so calling notifyDataSetChanged after that list changes is enough.
            return list_contentBean.size();
        }

        @Override
        public int getItemViewType(int position) {
            return list_contentBean.get(position).getBeanType();
        }

        @Nullable
        @Override
        public LocalPayoutContentBean getItem(int position) {
            return list_contentBean.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position also serves as the item id.
            return position;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen posts a DateEvent carrying the stored
        // range, which makes this fragment and other subscribers reload.
        if ((requestCode == REQUEST_CODE) && resultCode == Activity.RESULT_OK) {
            // 刷新对账界面
            EventBus.getDefault().post(new DateEvent(WholeSituation.mBeginTime,WholeSituation.mEndTime,WholeSituation.mTime,true));
        }
    }
}
