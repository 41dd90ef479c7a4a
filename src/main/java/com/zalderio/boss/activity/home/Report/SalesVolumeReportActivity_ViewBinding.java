/*
 * Looks up the nine annotated views of the sales volume report screen by id and stores them in the
 * activity, then clears them on unbind. The one-argument constructor roots the lookups at the
 * window's decor view. Each lookup throws if the id is absent or the view is of the wrong class.
 * The tile children and goods rows are found by the activity itself in init and are not handled
 * here. A second unbind throws.
 */
package com.zalderio.boss.activity.home.Report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class SalesVolumeReportActivity_ViewBinding implements Unbinder {
    private SalesVolumeReportActivity target;

    @UiThread
    public SalesVolumeReportActivity_ViewBinding(SalesVolumeReportActivity target) {
        // Only valid after the content view is set, since all lookups search below the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalesVolumeReportActivity_ViewBinding(SalesVolumeReportActivity target, View source) {
        this.target = target;

        target.customActionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'customActionBarView'", CustomActionBarView.class);
        target.CommoditySalesAnalysis = Utils.findRequiredViewAsType(source, R.id.CommoditySalesAnalysis, "field 'CommoditySalesAnalysis'", RelativeLayout.class);
        target.PackageSalesAnalysis = Utils.findRequiredViewAsType(source, R.id.PackageSalesAnalysis, "field 'PackageSalesAnalysis'", RelativeLayout.class);
        target.ClassifySalesAnalysis = Utils.findRequiredViewAsType(source, R.id.ClassifySalesAnalysis, "field 'ClassifySalesAnalysis'", RelativeLayout.class);
        target.SalesVolumeAnalysis = Utils.findRequiredViewAsType(source, R.id.SalesVolumeAnalysis, "field 'SalesVolumeAnalysis'", RelativeLayout.class);
        target.ErrorAnalysis = Utils.findRequiredViewAsType(source, R.id.ErrorAnalysis, "field 'ErrorAnalysis'", RelativeLayout.class);
        target.tv_today_refundtimes = Utils.findRequiredViewAsType(source, R.id.tv_today_refundtimes, "field 'tv_today_refundtimes'", TextView.class);
        target.tv_today_gifttimes = Utils.findRequiredViewAsType(source, R.id.tv_today_gifttimes, "field 'tv_today_gifttimes'", TextView.class);
        target.ll_SalesVolumeTitel = Utils.findRequiredViewAsType(source, R.id.ll_SalesVolumeTitel, "field 'll_SalesVolumeTitel'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SalesVolumeReportActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeated call throws instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views. The views found in
        // init are not cleared here.
        target.customActionBarView = null;
        target.CommoditySalesAnalysis = null;
        target.PackageSalesAnalysis = null;
        target.ClassifySalesAnalysis = null;
        target.SalesVolumeAnalysis = null;
        target.ErrorAnalysis = null;
        target.tv_today_refundtimes = null;
        target.tv_today_gifttimes = null;
        target.ll_SalesVolumeTitel = null;
    }
}
