/*
 * Runs one of many unrelated small jobs against a single target object, chosen by taskId, so one
 * Runnable class can be posted to handlers, executors or animation callbacks in place of many.
 * Each branch casts target to the type it expects, so a target and taskId that do not match fail
 * with a ClassCastException only when run() executes. Some branches re-post or re-submit this same
 * instance, and target and taskId stay fixed for its lifetime. readInvalidatedTableIds serves only
 * the invalidation branch, which calls it between the D() and F() calls on the writable database.
 */
package app.tasks2

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.lifecycle.b0_2
import androidx.viewpager.widget.ViewPager
import actions.DeferredCall
import anim.AnimationController
import brush.BrushSettingDialog
import bucket.BucketDialog
import buttons.ButtonDialog
import callbacks.CallbackHolder
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import database.DatabaseProvider
import database.InsertDao
import drawing.DrawObserver
import events.Event
import events.EventDispatcher
import executors.V5Pool
import executors.V5Task
import f2.l_2
import helpers.CoroutineHelpers
import ignite.IgniteServiceConnection
import inserts.PendingInsertQueue
import ioutil.Y3Util
import lk.u_2
import messages.MessageBuilder
import proxy.FragmentDrawBinding
import proxy.PingTask
import proxy.ProxyConfig
import proxy.RunnableTask
import proxy.TextDialog
import scheduling.PeriodicTask
import threads.ThreadFlagHolder
import updates.DeferredUpdater
import v9.i_2
import views.StatefulView
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket

/**
 * Task ids with no branch of their own (8, 24, anything negative or above 27) fall to the else
 * branch, which expects a ThreadFlagHolder target.
 */
class DispatchTask(val target: Any, val taskId: Int) : Runnable {

    /**
     * Collects the first-column ids of every modification-log row with invalidated = 1, passes
     * them through b0_2.e, and calls B() on the statement in h only when the result's c is
     * non-empty. It expects target to be an l_2.
     */
    fun readInvalidatedTableIds(): ButtonDialog {
        val d = target as l_2
        val tableIds = ButtonDialog()
        // The query goes through d.a.l with a null second argument, and i_2.d receives the cursor
        // on both the failure and the success path below.
        val query = d.a.l(j2.a_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null)
        try {
            while (query.moveToNext()) {
                tableIds.add(query.getInt(0))
            }
        } catch (e: Throwable) {
            i_2.d(query, e)
            throw e
        }
        // Normal completion hands i_2.d a null error.
        i_2.d(query, null)
        val result = androidx.work.b0_2.e(tableIds)

        // An empty c leaves the statement untouched. A non-empty c with h null throws
        // IllegalStateException instead of calling B().
        if (!result.c.isEmpty()) {
            if (d.h == null) throw IllegalStateException("Required value was null.".toString())
            val sQLiteStatement = d.h ?: throw IllegalArgumentException("Required value was null.".toString())
            sQLiteStatement.B()
        }
        return result
    }

