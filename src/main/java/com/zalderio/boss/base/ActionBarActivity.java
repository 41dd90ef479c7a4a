/*
 * Shared screen logic for viewing one order or stored-value record and undoing it. onCreate
 * prepares the layout, bindings and remind dialog, then fetches the detail. The callback hands the
 * detail to the subclass and, only for goods screens, also passes grouped goods and discount data
 * to two abstract adapter hooks. Each revert request runs on the IO scheduler and delivers its
 * answer on the main thread to a matching abstract handler. Failures from all of them go through
 * one error handler that toasts into the shared dialog.
 */
package com.zalderio.boss.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderio.boss.R;
import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.massage.MessageDetailInterface;
import com.zalderio.boss.massage.details.MsgDetailsModule;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.CanteenRevertResult;
import com.zalderio.boss.network.api.entity.MessageDetailsInfo;
import com.zalderio.boss.network.api.entity.RequestResult;
import com.zalderio.boss.network.api.entity.ShopParentDetailsInfo;
import com.zalderio.boss.network.api.entity.WalletRevokeResult;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.util.ActivityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the order and stored-value detail screens. It loads one detail, found by the extra
 * "msg_id" when opened from a message or by the extra "no" when opened from a record list, and
 * hands it to addData; screens that show goods also get the goods and discount lists. The revert
 * calls it makes answer through canteenRevert, retailRevert, walletFundRevoke and quickPayRevert.
 */
public abstract class ActionBarActivity extends CustomActionBarActivity {

