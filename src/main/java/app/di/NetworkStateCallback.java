/*
 * Listens for default-network changes and forwards them to MainActivity. Each event posts a
 * MainActivityTask to the UI thread for banner and remote-config work, and posts the new
 * connectivity state to the task store's internet result.
 */
package app.di;

import android.net.ConnectivityManager;
import android.net.Network;

import app.gallery.TaskStore;

import com.evnelia.drawing.animation.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Read by the network branches of MainActivityTask.
     */
    public static final int defaultState = 0;
    public final MainActivity activity;

    public NetworkStateCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        MainActivity mainActivity = this.activity;
        // Mode 2 reaches the default branch of MainActivityTask, which hides the banner; onLost
        // uses mode 1 to show it.
        mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 2));
        ((TaskStore) mainActivity.taskStore.getValue()).getCheckInternetResult().postValue(Boolean.TRUE);
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        MainActivity mainActivity = this.activity;
        mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 1));
        ((TaskStore) mainActivity.taskStore.getValue()).getCheckInternetResult().postValue(Boolean.FALSE);
    }
}
