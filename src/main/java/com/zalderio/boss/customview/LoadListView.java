package com.zalderio.boss.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalderio.boss.R;

/**
 * Pinned-section list that asks for the next page when it is scrolled to its end and comes to
 * rest. The screen tells it how many records it holds (setTotal_size) and how many a page brings
 * (setSimple_size): a count that is not a whole number of pages means the last page came back
 * short, so there is nothing more to ask for. While a page is loading a "loading" row shows at the
 * end and no second request is made; the screen ends it with loadComplete().
 */
public class LoadListView extends PinnedSectionListView implements AbsListView.OnScrollListener {

    /** Asked for the next page. */
    public interface IloadListener {
        void onLoad();
    }

    /** Told on every scroll whether the first row of the list is in view. */
    public interface IFirstListener {
        void onVisible(boolean visible);
    }

    private IloadListener iloadListener;
    private IFirstListener firstListener;
    private View loadingFooter;
    private boolean isLoading;
    private boolean canLoad = true;
    private int total_size;
    /** 0 until set: then any non-empty list may have more. */
    private int simple_size;
    private int lastVisibleItem;
    private int totalItemCount;

    public LoadListView(Context context) {
        super(context);
        init(context);
    }

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        footer.setPadding(padding, padding, padding, padding);
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footer.addView(progressBar);
        TextView text = new TextView(context);
        text.setText(R.string.load_list_loading);
        text.setPadding(padding, 0, 0, 0);
        footer.addView(text);
        loadingFooter = footer;
        // PinnedSectionListView keeps its own scroll listener and forwards each event here.
        setOnScrollListener(this);
    }

    public void setInterface(IloadListener iloadListener) {
        this.iloadListener = iloadListener;
    }

    public void setFirstListener(IFirstListener firstListener) {
        this.firstListener = firstListener;
    }

    /** Records held now, section rows not counted. */
    public void setTotal_size(int total_size) {
        this.total_size = total_size;
    }

    /** Records one page brings. */
    public void setSimple_size(int simple_size) {
        this.simple_size = simple_size;
    }

    /** false stops asking for pages until it is set true again. */
    public void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // This is one past the last row in view. Once it equals totalItemCount, the last row,
        // footer included, is showing.
        this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        if (firstListener != null) {
            firstListener.onVisible(firstVisibleItem == 0);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only when scrolling comes to rest, so a fling past the end asks once, at the stop. An
        // empty list never asks.
        if (scrollState == SCROLL_STATE_IDLE && totalItemCount > 0 && lastVisibleItem == totalItemCount) {
            loadMore();
        }
    }

    private void loadMore() {
        // isLoading stays true until loadComplete(), so scrolling to the end again meanwhile makes
        // no second request.
        if (isLoading || !canLoad || iloadListener == null || !mayHaveMore()) {
            return;
        }
        isLoading = true;
        // The footer goes in before onLoad(), so a listener that finishes at once and calls
        // loadComplete() removes it again. false keeps the row from being selectable.
        addFooterView(loadingFooter, null, false);
        iloadListener.onLoad();
    }

    private boolean mayHaveMore() {
        // With pages of 20, a total of 40 may have more and 45 does not. A last page that is
        // exactly full costs one more request that brings nothing. A total of 0 never loads.
        return total_size > 0 && (simple_size <= 0 || total_size % simple_size == 0);
    }

    /** Ends the page that is loading: the loading row goes and the next page may be asked for. */
    public void loadComplete() {
        isLoading = false;
        removeFooterView(loadingFooter);
    }
}
