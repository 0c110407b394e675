/*
 * Robolectric tests for DispatchHolder's camera modes: completer and image callbacks, a future
 * chain's completer, an image plane, resolution details, stream configuration queries and, above
 * all, a camera presence monitor. Presence wires one running monitor to a factory that refuses
 * camera "9", a repository, a validator and two kinds of listener. Each test then feeds camera
 * lists through onNewData and checks what was stored, who was told, and what was rolled back.
 */
package app

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.util.Size
import app.bridge.DispatchHolder
import cameracore.ImageHandle
import cameracore.ResolutionDetails
import cameraimpl.CameraFactory
import cameraimpl.CameraListListener
import cameraimpl.CameraPresenceMonitor
import cameraimpl.CameraRepository
import cameraimpl.CameraValidator
import cameraimpl.Refresher
import common.CameraIdFactory
import concurrent.ResultCompleter
import futureutils.ChainedFuture
import java.nio.ByteBuffer
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.StreamConfigurationMapBuilder

/** DispatchHolder's camera and futures jobs, driven as the camera library drives them. */
@RunWith(RobolectricTestRunner::class)
class CameraPresenceAndFuturesTest {
    /**
     * Camera ids with both extra arguments null; repository results are compared against these.
     */
    private fun ids(vararg ids: String) = ids.map { CameraIdFactory.create(it, null, null) }

    /** A running monitor whose factory cannot use camera "9". */
    private class Presence {
        val monitor = CameraPresenceMonitor()
        /**
         * The factory accepts every id except "9", so a list containing it is stored without it.
         */
        val factory = CameraFactory { it != "9" }
        val repository = CameraRepository()
        val updates = mutableListOf<List<String>>()
        val changes = mutableListOf<Pair<Set<*>, Set<*>>>()
        val holder = DispatchHolder(0, monitor)

        init {
            // The monitor starts active; once switched off it ignores updates, as the last
            // presence steps show.
            monitor.active.set(true)
            monitor.cameraFactory = factory
            monitor.cameraRepository = repository
            monitor.cameraValidator = CameraValidator()
            monitor.listeners += CameraListListener { updates += it }
            monitor.changeListeners += { added, removed -> changes += added to removed }
        }
    }

    @Test
    fun resultCallbackCompletesOrClosesByKind() {
        val completer = ResultCompleter()
        // Mode 0 around a completer passes a value straight into its future and a failure into an
        // exceptional completion.
        DispatchHolder(0, completer).onSuccess("value")
        assertEquals("value", completer.future.get())
        val failing = ResultCompleter()
        DispatchHolder(0, failing).onFailure(IllegalStateException("no"))
        assertTrue(failing.future.isCompletedExceptionally)
        var closed = false
        val image = DispatchHolder(4, object : ImageHandle {
            override fun close() {
                closed = true
            }
        })
        image.onSuccess("ignored")
        assertFalse(closed)
        image.onFailure(RuntimeException())
        assertTrue(closed)
    }

    @Test
    fun futureChainTakesOneCompleter() {
        val future = ChainedFuture()
        val holder = DispatchHolder(0, future)
        val completer = ResultCompleter()
        // Unlike ComponentHolder's ListFuture tag, this one embeds the future's toString, not the
        // holder's.
        assertEquals("FutureChain[$future]", holder.attachCompleter(completer))
        assertSame(completer, future.completer)
        // A second completer is refused and the first stays attached.
        val error = assertThrows(IllegalStateException::class.java) { holder.attachCompleter(ResultCompleter()) }
        assertEquals("The result can only set once!", error.message)
    }

    @Test
    fun imagePlaneAnswersFromThePlane() {
        val buffer = ByteBuffer.allocate(8)
        val holder = DispatchHolder(0, object : Image.Plane() {
            override fun getRowStride() = 1280
            override fun getPixelStride() = 2
            override fun getBuffer() = buffer
        })
        assertEquals(listOf(1280, 2), listOf(holder.getRowStride(), holder.getPixelStride()))
        assertSame(buffer, holder.getBuffer())
    }

    @Test
    fun resolutionHoldersWithEqualDetailsAreEqual() {
        // Equality and hash code come from size, crop rectangle and rotation; only the rotation
        // differs below, and that alone breaks equality.
        val first = DispatchHolder(Size(640, 480), Rect(0, 0, 640, 480), 90)
        val second = DispatchHolder(Size(640, 480), Rect(0, 0, 640, 480), 90)
        assertEquals(first, second)
        assertEquals(first.hashCode(), second.hashCode())
        assertNotEquals(first, DispatchHolder(Size(640, 480), Rect(0, 0, 640, 480), 0))
        assertEquals(ResolutionDetails(Size(640, 480), Rect(0, 0, 640, 480), 90).toString(), first.toString())
    }

