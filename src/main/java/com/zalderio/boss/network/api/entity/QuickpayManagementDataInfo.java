/*
 * A numeric total plus a cheat value whose JSON type is left open.
 */
package com.zalderio.boss.network.api.entity;

public class QuickpayManagementDataInfo {

    /**
     * total : 0
     * cheat : 0
     */

    public float total;
    /**
     * Declared as Object, so Gson yields a Double for a JSON number. Check the runtime type before
     * casting.
     */
    public Object cheat;
}
