/*
 * A Glide DataFetcher for MediaStore URIs that picks a concrete fetcher at load time and forwards
 * to it. loadData builds the delegate from one of two loaders. On legacy storage it uses the File
 * loader on the DATA path from a MediaStore query; otherwise it uses the Uri loader. It stores the
 * delegate and starts it unless a cancel came first. cancel and cleanup forward to whatever
 * delegate exists; a cancel before the delegate is built only sets a flag that loadData checks.
 */
package app.loader;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Loads a MediaStore URI (API 29+): through its file path while the app has legacy storage,
 * else through the URI itself (the original one when media locations may be read).
 */
public final class UriDataFetcher implements DataFetcher<Object> {
    private final Context context;
    private final ModelLoader<File, Object> fileLoader;
    private final ModelLoader<Uri, Object> uriLoader;
    private final Uri uri;
    private final int width;
    private final int height;
    private final Options options;
    private final Class<Object> dataClass;
    /**
     * Both are volatile because cancel may come from another thread than loadData. Together they
     * let a cancel reach the delegate whether it arrives before or after the delegate is set.
     */
    private volatile boolean cancelled;
    private volatile DataFetcher<Object> delegate;

    @SuppressWarnings("unchecked")
    public UriDataFetcher(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Uri uri, int width,
                          int height, Options options, Class dataClass) {
        // The application context is kept, so a fetcher held by Glide does not keep an activity.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Object> callback) {
        try {
            DataFetcher<Object> local = buildDelegate();
            // A null LoadData from the chosen loader becomes a load failure rather than a null
            // delegate.
            if (local == null) {
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + uri));
                return;
            }
            // Set before the cancelled check: a cancel arriving after this line reaches the
            // delegate through the field, and one before it is caught by the check.
            delegate = local;
            if (cancelled) {
                // The delegate is cancelled without being started, and no callback call is made on
                // this path.
                cancel();
            } else {
                local.loadData(priority, callback);
            }
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    private DataFetcher<Object> buildDelegate() throws FileNotFoundException {
        ModelLoader.LoadData<Object> data;
        // Environment.isExternalStorageLegacy exists only from API 29, which is why this fetcher
        // needs API 29 or later.
        if (Environment.isExternalStorageLegacy()) {
            data = fileLoader.buildLoadData(queryFile(), width, height, options);
        } else {
            // With ACCESS_MEDIA_LOCATION granted, setRequireOriginal asks MediaStore for the
            // original bytes, without location metadata redacted; without it, the plain URI is
            // loaded.
            Uri toLoad = context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION)
                    == PackageManager.PERMISSION_GRANTED ? MediaStore.setRequireOriginal(uri) : uri;
            data = uriLoader.buildLoadData(toLoad, width, height, options);
        }
        // Null when the loader returned no LoadData, which loadData reports as a failure.
        return data != null ? data.fetcher : null;
    }

    private File queryFile() throws FileNotFoundException {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on every path, including the throws below, and
        // accepts a null cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            // No cursor or no row counts as a missing file, so loadData fails the load.
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException("Failed to find the media store entry for: " + uri);
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            // Only the first row is read; a null or empty path is also treated as a missing file.
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException("File path was empty in media store for: " + uri);
            }
            return new File(path);
        }
    }

    @Override
    public void cleanup() {
        // The field is read once into a local, so the null check and the call see the same
        // delegate.
        DataFetcher<Object> local = delegate;
        if (local != null) {
            local.cleanup();
        }
    }

    @Override
    public void cancel() {
        // The flag is set first, so a loadData that has not yet stored its delegate sees it and
        // skips starting one.
        cancelled = true;
        DataFetcher<Object> local = delegate;
        if (local != null) {
            local.cancel();
        }
    }

    @NonNull
    @Override
    public Class<Object> getDataClass() {
        return dataClass;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // LOCAL whichever delegate ran, including the URI path.
        return DataSource.LOCAL;
    }
}
