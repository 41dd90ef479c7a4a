/*
 * Base fragment for pager pages that load lazily and use a presenter and a model. initView runs
 * once, only after two things have both happened: onActivityCreated, and a visible user hint. Both
 * setUserVisibleHint and onActivityCreated call lazyLoad, which checks three flags. onCreateView
 * creates the presenter and model through CreateUtil.getT and attaches them, and onDestroy
 * detaches the presenter. getPrintDevice separately asks the server for the bluetooth_print
 * configuration, then reports whether a device token is in it, both through a callback and through
 * the static MainActivity.bluePrint_sevices.
 */
package com.zalderio.boss.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderio.boss.activity.MainActivity;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.printDevice;
import com.zalderio.boss.util.CreateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseLazyMVPFragment<P extends BasePresenter,M extends BaseModel> extends TransitionFragment {
    /**
     * Mirrors the latest user visible hint.
     */
    protected boolean isVisible;
    /**
     * Becomes true in onActivityCreated. It stops initView from running before the fragment's view
     * exists.
     */
    private boolean isPrepared;
    /**
     * Cleared after the first initView, so initView runs at most once per fragment instance.
     */
    private boolean isFirst = true;
    public M mModel;
    public P mPresenter;
    public Context mContext;
    protected View mRootView;
    private Unbinder mUnbinder;
    public PrintDeviceConfigReturn printDeviceConfigReturn;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This method can be called before the view is created. In that case lazyLoad returns
        // early on isPrepared, and onActivityCreated retries later.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is the host activity. It is null until onCreate runs.
        mContext=getActivity();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused if onCreateView runs again. It is inflated
        // with no parent, so layout params from the container are not applied.
        if (mRootView == null) {
            mRootView = LayoutInflater.from(getContext()).inflate(getResId(), null, false);
        }
        Log.d("TAG","fragment->onCreateView");
        mUnbinder = ButterKnife.bind(this, mRootView);
        // A fresh presenter and model are made on every onCreateView call: index 0 for the
        // presenter and index 1 for the model.
        mPresenter = CreateUtil.getT(this, 0);
        mModel=CreateUtil.getT(this,1);
        mPresenter.attachModelView(mModel,this);
        return mRootView;
    }

    /**
     * Callback that receives whether the device token was found in the bluetooth_print
     * configuration.
     */
    public interface PrintDeviceConfigReturn{
        void contain(boolean contain);
    }

    public void setPrintDeviceConfigReturn(PrintDeviceConfigReturn printDeviceConfigReturn) {
        this.printDeviceConfigReturn = printDeviceConfigReturn;
    }

    public PrintDeviceConfigReturn getPrintDeviceConfigReturn() {
        return printDeviceConfigReturn;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("TAG","fragment->onActivityCreated");
        // If the page was already visible when the activity finished creating, this call runs
        // initView.
        isPrepared = true;
        lazyLoad();
    }
    protected void lazyLoad() {
        // Example: the hint becomes visible first, so isPrepared is false and the call returns.
        // onActivityCreated then runs initView. Later hint changes return early because isFirst is
        // false.
        if (!isPrepared || !isVisible || !isFirst) {
            return;
        }
        Log.d("TAG", this.getClass().getName() + "->initData()");
        initView();
        isFirst = false;
    }

    protected void onInvisible() {
    }

    protected abstract int getResId();
    public abstract void initView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are unbound in onDestroy, not in onDestroyView.
        mUnbinder.unbind();
        mUnbinder=null;
        mPresenter.onDettach();
    }
    /**
     * 获取蓝牙打印设备配置
     *
     * @param store_id
     */
    public  void getPrintDevice(int store_id,String device_token) {
        // On success, the static flag is reset to false, then set to true if any returned entry
        // equals device_token. device_token must be non-null, because equals is called on it.
        // printDeviceConfigReturn must be set before the response arrives, since it is called
        // without a null check. When the result is null or empty, the flag stays false and the
        // callback is not called. Errors are only printed.
        RequestApi apiService = ApiService.createService(RequestApi.class);
        apiService.configLists(store_id, "bluetooth_print")
                .subscribeOn(Schedulers.io())//在异步线程请求数据
                .observeOn(AndroidSchedulers.mainThread()) // 在 UI 线程处理得到的结果
                .subscribe(new Consumer<printDevice>() {
                    @Override
                    public void accept(printDevice config) throws Exception {
                        MainActivity.bluePrint_sevices = false;
                        if (config.getResult() != null && config.getResult().size() > 0) {
                            // Each entry is compared with device_token, and the loop stops at the
                            // first match.
                            for (String device : config.getResult()) {
                                MainActivity.bluePrint_sevices = false;
                                if (device_token.equals(device)) {
                                    MainActivity.bluePrint_sevices = true;
                                    break;
                                }
                            }
                            printDeviceConfigReturn.contain(MainActivity.bluePrint_sevices);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