    /** Names of the coupons and the points text given away by a reverted bill, shown once. */
    protected String coupon;
    /**
     * Read from the "gift_points" extra in onCreate; null when the screen was opened without it.
     */
    protected String gift_points;
    /**
     * Shared by the revert answers and the error handler, so at most this one dialog shows their
     * toasts.
     */
    protected ErrorRemindDialog mRemindDialog;
    /**
     * Released in onDestroy.
     */
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before binding, because the binder looks up views in it.
        setContentView(getContentViewLayout());
        mUnbinder = ButterKnife.bind(this);
        mRemindDialog = new ErrorRemindDialog(this);
        coupon = getIntent().getStringExtra("coupon");
        gift_points = getIntent().getStringExtra("gift_points");
        // Views and local data are prepared before the request starts, so the callback can fill
        // them. A missing "no" extra gives null, and a missing "msg_id" gives 0.
        initView();
        initData();
        getDetailsData(getIntent().getStringExtra("no"), getIntent().getIntExtra("msg_id", 0));
    }

    private void getDetailsData(String no, int msg_id) {
        // MsgDetailsModule carries both keys, leaving the choice between them to the request.
        MessageDetailInterface messageDetailInterface = new MessageDetailInterface(this);
        messageDetailInterface.setOnMessageDetails(new MessageDetailInterface.OnMessageDetailsInfo() {
            @Override
            public void onMsgDetailsInfo(MessageDetailsInfo data) {
                // The answer can arrive after the user has left; a finishing screen is not filled.
                if (isFinishing()) {
                    return;
                }
                addData(data);
                // Only subclasses that override onHasGoodsDetails to return true build the goods
                // and discount groups.
                if (onHasGoodsDetails()) {
                    goodsDetails(data);
                    favorableDetails(data);
                }
            }
        });
        messageDetailInterface.messageDetailsDataInfo(new MsgDetailsModule(no, msg_id));
    }

    /**
     * One "商品明细" group whose single child is every ordered line (sorted by batch), each
     * followed by the parts of its package.
     */
    private void goodsDetails(MessageDetailsInfo messageDetailsInfo) {
        // The lines are copied into a new list, so sorting does not reorder normal_goods_arr. A
        // null array yields an empty group.
        List<MessageDetailsInfo.DetailsBean> detailsBeanList = new ArrayList<>();
        if (messageDetailsInfo.normal_goods_arr != null) {
            detailsBeanList.addAll(messageDetailsInfo.normal_goods_arr);
        }
        // Uses the natural ordering that DetailsBean defines.
        Collections.sort(detailsBeanList);
        List<MessageDetailsInfo.DetailsBaseInfo> goodsList = new ArrayList<>();
        for (int i = 0; i < detailsBeanList.size(); i++) {
            MessageDetailsInfo.DetailsBean detailsBean = detailsBeanList.get(i);
            // Set after sorting, so the flag follows display order: with 3 lines only index 2 is
            // marked last.
            detailsBean.setIs_last(i == detailsBeanList.size() - 1);
            goodsList.add(detailsBean);
            // Package parts are placed directly after their own line, flattening lines and parts
            // into one child list. Within each package only the final part is marked, e.g. with
            // parts 0 and 1, part 1.
            if (detailsBean.packageX != null) {
                for (int k = 0; k < detailsBean.packageX.size(); k++) {
                    detailsBean.packageX.get(k).setIs_package_last(k == detailsBean.packageX.size() - 1);
                    goodsList.add(detailsBean.packageX.get(k));
                }
            }
        }
        List<ShopParentDetailsInfo> goods_parent_list = new ArrayList<>();
        // The group count covers ordered lines only. With 2 lines, one holding 3 parts, the count
        // is 2 while goodsList holds 5 entries.
        goods_parent_list.add(new ShopParentDetailsInfo("商品明细", detailsBeanList.size()));
        List<List<MessageDetailsInfo.DetailsBaseInfo>> children = new ArrayList<>();
        children.add(goodsList);
        Map<ShopParentDetailsInfo, List<List<MessageDetailsInfo.DetailsBaseInfo>>> goods_map = new HashMap<>();
        // The map key is the same instance as the list's single group, so looking up children by
        // that group finds them.
        goods_map.put(goods_parent_list.get(0), children);
        goodsDetailsAdapterExpandable(goods_map, goods_parent_list, detailsBeanList);
    }

    /**
     * One "优惠明细" group with a row per discount the order got; coupons are listed whenever the
     * order carries any, even with no amount.
     */
    private void favorableDetails(MessageDetailsInfo messageDetailsInfo) {
        // Insertion order is kept, so the discount rows always appear in this order.
        LinkedHashMap<String, Float> discounts = new LinkedHashMap<>();
        discounts.put("会员价优惠", messageDetailsInfo.member_dif_amount);
        discounts.put("会员折扣", messageDetailsInfo.member_dis_amount);
        discounts.put("优惠券", messageDetailsInfo.coupon_dis_amount);
        discounts.put("积分抵扣", messageDetailsInfo.points_dis_amount);
        discounts.put("活动券", messageDetailsInfo.third_coupon_dis_amount);
        discounts.put("特殊折扣", messageDetailsInfo.manual_dis_amount);
        discounts.put("抹零", messageDetailsInfo.wipe_zero_amount);
        boolean hasCoupons = messageDetailsInfo.coupon_list != null && messageDetailsInfo.coupon_list.size() > 0;
        List<Map<String, Float>> children = new ArrayList<>();
        for (String key : discounts.keySet()) {
            // A zero amount drops its row, except coupons when the order lists any. For example, a
            // coupon amount of 0 with one coupon still shows the coupon row, while a zero wipe
            // amount is left out. Each kept row becomes its own single-entry map.
            if (discounts.get(key) != 0 || (key.equals("优惠券") && hasCoupons)) {
                Map<String, Float> child = new HashMap<>();
                child.put(key, discounts.get(key));
                children.add(child);
            }
        }
        List<ShopParentDetailsInfo> favorableParentList = new ArrayList<>();
        // The group count is the number of rows kept, which can be 0.
        favorableParentList.add(new ShopParentDetailsInfo("优惠明细", children.size()));
        Map<ShopParentDetailsInfo, List<Map<String, Float>>> favorableMapList = new HashMap<>();
        favorableMapList.put(favorableParentList.get(0), children);
        favorableAdapterExpandable(favorableParentList, favorableMapList, messageDetailsInfo);
    }

    /** 食堂(餐饮)订单撤销 */
    public void canteenRevertRequest(int store_id, String no, String sn) {
        // All four revert requests follow the same pattern. The call runs on the IO scheduler and
        // the answer is observed on the main thread, so the handlers may touch views. Failures go
        // to a fresh requestFailed handler.
        ApiService.createService(RequestApi.class)
                .canteenRevert(store_id, no, sn, staffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CanteenRevertResult>() {
                    @Override
                    public void accept(CanteenRevertResult canteenRevertResult) throws Exception {
                        canteenRevert(canteenRevertResult);
                    }
                }, requestFailed());
    }

    /** 零售订单撤销 */
    public void retailRevertRequest(int store_id, String no, String sn) {
        // Takes the same arguments as the canteen revert but answers with a generic RequestResult.
        ApiService.createService(RequestApi.class)
                .ratailRevert(store_id, no, sn, staffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RequestResult>() {
                    @Override
                    public void accept(RequestResult requestResult) throws Exception {
                        retailRevert(requestResult);
                    }
                }, requestFailed());
    }

    /** 撤销储值 */
    public void walletFundRevokeRequest(int store_id, String no) {
        // Needs only the store and the record number; no sn or staff id is sent.
        ApiService.createService(RequestApi.class)
                .walletRevoke(store_id, no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WalletRevokeResult>() {
                    @Override
                    public void accept(WalletRevokeResult walletRevokeResult) throws Exception {
                        walletFundRevoke(walletRevokeResult);
                    }
                }, requestFailed());
    }

    /** 快速买单退款 */
    public void quickPayRevertRequest(int store_id, String no) {
        // Answers with the same result type as the wallet revoke, so both can be shown through
        // showUndone.
        ApiService.createService(RequestApi.class)
                .quickPayRefund(store_id, no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WalletRevokeResult>() {
                    @Override
                    public void accept(WalletRevokeResult walletRevokeResult) throws Exception {
                        quickPayRevert(walletRevokeResult);
                    }
                }, requestFailed());
    }

    /**
     * Whether this record may be undone here: as for a cashier bill, only when opened from a
     * message, when the record still allows it and the account holds the refund permission.
     */
    protected boolean canRevert(MessageDetailsInfo messageDetailsInfo) {
        // All four checks must pass. Comparing from the literal gives false, not an exception,
        // when the "button" extra is missing, and the null check on mAccountPermission guards the
        // permission lookup.
        return messageDetailsInfo.can_revert && "message".equals(getIntent().getStringExtra("button"))
                && WholeSituation.mAccountPermission != null
                && Arrays.asList(WholeSituation.mAccountPermission.data.permissions).contains("boss.order.refund");
    }

    /**
     * Shows the answer to a revoke or refund. After a success the record is shown again, undone,
     * by the screen next, and the list it came from reloads.
     */
    protected void showUndone(WalletRevokeResult walletRevokeResult, final Class<? extends Activity> next, final String no) {
        // A non-zero error code shows the server's message and leaves the screen as it is.
        if (walletRevokeResult.error_code != 0) {
            mRemindDialog.Toast(walletRevokeResult.error_msg);
            return;
        }
        // The listener is registered before the success toast is shown, so leaving the screen
        // waits until that toast is dismissed.
        mRemindDialog.setToastDismissListener(new ErrorRemindDialog.ToastDismissListener() {
            @Override
            public void onToastDismissListener() {
                WholeSituation.please_autoRefresh = true;
                Bundle bundle = new Bundle();
                bundle.putString("no", no);
                // The new screen gets only the record number, so it loads the record through the
                // "no" path.
                new ActivityUtils(ActionBarActivity.this).startActivity(next, bundle);
                overridePendingTransition(R.anim.left_to_in, R.anim.left_to_out);
                // Closing this screen stops Back from returning to the record as it was before the
                // undo.
                finish();
            }
        });
        mRemindDialog.ToastSucc(walletRevokeResult.error_msg);
    }

    /** The revert is made in the name of the logged-in account's staff. */
    private int staffId() {
        // Sends 0 when no account permission has been loaded.
        return WholeSituation.mAccountPermission != null ? WholeSituation.mAccountPermission.data.staff_id : 0;
    }

    private RxExceptionHandle requestFailed() {
        // A new handler is built for each request.
        return new RxExceptionHandle(0) {
            @Override
            public void BusinessProcess(String error) {
                super.BusinessProcess(error);
                // Called with the raw message first, then with the message meant for the user.
                if (error != null && !isFinishing()) {
                    mRemindDialog.Toast(error);
                }
            }
        };
    }

    /** Shows a label and its value with this text, or hides both. */
    protected void showRow(TextView label, TextView value, boolean shown, String text) {
        label.setVisibility(shown ? View.VISIBLE : View.GONE);
        value.setVisibility(shown ? View.VISIBLE : View.GONE);
        // When hidden, the value's previous text is left as it was.
        if (shown) {
            value.setText(text);
        }
    }

    /** A notice with one confirm button, e.g. the coupons a reverted bill had given away. */
    public void showDialog(String message) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is replaced, so the custom layout takes
        // the place of the default one.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.remind_dialog_view);
        TextView title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_message = (TextView) window.findViewById(R.id.tv_message);
        TextView sure = (TextView) window.findViewById(R.id.tv_show_dialog_sure);
        // Only the message and a single confirm button remain visible.
        title.setVisibility(View.GONE);
        tv_message.setText(message);
        sure.setText("我知道了");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /** Asks before a revert; the action runs only on "确定". */
    public void showConfirmDialog(String message, final Runnable onSure) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_view);
        TextView title = (TextView) window.findViewById(R.id.tv_title);
        TextView cancel = (TextView) window.findViewById(R.id.tv_cancel);
        TextView sure = (TextView) window.findViewById(R.id.tv_sure);
        // The title view carries the red question; there is no separate message view.
        title.setTextColor(Color.parseColor("#d43b33"));
        title.setText(message);
        cancel.setText("取消");
        sure.setText("确定");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the action runs, so it is already gone if the
                // action opens another screen or dialog.
                dialog.dismiss();
                onSure.run();
            }
        });
    }

    /** Whether this screen shows the goods and discount lists of an order. */
    public boolean onHasGoodsDetails() {
        // Defaults to no goods or discount lists; goods screens override this.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bindings are released after the base teardown, and the reference is cleared.
        mUnbinder.unbind();
        mUnbinder = null;
    }

    /**
     * Called once in onCreate, before views are bound.
     */
    @LayoutRes
    protected abstract int getContentViewLayout();

    /**
     * Runs after binding and before initData.
     */
    public abstract void initView();

    public abstract void initData();

    /**
     * Runs on the main thread once the detail arrives, unless the screen is finishing.
     */
    protected abstract void addData(MessageDetailsInfo messageDetailsInfo);

    /**
     * Gets one group whose single child list mixes ordered lines and package parts in display
     * order, plus the sorted lines themselves.
     */
    protected abstract void goodsDetailsAdapterExpandable(Map<ShopParentDetailsInfo, List<List<MessageDetailsInfo.DetailsBaseInfo>>> goods_map,
                                                          List<ShopParentDetailsInfo> goods_parent_list, List<MessageDetailsInfo.DetailsBean> detailsBeanList);

    /**
     * Gets one group whose children are single-entry maps from discount name to amount.
     */
    protected abstract void favorableAdapterExpandable(List<ShopParentDetailsInfo> favorableParentList,
                                                       Map<ShopParentDetailsInfo, List<Map<String, Float>>> favorableMapList, MessageDetailsInfo messageDetailsInfo);

    /**
     * Each revert handler gets the server's answer on the main thread, even when that answer
     * reports an error.
     */
    protected abstract void canteenRevert(CanteenRevertResult canteenRevertResult);

    protected abstract void retailRevert(RequestResult requestResult);

    protected abstract void walletFundRevoke(WalletRevokeResult walletRevokeResult);

    protected abstract void quickPayRevert(WalletRevokeResult walletRevokeResult);
}
