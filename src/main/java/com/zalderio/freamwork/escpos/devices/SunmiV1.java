/*
 * SunmiV1 is a SunmiT1 that adds nothing, handing its Context to the parent constructor.
 */
package com.zalderio.freamwork.escpos.devices;

import android.content.Context;

public class SunmiV1 extends SunmiT1 {
	
	public SunmiV1(Context activity) {
		super(activity);
	}
}
