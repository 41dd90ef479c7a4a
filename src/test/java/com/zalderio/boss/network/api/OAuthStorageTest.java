/*
 * Robolectric tests check how OAuthStorage persists tokens. One shows that a saved OAuthInfo reads
 * back through a separate instance. The other shows that a "value" entry in "atk_client_info" that
 * does not decrypt reads as null and empties that preferences file.
 */
package com.zalderio.boss.network.api;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OAuthStorageTest {

    @Test
    public void savedTokenReadsBackInANewInstance() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OAuthInfo info = new OAuthInfo();
        info.access_token = "token-1";
        info.refresh_token = "refresh-1";
        info.expires_in = 7200;
        new OAuthStorage(context).saveOAuthInfo(info);

        // A second instance shows the token comes from storage, not from state held by the
        // instance that saved it.
        OAuthInfo read = new OAuthStorage(context).readOAuthInfo();
        assertEquals("token-1", read.access_token);
        assertEquals("refresh-1", read.refresh_token);
        assertEquals(7200, read.expires_in);
    }

    @Test
    public void valueThatDoesNotDecryptReadsAsNullAndClearsTheFile() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences sp = context.getSharedPreferences("atk_client_info", Context.MODE_PRIVATE);
        // The extra "other" key shows that the whole file is cleared, not only "value"; commit
        // writes synchronously before the read.
        sp.edit().putString("value", "not-encrypted").putString("other", "x").commit();

        assertNull(new OAuthStorage(context).readOAuthInfo());
        assertTrue(sp.getAll().isEmpty());
    }
}
