package com.zalderio.boss.network.api.entity;

/**
 * Response of member/area. No screen reads it yet, so it has no fields.
 */
public class CustomAreaDetals {
}
