/*
 * Adapts two listener interfaces, the UMP form-load failure listener and a Play services task
 * success listener, onto one Kotlin function, and passes whatever each one receives straight to
 * it.
 */
package app.ads;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormCallbackAdapter
        implements UserMessagingPlatform.OnConsentFormLoadFailureListener, OnSuccessListener {

    public final Function1 onErrorListener;

    public ConsentFormCallbackAdapter(Function1 onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        Function1 onErrorListener = this.onErrorListener;
        Intrinsics.checkNotNullParameter(onErrorListener, "$onErrorListener");
        // A null FormError throws here instead of reaching the function.
        Intrinsics.checkNotNull(formError);
        onErrorListener.invoke(formError);
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 onErrorListener = this.onErrorListener;
        Intrinsics.checkNotNullParameter(onErrorListener, "$tmp0");
        // The success value is passed on untyped and unchecked, so the function must accept
        // whatever the task produced.
        onErrorListener.invoke(obj);
    }

}
