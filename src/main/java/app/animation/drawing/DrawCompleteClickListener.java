/*
 * Routes taps on the draw-complete screen's controls to the fragment. One listener class serves
 * every button, and the action code fixed at construction picks the branch. Codes 0 and 1 leave
 * the screen, 2 saves the GIF after a storage-permission check, 3 shares it through the system
 * chooser, and any other code starts the rewarded-ad flow logged as watermark removal. Each branch
 * first logs an analytics event whose name depends on where the screen was opened from.
 */
package app.animation.drawing;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.evnelia.drawing.animation.MainApplication;
import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.ui.createanimation.DrawCompleteFragment;

import app.ads.AdManager;
import app.ads.RewardAdManager;
import app.ads.callback.AdLoadCallback;
import adconfig.AdConfig;
import adconfig.AdReward;
import app.ads.util.AppUtils;
import app.ads.util.PermissionRequestBuilder;
import app.callback.SwitchRunnable;
import app.slide.ErrorToastCallback;
import app.slide.FragmentAction;
import app.slide.PermissionDialogs;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.io.File;
import java.util.Map;

public final class DrawCompleteClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 back, 1 home, 2 save, 3 share, and any other value the
     * rewarded-ad branch.
     */
    public final int action;
    /**
     * Fragment that every branch acts on. onClick reads its origin flags, its activity and its
     * current GIF path.
     */
    public final DrawCompleteFragment fragment;

    public DrawCompleteClickListener(DrawCompleteFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                DrawCompleteFragment this$0 = fragment;
                int i = DrawCompleteFragment.$stable;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (this$0.isFromCreate()) {
                    AppUtils.logEventWithDefaults(this$0, "create_draw_complete_click_back", null, 6);
                } else {
                    AppUtils.logEventWithDefaults(this$0, "draw_complete_click_back", null, 6);
                }
                AppUtils.navigateUp(this$0);
            }
            case 1 -> {
                DrawCompleteFragment this$02 = fragment;
                int i2 = DrawCompleteFragment.$stable;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (this$02.isFromCreate()) {
                    AppUtils.logEventWithDefaults(this$02, "create_draw_complete_click_home", null, 6);
                } else {
                    AppUtils.logEventWithDefaults(this$02, "draw_complete_click_home", null, 6);
                }
                AppUtils.popToMainFragment(this$02);
            }
            case 2 -> {
                DrawCompleteFragment this$03 = fragment;
                int i3 = DrawCompleteFragment.$stable;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The create origin is tested before the collection origin, so if both flags are
                // set only the create_ event is logged.
                if (this$03.isFromCreate()) {
                    AppUtils.logEventWithDefaults(this$03, "create_draw_complete_click_save", null, 6);
                } else if (this$03.isFromCollection()) {
                    AppUtils.logEventWithDefaults(this$03, "collection_draw_complete_click_save", null, 6);
                } else {
                    AppUtils.logEventWithDefaults(this$03, "draw_complete_click_save", null, 6);
                }
                // The permission that grants gallery access depends on the API level:
                // READ_MEDIA_IMAGES from API 33 (TIRAMISU), WRITE_EXTERNAL_STORAGE below it. The
                // same choice is made again when the request is built below.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    MainApplication mainApplication = MainApplication.instance;
                    Intrinsics.checkNotNull(mainApplication);
                    // 0 is PERMISSION_GRANTED. The early return saves at once and skips the
                    // permission flow entirely.
                    if (ContextCompat.checkSelfPermission(mainApplication, Manifest.permission.READ_MEDIA_IMAGES) == 0) {
                        this$03.saveToGallery();
                        return;
                    }
                } else {
                    MainApplication mainApplication2 = MainApplication.instance;
                    Intrinsics.checkNotNull(mainApplication2);
                    if (ContextCompat.checkSelfPermission(mainApplication2, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
                        this$03.saveToGallery();
                        return;
                    }
                }
                // Action 2 falls into the default branch of DrawCompleteFallbackAction, which
                // calls saveToGallery. This object therefore wraps the save and is handed to the
                // permission request's result action.
                DrawCompleteFallbackAction drawCompleteFallbackAction = new DrawCompleteFallbackAction(this$03, 2);
                AppUtils.logEventWithDefaults(this$03, "request_storage_permission", null, 6);
                PermissionBuilder permissionRequest = new PermissionRequestBuilder(this$03)
                        .permissions(sdkInt >= Build.VERSION_CODES.TIRAMISU ? java.util.Collections.singletonList(Manifest.permission.READ_MEDIA_IMAGES) : java.util.Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                // Both dialog callbacks are set on the builder before request() is called.
                permissionRequest.explainReasonCallback = new PermissionDialogs(2, this$03);
                permissionRequest.forwardToSettingsCallback = new PermissionDialogs(3, this$03);
                permissionRequest.request(new FragmentAction(this$03, drawCompleteFallbackAction, 1));
            }
            case 3 -> {
                DrawCompleteFragment this$04 = fragment;
                int i4 = DrawCompleteFragment.$stable;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                if (this$04.isFromCreate()) {
                    AppUtils.logEventWithDefaults(this$04, "create_draw_complete_click_share", null, 6);
                } else if (this$04.isFromCollection()) {
                    AppUtils.logEventWithDefaults(this$04, "collection_draw_complete_click_share", null, 6);
                } else {
                    AppUtils.logEventWithDefaults(this$04, "draw_complete_click_share", null, 6);
                }
                FragmentActivity activity = this$04.getActivity();
                // If the fragment is detached, getActivity() returns null and the tap does nothing
                // beyond the log.
                if (activity != null) {
                    String path = this$04.currentGifPath;
                    // A null currentGifPath throws here, before any intent is built.
                    Intrinsics.checkNotNullParameter(path, "path");
                    File file = new File(path);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/gif");
                    // The file is exposed as a content URI through FileProvider, using the
                    // authority from the string resource file_provider_authorities, so the
                    // receiving app can read it. FileProvider rejects a path outside the
                    // directories that provider is configured for.
                    intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authorities), file));
                    activity.startActivity(Intent.createChooser(intent, "Share via"));
                }
            }
            default -> {
                DrawCompleteFragment this$05 = fragment;
                int i5 = DrawCompleteFragment.$stable;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                if (this$05.isFromCreate()) {
                    AppUtils.logEventWithDefaults(this$05, "create_draw_complete_remove_watermark", null, 6);
                } else {
                    AppUtils.logEventWithDefaults(this$05, "draw_complete_remove_watermark", null, 6);
                }
                // fallback uses action 1, which shows an error toast. It goes to
                // ErrorToastCallback and is also run directly whenever this branch throws.
                SwitchRunnable switchRunnable = new SwitchRunnable(24, this$05, view);
                DrawCompleteFallbackAction fallback = new DrawCompleteFallbackAction(this$05, 1);
                FragmentActivity activity = this$05.getActivity();
                if (activity != null) {
                    AdManager instance;
                    try {
                        // AdManager is a lazily created shared instance: the first tap builds it
                        // from this activity and later taps reuse it. Any failure here runs the
                        // fallback and ends the tap.
                        if (AdManager.instance == null) {
                            AdManager.instance = new AdManager(activity);
                        }
                        instance = AdManager.instance;
                        Intrinsics.checkNotNull(instance);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        fallback.run();
                        return;
                    }
                    Lazy rewardAdManager = instance.rewardAdManager;
                    String str = null;
                    try {
                        ErrorToastCallback errorToastCallback = new ErrorToastCallback(switchRunnable, fallback, activity);
                        RewardAdManager rewardAdManager2 = (RewardAdManager) rewardAdManager.getValue();
                        rewardAdManager2.getClass();
                        // The ad unit id comes from the config's placements map under "reward". A
                        // missing config, map or entry leaves str null.
                        AdConfig config = rewardAdManager2.configStore.getConfig();
                        Map map = config != null ? config.placements : null;
                        AdReward adReward = map != null ? (AdReward) map.get("reward") : null;
                        if (adReward != null) {
                            str = adReward.adUnitId;
                        }
                        // A null id becomes the empty-string key, which is then looked up in
                        // adsCache like any other key.
                        String key = str == null ? "" : str;
                        // A cached ad for this unit is shown at once. Otherwise the ad is loaded
                        // first, and AdLoadCallback receives the same manager, activity, placement
                        // and callback.
                        if (rewardAdManager2.adsCache.containsKey(key)) {
                            instance.showRewardedAd(activity, "reward", errorToastCallback);
                        } else {
                            AdLoadCallback adLoadCallback = new AdLoadCallback(instance, activity, "reward", errorToastCallback, 1);
                            ((RewardAdManager) rewardAdManager.getValue()).loadRewardAd(activity, "reward", adLoadCallback);
                        }
                    } catch (Exception e2) {
                        // Any exception from the config lookup, show or load runs the error-toast
                        // fallback instead.
                        e2.printStackTrace();
                        fallback.run();
                    }
                }
            }
        }
    }
}
