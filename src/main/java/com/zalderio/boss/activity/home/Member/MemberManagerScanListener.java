/*
 * Starts the member-code scanner when the search view's scan button is pressed, after permission
 * checks pass. It does nothing unless AppUtils reports write permission. It then requests the
 * camera permission through the activity's rxPermissions, which initView creates before this
 * listener is attached. If granted, it opens MemberCodeScanActivity for a result with request code
 * 1; if denied, it shows a short toast.
 */
package com.zalderio.boss.activity.home.Member;

import android.Manifest;
import android.content.Intent;
import android.widget.Toast;

import com.zalderio.boss.activity.qrcode.MemberCodeScanActivity;
import com.zalderio.boss.customview.SimpleSearchView;
import com.zalderio.boss.util.AppUtils;

class MemberManagerScanListener implements SimpleSearchView.OnScanListener {

    final MemberManagerActivity activity;

    MemberManagerScanListener(MemberManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanListener() {
        if (!AppUtils.hasWritePermission(activity)) {
            return;
        }
        activity.rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        Intent scanIntent = new Intent(activity, MemberCodeScanActivity.class);
                        activity.startActivityForResult(scanIntent, 1);
                    } else {
                        Toast.makeText(activity, "相机权限被拒绝，无法扫描二维码", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
