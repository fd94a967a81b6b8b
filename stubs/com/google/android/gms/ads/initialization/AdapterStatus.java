// Stand-in for Google Mobile Ads (not served here): the state of one mediation adapter (none exist here).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State {
        NOT_READY,
        READY
    }

    State getInitializationState();

    String getDescription();

    int getLatency();
}
