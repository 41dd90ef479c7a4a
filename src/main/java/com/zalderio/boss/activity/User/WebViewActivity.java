/*
 * Shows the user agreement page bundled in assets in a WebView, with a progress layout visible
 * from page start until page finish. The int extra "from" decides whether the agree button is
 * shown. That button is wired through @OnClick, opens LoginActivity and closes this screen.
 */
package com.zalderio.boss.activity.User;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.customview.CustomActionBarView;

/**
 * 网页：用户协议，随应用一起打包在 assets 中。
 * from = 1：从关于我们、注册页打开，只阅读；from = 0：引导页之后打开，同意后进入登录页。
 */
public class WebViewActivity extends CustomBaseActivity {
    /** 用户协议页面 */
    public static final String USER_AGREEMENT_URL = "file:///android_asset/user_agreement.html";

    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;
    @BindView(R.id.webView)
    WebView mWebview;
    @BindView(R.id.ll_pro)
    RelativeLayout ll_pro;
    @BindView(R.id.btn_web_agree)
    Button mBtnAgree;

    private int from;

    @Override
    protected int getContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        // Without the extra, the default 1 applies, which is the read-only case, so the agree
        // button stays hidden.
        from = getIntent().getIntExtra("from", 1);
        actionBar.initActionBar(true, "用户协议", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        // 引导页之后：同意协议后进入登录页
        mBtnAgree.setVisibility(from == 0 ? View.VISIBLE : View.GONE);
        // The client is set before loadUrl, so the start callback fires for the first load and
        // ll_pro appears at once.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ll_pro.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ll_pro.setVisibility(View.GONE);
            }
        });
        // Loading starts last, after the button's visibility and the page callbacks are in place.
        mWebview.loadUrl(USER_AGREEMENT_URL);
    }

    @OnClick(R.id.btn_web_agree)
    public void onClick(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // finish() leaves only the login screen on the stack, so Back does not return to the
        // agreement.
        finish();
    }
}
