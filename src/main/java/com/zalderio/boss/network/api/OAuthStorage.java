/*
 * Keeps a single OAuthInfo in app-private shared preferences. saveOAuthInfo turns it into Gson
 * JSON, encrypts that with AESCrypt under one fixed key and stores it under the entry "value".
 * readOAuthInfo reverses those steps, and clearOAuthInfo empties the file.
 */
package com.zalderio.boss.network.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;

/**
 * 用于存取oauth信息的工具
 */

public class OAuthStorage {

    private static Context context;

    public OAuthStorage(Context context) {
        // The field is static, so every instance uses the context from the most recent constructor
        // call. One instance must be constructed before any method runs.
        OAuthStorage.context = context;
    }

    private static final String SHARED_PRE_NAME = "atk_client_info";

    private static final String AES_KEY = "YOUR_AES_KEY";

    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(SHARED_PRE_NAME, Context.MODE_PRIVATE);
    }

    public void saveOAuthInfo(OAuthInfo info) throws GeneralSecurityException {
        SharedPreferences sp = getSharedPreferences();

        String json = new Gson().toJson(info);
        String encryptedJson = AESCrypt.encrypt(AES_KEY, json);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this call sees the new value.
        sp.edit()
                .putString("value", encryptedJson)
                .apply();
    }

    public OAuthInfo readOAuthInfo() {
        SharedPreferences sp = context.getSharedPreferences(SHARED_PRE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString("value", null);
        if (json == null) return null;

        OAuthInfo info;
        try {
            String decryptedJson = AESCrypt.decrypt(AES_KEY, json);
            info = new Gson().fromJson(decryptedJson, OAuthInfo.class);
        } catch (GeneralSecurityException e) {
            // Data that fails to decrypt is wiped, so the result is null, exactly as if nothing
            // had been saved.
            clearOAuthInfo();
            info = null;
        }
        return info;
    }

    public void clearOAuthInfo() {
        getSharedPreferences().edit()
                .clear()
                .apply();
    }

}
