/*
 * Pairs a detail text with a float number, both set by the constructor.
 */
package com.zalderio.boss.network.api.entity;

public class ShopParentDetailsInfo {
    public String detail;
    public float number;
    public ShopParentDetailsInfo(String detail,float number){
        this.detail=detail;
        this.number=number;
    }
}
