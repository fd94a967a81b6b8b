/*
 * Dispatches one of many unrelated deferred actions, chosen by an integer kind that is fixed at
 * construction. run() casts the target to the type that kind expects and performs that action
 * once. Callers pair each kind with a matching target: DrawDeadlineRunner posts kind 0, and the
 * constraint path in kind 9 builds a kind 10 instance to cancel its watch job. A mismatched target
 * fails with ClassCastException at the cast. Kind 2 and any value without its own case fall to the
 * default branch.
 */
package app.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.o1_2;
import androidx.lifecycle.m0_2;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.ads.util.AppUtils;
import app.ads.util.WorkRecord;
import app.ads.util.WorkRecordStore;
import app.animation.screens.ExitDialogFragment;

import com.evnelia.drawing.animation.ui.collection.CollectionFragment;
import com.evnelia.drawing.animation.ui.createanimation.CreateAnimationFragment;
import com.evnelia.drawing.animation.ui.home.HomeCategoryFragment;
import com.evnelia.drawing.animation.ui.language.SettingLanguageFragment;
import com.evnelia.drawing.animation.ui.onboarding.OnboardingWithoutAdsFragment;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import coroutines.LaunchedJob;
import coroutines.TaskJob;

import org.json.JSONArray;
import org.json.JSONObject;

import ui.dialog.FpsDialog;

public final class TaskRunner implements Runnable {
    /**
     * Values 0, 1 and 3 through 27 each have their own case. Every other value, including 2, takes
     * the default branch.
     */
    public final int kind;
    /**
     * Must be an instance of the type the chosen kind casts to; otherwise run() throws
     * ClassCastException before doing any work.
     */
    public final Object target;

