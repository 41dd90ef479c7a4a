/*
 * Declares an empty class with no fields or methods.
 */
package com.zalderio.boss.util;

public class GoogleMapUtils {
}
