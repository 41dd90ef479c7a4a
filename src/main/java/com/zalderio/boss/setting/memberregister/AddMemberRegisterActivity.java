/*
 * Screen for adding a member registration field or editing an existing one. initView reads the
 * launching Intent's extras. When the edit key is present it fills the labels from the passed
 * values and disables the info-type picker. Otherwise it attaches a shared TextWatcher that
 * enables the submit button only when the required inputs are filled. Both paths then load the
 * selectable field names and field types from the server into two lists that back the picker
 * dialogs built by showSingleDialog. Extra radio options are inflated rows tracked in two maps
 * keyed by a running id. On submit their text fragments are appended to the two fixed options to
 * build the option string sent by the add or edit request.
 */
package com.zalderio.boss.setting.memberregister;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AddWallentTemplateInfo;
import com.zalderio.boss.network.api.entity.BaseMemberRegisterFieldTypeInfo;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.SettingSucceedDialog;
import com.zalderio.boss.util.DisplayUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加或编辑会员注册
 */

public class AddMemberRegisterActivity extends CustomBaseActivity implements View.OnClickListener, View.OnTouchListener{

    /**
     * Extras keys: only whether the EDIT_REGISTER_MESSAGE value is non-null is used, and that
     * alone chooses edit mode over add mode.
     */
    private static final String EDIT_REGISTER_MESSAGE = "EDIT_REGISTER_MESSAGE";
    private static final String ADD_REGISTER_MESSAGE = "ADD_REGISTER_MESSAGE";
    /**
     * The four SELECT_ strings also serve as the keys of the switch in showSingleDialog, so they
     * must stay distinct from one another.
     */
    private static final String SELECT_IS_REQUIRED = "请选择是否必填";
    private static final String SELECT_MESSAGE_TYPE = "请选择信息类型";
    private static final String SELECT_CAN_EDIT = "请选择是否允许会员修改";
    private static final String SELECT_FIELD_TYPE = "请选择字段类型";
    @BindView(R.id.action_bar)
    CustomActionBarView actionBarView;

    @BindView(R.id.ll_member_register_message_required)
    LinearLayout llMemberMessageRequired;

    @BindView(R.id.tv_member_register_is_required)
    TextView tvMemberRegisterIsRequired;

    @BindView(R.id.ll_add_member_register_message_type)
    LinearLayout llMemberMessageType;

    @BindView(R.id.tv_register_message_type)
    TextView tvRegisterMessageType;

    //是否允许修改
    @BindView(R.id.ll_member_can_edit)
    LinearLayout llMemberCanEdit;
    @BindView(R.id.tv_message_can_edit)
    TextView tvMemberMessageCanEdit;

    @BindView(R.id.ll_select_option_content)
    LinearLayout llSelectOptionContent;
    @BindView(R.id.ll_radio_view)
    LinearLayout llRadioFillView;
    @BindView(R.id.ll_add_single_select)
    LinearLayout llAddSingleSelect;
    @BindView(R.id.ll_field_name_type)
    LinearLayout llFieldNameType;
    @BindView(R.id.tv_message_register_field_type)
    TextView tvMessageRegisterFieldType;

    @BindView(R.id.ll_user_defined_content)
    LinearLayout llUserDefinedContent;
    @BindView(R.id.ll_show_name_message)
    LinearLayout llShowNameMessage;
    @BindView(R.id.etn_show_name)
    EditText etnShowName;
    @BindView(R.id.etn_single_option_one)
    EditText etnSingleOptionOne;
    @BindView(R.id.etn_single_option_two)
    EditText etnSingleOptionTwo;
    @BindView(R.id.ll_message_content)
    LinearLayout mLlMessage;

    @BindView(R.id.btn_member_register_sure)
    Button btnMemberRegisterSure;

    @BindView(R.id.activity_add_member_register)
    RelativeLayout mAddMemberRegister;
    /**
     * Holds the dialog most recently built by showSingleDialog so that its item listener can
     * dismiss it.
     */
    private AlertDialog alertDialog;

    //获取注册字段
    List<BaseMemberRegisterFieldTypeInfo.DataBean.FieldsNameBean> fieldsNameBeenList = new ArrayList<>();
    /**
     * Both lists are filled by baseMemberRegisterMessageTypeData. The pickers map a chosen index
     * straight back into them, so the order of the dialog items must match the order of the lists.
     */
    List<BaseMemberRegisterFieldTypeInfo.DataBean.FieldsTypeBean> fieldsTypeBeanList = new ArrayList<>();


