/*
 * Shows a monthly account-book screen: it registers for date events, builds its dialogs, sets the
 * action bar to the current month and asks the presenter for that month's survey data. A
 * year-and-month popup lets the user pick another month; confirming it rewrites the shared begin,
 * end and month strings in WholeSituation, requests data again and posts a DateEvent. A radio
 * group swaps two fragments in one container and slides a marker image under the chosen tab. The
 * presenter answers through the view callbacks, which fill the amount texts, toggle the
 * empty-state layout, show errors and manage two loading dialogs chosen by two flags.
 */
package com.zalderio.boss.activity.home.NoteBook;

import android.os.Build;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.JudgeDay;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.account_book.AccountBookContract;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.data.DateEvent;
import com.zalderio.boss.fragment.home.CurrentMonthFragment;
import com.zalderio.boss.fragment.home.PayoutRatioFragment;
import com.zalderio.boss.model.report.account_book.AccountBookModel;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.popup.PopupPix;
import com.zalderio.boss.popup.RemitDetailPopupWindow;
import com.zalderio.boss.popup.YearAndMonthPopupWindow;
import com.zalderio.boss.presenter.account_book.AccountBookPresenter;
import com.zalderio.boss.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 功能名：记账本页面
 * 
 */
public class AccountBookActivity extends BaseActivity<AccountBookPresenter,AccountBookModel> implements AccountBookContract.AccountBookView,
        RadioGroup.OnCheckedChangeListener, CurrentMonthFragment.OnTouchEventListener, PayoutRatioFragment.OnTouchEventListener {

    /**
     * Start title bar
     */
    @BindView(R.id.action_bar)
    CustomActionBarView mActionbar;
    /**Title bar final*/

    @BindView(R.id.rg_monthPayOutAndRatio)
    RadioGroup mRgMonthPayOutAndRatio;
    @BindView(R.id.rb_currentMonthPayout)
    RadioButton mRbCurrentMonthPayout;
    @BindView(R.id.rb_payoutRatio)
    RadioButton mRbPayoutRatio;
    @BindView(R.id.iv_payoutMark)
    ImageView mIvPayoutMark;

    private CurrentMonthFragment currentMonthFragment;  //月支出
    private PayoutRatioFragment payoutRatioFragment;    //支出占比

    /**
     * Half the window width in pixels, set in initView; the marker slides by half of this, so on a
     * 1080-pixel-wide screen this is 540 and the marker moves 270.
     */
    private float move_Width;
    /**
     * 支出金额
     */
    @BindView(R.id.tv_payOutAmount)
    TextView mPayoutAmount;
    /**
     * 对比金额
     */
    @BindView(R.id.tv_compare_balance_before_amount)
    TextView mCompareBalanceBeforeAmount;
    /**
     * 支出部分布局
     */
    @BindView(R.id.ll_payoutContent)
    LinearLayout mLlPayoutContent;

    //------------------日历组件----------------
    private YearAndMonthPopupWindow mYearAndMonthPopupWindow;
    /**
     * Holds a LoadingDialog; showLoading shows it only for the first call, while IsShowDialogType
     * is still true.
     */
    private LoadingDialog mChrLoadingDialog;
    /**
     * Holds a ChrLoadingDialog; showLoading shows it on later calls, but only while IsNoShowDialog
     * is true.
     */
    private ChrLoadingDialog mLoadingDialog;
    private ErrorRemindDialog mRemindDialog;
    private PopupPix mPopupPix;
    /**当没有数据是加载的页面*/
    @BindView(R.id.rl_no_recode)
    RelativeLayout mRlNoRecode;
    /**
     * Cleared by the first showLoading call, so every later call is routed to the IsNoShowDialog
     * branch.
     */
    private boolean IsShowDialogType;   //true 菊花加载  false弹圈圈加载
    /**
     * Cleared after one show of mLoadingDialog and set again only when a month is confirmed in the
     * popup, so a reload that was not started by a month pick shows no dialog.
     */
    private boolean IsNoShowDialog;      //是否显示菊花加载

    @Override
    protected void initView() {
        // Needed so onEvent receives DateEvents; onDestroy unregisters to balance it.
        EventBus.getDefault().register(this);
        mRgMonthPayOutAndRatio.setOnCheckedChangeListener(this);
        mChrLoadingDialog = new LoadingDialog.Builder(this).create();
        mLoadingDialog = new ChrLoadingDialog(this);
        mPopupPix = new PopupPix(this);
        mRemindDialog = new ErrorRemindDialog(this);
        move_Width = AppUtils.getWinodow(this).getDefaultDisplay().getWidth() / 2f;
        currentMonthFragment = new CurrentMonthFragment();
        payoutRatioFragment = new PayoutRatioFragment();
        // Both fragments report touch events back to this activity's onTouchEvent.
        currentMonthFragment.setOnTouchEventListener(this);
        payoutRatioFragment.setOnTouchEventListener(this);
        initActionBar();
        init();
        initCalendarPopupWindow(R.layout.pop_year_and_month);
        // Both flags become true only after initActionBar has already issued the first request;
        // until then they hold the field default false.
        IsShowDialogType = true;
        IsNoShowDialog = true;
    }

    /**
     *
     * 描述：初始化popupwindow
     */
    private void initCalendarPopupWindow(int layoutId){
        mYearAndMonthPopupWindow = new YearAndMonthPopupWindow(this, layoutId);
    }
    /**
         *
         * 描述：显示popupwindow
         */
    public void showCalendarPopupWindow(){
        // Set on every show, replacing the previous listener.
        mYearAndMonthPopupWindow.setOnSureListener(new RemitDetailPopupWindow.OnSureListener() {
            @Override
            public void onSureYearAndMonth(String date) {
                // Re-arms the ChrLoadingDialog so that the request below shows it.
                IsNoShowDialog = true;
                mPopupPix.backgroundAlpha(1f);
                mActionbar.initDate(date);  //设置当前的时间状态
                // Uses the picked date directly, because the WholeSituation time fields are only
                // updated on the following lines.
                mPresenter.getAccountSurveyData(WholeSituation.mStoreId,date);  //请求数据
                WholeSituation.mBeginTime = date+"-01"; //开始时间
                SimpleDateFormat dayFormat = new SimpleDateFormat("yy-MM-dd");
                // The picked string must be year, dash, month; any other form makes parseInt throw
                // NumberFormatException. Because the yy-MM-dd format is split on dashes, index 2
                // is the two-digit last day, so a 30-day month ends with -30.
                Date endDayDate =  JudgeDay.getSupportEndDayofMonth(Integer.parseInt(date.split("-")[0]), Integer.parseInt(date.split("-")[1]));
                String lastDay = dayFormat.format(endDayDate).split("-")[2];
                WholeSituation.mEndTime = date+"-"+lastDay;   //结束时间
                WholeSituation.mTime = date;    //全局时间
                // This activity receives the event as well, and in onEvent it requests again only
                // if isSendPost() is true.
                EventBus.getDefault().post(new DateEvent(date));

                mYearAndMonthPopupWindow.dismiss();  //取消日历
            }
        });


        // Restores full background alpha however the popup closes, not only after a confirmed
        // pick.
        mYearAndMonthPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupPix.backgroundAlpha(1f);
                mYearAndMonthPopupWindow.dismiss();
            }
        });
        // Dims the screen behind the popup, which is anchored to the payout content layout.
        mPopupPix.backgroundAlpha(0.6f);
        mYearAndMonthPopupWindow.show(mLlPayoutContent);
    }

    public void initActionBar(){

        String mTitleContent = "记账本";
        Calendar c = Calendar.getInstance();
        String yy = c.get(Calendar.YEAR)+"";
        // Calendar.MONTH counts from zero, hence the +1.
        int mm = c.get(Calendar.MONTH)+1;
        String paddedMonth ="";
        // Pads to two digits, so month 3 becomes "03" and the date reads year-03, matching the
        // form that the popup path parses.
        if(mm<10){
            paddedMonth ="0"+mm;
        }else {
            paddedMonth =mm+"";
        }
        String date = yy + "-" +paddedMonth;

        // Called twice with swapped boolean flags, each time with a different click listener: this
        // one runs setTransitionAnimation(false), and the next one opens the month popup.
        mActionbar.initActionBar(true, false, mTitleContent,date, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        mActionbar.initActionBar(false, true, mTitleContent,date, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCalendarPopupWindow();  //显示日历对话框
            }
        });
           // 设置初始化的时间
           String time = yy +"-"+ paddedMonth; //全局时间
           // First day of the current month; it is also copied into mBeginTime below.
           WholeSituation.mBeginEndTime = yy+"-"+paddedMonth+"-"+"01";
           SimpleDateFormat dayFormat = new SimpleDateFormat("yy-MM-dd");
           // Takes the one-based month, the same convention as the popup path, which parses the
           // month from its string.
           Date endDayDate =  JudgeDay.getSupportEndDayofMonth(c.get(Calendar.YEAR), mm);
           String lastDay = dayFormat.format(endDayDate).split("-")[2];

           WholeSituation.mBeginTime =  WholeSituation.mBeginEndTime;    //开始时间
           WholeSituation.mEndTime = yy+"-"+paddedMonth+"-"+lastDay;    //结束时间
           WholeSituation.mTime = time;    //全局时间

           mPresenter.getAccountSurveyData(WholeSituation.mStoreId,WholeSituation.mTime);  //请求数据
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Shows the current-month fragment first; onCheckedChanged swaps this same container
        // later.
        transaction.replace(R.id.fl_payOutMonthAndRatio, currentMonthFragment);
        transaction.commit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_book;
    }

    @Override
    public void showLoading() {
        if(IsShowDialogType){
            mChrLoadingDialog.show();
            IsShowDialogType = false;
        }else {
            if(IsNoShowDialog){
                mLoadingDialog.show();
                IsNoShowDialog = false;
            }
        }
    }

    @Override
    public void hideLoading() {
        // isDestroyed() only exists from API 17, so older devices skip that check.
        if (Build.VERSION.SDK_INT >= 17 && isDestroyed()) {
            return;
        }
        // Guards against hideLoading arriving before initView has built the dialogs.
        if (mChrLoadingDialog == null) {
            return;
        }

        // Dismisses both dialogs whichever one was shown, so callers need not track which was
        // used.
        mChrLoadingDialog.dismiss();
        mLoadingDialog.dismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (checkedId) {
            case R.id.rb_currentMonthPayout:

                //平移动画
                AppUtils.TranslationAnimation(move_Width / 2f, 0f, mIvPayoutMark, 300);

                fragmentTransaction.replace(R.id.fl_payOutMonthAndRatio, currentMonthFragment);
                break;
            case R.id.rb_payoutRatio:
                AppUtils.TranslationAnimation(0f, move_Width / 2f, mIvPayoutMark, 300);
                fragmentTransaction.replace(R.id.fl_payOutMonthAndRatio, payoutRatioFragment);
                break;
            default:
                break;
        }
        // An unknown id still reaches this commit, with an empty transaction.
        fragmentTransaction.commit();
    }

    @Override
    public void onTouchEvent(boolean isVisible, float scrollY) {

    }

    @Override
    public void succeed() {

    }

    /**
     * 显示支出总额
     */
    @Override
    public void nowTurnoverAmount(String nowAmount) {
        // Null-checked because the bound views are cleared on unbind and a presenter reply may
        // arrive later.
        if(mPayoutAmount!=null){
            mPayoutAmount.setText(nowAmount);
        }

    }

    /**
     *
     * 描述： 显示对比的收支金额
     */
    @Override
    public void compareToMonthAmount(String compareAmount) {
        // A null or empty amount clears the text instead of leaving the previous month's value.
        if (!TextUtils.isEmpty(compareAmount)){
            mCompareBalanceBeforeAmount.setText(compareAmount);
        }else {
            mCompareBalanceBeforeAmount.setText("");
        }

    }

    @Override
    public void failed(String error) {
        mRemindDialog.Toast(error);
    }

    /**
     *
     * 描述： 当日期改变的时候请求网络
     * @param dateEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DateEvent dateEvent){
        if(dateEvent.isSendPost()){
            // The Handler is created on the main thread because of ThreadMode.MAIN; after 100 ms
            // it reads WholeSituation.mTime at run time, so it sees the month that the popup
            // listener has just stored.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //执行延迟操作
                    mPresenter.getAccountSurveyData(WholeSituation.mStoreId,WholeSituation.mTime);
                }
            },100);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销Events
        EventBus.getDefault().unregister(this);
    }
    /**
     *
     * 是否显示没有数据的页面
     */
    @Override
    public void showEmpty(boolean empty) {
        // Shows the no-record layout only for an empty result and removes it from layout
        // otherwise.
        if(mRlNoRecode!=null){
            mRlNoRecode.setVisibility(empty?View.VISIBLE:View.GONE);
        }

    }

}
