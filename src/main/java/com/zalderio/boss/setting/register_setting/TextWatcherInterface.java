/*
 * Declares one no-argument callback, textWatcherListener, for implementers to supply.
 */
package com.zalderio.boss.setting.register_setting;

public interface TextWatcherInterface {
    void textWatcherListener();
}
