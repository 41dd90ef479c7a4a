/*
 * Contract for views that show and hide a loading indicator.
 */
package com.zalderio.boss.base;

public interface BaseView {
    /**
     * 显示加载要给loading框
     */
    void showLoading();

    /**
     * 隐藏loading框
     */
    void hideLoading();
}
