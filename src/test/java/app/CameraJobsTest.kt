/*
 * Robolectric tests that drive ComponentHolder's camera-side modes the way the camera library
 * would. They cover device quirk lookup, a state that only advances, an image reader wrapper,
 * feature-to-use-case checks, feature-group resolution, and future callbacks and completers. Small
 * fakes stand in for images and features. The shared device field is reset around every Build
 * change so that each lookup reads the current shadowed device.
 */
package app

import android.graphics.ImageFormat
import android.util.Log
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk
import app.holder.ComponentHolder
import b0.ImageInfo
import b0.g1_2
import b0.i2_2
import b0.j1_2
import b0.o0_2
import b0.p1_2
import b0.y0_2
import cameracore.ImageHandle
import concurrent.ResultCompleter
import d0.g_2
import e0.b_2.DYNAMIC_RANGE
import e0.b_2.FPS_RANGE
import e0.b_2.IMAGE_FORMAT
import e0.b_2.RECORDING_QUALITY
import h0.d0_2
import h0.h1_2
import h0.p2_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import r1.d_2
import r1.g0_2
import r1.i0_2
import r1.q0_2

/** ComponentHolder's camera jobs, driven as the camera library drives them. */
@RunWith(RobolectricTestRunner::class)
class CameraJobsTest {
    /**
     * A fixed 320 by 240 image that records its close, so tests can tell which images the reader
     * released.
     */
    private class TestImage(private val timestamp: Long) : g1_2 {
        var closed = false
        override fun getWidth() = 320
        override fun getHeight() = 240
        override fun g() = ImageInfo { timestamp }
        override fun close() {
            closed = true
        }
    }

    private fun feature(type: e0.b_2) = object : c0.a_2() {
        override fun a() = type
        override fun toString() = type.name
    }

    private fun entry(feature: c0.a_2, vararg useCases: i2_2) = ComponentHolder.buildFeatureEntry(feature, useCases.toList())?.a

    @Test
    fun quirkLookupFollowsTheDevice() {
        // Nulling this field before each ShadowBuild change, and once more at the end, keeps one
        // device's result from carrying into the next lookup or test.
        o.b_2.a = null
        assertNull(ComponentHolder(24).target)
        o.b_2.a = null
        ShadowBuild.setModel("SM-A520F")
        assertTrue(ComponentHolder(24).target is SmallDisplaySizeQuirk)
        // The same device gives nothing for mode 25, so each mode checks its own device list.
        assertNull(ComponentHolder(25).target)
        o.b_2.a = null
        ShadowBuild.setBrand("samsung")
        ShadowBuild.setModel("SM-T580")
        assertTrue(ComponentHolder(25).target is ExtraCroppingQuirk)
        o.b_2.a = null
    }

    @Test
    fun progressStateOnlyMovesForward() {
        val holder = ComponentHolder(29)
        assertSame(q0_2.b, holder.currentState)
        val started = i0_2(5)
        holder.offerState(started)
        assertSame(started, holder.currentState)
        val half = d_2(50)
        holder.offerState(half)
        holder.offerState(d_2(40))
        holder.offerState(i0_2(10))
        assertSame(half, holder.currentState)
        val done = g0_2(100)
        holder.offerState(done)
        // After the 100 state, even one carrying 200 is refused, so the number alone does not
        // decide acceptance.
        holder.offerState(i0_2(200))
        assertSame(done, holder.currentState)
    }

    @Test
    fun imageReaderWrapsEachImageAndForwardsArrivals() {
        val reader = b0.c_2(640, 480, ImageFormat.YUV_420_888, 4, null)
        val holder = ComponentHolder(0, reader)
        val told = mutableListOf<h1_2>()
        // Runnable::run delivers each arrival on the calling thread, so told can be checked right
        // after add.
        holder.b({ told += it }, Runnable::run)
        val older = TestImage(1)
        val newer = TestImage(2)
        reader.add(older)
        reader.add(newer)
        assertEquals(listOf<h1_2>(holder, holder), told)
        // Taking the latest image closes the older one still queued; the result reports the newer
        // image's 320 by 240 size and its timestamp 2.
        val latest = holder.acquireLatestImage()
        assertTrue(older.closed)
        assertEquals(listOf(320, 240), listOf(latest.width, latest.height))
        assertEquals(2L, latest.g().c())
        assertSame(p2_2.b, (latest.g() as n0.b_2).a.c)
        latest.close()
        assertTrue(newer.closed)
        assertNull(holder.acquireLatestImage())
        holder.e()
        // From here the listener hears nothing and told stays at 2, yet image 3 is still queued
        // and can be taken once.
        reader.add(TestImage(3))
        assertEquals(2, told.size)
        assertEquals(3L, holder.j().g().c())
        assertNull(holder.j())
        // These echo the reader's constructor arguments (640 by 480, YUV_420_888 and 4), not the
        // 320 by 240 images it holds.
        assertEquals(listOf(640, 480, ImageFormat.YUV_420_888, 4), listOf(holder.width, holder.height, holder.d(), holder.g()))
        val queued = TestImage(4)
        reader.add(queued)
        holder.close()
        assertTrue(queued.closed)
    }

