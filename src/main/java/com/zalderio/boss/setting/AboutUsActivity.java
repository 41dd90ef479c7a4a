/*
 * Shows the about screen with the app version from AppUtils and a back action in the custom action
 * bar. The activity is the click listener for three rows: the phone row passes a number string to
 * showAlertDialog, the rating row opens the app's own store page through a market: URI, and the
 * agreement row opens WebViewActivity with a "from" value of 1.
 */
package com.zalderio.boss.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.User.WebViewActivity;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.util.AppUtils;

/**
 * 关于我们
 */
public class AboutUsActivity extends CustomBaseActivity implements View.OnClickListener {
    @BindView(R.id.action_bar)
    CustomActionBarView mActionBarView;
    @BindView(R.id.ll_go_grade)
    LinearLayout mLlGoGrade;
    @BindView(R.id.ll_AboutUsProtocol)
    LinearLayout llAboutUsProtocol;
    @BindView(R.id.rl_tell_call_phone)
    RelativeLayout mRlTellCallPhone;
    @BindView(R.id.tv_boss_versions_code)
    TextView mTvBossVersionsCode;
    private static final String packageName ="com.zalderio.boss";

    @Override
    protected int getContentView() {
        return R.layout.activity_about_us;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initView() {
        mActionBarView.initActionBar(true, "关于我们", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        // All three rows share this activity as their listener, so onClick tells them apart by
        // view id; a row added here also needs a case there.
        mLlGoGrade.setOnClickListener(this);
        mRlTellCallPhone.setOnClickListener(this);
        llAboutUsProtocol.setOnClickListener(this);
        mTvBossVersionsCode.setText(AppUtils.getVersionName());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //播打电话
            case R.id.rl_tell_call_phone:
                showAlertDialog("400-000-0000");
                break;
            //跳转去应用市场
            case R.id.ll_go_grade:
                try {
                    // getPackageName() is read at runtime, so the store link follows the package
                    // the build is actually installed as.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // FLAG_ACTIVITY_NEW_TASK lets the store app open in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "抱歉，你没有安装应用市场!", Toast.LENGTH_SHORT).show();
                }

                break;
            //关于我们协议
            case R.id.ll_AboutUsProtocol:
                Bundle bundle = new Bundle();
                // The bundle carries "from" = 1 to WebViewActivity through the base class's
                // startActivity helper.
                bundle.putInt("from", 1);
                startActivity(this, WebViewActivity.class, bundle);
                break;
            default:
                break;
        }

    }
}
