/*
 * Stand-in for the SmartImageView library (com.loopj.android.image): an ImageView that loads the
 * image at a URL on a background thread and shows it. Only setImageUrl is provided; nothing is
 * cached.
 */
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class SmartImageView extends ImageView {

    private String url;

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clears the view, then shows the image once it has loaded. A null or failing URL leaves the
     * view empty; a load that finishes after another URL was set is dropped.
     */
    public void setImageUrl(final String url) {
        this.url = url;
        // The library's setImageUrl does not clear the view first; it shows its loading image only
        // when one was given.
        setImageDrawable(null);
        if (url == null) {
            return;
        }
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap loaded = null;
                try {
                    InputStream in = new URL(url).openStream();
                    try {
                        loaded = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    // leaves the view empty
                }
                final Bitmap bitmap = loaded;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null && url.equals(SmartImageView.this.url)) {
                            setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }
}
