/*
 * Declares the HTTP endpoints this app calls, as a Retrofit service interface whose methods each
 * map one server path to a typed RxJava Observable. Retrofit builds the implementation: each call
 * turns the arguments into a request and hands back an Observable, and each subscription to it
 * sends a new request whose parsed response is emitted. Most methods send @Field values as a
 * form-encoded POST, while those taking a @Body object send it through the converter the Retrofit
 * instance is built with. The map search and geocoder methods use GET with @Query values and take
 * an explicit key parameter, so they only resolve against a base URL that serves those paths.
 * Several paths are declared more than once with different parameters or response classes, so the
 * method chosen decides both which fields go out and how the reply is parsed.
 */
package com.zalderio.boss.network.api;

import com.zalderio.boss.massage.details.MsgDetailsModule;
import com.zalderio.boss.network.api.entity.AbnormalAnalysisInfo;
import com.zalderio.boss.network.api.entity.AbnormalAnalysisReasonInfo;
import com.zalderio.boss.network.api.entity.AbnormalWalletAnalysisInfo;
import com.zalderio.boss.network.api.entity.AccountBookCategoryListInfo;
import com.zalderio.boss.network.api.entity.AccountBookContrastInfo;
import com.zalderio.boss.network.api.entity.AccountBookDelInfo;
import com.zalderio.boss.network.api.entity.AccountBookDetailContrastInfo;
import com.zalderio.boss.network.api.entity.AccountBookDetailInfo;
import com.zalderio.boss.network.api.entity.AccountBookListInfo;
import com.zalderio.boss.network.api.entity.AccountListInfo;
import com.zalderio.boss.network.api.entity.AccountPermission;
import com.zalderio.boss.network.api.entity.AccountSurveyInfo;
import com.zalderio.boss.network.api.entity.AddWallentTemplateInfo;
import com.zalderio.boss.network.api.entity.AreaEntity;
import com.zalderio.boss.network.api.entity.BankEntity;
import com.zalderio.boss.network.api.entity.BaseAreaInfo;
import com.zalderio.boss.network.api.entity.BaseMemberRegisterFieldTypeInfo;
import com.zalderio.boss.network.api.entity.BaseReportWalletInfo;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.zalderio.boss.network.api.entity.BranchBank;
import com.zalderio.boss.network.api.entity.BusinessAbnormalAnalyzeInfo;
import com.zalderio.boss.network.api.entity.BusinessAnalyzeRatioInfo;
import com.zalderio.boss.network.api.entity.BusinessDiscountAndCouponStatisticInfo;
import com.zalderio.boss.network.api.entity.BusinessOrderAnalyzeInfo;
import com.zalderio.boss.network.api.entity.CanteenRevertResult;
import com.zalderio.boss.network.api.entity.CardLevelDetail;
import com.zalderio.boss.network.api.entity.CashierBusinessReportInfo;
import com.zalderio.boss.network.api.entity.CashierOrderInfo;
import com.zalderio.boss.network.api.entity.CashierOrderListInfo;
import com.zalderio.boss.network.api.entity.ChannelAccountDetailInfo;
import com.zalderio.boss.network.api.entity.ChannelListInfo;
import com.zalderio.boss.network.api.entity.CheckCouponEntity;
import com.zalderio.boss.network.api.entity.CommoditySalesAnalysisInfo;
import com.zalderio.boss.network.api.entity.CommodityTendencyInfo;
import com.zalderio.boss.network.api.entity.ConfigList;
import com.zalderio.boss.network.api.entity.CouponDetailEntity;
import com.zalderio.boss.network.api.entity.CustomAreaDetals;
import com.zalderio.boss.network.api.entity.CustomFieldsDetails;
import com.zalderio.boss.network.api.entity.DealDetailsDataInfo;
import com.zalderio.boss.network.api.entity.DealRecodeDataInfo;
import com.zalderio.boss.network.api.entity.FundInfo;
import com.zalderio.boss.network.api.entity.GoodsCateInfo;
import com.zalderio.boss.network.api.entity.IncomeAccountInfo;
import com.zalderio.boss.network.api.entity.InviteListEntity;
import com.zalderio.boss.network.api.entity.LevelUpBasicInfo;
import com.zalderio.boss.network.api.entity.LoadPictureInfo;
import com.zalderio.boss.network.api.entity.MapGeoCoderInfo;
import com.zalderio.boss.network.api.entity.MemberConsumRecodeInfo;
import com.zalderio.boss.network.api.entity.MemberCouponInfo;
import com.zalderio.boss.network.api.entity.MemberDetails;
import com.zalderio.boss.network.api.entity.MemberLevelDistributeInfo;
import com.zalderio.boss.network.api.entity.MemberLevelListInfo;
import com.zalderio.boss.network.api.entity.MemberManageMessage;
import com.zalderio.boss.network.api.entity.MemberModifyInfo;
import com.zalderio.boss.network.api.entity.MemberRecodeModule;
import com.zalderio.boss.network.api.entity.MemberRegisterFieldInfo;
import com.zalderio.boss.network.api.entity.MemberStorageDetails;
import com.zalderio.boss.network.api.entity.MemberStorageInfo;
import com.zalderio.boss.network.api.entity.MerchantDetailInfo;
import com.zalderio.boss.network.api.entity.MessageDetailsInfo;
import com.zalderio.boss.network.api.entity.OperateResponseInfo;
import com.zalderio.boss.network.api.entity.OperateResult;
import com.zalderio.boss.network.api.entity.OperateResultConfig;
import com.zalderio.boss.network.api.entity.OperationSucceedInfo;
import com.zalderio.boss.network.api.entity.OrderInfoList;
import com.zalderio.boss.network.api.entity.OrderProfileInfo;
import com.zalderio.boss.network.api.entity.PayWayDetailsMessageInfo;
import com.zalderio.boss.network.api.entity.PayWayFundAmountInfo;
import com.zalderio.boss.network.api.entity.PaymentBankWithdrawInfo;
import com.zalderio.boss.network.api.entity.PreparePayWayDiscountInfo;
import com.zalderio.boss.network.api.entity.QuickPayInfo;
import com.zalderio.boss.network.api.entity.QuickPayOrderDetailInfo;
import com.zalderio.boss.network.api.entity.QuickPayWayInfo;
import com.zalderio.boss.network.api.entity.QuickpayBusinessIndexInfo;
import com.zalderio.boss.network.api.entity.QuickpayManagementDataInfo;
import com.zalderio.boss.network.api.entity.RapidPayDetails;
import com.zalderio.boss.network.api.entity.RegistCardDetail;
import com.zalderio.boss.network.api.entity.RegisterReportDetails;
import com.zalderio.boss.network.api.entity.RegisterSettingInfo;
import com.zalderio.boss.network.api.entity.RemitParticularsInfo;
import com.zalderio.boss.network.api.entity.ReportMemberGrowth;
import com.zalderio.boss.network.api.entity.ReportSales;
import com.zalderio.boss.network.api.entity.RequestResult;
import com.zalderio.boss.network.api.entity.RequestResultCoupon;
import com.zalderio.boss.network.api.entity.SalesVolumeHomePageInfo;
import com.zalderio.boss.network.api.entity.SaveMaterialResposeInfo;
import com.zalderio.boss.network.api.entity.SaveMemberCardInfo;
import com.zalderio.boss.network.api.entity.SaveModificationMemberCard;
import com.zalderio.boss.network.api.entity.SearchedCommodityInfo;
import com.zalderio.boss.network.api.entity.SendUserDeviceToken;
import com.zalderio.boss.network.api.entity.SortsBean;
import com.zalderio.boss.network.api.entity.StorageWalletOrderPollInfo;
import com.zalderio.boss.network.api.entity.StoreConsumeDetailEntity;
import com.zalderio.boss.network.api.entity.StoreDetailsInfo;
import com.zalderio.boss.network.api.entity.StoreListInfo;
import com.zalderio.boss.network.api.entity.StorePermissionInfo;
import com.zalderio.boss.network.api.entity.StoreValueDetailEntity;
import com.zalderio.boss.network.api.entity.StoresMessage;
import com.zalderio.boss.network.api.entity.SubmitRecodeInfo;
import com.zalderio.boss.network.api.entity.SyncDisResultConfigInfo;
import com.zalderio.boss.network.api.entity.TableProfileInfo;
import com.zalderio.boss.network.api.entity.TakeAwayBusinessReportIndexInfo;
import com.zalderio.boss.network.api.entity.TakeawayTotalStatisticInfo;
import com.zalderio.boss.network.api.entity.TakeoutDeliveryDetails;
import com.zalderio.boss.network.api.entity.TakeoutOrderDetailsInfo;
import com.zalderio.boss.network.api.entity.TakewayBusinessRatioInfo;
import com.zalderio.boss.network.api.entity.TencentGeoAddressInfo;
import com.zalderio.boss.network.api.entity.TencentSearchInfo;
import com.zalderio.boss.network.api.entity.UnBindMaterialInfo;
import com.zalderio.boss.network.api.entity.WalletFundAnalysisInfo;
import com.zalderio.boss.network.api.entity.WalletRevokeResult;
import com.zalderio.boss.network.api.entity.printDevice;
import com.zalderio.boss.network.api.localentity.BankBindModule;
import com.zalderio.boss.network.api.localentity.OnePaintModul;
import com.zalderio.boss.network.api.localentity.PreparePayWayModule;
import com.zalderio.boss.network.api.localentity.QuickPaySaveModule;
import com.zalderio.boss.setting.Account.AccountRequestBody;
import com.zalderio.boss.setting.memberstorage.AddWalletTemplateModule;
import com.zalderio.boss.setting.payment.MerchantModifyModule;
import com.zalderio.boss.setting.register_setting.MemberLevelDiscount;
import com.zalderio.boss.setting.register_setting.SendPointsModule;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 网络请求数据API，所有网络请求的请求地址、参数添加于此。
 */


