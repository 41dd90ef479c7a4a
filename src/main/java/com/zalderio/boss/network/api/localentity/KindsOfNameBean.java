/*
 * Holds a name, plus a KindsOfNameAmountBean that the constructor leaves null.
 */
package com.zalderio.boss.network.api.localentity;

public class KindsOfNameBean {
    public String name;//分类名称
    public KindsOfNameAmountBean kindsOfNameAmountBean;

    public KindsOfNameBean(String name) {
        this.name = name;
    }
}
