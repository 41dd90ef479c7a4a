package com.zalderio.boss;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

import pl.droidsonroids.gif.GifImageView;

/**
 * The GIF library decodes through a native library that the JVM cannot load; under test a GIF view
 * shows its image resource as a plain ImageView does.
 */
@Implements(GifImageView.class)
public class ShadowGifImageView extends ShadowView {
    @RealObject
    private GifImageView realView;

    @Implementation
    protected void setImageResource(int resId) {
        ((ImageView) realView).setImageDrawable(realView.getResources().getDrawable(resId));
    }
}
