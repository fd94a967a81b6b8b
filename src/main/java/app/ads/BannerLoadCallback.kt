package app.ads

import android.content.Context
import android.view.View
import app.callback.ViewCallback
import app.config.AdPlacement

internal class BannerLoadCallback(
    private val delegate: ViewCallback?,
    private val owner: BannerLoader,
    private val key: String,
    private val pending: MutableList<AdPlacement>,
    private val item: AdPlacement,
    private val context: Context,
    private val placement: String,
) : ViewCallback {
    override fun onViewLoaded(view: View?) {
        delegate?.onViewLoaded(view)
        // This cast throws on a null view, and by then the delegate has already been notified.
        owner.views[key] = view as View
        owner.loadingKeys.remove(key)
    }

    override fun retry() {
        owner.loadingKeys.remove(key)
        // The failed placement is dropped before reloading, so the retry never asks for it again.
        pending.remove(item)
        owner.load(context, placement, key, pending, delegate)
    }
}