    public TaskRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Every case ends in return, so exactly one action runs per call.
        switch (this.kind) {
            case 0:
                // This is the fallback for DrawDeadlineRunner.execute when no draw listener is
                // attached. The stored runnable runs on the animation frame and is then cleared,
                // so a later onDraw does not run it a second time.
                DrawDeadlineRunner drawDeadlineRunner = (DrawDeadlineRunner) this.target;
                Runnable runnable = drawDeadlineRunner.pending;
                if (runnable != null) {
                    runnable.run();
                    drawDeadlineRunner.pending = null;
                    return;
                }
                return;
            case 1:
                DeferredAction.perform((DeferredAction) this.target);
                return;
            case 3:
                Activity activity2 = (Activity) this.target;
                // An activity that is already finishing is left alone.
                if (!activity2.isFinishing()) {
                    int i = Build.VERSION.SDK_INT;
                    // From API 28 on, Activity.recreate() is called directly with no reflective
                    // work.
                    if (i >= 28) {
                        Class threadClass = androidx.core.app.k_2.a;
                        activity2.recreate();
                        return;
                    }
                    Class threadClass = androidx.core.app.k_2.a;
                    // API 26 and 27 need the reflected method; if it is null, the condition below
                    // is false and control drops to the plain recreate() at the end.
                    boolean needsRelaunch = i == 26 || i == 27;
                    Method method = androidx.core.app.k_2.f;
                    if (!needsRelaunch || method != null) {
                        // The reflective path continues only when e and d are not both null;
                        // otherwise the plain recreate() below is used.
                        if (!(androidx.core.app.k_2.e == null && androidx.core.app.k_2.d == null)) {
                            try {
                                // Both values are read reflectively from the activity. A null for
                                // either one, or any throwable while reading, skips this path and
                                // falls through to recreate().
                                Object token = androidx.core.app.k_2.c.get(activity2);
                                Object activityThread;
                                if (token != null && (activityThread = androidx.core.app.k_2.b.get(activity2)) != null) {
                                    Application application = activity2.getApplication();
                                    androidx.core.app.j_2 callbacks = new androidx.core.app.j_2(activity2);
                                    // The callbacks are registered, and the kind 2 task is posted
                                    // to the handler, before the relaunch call. That places it in
                                    // the queue ahead of the kind 3 follow-up.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    Handler handler = androidx.core.app.k_2.g;
                                    handler.post(new tasks.PairedTask(callbacks, token, 2));
                                    try {
                                        if (i == 26 || i == 27) {
                                            method.invoke(activityThread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                        } else {
                                            activity2.recreate();
                                        }
                                        // The kind 3 follow-up is posted on both the success path
                                        // and the error path, so it is queued however the relaunch
                                        // ends.
                                        handler.post(new tasks.PairedTask(application, callbacks, 3));
                                    } catch (Throwable relaunchError) {
                                        handler.post(new tasks.PairedTask(application, callbacks, 3));
                                        // The outer catch takes this rethrown error and ignores
                                        // it, so control then reaches the plain recreate() call
                                        // below.
                                        throw relaunchError;
                                    }
                                    return;
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    // This plain recreate covers every case where the reflective path was skipped
                    // or threw.
                    activity2.recreate();
                    return;
                }
                return;
            case 4:
                ArrayList transitioningViews = (ArrayList) this.target;
                o1_2.a(4, transitioningViews);
                return;
            case 5:
                Fragment.a((Fragment) this.target);
                return;
            case 6:
                m0_2 owner = (m0_2) this.target;
                m0_2 instance = m0_2.k;
                // Pause and stop are sent in that order within one run. ON_PAUSE goes to h only
                // when d is zero, and ON_STOP only when c is also zero and e is set, whether in
                // this run or an earlier one.
                if (owner.d == 0) {
                    owner.e = true;
                    owner.h.e(androidx.lifecycle.m_2.ON_PAUSE);
                }
                if (owner.c == 0 && owner.e) {
                    owner.h.e(androidx.lifecycle.m_2.ON_STOP);
                    owner.f = true;
                    return;
                }
                return;
            case 7:
                storage.SyncSession session = (storage.SyncSession) this.target;
                // Locks are taken session first, then tracker. Clearing every observed flag and
                // setting needsSync both happen under the tracker lock, so code that synchronizes
                // on the tracker never sees one change without the other.
                synchronized (session.lock) {
                    session.active = false;
                    storage.TableTracker tracker = session.tracker;
                    synchronized (tracker) {
                        Arrays.fill(tracker.observedFlags, false);
                        tracker.needsSync = true;
                    }
                }
                return;
            case 8:
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                // Cancellation flows one way only: when the state held in d is a cancelled state,
                // c is cancelled with a null argument. Any other state leaves c untouched.
                if (coroutineWorker.d.value instanceof futures.CancelledState) {
                    coroutineWorker.c.cancel(null);
                    return;
                }
                return;
            case 9:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                // A run after f is already cancelled does nothing. Otherwise f is completed on
                // every path below except successful startWork, which only adds a listener to the
                // delegate's result.
                if (!(constraintTrackingWorker.f.value instanceof futures.CancelledState)) {
                    String className = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    androidx.work.s_2 logger = androidx.work.s_2.d();
                    // A missing or empty class name in the input data ends the worker with n_2.
                    // The same result is used when the factory returns no delegate or the work
                    // record is missing.
                    if (className == null || className.length() == 0) {
                        String missingTag = workers.WorkerTags.TAG;
                        logger.b(missingTag, "No worker to delegate to.");
                        futures.ResultFuture missingFuture = constraintTrackingWorker.f;
                        missingFuture.complete(new androidx.work.n_2());
                        return;
                    }
                    // The delegate is stored in g before the null check, so g stays null when the
                    // factory returns nothing.
                    androidx.work.r_2 createdDelegate = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.c);
                    constraintTrackingWorker.g = createdDelegate;
                    if (createdDelegate == null) {
                        String noDelegateTag = workers.WorkerTags.TAG;
                        logger.a(noDelegateTag, "No worker to delegate to.");
                        futures.ResultFuture noDelegateFuture = constraintTrackingWorker.f;
                        noDelegateFuture.complete(new androidx.work.n_2());
                        return;
                    }
                    workimpl.WorkRuntime runtime = workimpl.WorkRuntime.getInstance(constraintTrackingWorker.getApplicationContext());
                    WorkRecordStore recordStore = runtime.database.specStore();
                    String uuid = constraintTrackingWorker.getId().toString();
                    WorkRecord record = recordStore.getRecord(uuid);
                    // The record is looked up by this worker's id as a string; without it, f
                    // completes with n_2 and nothing is logged.
                    if (record == null) {
                        futures.ResultFuture missingRecordFuture = constraintTrackingWorker.f;
                        String recordTag = workers.WorkerTags.TAG;
                        missingRecordFuture.complete(new androidx.work.n_2());
                        return;
                    }
                    tracking.TrackerSet trackers = runtime.trackers;
                    constraints.ConstraintChecker checker = new constraints.ConstraintChecker(trackers);
                    // Constraint watching starts before the allMet check below. The listener added
                    // to f runs kind 10 on a separate executor to cancel this watch job, so the
                    // watch is cancelled after a retry result as well as after a delegate result.
                    LaunchedJob watchJob = constraints.ConstraintWatch.listen(checker, record, ((executors.TaskExecutorImpl) runtime.taskExecutor).dispatcher, constraintTrackingWorker);
                    futures.ResultFuture trackedFuture = constraintTrackingWorker.f;
                    trackedFuture.addListener(new TaskRunner(watchJob, 10), new exec.SimpleExecutor(1));
                    // Constraints are checked once, against the record as it is now. If any
                    // constraint is unmet, f completes with o_2, the result logged as a retry
                    // request, and the delegate never starts.
                    if (!checker.allMet(record)) {
                        String retryTag = workers.WorkerTags.TAG;
                        logger.a(retryTag, "Constraints not met for delegate " + className + ". Requesting retry.");
                        futures.ResultFuture retryFuture = constraintTrackingWorker.f;
                        retryFuture.complete(new androidx.work.o_2());
                        return;
                    }
                    String delegateTag = workers.WorkerTags.TAG;
                    logger.a(delegateTag, "Constraints met for delegate ".concat(className));
                    try {
                        androidx.work.r_2 delegate = constraintTrackingWorker.g;
                        // startWork is called on the current thread. Its listener is a
                        // SwitchRunnable built from 13, this worker and the returned result, and
                        // it runs on the worker's background executor.
                        concurrent.ListenableResult startWork = delegate.startWork();
                        startWork.addListener(new SwitchRunnable(13, constraintTrackingWorker, startWork), constraintTrackingWorker.getBackgroundExecutor());
                        return;
                    } catch (Throwable startError) {
                        String errorTag = workers.WorkerTags.TAG;
                        // The debug line is written only when a is at most 3, the value of
                        // Log.DEBUG.
                        if (logger.a <= 3) {
                            Log.d(errorTag, "Delegated worker " + className + " threw exception in startWork.", startError);
                        }
                        // When startWork throws, flag e is read under the lock on d and decides
                        // the result: set gives the retry result o_2, unset gives n_2.
                        synchronized (constraintTrackingWorker.d) {
                            if (constraintTrackingWorker.e) {
                                logger.a(delegateTag, "Constraints were unmet, Retrying.");
                                futures.ResultFuture unmetFuture = constraintTrackingWorker.f;
                                unmetFuture.complete(new androidx.work.o_2());
                            } else {
                                futures.ResultFuture failedFuture = constraintTrackingWorker.f;
                                failedFuture.complete(new androidx.work.n_2());
                            }
                        }
                    }
                }
                return;
            case 10:
                TaskJob job = (TaskJob) this.target;
                // Cancels with a null argument; this is the listener added to f in kind 9.
                job.cancel(null);
                return;
            case 11:
                InputStream inputStream = (InputStream) this.target;
                HashMap taskCache = lottie.CompositionLoader.taskCache;
                animutil.StreamUtils.closeQuietly(inputStream);
                return;
            case 12:
                lottie.CompositionDrawable drawable = (lottie.CompositionDrawable) this.target;
                Semaphore semaphore = drawable.renderSemaphore;
                layers.LayerGroup rootLayer = drawable.rootLayer;
                if (rootLayer != null) {
                    try {
                        // The root layer's progress is set from the animator only while
                        // renderSemaphore is held, so it never changes at the same time as other
                        // code holding that semaphore. A drawable with no root layer is skipped.
                        semaphore.acquire();
                        rootLayer.setProgress(drawable.animator.currentProgress());
                    } catch (InterruptedException ignored) {
                    } finally {
                        semaphore.release();
                    }
                    return;
                }
                return;
            case 13:
                lottie.LoadTask loadTask = (lottie.LoadTask) this.target;
                lottie.LoadResult loadResult = loadTask.result;
                // A load task with no result yet does nothing. Otherwise a non-null value goes to
                // the success listeners, and failing that, the error goes to the failure
                // listeners.
                if (loadResult != null) {
                    Object value = loadResult.value;
                    if (value != null) {
                        synchronized (loadTask) {
                            // The listeners are copied before iterating, so a listener that adds
                            // or removes listeners inside onResult cannot trigger a
                            // ConcurrentModificationException in this loop. The lock on loadTask
                            // is held for the whole dispatch.
                            Iterator successIterator = new ArrayList(loadTask.successListeners).iterator();
                            while (successIterator.hasNext()) {
                                ((lottie.ResultListener) successIterator.next()).onResult(value);
                            }
                        }
                        return;
                    }
                    Throwable error = loadResult.error;
                    synchronized (loadTask) {
                        ArrayList arrayList = new ArrayList(loadTask.failureListeners);
                        if (arrayList.isEmpty()) {
                            // With no failure listener, the error is only logged as a warning and
                            // is never thrown.
                            animutil.AnimLog.warning("Lottie encountered an error but no failure listener was added:", error);
                            return;
                        }
                        Iterator failureIterator = arrayList.iterator();
                        while (failureIterator.hasNext()) {
                            ((lottie.ResultListener) failureIterator.next()).onResult(error);
                        }
                        return;
                    }
                }
                return;
            case 14:
                com.applovin.exoplayer2.a.a_2.b0((com.applovin.exoplayer2.a.a_2) this.target);
                return;
            case 15:
                com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) this.target);
                return;
            case 16:
                com.applovin.exoplayer2.ui.d_2.a((com.applovin.exoplayer2.ui.d_2) this.target);
                return;
            case 17:
                CollectionFragment collectionFragment = (CollectionFragment) this.target;
                int collectionIndex = CollectionFragment.defaultIndex;
                AppUtils.logEventWithDefaults(collectionFragment, "collection_click_back", null, 6);
                // The exit dialog appears when the flag is true or has never been stored (null).
                // Only an explicit false finishes the hosting activity, and a fragment with no
                // activity then does nothing.
                Boolean showCollectionExitDialog = new prefs.SharedPrefs(16).readFlag("is_show_dialog_exit_app");
                if (showCollectionExitDialog == null || showCollectionExitDialog) {
                    new ExitDialogFragment().show(collectionFragment.getChildFragmentManager(), null);
                    return;
                }
                Activity activity3 = collectionFragment.getActivity();
                if (activity3 != null) {
                    activity3.finish();
                    return;
                }
                return;
            case 18:
                CreateAnimationFragment createAnimationFragment = (CreateAnimationFragment) this.target;
                int createIndex = CreateAnimationFragment.DEFAULT_INDEX;
                AppUtils.logEventWithDefaults(createAnimationFragment, "create_draw_click_back", null, 6);
                // After the click event is logged, the back press is handed to the fragment's own
                // handleBack().
                createAnimationFragment.handleBack();
                return;
            case 19:
                FpsDialog fpsDialog = (FpsDialog) this.target;
                int fpsIndex = FpsDialog.DEFAULT_INDEX;
                databinding.DialogFpsBinding fpsBinding = fpsDialog.getBinding();
                List list = fpsDialog.frames;
                // A null frame list is replaced with an empty list, so setListFrame always gets a
                // list. Playback starts right after the frames are set.
                if (list == null) {
                    list = java.util.Collections.emptyList();
                }
                fpsBinding.frameView.setListFrame(list);
                databinding.DialogFpsBinding refreshedBinding = fpsDialog.getBinding();
                refreshedBinding.frameView.play();
                return;
            case 20:
                HomeCategoryFragment homeCategoryFragment = (HomeCategoryFragment) this.target;
                int homeIndex = HomeCategoryFragment.INITIAL_PAGE;
                AppUtils.logEventWithDefaults(homeCategoryFragment, "home_click_back", null, 6);
                // Uses the same flag check as kind 17, with a different click event name logged
                // first.
                Boolean showHomeExitDialog = new prefs.SharedPrefs(16).readFlag("is_show_dialog_exit_app");
                if (showHomeExitDialog == null || showHomeExitDialog) {
                    new ExitDialogFragment().show(homeCategoryFragment.getChildFragmentManager(), null);
                    return;
                }
                Activity activity4 = homeCategoryFragment.getActivity();
                if (activity4 != null) {
                    activity4.finish();
                    return;
                }
                return;
            case 21:
                SettingLanguageFragment settingLanguageFragment = (SettingLanguageFragment) this.target;
                int languageIndex = SettingLanguageFragment.DEFAULT_POSITION;
                if (settingLanguageFragment.getActivity() != null) {
                    // A fragment opened from settings navigates back one step; otherwise back
                    // shows the exit dialog. A fragment with no activity ignores the press.
                    if (((Boolean) settingLanguageFragment.openedFromSettings.getValue()).booleanValue()) {
                        AppUtils.navigateBack(settingLanguageFragment);
                        return;
                    } else {
                        new ExitDialogFragment().show(settingLanguageFragment.getChildFragmentManager(), null);
                        return;
                    }
                } else {
                    return;
                }
            case 22:
                OnboardingWithoutAdsFragment onboardingWithoutAdsFragment = (OnboardingWithoutAdsFragment) this.target;
                int onboardingIndex = OnboardingWithoutAdsFragment.DEFAULT_POSITION;
                // Unlike kinds 17 and 20, no click event is logged before the flag check.
                Boolean showOnboardingExitDialog = new prefs.SharedPrefs(16).readFlag("is_show_dialog_exit_app");
                if (showOnboardingExitDialog == null || showOnboardingExitDialog) {
                    new ExitDialogFragment().show(onboardingWithoutAdsFragment.getChildFragmentManager(), null);
                    return;
                }
                Activity activity5 = onboardingWithoutAdsFragment.getActivity();
                if (activity5 != null) {
                    activity5.finish();
                    return;
                }
                return;
            case 23:
                com.facebook.appevents.o_2 reason = (com.facebook.appevents.o_2) this.target;
                eventstore.EventCollection eventCollection = com.facebook.appevents.f_2.a;
                // The call runs only while CrashGuard has not disabled this class, and any
                // throwable is passed to CrashGuard.handle instead of propagating. Kinds 24, 25
                // and 26 follow the same guard.
                if (!shield.CrashGuard.isDisabled(com.facebook.appevents.f_2.class)) {
                    try {
                        com.facebook.appevents.f_2.d(reason);
                        return;
                    } catch (Throwable flushError) {
                        shield.CrashGuard.handle(com.facebook.appevents.f_2.class, flushError);
                        return;
                    }
                } else {
                    return;
                }
            case 24:
                String appId = (String) this.target;
                indexing.IndexingManager indexingManager = indexing.IndexingManager.INSTANCE;
                if (!shield.CrashGuard.isDisabled(indexing.IndexingManager.class)) {
                    try {
                        Bundle bundle = new Bundle();
                        com.facebook.internal.c_2 identifiers = attribution.AttributionLookup.fetch(com.facebook.s_2.a());
                        // extinfo is a JSON array of five strings in fixed order: model,
                        // identifier, a literal "0", emulator flag and locale. For example, on a
                        // non-emulator with no identifier and a US English locale, the array ends
                        // "", "0", "0", "en_US".
                        JSONArray jSONArray = new JSONArray();
                        String model = Build.MODEL;
                        // A null Build.MODEL becomes an empty string, so the first slot is always
                        // a string.
                        if (model == null) {
                            model = "";
                        }
                        jSONArray.put(model);
                        // A null lookup result and a null a() both leave an empty string in the
                        // second slot.
                        if ((identifiers == null ? null : identifiers.a()) != null) {
                            jSONArray.put(identifiers.a());
                        } else {
                            jSONArray.put("");
                        }
                        jSONArray.put("0");
                        String emulatorFlag = "1";
                        if (!uihelper.ViewHelper.isEmulator()) {
                            emulatorFlag = "0";
                        }
                        jSONArray.put(emulatorFlag);
                        Locale locale = null;
                        try {
                            // Any exception while reading the app's configuration locale, or a
                            // null locale, falls back to Locale.getDefault().
                            locale = com.facebook.s_2.a().getResources().getConfiguration().locale;
                        } catch (Exception ignored) {
                        }
                        if (locale == null) {
                            locale = Locale.getDefault();
                        }
                        StringBuilder sb = new StringBuilder();
                        sb.append(locale.getLanguage());
                        sb.append('_');
                        sb.append(locale.getCountry());
                        jSONArray.put(sb.toString());
                        String extInfo = jSONArray.toString();
                        bundle.putString("device_session_id", indexing.IndexingManager.getDeviceSessionId());
                        bundle.putString("extinfo", extInfo);
                        String graphVersion = com.facebook.a0_2.j;
                        // The path is the app id followed by /app_indexing_session, for example
                        // "123/app_indexing_session". Locale.US keeps the formatting independent
                        // of the device locale.
                        String format = String.format(Locale.US, "%s/app_indexing_session", appId);
                        com.facebook.f0_2 httpMethod = com.facebook.f0_2.POST;
                        JSONObject response = new com.facebook.a0_2(null, format, bundle, httpMethod, null).c().b;
                        AtomicBoolean indexingEnabled = indexing.IndexingManager.enabled;
                        // Indexing is enabled only when a response came back and its
                        // is_app_indexing_enabled value is true. A null response or a missing key
                        // counts as disabled, and disabled clears the device session id.
                        indexingEnabled.set(response != null && response.optBoolean("is_app_indexing_enabled", false));
                        if (!indexingEnabled.get()) {
                            indexing.IndexingManager.deviceSessionId = null;
                        } else {
                            indexing.ViewIndexer viewIndexer = indexing.IndexingManager.viewIndexer;
                            if (viewIndexer != null) {
                                // When indexing is enabled, the view indexer is scheduled only if
                                // one has already been set.
                                viewIndexer.schedule();
                            }
                        }
                        // checkingStatus is cleared only when every step above completes without
                        // throwing.
                        indexing.IndexingManager.checkingStatus = false;
                    } catch (Throwable indexingError) {
                        shield.CrashGuard.handle(indexing.IndexingManager.class, indexingError);
                    }
                }
                return;
            case 25:
                indexing.ViewMatcher viewMatcher = (indexing.ViewMatcher) this.target;
                if (!shield.CrashGuard.isDisabled(indexing.ViewMatcher.class)) {
                    try {
                        viewMatcher.matchViews();
                        return;
                    } catch (Throwable matchError) {
                        shield.CrashGuard.handle(indexing.ViewMatcher.class, matchError);
                        return;
                    }
                } else {
                    return;
                }
            case 26:
                viewscan.ViewObserverTask observerTask = (viewscan.ViewObserverTask) this.target;
                com.facebook.k_2 registry = viewscan.ViewObserverTask.REGISTRY;
                if (!shield.CrashGuard.isDisabled(viewscan.ViewObserverTask.class)) {
                    try {
                        try {
                            // The activity is read from activityRef twice. Scanning goes ahead
                            // only when the root view and the second read are both non-null.
                            Activity rootActivity = (Activity) observerTask.activityRef.get();
                            View rootView = uihelper.ViewHelper.getRootView(rootActivity);
                            Activity currentActivity = (Activity) observerTask.activityRef.get();
                            if (rootView != null && currentActivity != null) {
                                Iterator viewIterator = viewscan.ViewScanner.collectViews(rootView).iterator();
                                while (viewIterator.hasNext()) {
                                    View view = (View) viewIterator.next();
                                    // Views judged sensitive are skipped. The rest are passed on
                                    // only when their text is 1 to 300 characters long, so empty
                                    // labels and longer text are left out.
                                    if (!privacy.SensitiveViews.isSensitive(view)) {
                                        String text = viewscan.ViewScanner.getText(view);
                                        if (text.length() > 0 && text.length() <= 300) {
                                            HashSet seenViews = viewscan.ScanState.seenViews;
                                            String localClassName = currentActivity.getLocalClassName();
                                            com.facebook.i_2.g(view, rootView, localClassName);
                                        }
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        return;
                    } catch (Throwable observeError) {
                        shield.CrashGuard.handle(viewscan.ViewObserverTask.class, observeError);
                        return;
                    }
                } else {
                    return;
                }
            case 27:
                com.facebook.internal.o_2.g((com.facebook.internal.o_2) this.target);
                return;
            default:
                com.facebook.internal.r_2 request = (com.facebook.internal.r_2) this.target;
                AtomicBoolean initialized = com.facebook.internal.t_2.a;
                // Kind 2 and every other unlisted kind arrive here. getClass() throws
                // NullPointerException for a null target before any settings lookup runs.
                request.getClass();
                com.facebook.internal.s_2 settingsStore = com.facebook.internal.s_2.a;
                // The value s_2.b returns for request.b is passed unchanged to request.a.c.
                boolean disabled = com.facebook.internal.s_2.b(request.b);
                request.a.c(disabled);
                return;
        }
    }
}
