/*
 * Two untyped fields, primary and secondary, whose types are set by the constructor used and
 * recovered by casts in each method. Depending on setup the class serves as a lazily created
 * singleton, a seek-position scanner over peeked program-stream bytes, a lock-guarded map of work
 * records keyed by WorkId, and a blocking FIFO of ButtonDialog entries linked through next. It
 * also forwards view events and progress, quotes strings into ByteStrings, posts results to a
 * Handler and sends cached crash reports. Calling a method on an instance built for another role
 * fails with ClassCastException or NullPointerException.
 */
package calvitec;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import exceptions.BrushCallback;
import exceptions.MalformedException;
import exceptions.SniffException;
import exceptions.TruncatedException;

import timestamp.TimestampReader;

import mediautil.ParsableByteArray;
import mediautil.TimestampAdjuster;
import mediautil.Util;

import permission.ChainTask;
import permission.PermissionRequest;

import rating.ApplicationRatingListener;

import crash.CrashReportTask;
import crash.SessionHolder;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import work.WorkId;

import view.FragmentDrawBinding;
import view.ViewActionListener;
import view.ViewController;
import view.ViewListener;
import view.ViewState;

import settings.AppSettings;

import holder.TaskHolder;

import loader.NativeLoader;

import source.ValueSource;

import buffer.Buffer;
import buffer.ByteString;

import dialog.ButtonDialog;

import json.JsonEscapeTable;

import records.WorkRecord;

import extractor.ExtractorInput;
import extractor.SeekResult;

import bytes.ByteReader;

import checks.Intrinsics;

import cache.ModelCacheHolder;

import collections.ListUtils;

import result.ResultMessage;

import callback.CallbackTask;

import failure.ErrorCallbackTask;

public final class SharedState implements ViewActionListener, wb.e_2, SuccessContinuation, ValueSource {

    /**
     * Written only under the class lock in getInstance; volatile so a thread that skips the lock
     * still sees the constructed instance.
     */
    public static volatile SharedState instance;

    /**
     * Its type depends on the constructor, e.g. the lock object for the work map, the head of the
     * dialog queue or the TimestampAdjuster for the scanner.
     */
    public Object primary;

    /**
     * Partner of primary, e.g. the map that primary guards, the queue tail, or the Handler that
     * dispatchEvent posts to.
     */
    public Object secondary;

