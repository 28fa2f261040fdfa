/*
 * Stores the media content and scale type it is given but draws neither, unlike the SDK's
 * MediaView.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.AdMediaContent;

/** Stand-in for the ad SDK's MediaView: an empty frame that holds the media settings it is given. */
public class MediaView extends FrameLayout {

    private AdMediaContent mediaContent;
    private ImageView.ScaleType imageScaleType;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdMediaContent getMediaContent() {
        return mediaContent;
    }

    public void setMediaContent(AdMediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }

    public ImageView.ScaleType getImageScaleType() {
        return imageScaleType;
    }

    public void setImageScaleType(ImageView.ScaleType imageScaleType) {
        this.imageScaleType = imageScaleType;
    }
}
