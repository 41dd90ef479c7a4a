package com.zalderio.boss.model.setting.registermaterial;

/**
 * Callbacks for fetching a store's gathering code; result gets the code picture and its number.
 */
public interface MVPSaveCodeListener {
    void succeed();

    void error(String error);

    /**
     * Called before succeed: picture first, number second.
     */
    void result(String result, String no);
}
