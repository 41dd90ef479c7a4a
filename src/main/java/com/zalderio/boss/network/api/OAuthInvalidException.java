package com.zalderio.boss.network.api;

import java.io.IOException;

/**
 * oAuth过期或被删除异常
 */
public class OAuthInvalidException extends IOException {
}
