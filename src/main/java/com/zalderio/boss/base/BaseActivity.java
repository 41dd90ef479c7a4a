package com.zalderio.boss.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderio.boss.util.CreateUtil;
import com.zalderio.boss.util.StatusBarUtils;

/**
 * Base of the MVP screens: sets the window flags and the content, binds the views, then builds the
 * presenter and model from the generic arguments and attaches them before initView runs.
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends TransitionActivity {
    public P mPresenter;
    public M mModel;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFlag();
        setContentView(getLayoutResId());
        // Bound before the brought-to-front check, so mUnbinder is set even when the activity
        // finishes early.
        mUnbinder = ButterKnife.bind(this);
        // An activity that was only brought to the front finishes right away and sets up nothing
        // else, which is why onDestroy checks mPresenter for null.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Index 0 is the presenter type and index 1 the model type.
        mPresenter = CreateUtil.getT(this, 0);
        mModel = CreateUtil.getT(this, 1);
        // Attached before initView so initView can use the presenter and model.
        mPresenter.attachModelView(mModel, this);
        initView();
    }

    /**
     * Window flags set before the content; the screen draws under a transparent status bar above a
     * black navigation bar. Subclasses add their own flags after calling super.
     */
    public void addFlag() {
        StatusBarUtils.setTransparent(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract void initView();

    /**
     * 关闭软键盘
     */
    public void closeSoftKeyboard() {
        View view = getWindow().peekDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 弹出软键盘
     */
    public void showInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field should already hold focus for the keyboard to open.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * True when the touch lands outside the given input field, so the keyboard may be hidden.
     */
    public boolean isShouldHideInput(EditText editText, MotionEvent event) {
        int[] leftTop = {0, 0};
        editText.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int right = left + editText.getWidth();
        int bottom = top + editText.getHeight();
        // Edges are excluded: for a field at left 40 that is 200 wide, only x strictly between 40
        // and 240 is inside, so a touch on its border hides the keyboard.
        return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the activity finished early in onCreate.
        if (mPresenter != null) {
            mPresenter.onDettach();
        }
        mUnbinder.unbind();
        mUnbinder = null;
    }
}