public interface RequestApi {
    /**
     * @param tel
     * @param pwd
     * @param name
     * @param code
     * @return 注册账号
     */
    @FormUrlEncoded
    @POST("register")
    Observable<AddWallentTemplateInfo> registerAccount(@Field("tel") String tel,
                                                       @Field("code") String code,
                                                       @Field("pwd") String pwd, @Field("name") String name, @Field("invite_code") String invite_code);

    /**
     * Posts no parameters and no body, so nothing here narrows the list; the server alone decides
     * which accounts come back, and the whole reply is parsed into one AccountListInfo.
     */
    @POST("account/lists")
    Observable<AccountListInfo> accountList();

    @POST("base/account-authority")
    Observable<AccountPermission> accountPermissionReset();


    /**
     * The user_id is a primitive int, so it is sent in every case, even as "0"; there is no way to
     * leave it out, unlike accountPermissionReset, which sends nothing.
     */
    @FormUrlEncoded
    @POST("base/account-authority")
    Observable<AccountPermission> accountAuthority(@Field("user_id") int user_id);

    /**
     * @return 注册门店列表
     */
    @POST("store/lists")
    Observable<StoreListInfo> storeList();

    /**
     * Shares the AccountRequestBody type with accountSubAdd just below, and only the path differs.
     * The object is serialized as the whole request body rather than as form fields, so the field
     * names on the wire come from the converter's mapping of that class.
     */
    @POST("account/sub-edit")
    Observable<AddWallentTemplateInfo> AccountSubEdit(@Body AccountRequestBody body);

    /**
     * Uses the same body class as AccountSubEdit, so one AccountRequestBody instance can be built
     * once and sent to either path. Only the path picks add or edit.
     */
    @POST("account/sub-add")
    Observable<AddWallentTemplateInfo> accountSubAdd(@Body AccountRequestBody body);

    //注册门店创建
    @FormUrlEncoded
    @POST("store/add")
    Observable<AddWallentTemplateInfo> addStore(@Field("business_name") String business_name, @Field("branch_name") String branch_name,
                                                @Field("area") String area, @Field("address") String address,
                                                @Field("longitude") double longitude, @Field("latitude") double latitude);

    /**
     * Sends the numeric id as a form field; 0 is sent as "0" because an int cannot be null. The
     * reply is parsed into StoreDetailsInfo, not the AddWallentTemplateInfo used by the add and
     * edit calls.
     */
    @FormUrlEncoded
    @POST("store/detail")
    Observable<StoreDetailsInfo> detailStore(@Field("id") int id);

    /**
     * Takes the same fields as addStore plus id. The longitude and latitude doubles become text
     * through Double.toString: 116.397 goes out as "116.397", but 0.0001 becomes "1.0E-4", because
     * Java switches to exponent form below 0.001 and at 10,000,000 and above.
     */
    @FormUrlEncoded
    @POST("store/edit")
    Observable<AddWallentTemplateInfo> editStore(@Field("id") int id, @Field("business_name") String business_name, @Field("branch_name") String branch_name,
                                                 @Field("area") String area, @Field("address") String address,
                                                 @Field("longitude") double longitude, @Field("latitude") double latitude);

