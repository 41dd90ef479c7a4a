/*
 * Lists the coupons verified for a store within a date range, and lets the user verify a new
 * coupon by scanning a QR code or typing its code. Requests go through the presenter. Its
 * callbacks update shared lists and post numbered messages to the handler, which makes the view
 * changes. Records arrive page by page, 15 at a time, and are flattened into one list of date
 * header rows (type 0) and record rows (type 1), which the inner adapter reads directly. Choosing
 * a new date range or verifying a coupon clears the lists and restarts from page 1.
 */
package com.zalderio.boss.activity.home.Verification;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.qrcode.QRCodeScanActivity;
import com.zalderio.boss.base.BaseMvpCalendarActivity;
import com.zalderio.boss.contract.report.store.VerificationContract;
import com.zalderio.boss.customview.LoadListView;
import com.zalderio.boss.customview.PinnedSectionListView;
import com.zalderio.boss.model.verification.VerificationModel;
import com.zalderio.boss.network.api.entity.CheckCouponEntity;
import com.zalderio.boss.network.api.entity.CouponDetailEntity;
import com.zalderio.boss.network.api.entity.RequestResultCoupon;
import com.zalderio.boss.network.api.localentity.CheckCouponEntityShow;
import com.zalderio.boss.popup.CheckCouponWindow;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.SettingSucceedDialog;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.boss.presenter.Report.verification.VerificationPresenter;
import com.zalderio.boss.util.AppUtils;
import com.zalderio.boss.util.KeyBoardUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CheckCouponActivity extends BaseMvpCalendarActivity<VerificationPresenter,VerificationModel> implements LoadListView.IloadListener,VerificationContract.VerificationView
{

    private boolean isLastItemVisible;
    @BindView(R.id.list_CheckCoupon)
    LoadListView listCheckCoupon;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.rl_scan)
    RelativeLayout rlScan;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    /**
     * Next page number to request. It starts at 1, advances only after a full page, and is reset
     * by initRequest.
     */
    public int beginPage=1;
    public CheckCouponAdapter checkCouponAdapter;
    /**
     * A value of 0 makes requestList and checkCoupon read the id from the "storeId" shared
     * preferences. initView overwrites this field with the intent extra, whose default of -1 is
     * not replaced.
     */
    public int store_id=0;
    public String beginTime="";
    public String endTime="";
    /**
     * Set by message 1 once a short or empty page ends the records; onLoad then stops requesting.
     */
    public boolean the_lastItem=false;
    @BindView(R.id.tv_no_recode)
    TextView tvNoRecode;
    /**
     * Footer row inflated in initView and shown under the list once every record is loaded.
     */
    public TextView view;
    /**
     * Flattened rows the adapter displays, with headers and records in display order.
     */
    public ArrayList<CheckCouponEntityShow>list_ConsumeContentBean=new ArrayList<>();

    /**
     * Every date header added since the last reset, across all pages. The last one is compared
     * with the next page's first date.
     */
    public ArrayList<CheckCouponEntityShow>list_ContentBeanParent=new ArrayList<>();
    /**
     * Records of the most recent page only; its size decides whether more pages follow.
     */
    public ArrayList<CheckCouponEntityShow>list_ContentBeanChild=new ArrayList<>();
    private RxPermissions rxPermissions;
    private SettingSucceedDialog mSettingDialog;
    private ChrLoadingDialog loadingDialog;
    private ErrorRemindDialog mRemindDialog;
    /**
     * Created without a Looper argument while the activity is built, so posted work runs on the
     * main thread, including work posted from the loader thread in onLoad. Codes: 0 refreshes the
     * list, 1 adds the end-of-list footer, 3 removes it, 4 shows loading, 5 hides it, and 6 shows
     * the error text in msg.obj.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 0:
                    // The empty-state text shows only when the list holds no rows at all after the
                    // update.
                    if(list_ConsumeContentBean.size()==0)
                    {
                        tvNoRecode.setVisibility(View.VISIBLE);
                    }else {
                        tvNoRecode.setVisibility(View.GONE);
                    }
                    checkCouponAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    //移除view
                    if(listCheckCoupon.getFooterViewsCount()>0)
                    {
                        // Clears any footer already attached before the end-of-list footer is
                        // added.
                        for (int i=0;i<listCheckCoupon.getFooterViewsCount();i++)
                        {
                            listCheckCoupon.removeFooterView(view);
                        }
                    }
                    // With no rows, no footer is added; message 0 shows the empty-state text
                    // instead.
                    if(list_ConsumeContentBean.size()>0)
                    {
                        listCheckCoupon.addFooterView(view);
                        view.setText("已显示所有验券记录");
                    }
                    the_lastItem=true;
                    break;
                case 3:
                    if(listCheckCoupon.getFooterViewsCount()>0)
                    {
                        listCheckCoupon.removeFooterView(view);
                    }
                    break;
                case 4:
                    // The isDestroyed check keeps dialog calls away from a destroyed activity.
                    if(!isDestroyed() && loadingDialog!=null)
                    {
                        loadingDialog.dismiss();
                        loadingDialog.show();
                    }
                    break;
                case 5:
                    if(!isDestroyed() && loadingDialog!=null)
                    {
                        loadingDialog.dismiss();
                    }
                    break;
                case 6:
                    // msg.obj carries the failure text posted by failed().
                    mRemindDialog.Toast((String) msg.obj);
                    break;
                default:
                    break;

            }
        }
    };

    @Override
    protected void initView()
    {
        // Tied to this activity here, before any click can ask for the camera permission.
        rxPermissions = new RxPermissions(this);
        list_ConsumeContentBean=new ArrayList<>();
        checkCouponAdapter=new CheckCouponAdapter(this,-1);
        mSettingDialog = new SettingSucceedDialog(this);
        loadingDialog=new ChrLoadingDialog(this);
        mRemindDialog=new ErrorRemindDialog(this);
        // The opener must supply extras; getExtras returns null when there are none, and the reads
        // below would then throw.
        Bundle bundle = getIntent().getExtras();
        store_id = bundle.getInt("store_id",-1);
        beginTime = bundle.getString("beginTime");
        endTime=bundle.getString("endTime");
        // Inflated without a parent so it can be added to and removed from the list as a footer.
        view = (TextView) LayoutInflater.from(this).inflate(R.layout.footer_recode_item, null, false);
        // Page size given to the list. It matches the 15 used in returnVerificationedData to
        // detect the last page.
        listCheckCoupon.setSimple_size(15);
        listCheckCoupon.setInterface(this);
        listCheckCoupon.setAdapter(checkCouponAdapter);
        // The first page is requested as soon as the list is set up.
        requestList();
        listCheckCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Date rows (type 0) carry no record.
                if (list_ConsumeContentBean.size()-1>=position && list_ConsumeContentBean.get(position).type==1)
                {
                    // The bounds check above also ignores taps on the footer, whose position
                    // equals the row count.
                    Bundle bundle_writeoff = new Bundle();
                    bundle_writeoff.putInt("coupon_detail_id",list_ConsumeContentBean.get(position).dataBean.getCoupon_detail_id());
                    startActivity(CheckCouponActivity.this, CheckCouponDetailsActivity.class, bundle_writeoff);
                }

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_checkcoupon_mainlayout;
    }

    @Override
    protected String getInitTile() {
        return "验券";
    }

    @Override
    protected View getTargetView() {
        return tvTarget;
    }


    public void requestList()
    {
        // Message 4 shows the loading dialog; succeed or failed posts message 5 to hide it.
        handler.sendEmptyMessage(4);
        if(store_id==0){
            store_id=getSharedPreferences("storeId",MODE_PRIVATE).getInt("store_ID",0);
        }
        // The result arrives in returnVerificationedData.
        mPresenter.getVerificationedData(beginPage,store_id,beginTime,endTime);
    }
    public void checkCoupon(String auth_code){
        handler.sendEmptyMessage(4);
        if(store_id==0){
            store_id=getSharedPreferences("storeId",MODE_PRIVATE).getInt("store_ID",0);
        }
        // The result arrives in returnAuthcenterOperation.
        mPresenter.authcenterOperation(store_id,auth_code);
    }

    /**
     * Runs when a new date range is chosen. Paging is reset first, so the next result is treated
     * as page 1.
     */
    @Override
    protected void initFormData(int store_id, String begin_time ,String end_time)
    {

        initRequest();
        endTime=end_time;
        beginTime=begin_time;
        requestList();
    }

    public void initRequest()
    {
        // All three lists are cleared together, so header merging does not compare against headers
        // from the previous query.
        list_ConsumeContentBean.clear();
        list_ContentBeanParent.clear();
        list_ContentBeanChild.clear();
        checkCouponAdapter.notifyDataSetChanged();
        beginPage=1;
        the_lastItem=false;
        // Message 3 removes the end-of-list footer left over from the previous query.
        handler.sendEmptyMessage(3);
    }

    @Override
    public void succeed() {
        handler.sendEmptyMessage(5);
        // Ends the list's loading state so scrolling can trigger another load.
        listCheckCoupon.loadComplete();
    }

    @Override
    public void failed(String result) {

        handler.sendEmptyMessage(5);
        listCheckCoupon.loadComplete();
        Message message=Message.obtain();
        message.obj=result;
        message.what=6;
        // The error text goes through the handler so the dialog is shown on the main thread.
        handler.sendMessage(message);

    }

    @Override
    public void returnVerificationedData(CheckCouponEntity checkCouponEntity) {

        isLastItemVisible=false;
        // Page 1 replaces the shown rows; later pages append to them.
        if(beginPage==1)
        {
            if (list_ConsumeContentBean!=null)
            {
                list_ConsumeContentBean.clear();
            }

        }
        // Only this page's records are counted, for the page-end test below.
        list_ContentBeanChild.clear();
        ArrayList<CheckCouponEntityShow> localContentBeanArrayList1=new ArrayList<>();
        List<CheckCouponEntity.ResultBean> list=checkCouponEntity.getResult();
        for (int j=0;j<list.size();j++)
        {
            // Example: page 1 ended under a header with time T. If page 2's first group is also
            // dated T, the condition below is false and no header row is created, so that group's
            // records continue under T.
            if(j==0)
            {
                if(list_ContentBeanParent.size()>0)
                {
                    // the first group of a following page may continue the last shown date header
                    if(!list_ContentBeanParent.get(list_ContentBeanParent.size()-1).time.equals(list.get(j).getTime()))
                    {
                        list_ContentBeanParent.add(new CheckCouponEntityShow(0,list.get(j).getTime()));
                        localContentBeanArrayList1.add(new CheckCouponEntityShow(0,list.get(j).getTime()));
                    }
                }else {
                    list_ContentBeanParent.add(new CheckCouponEntityShow(0,list.get(j).getTime()));
                    localContentBeanArrayList1.add(new CheckCouponEntityShow(0,list.get(j).getTime()));
                }

            }else {
                // Groups after the first always get their own header, so a date repeated within
                // one page creates a second header.
                list_ContentBeanParent.add(new CheckCouponEntityShow(0,list.get(j).getTime()));
                localContentBeanArrayList1.add(new CheckCouponEntityShow(0,list.get(j).getTime()));
            }

            List<CheckCouponEntity.ResultBean.DataBean > list1=list.get(j).getData();
            for (int i=0;i<list1.size();i++)
            {
                list_ContentBeanChild.add(new CheckCouponEntityShow(1,list1.get(i)));
                localContentBeanArrayList1.add(new CheckCouponEntityShow(1,list1.get(i)));
            }

        }
        // The whole page is appended at once, before message 0 makes the adapter redraw.
        list_ConsumeContentBean.addAll(localContentBeanArrayList1);
        // The total counts only record rows: all rows minus every header added. Example: 3 headers
        // and 15 records give 18 - 3 = 15.
        listCheckCoupon.setTotal_size(list_ConsumeContentBean.size()-list_ContentBeanParent.size());

        // An empty page, or a record count that is not a multiple of 15, ends the list. Otherwise
        // the next scroll requests the following page. Example: 15 records move beginPage to 2,
        // while 9 records post message 1, which adds the footer and sets the_lastItem.
        if (list_ContentBeanChild.size()==0)
        {
            isLastItemVisible=true;
            handler.sendEmptyMessage(1);

        }else if(list_ContentBeanChild.size()%15==0){
            beginPage++;
        }else {
            isLastItemVisible=true;
            handler.sendEmptyMessage(1);
        }
        // Posted last, so the adapter refresh runs after any footer change queued above.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void returnAuthcenterOperation(RequestResultCoupon requestResult)
    {
        // An error_code of 0 means success; any other value shows error_msg.
        if (requestResult.error_code==0)
        {
            mSettingDialog.Toast("验券成功");
            if(CheckCouponWindow.checkCouponWindow!=null && CheckCouponWindow.checkCouponWindow.isShowing())
            {
                CheckCouponWindow.checkCouponWindow.dismiss();
            }
            // A newly verified coupon changes the history, so paging is reset and page 1 is
            // reloaded.
            initRequest();
            requestList();
        }else {
            if(CheckCouponWindow.checkCouponWindow!=null && CheckCouponWindow.checkCouponWindow.isShowing())
            {
                // The error appears inside the input popup while it is open; otherwise, as after a
                // scan, it appears in a dialog.
                CheckCouponWindow.checkCouponWindow.InitTip(requestResult.error_msg);
            }else {
                ShowExampleDialog.getInstance().errorAlertDialogCoupon(this, requestResult.error_msg);
            }

        }
    }

    @Override
    public void returnCouponAuthcenterDetail(CouponDetailEntity couponDetailEntity) {

    }


    @Override
    public void showLoading()
    {

    }

    @Override
    public void hideLoading()
    {

    }

    @Override
    public void onLoad()
    {
        if(!the_lastItem)
        {
            // Waits 500 ms on a separate thread, so the main thread is not blocked, then requests
            // the page held in beginPage.
            new Thread()
            {
                @Override
                public void run()
                {
                    super.run();
                    try
                    {
                        sleep(500);
                        requestList();

                    } catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
            }.start();
        }else {
            // At the end of the records, the loading state is ended at once and no request is
            // made.
            listCheckCoupon.loadComplete();
        }
    }

    @OnClick({R.id.rl_scan, R.id.rl_input})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_scan:

                // The camera permission is requested only when hasWritePermission returns true;
                // otherwise the tap has no effect.
                if(AppUtils.hasWritePermission(this)){

                    rxPermissions
                            .request(Manifest.permission.CAMERA)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    if(aBoolean){
                                        Bundle bundle=new Bundle();
                                        bundle.putString("title","扫码验券");
                                        bundle.putString("remind",getString(R.string.showcoupon));
                                        // Request code 100 is matched in onActivityResult.
                                        startActivityForResult(CheckCouponActivity.this, QRCodeScanActivity.class,100,bundle);//二维码扫描
                                    }else{
                                        Toast.makeText(CheckCouponActivity.this,"相机权限被拒绝，无法扫描二维码",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                }

                break;
            case R.id.rl_input:
                CheckCouponWindow.showPopup(this, this, LayoutInflater.from(this).inflate(R.layout.popupwindow_checkcoupon, null, false), getTargetView(), new CheckCouponWindow.SubmitListener()
                {
                    @Override
                    public void PopupWindowButtonClick(Object o) {
                        // The popup passes the typed code as its argument.
                        checkCoupon((String)o);
                    }

                    @Override
                    public void PopupWindowImageViewClick(Object o) {
                        // Closing the popup also hides the soft keyboard.
                        KeyBoardUtil.closeKeybord(CheckCouponActivity.this);
                        if(CheckCouponWindow.checkCouponWindow!=null && CheckCouponWindow.checkCouponWindow.isShowing())
                        {
                            CheckCouponWindow.checkCouponWindow.dismiss();
                        }
                    }
                });

                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 100 is handled; the scanned text comes from the
        // "code" extra.
        if(resultCode==RESULT_OK&&requestCode==100){
                    String qrcode=data.getStringExtra("code");
                    checkCoupon(qrcode);
        }
    }

    /**
     * 隐藏虚拟按键, 并且全屏
     */
    public void hideBottomUIMenu(){
        Window window=CheckCouponActivity.this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // With the immersive flag, the navigation bar stays hidden until the user swipes in from
        // the screen edge.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);
    }

    /**
     * Reads rows straight from list_ConsumeContentBean instead of ArrayAdapter's own storage, so
     * changing that list and calling notifyDataSetChanged is enough. The resource -1 passed in
     * goes unused because getView builds every row itself.
     */
    public class CheckCouponAdapter extends ArrayAdapter<CheckCouponEntityShow> implements PinnedSectionListView.PinnedSectionListAdapter
    {

        LayoutInflater inflater;

        public CheckCouponAdapter(Context context, int resource) {
            super(context, resource);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {

            boolean type;
            switch (viewType)
            {
                case 0:
                    type = true;
                    break;
                case 1:
                    type = false;
                    break;
                default:
                    type = false;
                    break;
            }
            return type;
        }

        @Override
        public int getViewTypeCount() {
            // Two types, matching row types 0 and 1. getItemViewType must return a value below
            // this count.
            return 2;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // convertView is not reused; each call inflates a new row for the row's type.
            int type = list_ConsumeContentBean.get(position).type;

            if(type==0){
                convertView = inflater.inflate(R.layout.layout_sticky_header_view, null);

                TextView mTvHeadDate = (TextView) convertView.findViewById(R.id.tv_year_and_month);
                TextView mTvHeadConsumeAmount = (TextView) convertView.findViewById(R.id.tv_recode_storage_amount);

                mTvHeadDate.setText(list_ConsumeContentBean.get(position).time);
                // The amount field of the header layout is left blank.
                mTvHeadConsumeAmount.setText("");

            }else if(type==1){

                convertView = inflater.inflate(R.layout.item_checkcoupon, null);

                TextView mTvPayTypeName = (TextView) convertView.findViewById(R.id.tv_pay_way_storage_recodecheckcoupon);
                TextView mTvPayCodeDate = (TextView) convertView.findViewById(R.id.tv_pay_way_recode_datecheckcoupon);
                TextView mTvPayAmount =  (TextView) convertView.findViewById(R.id.tv_pay_way_recode_amountcheckcoupon);
                TextView mTvPayWayName =  (TextView) convertView.findViewById(R.id.tv_pay_way_namecheckcoupon);
                View mLineDevider =  convertView.findViewById(R.id.view_line_dividercheckcoupon);

                CheckCouponEntity.ResultBean.DataBean listsBean =  getItem(position).dataBean;

                mTvPayTypeName.setText(listsBean.getCoupon_name());
                mTvPayCodeDate.setText(listsBean.getUse_time());
                mTvPayAmount.setText(listsBean.getUse_name());
                mTvPayWayName.setText(listsBean.getSn());

                // The divider is hidden on the final row only.
                if(position==(getCount()-1)){
                    mLineDevider.setVisibility(View.GONE);
                }else{
                    mLineDevider.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }

        @Override
        public int getItemViewType(int position) {
            // This method, getItem and getCount all index the activity's list, so adapter
            // positions line up with the bounds check in the click listener.
            return list_ConsumeContentBean.get(position).type;
        }

        @Nullable
        @Override
        public CheckCouponEntityShow getItem(int position) {
            return list_ConsumeContentBean.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return list_ConsumeContentBean.size();
        }
    }
}
