/*
 * Shows a form for adding a new member level or editing an existing one, and sends it to the
 * server. initView reads the launching extras: a list of label strings decides which threshold
 * rows are visible, and the presence of the add key picks add mode or edit mode, which fills the
 * fields from the extras. Every text change runs isButtonClick, which enables or greys out the
 * submit button from the visible rows and their filled fields. onClick parses the fields and calls
 * getMemberLevelAdd or getMemberLevelEdit. Both show a loading dialog, run the request on an io
 * thread, and on success open MemberLevelActivity after one second.
 */
package com.zalderio.boss.setting.memberlevel;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AddWallentTemplateInfo;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.SettingSucceedDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Handles clicks on the submit button and touches on the root layout; initView registers both
 * listeners.
 */
public class MemberLevelEditOrAddActivity extends CustomBaseActivity implements View.OnClickListener,View.OnTouchListener{
  @BindView(R.id.action_bar) CustomActionBarView actionBarView ;
  @BindView(R.id.etn_member_level_name)  EditText etnMemberLevelName ;
  @BindView(R.id.etn_add_up_consumption) EditText etnAddUpConsumption ;
  @BindView(R.id.btn_member_level_add_or_edit) Button btnMemberLevelAddOrEdit ;
  @BindView(R.id.etn_single_storage) EditText etnSingleStorage ;
  @BindView(R.id.etn_add_up_storage) EditText etnAddUpStorage ;
  @BindView(R.id.etn_add_up_points) EditText etnAddUpPoints ;
  @BindView(R.id.ll_accumulated_consumption) LinearLayout llAccumulatedConsumption ;
  @BindView(R.id.ll_single_storage) LinearLayout llSingleStorage ;
  @BindView(R.id.ll_cumulative_stored_value) LinearLayout llCumulativeStoredValue ;
  @BindView(R.id.ll_accumulative_integral) LinearLayout llAccumlativeIntegral ;
  @BindView(R.id.view_add_up_consumption_line) View viewAddUpConsumptionLine ;
  @BindView(R.id.view_single_storage_line) View viewSingleStorageLine ;
  @BindView(R.id.view_add_up_storage_line) View viewAddUpStorageLine ;
  @BindView(R.id.ll_member_level_add_consumption_content) LinearLayout mLlMemberLevelAndConsumption ;
  @BindView(R.id.activity_member_level_edit_or_add) RelativeLayout mMemberLevelEditOrAdd ;
  /**
   * Both are only compared with null: the add value picks add mode in initView, and the edit value
   * picks the edit request in onClick.
   */
  private String add_member_level,edit_member_level;
  /**
   * Labels from the launching extras. isButtonClick reads the same list on every text change, so
   * it must be set before any watcher fires.
   */
  private List<String> strList ;
  /**
   * Values of the level being edited, read from the extras only in edit mode. onClick passes id to
   * the edit request but parses the other values afresh from the fields.
   */
  private int id ;
  private String name ;
  private double cost ;
  private double balance_once ;
  private double balance ;
  private int credit ;
  /**
   * Created with no looper argument while the activity is built, so its posts run on the main
   * thread; it delays leaving the screen after a successful request.
   */
  private Handler mHandler = new Handler();
  private ChrLoadingDialog mPopupAnim ;
  private SettingSucceedDialog mSettingDialog ;
  private ErrorRemindDialog remindDialog ;
  @Override
  protected int getContentView() {
    return R.layout.activity_member_level_edit_or_add;
  }

  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
  @Override
  protected void initView() {
    mPopupAnim = new ChrLoadingDialog(MemberLevelEditOrAddActivity.this);
    remindDialog = new ErrorRemindDialog(MemberLevelEditOrAddActivity.this);
    mSettingDialog = new SettingSucceedDialog(MemberLevelEditOrAddActivity.this);
    mMemberLevelEditOrAdd.setOnTouchListener(this);
    // getExtras must return a bundle that contains the list, because strList is dereferenced
    // straight away below.
    Bundle bundle = getIntent().getExtras();
    add_member_level = bundle.getString("ADD_MEMBER_LEVEL");
    edit_member_level = bundle.getString("EDIT_MEMBER_LEVEL");
    strList = bundle.getStringArrayList("String");
    // Each label toggles its row and, for three of the rows, the divider under it; the points row
    // has no divider to toggle.
    if(strList.contains("累计消费")){
      llAccumulatedConsumption.setVisibility(View.VISIBLE);
      viewAddUpConsumptionLine.setVisibility(View.VISIBLE);
    }else{
      llAccumulatedConsumption.setVisibility(View.GONE);
      viewAddUpConsumptionLine.setVisibility(View.GONE);
    }
    if(strList.contains("累计积分")){
      llAccumlativeIntegral.setVisibility(View.VISIBLE);
    }else{
      llAccumlativeIntegral.setVisibility(View.GONE);
    }
    if(strList.contains("累计储值")){
      llCumulativeStoredValue.setVisibility(View.VISIBLE);
      viewAddUpStorageLine.setVisibility(View.VISIBLE);
    }else{
      llCumulativeStoredValue.setVisibility(View.GONE);
      viewAddUpStorageLine.setVisibility(View.GONE);
    }
    if(strList.contains("单笔储值")){
      llSingleStorage.setVisibility(View.VISIBLE);
      viewSingleStorageLine.setVisibility(View.VISIBLE);
    }else{
      llSingleStorage.setVisibility(View.GONE);
      viewSingleStorageLine.setVisibility(View.GONE);
    }
    String title ;
    // A non-null add extra selects add mode; any other launch is treated as edit mode and fills
    // the fields from the extras.
    if(add_member_level != null){
      title = "添加等级";
      btnMemberLevelAddOrEdit.setBackgroundResource(R.drawable.bg_gray_button);
    }else{
      btnMemberLevelAddOrEdit.setBackgroundResource(R.drawable.bg_button);
      title = "编辑等级";
      // Bundle getters return 0, 0.0 or null for missing keys, so an incomplete edit launch shows
      // zeros rather than failing.
      id = bundle.getInt("id");
      name = bundle.getString("name");
      cost = bundle.getDouble("cost");
      credit = bundle.getInt("credit");
      balance = bundle.getDouble("balance");
      balance_once = bundle.getDouble("balance_once");
      etnMemberLevelName.setText(name);
      // Number-to-text by concatenation: a cost of 100.0 shows as "100.0" and a credit of 5 as
      // "5", and onClick parses both back to the same values.
      etnAddUpConsumption.setText("" + cost);
      etnSingleStorage.setText("" + balance_once);
      etnAddUpStorage.setText("" + balance);
      etnAddUpPoints.setText("" + credit);
    }
    // The action bar's click handler only calls setTransitionAnimation(false) and submits nothing.
    actionBarView.initActionBar(true, title, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setTransitionAnimation(false);
      }
    });
    // All five fields share one watcher, so an edit to any of them re-runs isButtonClick.
    etnMemberLevelName.addTextChangedListener(textWatcher);
    etnAddUpConsumption.addTextChangedListener(textWatcher);
    etnSingleStorage.addTextChangedListener(textWatcher);
    etnAddUpStorage.addTextChangedListener(textWatcher);
    etnAddUpPoints.addTextChangedListener(textWatcher);
    btnMemberLevelAddOrEdit.setOnClickListener(this);
    // Runs once after the edit-mode prefill so the button reflects the current text; this
    // overrides the background set in the branch above.
    isButtonClick();
  }
  /**
   * Only afterTextChanged acts; by then the Editable already holds the new text that isButtonClick
   * reads.
   */
  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      isButtonClick();
    }
  };
  @Override
  public void onClick(View v) {
    // The values are read and parsed before the view id is checked. An empty field becomes 0. Text
    // that is not a number, such as "." or a decimal in the points field, shows a toast and
    // nothing is submitted.
    String name = etnMemberLevelName.getText().toString().intern();
    try {
    // Each field is read whether or not its row is visible, so a hidden field still sends its
    // text: empty gives 0, and an edit-mode prefill gives its value.
    double cost = 0.00 ;
    if(!etnAddUpConsumption.getText().toString().intern().equals("")){
       cost = Double.parseDouble(etnAddUpConsumption.getText().toString().intern()) ;
    }
    double balance_once = 0.00 ;
    if(!etnSingleStorage.getText().toString().intern().equals("")){
      balance_once = Double.parseDouble(etnSingleStorage.getText().toString().intern()) ;
    }
    double balance = 0.00 ;
    if(!etnAddUpStorage.getText().toString().intern().equals("")){
      balance = Double.parseDouble(etnAddUpStorage.getText().toString().intern()) ;
    }
    int credit = 0 ;
    if(!etnAddUpPoints.getText().toString().intern().equals("")){
      // Integer.parseInt also rejects values outside int range, such as "3000000000", which
      // reaches the same toast in the catch block.
      credit = Integer.parseInt(etnAddUpPoints.getText().toString().intern()) ;
    }

    switch (v.getId()) {
      case R.id.btn_member_level_add_or_edit:
        // Takes focus off the edit texts before validating.
        setCursorVisible();
        // The name is checked here as well, because the last branch of isButtonClick enables the
        // button without looking at the name.
        if (TextUtils.isEmpty(name)) {
          remindDialog.Toast("请填写等级名称对应的输入框");
        } else {
          // Disabled before the request so repeated taps cannot send a second one; the failure
          // callbacks re-enable it.
          btnMemberLevelAddOrEdit.setClickable(false);
          if(edit_member_level != null){
            getMemberLevelEdit(id, name, cost, credit, balance, balance_once);
          }else{
            getMemberLevelAdd(name, cost, credit, balance, balance_once);
          }
        }
        break;
    }
    } catch (NumberFormatException e) {
      remindDialog.Toast("请输入正确的数字");
    }
  }

  /**
   * Sends the edited values with the level id. On error_code 0 it shows a success toast, then
   * after 1000 ms opens MemberLevelActivity and finishes, and the button stays disabled meanwhile.
   * Any other code re-enables the button and shows the server's error_msg.
   */
  public void getMemberLevelEdit(int id, String name, double cost, int credit, double balance, double balance_once) {
    remindDialog.NotNetWorkRemind();
    mPopupAnim.show();
    RequestApi reportApi = ApiService.createService(RequestApi.class);
    // subscribeOn runs the request on an io thread, and observeOn delivers both callbacks on the
    // main thread, where the views and dialogs are touched.
    reportApi.memberLevelFieldEdit(id, name, cost, credit, balance, balance_once)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<AddWallentTemplateInfo>() {
              @Override
              public void accept(AddWallentTemplateInfo addWallentTemplateInfo) throws Exception {
                if (addWallentTemplateInfo.error_code == 0){
                  mSettingDialog.Toast("编辑成功");
                  // Posting the navigation 1000 ms later lets the success toast show on this
                  // screen first.
                  mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                      startActivity(new Intent(MemberLevelEditOrAddActivity.this, MemberLevelActivity.class));
                      finish();
                    }
                  }, 1000);
                }else {
                  btnMemberLevelAddOrEdit.setClickable(true);
                  remindDialog.Toast(addWallentTemplateInfo.error_msg);
                }
                // Dismissed on both the success path and the server-error path.
                mPopupAnim.dismiss();
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                // Transport or parsing failures show no toast; the button is re-enabled so the
                // user can submit again.
                throwable.printStackTrace();
                btnMemberLevelAddOrEdit.setClickable(true);
                mPopupAnim.dismiss();
              }
            });
  }

  /**
   * Same flow as getMemberLevelEdit but without an id. On success the button is re-enabled at once
   * while the delayed navigation is still pending.
   */
  public void getMemberLevelAdd(String name, double cost, int credit, double balance, double balance_once) {
    remindDialog.NotNetWorkRemind();
    mPopupAnim.show();
    RequestApi reportApi = ApiService.createService(RequestApi.class);
    reportApi.memberLevelFieldAdd( name, cost, credit, balance, balance_once)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<AddWallentTemplateInfo>() {
              @Override
              public void accept(AddWallentTemplateInfo addWallentTemplateInfo) throws Exception {
                if (addWallentTemplateInfo.error_code == 0){
                  mSettingDialog.Toast("添加成功");
                  mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                      startActivity(new Intent(MemberLevelEditOrAddActivity.this, MemberLevelActivity.class));
                      finish();
                    }
                  }, 1000);
                  btnMemberLevelAddOrEdit.setClickable(true);
                }else {
                  btnMemberLevelAddOrEdit.setClickable(true);
                  remindDialog.Toast(addWallentTemplateInfo.error_msg);
                }
                mPopupAnim.dismiss();
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                btnMemberLevelAddOrEdit.setClickable(true);
                mPopupAnim.dismiss();
              }
            });
  }
  /**
   * Takes the first branch whose labels are all in strList, so a list holding all three threshold
   * labels never reaches the two-label branches. Each branch enables the button only when the name
   * and its rows' fields are non-empty, and the points field is never checked. Example: a list
   * with the accumulated-consumption and single-storage labels but not the accumulated-storage one
   * reaches the third branch, which needs the name, consumption and single-storage fields.
   */
  public void  isButtonClick(){
    if(strList.contains("累计消费") && strList.contains("累计储值") && strList.contains("单笔储值")){
      if(TextUtils.isEmpty(etnMemberLevelName.getText().toString().intern()) ||
              TextUtils.isEmpty(etnAddUpConsumption.getText().toString().intern()) ||
              TextUtils.isEmpty(etnAddUpStorage.getText().toString().intern()) ||
              TextUtils.isEmpty(etnSingleStorage.getText().toString().intern()) ){
        btnMemberLevelAddOrEdit.setBackgroundResource(R.drawable.bg_gray_button);
        btnMemberLevelAddOrEdit.setClickable(false);
      }else{
        btnMemberLevelAddOrEdit.setBackgroundResource(R.drawable.bg_button);
        btnMemberLevelAddOrEdit.setClickable(true);
      }
    }else if(strList.contains("累计消费") && strList.contains("累计储值")){
      if(TextUtils.isEmpty(etnMemberLevelName.getText().toString().intern()) ||
              TextUtils.isEmpty(etnAddUpConsumption.getText().toString().intern()) ||
              TextUtils.isEmpty(etnAddUpStorage.getText().toString().intern()) ){
        btnMemberLevelAddOrEdit.setBackgroundResource(R.drawable.bg_gray_button);
        btnMemberLevelAddOrEdit.setClickable(false);
      }else{
        btnMemberLevelAddOrEdit.setBackgroundResource(R.drawable.bg_button);
        btnMemberLevelAddOrEdit.setClickable(true);
      }
    }else if(strList.contains("累计消费") && strList.contains("单笔储值")){
      if(TextUtils.isEmpty(etnMemberLevelName.getText().toString().intern()) ||
              TextUtils.isEmpty(etnAddUpConsumption.getText().toString().intern()) ||
              TextUtils.isEmpty(etnSingleStorage.getText().toString().intern())){
        btnMemberLevelAddOrEdit.setBackgroundResource(R.drawable.bg_gray_button);
        btnMemberLevelAddOrEdit.setClickable(false);
      }else{
        btnMemberLevelAddOrEdit.setBackgroundResource(R.drawable.bg_button);
        btnMemberLevelAddOrEdit.setClickable(true);
      }
    }else if(strList.contains("累计储值") && strList.contains("单笔储值")){
      if(TextUtils.isEmpty(etnMemberLevelName.getText().toString().intern()) ||
              TextUtils.isEmpty(etnAddUpStorage.getText().toString().intern()) ||
              TextUtils.isEmpty(etnSingleStorage.getText().toString().intern())){
        btnMemberLevelAddOrEdit.setBackgroundResource(R.drawable.bg_gray_button);
        btnMemberLevelAddOrEdit.setClickable(false);
      }else{
        btnMemberLevelAddOrEdit.setBackgroundResource(R.drawable.bg_button);
        btnMemberLevelAddOrEdit.setClickable(true);
      }
    }else if(strList.contains("累计消费")){
      if(TextUtils.isEmpty(etnMemberLevelName.getText().toString().intern()) ||
              TextUtils.isEmpty(etnAddUpConsumption.getText().toString().intern()) ){
        btnMemberLevelAddOrEdit.setBackgroundResource(R.drawable.bg_gray_button);
        btnMemberLevelAddOrEdit.setClickable(false);
      }else{
        btnMemberLevelAddOrEdit.setBackgroundResource(R.drawable.bg_button);
        btnMemberLevelAddOrEdit.setClickable(true);
      }
    }else if(strList.contains("累计储值")){
      if(TextUtils.isEmpty(etnMemberLevelName.getText().toString().intern()) ||
              TextUtils.isEmpty(etnAddUpStorage.getText().toString().intern()) ){
        btnMemberLevelAddOrEdit.setBackgroundResource(R.drawable.bg_gray_button);
        btnMemberLevelAddOrEdit.setClickable(false);
      }else{
        btnMemberLevelAddOrEdit.setBackgroundResource(R.drawable.bg_button);
        btnMemberLevelAddOrEdit.setClickable(true);
      }
    }else{
      if(TextUtils.isEmpty(etnSingleStorage.getText().toString().intern())){
        btnMemberLevelAddOrEdit.setBackgroundResource(R.drawable.bg_gray_button);
        btnMemberLevelAddOrEdit.setClickable(false);
      }else{
        btnMemberLevelAddOrEdit.setBackgroundResource(R.drawable.bg_button);
        btnMemberLevelAddOrEdit.setClickable(true);
      }
    }
  }

  /**
   * Asks the content container for focus and makes it focusable, including in touch mode, so focus
   * can move off the edit texts.
   */
  public void setCursorVisible() {
    mLlMemberLevelAndConsumption.requestFocus();
    mLlMemberLevelAndConsumption.setFocusable(true);
    mLlMemberLevelAndConsumption.setFocusableInTouchMode(true);
  }

  /**
   * Touches on the root layout drop field focus and hide the keyboard. Returning false leaves the
   * event unconsumed, so normal touch handling still runs.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    setCursorVisible();
    closeSoftKeyboard();
    return false;
  }
}