    /**
     * Sends only tel. forgetPasswordModify below takes the same tel key together with a code and
     * the new pwd, so the tel passed to both calls has to be the same string for the two requests
     * to refer to one number.
     */
    @FormUrlEncoded
    @POST("forgot-password-code")
    Observable<AddWallentTemplateInfo> forgetPasswordCode(@Field("tel") String tel);

    @FormUrlEncoded
    @POST("forgot-password-modify")
    Observable<AddWallentTemplateInfo> forgetPasswordModify(@Field("tel") String tel,
                                                            @Field("code") String code,
                                                            @Field("pwd") String pwd);

    //手机号码重发
    @FormUrlEncoded
    @POST("register-code")
    Observable<AddWallentTemplateInfo> sendRegisterCode(@Field("tel") String tel);

    //区域查询
    @GET("place/v1/search?")
    Observable<TencentSearchInfo> searchKeyWord(@Query("boundary") String district, @Query("page_size") int page_size,
                                                @Query("page_index") int page_index, @Query("keyword") String keyword, @Query("orderby") String orderby, @Query("key") String apiKey);

    //地址逆向解析
    @GET("geocoder/v1/")
    Observable<TencentGeoAddressInfo> geocodeAddress(@Query("location") String address, @Query("get_poi") int get_poi, @Query("poi_options") String poi_options, @Query("key") String apiKey);

    //地址转换
    @GET("geocoder/v1/")
    Observable<MapGeoCoderInfo> detailsAddress(@Query("address") String address, @Query("key") String apiKey);

    /**
     * Sends the same three fields, client_id, device_token and platform, as accountUnbindDevice,
     * and pushDevicesStatus adds a status int to them. client_id is an int and always sent, while
     * a null device_token or platform is dropped from the form.
     */
    @FormUrlEncoded
    @POST("account/bind-device")
    Observable<SendUserDeviceToken> getSendUserDeviceToken(@Field("client_id") int client_id, @Field("device_token") String device_token, @Field("platform") String platform);


    /**
     * A no-argument POST with an empty body. The levels it returns are the ones that
     * memberLevelFieldEdit, delateMemberLevel and memberLevelListSorts then address by id.
     */
    @POST("card/level-lists")
    Observable<MemberLevelListInfo> memberCardLevelLists();

    /**
     * The cost, balance and balance_once doubles are sent through Double.toString, so 10 goes out
     * as "10.0" and 0.5 as "0.5". credit is an int and is sent without a decimal point. No id is
     * sent; memberLevelFieldEdit is the variant that carries one.
     */
    @FormUrlEncoded
    @POST("card/level-add")
    Observable<AddWallentTemplateInfo> memberLevelFieldAdd(@Field("name") String name, @Field("cost") double cost,
                                                           @Field("credit") int credit, @Field("balance") double balance, @Field("balance_once") double balance_once);

    /**
     * The Java parameter is named field_id but is sent under the key "id". All other keys match
     * memberLevelFieldAdd, so an edit sends the same full set of values as an add, plus the id.
     */
    @FormUrlEncoded
    @POST("card/level-edit")
    Observable<AddWallentTemplateInfo> memberLevelFieldEdit(@Field("id") int field_id, @Field("name") String name, @Field("cost") double cost,
                                                            @Field("credit") int credit, @Field("balance") double balance, @Field("balance_once") double balance_once);

    /**
     * The pid argument goes out under the key "id", the same key memberLevelFieldEdit uses for a
     * level.
     */
    @FormUrlEncoded
    @POST("card/level-del")
    Observable<AddWallentTemplateInfo> delateMemberLevel(@Field("id") int pid);

    //会员等级排序
    @POST("card/level-sort")
    Observable<AddWallentTemplateInfo> memberLevelListSorts(@Body SortsBean sorts);

    /**
     * Parameterless POST with an empty body; the fields it lists carry the ids that
     * editMemberRegisterFiled and deleteMemberRegisterField send back.
     */
    @POST("card/field-lists")
    Observable<MemberRegisterFieldInfo> registerFieldList();

    /**
     * Despite the name, it only posts to card/field-add, and it sends no id. Changing an existing
     * field goes through editMemberRegisterFiled, which can only change is_required, option and
     * can_edit. is_required and can_edit are ints and always sent; a null option or type is left
     * out of the form.
     */
    @FormUrlEncoded
    @POST("card/field-add")
    Observable<AddWallentTemplateInfo> registerFieldAddOrEdit(@Field("select_name") String select_name, @Field("show_name") String show_name,
                                                              @Field("is_required") int is_required, @Field("type") String type, @Field("option") String option, @Field("can_edit") int can_edit);

    /**
     * Empty-body POST whose reply is parsed into CustomFieldsDetails; no store or member id goes
     * with it.
     */
    @POST("member/custom-fields-data")
    Observable<CustomFieldsDetails> getCustomFieldsData();

    /**
     * Only is_required, option and can_edit are sent besides id. select_name, show_name and type,
     * which registerFieldAddOrEdit sends on creation, cannot be changed through this call.
     */
    @FormUrlEncoded
    @POST("card/field-edit")
    Observable<AddWallentTemplateInfo> editMemberRegisterFiled(@Field("id") int id, @Field("is_required") int is_required, @Field("option") String option, @Field("can_edit") int can_edit);

    /**
     * The field_id argument is sent as "id", matching the key editMemberRegisterFiled uses for the
     * same field.
     */
    @FormUrlEncoded
    @POST("card/field-del")
    Observable<AddWallentTemplateInfo> deleteMemberRegisterField(@Field("id") int field_id);

    //注册字段排序
    @POST("card/field-sort")
    Observable<AddWallentTemplateInfo> memberRegisterEditFieldSort(@Body SortsBean sorts);

    //订单列表
    @FormUrlEncoded
    @POST("report/cashier/bill/lists")
    Observable<OrderInfoList> getOrderInfoList(@Field("store_id") int store_id, @Field("begin_time") String begin_time, @Field("end_time") String end_time, @Field("type") int type, @Field("page") int page);

    //获取当前时间头部信息
    @FormUrlEncoded
    @POST("report/cashier/bill/profile")
    Observable<OrderProfileInfo> getOrderProfileInfo(@Field("store_id") int store_id, @Field("begin_time") String begin_time,
                                                     @Field("end_time") String end_time);

    //商家催单提醒
    @FormUrlEncoded
    @POST("cashier/order/merchant-reminder")
    Observable<OperateResult> OrderDining(@Field("store_id") int store_id, @Field("no") String no);

    //订单信息详情
    @FormUrlEncoded
    @POST("order/info")
    Observable<CashierOrderInfo> getOrderInfo(@Field("no") String no);

