/*
 * Loads one member's editable profile from the server, builds a form row for each custom field,
 * and posts the edited values back. initView reads the member number, store and level from the
 * intent extras, starts two requests (member data and card levels), and builds the reusable
 * pop-ups. addView then renders each field by its type: editable text rows with watchers, a
 * licence plate row, the fixed store row, and tap rows that open the date, time, area or radio
 * pop-up. Every edit path writes the new value into two maps, one keyed by field name and one by
 * field id. The Done button checks the telephone and plate entries, sends the id map with the
 * member number and level id, and on success opens the member details screen.
 */
package com.zalderio.boss.activity.home.Member;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.CardLevelDetail;
import com.zalderio.boss.network.api.entity.MemberModifyInfo;
import com.zalderio.boss.network.api.entity.SaveMemberCardInfo;
import com.zalderio.boss.network.api.entity.SaveModificationMemberCard;
import com.zalderio.boss.network.api.entity.SingleChoiceDetail;
import com.zalderio.boss.popup.CarAreaPopWindow;
import com.zalderio.boss.popup.CardLevelPopWindow;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.DatePopWindow;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.PopupPix;
import com.zalderio.boss.popup.SettingSucceedDialog;
import com.zalderio.boss.popup.SingleChoicePopWindow;
import com.zalderio.boss.popup.ThirdAreaPopWindow;
import com.zalderio.boss.popup.TimePopWindow;
import com.zalderio.boss.util.KeyBoardUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every request callback is observed on the main thread, and all other entry points are view
 * listeners, so the form views, maps and plate fields are only touched from the main thread.
 */
public class EditMemberMessageActivity extends CustomBaseActivity implements View.OnClickListener {

    @BindView(R.id.action_bar)
    CustomActionBarView action_bar;
    @BindView(R.id.tv_select_store)
    TextView selectStoreTv;
    @BindView(R.id.et_member_card_number)
    TextView et_member_card_number;
    @BindView(R.id.tv_member_level)
    TextView tv_member_level;
    @BindView(R.id.ll_member_level)
    LinearLayout ll_member_level;

    @BindView(R.id.memberModifyInfoLl)
    LinearLayout memberModifyInfoLl;
    @BindView(R.id.ll_edit_member_store)
    LinearLayout memberStoreLl;

    /**
     * Each pop-up is created once in initView and shared by every field of its kind; the show
     * methods register new listeners each time, so a selection goes to the field that opened the
     * pop-up most recently.
     */
    private CardLevelPopWindow cardLevelPopWindow;
    private SingleChoicePopWindow singleChoicePopWindow;
    private DatePopWindow datePopWindow;
    private ThirdAreaPopWindow thirdAreaPopWindow;
    private TimePopWindow timePop;

    private PopupPix popupPix;

    /**
     * Starts as the level name passed in the extras. It is then replaced by the level list lookup,
     * by a pick in the level pop-up, or by the label text when Done is pressed, and it preselects
     * the entry in the level pop-up.
     */
    private String cardLevel;
    private String store;
    /**
     * The level id that is actually sent on save. It stays 0 until the member data response sets
     * it or the user picks a level.
     */
    private int cardLevelId;
    private List<Object> cardLevelList;
    private List<Object> allStoreList;
    private String cardId;
    //用户填取的数据
    private HashMap<String, String> customFieldsHashMap;
    /**
     * This map is copied into the save request, so each edit path must write here as well as into
     * the name map, or the change is lost.
     */
    private HashMap<Integer, String> customFieldsIdHashMap;

    /**
     * Sent as the member number only when the intent carried no memberNo extra.
     */
    private String scanMemberNo;
    private ChrLoadingDialog loadingDialog;
    private ErrorRemindDialog mRemindDialog;
    private SettingSucceedDialog mSettingSucceedDialog;

