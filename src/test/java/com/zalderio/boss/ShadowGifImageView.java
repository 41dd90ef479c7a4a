package com.zalderio.boss;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

import pl.droidsonroids.gif.GifImageView;

/**
 * The GIF view decodes through a native library that the JVM host cannot load; here it shows the
 * resource as a plain image, as it does on a device when the resource is no GIF.
 */
@Implements(GifImageView.class)
public class ShadowGifImageView extends ShadowView {
    @RealObject
    private ImageView real;

    @Implementation
    protected void setImageResource(int resId) {
        real.setImageDrawable(real.getContext().getResources().getDrawable(resId, null));
    }
}
