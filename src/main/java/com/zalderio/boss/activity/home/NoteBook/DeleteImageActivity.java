/*
 * Displays a set of pictures full screen in a ViewPager and lets the user delete the one being
 * shown. The picture list and the starting index are read from the launch extras
 * "picturePathAndId" and "position". views and beanArrayList are kept in step by index, and pos
 * follows the visible page, so a delete removes the same entry from both lists. Tapping a picture,
 * pressing back, or deleting the last picture returns the remaining list under "pictureAndId" with
 * RESULT_CODE.
 */
package com.zalderio.boss.activity.home.NoteBook;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.ImageViewPagerAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.network.api.localentity.LoadPictureBean;
import com.zalderio.boss.popup.DeleteImagePopupWindow;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DeleteImageActivity extends CustomBaseActivity implements View.OnClickListener {
    /**
     * Result code the caller receives with the updated picture list in every exit path shown here.
     */
    public static final int RESULT_CODE = 2;
    /**
     * Index of the page on screen; the page-change listener updates it and a delete resets it to
     * 0.
     */
    private int pos;
    /**
     * One inflated page per picture, at the same index as its bean in beanArrayList.
     */
    private ArrayList<View> views = new ArrayList<>();
    private ImageViewPagerAdapter mPagerAdapter;
    private ArrayList<LoadPictureBean> beanArrayList;
    @BindView(R.id.rl_delete_image)
    RelativeLayout mRlDeleteImage;
    @BindView(R.id.vp_bitmapImage)
    ViewPager mVpBitmapImage;
    private DeleteImagePopupWindow mPopupWindow;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private String title;

    @Override
    protected int getContentView() {
        return R.layout.activity_delete_image;
    }

    @Override
    protected void initView() {
        Bundle bundle =getIntent().getExtras();
        pos = bundle.getInt("position");
        beanArrayList = (ArrayList<LoadPictureBean>) bundle.getSerializable("picturePathAndId");
        // Titles are 1-based; for example, position 0 of three pictures shows "1/3".
        title = pos+1 +"/"+ beanArrayList.size();
        setImageTitle(title);
        // 设置点击事件
        mRlDeleteImage.setOnClickListener(this);
        // 初始化图片数据
        initImageView();
        // ViewPager 滚动监听
        pageSelectDelete();
        //ViewPager 点击事件监听
        initClickListener();
        // 设置 ViewPager 控件打开默认缓存张数
        mVpBitmapImage.setOffscreenPageLimit(3);
    }

    /*
    * ViewPager 滚动监听
    * */
    public void pageSelectDelete() {
        mVpBitmapImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps pos on the visible page so the delete dialog removes the picture the user
                // is looking at.
                pos = position;
                title = position+1 +"/"+ views.size();
                setImageTitle(title);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initClickListener() {
        mPagerAdapter.setOnClickListener(new ImageViewPagerAdapter.OnClickListener() {
            @Override
            public void onClickListener() {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("pictureAndId", beanArrayList);
                intent.putExtras(bundle);
                setResult(RESULT_CODE, intent);
                DeleteImageActivity.this.setTransitionAnimation(false);
            }
        });
    }

    /*
    * 加载图片数据
    * */
    public void initImageView() {
        mPagerAdapter = new ImageViewPagerAdapter();
        for (int i = 0; i < beanArrayList.size(); i++) {
            // Inflated with a null parent; each view is later attached by the pager adapter.
            View view = LayoutInflater.from(this).inflate(R.layout.item_select_image, null);
            ImageView imageView = view.findViewById(R.id.iv_selectImage);
            // Picasso's fit() scales the image to the ImageView's measured size, so the load is
            // deferred until layout.
            Picasso.get()
                    .load(Uri.parse(beanArrayList.get(i).getFilePath()))
                    .fit()
                    .into(imageView);
            views.add(view);
        }
        mPagerAdapter.addData(views);
        mVpBitmapImage.setAdapter(mPagerAdapter);
        // Opens at the picture that was tapped on the previous screen.
        mVpBitmapImage.setCurrentItem(pos);
    }
    /*
    * 设置头标题
    * */
    public void setImageTitle(String title){
        mTvTitle.setText(title);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.rl_delete_image){
            showDeleteImagePopupWindow();
        }
    }
    /*
    * 显示删除弹框
    * */
    public void showDeleteImagePopupWindow() {
        mPopupWindow = new DeleteImagePopupWindow(this, listener);
        mPopupWindow.show();
    }

    private DeleteImagePopupWindow.Listener listener = new DeleteImagePopupWindow.Listener() {
        @Override
        public void deleteImage() {
            // The bounds check skips the removal if pos is no longer a valid index.
            if(views.size() > pos){
                views.remove(pos);
                beanArrayList.remove(pos);
            }
            // The adapter is set again below, so the pager returns to the first page and the title
            // becomes "1/n". For example, deleting "2/3" leaves "1/2".
            if(views.size() > 0){
                title = "1/"+views.size();
                setImageTitle(title);
            }else{
                // With the last picture deleted, an empty list is returned and the screen closes.
                Intent intent = new Intent();
                Bundle bundle =new Bundle();
                bundle.putSerializable("pictureAndId", (ArrayList<LoadPictureBean>)beanArrayList);
                intent.putExtras(bundle);
                setResult(RESULT_CODE, intent);
                DeleteImageActivity.this.setTransitionAnimation(false);
            }
            // Setting the adapter again rebuilds the pages from the shortened views list, which is
            // why pos is reset to 0.
            mPagerAdapter.addData(views);
            mVpBitmapImage.setAdapter(mPagerAdapter);
            mPagerAdapter.notifyDataSetChanged();
            pos = 0;
        }
    };
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down event of a back press is handled; returning true stops the
        // default back handling, so the result set here is the one the caller receives.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            Bundle bundle =new Bundle();
            bundle.putSerializable("pictureAndId", beanArrayList);
            intent.putExtras(bundle);
            setResult(RESULT_CODE, intent);
            DeleteImageActivity.this.setTransitionAnimation(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
