/*
 * Result of a wallet revoke call, with a public error code and message only.
 */
package com.zalderio.boss.network.api.entity;

public class WalletRevokeResult {
    public int error_code;
    public String error_msg;
}
