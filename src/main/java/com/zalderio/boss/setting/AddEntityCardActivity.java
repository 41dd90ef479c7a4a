/*
 * Collects a membership card number, a card level and a set of extra fields whose definitions come
 * from the server, then sends a request to register the card. initView creates the shared pop-up
 * pickers and starts three independent requests: card levels, stores and field definitions. The
 * field definitions drive addView, which builds one input row per field. Typing in a row, or
 * confirming a pop-up, writes the field's value into customFieldsHashMap under the field's name.
 * On submit the card id and level are checked first, then every map entry, and the entries are
 * posted as a JSON list.
 */
package com.zalderio.boss.setting;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.CardLevelDetail;
import com.zalderio.boss.network.api.entity.CustomFieldsDetails;
import com.zalderio.boss.network.api.entity.CustomRequestBean;
import com.zalderio.boss.network.api.entity.RegistCardDetail;
import com.zalderio.boss.network.api.entity.SingleChoiceDetail;
import com.zalderio.boss.network.api.entity.StoresMessage;
import com.zalderio.boss.popup.AreaPopWindow;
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
import com.zalderio.boss.util.SoftKeyboradUtil;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@RequiresApi(api = Build.VERSION_CODES.M)
public class AddEntityCardActivity extends CustomBaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnScrollChangeListener {

