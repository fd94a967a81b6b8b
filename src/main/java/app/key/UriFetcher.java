/*
 * A Glide Key for content URI loads. The disk cache key is the URI string as UTF-8 bytes, and
 * equality and hash follow the URI, so two loads of the same URI share cache entries.
 */
package app.key;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The cache key of an image loaded from a content URI: the URI itself. */
public final class UriFetcher implements Key {
    public final Uri uri;

    public UriFetcher(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(uri.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object other) {
        // instanceof also rejects null, so equals(null) is false.
        return other instanceof UriFetcher && uri.equals(((UriFetcher) other).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return "UriFetcher{uri=" + uri + "}";
    }
}