    /**
     * Each branch handles exactly one target type and returns nothing, so results show only as
     * side effects on target.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                val d = target as TabLayoutOnPageChangeListener
                d.update(true)
                d.invalidateSelf()
            }
            1 -> {
                val d = target as StatefulView
                // pendingState is cleared before drawableStateChanged, so that refresh runs with
                // no pending state left.
                d.pendingState = null
                d.drawableStateChanged()
            }
            2 -> {
                val d = target as SearchAutoComplete
                // Returns at once when h is false. Because h is cleared after showSoftInput, the
                // keyboard is requested once for each time h is set.
                if (!d.h) return
                val imm = d.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(d, 0)
                d.h = false
            }
            3 -> {
                val onTabLayoutOnPageChangeListener = target as Toolbar
                // Either c or its v may be null, and n() runs only when the whole chain exists.
                val d = onTabLayoutOnPageChangeListener.c
                if (d != null) {
                    val actionMenuView = d.v
                    if (actionMenuView != null) {
                        actionMenuView.n()
                    }
                }
            }
            4 -> {
                val d = target as BucketDialog
                // This branch is a self-reposting scroll loop. It returns when q is false and
                // otherwise re-posts itself on every animation frame until the stop check below
                // clears q.
                if (!d.q) return
                // While o is set, the timing fields are reset once: e and f get the current
                // animation time, g becomes -1 and h becomes 0.5.
                if (d.o) {
                    d.o = false
                    val overlayListView = d.c
                    val currentTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                    overlayListView.e = currentTimeMillis
                    overlayListView.g = -1L
                    overlayListView.f = currentTimeMillis
                    overlayListView.h = 0.5f
                }
                val overlayListView2 = d.c
                // && binds tighter than ||, so the loop stops when g is positive and the current
                // time is past g + i, or when f() returns false. While g stays -1, only f() can
                // stop it.
                if (overlayListView2.g > 0L && AnimationUtils.currentAnimationTimeMillis() > overlayListView2.g + overlayListView2.i || !d.f()) {
                    d.q = false
                } else {
                    if (d.p) {
                        d.p = false
                        val uptimeMillis3 = SystemClock.uptimeMillis()
                        // A synthetic ACTION_CANCEL at (0, 0) is sent to e once, while p is set,
                        // and then recycled because MotionEvent.obtain draws from a shared pool.
                        val obtain2 = MotionEvent.obtain(uptimeMillis3, uptimeMillis3, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                        d.e.onTouchEvent(obtain2)
                        obtain2.recycle()
                    }
                    // f of zero means the timing was never started, so this throws instead of
                    // measuring elapsed time from zero.
                    if (overlayListView2.f == 0L) {
                        throw RuntimeException("Cannot compute scroll delta before calling start()")
                    }
                    val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                    val value = overlayListView2.a(currentAnimationTimeMillis)
                    val elapsed = currentAnimationTimeMillis - overlayListView2.f
                    overlayListView2.f = currentAnimationTimeMillis
                    // The factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5.
                    // With elapsed = 16 ms, v = 0.5 and d = 10, this gives 16 × 1 × 10 = 160, so
                    // scrollListBy(160).
                    val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * overlayListView2.d).toInt()
                    d.s.scrollListBy(delta)
                    // Re-posting this same instance on e continues the loop on the next animation
                    // frame.
                    ViewCompat.postOnAnimation(d.e, this)
                }
            }
            5 -> {
                (target as BrushSettingDialog).n(0)
            }
            6 -> {
                MessageBuilder.process(target)
                SystemClock.uptimeMillis()
            }
            7 -> {
                // f is swapped for the marker k inside synchronized(a), so each stored value is
                // read and reset in one step. j then runs outside the lock with the value that was
                // taken.
                val data = target as b0_2
                val pendingValue: Any?
                synchronized(data.a) {
                    pendingValue = data.f
                    data.f = b0_2.k
                }
                data.j(pendingValue)
            }
            9 -> {
                // The read lock from d.a.h covers the whole check and read. The finally releases
                // it even on the early return.
                val d = target as l_2
                val aLock = d.a.h.readLock()
                aLock.lock()
                val collection: Set<Int> = try {
                    // Returns early, still unlocking, when b() is false, when f was not true, or
                    // when L() on the writable database is true. compareAndSet also resets f, so
                    // each setting of f to true allows one pass.
                    if (!d.b() || !d.f.compareAndSet(true, false) || d.a.g().getWritableDatabase().L()) return
                    val writableDatabase = d.a.g().getWritableDatabase()
                    // F() sits in a finally, so it follows D() even when readInvalidatedTableIds
                    // throws, while C() is reached only on success.
                    writableDatabase.D()
                    try {
                        val tableIds = readInvalidatedTableIds()
                        writableDatabase.C()
                        tableIds
                    } finally {
                        writableDatabase.F()
                    }
                } catch (e: IllegalStateException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    u_2.c
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    u_2.c
                } finally {
                    aLock.unlock()
                }

                // Observers are notified only for a non-empty set, and all of them are called
                // while j is locked.
                if (collection.isNotEmpty()) {
                    synchronized(d.j) {
                        for (entry in d.j) {
                            val observer = entry.value as f2.k_2
                            observer.a(collection)
                        }
                    }
                }
            }
            10 -> {
                val pager = target as ViewPager
                pager.setScrollState(0)
                pager.populate()
            }
            11 -> {
                val d = target as DeferredUpdater
                // updatePending is cleared before update(), so a request made during update() can
                // mark the updater pending again.
                d.updatePending = false
                d.update()
            }
            12 -> {
                // Nothing to do for this task id
            }
            // This branch starts a local server socket, installs a process-wide ProxySelector
            // pointing at it, and verifies it with a ping. It then accepts and closes connections
            // until state leaves 1. Every failure path calls shutdown() and returns.
            13 -> {
                val server = target as FragmentDrawBinding
                var socket: Socket? = null
                try {
                    val byName = InetAddress.getByName(FragmentDrawBinding.host())
                    // Port 0 lets the system choose a free port, 50 is the backlog, and binding to
                    // the resolved host restricts the socket to that address.
                    server.serverSocket = ServerSocket(0, 50, byName)
                } catch (e: IOException) {
                    if (ProxyConfig.debug) Log.e("ProxyServer", "create ServerSocket error!  " + Log.getStackTraceString(e))
                    Log.getStackTraceString(e)
                    server.shutdown()
                    return
                }
                server.port = server.serverSocket.localPort
                // A localPort of -1 means the socket is not bound, so the server shuts down.
                if (server.port == -1) {
                    server.shutdown()
                    return
                }
                // From here on, every ProxySelector lookup in the process goes through TextDialog
                // with this host and port.
                ProxySelector.setDefault(TextDialog(FragmentDrawBinding.host(), server.port))
                val pingTask = PingTask(FragmentDrawBinding.host(), server.port)
                val task = V5Task(pingTask)
                // The ping runs on the pool so that this thread can block in accept() to answer
                // it. Its result is collected later through task.get().
                V5Pool.pool(10).submit(task)
                // Answer the ping sent by the test task
                try {
                    socket = server.serverSocket.accept()
                    // The 2000 ms timeout is set after accept(), so it bounds only the readLine
                    // wait.
                    socket.soTimeout = 2000
                    val inputStream = socket.getInputStream()
                    val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                    val readLine = bufferedReader.readLine()
                    // Only an exact "Ping" line gets "OK" plus a newline. Any other line gets no
                    // reply, and the ping task's result decides the outcome.
                    if ("Ping" == readLine) {
                        val outputStream = socket.getOutputStream()
                        outputStream.write("OK\n".toByteArray(Y3Util.charset))
                        outputStream.flush()
                    }
                } catch (e2: IOException) {
                    e2.printStackTrace()
                    Log.getStackTraceString(e2)
                } finally {
                    // The ping connection is closed whether or not the exchange succeeded.
                    Y3Util.closeQuietly(socket)
                }

                var debugEnabled = false
                CoroutineHelpers.logDebug("ProxyServer", "answerPing: ")
                try {
                    // task.get() blocks until the ping task finishes. A false result or any thrown
                    // error shuts the server down.
                    if (!(task.get() as Boolean)) {
                        Log.e("ProxyServer", "Ping error")
                        server.shutdown()
                        return
                    }
                    CoroutineHelpers.logDebug("ProxyServer", "pingTest: ")
                    // debugEnabled is set only after a successful ping and gates the start
                    // message.
                    debugEnabled = ProxyConfig.debug
                    if (debugEnabled) CoroutineHelpers.logDebug("ProxyServer", "Ping OK!")
                } catch (e1: Throwable) {
                    e1.printStackTrace()
                    Log.getStackTraceString(e1)
                    server.shutdown()
                    return
                }

                CoroutineHelpers.logValue("ProxyServer", "run:  state = ", server.state)
                // compareAndSet(0, 1) lets only one caller move state from 0 to 1. If state is
                // already non-zero, the accept loop and this branch's shutdown are both skipped.
                if (server.state.compareAndSet(0, 1)) {
                    CoroutineHelpers.logValue("ProxyServer", "run:  state = ", server.state)
                    if (debugEnabled) CoroutineHelpers.logDebug("ProxyServer", "proxy server start!")
                    try {
                        var failures = 0
                        // The loop re-checks state after each accept, so a change to state ends it
                        // once the pending accept returns.
                        while (server.state.get() == 1) {
                            val accept: Socket
                            try {
                                accept = server.serverSocket.accept()
                            } catch (e4: IOException) {
                                e4.printStackTrace()
                                Log.getStackTraceString(e4)
                                // failures is never reset after a successful accept, so the fourth
                                // accept error in total, not in a row, breaks the loop.
                                failures++
                                if (failures > 3) break
                                continue
                            }
                            // Each accepted connection is closed at once without being read.
                            Y3Util.closeQuietly(accept)
                        }
                    } catch (e5: Throwable) {
                        Log.e("ProxyServer", "proxy server crashed!  " + Log.getStackTraceString(e5))
                    }
                    if (ProxyConfig.debug) CoroutineHelpers.logDebug("ProxyServer", "proxy server closed!")
                    // shutdown runs however the loop ended, including after a crash caught above.
                    server.shutdown()
                }
            }
            14 -> {
                // Hands this same instance, wrapped in RunnableTask, to V5Pool.execute.
                V5Pool.execute(RunnableTask(this))
            }
            15 -> {
                (target as DeferredCall).execute()
            }
            16 -> {
                val controller = target as AnimationController
                val animator = controller.animator as ObjectAnimator
                // The cast requires the controller's animator to be an ObjectAnimator, and
                // resume() continues it from where it was paused.
                animator.resume()
            }
            17 -> {
                PeriodicTask.execute(target as PeriodicTask)
            }
            18 -> {
                // pending is copied and cleared under the queue's own monitor, and scheduled is
                // reset to false, so new inserts start a fresh batch while this one is written
                // outside the lock.
                val queue = target as PendingInsertQueue
                val list: ArrayList<Any?>
                synchronized(queue) {
                    list = ArrayList(queue.pending)
                    queue.pending.clear()
                    queue.scheduled = false
                }

                val context = queue.context
                val tableName = queue.tableName()
                // TextUtils.isEmpty is true for both null and "", and either case drops the copied
                // batch.
                if (!TextUtils.isEmpty(tableName)) {
                    try {
                        (DatabaseProvider.get(context).dao as InsertDao).insert(tableName, list)
                    } catch (e: Throwable) {
                        // Any insert failure is swallowed after k_2.d, so that batch is not
                        // requeued.
                        kotlin.jvm.internal.k_2.d("insert ignore")
                    }
                }
            }
            19 -> {
                val d = target as com.bumptech.glide.o_2
                d.e.i(d)
            }
            20 -> {
                val dispatcher = target as EventDispatcher
                // Handles one event per remove() with no exit other than an InterruptedException.
                // Any other exception propagates out of run().
                while (true) {
                    try {
                        val event = dispatcher.queue.remove() as Event
                        dispatcher.dispatch(event)
                    } catch (e: InterruptedException) {
                        // The interrupt flag is restored, and the dispatcher thread stops.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            21 -> {
                val d = target as CallbackHolder
                d.callback.onEvent()
            }
            22 -> {
                val connection = target as IgniteServiceConnection
                // bindService runs while connection.lock is held, with connection itself as the
                // ServiceConnection. A null context skips binding.
                synchronized(connection.lock) {
                    val intent = Intent()
                    intent.setClassName(connection.packageName, "com.digitalturbine.ignite.cl.IgniteRemoteService")
                    val context2 = connection.context
                    if (context2 != null) {
                        context2.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                    }
                }
            }
            23 -> {
                val d = target as MediaView
                // Existing child views and mAdComponentViewApi are cleared first. A new media view
                // API is then created from a loader for the constructor context and attached, and
                // it is initialised only after attaching.
                d.removeAllViews()
                d.mAdComponentViewApi = null
                val loader = DynamicLoaderFactory.makeLoader(d.mConstructorParams.getContext())
                d.mMediaViewApi = loader.createMediaViewApi()
                d.attachAdComponentViewApi(d.mMediaViewApi)
                d.mMediaViewApi.initialize(d.mConstructorParams, d)
            }
            25 -> {
                val d = target as DrawObserver
                // m(true) runs for each queue in u. A non-null h is then given e, and h and g are
                // cleared so that session is not handled again.
                for (queue in d.u) {
                    queue.m(true)
                    val session = queue.h
                    if (session != null) {
                        session.e(queue.e)
                        queue.h = null
                        queue.g = null
                    }
                }

                val n = d.n
                // n.e is released and nulled only when present, while n.f is cleared in every
                // case.
                val k = n.e as wb.l_2?
                if (k != null) {
                    k.release()
                    n.e = null
                }
                n.f = null
            }
            26 -> {
                val d = target as qd.c_2
                // c is cleared first. If the drag helper M exists and f() returns true, b(d.b)
                // runs; otherwise J(d.b) runs only when L equals 2.
                d.c = false
                val dragHelper = (d.e as BottomSheetBehavior<*>).M
                if (dragHelper != null && dragHelper.f()) {
                    d.b(d.b)
                } else {
                    val behavior = d.e as BottomSheetBehavior<*>
                    if (behavior.L == 2) {
                        behavior.J(d.b)
                    }
                }
            }
            27 -> {
                val d = target as TextInputLayout
                // The view at d.e.i is clicked, and jumpDrawablesToCurrentState then makes its
                // drawables show their final state immediately, without transitions.
                val editText = d.e.i
                editText.performClick()
                editText.jumpDrawablesToCurrentState()
            }
            else -> {
                ((target as ThreadFlagHolder).flag as ThreadLocal<Boolean>).set(true)
            }
        }
    }
}
