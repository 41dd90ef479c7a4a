package com.zalderio.boss.model.setting.registermaterial;

/**
 * Callbacks for binding a material code to a store.
 */
public interface MVPBindStoreListener {
    /**
     * Called on the main thread only after error_code 0.
     */
    void succeed();

    /**
     * Gets the server message or the handled exception text.
     */
    void error(String error);
}