    public SharedState(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Takes its arguments in the reverse order of the two-argument constructor: the first one
     * becomes secondary, and the int is not read.
     */
    public SharedState(Object secondary, Object primary, int nope) {

        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Type 7 builds preference-backed state; every other value takes the default branch, which
     * getInstance uses with 0.
     */
    public SharedState(Context context, int type) {
        switch (type) {
            case 7:
                // Mode 0 is Context.MODE_PRIVATE.
                primary = context.getSharedPreferences("odt_storage", 0);
                secondary = new NativeLoader(14);
                break;

            default:
                // Any Throwable here is swallowed, so the instance can end up with null fields and
                // fail only when a method first uses them.
                try {
                    secondary = context.getApplicationContext();
                    if (null == ((AdLoader) primary)) {
                        primary = new AdLoader(this);
                    }
                } catch (Throwable th) {
                    // Initialization failures are ignored.
                }
        }
    }

    /**
     * Pairs a PermissionRequest with the ChainTask that deliver later hands back to it.
     */
    public SharedState(PermissionRequest pb, ChainTask chainTask) {
        Intrinsics.o(pb, "pb");
        Intrinsics.o(chainTask, "chainTask");
        this.primary = pb;
        this.secondary = chainTask;
    }

    /**
     * Type 5 gives two HashMaps, 8 and 13 leave both fields null, and any other value gives a lock
     * object plus an insertion-ordered map, the layout the work-record methods expect.
     */
    public SharedState(int type) {
        switch (type) {
            case 5:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                break;
            case 8:
                break;
            case 13:
                break;
            default:
                this.primary = new Object();
                this.secondary = new LinkedHashMap();
                break;
        }
    }

    public SharedState() {
    }

    /**
     * Double-checked locking: the outer read avoids locking once the instance exists, and the
     * inner check stops two threads from both constructing. Only the first caller's context is
     * used; later arguments are ignored.
     */
    public static SharedState getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedState.class) {
                if (instance == null) {
                    instance = new SharedState(context, 0);
                }
            }
        }
        return instance;
    }

    @Override
    public Object fail() {
        // A non-String primary makes the cast throw ClassCastException before the exception is
        // built.
        throw new com.google.gson.p_2((String)this.primary);
    }

    /**
     * Scans at most 20000 bytes peeked from the current input position for pack start codes,
     * converts each pack's timestamp through the TimestampAdjuster in primary, and compares the
     * result with maxStartPosition, which the code treats as a time.
     */
    @Override
    public SeekResult sniffPsPacket(ExtractorInput input, long maxStartPosition) throws ed.b0_2, SniffException, BrushCallback, MalformedException, TruncatedException, EOFException, InterruptedIOException {

        long startPosition = input.getPosition();
        // Example: at position 1,000,000 of a 1,010,000-byte input only 10,000 bytes are searched;
        // a larger remainder is capped at 20000.
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - startPosition);
        ((ParsableByteArray)secondary).y(bytesToSearch);
        input.peekFully(((ParsableByteArray)secondary).a, /* offset= */ 0, bytesToSearch);
        // -9223372036854775807L marks "no timestamp" both here and in pesTimeUs.
        long foundFirstPtsUs = -9223372036854775807L;
        int nextStartCodeOffset = -1;
        // Offset recorded just after the timestamp of the latest pack still below the target;
        // reused when a later pack overshoots.
        int firstStartCodeOffsetAfterMaxStartPosition = -1;
        while (((ParsableByteArray)secondary).a() >= 4) {
            // 442 is the pack start code.
            if (ByteReader.peekInt(((ParsableByteArray)secondary).b,
                    ((ParsableByteArray)secondary).a) != 442) {
                ((ParsableByteArray)secondary).C(1);
                continue;
            }

            ((ParsableByteArray)secondary).C(4);

            long pesTimeUs =
                    TimestampReader.readTimestamp(
                            ((ParsableByteArray)secondary));
            // Packs without a readable timestamp change none of the result state.
            if (pesTimeUs != -9223372036854775807L) {
                long timeUs = ((TimestampAdjuster)this.primary).b(pesTimeUs);
                if (timeUs > maxStartPosition) {
                    // Overshoot: with no earlier timestamp the result is code -1 with timeUs and
                    // the scan start; otherwise code 0 at the offset saved for the last pack below
                    // the target. Example: target 5,000,000, earlier pack at 4,800,000, current at
                    // 5,200,000 gives code 0 at the earlier pack's offset.
                    return foundFirstPtsUs == -9223372036854775807L
                            ? new SeekResult(
                            -1,
                            /* timestampUs= */ timeUs,
                            /* position= */ startPosition)
                            : new SeekResult(
                            0,
                            /* timestampUs= */ -9223372036854775807L,
                            /* position= */ startPosition + firstStartCodeOffsetAfterMaxStartPosition);
                }
                // A pack within 100000 below the target counts as close: with target 5,000,000,
                // timeUs 4,950,000 gives 5,050,000, which exceeds it, so this pack's offset is
                // returned; 4,800,000 gives 4,900,000 and scanning goes on.
                if ((timeUs + 100000L) > maxStartPosition) {
                    // Close enough to the target: this pack is the seek position.
                    return new SeekResult(
                            0,
                            /* timestampUs= */ -9223372036854775807L,
                            /* position= */ startPosition + ((ParsableByteArray)secondary).b);
                }
                firstStartCodeOffsetAfterMaxStartPosition = ((ParsableByteArray)secondary).b;
                foundFirstPtsUs = timeUs;
            }

            // Skip the rest of the current pack; on missing data jump to the end of the buffer.
            int currentPackEndOffset = ((ParsableByteArray)secondary).c;
            skipPack: {
                // The threshold 10 covers the nine-byte skip plus the byte whose low three bits
                // give the stuffing length.
                if (((ParsableByteArray)secondary).a() < 10) {
                    ((ParsableByteArray)secondary).B(currentPackEndOffset);
                    break skipPack;
                }

                ((ParsableByteArray)secondary).C(9);
                // Masking with 0x07 bounds the stuffing length to 0 through 7.
                int packStuffingLength = ((ParsableByteArray)secondary).r() & 0x07;
                // Skip past any stuffing bytes in the header.
                if (((ParsableByteArray)secondary).a() < packStuffingLength) {
                    ((ParsableByteArray)secondary).B(currentPackEndOffset);
                    break skipPack;
                }
                ((ParsableByteArray)secondary).C(packStuffingLength);

                if (((ParsableByteArray)secondary).a() < 4) {
                    ((ParsableByteArray)secondary).B(currentPackEndOffset);
                    break skipPack;
                }

                // 443 is the system header start code.
                if (ByteReader.peekInt(((ParsableByteArray)secondary).b,  ((ParsableByteArray)secondary).a) == 443) {
                    ((ParsableByteArray)secondary).C(4);
                    int systemHeaderLength = ((ParsableByteArray)secondary).w();
                    if (((ParsableByteArray)secondary).a() < systemHeaderLength) {
                        ((ParsableByteArray)secondary).B(currentPackEndOffset);
                        break skipPack;
                    }
                    ((ParsableByteArray)secondary).C(systemHeaderLength);
                }

                // We now expect all PES packets.
                while (((ParsableByteArray)secondary).a() >= 4) {
                    int startCodePrefixAndCodeIdentifier = ByteReader.peekInt(((ParsableByteArray)secondary).b,  ((ParsableByteArray)secondary).a);
                    // Another pack (442) or 441 ends this pack's PES run so the outer loop can
                    // handle it.
                    if (startCodePrefixAndCodeIdentifier == 442 || startCodePrefixAndCodeIdentifier == 441) {
                        break;
                    }

                    // A word whose upper 24 bits are not 0x000001 is no start code, so the PES
                    // walk stops there.
                    if ((startCodePrefixAndCodeIdentifier >>> 8) != 1) {
                        break;
                    }

                    ((ParsableByteArray)secondary).C(4); // packet_startcode_prefix and stream_id.

                    if (((ParsableByteArray)secondary).a() < 2) {
                        ((ParsableByteArray)secondary).B(currentPackEndOffset);
                        break;
                    }

                    int pesPacketLength = ((ParsableByteArray)secondary).w();

                    // The target is clamped to c, so an overlong packet length cannot move past
                    // it.
                    int bytesToSkip = ((ParsableByteArray)secondary).b + pesPacketLength;
                    ((ParsableByteArray)secondary).B(Math.min(((ParsableByteArray)secondary).c, bytesToSkip));
                }
            }
            // Saved after each pack so the fallback result points just past the last pack
            // examined.
            nextStartCodeOffset = ((ParsableByteArray)secondary).b;
        }

        // Reached only when the searched bytes run out before any pack came near the target: code
        // -2 carries the last timestamp seen and the offset after the last pack, otherwise
        // NO_RESULT.
        if (foundFirstPtsUs != -9223372036854775807L) {
            return new SeekResult(
                    -2,
                    foundFirstPtsUs,
                    startPosition + nextStartCodeOffset);
        } else {
            return SeekResult.NO_RESULT;
        }
    }

    @Override
    public void flushBuffer() {
        byte[] data = Util.f;
        ((ParsableByteArray)secondary).z(data, data.length);
    }

    /**
     * The controller's handleEvent runs on every call, but the listener is told only while the
     * handled flag is clear; the flag is set only after a successful forward, so a call made while
     * the listener is null leaves it clear.
     */
    @Override
    public void onViewAction(View view, FragmentDrawBinding dTBViewEventReceiver) {

        ((ViewController)secondary).handleEvent();
        if (((AtomicBoolean) ((NativeLoader) (ViewState) primary).handled).get()) {
            return;
        }

        ViewListener viewListener = (ViewListener) ((NativeLoader) (ViewState) primary).listener;
        if (viewListener == null) {
            return;
        }

        viewListener.onViewEvent(((ViewController)secondary).source, dTBViewEventReceiver);

        ((AtomicBoolean) ((NativeLoader) (ViewState) primary).handled).getAndSet(true);
    }

    /**
     * Forwards progress together with the view state held in primary.
     */
    @Override
    public void onProgress(int percentComplete) {
        ((ViewController)secondary).onProgress((ViewState)primary, percentComplete);
    }

    /**
     * Afterwards any method that dereferences or locks on either field throws
     * NullPointerException.
     */
    public void clear() {
        primary = null;
        secondary = null;
    }

    /**
     * The work-record methods lock on primary and treat secondary as a Map keyed by WorkId, so
     * they need the default layout from the int constructor.
     */
    public boolean containsId(WorkId id) {
        synchronized (this.primary) {
            return ((Map)this.secondary).containsKey(id);
        }
    }

    /**
     * Characters below 128 are looked up in JsonEscapeTable.replacements, where null means copy
     * unchanged; U+2028 and U+2029 become escape text; other non-ASCII characters pass through.
     * The result pairs a copy of the input array with the quoted ByteStrings.
     */
    public static SharedState quoteStrings(String... strings) {
        try {
            ByteString[] quotedStrings = new ByteString[strings.length];
            Buffer buffer = new Buffer();
            for (int i = 0; i < strings.length; i++) {
                String string = strings[i];
                String[] replacements = JsonEscapeTable.replacements;
                buffer.s(34);
                int last = 0;
                int length = string.length();
                for (int c = 0; c < length; c++) {
                    char ch = string.charAt(c);
                    String replacement;
                    if (ch < 128) {
                        replacement = replacements[ch];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (ch == '\u2028') {
                        replacement = "\\u2028";
                    } else if (ch == '\u2029') {
                        replacement = "\\u2029";
                    } else {
                        continue;
                    }
                    if (last < c) {
                        buffer.O(last, c, string);
                    }
                    buffer.P(replacement);
                    last = c + 1;
                }
                if (last < length) {
                    buffer.O(last, length, string);
                }
                buffer.s(34);
                buffer.readByte();
                quotedStrings[i] = buffer.readByteString(buffer.d);
            }
            // The array clone keeps later changes to the caller's array out of the result.
            return new SharedState(((String[]) strings.clone()), ApplicationRatingListener.of(quotedStrings));
        } catch (IOException e) {
            // An IOException from the buffer surfaces as an AssertionError, so callers handle no
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Appends to a singly linked queue with primary as head and secondary as tail. Rule: a null
     * tail means an empty queue, so a head without a tail raises IllegalStateException. notifyAll
     * wakes any thread waiting in take.
     */
    public final synchronized void enqueue(ButtonDialog entry) {
        Object obj = this.secondary;
        if (((ButtonDialog) obj) != null) {
            ((ButtonDialog) obj).next = entry;
            this.secondary = entry;
        } else {
            if (((ButtonDialog) this.primary) != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            this.secondary = entry;
            this.primary = entry;
        }
        notifyAll();
    }

    /**
     * Status 0 posts a CallbackTask carrying message.value; any other status posts an
     * ErrorCallbackTask carrying that status, both through the Handler in secondary.
     */
    public final void dispatchEvent(ResultMessage message) {
        int status = message.status;
        ModelCacheHolder holder;
        if (status == 0) {
           holder = ((ModelCacheHolder)this.primary);
            ((Handler)this.secondary).post(new CallbackTask(this, holder, message.value, 2));
        } else {
           holder = ((ModelCacheHolder)this.primary);
            ((Handler)this.secondary).post(new ErrorCallbackTask(this, holder, status, 3));
        }
    }

    /**
     * Removes and returns the head, or null on an empty queue; when the last entry leaves, the
     * tail is cleared as well so enqueue's head/tail rule holds.
     */
    public final synchronized ButtonDialog poll() {
        ButtonDialog head = ((ButtonDialog) this.primary);
        if (head != null) {
            ButtonDialog next = head.next;
            this.primary = next;
            if (next == null) {
                this.secondary = null;
            }
        }
        return head;
    }

    /**
     * Waits at most once, for up to one second, then polls, so it can return null when nothing
     * arrives in time; waiting releases the monitor so enqueue can run meanwhile.
     */
    public final synchronized ButtonDialog take() throws InterruptedException {
        if (((ButtonDialog) this.primary) == null) {
            wait(1000);
        }
        return poll();
    }

    /**
     * Returns the removed record, or null when the id was absent.
     */
    public final WorkRecord removeWork(WorkId id) {
        Intrinsics.o(id, "id");
        synchronized (this.primary) {
            return (WorkRecord) ((Map) this.secondary).remove(id);
        }
    }

    /**
     * Matches are gathered first and removed in a second loop, because removing from the map while
     * iterating its entrySet would throw ConcurrentModificationException; the list keeps map
     * order.
     */
    public final List takeAllByWorkSpecId(String workSpecId) {
        Intrinsics.o(workSpecId, "workSpecId");
        synchronized (this.primary) {
            Map map = (Map) this.secondary;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (Intrinsics.f(((WorkId)entry.getKey()).workSpecId, workSpecId)) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            for (WorkId key : (Set<WorkId>) linkedHashMap.keySet()) {
                ((Map) this.secondary).remove(key);
            }
            return ListUtils.toList(linkedHashMap.values());
        }
    }

    /**
     * Passes true along with the permissions and the three texts to the PermissionRequest,
     * together with the paired ChainTask.
     */
    public final void deliver(String message, String positiveText, String negativeText, List permissions) {
        ((PermissionRequest)this.primary).showPermissionDialog((ChainTask)this.secondary, true, permissions, message, positiveText, negativeText);
    }

    /**
     * Lookup and insert happen under one lock, so concurrent callers with equal ids get the same
     * record.
     */
    public final WorkRecord getOrCreateWork(WorkId id) {
        synchronized (this.primary) {
           Map map = (Map) this.secondary;
           Object work = map.get(id);
            if (work == null) {
               WorkRecord record = new WorkRecord(id);
                map.put(id, record);
                work = record;
            }
            return (WorkRecord) work;
        }
    }

    /**
     * Continuation on the settings task: null settings only log a warning; otherwise the crash
     * report task is prepared, reports are sent on the Executor in primary, and reportsHandled is
     * completed. Both paths return an already completed task with a null result.
     */
    @Override
    public Task then(Object settings) {
        Task task;
        if ((AppSettings)settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            task = Tasks.forResult(null);
        } else {
            CrashReportTask.prepare(((CrashReportTask)((TaskHolder)((SessionHolder)secondary).taskHolder).crashReportTask));
            ((CrashReportTask)((TaskHolder)((SessionHolder)secondary).taskHolder).crashReportTask).reporter.sendReports(null, (Executor) primary);
            ((CrashReportTask)((TaskHolder)((SessionHolder)secondary).taskHolder).crashReportTask).reportsHandled.trySetResult(null);
            task = Tasks.forResult(null);
        }
        return task;
    }
}