    //必填标记
    private boolean is_required = true, is_custom;
    //可否修改
    private boolean can_edit;
    //编辑的字段ID
    private int id;
    /**
     * Field type code. In edit mode it comes from the extras; in add mode it is set only when a
     * type is picked while the custom entry is selected. It is compared with "radio" to decide
     * whether the option inputs apply.
     */
    private String type = "";
    /**
     * select_name stays empty in edit mode, so the custom-field checks on submit run only in add
     * mode, after the custom entry is chosen.
     */
    private String select_name = "", show_name = "", option = "";
    /**
     * Non-null means edit mode, and submit then calls editMemberRegister instead of
     * memberRegisterAdd.
     */
    private String edit_register_message;

    /**
     * Option entries split from the passed option string, one "index:text" entry each.
     */
    private String[] strOption;
    //向服务器提交的数据
    private int is_required1, can_edit1;
    //动态添加的选项数量
    private int itemPosition = 0;

    /**
     * Fixed-size view over strOption, read only to find the third and later entries.
     */
    private List<String> optionList;
    /**
     * These three refer to the row most recently inflated by addOptionItem. Each row's delete and
     * text listeners reach their own views through the tag or a captured parameter instead.
     */
    private TextView tvSelectList;
    private EditText etInputSelect;
    private ImageView ivDelete;

    //字段类型编辑框Id
    private int itemId = 0;

    //存放动态添加View 的数据
    private LinkedHashMap<Integer, String> arrayOption = new LinkedHashMap<>();
    /**
     * Posts the one-second delayed return to the list screen after a successful add or edit.
     */
    private Handler mHandler = new Handler();
    //用于存放条件的填写的View
    private LinkedHashMap<Integer, View> conditions = new LinkedHashMap<>();

