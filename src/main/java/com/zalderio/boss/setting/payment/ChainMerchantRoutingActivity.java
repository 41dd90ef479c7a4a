package com.zalderio.boss.setting.payment;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.customview.CustomActionBarView;

/**
 * 连锁商户结算的操作方法：由商户服务器提供的页面
 */
public class ChainMerchantRoutingActivity extends CustomBaseActivity {
    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;
    @BindView(R.id.webView)
    WebView mWebview;
    @BindView(R.id.ll_pro)
    RelativeLayout ll_pro;

    @Override
    protected int getContentView() {
        return R.layout.activity_chain_merchant_routing;
    }

    @Override
    protected void initView() {
        // The back button leaves through the shared transition.
        actionBar.initActionBar(true, "操作方法", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        // The progress layout shows until the page has loaded.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hiding an already hidden view does nothing, so repeated page-finished calls are
                // harmless.
                ll_pro.setVisibility(View.GONE);
            }
        });
        // The two resources are joined as they are, so any slash between them must be in one of
        // them.
        mWebview.loadUrl(getString(R.string.api_base_url) + getString(R.string.chain_merchant_routing_page));
    }
}