    @BindView(R.id.scv_add_member_card)
    ScrollView mScrollAddMemberCard;
    @BindView(R.id.ll_parent)
    LinearLayout mLlParent;
    @BindView(R.id.action_bar)
    CustomActionBarView actionBarView;
    @BindView(R.id.ll_member_card_level)
    LinearLayout memberCardLevelLl;
    @BindView(R.id.ll_member_info)
    LinearLayout memberInfoLl;
    @BindView(R.id.tv_member_card_level)
    TextView memberCardLevelTv;
    @BindView(R.id.et_member_card_id)
    EditText memberCardIdEt;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.addEntityCardActivity)
    LinearLayout mAddEntityCardActivity;
    @BindView(R.id.tv_select_store)
    TextView selectStoreTv;
    @BindView(R.id.ll_register_store)
    LinearLayout registerStoreLl;
    // data
    private CardLevelPopWindow cardLevelPop;
    private DatePopWindow datePop;
    private TimePopWindow timePop;
    private AreaPopWindow areaPopWindow;
    private SingleChoicePopWindow singleChoicePopWindow;
    private ThirdAreaPopWindow thirdAreaPopWindow;
    private CarAreaPopWindow carAreaPopWindow;
    /**
     * Maps a field name to the value that will be submitted. Its keys decide which fields are
     * validated: required fields are seeded with "", and other fields only appear once edited or
     * picked.
     */
    private HashMap<String, String> customFieldsHashMap;
    /**
     * Maps a field name to its display name, for required fields only, so the "please fill in"
     * toast can name the missing field.
     */
    private HashMap<String, String> customFieldsNameHashMap;
    /**
     * Holds the CardLevelDetail items from the server, handed unchanged to cardLevelPop when the
     * level row is tapped.
     */
    private List<Object> cardLevelList;
    private List<Object> allStoreList;
    /**
     * Defaults to the first level returned by the server, is replaced when a level is picked, and
     * is overwritten from the level TextView at submit time.
     */
    private String cardLevel;
    /**
     * The prefix chosen in the car-area pop-up. Together with carNoContent it makes up the stored
     * car number value.
     */
    private String carNoName;
    /**
     * The typed part of the car number, kept so either listener can rebuild the combined value.
     */
    private String carNoContent;
    //会员卡的初始余额
    private String cardInitBalance;
    private String cardId;
    private SettingSucceedDialog mSettingDialog;
    private ErrorRemindDialog mRemindDialog;
    private ChrLoadingDialog mPopDataAnim;
    /**
     * The level id sent with the registration. It is updated together with cardLevel by
     * loadCardLevel and by the level pop-up.
     */
    private int cardLevelId;
    /**
     * Index in allStoreList of the preselected store, passed to the store pop-up as its starting
     * position.
     */
    private int storeIndex = 0;
    private PopupPix mPopupPix;
    /**
     * Posts the delayed finish() calls after the back button and after a successful registration.
     */
    Handler mHandler = new Handler();

    @Override
    protected int getContentView() {
        return R.layout.activity_add_entity_card1;
    }

    /**
     * Runs once per activity. Every pop-up must exist before any row can be tapped, so they are
     * all created here before the loads that build the rows.
     */
    @Override
    protected void initView() {
        // ADJUST_PAN pans the window to keep the focused input visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        cardLevelList = new ArrayList<>();
        allStoreList = new ArrayList<>();
        actionBarView.initActionBar(true, "添加会员卡", this);
        tvSure.setOnClickListener(this);
        mPopDataAnim = new ChrLoadingDialog(this);
        mSettingDialog = new SettingSucceedDialog(this);
        mRemindDialog = new ErrorRemindDialog(this);
        memberCardLevelLl.setOnClickListener(this);
        mAddEntityCardActivity.setOnTouchListener(this);
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            mScrollAddMemberCard.setOnScrollChangeListener(this);
        }
        // 获取自定义字段
        customFieldsHashMap = new HashMap<>();
        customFieldsNameHashMap = new HashMap<>();
        //卡等级选择后绑定
        initCardLevelPop(R.layout.layout_card_level_pop);
        //日期
        initDatePop(R.layout.layout_date_pop);
        //时间
        initTimePop(R.layout.layout_time_pop);
        //归属地
        initCustomAreaPop(R.layout.layout_area_pop);
        // 单选
        initSingleChoicePop(R.layout.layout_single_choice_pop);
        // 三级联动
        initThirdAreaPop(R.layout.layout_third_area_pop);
        //车牌号
        initCarAreaPop(R.layout.layout_car_area_pop);
        //获取会员卡等级
        loadCardLevel();
        //获取所有门店
        loadAllStore();
        //获取自定义字段
        loadCustomFields();
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }
        //设置背景变暗
        mPopupPix = new PopupPix(this);
    }

    // 获取会员卡等级信息
    private void loadCardLevel() {
        // On success the list is refilled and the first level becomes the default. If the server
        // returns an empty list, cardLevel and cardLevelId keep their previous values. Errors are
        // only printed.
        mRemindDialog.NotNetWorkRemind();
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.getCardLevels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CardLevelDetail>>() {
                    @Override
                    public void accept(List<CardLevelDetail> cardLevelDetails) throws Exception {
                        cardLevelList.clear();
                        cardLevelList.addAll(cardLevelDetails);
                        if (cardLevelDetails.size() > 0) {
                            cardLevel = cardLevelDetails.get(0).getName();
                            cardLevelId = cardLevelDetails.get(0).getId();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Preselects the store whose id equals WholeSituation.mStoreId, or the first store if none
     * matches, and stores its id under the "stores" key.
     */
    private void loadAllStore() {
        mRemindDialog.NotNetWorkRemind();
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.allStoreMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<StoresMessage>>() {
                    @Override
                    public void accept(List<StoresMessage> storesMessages) throws Exception {
                        allStoreList.clear();
                        allStoreList.addAll(storesMessages);
                        // For ids [5, 7, 9] and mStoreId 7: i=0 selects store 5 with index 0, then
                        // i=1 matches, selects 7, sets index 1 and breaks. With no match the last
                        // pass leaves store 0 selected. An empty list leaves the text and the map
                        // untouched.
                        for (int i = 0; i < allStoreList.size(); i++) {
                            if (((StoresMessage) allStoreList.get(i)).id == WholeSituation.mStoreId) {
                                selectStoreTv.setText(((StoresMessage) allStoreList.get(i)).branch_name);
                                customFieldsHashMap.put("stores", ((StoresMessage) allStoreList.get(i)).id + "");
                                storeIndex = i;
                                break;
                            } else {
                                selectStoreTv.setText(((StoresMessage) allStoreList.get(0)).branch_name);
                                customFieldsHashMap.put("stores", ((StoresMessage) allStoreList.get(0)).id + "");
                                storeIndex = 0;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    // 获取会员卡信息自定义字段
    private void loadCustomFields() {
        // Field definitions with error code 0 are passed to addView. Any other code, or a network
        // error, only reveals the submit button, so the form then has no custom rows.
        mRemindDialog.NotNetWorkRemind();
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.getCustomFieldsData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomFieldsDetails>() {
                    @Override
                    public void accept(CustomFieldsDetails customFieldsDetails) throws Exception {
                        if (customFieldsDetails.getError_code() == 0) {
                            //首先查看服务器是否设置归属门店
                            boolean isStore = false;
                            // Scans the definitions for one of type "store". The flag ends true
                            // only if such an entry exists.
                            for (int i = 0; i < customFieldsDetails.getData().size(); i++) {
                                if (customFieldsDetails.getData().get(i).getType().equals("store")) {
                                    isStore = true;
                                    break;
                                } else {
                                    isStore = false;
                                }
                            }
                            // Adds a "store" definition named "stores" when the server sent none.
                            // The store row is then still shown, and its name matches the key that
                            // loadAllStore writes.
                            if (!isStore) {
                                //如果上述查找不到store则手动构建值
                                CustomFieldsDetails.DataBean customFieldsDate = new CustomFieldsDetails.DataBean();
                                customFieldsDate.setType("store");
                                customFieldsDate.setName("stores");
                                customFieldsDetails.getData().add(customFieldsDate);
                            }
                            //添加view
                            addView(customFieldsDetails.getData());
                        } else {
                            if (tvSure != null) {
                                tvSure.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (tvSure != null) {
                            tvSure.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    //根据自定义会员卡信息添加详细的条目
    private void addView(final List<CustomFieldsDetails.DataBean> data) {
        //排序
        Collections.sort(data);
        // Each definition either becomes a new row added to memberInfoLl, or, for the store type,
        // reuses the fixed registerStoreLl row.
        for (int i = 0; i < data.size(); i++) {
            final CustomFieldsDetails.DataBean dataBean = data.get(i);
            // Required fields get an empty placeholder so submit fails until they are filled.
            // containsKey keeps a value that is already there, such as the store id written by
            // loadAllStore if its response arrived first.
            if (dataBean.getIs_required()==1){
                if (!customFieldsHashMap.containsKey(dataBean.getName())) {
                    customFieldsHashMap.put(dataBean.getName(),"");
                }
                customFieldsNameHashMap.put(dataBean.getName(), dataBean.getShow_name());
            }
            View view = null;
            // text, textarea, telephone and num all share the edit-text row layout and differ only
            // in input type.
            if (dataBean.getType().equals("text")
                    || dataBean.type.equals("textarea")
                    || dataBean.getType().equals("telephone") || dataBean.getType().equals("num")) {
                //如果类型为text，textarea ，telephone，num
                // 使用相同的itemView
                view = getLayoutInflater().inflate(R.layout.item_appending_edit_text, memberInfoLl, false);
                final EditText appendingEditValueEt = view.findViewById(R.id.et_appending_edit_value);
                TextView appendingEditNameTv = view.findViewById(R.id.tv_appending_edit_name);
                // 字段名称
                appendingEditNameTv.setText(dataBean.getShow_name());
                //自定义字段的hint和输入框字体颜色
                appendingEditValueEt.setHintTextColor(Color.parseColor("#b9c7d6"));
                appendingEditValueEt.setTextColor(Color.parseColor("#12263c"));
                appendingEditValueEt.setHint("请填写" + dataBean.getShow_name());
                //区分不同的类型设置不同的键盘
                if (dataBean.getType().equals("telephone")) {
                    appendingEditValueEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (dataBean.getType().equals("num")) {
                    appendingEditValueEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else if (dataBean.getName().equals("ident")) {
                    appendingEditValueEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (dataBean.getType().equals("textarea")) {
                    // Textarea gets a multi-line input at least three lines tall, wraps instead of
                    // scrolling sideways, and places its text at the top-left.
                    appendingEditValueEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
                    appendingEditValueEt.setMinLines(3);
                    appendingEditValueEt.setSingleLine(false);
                    appendingEditValueEt.setHorizontallyScrolling(false);
                    appendingEditValueEt.setGravity(Gravity.TOP | Gravity.LEFT);
                } else if (dataBean.getType().equals("text")) {
                    appendingEditValueEt.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                //编辑监听
                addEditTextChangeListener(dataBean.getName(), appendingEditValueEt);
            } else {
                // The store row is already in the layout, so it is shown and wired up, and
                // continue skips both inflating and adding a view.
                if (dataBean.getType().equals("store")){
                    registerStoreLl.setVisibility(View.VISIBLE);
                    addItemClickListener(dataBean, registerStoreLl, selectStoreTv);
                    continue;
                }else if (dataBean.getType().equals("carNo")){
                    // The car number row pairs a tappable prefix TextView with an edit box. The
                    // AllCaps filter upper-cases typed letters.
                    view = getLayoutInflater().inflate(R.layout.item_appending_spinner, memberInfoLl, false);
                    TextView appendingTextNameTv = view.findViewById(R.id.tv_appending_spinner_name);
                    TextView carNoTv = view.findViewById(R.id.tv_car_no);
                    EditText appendingEditValueEt = view.findViewById(R.id.et_car_no);
                    appendingTextNameTv.setText(dataBean.getShow_name());
                    //自定义字段的hint和输入框字体颜色
                    appendingEditValueEt.setHintTextColor(Color.parseColor("#b9c7d6"));
                    appendingEditValueEt.setTextColor(Color.parseColor("#12263c"));
                    //输入字母必须大写
                    appendingEditValueEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                    addCarNoChangeListener(dataBean,carNoTv,appendingEditValueEt);
                }else{
                    // 其他选择类型，如date、time、area、radio
                    view = getLayoutInflater().inflate(R.layout.item_appending_text_view, memberInfoLl, false);
                    TextView appendingTextNameTv = view.findViewById(R.id.tv_appending_text_name);
                    LinearLayout appendingTextLl = view.findViewById(R.id.ll_appending_text);
                    TextView appendingTextValueTv = view.findViewById(R.id.tv_appending_text_value);
                    // 字段名称
                    appendingTextNameTv.setText(dataBean.getShow_name());
                    //自定义字段的hint和输入框字体颜色
                    appendingTextValueTv.setHintTextColor(Color.parseColor("#b9c7d6"));
                    appendingTextValueTv.setTextColor(Color.parseColor("#12263c"));
                    appendingTextValueTv.setHint("请选择" + dataBean.getShow_name());
                    addItemClickListener(dataBean, appendingTextLl, appendingTextValueTv);
                }
            }
            // Hides the divider of the last row. If the last sorted definition is of store type,
            // the continue above skips this, and the last inflated row keeps its divider.
            if (i == data.size()-1) {
                if (view != null) {
                    View divider = view.findViewById(R.id.divider_appending);
                    if (divider != null) {
                        divider.setVisibility(View.INVISIBLE);
                    }
                }
            }
            //添加到父布局中
            memberInfoLl.addView(view);
        }
        // The submit button is revealed only once the rows are built, or in the load-failure
        // branches of loadCustomFields.
        if (tvSure != null) {
            tvSure.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both listeners write prefix plus typed text under the field name. For example, prefix "X"
     * and typed "1234" store "X1234". The two parts live in shared fields, so a second car number
     * field would reset and share them.
     */
    private void addCarNoChangeListener(final CustomFieldsDetails.DataBean dataBean, final TextView spinner, EditText appendingEditValueEt) {
        carNoName = "";
        carNoContent = "";
        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCarAreaPop(v,dataBean,spinner);
            }
        });
        appendingEditValueEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-stores the combined value on every edit, so a prefix picked earlier is kept
                // in front of the new text.
                carNoContent = s.toString();
                customFieldsHashMap.put(dataBean.getName(), carNoName + carNoContent);
            }
        });
    }

    //添加编辑监听
    private void addEditTextChangeListener(final String name, EditText appendingEditValueEt) {
        // Any edit, including clearing the box, stores the current text. Emptiness is checked only
        // at submit time.
        appendingEditValueEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //只要有编辑的事件就把文字存放到集合中，在提交时会去判断是否全部填写
                customFieldsHashMap.put(name, s.toString());
            }
        });
    }


    /**
     * Dispatches on the field type to the matching pop-up. Types not listed here, including carNo,
     * do nothing on click.
     */
    private void addItemClickListener(final CustomFieldsDetails.DataBean dataBean, LinearLayout appendingTextLl, final TextView appendingTextValueTv) {
        appendingTextLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the keyboard so it does not cover the pop-up.
                KeyBoardUtil.closeKeybord(AddEntityCardActivity.this);
                if (dataBean.getType().equals("date")) {
                    showDatePop(v,dataBean,appendingTextValueTv);
                } else if (dataBean.getType().equals("time")) {
                    // A time-typed field named "date" is shown with the date picker rather than
                    // the time picker.
                    if (dataBean.getName().equals("date")) {
                        showDatePop(v, dataBean, appendingTextValueTv);
                    } else {
                        showTimePop(v, dataBean, appendingTextValueTv);
                    }
                } else if (dataBean.getType().equals("store")) {
                    showCustomAreaPop(v, dataBean, appendingTextValueTv);
                }else if (dataBean.getType().equals("area")){
                    showThirdAreaPop(v,dataBean,appendingTextValueTv);
                }else if (dataBean.getType().equals("radio")){
                    //单选列表 格式 ：1:一线城市\r\n2:二线城市\r\n3:三线城市
                    String[] stringSplit = dataBean.getExtra().split("\\r\\n");
                    // The radio options come from the field's extra text, one option per
                    // CRLF-separated line, each written as "id:label".
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i <stringSplit.length; i++) {
                        strings.add(stringSplit[i]);
                    }
                    // For an extra of "1:A\r\n2:B", this yields two SingleChoiceDetail items with
                    // ids 1 and 2 and names "A" and "B". Text after a second colon on a line is
                    // dropped.
                    List<Object> date = new ArrayList<>();
                    for (int i = 0; i < strings.size(); i++) {
                        //解析 1:一线城市\r\n2:二线城市\r\n3:三线城市
                        String[] split = strings.get(i).split(":");
                        SingleChoiceDetail singleChoiceDetail = new SingleChoiceDetail();
                        // A line with no colon, or with a non-integer id, shows a format toast and
                        // returns before any pop-up opens. Options parsed so far are discarded.
                        if (split.length>1){
                            try {
                                singleChoiceDetail.setId(Integer.parseInt(split[0]));
                            } catch (NumberFormatException e) {
                                Toast.makeText(AddEntityCardActivity.this, "单选按钮内容格式设置不正确", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            singleChoiceDetail.setName(split[1]);
                            date.add(singleChoiceDetail);
                        }else{
                            Toast.makeText(AddEntityCardActivity.this, "单选按钮内容格式设置不正确", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The options are parsed again on every click, so the pop-up always shows this
                    // field's options even though the pop-up is shared by all radio fields.
                    singleChoicePopWindow.setData(date);
                    showSingleChoicePop(v,dataBean,appendingTextValueTv);
                }
            }
        });
    }

    /**
     * Cancel does nothing. Confirming stores both the level name and its id, and shows the name in
     * the level row.
     */
    private void initCardLevelPop(int layoutResId) {
        cardLevelPop = new CardLevelPopWindow(this, layoutResId);
        cardLevelPop.setCancelListener(new CardLevelPopWindow.CancelListener() {
            @Override
            public void onCancelClick() {

            }
        });
        cardLevelPop.setSureListener(new CardLevelPopWindow.SureListener() {
            @Override
            public void onSureClick(String dateString,int id) {
                //设置默认的cardLevel
                cardLevel = dateString;
                cardLevelId = id;
                memberCardLevelTv.setText(dateString);
            }
        });
    }

    //日期和自定义时间可以使用相同的popView
    private void initDatePop(int layoutResId) {
        datePop = new DatePopWindow(this, layoutResId);
    }
    /**
     * datePop is shared by all date fields, so the listener is set again on each show. That way
     * the result goes to the row that opened it. The key comes from the dataBean the callback
     * passes back.
     */
    private void showDatePop(View v, final CustomFieldsDetails.DataBean dataBean, final TextView appendingTextValueTv){
        datePop.setCancelListener(new DatePopWindow.CancelListener() {
            @Override
            public void onCancelClick() {
            }
        });
        datePop.setSureListener(new DatePopWindow.SureListener() {
            @Override
            public void onSureClick(CustomFieldsDetails.DataBean dataBean, String dateString) {
                appendingTextValueTv.setText(dateString);
                customFieldsHashMap.put(dataBean.getName(),dateString);
            }
        },dataBean);
        //设置背景变暗
        mPopupPix.backgroundAlpha(0.3f);
        // Dims the window behind the pop-up before showing it, anchored on the tapped view.
        datePop.show(v);
    }

    //自定义时间
    private void initTimePop(int layoutResId) {
        timePop = new TimePopWindow(this, layoutResId);
    }
    /**
     * Same pattern as showDatePop: the listener is set again on each show, so the chosen time
     * fills the tapped row and is stored under the field's name.
     */
    private void showTimePop(View v,final CustomFieldsDetails.DataBean dataBean,final TextView appendingTextValueTv){
        timePop.setCancelListener(new TimePopWindow.CancelListener() {
            @Override
            public void onCancelClick() {
            }
        });
        timePop.setSureListener(new TimePopWindow.SureListener() {
            @Override
            public void onSureClick(CustomFieldsDetails.DataBean dataBean, String dateString) {
                appendingTextValueTv.setText(dateString);
                customFieldsHashMap.put(dataBean.getName(),dateString);
            }
        },dataBean);
        //设置背景变暗
        mPopupPix.backgroundAlpha(0.3f);
        timePop.show(v);
    }

    // 自定义归属PopView
    private void initCustomAreaPop(int layoutResId) {
        areaPopWindow = new AreaPopWindow(this, layoutResId);
    }
    /**
     * For store fields the pop-up is filled with allStoreList and opens at storeIndex.
     */
    private void showCustomAreaPop(View v,final CustomFieldsDetails.DataBean dataBean, final TextView appendingTextValueTv) {
        //处理不同类型的customAreaPop---store
        if (dataBean.getType().equals("store")){
            areaPopWindow.setData(allStoreList,storeIndex);
        }
        areaPopWindow.setCancelListener(new AreaPopWindow.CancelListener() {
            @Override
            public void onCancelClick() {
            }
        });
        areaPopWindow.setSureListener(new AreaPopWindow.SureListener() {
            @Override
            public void onSureClick(CustomFieldsDetails.DataBean dataBean, String dateString, int id) {
                appendingTextValueTv.setText(dateString);
                // An id of -1 stores the display text itself. For store fields a real id stores
                // the store id as text, since the id is the value sent to the server. Any other
                // case only updates the shown text.
                if (id == -1) {
                    customFieldsHashMap.put(dataBean.getName(), dateString);
                } else if (dataBean.getType().equals("store")) {
                    //用来做上传的值
                    customFieldsHashMap.put(dataBean.getName(), id + "");
                }
            }
        },dataBean);
        //设置背景变暗
        mPopupPix.backgroundAlpha(0.3f);
        areaPopWindow.show(v);
    }

    // 单项选择
    private void initSingleChoicePop(int layoutResId) {
        singleChoicePopWindow = new SingleChoicePopWindow(this, layoutResId);
    }
    /**
     * The options must already be set by addItemClickListener. Confirming stores the chosen label
     * text, not its numeric id.
     */
    private void showSingleChoicePop(View v,final CustomFieldsDetails.DataBean dataBean, final TextView appendingTextValueTv) {
        singleChoicePopWindow.setCancelListener(new SingleChoicePopWindow.CancelListener() {
            @Override
            public void onCancelClick() {
            }
        });
        singleChoicePopWindow.setSureListener(new SingleChoicePopWindow.SureListener() {
            @Override
            public void onSureClick(CustomFieldsDetails.DataBean dataBean, String dateString, int id) {
                appendingTextValueTv.setText(dateString);
                customFieldsHashMap.put(dataBean.getName(),dateString);
            }
        },dataBean);
        //设置背景变暗
        mPopupPix.backgroundAlpha(0.3f);
        singleChoicePopWindow.show(v);
    }

    // 三级联动
    private void initThirdAreaPop(int layoutResId) {
        thirdAreaPopWindow = new ThirdAreaPopWindow(this, layoutResId);
    }
    /**
     * The chosen area text is shown and stored as-is under the field's name. No cancel listener is
     * set here.
     */
    private void showThirdAreaPop(View v,final CustomFieldsDetails.DataBean dataBean, final TextView appendingTextValueTv) {
        thirdAreaPopWindow.setSureListener(new ThirdAreaPopWindow.SureListener() {
            @Override
            public void onSureClick(CustomFieldsDetails.DataBean dataBean, String dateString) {
                appendingTextValueTv.setText(dateString);
                customFieldsHashMap.put(dataBean.getName(),dateString);
            }
        },dataBean);
        //设置背景变暗
        mPopupPix.backgroundAlpha(0.3f);
        thirdAreaPopWindow.show(v);
    }

    //车牌号归属PopView
    private void initCarAreaPop(int layoutResId) {
        carAreaPopWindow = new CarAreaPopWindow(this, layoutResId);
    }
    /**
     * Confirming sets the prefix text and rebuilds the stored value with the current typed part.
     * Picking a prefix before typing stores only the prefix.
     */
    private void showCarAreaPop(View v,final CustomFieldsDetails.DataBean dataBean,final TextView spinner) {
        carAreaPopWindow.setCancelListener(new CarAreaPopWindow.CancelListener() {
            @Override
            public void onCancelClick() {
            }
        });
        carAreaPopWindow.setSureListener(new CarAreaPopWindow.SureListener() {
            @Override
            public void onSureClick(CustomFieldsDetails.DataBean dataBean, String dateString, int id) {
                spinner.setText(dateString);
                carNoName = dateString;
                customFieldsHashMap.put(dataBean.getName(), carNoName + carNoContent);
            }
        },dataBean);
        //设置背景变暗
        mPopupPix.backgroundAlpha(0.3f);
        carAreaPopWindow.show(v);
    }


    /**
     * Handles the back control, the level row, the submit button and the register-store row.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                //收起键盘
                KeyBoardUtil.closeKeybord(this);
                // Finishes after 100 ms with a slide-out animation, so the keyboard-close call
                // runs first.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        overridePendingTransition(R.anim.right_from_in, R.anim.right_from_out);
                    }
                },100);
                break;
            case R.id.ll_member_card_level:
                //收起键盘
                if (cardLevelPop!=null){
                    KeyBoardUtil.closeKeybord(this);
                    //设置背景变暗
                    mPopupPix.backgroundAlpha(0.3f);
                    //将会员卡等级传入pop
                    cardLevelPop.setData(cardLevelList,cardLevel);
                    // Opens the level picker with the loaded levels and the current name. If the
                    // level request has not returned yet, the list is empty.
                    cardLevelPop.show(v);
                }
                break;
            // Reads the card id and level text first. The custom fields are checked and sent only
            // when both are present.
            case R.id.tv_sure:
                //获取会员卡Id、等级信息
                getMemberCardInfo();
                //判空
                if (isMemberCardInfoCompleted()) {
                    getCustomFieldsInfo();
                }
                break;
            // Only closes the keyboard and dims the window. No pop-up is opened in this branch.
            case R.id.ll_register_store:
                //收起键盘
                KeyBoardUtil.closeKeybord(this);
                mPopupPix.backgroundAlpha(0.3f);
                break;
        }
    }

    //获取自定义会员卡字段信息
    private void getCustomFieldsInfo() {
        // Validates each entry of customFieldsHashMap and builds the request list. The first
        // failing entry shows a toast and returns before anything is sent. HashMap iteration order
        // decides which failure is reported first.
        List<CustomRequestBean.FieldsRequestBean> fields = new ArrayList<>();
        Gson gson = new Gson();
        Iterator iterator = customFieldsHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String name = (String) entry.getKey();
            String content = (String) entry.getValue();
            // An empty value blocks the whole submission. The toast uses the display name recorded
            // for required fields.
            if (TextUtils.isEmpty(content)) {
                mRemindDialog.Toast("请填写"+customFieldsNameHashMap.get(name));
                return;
            }
            CustomRequestBean.FieldsRequestBean dataTest = new CustomRequestBean.FieldsRequestBean();
            //车牌号特殊处理
            if (name.equals("carNo")){
                // The "carNo" entry also needs both a picked prefix and typed text. The combined
                // value alone could be non-empty with just one part.
                if (TextUtils.isEmpty(carNoName) || TextUtils.isEmpty(carNoContent)) {
                    mRemindDialog.Toast( "请输入车牌号");
                    return;
                }
            }else if (name.equals("telephone")){
                // Only the entry whose name is "telephone" gets the phone format check.
                if (!checkPhone(content)) {
                    mRemindDialog.Toast("请输入正确的手机号");
                    return;
                }
            }
            dataTest.setName(name);
            dataTest.setContent(content);
            //添加到集合中
            fields.add(dataTest);
        }
        //上传信息到服务器
        mPopDataAnim.show();
        // Sends the card id, the level id and the Gson JSON of the name/content list. The loading
        // dialog is dismissed in both the success and the error callbacks.
        mRemindDialog.NotNetWorkRemind();
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.registerEntityCard(cardId,cardLevelId, gson.toJson(fields))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RegistCardDetail>() {
                    @Override
                    public void accept(RegistCardDetail s) throws Exception {
                        // Error code 0 sets WholeSituation.need_refresh and closes the screen
                        // after 1000 ms. Any other code shows the server's message and leaves the
                        // form open for another try.
                        if (s.getError_code() == 0) {
                            WholeSituation.need_refresh = true;
                            mSettingDialog.Toast("添加成功");
                            Log.d("AddEntityCardActivity:", s.getError_msg());
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            },1000);
                        } else {
                            mRemindDialog.Toast(s.getError_msg());
                        }
                        mPopDataAnim.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        mRemindDialog.Toast(throwable.getMessage());
                        mPopDataAnim.dismiss();
                    }
                });
    }

    //获取会员卡信息，会员卡Id会员等级
    private void getMemberCardInfo() {
        // Overwrites cardLevel with the shown text, so validation depends on what the level row
        // displays, not on the loaded default.
        cardId = memberCardIdEt.getText().toString().trim();
        cardLevel = memberCardLevelTv.getText().toString().trim();
    }

    //判断卡Id、卡等级是否填写完
    private boolean isMemberCardInfoCompleted() {
        // The card id is checked first. Then the level text must be non-empty and cardLevelId must
        // not be -1.
        if (TextUtils.isEmpty(cardId)) {
            mRemindDialog.Toast("请输入会员卡号");
            return false;
        } else if (TextUtils.isEmpty(cardLevel)||cardLevelId==-1) {
            mRemindDialog.Toast("请选择会员等级");
            return false;
        }
        return true;
    }

    private boolean checkPhone(String phone) {
        // Matches the whole string: a 1 followed by exactly ten digits, 11 digits in total.
        // "10000000000" passes, while "20000000000" and a 10-digit number fail.
        String telRegex = "[1]\\d{10}";// 第1位为数字1，后面是10位0～9的数字

        if (phone.matches(telRegex)) {
            return true;
        }
        return false;
    }

    /**
     * Touching the root layout moves focus to mLlParent, which takes it away from any edit box,
     * and closes the keyboard.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mLlParent.requestFocus();
        closeSoftKeyboard();
        // Returns false so the touch is not consumed and still reaches other handlers.
        return false;
    }



    //滑动时关闭软键盘
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //隐藏软键盘
        SoftKeyboradUtil.closeSoftKeyboard(this);
    }
}