    /**
     * Set false when Done is pressed, and back to true after the save fails or, on success, inside
     * the delayed step. initView reads it once.
     */
    private Boolean isBack = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_message;
    }

    @Override
    protected void initView() {
        // ADJUST_PAN keeps the layout size and shifts the window instead, so the focused field
        // stays visible above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Expects the launching intent to carry extras. "store" fills the store row, and
        // "memberLevel" becomes the level hint.
        Bundle bundle = getIntent().getExtras();
        cardId = bundle.getString("memberNo");
        store = bundle.getString("store");
        cardLevel = bundle.getString("memberLevel");
        // This sets a hint, not text, so the label reads empty until a level is picked; Done then
        // copies that empty text into cardLevel.
        tv_member_level.setHint(cardLevel);

        mRemindDialog = new ErrorRemindDialog(this);
        mSettingSucceedDialog = new SettingSucceedDialog(this);
        loadingDialog = new ChrLoadingDialog(this);
        // The request starts before the maps below are created. This works because its result is
        // posted to the main thread and cannot be handled until initView has returned.
        customMemberFiled(cardId);
        customFieldsHashMap = new HashMap<>();
        customFieldsIdHashMap = new HashMap<>();

        // The pop-ups must exist before any field row can be tapped, and each one is inflated from
        // its own layout.
        initCardLevelPopWindow(R.layout.layout_card_level_pop);
        initCarAreaPopWindow(R.layout.layout_car_area_pop);
        initDatePopWindow(R.layout.layout_date_pop);
        initThirdAreaPop(R.layout.layout_third_area_pop);
        initTimePop(R.layout.layout_time_pop);
        initSingleChoicePop(R.layout.layout_single_choice_pop);

        /* 初始化卡等级 */
        getCardLevelLoad();
        ll_member_level.setOnClickListener(this);

        cardLevelList = new ArrayList<>();
        allStoreList = new ArrayList<>();
        popupPix = new PopupPix(this);
        // Done button: clears isBack, reads the current level label, then validates and saves.
        action_bar.initActionBar1(false, true, "编辑信息", "完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBack = false;
                Log.d("isBackBoolean", "isBackBoolean" + String.valueOf(isBack));
                // Only the label is read here; the save request uses cardLevelId, not this text.
                cardLevel = tv_member_level.getText().toString().trim();
                saveModificationMemberMassage();
            }
        });

        // isBack still holds its initial true at this point, so this second action-bar setup runs
        // every time, with a back action that calls setTransitionAnimation(false).
        if (isBack) {
            action_bar.initActionBar1(true, false, "编辑信息", "完成", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTransitionAnimation(false);
                }
            });
        }
    }

    /*
     * 页面初始化
     * */
    public void customMemberFiled(String no){
        //自定义属性
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        mRemindDialog.NotNetWorkRemind();
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.MemberInitModifyData(no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberModifyInfo>() {
                    @Override
                    public void accept(MemberModifyInfo memberModifyInfo) throws Exception {
                        // Only error_code 0 fills the form. Any other code just closes the loading
                        // dialog and leaves the field area empty.
                        if(memberModifyInfo.error_code == 0){
                            et_member_card_number.setText(memberModifyInfo.data.no);
                            // This seeds the level id that getCardLevelLoad tries to match to a
                            // name.
                            cardLevelId = memberModifyInfo.data.select_level_id;
                            // Builds every custom field row and seeds both value maps with the
                            // server data.
                            addView(memberModifyInfo.data.fields_data);
                        }

                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // A tap on the store row only closes the keyboard and dims the background. A tap on the
        // level row also opens the level pop-up with the loaded list and the current level name.
        switch (view.getId()) {
            case R.id.ll_edit_member_store:
                KeyBoardUtil.closeKeybord(this);
                popupPix.backgroundAlpha(0.3f);
                break;
            case R.id.ll_member_level:
                // cardLevelList can still be empty here if the level request has not returned or
                // has failed.
                if (cardLevelPopWindow != null) {
                    KeyBoardUtil.closeKeybord(this);
                    popupPix.backgroundAlpha(0.3f);
                    cardLevelPopWindow.setData(cardLevelList, cardLevel);
                    cardLevelPopWindow.show(view);
                }
                break;
            default:
                break;
        }
    }


    /*
     *===================================================会员等级===================================================
     */


    private void initCardLevelPopWindow(int resId) {
        // A pick updates the id and the name together and shows the name as real text, replacing
        // the hint.
        cardLevelPopWindow = new CardLevelPopWindow(this, resId);
        cardLevelPopWindow.setSureListener(new CardLevelPopWindow.SureListener() {
            @Override
            public void onSureClick(String dateString, int dateId) {
                cardLevelId = dateId;
                cardLevel = dateString;
                tv_member_level.setText(cardLevel);
            }
        });
        cardLevelPopWindow.setCancelListener(new CardLevelPopWindow.CancelListener() {
            @Override
            public void onCancelClick() {

            }
        });
    }

    /*
           *获取会员等级
           * */
    public void getCardLevelLoad() {
        //等级卡
        mRemindDialog.NotNetWorkRemind();
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.getCardLevels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CardLevelDetail>>() {
                    @Override
                    public void accept(List<CardLevelDetail> cardLevelDetails) throws Exception {
                        // The list is cleared and refilled rather than replaced, so cardLevelList
                        // stays the same object that onClick hands to the pop-up.
                        cardLevelList.clear();
                        cardLevelList.addAll(cardLevelDetails);
                        // Finds the name for cardLevelId. It matches only if the member data
                        // response has already set the id; otherwise the id is still 0 and nothing
                        // changes. For example, with id 3 and levels {1,"A"},{3,"B"}, cardLevel
                        // becomes "B".
                        for(int i = 0; i <cardLevelDetails.size() ; i++){
                            if(cardLevelId == cardLevelDetails.get(i).getId()){
                                cardLevel =cardLevelDetails.get(i).getName();
                                cardLevelId =cardLevelDetails.get(i).getId();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the list stays empty, so the level pop-up later opens with no
                        // entries.
                        throwable.printStackTrace();
                    }
                });
    }

    /*
     *===================================================出生日期===================================================
     */

    private void initDatePopWindow(int resId) {
        datePopWindow = new DatePopWindow(this, resId);

    }

    /**
     * The pop-up hands back the field bean it was given, so its name and id key the new date
     * string in both maps. The text view passed in shows the choice.
     */
    private void showDatePop(View v, final MemberModifyInfo.DataBean.FieldsDataBean dataBean, final TextView appendingTextValueTv) {
        datePopWindow.setCancelListener(new DatePopWindow.CancelListener() {
            @Override
            public void onCancelClick() {

            }
        });

        datePopWindow.setSureListener(new DatePopWindow.OnSureListener() {
            @Override
            public void onSureListener(MemberModifyInfo.DataBean.FieldsDataBean date, String dateString) {
                appendingTextValueTv.setText(dateString);
                customFieldsHashMap.put(date.name, dateString);
                customFieldsIdHashMap.put(date.id, dateString);
            }
        }, dataBean);
        popupPix.backgroundAlpha(0.3f);
        datePopWindow.show(v);
    }

    /*
     *===================================================地址===================================================
     */

    private void initThirdAreaPop(int resId) {
        thirdAreaPopWindow = new ThirdAreaPopWindow(this, resId);
    }

    /**
     * Used for both the "area" and the "areas" field types. The chosen string is stored under the
     * bean's name and id and shown in the row.
     */
    private void showThirdAreaPop(View v, final MemberModifyInfo.DataBean.FieldsDataBean dataBean, final TextView appendingTextValueTv) {
        thirdAreaPopWindow.setCancelListener(new ThirdAreaPopWindow.CancelListener() {
            @Override
            public void onCancelClick() {

            }
        });

        thirdAreaPopWindow.setSureListener(new ThirdAreaPopWindow.OnSureListener() {
            @Override
            public void onSureListener(MemberModifyInfo.DataBean.FieldsDataBean data, String dateString) {
                appendingTextValueTv.setText(dateString);
                customFieldsHashMap.put(data.name, dateString);
                customFieldsIdHashMap.put(data.id, dateString);

            }
        }, dataBean);
        popupPix.backgroundAlpha(0.3f);
        thirdAreaPopWindow.show(v);
    }

    /*
     *===================================================时间===================================================
     */

    private void initTimePop(int resId) {
        timePop = new TimePopWindow(this, resId);
    }

    /**
     * Same pattern as the date pop-up: the chosen time string is shown in the row and stored under
     * both keys of the field that opened the pop-up.
     */
    private void showTimePop(View v, final MemberModifyInfo.DataBean.FieldsDataBean dataBean, final TextView appendingTextValueTv) {
        timePop.setCancelListener(new TimePopWindow.CancelListener() {
            @Override
            public void onCancelClick() {

            }
        });
        timePop.setSureListener(new TimePopWindow.OnSureListener() {
            @Override
            public void onSureListener(MemberModifyInfo.DataBean.FieldsDataBean data, String dateString) {
                appendingTextValueTv.setText(dateString);
                customFieldsHashMap.put(data.name, dateString);
                customFieldsIdHashMap.put(data.id, dateString);
            }
        }, dataBean);
        popupPix.backgroundAlpha(0.3f);
        timePop.show(v);
    }

    /*
     *===================================================单选按钮===================================================
     */
    private void initSingleChoicePop(int resId) {
        singleChoicePopWindow = new SingleChoicePopWindow(this, resId);
    }

    /**
     * The caller must call setData with the parsed choices first. Only the chosen display string
     * is stored; the choice's int id from the pop-up is not kept.
     */
    private void showSingleChoicePop(View v, final MemberModifyInfo.DataBean.FieldsDataBean dataBean, final TextView appendingTextValueTv) {

        singleChoicePopWindow.setCancelListener(new SingleChoicePopWindow.CancelListener() {
            @Override
            public void onCancelClick() {

            }
        });
        singleChoicePopWindow.setSureListener(new SingleChoicePopWindow.OnSureListener() {
            @Override
            public void onSureListener(MemberModifyInfo.DataBean.FieldsDataBean data, String dateString, int id) {
                appendingTextValueTv.setText(dateString);
                customFieldsHashMap.put(data.getName(), dateString);
                customFieldsIdHashMap.put(data.id, dateString);
            }
        }, dataBean);
        popupPix.backgroundAlpha(0.3f);
        singleChoicePopWindow.show(v);
    }

    /*
     *===================================================输入框===================================================
     */

    public void addView(List<MemberModifyInfo.DataBean.FieldsDataBean> data) {
        // Sorting uses the beans' own natural ordering and sets the order of the rows. It sorts
        // the response list in place.
        Collections.sort(data);
        for (int i = 0; i < data.size(); i++) {
            final MemberModifyInfo.DataBean.FieldsDataBean dataBean = data.get(i);
            // Required or not, the server value is stored under both keys first, so a field the
            // user never touches is saved with its original value, even a null one.
            if (dataBean.is_required == 1) {//判断是否是必填字段
                customFieldsIdHashMap.put(dataBean.id, dataBean.data);
                customFieldsHashMap.put(dataBean.name, dataBean.data);
            } else {
                customFieldsIdHashMap.put(dataBean.id, dataBean.data);
                customFieldsHashMap.put(dataBean.name, dataBean.data);
            }
            // view stays null only for the store type, which leaves the loop through continue
            // before view is used.
            View view = null;
            // These four types share the editable text row; they differ only in the input type set
            // below.
            if (dataBean.type.equals("text") || dataBean.type.equals("textarea") || dataBean.type.equals("telephone") || dataBean.type.equals("num")) {
                view = LayoutInflater.from(this).inflate(R.layout.item_appending_edit_text, memberModifyInfoLl, false);
                EditText appendingEditValueEt = view.findViewById(R.id.et_appending_edit_value);
                TextView appendingEditNameTv = view.findViewById(R.id.tv_appending_edit_name);
                appendingEditNameTv.setText(dataBean.show_name);
                appendingEditValueEt.setTextColor(getResources().getColor(R.color.text_darkColor));
                appendingEditValueEt.setText(dataBean.data);

                // An empty value shows the placeholder "无". The input type is set only when there
                // is data, so an empty field keeps the layout's default input type.
                if (dataBean.data == null || dataBean.data.equals("")) {
                    appendingEditValueEt.setText("无");
                } else {
                    if (dataBean.type.equals("telephone")) {
                        appendingEditValueEt.setInputType(InputType.TYPE_CLASS_PHONE);
                    } else if (dataBean.type.equals("text")) {
                        appendingEditValueEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else if (dataBean.type.equals("textarea")) {
                        appendingEditValueEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
                        appendingEditValueEt.setMinLines(3);
                        appendingEditValueEt.setSingleLine(false);
                        appendingEditValueEt.setHorizontallyScrolling(false);
                        appendingEditValueEt.setGravity(0x35);
                    } else if (dataBean.type.equals("num")) {
                        appendingEditValueEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    }
                }
                // The watcher is attached after the initial text is set, so neither the server
                // value nor the "无" placeholder fires it. Only the user's edits reach the maps.
                addEditTextChangeListener(dataBean.name, dataBean.id, appendingEditValueEt);
            } else {
                // The store row is part of the layout rather than inflated, so it is shown, filled
                // from the store extra, and its id entry set to the server value.
                if (dataBean.type.equals("store")) {
                    memberStoreLl.setVisibility(View.VISIBLE);
                    selectStoreTv.setText(store);
                    customFieldsIdHashMap.put(dataBean.id, dataBean.data);
                    addItemClickListener(dataBean, memberStoreLl, selectStoreTv);
                    // 门店行已在布局中，不再添加新的条目
                    continue;
                } else if (dataBean.type.equals("carNo")) {
                    view = getLayoutInflater().inflate(R.layout.item_appending_spinner, memberModifyInfoLl, false);
                    final TextView appendingTextNameTv = view.findViewById(R.id.tv_appending_spinner_name);
                    final TextView carNoTv = view.findViewById(R.id.tv_car_no);
                    final EditText appendingEditValueEt = view.findViewById(R.id.et_car_no);
                    appendingTextNameTv.setText(dataBean.show_name);
                    // The first character is taken as the region prefix and the rest as the plate
                    // body, e.g. "A12345" becomes "A" and "12345". When data is null or empty, both
                    // parts keep their previous values.
                    if (dataBean.data != null && dataBean.data.length() > 0) {
                        carNoTv.setText(dataBean.data.substring(0, 1));
                        appendingEditValueEt.setText(dataBean.data.substring(1));
                        // The upper-case filter is only installed when the field had data, so an
                        // empty plate field accepts lower case.
                        appendingEditValueEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                        carNoName = dataBean.data.substring(0, 1);
                        carNoContent = dataBean.data.substring(1);
                    }
                    appendingEditValueEt.setTextColor(getResources().getColor(R.color.text_darkColor));

                    // The same EditText is passed as both the watched field and the content
                    // argument handed on to the region pop-up.
                    addCarNoChangeListener(dataBean, carNoTv, appendingEditValueEt, appendingEditValueEt);
                } else {
                    // Every other type (date, time, area, areas, radio and any unknown type) gets
                    // a read-only row that acts on a tap through addItemClickListener.
                    view = getLayoutInflater().inflate(R.layout.item_appending_text_view, memberModifyInfoLl, false);
                    final TextView appendingTextNameTv = view.findViewById(R.id.tv_appending_text_name);
                    final LinearLayout appendingTextLl = view.findViewById(R.id.ll_appending_text);
                    final TextView appendingTextValueTv = view.findViewById(R.id.tv_appending_text_value);

                    if (dataBean.data == null || "".equals(dataBean.data)) {
                        appendingTextValueTv.setText("无");
                    } else {
                        appendingTextValueTv.setText(dataBean.data);
                    }
                    appendingTextNameTv.setText(dataBean.show_name);
                    addItemClickListener(dataBean, appendingTextLl, appendingTextValueTv);
                }

            }

            // Hides the divider on the last row. If the last sorted field is the store row,
            // continue skips this, and the last inflated row keeps its divider.
            if (i == data.size() - 1 && view != null) {
                View divider = view.findViewById(R.id.divider_appending);
                if (divider != null) {
                    divider.setVisibility(View.INVISIBLE);
                }
            }
            memberModifyInfoLl.addView(view);
        }
    }

    /**
     * Dispatches on the field type. Types not handled here, such as "store", only close the
     * keyboard when tapped.
     */
    private void addItemClickListener(final MemberModifyInfo.DataBean.FieldsDataBean dataBean, LinearLayout appendingTextLl, final TextView appendingTextValueTv) {
        appendingTextLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtil.closeKeybord(EditMemberMessageActivity.this);
                if (dataBean.type.equals("time") || dataBean.type.equals("date")) {
                    if (dataBean.type.equals("time")) {
                        showTimePop(v, dataBean, appendingTextValueTv);
                    } else if (dataBean.type.equals("date")) {
                        showDatePop(v, dataBean, appendingTextValueTv);
                    } else {
                        if (dataBean.name.equals("birth")) {
                            showDatePop(v, dataBean, appendingTextValueTv);
                        }
                    }
                } else if (dataBean.type.equals("area")) {
                    showThirdAreaPop(v, dataBean, appendingTextValueTv);
                } else if (dataBean.type.equals("areas")) {
                    showThirdAreaPop(v, dataBean, appendingTextValueTv);
                } else if (dataBean.type.equals("radio")) {
                    // The extra holds one choice per line, split on "\r\n" if any carriage return
                    // appears and on "\n" otherwise.
                    String[] stringSplit;
                    if (dataBean.getExtra().contains("\r")) {
                        stringSplit = dataBean.getExtra().split("\r\n");
                    } else {
                        stringSplit = dataBean.getExtra().split("\n");
                    }
                    List<String> choices = new ArrayList<>();
                    for (int i = 0; i < stringSplit.length; i++) {
                        choices.add(stringSplit[i]);
                    }
                    List<Object> date = new ArrayList<>();
                    for (int i = 0; i < choices.size(); i++) {
                        // Each line must be "id:name" with an integer id. For example, "1:Yes"
                        // gives id 1 and name "Yes". A line with no colon or a non-numeric id
                        // shows a toast and stops without opening the pop-up.
                        String[] stringSplit1 = choices.get(i).split(":");
                        SingleChoiceDetail singleChoiceDetail = new SingleChoiceDetail();
                        if (stringSplit1.length <= 1) {
                            Toast.makeText(EditMemberMessageActivity.this, "单选按钮内容格式设置不正确", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            singleChoiceDetail.setId(Integer.parseInt(stringSplit1[0]));
                        } catch (NumberFormatException e) {
                            Toast.makeText(EditMemberMessageActivity.this, "单选按钮内容格式设置不正确", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only the text between the first and second colon becomes the name, so
                        // "3:a:b" gives the name "a".
                        singleChoiceDetail.setName(stringSplit1[1]);
                        date.add(singleChoiceDetail);
                    }
                    singleChoicePopWindow.setData(date);
                    showSingleChoicePop(v, dataBean, appendingTextValueTv);
                }
            }
        });
    }

    /*
     *===================================================车牌===================================================
     */
    private String carNoName;
    /**
     * carNoName (region prefix) and carNoContent (plate body) form one shared pair, so only one
     * plate field is tracked. Both are null until data is loaded, the body is edited, or a prefix
     * is picked.
     */
    private String carNoContent;
    private CarAreaPopWindow carAreaPopWindow;

    /**
     * Tapping the prefix label opens the region pop-up, and each body edit rebuilds the full plate
     * value.
     */
    private void addCarNoChangeListener(final MemberModifyInfo.DataBean.FieldsDataBean dataBean, final TextView spinner, final EditText appendingEditValueEt, final EditText context) {
        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCarAreaPop(v, dataBean, spinner, context);
            }
        });
        appendingEditValueEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                appendingEditValueEt.setTextColor(getResources().getColor(R.color.text_darkColor));
                // A null prefix counts as empty, so typing "12345" with no prefix stores "12345".
                // With prefix "A" it stores "A12345".
                carNoContent = s.toString();
                String prefix = carNoName == null ? "" : carNoName;
                customFieldsHashMap.put(dataBean.name, prefix + carNoContent);
                customFieldsIdHashMap.put(dataBean.id, prefix + carNoContent);
            }
        });
    }

    private void initCarAreaPopWindow(int resId) {
        carAreaPopWindow = new CarAreaPopWindow(this, resId);
    }

    private void showCarAreaPop(View v, final MemberModifyInfo.DataBean.FieldsDataBean dataBean, final TextView spinner, final EditText content) {
        carAreaPopWindow.setCancelListener(new CarAreaPopWindow.CancelListener() {
            @Override
            public void onCancelClick() {

            }
        });
        carAreaPopWindow.setSureListener(new CarAreaPopWindow.OnSureListener() {
            @Override
            public void onSureListener(MemberModifyInfo.DataBean.FieldsDataBean dataBean0, String dateString, int id) {
                spinner.setText(dateString);
                carNoName = dateString;
                // A picked prefix joins the current body. For example, "B" with "12345" stores
                // "B12345"; with no body yet it stores just "B".
                String content = carNoContent == null ? "" : carNoContent;
                customFieldsHashMap.put(dataBean0.name, carNoName + content);
                customFieldsIdHashMap.put(dataBean0.id, carNoName + content);
            }
        }, dataBean);
        popupPix.backgroundAlpha(0.3f);
        carAreaPopWindow.show(v);
    }

    /**
     * Writes the whole current text of the row into both maps after every change, so the last edit
     * wins.
     */
    private void addEditTextChangeListener(final String name, final int id, final EditText appendingEditValueEt) {
        appendingEditValueEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                appendingEditValueEt.setTextColor(getResources().getColor(R.color.text_darkColor));
                customFieldsHashMap.put(name, s.toString());
                customFieldsIdHashMap.put(id, s.toString());
            }
        });
    }


    /*
     * 设置 --- 保存修改会员信息
     * */

    public void saveModificationMemberMassage() {

        // The request carries the member number, the level id, and a copy of the id-keyed map. The
        // name map is used only for checks.
        HashMap<Integer, String> fields = new HashMap<>();
        SaveMemberCardInfo dataTest = new SaveMemberCardInfo();

        if (cardId == null) {
            dataTest.setNo(scanMemberNo);
        } else {
            dataTest.setNo(cardId);
        }
        dataTest.setLevel_id(cardLevelId);
        Iterator<Map.Entry<String, String>> iterator = customFieldsHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            String name = next.getKey();
            String content = next.getValue();
            // The check applies only to the field whose name is "telephone". A null or
            // non-matching value stops the save before any request is made.
            if (name.equals("telephone")) {
                if (content == null || !checkPhone(content)) {
                    Toast.makeText(EditMemberMessageActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // Stops when exactly one plate part equals the empty string. For example, prefix "A" with
        // an empty body is rejected. A null part never equals "", so two null parts pass.
        if (("".equals(carNoName) && !"".equals(carNoContent)) || (!"".equals(carNoName) && "".equals(carNoContent))) {
            Toast.makeText(EditMemberMessageActivity.this, "车牌号为空！请认真填写", Toast.LENGTH_SHORT).show();
            return;
        }

        // Copies every id entry into the request map, including values that are still null.
        Iterator<Map.Entry<Integer, String>> iterator1 = customFieldsIdHashMap.entrySet().iterator();
        while (iterator1.hasNext()) {
            Map.Entry<Integer, String> next = iterator1.next();
            Integer id = next.getKey();
            String content = next.getValue();
            fields.put(id, content);
        }
        dataTest.setFieldsInputMap(fields);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        mRemindDialog.NotNetWorkRemind();
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.saveMemberCardMessage(dataTest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaveModificationMemberCard>() {
                    @Override
                    public void accept(SaveModificationMemberCard saveMemberCardMessage) throws Exception {
                        // On success the loading dialog closes at once, and after a 1000 ms delay
                        // the details screen opens with cardId as memberNo and this activity
                        // finishes.
                        if (saveMemberCardMessage.getError_code() == 0) {
                            mSettingSucceedDialog.Toast("修改成功");
                            new Handler().postDelayed(new Runnable() {
                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                @Override
                                public void run() {
                                    Intent intent = new Intent(EditMemberMessageActivity.this, MemberDetailsActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("memberNo", cardId);
                                    intent.putExtras(bundle);
                                    startActivity(intent, bundle);
                                    finish();
                                    isBack = true;
                                    Log.d("isBackBoolean", "isBackBoolean1:" + String.valueOf(isBack));
                                }
                            }, 1000);
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        } else {
                            // A non-zero code shows the server's error message and leaves the form
                            // open. isBack stays false on this path.
                            mRemindDialog.Toast(saveMemberCardMessage.getError_msg());
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Resets isBack and closes the dialog; the form stays open so the user can
                        // press Done again.
                        isBack = true;
                        Log.e("failed····", "isLoadDataFailed" + throwable.getMessage());
                        Log.d("isBackBoolean", "isBackBoolean2:" + String.valueOf(isBack));
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    /*
     *验证手机号
     * */
    private boolean checkPhone(String phone) {
        String telRegex = "[1]\\d{10}";//"[1]"代表第1位为数字1，"\\d{10}"代表后面是可以是0～9的数字，有10位。
        // matches needs the whole string to fit the pattern, so "12345678901" passes while ten
        // digits, or a number with a leading "+", fail.
        if (phone.matches(telRegex)) {
            return true;
        } else {
            return false;
        }
    }
}