    //加载数据动画
    private ChrLoadingDialog mPopupDataAnim;
    //错误提示
    private ErrorRemindDialog mRemindDialog;
    //设置成功提示
    private SettingSucceedDialog mSettingDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_member_register;
    }

    /**
     * Runs as the screen starts. The launching Intent must carry extras, because the bundle is
     * read without a null check. In edit mode the labels show the passed state, and a radio field
     * gets its first two options in the fixed boxes and any further ones as inflated rows. In add
     * mode the inputs are unlocked and the shared text watcher is attached. Both modes then
     * register the click listeners and request the type lists.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initView() {
        // The dialog helpers are created first because baseMemberRegisterMessageTypeData, called
        // at the end, uses mRemindDialog.
        mPopupDataAnim = new ChrLoadingDialog(this);
        mRemindDialog = new ErrorRemindDialog(this);
        mSettingDialog = new SettingSucceedDialog(this);
        // Touching the root layout moves focus away and hides the keyboard through onTouch.
        mAddMemberRegister.setOnTouchListener(this);
        //输入法弹出时平移界面
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        Bundle bundle = getIntent().getExtras();
        edit_register_message = bundle.getString(EDIT_REGISTER_MESSAGE);//用来判断是编辑还是新增
        bundle.getString(ADD_REGISTER_MESSAGE);

        String tv_title = "添加注册信息";
        if (edit_register_message != null) {

            btnMemberRegisterSure.setBackgroundResource(R.drawable.bg_button);
            tv_title = "编辑注册信息";

            show_name = bundle.getString("show_name");
            is_required = bundle.getBoolean("is_required");
            can_edit = bundle.getBoolean("can_edit");
            id = bundle.getInt("id");
            type = bundle.getString("type");
            is_custom = bundle.getBoolean("is_custom");


            tvRegisterMessageType.setTextColor(Color.parseColor("#afbcc9"));
            tvRegisterMessageType.setText(show_name);
            if (is_required) {
                tvMemberRegisterIsRequired.setText("必填");
            } else {
                tvMemberRegisterIsRequired.setText("不必填");
            }

            if (can_edit) {
                tvMemberMessageCanEdit.setText("允许修改");
            } else {
                tvMemberMessageCanEdit.setText("不允许修改");
            }
            // Only a radio field exposes its options for editing. The info type, the field type
            // and the display name are all locked, so only the options and the two flags can
            // change.
            if (type.equals("radio")) {
                llMemberMessageType.setEnabled(false);//注册信息类型设置为不可编辑
                llUserDefinedContent.setVisibility(View.VISIBLE);

                llShowNameMessage.setFocusable(false);//显示信息名称
                llSelectOptionContent.setVisibility(View.VISIBLE);

                llFieldNameType.setEnabled(false);//字段类型选项不可编辑
                etnShowName.setFocusableInTouchMode(false);
                etnShowName.clearFocus();

                tvMessageRegisterFieldType.setText("单选");
                tvMessageRegisterFieldType.setTextColor(Color.parseColor("#afbcc9"));//设置内容不可编辑的颜色

                etnShowName.setHint(show_name);
                tvRegisterMessageType.setText("自定义信息");
                option = bundle.getString("option");

                // A missing option extra becomes empty so that the submit step can still rebuild
                // it.
                if (option == null) {
                    option = "";
                } else {

                    // Entries may be separated by CRLF or by a bare LF. Each entry is
                    // "index:text", and only the part between the first and second colon is kept;
                    // at least two entries are expected. Example: "0:Yes\r\n1:No\r\n2:Maybe" puts
                    // Yes and No in the two boxes and leaves three entries in strOption.
                    if (option.contains("\r")) {
                        etnSingleOptionOne.setText(option.split("\r\n")[0].split(":")[1]);
                        etnSingleOptionTwo.setText(option.split("\r\n")[1].split(":")[1]);

                        strOption = option.split("\r\n");

                    } else {
                        etnSingleOptionOne.setText(option.split("\n")[0].split(":")[1]);
                        etnSingleOptionTwo.setText(option.split("\n")[1].split(":")[1]);

                        strOption = option.split("\n");
                    }

                    optionList = new ArrayList<>();

                    //分割多个单选项数据集合
                    optionList = Arrays.asList(strOption);
                    // Entries from the third onward become inflated rows. For the example above, i
                    // = 2 passes "Maybe" to addOptionItem, which labels the row as option 3 and
                    // stores "\r\n2:Maybe" under row id 1.
                    if (optionList.size() > 2) {
                        for (int i = 2; i < optionList.size(); i++) {
                            String addOption = optionList.get(i).split(":")[1];
                            addOptionItem(addOption);
                        }

                    }


                }
            } else {
                // Non-radio edit: the info-type picker is disabled and the option area is hidden.
                // The field-type label is set later by the type-list callback, and only when
                // is_custom is true.
                tvRegisterMessageType.setTextColor(Color.parseColor("#afbcc9"));
                llMemberMessageType.setEnabled(false);
                llSelectOptionContent.setVisibility(View.GONE);
            }


        } else {
            /*添加注册字段*/
            llMemberMessageType.setEnabled(true);
            llShowNameMessage.setFocusable(true);

            llFieldNameType.setEnabled(true);
            etnShowName.setFocusableInTouchMode(true);
            etnShowName.requestFocus();

            tvMessageRegisterFieldType.setTextColor(Color.parseColor("#AFBCC9"));
            tvRegisterMessageType.setTextColor(Color.parseColor("#AFBCC9"));
            tvMessageRegisterFieldType.setText("请选择字段类型");
            btnMemberRegisterSure.setBackgroundResource(R.drawable.bg_gray_button);

            // Each watched view re-runs the same enable check for the submit button. Edit mode
            // never attaches these listeners.
            tvRegisterMessageType.addTextChangedListener(textWatcher);
            etnShowName.addTextChangedListener(textWatcher);
            tvMessageRegisterFieldType.addTextChangedListener(textWatcher);
            etnSingleOptionOne.addTextChangedListener(textWatcher);
            etnSingleOptionTwo.addTextChangedListener(textWatcher);
        }
        actionBarView.initActionBar(true, tv_title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTransitionAnimation(false);
            }
        });

        // Both modes register the same click handlers. Layouts disabled in edit mode do not
        // deliver their clicks.
        llMemberMessageRequired.setOnClickListener(this);
        llMemberMessageType.setOnClickListener(this);
        llMemberCanEdit.setOnClickListener(this);
        btnMemberRegisterSure.setOnClickListener(this);
        llFieldNameType.setOnClickListener(this);
        llAddSingleSelect.setOnClickListener(this);

        /*获取信息类型字段*/
        baseMemberRegisterMessageTypeData();

    }


    /**
     * Requests the field names and field types, then on the main thread fills fieldsNameBeenList
     * with the selectable names followed by one trailing custom entry, and fieldsTypeBeanList with
     * every type. Until the response arrives both lists are empty, so the pickers open with no
     * items. The lists are appended to rather than cleared. When is_custom came in the extras, it
     * also shows the custom block, locks the field-type picker and the display name, and labels
     * the type whose code equals type. Failures are only printed.
     */
    public void baseMemberRegisterMessageTypeData() {

        mRemindDialog.NotNetWorkRemind();

        //调用网络请求模板（注册或编辑注册信息字段的类型列表）
        RequestApi apiService = ApiService.createService(RequestApi.class);
        apiService.baseAddOrEditFieldType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseMemberRegisterFieldTypeInfo>() {
                               @Override
                               public void accept(BaseMemberRegisterFieldTypeInfo baseMemberRegisterFieldTypeInfo) throws Exception {

                                   // Any non-zero error_code leaves both lists empty and the
                                   // custom block untouched.
                                   if (baseMemberRegisterFieldTypeInfo.error_code == 0) {


                                       for (int i = 0; i < baseMemberRegisterFieldTypeInfo.data.fields_name.size(); i++) {
                                           if (baseMemberRegisterFieldTypeInfo.data.fields_name.get(i).can_select) {

                                               // Each selectable name is copied into a new bean
                                               // with can_select set to true.
                                               fieldsNameBeenList.add(new BaseMemberRegisterFieldTypeInfo.DataBean.FieldsNameBean(baseMemberRegisterFieldTypeInfo.data.fields_name.get(i).name,
                                                       baseMemberRegisterFieldTypeInfo.data.fields_name.get(i).show_name, true));
                                           }
                                       }
                                       fieldsTypeBeanList.addAll(baseMemberRegisterFieldTypeInfo.data.fields_type);

                                       // The custom entry is always placed last. The info-type
                                       // picker relies on this when it preselects index size - 1
                                       // for a custom label.
                                       fieldsNameBeenList.add(fieldsNameBeenList.size(), (new BaseMemberRegisterFieldTypeInfo.DataBean.FieldsNameBean("custom", "自定义信息", true)));
                                       if (is_custom) {
                                           llUserDefinedContent.setVisibility(View.VISIBLE);

                                           tvRegisterMessageType.setText("自定义信息");

                                           etnShowName.setHint(show_name);

                                           //字段类型选项不可编辑
                                           llFieldNameType.setEnabled(false);

                                           etnShowName.setFocusableInTouchMode(false);
                                           etnShowName.clearFocus();

                                           // If no type code matches, the field-type label keeps
                                           // its previous text.
                                           for (int i = 0; i < baseMemberRegisterFieldTypeInfo.data.fields_type.size(); i++) {
                                               if (type.equals(baseMemberRegisterFieldTypeInfo.data.fields_type.get(i).type)) {
                                                   tvMessageRegisterFieldType.setText(baseMemberRegisterFieldTypeInfo.data.fields_type.get(i).name);
                                                   tvMessageRegisterFieldType.setTextColor(Color.parseColor("#afbcc9"));
                                               }
                                           }

                                       } else {
                                           llUserDefinedContent.setVisibility(View.GONE);
                                       }
                                   }

                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });


    }


    /**
     * Dispatches clicks. Four rows open single-choice pickers that preselect the current label,
     * the confirm button validates and submits, and the add row inflates another option row.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_member_register_message_required:
                String[] isReSingleItem = {"必填", "不必填"};

                // Index 0 matches the first of the two labels; any other text preselects the
                // second.
                int required = 0;
                if (tvMemberRegisterIsRequired.getText().toString().equals("必填")) {
                    required = 0;
                } else {
                    required = 1;
                }
                showSingleDialog(required, isReSingleItem, SELECT_IS_REQUIRED);
                break;
            case R.id.ll_add_member_register_message_type:
                String[] MessageSingleItem = new String[fieldsNameBeenList.size()];

                //单选框默认选中项
                int checkItem = 0;
                String messageTextType = tvRegisterMessageType.getText().toString();

                for (int i = 0; i < fieldsNameBeenList.size(); i++) {
                    MessageSingleItem[i] = fieldsNameBeenList.get(i).show_name;

                    // Preselection happens only for labels longer than three characters. A label
                    // that starts with the three-character custom prefix preselects the last
                    // index, which is the appended custom entry, and also resets the field-type
                    // label to its placeholder. Otherwise the index whose show_name equals the
                    // label is used, or 0 when none matches.
                    if (messageTextType.toString().length() > 3) {

                        if (messageTextType.substring(0, 3).equals("自定义")) {
                            tvMessageRegisterFieldType.setText("请选择字段类型");
                            tvMessageRegisterFieldType.setTextColor(getResources().getColor(R.color.color_b9c7d6));
                            checkItem = fieldsNameBeenList.size() - 1;
                        } else {
                            if (messageTextType.equals(fieldsNameBeenList.get(i).show_name)) {
                                checkItem = i;
                            }
                        }

                    }


                }

                showSingleDialog(checkItem, MessageSingleItem, SELECT_MESSAGE_TYPE);
                break;

            case R.id.ll_field_name_type:
                String[] fieldTypeSingleItem = new String[fieldsTypeBeanList.size()];
                int fieldTypeCheckItem = 0;

                // Preselects the type whose name equals the current field-type label, or 0 when
                // none does, as with the placeholder text.
                for (int i = 0; i < fieldsTypeBeanList.size(); i++) {

                    fieldTypeSingleItem[i] = fieldsTypeBeanList.get(i).name;

                    String fieldTypeMessageType = tvMessageRegisterFieldType.getText().toString();
                    if (fieldTypeMessageType.equals(fieldsTypeBeanList.get(i).name)) {
                        fieldTypeCheckItem = i;
                    }
                }


                showSingleDialog(fieldTypeCheckItem, fieldTypeSingleItem, SELECT_FIELD_TYPE);
                break;
            case R.id.ll_member_can_edit:

                String[] isCanSingleItem = new String[]{"允许修改", "不允许修改"};

                int CanChecked = 0;

                if (tvMemberMessageCanEdit.getText().toString().equals("允许修改")) {
                    CanChecked = 0;
                } else {
                    CanChecked = 1;
                }

                showSingleDialog(CanChecked, isCanSingleItem, SELECT_CAN_EDIT);
                break;
            case R.id.btn_member_register_sure:
                // Moves focus off the inputs before their text is read.
                mLlMessage.requestFocus();
                // These checks apply only when the custom entry was picked in this session. A
                // radio type also needs both fixed option boxes filled.
                if (select_name.equals("custom")) {
                    if (TextUtils.isEmpty(etnShowName.getText().toString().intern())) {
                        mRemindDialog.Toast("请输入显示名称对应的输入框的内容");
                        return;
                    }
                    show_name = etnShowName.getText().toString().intern();
                    if (type.equals("radio")) {
                        if (TextUtils.isEmpty(etnSingleOptionOne.getText().toString()) || TextUtils.isEmpty(etnSingleOptionTwo.getText().toString())) {
                            mRemindDialog.Toast("请输入单选框信息");
                            return;
                        }
                    }
                }
                // The loading dialog shown here is dismissed in each response or error callback.
                mPopupDataAnim.show();
                // option is non-null on every path shown, so it is rebuilt from the two fixed
                // boxes plus any extra rows. arrayOption iterates in the insertion order of row
                // ids. For boxes A and B and one extra row C, the result is "0:A\r\n1:B\r\n2:C".
                if (option != null) {
                    if (arrayOption != null && arrayOption.size() > 0) {
                        String arr = "";
                        Iterator<Map.Entry<Integer, String>> aa = arrayOption.entrySet().iterator();
                        while (aa.hasNext()) {
                            Map.Entry<Integer, String> s = aa.next();
                            arr = arr + s.getValue();
                        }

                        option = "0:" + etnSingleOptionOne.getText().toString() + "\r\n1:" + etnSingleOptionTwo.getText().toString() + arr;

                    } else {
                        option = "0:" + etnSingleOptionOne.getText().toString() + "\r\n1:" + etnSingleOptionTwo.getText().toString();
                    }
                }

                // The request takes the two flags as 1 or 0.
                if (is_required) {
                    is_required1 = 1;
                } else
                    is_required1 = 0;

                if (can_edit) {
                    can_edit1 = 1;
                } else {
                    can_edit1 = 0;
                }
                // Blocks repeat submits. The callbacks re-enable the button on a server error, on
                // a request failure, or after the delayed return on success.
                btnMemberRegisterSure.setClickable(false);
                // Edit sends only the id, the flags and the option; the name, show name and type
                // are sent only when adding.
                if (edit_register_message != null) {//编辑

                    editMemberRegister(id, is_required1, option, can_edit1);
                } else {
                    memberRegisterAdd(select_name, show_name, is_required1, type, option, can_edit1);
                }


                break;
            case R.id.ll_add_single_select:
                addOptionItem("");
                break;


        }

    }


    /**
     * 添加字段类型编辑框
     *
     * @param options
     */
    private void addOptionItem(String options) {
        // itemPosition counts the current extra rows and sets both where the row goes and its
        // number. itemId only grows, so each row keeps a unique key in conditions and arrayOption
        // even after deletions. Example: the first row added gets itemPosition 1, id 1, index 0 in
        // llRadioFillView and the label option 3.
        itemPosition++;
        itemId++;
        View view = View.inflate(this, R.layout.item_add_select_field_type, null);
        tvSelectList = (TextView) view.findViewById(R.id.tv_select_list);
        etInputSelect = (EditText) view.findViewById(R.id.et_input_select);
        ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        etInputSelect.setText(options);
        // The id is stored as a tag on both the delete icon and the row, which lets the delete and
        // text listeners find the row's entries.
        ivDelete.setTag(itemId);
        view.setTag(itemId);
        tvSelectList.setPadding(DisplayUtil.dp2px(getApplicationContext(), 15), 0, 0, 0);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the row id set in addOptionItem. The view in llRadioFillView,
                // conditions and arrayOption are all found through it.
                int index = (int) v.getTag();
                //删除条件
                llRadioFillView.removeView(conditions.get(index));
                conditions.remove(index);
                arrayOption.remove(index);

                // Decrementing keeps the next addView index and label number based on the number
                // of rows left. Labels and index prefixes of the remaining rows are renumbered.
                itemPosition--;

                // For the k-th remaining row in map order, the label becomes k + 2 and a stored
                // fragment gets the prefix k + 1. With rows 1 and 2 holding B and C, deleting row
                // 1 turns row 2 into option 3 with "\r\n2:C".
                int position = 0;
                for (Map.Entry<Integer, View> entry : conditions.entrySet()) {
                    position++;
                    ((TextView) entry.getValue().findViewById(R.id.tv_select_list)).setText("选项" + (position + 2));
                    if (arrayOption.containsKey(entry.getKey())) {
                        String text = ((EditText) entry.getValue().findViewById(R.id.et_input_select)).getText().toString();
                        arrayOption.put(entry.getKey(), "\r\n" + (position + 1) + ":" + text);
                    }
                }

                index = index - 1;

            }
        });
        // The row is inserted at index itemPosition - 1, which is 0 for the first extra row.
        conditions.put(itemId, view);
        llRadioFillView.addView(view, itemPosition - 1);
        tvSelectList.setText("选项" + (itemPosition + 2));


        // A row enters arrayOption at once only when it already has text. The prefix itemPosition
        // + 1 follows the two fixed options at 0 and 1.
        String values = etInputSelect.getText().toString().intern();
        if (!TextUtils.isEmpty(values)) {
            arrayOption.put(itemId, "\r\n" + (itemPosition + 1) + ":" + values);
        }
        // Later edits to this row use the row's current position in llRadioFillView for its
        // index prefix.
        initAddTextChangedListener(view, itemPosition, etInputSelect);

    }

    /**
     * 弹出单选框
     *
     * @param checkItem 默认选中项
     * @param items     单选项数据集合
     * @param title     对话框标题
     */
    public void showSingleDialog(final int checkItem, final String[] items,
                                 final String title) {

        // title is never set on the builder; it only selects the branch in the item listener.
        // Tapping an item updates the matching label and state at once and dismisses the dialog,
        // with no confirm button.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);

        alertDialogBuilder.setSingleChoiceItems(items, checkItem,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (title) {
                            case SELECT_IS_REQUIRED:
                                tvMemberRegisterIsRequired.setText(items[which]);

                                // is_required and can_edit follow the chosen label text, not the
                                // index.
                                if (items[which].equals("必填")) {
                                    is_required = true;

                                } else
                                    is_required = false;
                                break;

                            case SELECT_MESSAGE_TYPE:
                                tvRegisterMessageType.setText(items[which]);
                                tvRegisterMessageType.setTextColor(Color.parseColor("#12263C"));
                                // Non-custom picks take name from fieldsNameBeenList at the same
                                // index, because the items array was built from that list in
                                // order.
                                if (items[which].equals("自定义信息")) {
                                    llUserDefinedContent.setVisibility(View.VISIBLE);
                                    select_name = "custom";
                                } else {
                                    llUserDefinedContent.setVisibility(View.GONE);
                                    select_name = fieldsNameBeenList.get(which).name;
                                }
                                // show_name takes the label here. For custom fields, submit
                                // replaces it with the typed display name.
                                show_name = items[which];
                                break;
                            case SELECT_CAN_EDIT:
                                tvMemberMessageCanEdit.setText(items[which]);

                                if (items[which].equals("允许修改")) {
                                    can_edit = true;

                                } else
                                    can_edit = false;
                                break;
                            case SELECT_FIELD_TYPE:
                                tvMessageRegisterFieldType.setText(items[which]);
                                tvMessageRegisterFieldType.setTextColor(getResources().getColor(R.color.text_darkColor));
                                // The field type is stored, and the option block is shown for the
                                // radio label, only while the custom entry is selected. Otherwise
                                // only the label changes.
                                if (select_name.equals("custom")) {
                                    if (items[which].equals("单选")) {
                                        llSelectOptionContent.setVisibility(View.VISIBLE);

                                    } else {
                                        llSelectOptionContent.setVisibility(View.GONE);

                                    }
                                    type = fieldsTypeBeanList.get(which).type;
                                }
                                break;

                        }

                        // alertDialog is the dialog created below, because this listener can only
                        // run after show.
                        alertDialog.dismiss();
                    }
                });

        alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * 创建会员注册字段
     */
    public void memberRegisterAdd(String select_name, String show_name, int is_required, String type, String option, int can_edit) {
        // Sends a new field. On error_code 0 it shows a success toast and after one second opens
        // the list screen and closes this one. Otherwise it shows the server message and
        // re-enables submit. The loading dialog is closed in every callback.
        mRemindDialog.NotNetWorkRemind();
        // 调用网络请求模板创建会员注册字段
        RequestApi apiService = ApiService.createService(RequestApi.class);
        apiService.registerFieldAddOrEdit(select_name, show_name, is_required, type, option, can_edit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddWallentTemplateInfo>() {
                               @Override
                               public void accept(AddWallentTemplateInfo addWalletTemplateInfo) throws Exception {
                                   if (addWalletTemplateInfo.error_code == 0) {
                                       mSettingDialog.Toast("添加成功");
                                       // The button stays disabled during the one-second wait, so
                                       // no second request can start.
                                       mHandler.postDelayed(new Runnable() {
                                           @Override
                                           public void run() {
                                               //延迟1秒执行
                                               btnMemberRegisterSure.setClickable(true);
                                               startActivity(new Intent(AddMemberRegisterActivity.this, MemberRegisterActivity.class));
                                               finish();


                                           }
                                       }, 1000);
                                   } else {
                                       mRemindDialog.Toast(addWalletTemplateInfo.error_msg);
                                       btnMemberRegisterSure.setClickable(true);
                                   }
                                   mPopupDataAnim.dismiss();

                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                btnMemberRegisterSure.setClickable(true);
                                mPopupDataAnim.dismiss();
                            }
                        });
    }


    /**
     * Same flow as memberRegisterAdd, but it updates the field with this id using the flags and
     * the option, and shows an edit success message.
     */
    public void editMemberRegister(int id, int is_required, String option, int can_edit) {
        mRemindDialog.NotNetWorkRemind();
        //调用网络请求模板修改会员注册字段
        RequestApi apiService = ApiService.createService(RequestApi.class);
        apiService.editMemberRegisterFiled(id, is_required, option, can_edit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddWallentTemplateInfo>() {
                               @Override
                               public void accept(AddWallentTemplateInfo addWalletTemplateInfo) throws Exception {
                                   if (addWalletTemplateInfo.error_code == 0) {
                                       mSettingDialog.Toast("编辑成功");
                                       mHandler.postDelayed(new Runnable() {
                                           @Override
                                           public void run() {
                                               //延迟1秒执行
                                               btnMemberRegisterSure.setClickable(true);

                                               startActivity(new Intent(AddMemberRegisterActivity.this, MemberRegisterActivity.class));
                                               finish();
                                           }
                                       }, 1000);

                                   } else {
                                       mRemindDialog.Toast(addWalletTemplateInfo.error_msg);
                                       btnMemberRegisterSure.setClickable(true);
                                   }
                                   mPopupDataAnim.dismiss();

                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                btnMemberRegisterSure.setClickable(true);
                                mPopupDataAnim.dismiss();
                            }
                        });
    }


    /**
     * 监听事件
     *
     * @param view
     * @param position
     * @param editText
     */
    private void initAddTextChangedListener(final View view, final int position, final EditText editText) {
        // On every change the row's fragment is rebuilt with its current index in llRadioFillView
        // plus 2. Empty text removes the row from arrayOption, which leaves it out of the option
        // string. Example: the row at index 0 with text D stores "\r\n2:D".
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String values = editText.getText().toString().intern();
                if (!TextUtils.isEmpty(values)) {
                    arrayOption.put((Integer) view.getTag(), "\r\n" + (llRadioFillView.indexOfChild(view) + 2) + ":" + values);
                } else {
                    arrayOption.remove(view.getTag());
                }

            }
        });
    }

    /**
     * 监听注册信息
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        }

        // Checks the conditions in order and greys out and disables the submit button when any
        // holds. These are: the info-type label is empty; the custom entry is chosen and the
        // field-type label is empty or still the placeholder; the custom entry has no display
        // name; or a custom radio field lacks either fixed option. Any other state shows the
        // active background and enables the button. Extra option rows are not checked.
        @Override
        public void afterTextChanged(Editable editable) {
            if (TextUtils.isEmpty(tvRegisterMessageType.getText().toString())) {
                btnMemberRegisterSure.setBackgroundResource(R.drawable.bg_gray_button);
                btnMemberRegisterSure.setClickable(false);

            } else if (tvRegisterMessageType.getText().toString().equals("自定义信息") && !TextUtils.isEmpty(tvMessageRegisterFieldType.getText().toString().intern())
                    && tvMessageRegisterFieldType.getText().toString().equals("请选择字段类型")) {
                btnMemberRegisterSure.setBackgroundResource(R.drawable.bg_gray_button);
                btnMemberRegisterSure.setClickable(false);

            } else if (tvRegisterMessageType.getText().toString().equals("自定义信息") && TextUtils.isEmpty(tvMessageRegisterFieldType.getText().toString().intern())) {
                btnMemberRegisterSure.setBackgroundResource(R.drawable.bg_gray_button);
                btnMemberRegisterSure.setClickable(false);
            } else if (tvRegisterMessageType.getText().toString().equals("自定义信息") && TextUtils.isEmpty(etnShowName.getText().toString().intern())) {
                btnMemberRegisterSure.setClickable(false);
                btnMemberRegisterSure.setBackgroundResource(R.drawable.bg_gray_button);

            } else if (tvRegisterMessageType.getText().toString().equals("自定义信息") && !TextUtils.isEmpty(etnShowName.getText().toString().intern()) && tvMessageRegisterFieldType.getText().toString().equals("单选")
                    && TextUtils.isEmpty(etnSingleOptionTwo.getText().toString())) {

                btnMemberRegisterSure.setClickable(false);
                btnMemberRegisterSure.setBackgroundResource(R.drawable.bg_gray_button);
            } else if (tvRegisterMessageType.getText().toString().equals("自定义信息") && !TextUtils.isEmpty(etnShowName.getText().toString().intern()) && tvMessageRegisterFieldType.getText().toString().equals("单选")
                    && TextUtils.isEmpty(etnSingleOptionOne.getText().toString())) {

                btnMemberRegisterSure.setBackgroundResource(R.drawable.bg_gray_button);
                btnMemberRegisterSure.setClickable(false);
            } else {
                btnMemberRegisterSure.setBackgroundResource(R.drawable.bg_button);

                btnMemberRegisterSure.setClickable(true);
            }
        }
    };

    /**
     * Returning false leaves the touch unconsumed, so the root layout's normal handling still
     * runs.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        mLlMessage.requestFocus();
        //调用方法将输入法关闭
        closeSoftKeyboard();
        return false;
    }
}