    //按卡查询订单
    @FormUrlEncoded
    @POST("payment/query-order-by-card")
    Observable<QuickPayInfo> byCardOrderQuery(@Field("pay_id") int pay_id);

    /**
     * Takes the same pay_id and parses into the same QuickPayInfo as byCardOrderQuery, and only
     * the path differs, so a caller picks the path to match how the order was paid. The returned
     * Observable sends its request again on each new subscription, so polling means subscribing
     * again or repeating it.
     */
    @FormUrlEncoded
    @POST("payment/query-order-normal")
    Observable<QuickPayInfo> normalOrderQuery(@Field("pay_id") int pay_id);

    /**
     * Same single pay_id form field as the two order queries above, but the reply is parsed into
     * StorageWalletOrderPollInfo instead of QuickPayInfo.
     */
    @FormUrlEncoded
    @POST("wallet/query-wallet-order")
    Observable<StorageWalletOrderPollInfo> storageWalletOrder(@Field("pay_id") int pay_id);

    //绑定物料码
    @FormUrlEncoded
    @POST("quick-pay/scan_qr")
    Observable<UnBindMaterialInfo> bindMaterialCode(@Field("store_id") int store_id, @Field("no") String no);

    //判断二维码是否可用
    @FormUrlEncoded
    @POST("quick-pay/no_available")
    Observable<UnBindMaterialInfo> judgeQRAvailable(@Field("no") String no);

    /**
     * Sends only store_id, while bindMaterialCode and judgeQRAvailable also carry a code "no". The
     * reply type is SaveMaterialResposeInfo, separate from the UnBindMaterialInfo those two
     * return.
     */
    @FormUrlEncoded
    @POST("quick-pay/save_qr")
    Observable<SaveMaterialResposeInfo> saveMaterialCode(@Field("store_id") int store_id);

    //商品分类
    @FormUrlEncoded
    @POST("cashier/goods/categories")
    Observable<List<GoodsCateInfo>> getCategories(@Field("store_id") int store_id, @Field("first_category") int first_category);

    //账本分类列表
    @FormUrlEncoded
    @POST("cashier/book/cate")
    Observable<AccountBookCategoryListInfo> accountBookCateListData(@Field("store_id") int store_id);

    //账本列表
    @FormUrlEncoded
    @POST("cashier/book/account/lists")
    Observable<AccountBookListInfo> accountBookListData(@Field("store_id") int store_id, @Field("begin_time") String begin_time, @Field("end_time") String end_time, @Field("page") int page, @Field("cate_id") int cate_id);

    /**
     * Needs both the entry id and store_id; unlike accountBookDelData, which sends the id alone.
     */
    @FormUrlEncoded
    @POST("cashier/book/account/lists/detail")
    Observable<AccountBookDetailInfo> accountBookDetail(@Field("id") int id, @Field("store_id") int store_id);

    /**
     * One path serves several category actions, chosen by the string sent under "type" (the Java
     * parameter is zy_type). id is an int and always sent, so 0 goes out when no category is
     * meant, while a null name is dropped from the form.
     */
    @FormUrlEncoded
    @POST("cashier/book/cate/operate")
    Observable<AccountBookDelInfo> categoryOperate(@Field("type") String zy_type, @Field("store_id") int store_id, @Field("id") int id, @Field("name") String name);

    /**
     * Sends the whole OnePaintModul object as the request body instead of form fields, so its
     * field names on the wire come from the converter's mapping of that class.
     */
    @POST("cashier/book/account/set")
    Observable<AccountBookDelInfo> accountBookSet(@Body OnePaintModul modules);

    /**
     * Takes one time string instead of the begin_time and end_time pair most report calls use. Its
     * format is whatever the caller builds.
     */
    @FormUrlEncoded
    @POST("cashier/book/account/contrast")
    Observable<AccountBookContrastInfo> accountBookContrastData(@Field("store_id") int store_id, @Field("time") String time);

    /**
     * Same store_id and time as accountBookContrastData, plus cate_id. cate_id is an int and
     * always sent, so the server always receives a category value, even 0.
     */
    @FormUrlEncoded
    @POST("cashier/book/account/detail/contrast")
    Observable<AccountBookDetailContrastInfo> detailContrast(@Field("store_id") int store_id, @Field("time") String time, @Field("cate_id") int cate_id);

    /**
     * Deletes by id alone, with no store_id, unlike accountBookDetail, which needs both for the
     * same entry.
     */
    @FormUrlEncoded
    @POST("cashier/book/account/del")
    Observable<AccountBookDelInfo> accountBookDelData(@Field("id") int id);

    /**
     * Same store_id plus single time string as accountBookContrastData, parsed into
     * AccountSurveyInfo.
     */
    @FormUrlEncoded
    @POST("cashier/book/account/survey")
    Observable<AccountSurveyInfo> accountSurvey(@Field("store_id") int store_id, @Field("time") String time);

    //退款接口
    @FormUrlEncoded
    @POST("quick-pay/boss-refund")
    Observable<WalletRevokeResult> quickPayRefund(@Field("store_id") int store_id,
                                                  @Field("no") String no);

    /*食堂订单撤销*/
    @FormUrlEncoded
    @POST("cashier/canteen/boss-revert")
    Observable<CanteenRevertResult> canteenRevert(@Field("store_id") int store_id, @Field("no") String no, @Field("sn") String sn, @Field("staff_id") int staff_id);

    /*零售订单撤销*/
    @FormUrlEncoded
    @POST("cashier/retail/boss-revert")
    Observable<RequestResult> ratailRevert(@Field("store_id") int store_id, @Field("no") String no, @Field("sn") String sn, @Field("staff_id") int staff_id);

    /*关键字搜索商品*/
    @FormUrlEncoded
    @POST("report/sales/cashier/search-goods")
    Observable<SearchedCommodityInfo> keyWordSearchGoods(@Field("keywords") String keywords, @Field("store_id") int store_id);

    /*获取更多支付方式*/
    @POST("cashier/setting/pay-way")
    Observable<List<String>> getMorePayWay();

    /*消息列表*/
    @FormUrlEncoded
    @POST("message/lists")
    Observable<List<PayWayDetailsMessageInfo>> getNotifyInfomation(@Field("module") String module, @Field("begin_time") String begin_time, @Field("end_time") String end_time, @Field("store_id") int store_id, @Field("begin_msg_id") int begin_msg_id);

    /*删除推送任务*/
    @FormUrlEncoded
    @POST("base/job/del")
    Observable<OperateResponseInfo> deleteListTag(@Field("job_id") String job_id);

    /*获取所有门店*/
    @GET("cashier/stores")
    Observable<List<StoresMessage>> allStoreMessage();

