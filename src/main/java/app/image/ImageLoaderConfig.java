/*
 * Holds image-loading settings: a base URL made to end in a slash, request headers kept as given,
 * and an application context taken from the callback when that callback is a View.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ImageLoaderConfig {
    public static final Object LOCK = new Object();
    
    public final Context context;
    public final String baseUrl;
    public final Map headers;
    
    public ImageLoaderConfig(Drawable.Callback callback, 
                             String baseUrl, 
                             Map headers) {
        // A non-empty URL without a trailing slash gets one, so "images" becomes "images/". A null
        // or empty value, or one already ending in "/", is kept unchanged.
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.charAt(baseUrl.length() - 1) != '/')
            this.baseUrl = baseUrl + "/";
        else 
            this.baseUrl = baseUrl;
        
        this.headers = headers;
                
        // Any callback that is not a View, null included, leaves context null.
        if (callback instanceof View) {
            this.context = ((View) callback).getContext().getApplicationContext();
        } else {
            this.context = null;
        }
    }
}