    @Test
    fun featureNamesTheUseCasesItNeeds() {
        val video = i2_2(g_2.VIDEO_CAPTURE)
        // Each pair checks one feature type with use cases that do and don't cover it: null means
        // covered, otherwise the text names the acceptable use cases joined by "or".
        assertNull(entry(feature(IMAGE_FORMAT), y0_2()))
        assertEquals("IMAGE_CAPTURE", entry(feature(IMAGE_FORMAT), p1_2()))
        assertNull(entry(feature(DYNAMIC_RANGE), video))
        assertEquals("PREVIEW or VIDEO_CAPTURE", entry(feature(DYNAMIC_RANGE), o0_2()))
        assertNull(entry(feature(FPS_RANGE), o0_2()))
        assertEquals("PREVIEW or VIDEO_CAPTURE or IMAGE_ANALYSIS", entry(feature(FPS_RANGE), y0_2()))
        assertNull(entry(e0.f(j0.b_2.PREVIEW), o0_2()))
        assertEquals("VIDEO_CAPTURE", entry(e0.f(j0.b_2.ON), p1_2()))
        assertNull(entry(e0.f(j0.b_2.ON), video))
        // Stabilization turned off needs no use case even with none given, while recording quality
        // with none given asks for VIDEO_CAPTURE.
        assertNull(entry(e0.f(j0.b_2.OFF)))
        assertEquals("VIDEO_CAPTURE", entry(feature(RECORDING_QUALITY)))
        // Called directly, buildFeatureEntry returns null outright once a video use case is in the
        // list.
        val missing = ComponentHolder.buildFeatureEntry(feature(RECORDING_QUALITY), listOf(video, y0_2()))
        assertNull(missing)
    }

    @Test
    fun featureGroupResolvesInPriorityOrder() {
        val hdr = feature(DYNAMIC_RANGE)
        val fps = feature(FPS_RANGE)
        val otherFps = feature(FPS_RANGE)
        val stabilization = e0.f(j0.b_2.ON)
        val camera = d0_2(setOf(hdr, fps, otherFps, stabilization), listOf(setOf(stabilization, hdr), setOf(fps, otherFps)))
        val holder = ComponentHolder(0, camera)
        val config = j1_2(setOf(stabilization), listOf(p1_2()))
        // fps cannot go with the required stabilization, so the next group in priority wins.
        val result = holder.resolveFeatureGroupByPriority(config, arrayListOf(fps, hdr), 0, emptyList<Any>())
        assertEquals(setOf(stabilization, hdr), (result as f0.b_2).a.a)
        // Two features of one type never resolve together, whatever the camera combines.
        val sameType = holder.resolveFeatureGroupByPriority(j1_2(setOf(fps), listOf(p1_2())), arrayListOf(otherFps), 0, emptyList<Any>())
        assertEquals(setOf(fps), (sameType as f0.b_2).a.a)
    }

    @Test
    fun featureGroupFailsWithoutSupportOrUseCases() {
        val hdr = feature(DYNAMIC_RANGE)
        val holder = ComponentHolder(0, d0_2(setOf(hdr), emptyList()))
        // The required FPS feature is absent from the camera's supported set, so resolution gives
        // the same failure object that an empty use-case list gives below.
        assertSame(f0.c_2.a, holder.resolveFeatureGroupByPriority(j1_2(setOf(feature(FPS_RANGE)), listOf(p1_2())), arrayListOf(hdr), 0, emptyList<Any>()))
        assertSame(f0.c_2.a, holder.resolveFeatureGroupByPriority(j1_2(setOf(hdr), emptyList<Any>()), arrayListOf<Any>(), 0, emptyList<Any>()))
    }

    @Test
    fun futureCallbackActsByKind() {
        var closed = false
        val closing = ComponentHolder(4, object : ImageHandle {
            override fun close() {
                closed = true
            }
        })
        // Mode 4 around an image ignores the call given a value and closes the image only on the
        // call given an exception.
        closing.a("ignored")
        assertFalse(closed)
        closing.h(RuntimeException())
        assertTrue(closed)
        var runs = 0
        val running = ComponentHolder(0, r0.f { runs++ })
        // Mode 0 around the block acts the other way: the exception is ignored and the value runs
        // it exactly once.
        running.h(RuntimeException())
        assertEquals(0, runs)
        running.a("value")
        assertEquals(1, runs)
    }

    @Test
    fun functionBecomesACompletedFuture() {
        val future = ComponentHolder(0, j.a_2 { "<$it>" }).apply("x")
        assertTrue(future.isDone)
        assertEquals("<x>", future.get())
        var told = false
        future.addListener({ told = true }, Runnable::run)
        assertTrue(told)
    }

    @Test
    fun listFutureTakesOneCompleter() {
        val future = m0.i_2()
        val holder = ComponentHolder(0, future)
        val completer = ResultCompleter()
        // The returned tag embeds the holder's own toString, and the completer is stored on the
        // future.
        assertEquals("ListFuture[$holder]", holder.c(completer))
        assertSame(completer, future.c0)
        val error = assertThrows(IllegalStateException::class.java) { holder.c(ResultCompleter()) }
        assertEquals("The result can only set once!", error.message)
        assertSame(completer, future.c0)
    }

    @Test
    fun observerHandsDataToTheConsumerAndLogsErrors() {
        val seen = mutableListOf<Any?>()
        val holder = ComponentHolder(0, l1.a_2 { seen += it })
        holder.m(listOf("0"))
        assertEquals(listOf(listOf("0")), seen)
        // Errors are logged at ERROR under the adapter tag, carrying the original throwable.
        holder.onError(RuntimeException("boom"))
        assertTrue(ShadowLog.getLogsForTag("ObserverToConsumerAdapter").any { it.type == Log.ERROR && it.throwable.message == "boom" })
    }
}
