package com.evnelia.drawing.animation

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.ContextHolder
import app.gallery.TaskStore
import app.ui.adapter.CategoryListAdapter
import app.ui.adapter.CategoryViewHolder
import com.evnelia.drawing.animation.model.AnimationPack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** J6: the home list shows the packs of the remote config file, grouped by category; a pack tap reaches the home's pack handler. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomePacksTest {
    @Test
    fun homeListsPacksFromRemoteConfigAndATapReachesThePackHandler() {
        val config = File.createTempFile("remote_config", ".json")
        config.writeText(
            """{"list_animation_pack_3": [
                {"title": "Cat walk", "category": "Animals", "previewImageUrl": "cat.png", "listFrames": ["cat1.png", "cat2.png"]},
                {"title": "Rain", "category": "Weather", "previewImageUrl": "rain.png", "listFrames": ["rain1.png"]},
                {"title": "Dog run", "category": "Animals", "previewImageUrl": "dog.png", "listFrames": ["dog1.png"]}
            ]}"""
        )
        System.setProperty("remote.config.file", config.path)

        val store = TaskStore(ContextHolder(RuntimeEnvironment.getApplication()))
        store.shouldLoadAll.value = true
        var ready: Boolean? = null
        store.animationPacks.observeForever { ready = it }
        store.loadPacks()
        val categories = store.loadedPacks.value!!
        assertEquals(true, ready)
        assertEquals(listOf("Animals", "Weather"), categories.map { it.title })
        assertEquals(listOf("Cat walk", "Dog run"), categories[0].listAnimationPack.map { it.title })

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var tapped: AnimationPack? = null
        val adapter = CategoryListAdapter({ _: Any? -> }, { pack: Any? -> tapped = pack as AnimationPack })
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        adapter.submitList(categories)
        shadowOf(Looper.getMainLooper()).idle()

        val row = list.findViewHolderForAdapterPosition(0) as CategoryViewHolder
        val strip = row.binding.secondaryView as RecyclerView
        assertEquals(2, strip.adapter!!.itemCount)
        strip.getChildAt(0).performClick()
        assertSame(categories[0].listAnimationPack[0], tapped)
    }
}
