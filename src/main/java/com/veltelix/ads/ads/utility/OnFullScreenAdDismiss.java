package com.veltelix.ads.ads.utility;

/** EventBus event: the full-screen native ad was closed. */
public final class OnFullScreenAdDismiss {
}
