/*
 * Serves two roles around a context. c starts metadata loading by running TaskRunnable type 0 with
 * this loader, the callback and a one-thread executor. d loads a drawable by resource id through a
 * helper, and m picks a b8 loader by kind.
 */
package app.tasks;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads the initial metadata for emoji processing from the font provider on a
 * background thread; also opens drawable resources by id.
 */
public final class DrawableLoader implements ButtonDialog, b8.y_2, b8.k_2 {

    public final Context context;
    public final int kind;

    public DrawableLoader(Context context) {
        this.kind = 0;
        // Stores the application context, so an Activity passed in is not held; the other
        // constructor keeps the context as given.
        this.context = context.getApplicationContext();
    }

    public DrawableLoader(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Class a() {
        return Drawable.class;
    }

    @Override
    public final void b(Object obj) {
        Drawable drawable = (Drawable) obj;
    }

    @Override
    public final void c(na.KeyFetcher callback) {
        a_2 threadFactory = new a_2("EmojiCompatInitializer", 0);
        // Core size 0 plus allowCoreThreadTimeOut gives at most one thread, started on demand and
        // ended after 15 idle seconds. Extra tasks wait in the unbounded deque. The executor is
        // handed to the task so that the loading path can shut it down.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS,
                new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new TaskRunnable(this, callback, threadPoolExecutor, 0));
    }
    
    @Override
    public final Object d(Resources resources, int i, Resources.Theme theme) {
        Context context = this.context;
        return com.bumptech.glide.Helpers.loadDrawable(context, context, i, theme);
    }
    
    @Override
    public final b8.x_2 m(b8.c0_2 factory) {
        int i = this.kind;
        Context context = this.context;
        switch (i) {
            case 1:
                return new b8.l_2(context, this);
            case 2:
                return new b8.l_2(context, factory.a(Integer.class, AssetFileDescriptor.class));
            // Kind 0 and any value other than 1 or 2 end here.
            default:
                return new b8.u_2(context, 2);
        }
    }
}
