package app.ads;

import com.google.android.gms.tasks.OnSuccessListener;

import consent.ConsentFormListener;
import consent.FormError;
import functions.ItemClickCallback;
import internal.Intrinsics;

/**
 * Sends both a form load failure and a task success into the same callback. The callback receives
 * either a FormError or the success result.
 */
public final class ConsentFormCallbackAdapter
        implements ConsentFormListener, OnSuccessListener {

    public final ItemClickCallback onErrorListener;

    public ConsentFormCallbackAdapter(ItemClickCallback onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        ItemClickCallback onErrorListener = this.onErrorListener;
        Intrinsics.checkNotNullParameter(onErrorListener, "$onErrorListener");
        Intrinsics.checkNotNull(formError);
        onErrorListener.invoke(formError);
    }

    @Override
    public final void onSuccess(Object obj) {
        ItemClickCallback onErrorListener = this.onErrorListener;
        Intrinsics.checkNotNullParameter(onErrorListener, "$tmp0");
        // The success result is passed on unchanged, so the callback must accept its type.
        onErrorListener.invoke(obj);
    }

}
