package com.zalderio.boss.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.util.DisplayUtil;

public class CustomActionBarView extends LinearLayout {
    OnImageClickShowPop onImageClickShowPop;
    TextView tv_title, tv_date,tv_back,tv_clear,tv_back_right;
    ImageView iv_menu_tag,iv_date_tag,iv_back;
    RelativeLayout ll_title_click, ll_date_click,toolbar_layout,v_back;
    public CustomActionBarView(Context context) {
        this(context, null);
    }

    public CustomActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflate attaches the layout to this view, so the findViewById lookups below search those
        // children and must come after it. Each cast relies on the layout's view type for that id.
        inflate(context, R.layout.action_bar, this);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_form_title);
        tv_date = (TextView) findViewById(R.id.tv_form_date);
        toolbar_layout = (RelativeLayout) findViewById(R.id.rl_form_contain_toolbar);
        iv_menu_tag = (ImageView) findViewById(R.id.cbn_form_title_tag);
        iv_date_tag = (ImageView) findViewById(R.id.iv_date_tag);

        ll_title_click = (RelativeLayout) findViewById(R.id.rl_form_store);
        ll_date_click = (RelativeLayout) findViewById(R.id.rl_click_show_pop_date);
         v_back = (RelativeLayout) findViewById(R.id.ll_back);
         tv_back = (TextView) findViewById(R.id.tv_back);
        tv_back_right = (TextView) findViewById(R.id.tv_back_right);
        tv_clear = (TextView) findViewById(R.id.tv_clear);
    }

    /**
     * 显示标题左边箭头并监听点击，右边日期操作按钮和监听点击事件
     *
     * @param hasBack 是否显示返回键
     * @param hasDate 右侧按钮是否可点击
     * @param title 中间标题
     * @param date 右侧文字
     * @param listener
     */
    public void initActionBar(boolean hasBack, boolean hasDate, String title, String date, View.OnClickListener listener) {
        // The back arrow is only ever made visible here, never hidden, and one listener serves
        // both the back area and the right area. The listener must therefore tell them apart by
        // view.
        if (hasBack) {
            iv_back.setVisibility(View.VISIBLE);
            v_back.setOnClickListener(listener);
        }
        if (hasDate) {
            ll_date_click.setOnClickListener(listener);
        }
        iv_menu_tag.setVisibility(View.GONE);
        tv_title.setText(title);
        tv_date.setText(date);
        // Passing a null title throws here. The value from dp2px goes to setTextSize as pixels.
        if (title.equals("提现")){
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dp2px(getContext(),18));
            tv_date.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dp2px(getContext(),14));
        }
    }
    /**
     * @param hasBack 是否显示返回键
     * @param hasDate 右侧按钮是否可点击
     * @param title 中间标题
     * @param date 右侧文字
     * @param listener1 返回键点击事件
     * @param listener2 右侧按钮点击事件
     */
    public void initActionBar(boolean hasBack, boolean hasDate, String title, String date, View.OnClickListener listener1 ,View.OnClickListener listener2) {
        // Same as the single-listener variant, but the back and right areas get separate
        // listeners, and the right-side arrow is hidden as well.
        if (hasBack) {
            iv_back.setVisibility(View.VISIBLE);
            v_back.setOnClickListener(listener1);
        }
        if (hasDate) {
            ll_date_click.setOnClickListener(listener2);
        }
        iv_menu_tag.setVisibility(View.GONE);
        tv_title.setText(title);
        tv_date.setText(date);
        iv_date_tag.setVisibility(View.GONE);
        // Only this exact title enlarges the text, and nothing here restores it. A view reused
        // with another title keeps the larger sizes.
        if (title.equals("提现")){
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dp2px(getContext(),18));
            tv_date.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dp2px(getContext(),14));
        }
    }
    /**
     * 不显示标题左边和右边按钮，标题居中操作
     *
     * @param title
     */
    public void initActionBar(String title) {
        // Hides the back arrow and both tags. Listeners attached earlier and the date text are
        // left untouched.
        iv_back.setVisibility(View.GONE);
        tv_title.setText(title);
        iv_menu_tag.setVisibility(View.GONE);
        iv_date_tag.setVisibility(View.GONE);
    }

    /**
     * 显示标题左边箭头和标题可点击，右边日期操作按钮和监听点击事件
     *
     * @param hasBack  标题左边箭头是否可点击
     * @param hasTitle 标题是否可点击
     * @param hasDate  右侧日期按钮和下拉箭头是否可点击
     * @param title    title
     * @param date     right_date
     * @param listener 点击事件
     */
    public void initActionBar(boolean hasBack, boolean hasTitle, boolean hasDate, String title, String date, View.OnClickListener listener) {
        // The back arrow is shown even when hasBack is false; in that case it just has no
        // listener. The date argument is written to tv_back, not tv_date.
        if (hasBack) {
            v_back.setOnClickListener(listener);
        }
        if (hasTitle) {
            ll_title_click.setOnClickListener(listener);
        }
        if (hasDate) {
            ll_date_click.setOnClickListener(listener);
        }
        tv_back .setText(date);
        tv_title.setText(title);
        iv_date_tag.setVisibility(View.GONE);
        iv_back.setVisibility(View.VISIBLE);
    }

    /**
     * 标题左边操作按钮和监听点击事件
     *
     * @param hasBack
     * @param title
     * @param listener
     */
    public void initActionBar(boolean hasBack,  String title, View.OnClickListener listener) {
        // Unlike the earlier variants, hasBack false actively hides the back arrow.
        if (hasBack ) {
            iv_back.setVisibility(View.VISIBLE);
            v_back.setOnClickListener(listener);
        }else {
            iv_back.setVisibility(View.GONE);
        }
        iv_menu_tag.setVisibility(View.GONE);
        tv_title.setText(title);
        iv_date_tag.setVisibility(View.GONE);
        // Clearing the toolbar background for this title can only be undone through
        // setBackgroundColor(Drawable).
        if (title.equals("收款")){
            toolbar_layout.setBackground(null);
        }
    }
    public void initActionBarPrintAgain(boolean hasBack,  String title, View.OnClickListener listener,View.OnClickListener print_listener,boolean judge) {
        if (hasBack ) {
            iv_back.setVisibility(View.VISIBLE);
            v_back.setOnClickListener(listener);
        }else {
            iv_back.setVisibility(View.GONE);
        }
        iv_menu_tag.setVisibility(View.GONE);
        tv_title.setText(title);
        iv_date_tag.setVisibility(View.GONE);
        if (title.equals("收款")){
            toolbar_layout.setBackground(null);
        }
        // When judge is false the label is cleared, but a print listener set by an earlier call
        // stays on tv_back.
        if (judge){
            tv_back.setText("补打");
            tv_back.setOnClickListener(print_listener);
        }else {
            tv_back.setText("");
        }

    }
    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as an
     * empty one. The valid form is like "#FFFFFF". The black back arrow is set even when the arrow
     * is hidden.
     */
    public void initActionBar(boolean hasBack,String title,String color_title,String color_bg, View.OnClickListener listener) {
        if (hasBack ) {
            iv_back.setVisibility(View.VISIBLE);
            v_back.setOnClickListener(listener);
        }else {
            iv_back.setVisibility(View.GONE);
        }
        iv_menu_tag.setVisibility(View.GONE);
        iv_date_tag.setVisibility(View.GONE);

        iv_back.setImageResource(R.drawable.arrow_black_back);
        toolbar_layout.setBackgroundColor(Color.parseColor(color_bg));
        tv_title.setText(title);
        tv_title.setTextColor(Color.parseColor(color_title));

    }

    /**
     * With hasBack true the back text is ignored. With false, the text goes to tv_back and the
     * listener moves to the right-side area.
     */
    public void initActionBar(boolean hasBack,String title,String back,View.OnClickListener listener) {
        if (hasBack ) {
            iv_back.setVisibility(View.VISIBLE);
            v_back.setOnClickListener(listener);
        }else {
            iv_back.setVisibility(View.GONE);
            tv_back.setText(back);
            ll_date_click.setOnClickListener(listener);
        }
        tv_title.setText(title);
        iv_date_tag.setVisibility(View.GONE);
        iv_menu_tag.setVisibility(View.GONE);
    }
    /**
     * Fixed labels with one shared listener: the left area carries cancel and the right area
     * carries confirm, each only when its flag is set.
     */
    public void initActionBar2(boolean hasClear,boolean hasSure, View.OnClickListener listener) {
        iv_back.setVisibility(View.GONE);
        iv_menu_tag.setVisibility(View.GONE);
        iv_date_tag.setVisibility(View.GONE);
        tv_clear.setText("取消");
        tv_back.setText("确定");
        tv_title.setText("位置");
        if (hasClear) {
            v_back.setOnClickListener(listener);
        }
        if (hasSure) {
            ll_date_click.setOnClickListener(listener);
        }
    }
    /**
     * The title is set only when hasBack is true. The right side switches from tv_date and tv_back
     * to tv_back_right, whose listener is always attached.
     */
    public void initActionBar(boolean hasBack,String title,String back_right,View.OnClickListener listener1,View.OnClickListener listener2) {
        if (hasBack ) {
            iv_back.setVisibility(View.VISIBLE);
            tv_title.setText(title);
            v_back.setOnClickListener(listener1);
        }else {
            iv_back.setVisibility(View.GONE);
        }
        iv_menu_tag.setVisibility(View.GONE);
        iv_date_tag.setVisibility(View.GONE);
        tv_date.setVisibility(View.GONE);
        tv_back.setVisibility(View.GONE);
        tv_back_right.setText(back_right);
        tv_back_right.setVisibility(View.VISIBLE);
            tv_back_right.setOnClickListener(listener2);

    }
    /**
     * Hides every right-side view. As in the previous variant, the title is written only when
     * hasBack is true.
     */
    public void initActionBarRightHide(boolean hasBack,String title,View.OnClickListener listener1) {
        if (hasBack ) {
            iv_back.setVisibility(View.VISIBLE);
            tv_title.setText(title);
            v_back.setOnClickListener(listener1);
        }else {
            iv_back.setVisibility(View.GONE);
        }
        iv_menu_tag.setVisibility(View.GONE);
        iv_date_tag.setVisibility(View.GONE);
        tv_date.setVisibility(View.GONE);
        tv_back.setVisibility(View.GONE);
        tv_back_right.setVisibility(View.GONE);

    }
    /**
     * Updates the label of the right text shown by the tv_back_right variant.
     */
    public void tvBackRight(String text){
        tv_back_right.setText(text);
    }
    /**
     * The title is written only when hasBack is true, so a hidden-back call keeps the old title.
     */
    public void initActionBar1(boolean hasBack, String title, View.OnClickListener listener) {
        if (hasBack ) {
            iv_back.setVisibility(View.VISIBLE);
            v_back.setOnClickListener(listener);
            tv_title.setText(title);
        }else {
            iv_back.setVisibility(View.GONE);
        }
        iv_date_tag.setVisibility(View.GONE);
        iv_menu_tag.setVisibility(View.GONE);
    }
    /**
     * The edit text goes to tv_back, and one listener covers both the back area and the right
     * area.
     */
    public void initActionBar1(boolean hasBack, boolean hasEdit, String title, String edit, View.OnClickListener listener) {
        if (hasBack ) {
            iv_back.setVisibility(View.VISIBLE);
            v_back.setOnClickListener(listener);
        }
        if (hasEdit) {
            ll_date_click.setOnClickListener(listener);
        }
        tv_title.setText(title);
        tv_back .setText(edit);
        iv_menu_tag.setVisibility(View.GONE);
        iv_date_tag.setVisibility(View.GONE);
    }
    /**
     * hidden only changes tv_back's visibility. With hasEdit the right area still gets the
     * listener even when its text is hidden.
     */
    public void initActionBarBack(boolean hasBack, boolean hasEdit, String title,String edit,boolean hidden, View.OnClickListener listener) {
        if (hasBack ) {
            iv_back.setVisibility(View.VISIBLE);
            v_back.setOnClickListener(listener);
        }
        if (hasEdit) {
            ll_date_click.setOnClickListener(listener);
        }
        tv_title.setText(title);
        tv_back .setVisibility(hidden?View.GONE:View.VISIBLE);
        tv_back .setText(edit);
        iv_menu_tag.setVisibility(View.GONE);
        iv_date_tag.setVisibility(View.GONE);
    }
    /**
     * Sets or clears the selected state of the title's menu tag; the image shown depends on the
     * drawable in the layout.
     */
    public void titleTag(boolean isFocus) {
        if (isFocus) {
            iv_menu_tag.setSelected(true);
        } else {
            iv_menu_tag.setSelected(false);
        }
    }

    /**
     * 标题、日期分别对应的操作按钮和监听点击
     *
     * @param hasBack              左边箭头是否显示
     * @param centerTitle          中间文字
     * @param rightTitle           右侧文字
     * @param hasRightShowDialog   设置右侧点击事件
     * @param listener             点击监听
     */
    public void initActionBar(boolean hasBack, String centerTitle, String rightTitle, boolean hasRightShowDialog, View.OnClickListener listener) {
        // The right arrow becomes a white down arrow. With hasRightShowDialog, both it and the
        // right area get the listener, so tapping either one fires it.
        if (hasBack) {
            iv_back.setVisibility(View.VISIBLE);
            v_back.setOnClickListener(listener);
        }
        tv_title.setText(centerTitle);
        iv_menu_tag.setVisibility(View.GONE);
        iv_date_tag.setImageResource(R.drawable.arrow_white_down);
        tv_date.setText(rightTitle);
        if (hasRightShowDialog) {
            ll_date_click.setOnClickListener(listener);
            iv_date_tag.setOnClickListener(listener);
        }
    }

    //动态设置标题
    public void initTitle(String title) {
        tv_title.setText(title);
    }

    //动态设置右侧日期
    public void initDate(String date) {
        tv_date.setText(date);
    }

    //动态设置tv_back文字
    public void initEdit(String edit) {
        tv_back.setText(edit);
    }
    //设置监听
    public void setOnImageClickShowPop(OnImageClickShowPop onImageClickShowPop) {
        this.onImageClickShowPop = onImageClickShowPop;
    }

    //返回右侧图标
    public ImageView rightImageView() {
        // Returns the cached right-side image so callers can change its icon or listener directly.
        return iv_date_tag;
    }
    //设置布局背景色
    public void setBackgroundColor(Drawable drawable) {
        // This overloads View.setBackgroundColor(int) rather than overriding it, and it changes
        // the inner toolbar layout instead of this view.
        toolbar_layout.setBackground(drawable);
    }
    //tv_back_right小箭头切换
    public void isUpTagArrow(boolean isUp) {
        // setCompoundDrawables draws with the bounds already set on the drawable. It also replaces
        // the left, top and bottom drawables with null.
        if (isUp){
            Drawable nav_up = getResources().getDrawable(R.drawable.icon_solid_up);
            //此方法一定要有，否则图标不会显示
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv_back_right.setCompoundDrawables(null, null, nav_up, null);
        } else {
            Drawable nav_up = getResources().getDrawable(R.drawable.icon_solid_arrows);
            //此方法一定要有，否则图标不会显示
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv_back_right.setCompoundDrawables(null, null, nav_up, null);
        }
    }
    /**
     * Callback type handed the image view; setOnImageClickShowPop stores an instance in the field
     * above.
     */
    public interface OnImageClickShowPop {
        void onImageClickShowPop(ImageView imageView);
    }
}