    /*获取配置信息*/
    @FormUrlEncoded
    @POST("cashier/config/lists")
    Observable<ConfigList> configList(@Field("store_id") int store_id, @Field("type") String type);

    /**
     * Same path and the same two fields as configList just above, but the reply is parsed into
     * printDevice instead of ConfigList. Which one to call depends on the reply shape expected for
     * the type sent; the other method's class would not match that JSON.
     */
    @FormUrlEncoded
    @POST("cashier/config/lists")
    Observable<printDevice> configLists(@Field("store_id") int store_id, @Field("type") String type);


    /*设置当前配置*/
    @FormUrlEncoded
    @POST("cashier/config/set")
    Observable<RequestResult> setConfigLists(@Field("store_id") int store_id, @Field("type") String type, @Field("device_token") String token);

    /**
     * Sends only store_id; the reply is parsed into RegisterSettingInfo.
     */
    @FormUrlEncoded
    @POST("cashier/config/dis")
    Observable<RegisterSettingInfo> cashierConfigSetting(@Field("store_id") int store_id);

    //商城邀请
    @FormUrlEncoded
    @POST("base/invite/mall")
    Observable<RequestResult> BusinessCityInvitation(@Field("code") String code);

    //门店列表
    @FormUrlEncoded
    @POST("base/store-lists")
    Observable<List<BaseStoreListInfo>> baseStoreList(@Field("uid") int uid);

    //门店权限列表
    @FormUrlEncoded
    @POST("base/store-lists")
    Observable<List<StorePermissionInfo>> storeListPermission(@Field("uid") int uid);

    //商城邀请列表
    @POST("base/invite/mall/lists")
    Observable<InviteListEntity> BusinessCityInvitationEntity();

    /*收银预览*/
    @FormUrlEncoded
    @POST("report/cashier")
    Observable<RegisterReportDetails> registerReportInfo(@Field("store_id") int store_id,
                                                         @Field("begin_time") String begin_time,
                                                         @Field("end_time") String end_time);

    /*获取会员修改信息*/
    @FormUrlEncoded
    @POST("member/modify-member-info")
    Observable<MemberModifyInfo> MemberInitModifyData(@Field("no") String no);

    /*保存会员信息*/
    @POST("member/save-member-info")
    Observable<SaveModificationMemberCard> saveMemberCardMessage(@Body SaveMemberCardInfo info);

    /*储值充值*/
    @FormUrlEncoded
    @POST("wallet/fund-amount")
    Observable<PayWayFundAmountInfo> walletFundAmount(@Field("store_id") int store_id, @Field("card_no") String no
            , @Field("fund_amount") double fund_amount, @Field("pay_way") String payWay, @Field("source") int source, @Field("tem_id") int store_template, @Field("auth_code") String auth_code, @Field("is_discount") int is_discount);

    /*撤销储值*/
    @FormUrlEncoded
    @POST("wallet/fund/boss-revoke")
    Observable<WalletRevokeResult> walletRevoke(@Field("store_id") int storeId, @Field("no") String no);

    /*单次最低储值设置*/
    @FormUrlEncoded
    @POST("wallet/basic-setting")
    Observable<AddWallentTemplateInfo> singleLeastStorageSetting(@Field("limit_money") double limit_money);

    /*设置限制时间*/
    @FormUrlEncoded
    @POST("wallet/basic-setting")
    Observable<AddWallentTemplateInfo> limitTimeSetting(@Field("limit_time") double limit_time);

    /*添加储值模板*/
    @POST("wallet/tem-setting")
    Observable<AddWallentTemplateInfo> walletTemplateSetting(@Body AddWalletTemplateModule info);

    /*储值模板列表*/
    @POST("wallet/template")
    Observable<MemberStorageInfo> memberWalletTemplate();

    /*删除钱包模板*/
    @FormUrlEncoded
    @POST("wallet/tem-del")
    Observable<AddWallentTemplateInfo> deleteWalletTemplate(@Field("id") int id);

    /*会员储值详细测算*/
    @FormUrlEncoded
    @POST("report/wallet")
    Observable<MemberStorageDetails> memberStoreageInfo(@Field("store_id") int store_id, @Field("begin_time") String begin_time
            , @Field("end_time") String end_time, @Field("version") String version);

    /*会员管理列表*/
    @FormUrlEncoded
    @POST("report/member-lists")
    Observable<List<MemberManageMessage>> searchMemberListManage(@Field("search_input") String target_id, @Field("begin_id") int begin_id);

    /*储值功能展示*/
    @FormUrlEncoded
    @POST("report/wallet/base")
    Observable<BaseReportWalletInfo> wallentPreView(@Field("store_id") int store_id, @Field("begin_time") String begin_time,
                                                    @Field("end_time") String end_time);

    //套餐销售额
    @FormUrlEncoded
    @POST("report/sales/cashier/package-analysis")
    Observable<CommoditySalesAnalysisInfo> packageSalesVolumeAnalysis(@Field("store_id") int store_id, @Field("begin_time") String begin_time, @Field("end_time") String end_time, @Field("order_by") int order_by, @Field("page") int page);

    //类别销售额
    @FormUrlEncoded
    @POST("report/sales/cashier/category-analysis")
    Observable<CommoditySalesAnalysisInfo> typeSalesVolumeAnalysis(@Field("store_id") int store_id, @Field("begin_time") String begin_time, @Field("end_time") String end_time, @Field("order_by") int order_by, @Field("page") int page);

    //商品销售额
    @FormUrlEncoded
    @POST("report/sales/cashier/goods-analysis")
    Observable<CommoditySalesAnalysisInfo> commoditySalesVolumeAnalysis(@Field("store_id") int store_id, @Field("category_id") int category_id, @Field("begin_time") String begin_time, @Field("end_time") String end_time, @Field("order_by") int order_by, @Field("page") int page);

    //单个商品销售额
    @FormUrlEncoded
    @POST("report/sales/cashier/single-goods-sales")
    Observable<CommodityTendencyInfo> CommoditySalesTendency(@Field("store_id") int store_id, @Field("goods_id") int goods_id, @Field("begin_time") String begin_time, @Field("end_time") String end_time);

    //异常商品分析
    @FormUrlEncoded
    @POST("report/sales/cashier/abnormal-analysis")
    Observable<AbnormalAnalysisInfo> ErrorCommodityAnalysis(@Field("store_id") int store_id, @Field("begin_time") String begin_time, @Field("end_time") String end_time, @Field("sort_type") int sort_type, @Field("page") int page);

