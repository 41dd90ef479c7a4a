/*
 * Searches members by keyword and hands one result to the caller through MemberListPayListener.
 * show with a key starts RequestMemberList, which shows a loading dialog, runs the search on an IO
 * thread and handles the reply on the main thread. One match goes straight to the listener, none
 * sends null, and two or more fill the RecyclerView and open an inner popup at the bottom. That
 * popup passes the tapped member on and closes. The inner window dims the screen to 0.6 when shown
 * and restores 1 when dismissed.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.MemberListRecyclerViewAdapter;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.MemberManageMessage;
import com.zalderio.boss.util.DisplayUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MemberListPopupWindow extends PopupWindow {

    public Activity mContext;
    private ChrLoadingDialog mPopupAnim;
    /**
     * Used without a null check in every success branch, so it must be set before a search
     * completes.
     */
    private MemberListPayListener memberListPayListener;
    private RecyclerView rcMaxMemberList;
    /**
     * Carries the content, animation and dismiss listener; the outer PopupWindow created by super
     * is never shown by this class.
     */
    private PopupWindow mPopupWindow;
    private View parentView;
    private PopupPix mPopupPix;

    public MemberListPayListener getMemberListPayListener() {
        return memberListPayListener;
    }

    public void setMemberListPayListener(MemberListPayListener memberListPayListener) {
        this.memberListPayListener = memberListPayListener;
    }

    public interface MemberListPayListener{
        void OnMemberList(MemberManageMessage memberManageMessage);
    }

    public MemberListPopupWindow(Activity context) {
        super(context);
        mContext = context;
        mPopupAnim = new ChrLoadingDialog(context);
        mPopupPix = new PopupPix(context);
        parentView = LayoutInflater.from(context).inflate(R.layout.layout_memberlistpopupwindow, null);
        rcMaxMemberList = (RecyclerView) parentView.findViewById(R.id.rc_max_memberList);

        mPopupWindow = new PopupWindow();
        mPopupWindow.setContentView(parentView);//设置View
        //设置弹出窗体的动画特效
        mPopupWindow.setAnimationStyle(R.style.toast_popuwindow_pop3);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置宽
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置高
        //设置一些属性
        mPopupWindow.setTouchable(true);//触摸
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);//外部可触摸
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //当窗体消失时让背景恢复Alpha = 1
                mPopupPix.backgroundAlpha(1f);
            }
        });
    }

    /**
     * Does not open the window directly; the list popup appears only when the search returns at
     * least two members.
     */
    public void show(View view,Context mContext,String search_key){
        RequestMemberList(view,mContext,search_key);
    }
    public void show(View view,Context mContext){
        //将窗体的 Alpha 设置为 0.6f;
        mPopupPix.backgroundAlpha(0.6f);
        // Anchored at the bottom and centred horizontally, with a vertical offset of 15 dp
        // converted to pixels by DisplayUtil and negated.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,-DisplayUtil.dp2px(mContext,15));
    }

    //根据关键字查询匹配到的会员
    public void RequestMemberList(View view,Context mContext,String search){
        mPopupAnim.show();//开启加载动画
        ApiService.createService(RequestApi.class)
                .searchMemberListManage(search,0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MemberManageMessage>>() {
                    @Override
                    public void accept(List<MemberManageMessage> memberManageMessages) throws Exception {
                        mPopupAnim.dismiss();//关闭加载动画
                        if (memberManageMessages.size() == 1) {
                            memberListPayListener.OnMemberList(memberManageMessages.get(0));                               // 如果当前返回数据匹配到有且只有一个会员，就直接返回一个会员（自动帮助他选择了）
                        } else if (memberManageMessages.size() == 0) {
                            memberListPayListener.OnMemberList(null);                               // 返回为空，则点击搜索记住要返回一个位NUll
                        } else {
                            // 通过以下确认返回的集合数据长度至少为2
                            MemberListRecyclerViewAdapter memberListRecyclerViewAdapter = new MemberListRecyclerViewAdapter(mContext, (ArrayList<MemberManageMessage>) memberManageMessages);
                            memberListRecyclerViewAdapter.setUseCouponListener(new MemberListRecyclerViewAdapter.ChooseMemberListener() {
                                @Override
                                public void ChooseMember(MemberManageMessage memberManageMessage) {
                                    memberListPayListener.OnMemberList(memberManageMessage);
                                    // Closing here triggers the dismiss listener, which restores
                                    // the background alpha.
                                    mPopupWindow.dismiss();
                                }
                            });
                            rcMaxMemberList.setLayoutManager(new LinearLayoutManager(mContext));
                            rcMaxMemberList.setAdapter(memberListRecyclerViewAdapter);
                            show(view,mContext);  // 如果有数据，则显示
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the loading dialog closes, the error is printed and the
                        // listener is not called, so the caller gets no result for that search.
                        mPopupAnim.dismiss();
                        throwable.printStackTrace();
                    }
                });
    }
}
