/*
 * Packs a deferred action into a Runnable: taskType selects one branch of run, and the three
 * Object slots carry that branch's arguments, which it casts to the types it expects. Branch 0
 * starts metadata loading with the executor it will shut down. Other branches finish fragment
 * transition steps, report scheduler completion to listeners, or forward media, ad and download
 * events to static handlers. Still others run an ad consent check, set up a drawing canvas, pass
 * finished file paths to a completion screen, finish a login, or chain a task's result. Any
 * taskType outside 0 to 28 runs the default branch.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.a2_2;
import androidx.fragment.app.v1_2;

import com.appsflyer.internal.AFa1aSDK;
import com.veltelix.ads.NativeAdView;
import com.veltelix.ads.ads.FullscreenNativeActivity;
import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.ui.createanimation.DrawFragment;
import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment;
import com.facebook.FacebookRequestError;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.raed.drawingview.DrawingView;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import rb.f1_2;
import rb.w1_2;

import se.o0_2;
import se.p1_2;

import tj.o3_2;

import v2.PreviewCoroutine;

public final class TaskRunnable implements Runnable {

    /**
     * Fixed at construction; it alone decides which casts run, so it must match the slot contents.
     */
    public final int taskType;

    /**
     * The slots are untyped, and each branch casts them in order, so a wrong type shows up only
     * when run executes, as a ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public TaskRunnable(Object firstArg, Object secondArg, Object thirdArg, int taskType) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                DrawableLoader loader = (DrawableLoader) firstArg;
                na.KeyFetcher callback = (na.KeyFetcher) secondArg;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) thirdArg;

                // getClass() throws NullPointerException for a null loader before any work starts,
                // so that case also reaches the catch below.
                loader.getClass();
                try {
                    ApplicationRatingListener config = nn.a0_2.P(loader.context);
                    // A null config becomes an exception so that the catch reports it through the
                    // callback and shuts the executor down.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    x_2 metadataLoader = (x_2) config.a;
                    // h is written while holding the monitor of f; code reading h needs the same
                    // lock to be sure of seeing this executor.
                    synchronized (metadataLoader.f) {
                        metadataLoader.h = executor;
                    }
                    // On this path the wrapper shuts the executor down once loading reports
                    // success or failure.
                    config.a.c(new ExecutorShutdownCallback(callback, executor));
                } catch (Throwable throwable) {
                    // Any throwable from the steps above goes to callback.Q, and the executor is
                    // shut down here, since no wrapper will do it.
                    callback.Q(throwable);
                    executor.shutdown();
                }
                return;
            }
            case 1: {
                List awaitingContainerChanges = (List) firstArg;
                a2_2 operation = (a2_2) secondArg;
                androidx.fragment.app.k_2 controller = (androidx.fragment.app.k_2) thirdArg;
                dd.g_2.o(awaitingContainerChanges, "$awaitingContainerChanges");
                dd.g_2.o(operation, "$operation");
                dd.g_2.o(controller, "this$0");
                // The contains check makes a repeat run a no-op once the operation has been
                // removed, so k_2.a runs at most once per operation.
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation);
                    androidx.fragment.app.k_2.a(operation);
                }
                return;
            }
            case 2: {
                v1_2 impl = (v1_2) firstArg;
                View view = (View) secondArg;
                Rect lastInEpicenterRect = (Rect) thirdArg;
                dd.g_2.o(impl, "$impl");
                dd.g_2.o(lastInEpicenterRect, "$lastInEpicenterRect");
                // impl is read only by dd.g_2.o; v1_2.g is static and receives just the rect and
                // the view.
                v1_2.g(lastInEpicenterRect, view);
                return;
            }
            case 3: {
                androidx.fragment.app.k_2 controller = (androidx.fragment.app.k_2) firstArg;
                View view = (View) secondArg;
                androidx.fragment.app.g_2 animationInfo = (androidx.fragment.app.f_2) thirdArg;
                dd.g_2.o(controller, "this$0");
                dd.g_2.o(animationInfo, "$animationInfo");
                // The view's transition on the container a_5 is ended before animationInfo.a()
                // runs.
                controller.a_5.endViewTransition(view);
                animationInfo.a();
                return;
            }
            case 4: {
                f2.t_2 db = (f2.t_2) firstArg;
                String sql = (String) secondArg;
                List inputArguments = (List) thirdArg;

                dd.g_2.o(db, "this$0");
                dd.g_2.o(sql, "$sql");
                dd.g_2.o(inputArguments, "$inputArguments");
                throw null;
            }
            case 5: {
                v2.q_2 schedulersCoordinator = (v2.q_2) firstArg;
                Future response = (ue.b_2) secondArg;
                PreviewCoroutine coroutine = (PreviewCoroutine) thirdArg;
                String str = v2.q_2.l;
                schedulersCoordinator.getClass();

                // Starts true, so a failed or interrupted get still reports reschedule = true to
                // the listeners.
                boolean isReschedulingNeeded = true;
                try {
                    // get() blocks this thread until the future completes.
                    isReschedulingNeeded = (Boolean) response.get();
                } catch (InterruptedException | ExecutionException e) {
                    // keeps the default when the result can't be read
                }

                synchronized (schedulersCoordinator.k) {
                    d3.j_2 workerWrapper = app.ads.util.AppUtils.copyAsSnapshot(coroutine.f);
                    String workSpecId = workerWrapper.a;

                    // The entry is removed only if it still maps to this exact coroutine, so a
                    // newer entry under the same id stays.
                    if (schedulersCoordinator.c(workSpecId) == coroutine) {
                        schedulersCoordinator.b(workSpecId);
                    }
                    // For id w1 with a true result, the message is "q_2 w1 executed; reschedule =
                    // true", since getSimpleName gives q_2.
                    androidx.work.s_2.d()
                            .a(str, v2.q_2.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + isReschedulingNeeded);
                    // Listeners run in list order while the lock on k is still held.
                    for (v2.d_2 listener : (ArrayList<v2.d_2>) schedulersCoordinator.j)
                        listener.e(workerWrapper, isReschedulingNeeded);
                }
                return;
            }

            // Cases 6 to 9 only cast the slots and pass them, in slot order, to a static method of
            // the dispatcher or listener class.
            case 6: {
                com.applovin.exoplayer2.b.g_2.a_2 dispatcher = (com.applovin.exoplayer2.b.g_2.a_2) firstArg;
                com.applovin.exoplayer2.v_2 audioSinkPositionDiscontinuity = (com.applovin.exoplayer2.v_2) secondArg;
                com.applovin.exoplayer2.c.h_2 decoderCounters = (com.applovin.exoplayer2.c.h_2) thirdArg;
                com.applovin.exoplayer2.b.g_2.a_2.f(dispatcher, audioSinkPositionDiscontinuity, decoderCounters);
                return;
            }
            case 7: {
                com.applovin.exoplayer2.d.g_2.a_2 dispatcher = (com.applovin.exoplayer2.d.g_2.a_2) firstArg;
                com.applovin.exoplayer2.d.g_2 listener = (com.applovin.exoplayer2.d.g_2) secondArg;
                Exception exception = (Exception) thirdArg;
                com.applovin.exoplayer2.d.g_2.a_2.a(dispatcher, listener, exception);
                return;
            }
            case 8: {
                com.applovin.exoplayer2.h.q_2.a_2 listener = (com.applovin.exoplayer2.h.q_2.a_2) firstArg;
                com.applovin.exoplayer2.h.q_2 event = (com.applovin.exoplayer2.h.q_2) secondArg;
                com.applovin.exoplayer2.h.m_2 mediaLoadData = (com.applovin.exoplayer2.h.m_2) thirdArg;
                com.applovin.exoplayer2.h.q_2.a_2.c(listener, event, mediaLoadData);
                return;
            }
            case 9: {
                com.applovin.exoplayer2.m.n_2.a_2 listener = (com.applovin.exoplayer2.m.n_2.a_2) firstArg;
                com.applovin.exoplayer2.v_2 videoSize = (com.applovin.exoplayer2.v_2) secondArg;
                com.applovin.exoplayer2.c.h_2 decoderCounters2 = (com.applovin.exoplayer2.c.h_2) thirdArg;
                com.applovin.exoplayer2.m.n_2.a_2.c(listener, videoSize, decoderCounters2);
                return;
            }
            case 10: {
                // Passes the three slots in order to the static AFa1aSDK.a.
                AFa1aSDK.a((AFa1aSDK) firstArg, (Context) secondArg, (Intent) thirdArg);
                return;
            }
            case 11: {
                app.ads.AdManager adManager = (app.ads.AdManager) firstArg;
                Activity activity = (Activity) secondArg;
                Runnable callback = (Runnable) thirdArg;
                dd.g_2.o(adManager, "this$0");
                dd.g_2.o(activity, "$activity");
                dd.g_2.o(callback, "$callback");

                // The callback is run at once when consent is held or when the stored flag
                // is_show_consent_msg_before is true. Otherwise a consent info update is
                // requested, and the wrapped callback travels inside safeCallback to the handlers.
                app.ads.AdCallback callbackWrapper = new app.ads.AdCallback(callback, 1);
                if (adManager.hasConsent(activity)) {
                    callbackWrapper.run();
                } else {
                    ((app.ads.ConsentUtils) adManager.consentManager.getValue()).getClass();
                    // A missing key reads as false, which takes the request path.
                    if (!nn.a0_2.S(activity).getBoolean("is_show_consent_msg_before", false)) {
                        l7.j_2 brConfig = ba.AppLifecycleRegistrar.a;
                        dd.g_2.l(brConfig);
                        app.ads.ConsentCallback safeCallback = new app.ads.ConsentCallback(0, activity, callbackWrapper);
                        app.ads.ConsentUtils utils = (app.ads.ConsentUtils) adManager.consentManager.getValue();
                        utils.getClass();
                        // Both start true. The success handler receives both flags and the failure
                        // handler receives isUpdateConsentFail, so they share these objects.
                        AtomicBoolean isUpdateConsentSuccess = new AtomicBoolean(true);
                        AtomicBoolean isUpdateConsentFail = new AtomicBoolean(true);
                        // Read before the update request is sent; the success handler is given
                        // this earlier value.
                        boolean hadConsent = app.ads.ConsentUtils.hasAllConsent(activity);

                        qd.c_2 builder = new qd.c_2(activity);
                        builder.b = 1;

                        // Each entry of brConfig.c is added to builder.d in order; a null list
                        // adds none.
                        List testDeviceIds = brConfig.c;
                        if (testDeviceIds != null) {
                            Iterator it = testDeviceIds.iterator();
                            while (it.hasNext())
                                ((List) builder.d).add((String) it.next());
                        }
                        qe.a_2 debugSettings = builder.a();
                        i8.p_2 paramsBuilder = new i8.p_2(3);
                        paramsBuilder.d = debugSettings;
                        paramsBuilder.e = false;
                        qe.g_2 consentRequestParameters = new qe.g_2(paramsBuilder);
                        zzj consentInformation = zza.zza(activity).zzb();
                        dd.g_2.n(consentInformation, "getConsentInformation(...)");

                        // run() returns right after issuing the request; on this path the callback
                        // is not run here but only handed on through the two handlers.
                        consentInformation.requestConsentInfoUpdate(
                                activity,
                                consentRequestParameters,
                                new app.ads.ConsentInfoUpdateHandler(
                                        consentInformation,
                                        safeCallback,
                                        utils,
                                        activity,
                                        hadConsent,
                                        isUpdateConsentSuccess,
                                        isUpdateConsentFail
                                ),
                                new app.ads.ConsentFailureHandler(
                                        isUpdateConsentFail,
                                        safeCallback,
                                        1
                                )
                        );
                    } else {
                        callbackWrapper.run();
                    }
                }
                return;
            }
            case 12: {
                app.ads.AdManager advertisement = (app.ads.AdManager) firstArg;
                FullscreenNativeActivity activity = (FullscreenNativeActivity) secondArg;
                String event = (String) thirdArg;
                int i = FullscreenNativeActivity.g;
                dd.g_2.o(advertisement, "$advertisement");
                dd.g_2.o(activity, "this$0");
                // The ad is shown in the NativeAdView held as c of the binding in activity.d, with
                // the event string taken from thirdArg.
                m7.ColorItemBinding colorItemBinding = activity.d;
                dd.g_2.l(colorItemBinding);
                NativeAdView nativeAd = (NativeAdView) colorItemBinding.c;
                dd.g_2.n(nativeAd, "nativeAd");
                advertisement.showNativeAd(activity, nativeAd, event);
                return;
            }
            case 13: {
                DrawFragment fragment = (DrawFragment) firstArg;
                File gifFile = (File) secondArg;
                File gifFileWithWatermark = (File) thirdArg;

                String path = gifFile.getPath();
                dd.g_2.n(path, "getPath(...)");
                String path2 = gifFileWithWatermark.getPath();
                dd.g_2.n(path2, "getPath(...)");
                // Hands both file paths, with the destination drawCompleteFragment, to
                // AppUtils.sendAppEvent. The flags here are false, false; case 15 passes false,
                // true.
                app.ads.util.AppUtils.sendAppEvent(fragment, R.id_2.drawCompleteFragment, new app.animation.drawing.DrawCompleteFragmentArgs(path, path2, false, false).toBundle());
                return;
            }
            case 14: {
                DrawingView drawingView = (DrawingView) firstArg;
                CreateProjectFragment fragment = (CreateProjectFragment) secondArg;
                StickerView stickerView = (StickerView) thirdArg;
                int i = CreateProjectFragment.INITIAL_INDEX;
                dd.g_2.o(drawingView, "$drawingView");
                dd.g_2.o(fragment, "this$0");
                dd.g_2.o(stickerView, "$stickerView");

                // Prepares drawingView as the current canvas: brush value, undo and redo, and then
                // its bitmap, before the previous views are hidden and the listener is attached.
                drawingView.getBrushSettings().d(0.15f);
                drawingView.setUndoAndRedoEnable(true);
                if (fragment.previewBitmap != null) {
                    // With a preview bitmap, m and n both receive it together with ratio.c, in
                    // that order and with the arguments reversed between them. Without one, the
                    // bitmap comes from the image path through ImageBinder.E and a
                    // DrawingBitmapSetter.
                    drawingView.m(fragment.ratio.c, fragment.previewBitmap);
                    Bitmap bitmap = fragment.previewBitmap;
                    drawingView.n(bitmap, fragment.ratio.c);
                } else {
                    String value = (String) fragment.imagePathProvider.getValue();
                    Context context = fragment.requireContext();
                    dd.g_2.l(context);
                    v2.ImageBinder.E(value, context, new app.createproject.actions.DrawingBitmapSetter(0, fragment, drawingView));
                }

                // Hides the views that were current before this call; the setters below then make
                // drawingView and stickerView current.
                View view2 = fragment.currentDrawingView;
                if (view2 != null)
                    view2.setVisibility(View.GONE);
                View view = fragment.currentStickerView;
                if (view != null)
                    view.setVisibility(View.GONE);
                fragment.setCurrentDrawingView(drawingView);
                fragment.setCurrentStickerView(stickerView);

                drawingView.setOnDrawListener(new app.createproject.actions.DrawFrameListener(0, fragment, drawingView));
                return;
            }

            case 15: {
                CreateProjectFragment fragment = (CreateProjectFragment) firstArg;
                File gifFile = (File) secondArg;
                File gifFileWithWatermark = (File) thirdArg;

                String path = gifFile.getPath();
                dd.g_2.n(path, "getPath(...)");
                String path2 = gifFileWithWatermark.getPath();
                dd.g_2.n(path2, "getPath(...)");
                // Same as case 13, but called from CreateProjectFragment and with the fourth
                // argument true.
                app.ads.util.AppUtils.sendAppEvent(fragment, R.id_2.drawCompleteFragment, new app.animation.drawing.DrawCompleteFragmentArgs(path, path2, false, true).toBundle());
                return;
            }
            case 16: {
                CustomTabLoginMethodHandler handler = (CustomTabLoginMethodHandler) firstArg;
                LoginClient.Request request = (LoginClient.Request) secondArg;
                Bundle extras = (Bundle) thirdArg;

                dd.g_2.o(handler, "this$0");
                dd.g_2.o(request, "$request");
                dd.g_2.o(extras, "$values");
                try {
                    // On success, o gets the extras and a null error. If j or o throws n_2, o is
                    // called again with a null bundle and the exception.
                    handler.j(extras, request);
                    handler.o(request, extras, null);
                } catch (com.facebook.n_2 ex) {
                    handler.o(request, null, ex);
                }
                return;
            }
            case 17: {
                NativeAppLoginMethodHandler handler = (NativeAppLoginMethodHandler) firstArg;
                LoginClient.Request request = (LoginClient.Request) secondArg;
                Bundle extras = (Bundle) thirdArg;
                dd.g_2.o(handler, "this$0");
                dd.g_2.o(request, "$request");
                dd.g_2.o(extras, "$extras");

                // The u_2 clause comes first, so a u_2 reports the f, c() and d of its request
                // error. Any other n_2 reports only its message, with null in the other two
                // places.
                try {
                    handler.j(extras, request);
                    handler.p(extras, request);
                } catch (com.facebook.u_2 ex) {
                    FacebookRequestError error = ex.d;
                    handler.o(request, error.f, error.c(), String.valueOf(error.d));
                } catch (com.facebook.n_2 ex) {
                    handler.o(request, null, ex.getMessage(), null);
                }
                return;
            }

            case 18: {
                f1_2 source = (f1_2) firstArg;
                se.j0_2 items = (se.j0_2) secondArg;
                pc.s_2 view = (pc.s_2) thirdArg;
                source.getClass();
                p1_2 itemsList = items.c0();
                sb.p_2 core = (sb.p_2) source.c;
                w1_2 tracks = core.i;
                tracks.getClass();
                sb.o_2 builder = core.f;
                builder.getClass();
                // b is replaced on every run. e and f change only when the list is non-empty,
                // taking its first element and view.
                builder.b = o0_2.q(itemsList);
                if (!itemsList.isEmpty()) {
                    pc.s_2 nativeInterstitial = (pc.s_2) itemsList.get(0);
                    builder.e = nativeInterstitial;
                    view.getClass();
                    builder.f = view;
                }
                // d is built once, on the first run that finds it null; later runs keep it even
                // though b has changed.
                if (builder.d == null)
                    builder.d = sb.o_2.b(tracks, builder.b, builder.e, builder.a);
                builder.d(((rb.f0_2) tracks).u());
                return;
            }

            case 19: {
                so.j_2 source = (so.j_2) firstArg;
                rb.o0_2 listener = (rb.o0_2) secondArg;
                ub.k_2 languageId = (ub.k_2) thirdArg;
                rb.c0_2 core2 = (rb.c0_2) source.e;
                int i = fd.b0_2.a;
                core2.getClass();
                rb.f0_2 core = ((rb.c0_2) source.e).c;
                core.getClass();
                sb.p_2 session = (sb.p_2) core.q;
                // One time from session.P() is given both to Q and to the rc.a_2 built for it.
                // Case 22 does the same with 1017 and a final argument of 1.
                sb.b_2 eventTime2 = session.P();
                session.Q(eventTime2, 1009, new rc.a_2(eventTime2, listener, languageId, 0));
                return;
            }

            case 20: {
                vb.k_2 source = (vb.k_2) firstArg;
                vb.l_2 listener = (vb.l_2) secondArg;
                Exception exception = (Exception) thirdArg;
                // The source's a and b are passed before the exception; case 21 follows the same
                // pattern with a result object in last place.
                listener.g(source.a, source.b, exception);
                return;
            }

            case 21: {
                pc.w_2 source = (pc.w_2) firstArg;
                pc.x_2 listener = (pc.x_2) secondArg;
                pc.n_2 barcodeResult = (pc.n_2) thirdArg;
                listener.o(source.a, source.b, barcodeResult);
                return;
            }

            case 22: {
                gd.v_2 source = (gd.v_2) firstArg;
                rb.o0_2 listener = (rb.o0_2) secondArg;
                ub.k_2 video = (ub.k_2) thirdArg;
                source.getClass();
                int i = fd.b0_2.a;
                gd.w_2 core3 = source.b;
                core3.getClass();
                rb.f0_2 core = ((rb.c0_2) core3).c;
                core.getClass();
                sb.p_2 session = (sb.p_2) core.q;
                sb.b_2 eventTime2 = session.P();
                session.Q(eventTime2, 1017, new rc.a_2(eventTime2, listener, video, 1));
                return;
            }

            case 23: {
                Callable callable = (Callable) firstArg;
                Executor exc = (Executor) secondArg;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) thirdArg;
                ExecutorService executorService = if_.b0_2.a;
                // callable must return a Task, whose completion is chained on exc into an if_.a0_2
                // holding taskCompletionSource. If call throws, returns null, or returns a
                // non-Task, that exception is set on the source instead.
                try {
                    ((Task) callable.call()).continueWith(exc, new if_.a0_2(1, taskCompletionSource));
                } catch (Exception ex) {
                    taskCompletionSource.setException(ex);
                }

                return;
            }
            case 24: {
                BiConsumer biConsumer = (BiConsumer) firstArg;
                String str = (String) secondArg;
                hg.f_2 firebaseRemoteConfigValue = (hg.f_2) thirdArg;
                Pattern pattern = hg.j_2.e;
                // Passes the key and value straight to biConsumer, on whatever thread runs this
                // task.
                biConsumer.accept(str, firebaseRemoteConfigValue);
                return;
            }
            case 25: {
                com.vungle.ads.internal.downloader.l_2 downloader = (com.vungle.ads.internal.downloader.l_2) firstArg;
                com.vungle.ads.internal.downloader.n_2 download = (com.vungle.ads.internal.downloader.n_2) secondArg;
                com.vungle.ads.internal.downloader.i_2 cause = (com.vungle.ads.internal.downloader.i_2) thirdArg;
                // Cases 25 to 28 and the default branch each pass the three slots, in slot order,
                // to one static method.
                com.vungle.ads.internal.downloader.l_2.a(downloader, download, cause);
                return;
            }
            case 26: {
                com.vungle.ads.internal.downloader.d_2 asset = (com.vungle.ads.internal.downloader.d_2) firstArg;
                com.vungle.ads.internal.load.j_2 listener = (com.vungle.ads.internal.load.j_2) secondArg;
                com.vungle.ads.internal.downloader.n_2 download = (com.vungle.ads.internal.downloader.n_2) thirdArg;
                com.vungle.ads.internal.load.e_2.b(asset, listener, download);
                return;
            }
            case 27: {
                com.vungle.ads.internal.load.l_2 listener = (com.vungle.ads.internal.load.l_2) firstArg;
                o3_2 adPayload = (o3_2) secondArg;
                com.vungle.ads.internal.network.j_2 httpResponse = (com.vungle.ads.internal.network.j_2) thirdArg;
                com.vungle.ads.internal.load.k_2.a(listener, adPayload, httpResponse);
                return;
            }
            case 28: {
                com.vungle.ads.internal.load.l_2 listener = (com.vungle.ads.internal.load.l_2) firstArg;
                Throwable failure = (Throwable) secondArg;
                o3_2 adPayload = (o3_2) thirdArg;
                com.vungle.ads.internal.load.k_2.b(listener, failure, adPayload);
                return;
            }
            default: {
                // Any taskType of 29 or more, or any negative one, lands here and casts the slots
                // to asset, download and file.
                com.vungle.ads.internal.load.o_2.a((com.vungle.ads.internal.downloader.d_2) firstArg,
                        (com.vungle.ads.internal.downloader.n_2) secondArg, (File) thirdArg);
                return;
            }
        }
    }
}