    //异常商品原因分析
    @FormUrlEncoded
    @POST("report/sales/cashier/goods-abnormal")
    Observable<AbnormalAnalysisReasonInfo> ErrorReasonAnalysis(@Field("store_id") int store_id, @Field("begin_time") String begin_time, @Field("end_time") String end_time);

    //商家银行信息详情
    @FormUrlEncoded
    @POST("payment/bank-info")
    Observable<ChannelAccountDetailInfo> channelAccountDetails(@Field("store_id") int store_id);

    //商家收支详情列表
    @FormUrlEncoded
    @POST("stats/bank-amount-detail")
    Observable<RemitParticularsInfo> backAmountDetails(@Field("store_id") int store_id, @Field("begin_time") String begin_time, @Field("end_time") String end_time);


    //获取银行列表
    @POST("payment/bank-lists")
    Observable<List<BankEntity>> getBankList();

    //绑定银行卡
    @POST("payment/bank-bind")
    Observable<RequestResult> BankBind(@Body BankBindModule body);

    /**
     * Sends only store_id. The code this step yields is then sent as message_code through
     * getBranchBankCode, which posts to payment/bank-verify.
     */
    @FormUrlEncoded
    @POST("payment/bank-verify-code")
    Observable<RequestResult> bankVerifyCode(@Field("store_id") int store_id);

    /*撤销支付订单*/
    @FormUrlEncoded
    @POST("payment/reverse-order")
    Observable<AddWallentTemplateInfo> reverseOrderPayment(@Field("pay_id") int pay_id);


    /**
     * All three codes are Strings, so any that is null is left out of the form instead of sent
     * empty. The reply is a JSON array parsed straight into a List of BranchBank.
     */
    @FormUrlEncoded
    @POST("payment/sub-bank-lists")
    Observable<List<BranchBank>> getBranchBank(@Field("bank_code") String bank_code,
                                               @Field("city_code") String city_code,
                                               @Field("super_code") String super_code);

    /**
     * Posts to the same payment/bank-verify path as getBranchBankAmount, with message_code in
     * place of amount. Each call sends exactly one of the two, and which key arrives picks the
     * kind of check.
     */
    @FormUrlEncoded
    @POST("payment/bank-verify")
    Observable<RequestResult> getBranchBankCode(@Field("store_id") int store_id,
                                                @Field("message_code") String message_code);

    /**
     * amount is a String, not a double, so the caller fixes its exact text, such as "0.01",
     * instead of relying on Double.toString. It shares the path with getBranchBankCode.
     */
    @FormUrlEncoded
    @POST("payment/bank-verify")
    Observable<RequestResult> getBranchBankAmount(@Field("store_id") int store_id,
                                                  @Field("amount") String amount);

    //发送验证码
    @FormUrlEncoded
    @POST("base/sms/send")
    Observable<OperateResult> SmsSend(@Field("tel") String tel);

    //验证短信
    @FormUrlEncoded
    @POST("base/sms/check")
    Observable<OperateResult> SmsCheck(@Field("tel") String tel, @Field("code") String code);

    //获取门店配置
    @POST("cashier/store/config")
    Observable<OperateResultConfig> SmsConfig();

    //会员消费记录
    @FormUrlEncoded
    @POST("member/pay-record")
    Observable<MemberRecodeModule> memberConsumptionRecode(@Field("no") String no, @Field("page") int page);

    //会员储值记录界面
    @FormUrlEncoded
    @POST("member/fund-record")
    Observable<MemberRecodeModule> memberStorageRecode(@Field("no") String no, @Field("page") int page);

    //消息详情
    @FormUrlEncoded
    @POST("account/message-detail")
    Observable<MessageDetailsInfo> recodeDetial(@Field("no") String no);

    //订单详情
    @POST("order/detail")
    Observable<MessageDetailsInfo> getEachMessageDatailsNumber(@Body MsgDetailsModule module);

    //会员详细界面
    @FormUrlEncoded
    @POST("report/member-info")
    Observable<MemberDetails> getMemberDetailsWithNo(@Field("no") String no);

    //会员级别分布
    @FormUrlEncoded
    @POST("report/member-level")
    Observable<List<MemberLevelDistributeInfo>> memberLevelDistribute(@Field("store_id") int store_id, @Field("begin_time") String begin_time, @Field("end_time") String end_time);

    //会员消费统计
    @FormUrlEncoded
    @POST("report/member-consume")
    Observable<List<MemberConsumRecodeInfo>> memberConsumRecode(@Field("store_id") int store_id, @Field("begin_time") String begin_time, @Field("end_time") String end_time);

    //会员增长峰值
    @FormUrlEncoded
    @POST("report/member-growth")
    Observable<ReportMemberGrowth> memberGrowth(@Field("store_id") int store_id, @Field("begin_time") String begin_time, @Field("end_time") String end_time);

    //总营业额
    @FormUrlEncoded
    @POST("report/total-turnover")
    Observable<ReportSales> totalSalesMethodTurnover(@Field("store_id") int store_id, @Field("begin_time") String begin_time, @Field("end_time") String end_time);

    //快收报告详情
    @FormUrlEncoded
    @POST("report/quick-pay")
    Observable<RapidPayDetails> rapidPayDetails(@Field("store_id") int store_id, @Field("begin_time") String begin_time, @Field("end_time") String end_time, @Field("version") String version);

    //外卖配送信息详情
    @FormUrlEncoded
    @POST("report/take-away")
    Observable<TakeoutDeliveryDetails> takeoutDeliveryInfo(@Field("store_id") int store_id, @Field("begin_time") String begin_time, @Field("end_time") String end_time);

    //储值账户信息
    @FormUrlEncoded
    @POST("wallet/fund-info")
    Observable<FundInfo> getWalletFundInfo(@Field("no") String no);

    //商家收入结算门店列表
    @POST("stats/income-settlement-store")
    Observable<IncomeAccountInfo> incomeSettlementStore();

    //支付渠道列表
    @POST("payment/channel-lists")
    Observable<ChannelListInfo> channelAccount();

    //商家资金明细门店列表
    @FormUrlEncoded
    @POST("stats/bank-amount-store")
    Observable<DealDetailsDataInfo> bankAmountStore(@Field("begin_time") String begin_time, @Field("end_time") String end_time);

    //商家资金明细列表
    @FormUrlEncoded
    @POST("stats/bank-amount-detail")
    Observable<DealRecodeDataInfo> bankAmountDetail(@Field("begin_time") String begin_time, @Field("end_time") String end_time);

    //提现记录列表
    @FormUrlEncoded
    @POST("payment/withdraw-list")
    Observable<SubmitRecodeInfo> paymentSubmitRecodeList(@Field("begin_time") String begin_time, @Field("end_time") String end_time);

