/*
 * Runs one action chosen by mode, fixed at construction and 0 by default: a traced l_2.a().c()
 * call, an i() call on the c of j4.a_2.e, g() on each listed web view, or k5.a_2.n() for any other
 * mode.
 */
package app.tasks;

import android.os.Trace;

import com.bytedance.sdk.component.widget.SSWebView;

import java.util.ArrayList;
import java.util.Iterator;

public final class CleanupRunnable implements Runnable {

    public final int mode;

    public CleanupRunnable() {
        mode = 0;
    }

    public CleanupRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                try {
                    int traceId = q0.n_2.a;
                    // endSection sits in finally, so the section opened here is closed even if c()
                    // throws; both calls must run on the same thread.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (l_2.k != null)
                        l_2.a().c();
                } finally {
                    int traceId = q0.n_2.a;
                    Trace.endSection();
                }
                return;
            }

            case 1: {
                j4.a_2 aVar = j4.a_2.e;
                if (aVar.c != null)
                    aVar.c.i();
                return;

            }

            case 2: {
                ArrayList webViews = b.b.a.a.d.h.f_2.c().a;
                Iterator it = webViews.iterator();
                while (it.hasNext()) {
                    SSWebView webView = (SSWebView) it.next();
                    if (webView != null)
                        webView.g();
                }
                // The list is cleared after the loop, because clearing it during iteration would
                // throw ConcurrentModificationException. This empties the list held by f_2.c()
                // itself.
                webViews.clear();
                return;
            }

            default: {
                k5.a_2.n();
                return;
            }
        }
    
    }
    
}
