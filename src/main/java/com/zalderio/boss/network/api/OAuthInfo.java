/*
 * Plain OAuth token record with no logic; OAuthStorage writes it out as JSON and reads it back.
 */
package com.zalderio.boss.network.api;

/**
 * oauth2.0认证的信息 包括token，刷新token等Auth2.0的信息
 */

public class OAuthInfo {

    public String access_token;
    public String refresh_token;
    public String token_type;
    public int expires_in;
    public long local_expires_in;
}