    //提现
    @FormUrlEncoded
    @POST("payment/bank-withdraw")
    Observable<PaymentBankWithdrawInfo> paymentSucceedSubmit(@Field("store_ids") int[] store_ids);


    /**
     * Identical path, body class and reply type to the declaration a few lines below, so the two
     * send the same request and either can be called.
     */
    @POST("payment/pingan-merchant-modify")
    Observable<AddWallentTemplateInfo> merchantModify(@Body MerchantModifyModule request);

    //商户信息详情
    @FormUrlEncoded
    @POST("payment/pingan-merchant-detail")
    Observable<MerchantDetailInfo> merchantMessageDetail(@Field("store_id") int store_id);

    /**
     * Duplicates merchantModify above in path, MerchantModifyModule body and
     * AddWallentTemplateInfo reply, so a change to the request must go to both declarations to
     * keep them equal.
     */
    @POST("payment/pingan-merchant-modify")
    Observable<AddWallentTemplateInfo> pinganMerchantModify(@Body MerchantModifyModule request);

    /**
     * member_id is an int and always sent, while a null card "no" is left out of the form.
     */
    @FormUrlEncoded
    @POST("card/bind-entity")
    Observable<RequestResult> bindMember(@Field("member_id") int member_id, @Field("no") String no);

    /**
     * The usual store_id with begin_time and end_time form; both times are plain Strings passed as
     * given, so their format is set by the caller.
     */
    @FormUrlEncoded
    @POST("report/wallet/fund/analysis")
    Observable<WalletFundAnalysisInfo> walletFundAnalysis(@Field("store_id") int store_id, @Field("begin_time") String begin_time, @Field("end_time") String end_time);

    //异常储值分析系统
    @FormUrlEncoded
    @POST("report/wallet")
    Observable<AbnormalWalletAnalysisInfo> abnormalWalletAnalysis(@Field("store_id") int store_id, @Field("begin_time") String begin_time, @Field("end_time") String end_time, @Field("version") String version);

    //推送设备状态
    @FormUrlEncoded
    @POST("account/status-device")
    Observable<RequestResult> pushDevicesStatus(@Field("client_id") int client_id, @Field("device_token") String device_token, @Field("platform") String platform, @Field("status") int status);


    //等级提升详情
    @POST("card/level-up-basic")
    Observable<LevelUpBasicInfo> levelUpBasic();

    //等级提升
    @FormUrlEncoded
    @POST("card/level-up-modify")
    Observable<AddWallentTemplateInfo> levelUpModify(@Field("level_strategy[]") List<Integer> level_strategy);

    //会员等级折扣设置
    @POST("cashier/config/card-dis")
    Observable<OperationSucceedInfo> cardDisConfig(@Body MemberLevelDiscount discountModule);


    //积分赠送设置
    @POST("cashier/config/points-give")
    Observable<OperationSucceedInfo> pointGiveConfig(@Body SendPointsModule discountModule);

    //积分抵扣设置
    @POST("cashier/config/points-dis")
    Observable<OperationSucceedInfo> pointsDisConfig(@Body MemberLevelDiscount discountModule);

    //同步折扣设置结果
    @FormUrlEncoded
    @POST("cashier/config/sync-dis-result")
    Observable<SyncDisResultConfigInfo> syncDisResultConfig(@Field("job_id") String jobId);

    //快收支付方式报告
    @FormUrlEncoded
    @POST("report/quick-pay/pay-way")
    Observable<QuickPayWayInfo> ReportPayWay(@Field("store_id") int store_id, @Field("begin_time") String startTime, @Field("end_time") String endTime);

    //获取当前所有类型数据
    @POST("payment/category")
    @FormUrlEncoded
    Observable<List<Object>> categoryBusiness(@Field("code") String code);

    //获取开通地区
    @POST("payment/area")
    @FormUrlEncoded
    Observable<List<AreaEntity>> getOpenArea(@Field("type") int type, @Field("code") String code);

    //快收预下单
    @POST("quick-pay/pre")
    Observable<PreparePayWayDiscountInfo> prepareQuickPayWay(@Body PreparePayWayModule info);

    //生成快收订单
    @POST("quick-pay/save")
    Observable<QuickPayInfo> quickPayInfo(@Body QuickPaySaveModule info);

    //外卖平台总统计数据
    @FormUrlEncoded
    @POST("report/business/takeaway/total-statistics")
    Observable<TakeawayTotalStatisticInfo> takeawayTotalStatisticAnalyzeList(@Field("begin_time") String beginTime, @Field("end_time") String endTime, @Field("store_id") int storeId);

    //外卖平台经营分析
    @FormUrlEncoded
    @POST("report/business/takeaway/operate-analysis")
    Observable<TakewayBusinessRatioInfo> operateAnalyzeList(@Field("begin_time") String beginTime, @Field("end_time") String endTime, @Field("store_id") int storeId, @Field("type") String type);

    //首页里的经营分析数据
    @FormUrlEncoded
    @POST("report/sales/cashier/today-goods-analysis")
    Observable<SalesVolumeHomePageInfo> salesVolumeReportHomePage(@Field("store_id") int storeId);

    //银行卡解绑
    @FormUrlEncoded
    @POST("payment/bank-unbind")
    Observable<RequestResult> bankUnbind(@Field("store_id") int store_id);

    //银行卡解绑
    @FormUrlEncoded
    @POST("payment/bank-unbind")
    Observable<AddWallentTemplateInfo> unbindBankPayment(@Field("store_id") int store_id);

    //快收经营数据
    @FormUrlEncoded
    @POST("report/business/quickpay/indexCheat")
    Observable<Object> quickPayIndexCheat(@Field("begin_time") String beginTime, @Field("end_time") String endTime, @Field("store_id") int storeId);

    //快收经营报表
    @FormUrlEncoded
    @POST("report/business/quickpay/index")
    Observable<QuickpayBusinessIndexInfo> quickPayBusinessReportIndex(@Field("begin_time") String beginTime, @Field("end_time") String endTime, @Field("store_id") int storeId);

    //收银经营报表
    @FormUrlEncoded
    @POST("report/business/cashier/index")
    Observable<CashierBusinessReportInfo> businessStatisticAnalyze(@Field("begin_time") String beginTime, @Field("end_time") String endTime, @Field("store_id") int storeId, @Field("order_type") int storeType);

    //快收  经营数据
    @FormUrlEncoded
    @POST("report/business/quickpay/managementData")
    Observable<QuickpayManagementDataInfo> quickPayManagementData(@Field("store_id") int storeId, @Field("begin_time") String beginTime, @Field("end_time") String endTime,@Field("type") String type);

