package com.zalderio.boss;

import android.support.v4.content.ContextCompat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

import pl.droidsonroids.gif.GifImageView;

/**
 * The GIF view decodes through its native library, which a JVM cannot load: under the test host
 * it shows its image as a plain ImageView does (the loading dialog's animation).
 */
@Implements(GifImageView.class)
public class ShadowGifImageView extends ShadowView {
    @RealObject
    private GifImageView realView;

    /**
     * Only setImageResource is replaced. The resource goes through ContextCompat and
     * setImageDrawable, which skips GifImageView's own resource handling.
     */
    @Implementation
    protected void setImageResource(int resId) {
        realView.setImageDrawable(ContextCompat.getDrawable(realView.getContext(), resId));
    }
}
