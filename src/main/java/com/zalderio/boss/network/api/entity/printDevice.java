package com.zalderio.boss.network.api.entity;

import java.util.List;

/**
 * The device tokens configured for a store's Bluetooth printing (cashier/config/lists).
 */
public class printDevice {
    public int error_code;
    public String error_msg;
    /**
     * Public as well as exposed by getResult; may be null.
     */
    public List<String> result;

    public List<String> getResult() {
        return result;
    }
}