    //	快收订单列表
    @FormUrlEncoded
    @POST("report/business/quickpay/quickpay-order-list")
    Observable<QuickPayOrderDetailInfo> quickPayOrderDetailList(@Field("begin_time") String beginTime, @Field("end_time") String endTime, @Field("store_id") int storeId, @Field("page") int page);


    //收银经营对比
    @FormUrlEncoded
    @POST("report/business/cashier/index/contrast")
    Observable<BusinessAnalyzeRatioInfo> businessAnalyzeRatio(@Field("begin_time") String beginTime, @Field("end_time") String endTime, @Field("store_id") int storeId, @Field("order_type") int storeType, @Field("type") int businessType);

    //	订单类型分析
    @FormUrlEncoded
    @POST("report/business/cashier/order/type")
    Observable<BusinessOrderAnalyzeInfo> businessOrderAnalyze(@Field("begin_time") String beginTime, @Field("end_time") String endTime, @Field("store_id") int storeId, @Field("order_type") int storeType);

    //	优惠分析
    @FormUrlEncoded
    @POST("report/business/cashier/discount")
    Observable<BusinessDiscountAndCouponStatisticInfo> discountAndCouponStatistic(@Field("begin_time") String beginTime, @Field("end_time") String endTime, @Field("store_id") int storeId, @Field("order_type") int storeType);

    //	异常营业分析
    @FormUrlEncoded
    @POST("report/business/cashier/abnormal")
    Observable<BusinessAbnormalAnalyzeInfo> businessAbnormalAnalyze(@Field("begin_time") String beginTime, @Field("end_time") String endTime, @Field("store_id") int storeId, @Field("order_type") int storeType);

    //	收银订单列表
    @FormUrlEncoded
    @POST("report/business/cashier/order/list")
    Observable<CashierOrderListInfo> cashierOrderList(@Field("begin_time") String beginTime, @Field("end_time") String endTime, @Field("store_id") int storeId, @Field("order_type") int storeType, @Field("page") int page);

    //	外卖平台商家端数据
    @FormUrlEncoded
    @POST("report/business/takeaway/index")
    Observable<TakeAwayBusinessReportIndexInfo> takeAwayBusinessReportIndex(@Field("begin_time") String beginTime, @Field("end_time") String endTime, @Field("store_id") int storeId);

    //	平台不同占比及经营数据分析
    @FormUrlEncoded
    @POST("report/business/takeaway/business-analysis")
    Observable<TakewayBusinessRatioInfo> takeWayBusinessRatioAnalyze(@Field("begin_time") String beginTime, @Field("end_time") String endTime, @Field("store_id") int storeId, @Field("type") String type);

    //	外卖订单列表
    @FormUrlEncoded
    @POST("report/business/takeaway/order-list")
    Observable<TakeoutOrderDetailsInfo> takewayOrderDetailsList(@Field("begin_time") String beginTime, @Field("end_time") String endTime, @Field("store_id") int storeId, @Field("page") int page);

    //优惠券核销记录
    @FormUrlEncoded
    @POST("coupon/authcenter/lists")
    Observable<CheckCouponEntity> getCouponAuthcenterLists(@Field("page") int page,
                                                           @Field("store_id") int store_id,
                                                           @Field("begin_time") String begin_time,
                                                           @Field("end_time") String end_time);

    //优惠券核销
    @FormUrlEncoded
    @POST("coupon/authcenter/operation")
    Observable<RequestResultCoupon> getCouponAuthcenterOperation(@Field("sn") String sn, @Field("store_id") int store_id);

    //优惠券核销详情
    @FormUrlEncoded
    @POST("coupon/authcenter/detail")
    Observable<CouponDetailEntity> getCouponAuthcenterDetail(@Field("log_id") int log_id);

    //注册实体卡
    @FormUrlEncoded
    @POST("member/register-entity-card")
    Observable<RegistCardDetail> registerEntityCard(@Field("number") String no,
                                                    @Field("level") int level,
                                                    @Field("fields") String fields);

    //读取会员用户的优惠券
    @FormUrlEncoded
    @POST("member/coupons")
    Observable<List<MemberCouponInfo>> getCoupons(@Field("store_id") int store_id,
                                                  @Field("card_no") String card_no);

    //读取配置的级别
    @POST("member/card-levels")
    Observable<List<CardLevelDetail>> getCardLevels();

    //会员门店消费列表
    @FormUrlEncoded
    @POST("report/wallet/pay/record")
    Observable<StoreConsumeDetailEntity> getStoreValueConsumeDetailRecode(@Field("store_id") int store_id,
                                                                          @Field("search") String search,
                                                                          @Field("page") int page,
                                                                          @Field("begin_time") String begin_time,
                                                                          @Field("end_time") String end_time);

    //会员门店充值详情列表
    @FormUrlEncoded
    @POST("report/wallet/fund/record")
    Observable<StoreValueDetailEntity> getStoreValueReportRecord(@Field("store_id") int store_id,
                                                                 @Field("search") String search,
                                                                 @Field("page") int page,
                                                                 @Field("begin_time") String begin_time,
                                                                 @Field("end_time") String end_time);

    //地区获取
    @FormUrlEncoded
    @POST("base/area")
    Observable<BaseAreaInfo> baseArea(@Field("type") int type,
                                      @Field("id") int id);


    @POST("member/area")
    Observable<CustomAreaDetals> getArea();

    /**
     * Same path and reply type as getArea, but adds the id form field; id is an int, so 0 is sent
     * as "0" instead of being left out.
     */
    @FormUrlEncoded
    @POST("member/area")
    Observable<CustomAreaDetals> getAreaWithId(@Field("id") int id);
    //添加字段获取类型
    @POST("base/field-type")
    Observable<BaseMemberRegisterFieldTypeInfo> baseAddOrEditFieldType();

    //桌台概况
    @FormUrlEncoded
    @POST("report/cashier/table/profile")
    Observable<TableProfileInfo> getTableProfileInfo(@Field("store_id") int storeId,
                                                     @Field("begin_time") String begin_time,
                                                     @Field("end_time") String end_time);

    //账户解绑
    @FormUrlEncoded
    @POST("account/unbind-device")
    Observable<AddWallentTemplateInfo> accountUnbindDevice(@Field("client_id") int client_id, @Field("device_token") String device_token, @Field("platform") String platform);

    //上传图片
    @Multipart
    @POST("base/upload-picture")
    Observable<LoadPictureInfo> uploadFile(@Part MultipartBody.Part file);

}