    @Test
    fun presenceUpdatesFlowInOrder() {
        val presence = Presence()
        // Camera "9" is filtered by the factory, so only "0" and "1" reach the repository, the
        // listeners and the present set, reported as all added and none removed.
        presence.holder.onNewData(ids("0", "1", "9"))
        assertEquals(ids("0", "1"), presence.repository.getCameras())
        assertEquals(listOf(listOf("0", "1")), presence.updates)
        assertEquals(setOf("0", "1"), presence.monitor.presentCameras)
        assertEquals(listOf(ids("0", "1").toSet() to emptySet<Any>()), presence.changes)
        // The same list again tells no listener, so repeating an update changes nothing.
        presence.holder.onNewData(ids("0", "1"))
        assertEquals(1, presence.updates.size)
        val retry = CompletableFuture<Unit>()
        presence.monitor.pendingRetry = retry
        // A real change cancels and clears any pending retry, then reports "0" as removed.
        presence.holder.onNewData(ids("1"))
        assertTrue(retry.isCancelled)
        assertNull(presence.monitor.pendingRetry)
        assertEquals(setOf("1"), presence.monitor.presentCameras)
        assertEquals(emptySet<Any>() to ids("0").toSet(), presence.changes.last())
        // Removing the last camera is refused and changes nothing.
        presence.holder.onNewData(null)
        assertEquals(ids("1"), presence.repository.getCameras())
        assertEquals(listOf("1"), presence.factory.getCameraIds())
        assertTrue(ShadowLog.getLogsForTag("CameraPresencePrvdr").any { it.msg == "Camera removal update invalid. Aborting." })
        presence.monitor.active.set(false)
        // With the monitor inactive the update is ignored and the factory keeps only "1".
        presence.holder.onNewData(ids("1", "2"))
        assertEquals(listOf("1"), presence.factory.getCameraIds())
    }

    @Test
    fun failingListenerRollsTheUpdateBack() {
        val presence = Presence()
        presence.holder.onNewData(ids("0"))
        // This listener refuses any list containing "1", forcing a rollback on the next update.
        presence.monitor.listeners += CameraListListener { if ("1" in it) throw IllegalStateException("refused") }
        presence.holder.onNewData(ids("0", "1"))
        assertEquals(ids("0"), presence.repository.getCameras())
        // Listeners hear the new list and then the old one again, while the change listeners hear
        // nothing, so changes keeps only its first entry.
        assertEquals(listOf(listOf("0"), listOf("0", "1"), listOf("0")), presence.updates)
        assertEquals(setOf("0"), presence.monitor.presentCameras)
        assertEquals(1, presence.changes.size)
        // A change listener that fails after the stored list moved on leaves the old list stored,
        // so the same update is applied again in full.
        val again = Presence()
        var refusals = 1
        // refusals starts at 1 and the comparison uses its value before the decrement, so exactly
        // the first change notification fails.
        again.monitor.changeListeners += { _, _ -> if (refusals-- > 0) throw IllegalStateException("refused") }
        again.holder.onNewData(ids("0"))
        again.holder.onNewData(ids("0"))
        // Listeners are told the new list, then the empty list it started from on rollback, then
        // the new list again when the repeat goes through.
        assertEquals(listOf(listOf("0"), emptyList(), listOf("0")), again.updates)
        assertEquals(setOf("0"), again.monitor.presentCameras)
    }

    @Test
    fun factoryThatCannotUpdateLeavesAllAndErrorsRefresh() {
        val presence = Presence()
        // A shut-down factory cannot take the update, so nothing is stored and no listener is
        // told.
        presence.factory.shutdown.set(true)
        presence.holder.onNewData(ids("0"))
        assertTrue(presence.repository.getCameras().isEmpty())
        assertTrue(presence.updates.isEmpty())
        var refreshes = 0
        presence.monitor.refresher = Refresher { refreshes++ }
        // An error while active asks the refresher for one refresh; once inactive, the same error
        // asks for none.
        presence.holder.onError(RuntimeException("lost"))
        assertEquals(1, refreshes)
        presence.monitor.active.set(false)
        presence.holder.onError(RuntimeException("lost"))
        assertEquals(1, refreshes)
    }

    @Test
    fun streamConfigurationQueriesAnswerFromTheMap() {
        val size = Size(640, 480)
        val map = StreamConfigurationMapBuilder.newBuilder().addOutputSize(ImageFormat.YUV_420_888, size).build()
        val holder = DispatchHolder(0, map)
        assertTrue(ImageFormat.YUV_420_888 in holder.getOutputFormats()!!)
        assertArrayEquals(arrayOf(size), holder.getOutputSizes(ImageFormat.YUV_420_888))
        assertEquals(map.getOutputMinFrameDuration(ImageFormat.YUV_420_888, size), holder.getOutputMinFrameDuration(ImageFormat.YUV_420_888, size))
        // Around a null map every query answers null, and the minimum frame duration answers 0.
        val none = DispatchHolder(0, null as Any?)
        assertNull(none.getOutputFormats())
        assertNull(none.getOutputSizes(ImageFormat.YUV_420_888))
        assertEquals(0L, none.getOutputMinFrameDuration(ImageFormat.YUV_420_888, size))
    }
}
