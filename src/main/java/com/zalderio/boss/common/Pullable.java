package com.zalderio.boss.common;

/**
 * 支持下拉刷新与上拉加载的视图
 */
public interface Pullable {

    /**
     * 是否可以进行下拉
     */
    boolean canPullDown();

    /**
     * 是否可以进行上拉加载
     */
    boolean canPullUp();
}
