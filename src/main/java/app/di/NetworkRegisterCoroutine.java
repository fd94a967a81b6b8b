/*
 * Runs as a coroutine body that brings MainActivity in line with an initial connectivity result
 * and then starts listening for changes. It shows or hides the offline banner from $isConnected,
 * stores the same value in the task store's internet result, and registers the activity's
 * NetworkStateCallback as the default network callback. The body has no suspension points, so it
 * completes in one pass.
 */
package app.di;

import android.net.ConnectivityManager;
import android.widget.LinearLayout;

import com.evnelia.drawing.animation.MainActivity;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import databinding.ActivityMainBinding;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class NetworkRegisterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity $activity;
    public final boolean $isConnected;

    public NetworkRegisterCoroutine(MainActivity mainActivity, boolean isConnected, Continuation continuation) {
        super(2, continuation);
        this.$activity = mainActivity;
        this.$isConnected = isConnected;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NetworkRegisterCoroutine(this.$activity, this.$isConnected, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LinearLayout linearLayout;
        LinearLayout linearLayout2;
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        ActivityMainBinding chooseItemBinding = this.$activity.binding;
        if (chooseItemBinding != null && (linearLayout = (LinearLayout) chooseItemBinding.offlineBanner) != null) {
            linearLayout2 = linearLayout;
        } else {
            linearLayout2 = null;
        }
        if (linearLayout2 != null) {
            // When disconnected, the banner is shown (0, VISIBLE); when connected, it is removed
            // (8, GONE).
            linearLayout2.setVisibility(!this.$isConnected ? 0 : 8);
        }
        this.$activity.taskStore.getValue().getCheckInternetResult().setValue(this.$isConnected);
        ConnectivityManager connectivityManager = this.$activity.connectivityManager;
        if (connectivityManager != null) {
            // Registration comes after the initial state is applied, so later network callback
            // events build on that state. A null connectivityManager skips registration.
            connectivityManager.registerDefaultNetworkCallback((NetworkStateCallback) this.$activity.networkCallback.getValue());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs the body directly,
        // returning Unit.
        NetworkRegisterCoroutine networkRegisterCoroutine = (NetworkRegisterCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        networkRegisterCoroutine.invokeSuspend(unit);
        return unit;
    }
}
