/*
 * Robolectric tests that pin down behaviour other code relies on. They cover pixel conversion at a
 * known density, priority ordering of tasks, and a cursor factory that binds its own query
 * arguments. They also check that a deflated block is inflated correctly when unrelated bytes
 * follow it.
 */
package app

import android.app.Application
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.ads.util.AppUtils
import app.database.cursor.CursorFactory
import app.tracking.PriorityTask
import com.bumptech.glide.inflateEntry
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileInputStream
import java.util.zip.Deflater

/** Rules of shared pieces: dp to px, task order, the query cursor factory, and entry inflation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreRulesTest {

    @Test
    @Config(qualifiers = "xxhdpi")
    fun dpRoundsToTheNearestPixel() {
        // xxhdpi has a density of 3.0, so 10 dp converts to exactly 30 px.
        assertEquals(30, AppUtils.dpToPx(RuntimeEnvironment.getApplication(), 10f))
    }

    /**
     * An empty task, because only its priority matters to compareTo.
     */
    private fun task(priority: Int) = object : PriorityTask() {
        override fun run() {}
    }.apply { this.priority = priority }

    @Test
    fun tasksOfEqualPriorityCompareEqualAndHigherSortsFirst() {
        assertEquals(0, task(5).compareTo(task(5)))
        val high = task(9)
        // Sorting by compareTo puts priority 9 ahead of both 5s, so a higher priority compares as
        // smaller.
        assertEquals(high, listOf(task(5), high, task(5)).sortedWith { a, b -> a.compareTo(b) }.first())
    }

    @Test
    fun rawQueryWithoutEditTableGetsABoundCursor() {
        // The factory carries the argument 7 itself. Since rawQuery passes null arguments, a 7 in
        // the row can only come from the factory's binding.
        val factory = CursorFactory(SimpleSQLiteQuery("SELECT ?", arrayOf<Any?>(7)))
        // An in-memory database whose every cursor is built by the factory.
        val db = SQLiteDatabase.create { d, driver, editTable, query -> factory(d, driver, editTable, query) as Cursor }
        db.rawQuery("SELECT ?", null).use { cursor ->
            cursor.moveToFirst()
            assertEquals(7, cursor.getInt(0))
        }
        db.close()
    }

    @Test
    fun entryInflatesWithDataFollowingIt() {
        val data = ByteArray(3000) { (it % 7).toByte() }
        val deflater = Deflater()
        deflater.setInput(data)
        deflater.finish()
        val buffer = ByteArray(4096)
        val size = deflater.deflate(buffer)
        deflater.end()
        val file = File.createTempFile("entry", ".bin")
        // The 100 trailing bytes check that data placed after the compressed block does not change
        // the inflated result.
        file.writeBytes(buffer.copyOf(size) + ByteArray(100) { 1 })
        FileInputStream(file).use { assertArrayEquals(data, inflateEntry(it, size, data.size)) }
    }
}
