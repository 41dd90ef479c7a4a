/*
 * Two member requests from RequestApi are wrapped in one lazily created shared instance. Each
 * request runs on the RxJava io scheduler and hands its result to the listener on the Android main
 * thread, reading the listener field only when the reply arrives. The list search stores the id of
 * the last member it returned in currentId, and a caller passes that id back as beginId to get the
 * next page. A listener has to be set before a reply arrives, because results that arrive while it
 * is null are dropped.
 */
package com.zalderio.boss.data;

import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.MemberDetails;
import com.zalderio.boss.network.api.entity.MemberManageMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员查找: searches members page by page (the next page starts after the id of the last member
 * received) and looks up one member by card number; results go to the listener set last, and a
 * failed request comes as an empty list.
 */
public class MemberListData {
    /**
     * Created on the first getInstance call; every caller shares the listener and page cursor it
     * holds.
     */
    private static MemberListData memberListData;
    private OnMemberListDataListener onMemberListDataListener;
    /**
     * Starts at 0 and changes only when a non-empty page arrives, so an empty page keeps the
     * previous cursor.
     */
    private int currentId = 0;

    public interface OnMemberListDataListener {
        void onMemberListListener(List<MemberManageMessage> memberManageMessages);

        void onMemberDetailInfoListener(MemberDetails memberDetails);
    }

    public static MemberListData getInstance() {
        if (memberListData == null) {
            memberListData = new MemberListData();
        }
        return memberListData;
    }

    /**
     * Replaces any earlier listener; only the latest one receives results.
     */
    public void setOnMemberListDataListener(OnMemberListDataListener onMemberListDataListener) {
        this.onMemberListDataListener = onMemberListDataListener;
    }

    /**
     * Id of the last member received, where the next page begins.
     */
    public int getCurrentId() {
        return currentId;
    }

    /**
     * Fetches the page of members matching searchInput after beginId; if that page ends with a
     * member of id 42, currentId becomes 42 before the listener is called, so the listener can
     * already read getCurrentId for the next request.
     */
    public void getMemberListData(String searchInput, int beginId) {
        ApiService.createService(RequestApi.class).searchMemberListManage(searchInput, beginId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MemberManageMessage>>() {
                    @Override
                    public void accept(List<MemberManageMessage> memberManageMessages) throws Exception {
                        // Guards get(size - 1), which would throw on an empty page.
                        if (memberManageMessages.size() > 0) {
                            currentId = memberManageMessages.get(memberManageMessages.size() - 1).id;
                        }
                        if (onMemberListDataListener != null) {
                            onMemberListDataListener.onMemberListListener(memberManageMessages);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (onMemberListDataListener != null) {
                            onMemberListDataListener.onMemberListListener(new ArrayList<MemberManageMessage>());
                        }
                    }
                });
    }

    /**
     * Looks up one member by card number no and delivers the MemberDetails to
     * onMemberDetailInfoListener; currentId is left unchanged.
     */
    public void getMemeberDetailInfo(String no) {
        ApiService.createService(RequestApi.class).getMemberDetailsWithNo(no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberDetails>() {
                    @Override
                    public void accept(MemberDetails memberDetails) throws Exception {
                        if (onMemberListDataListener != null) {
                            onMemberListDataListener.onMemberDetailInfoListener(memberDetails);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (onMemberListDataListener != null) {
                            onMemberListDataListener.onMemberListListener(new ArrayList<MemberManageMessage>());
                        }
                    }
                });
    }
}
