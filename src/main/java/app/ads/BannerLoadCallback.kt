/*
 * Forwards banner load results to an optional delegate while updating BannerLoader's state. A
 * success caches the view under key and clears its loading mark. A failure removes the failed item
 * from pending and calls load again with the remaining placements.
 */
package app.ads

import android.content.Context
import android.view.View
import adapi.ViewCallback
import adconfig.AdPlacement

internal class BannerLoadCallback(
    private val delegate: ViewCallback?,
    private val owner: BannerLoader,
    private val key: String,
    private val pending: MutableList<AdPlacement>,
    private val item: AdPlacement,
    private val context: Context,
    private val placement: String,
) : ViewCallback {
    override fun onLoaded(view: View?) {
        delegate?.onLoaded(view)
        owner.views[key] = view as View
        owner.loadingKeys.remove(key)
    }

    override fun onFailed() {
        owner.loadingKeys.remove(key)
        pending.remove(item)
        owner.load(context, placement, key, pending, delegate)
    }
}
