/*
 * Shows a full-size category list below an anchor view and reports the tapped row's position
 * through onItemclickListener. The constructor configures the window and binds the list and the
 * dismiss area with ButterKnife. Each show() call loads the given list into the shared
 * GoodsTypeAdapter, sets the adapter's current checked position again, wires the click handlers
 * and positions the window. Tapping the dismiss area closes the popup with no callback. Tapping a
 * row records it as checked, closes the popup and then calls the listener.
 */
package com.zalderio.boss.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.GoodsTypeAdapter;
import com.zalderio.boss.common.AnimationEffect;
import com.zalderio.boss.network.api.entity.GoodsCateInfo;

import java.util.ArrayList;

/**
 *@Description: 品类销售额品类popWindow 已经代码复用
 */

public class SalesVolumePopupWindow extends android.widget.PopupWindow {
    @BindView(R.id.lv_all_stores_pop)
    ListView lv_all_stores_pop;//商户店铺列表

    @BindView(R.id.rl2_dismiss_pop)
    RelativeLayout rl2_dismiss_pop;

    private GoodsTypeAdapter goodsTypeAdapter;
    public View contentView;
    /**
     * Must be set before the user taps a row: the item click calls it without a null check.
     */
    public onItemclickListener onItemclickListener;

    public void setOnItemclickListener(SalesVolumePopupWindow.onItemclickListener onItemclickListener){
        this.onItemclickListener = onItemclickListener;
    }

    public SalesVolumePopupWindow(Context context) {
        super(context);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setSoftInputMode(INPUT_METHOD_NEEDED);
        // This second call replaces the mode set on the line above, so the window keeps
        // SOFT_INPUT_ADJUST_RESIZE.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPreviewPOP);

        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        contentView = LayoutInflater.from(context).
                inflate(R.layout.show_popup_all_stores_pop, null);
        this.setContentView(contentView);
        // One adapter lives as long as the popup, so the checked position carries over from one
        // show() to the next.
        goodsTypeAdapter = new GoodsTypeAdapter();

        // Binding runs after the content view is set, because the ListView and RelativeLayout are
        // looked up inside it.
        ButterKnife.bind(this, contentView);
    }
    public void show(View view, final ArrayList<GoodsCateInfo> selectedList){
        AnimationEffect.ScanPopWindowAnimation(contentView, R.id.linear_layout_pop);

      goodsTypeAdapter.reset(selectedList);
      // Passes the adapter's own checked position back in after reset, so the previously checked
      // row is set again once the list is replaced.
      goodsTypeAdapter.setCheckItemPosition(goodsTypeAdapter.getCheckItemPosition());

        lv_all_stores_pop.setAdapter(goodsTypeAdapter);
        rl2_dismiss_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        lv_all_stores_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goodsTypeAdapter.setCheckItemPosition(position);
                dismiss();
                onItemclickListener.checkItem(position);
            }
        });

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            this.showAsDropDown(view);
        } else {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Gravity 0 places the window by raw screen coordinates: x is 0 and y is the anchor's
            // top plus its height, so a top of 200 px and a height of 96 px give y 296, just under
            // the anchor.
            this.showAtLocation(view, 0,
                    0, location[1] + view.getHeight());
        }
    }
    public interface onItemclickListener{
        void checkItem(int position);
    }
}
