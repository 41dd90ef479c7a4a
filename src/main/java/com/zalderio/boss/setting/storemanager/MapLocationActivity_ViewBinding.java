/*
 * Connects the map location screen to its layout: when built, it finds twelve views by resource id
 * under the given root and stores each one in the matching field of the activity, and unbind
 * clears those same fields again. The binding keeps the activity reference until unbind, which can
 * run only once. Every lookup is required, so the activity's content view must be set before the
 * binding is built.
 */
package com.zalderio.boss.setting.storemanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.MapSearchView;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class MapLocationActivity_ViewBinding implements Unbinder {
  private MapLocationActivity target;

  @UiThread
  public MapLocationActivity_ViewBinding(MapLocationActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole
    // hierarchy can be found; this only works once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapLocationActivity_ViewBinding(MapLocationActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing id or a view of a different class fails with an
    // exception that names the field given in the quoted string, instead of leaving the field
    // null.
    target.mActionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBarView'", CustomActionBarView.class);
    target.mRlSearchLocationMap = Utils.findRequiredViewAsType(source, R.id.rl_search_location_map, "field 'mRlSearchLocationMap'", RelativeLayout.class);
    target.mMapSearchView = Utils.findRequiredViewAsType(source, R.id.map_search_view, "field 'mMapSearchView'", MapSearchView.class);
    target.mLlSearchLocationMap = Utils.findRequiredViewAsType(source, R.id.ll_search_location_map, "field 'mLlSearchLocationMap'", LinearLayout.class);
    target.mGsMap = Utils.findRequiredViewAsType(source, R.id.gs_map, "field 'mGsMap'", MapView.class);
    target.mMapRecyclerView = Utils.findRequiredViewAsType(source, R.id.map_recycler, "field 'mMapRecyclerView'", RecyclerView.class);
    target.mCnLocationReset = Utils.findRequiredViewAsType(source, R.id.cn_location_reset, "field 'mCnLocationReset'", Button.class);
    target.mSearchLocationRecycler = Utils.findRequiredViewAsType(source, R.id.search_location_recycler, "field 'mSearchLocationRecycler'", RecyclerView.class);
    target.mRelativeSearchLocation = Utils.findRequiredViewAsType(source, R.id.relativeLayout_search_location, "field 'mRelativeSearchLocation'", RelativeLayout.class);
    target.mTvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mTvNoResult'", TextView.class);
    target.mIvLocationPin = Utils.findRequiredViewAsType(source, R.id.iv_location_pin, "field 'mIvLocationPin'", ImageView.class);
    target.mMapLocation = Utils.findRequiredViewAsType(source, R.id.activity_map_location, "field 'mMapLocation'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapLocationActivity target = this.target;
    // A second unbind call fails here because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's hold on its views, the map view included,
    // once the layout is torn down.
    target.mActionBarView = null;
    target.mRlSearchLocationMap = null;
    target.mMapSearchView = null;
    target.mLlSearchLocationMap = null;
    target.mGsMap = null;
    target.mMapRecyclerView = null;
    target.mCnLocationReset = null;
    target.mSearchLocationRecycler = null;
    target.mRelativeSearchLocation = null;
    target.mTvNoResult = null;
    target.mIvLocationPin = null;
    target.mMapLocation = null;
  }
}
