/*
 * Robolectric tests that drive DispatchHolder the way the app's other libraries do. They cover
 * lazy and lifecycle targets, a bind-once provider, one-way service calls, WebView provider
 * handlers, renderer display listeners, package names, profile install results, key listeners,
 * event sinks, localized strings, emoji span tracking and flow collection. Each test builds the
 * holder around one library object and checks what that object sees afterwards. The collect helper
 * runs a suspend block as a flow body and records how the continuation finishes.
 */
package app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.os.Looper
import android.text.Annotation
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import android.util.Log
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import apiclient.ServiceClient
import apiclient.ServiceProxy
import app.bridge.DispatchHolder
import channels.EventOutput
import eventstream.EventStreamState
import flow.FlowSink
import inject.InternalProvider
import io.flutter.embedding.engine.renderer.m_2
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine
import localization.LocalizationHelper
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import payload.ServicePayload
import provider.ValueProvider
import tasks.TaskSource
import textinput.EditTextHelper
import textprocessing.ProcessorRegistry
import textwatch.EditWatcher
import textwatch.WrappedKeyListener
import views.EditTextHelperImpl
import views.RendererView
import widget.InputEditText

/** DispatchHolder's jobs for the app's other libraries, driven as those libraries drive them. */
@RunWith(RobolectricTestRunner::class)
class DispatchJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun constructionHoldsALifecycleObjectOrALazyLoader() {
        // Mode 13 builds its lifecycle target at once, while mode 3 holds a lazy that stays unread
        // until asked and then yields the holder itself.
        assertTrue(DispatchHolder(13).target is androidx.lifecycle.b0_2)
        val holder = DispatchHolder(3)
        val lazy = holder.target as Lazy<*>
        assertFalse(lazy.isInitialized())
        assertSame(holder, lazy.value)
        assertTrue(lazy.isInitialized())
    }

    @Test
    fun delegateProviderIsBoundOnce() {
        val delegate = DispatchHolder(16, true)
        assertThrows(IllegalStateException::class.java) { delegate.get() }
        DispatchHolder.bind(delegate, InternalProvider { "bound" })
        assertEquals("bound", delegate.get())
        // Binding twice throws and leaves the first provider in place.
        assertThrows(IllegalStateException::class.java) { DispatchHolder.bind(delegate, InternalProvider { "again" }) }
        assertEquals("bound", delegate.get())
    }

    @Test
    fun oneWayRequestReachesTheServiceThenCompletes() {
        // Reuses the recording service from AppJobsTest; the recorded string shows code 1, the
        // one-way flag, an int 1 and "hi".
        val service = AppJobsTest.RecordingService()
        val task = TaskSource()
        DispatchHolder(0, ServicePayload("hi")).accept(ServiceClient(ServiceProxy(service, "test.IService")), task)
        assertEquals(listOf("1/${IBinder.FLAG_ONEWAY}/1/hi"), service.received)
        assertTrue(task.future.isDone)
    }

    @Test
    fun providerFactoryWrapsTheBoundaryHandlers() {
        val statics = InvocationHandler { _, _, _ -> "statics" }
        val holder = DispatchHolder(0, object : WebViewProviderFactoryBoundaryInterface {
            override val supportedFeatures = arrayOf("VISUAL_STATE_CALLBACK")
            override val statics = statics
            override val webkitToCompatConverter: InvocationHandler? = null
        })
        assertEquals(listOf("VISUAL_STATE_CALLBACK"), holder.getWebViewFeatures()!!.toList())
        // The statics handler comes back wrapped in a java.lang.reflect.Proxy, which routes even
        // toString through the handler, hence the string "statics".
        assertSame(statics, Proxy.getInvocationHandler(holder.getStatics()))
        assertEquals("statics", holder.getStatics().toString())
        assertNull(holder.getWebkitToCompatConverter())
    }

    @Test
    fun rendererMovesTheDisplayListener() {
        val surface = RendererView(View(app))
        val holder = DispatchHolder(0, surface)
        val first = m_2()
        val second = m_2()
        holder.attachToRenderer(first)
        // After attaching and resuming, the surface's display listener is the first renderer's
        // only listener.
        holder.resumeRendering()
        assertEquals(setOf(surface.displayListener), first.listeners)
        // Attaching a second renderer takes the listener off the first and makes the second
        // current.
        holder.attachToRenderer(second)
        assertTrue(first.listeners.isEmpty())
        assertSame(second, surface.renderer)
        holder.resumeRendering()
        // Detaching hides the view with alpha 0, removes the listener from the second renderer and
        // clears the surface's renderer.
        holder.detachFromRenderer()
        assertEquals(0f, surface.view.alpha)
        assertTrue(second.listeners.isEmpty())
        assertNull(surface.renderer)
    }

    @Test
    fun packageNameProviderReportsANullName() {
        assertEquals("app.holders", DispatchHolder(0, ValueProvider { app }).get())
        val nameless = object : ContextWrapper(app) {
            override fun getPackageName(): String? = null
        }
        // A context whose package name is null makes the holder return null and log an ERROR under
        // ProvideChecks.
        assertNull(DispatchHolder(0, ValueProvider { nameless }).get())
        assertTrue(ShadowLog.getLogsForTag("ProvideChecks").any { it.type == Log.ERROR })
    }

    @Test
    fun profileReceiverReportsAMissingProfileAsItsResult() {
        val codes = mutableListOf<Int>()
        app.registerReceiver(ProfileInstallReceiver(), IntentFilter("test.INSTALL_PROFILE"), Context.RECEIVER_NOT_EXPORTED)
        // The final receiver of the ordered broadcast reads the result code ProfileInstallReceiver
        // left; idling the main looper delivers both.
        app.sendOrderedBroadcast(Intent("test.INSTALL_PROFILE").setPackage(app.packageName), null, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                codes += resultCode
            }
        }, null, 0, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(6), codes)
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        assertTrue(logs.any { it.type == Log.ERROR && it.msg == "RESULT_BASELINE_PROFILE_NOT_FOUND" && it.throwable != null })
        DispatchHolder(0, ProfileInstallReceiver()).onProfileCompressed()
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", ShadowLog.getLogsForTag("ProfileInstaller").last().msg)
    }

    @Test
    fun keyListenersAreWrappedOnce() {
        val holder = DispatchHolder(InputEditText(app))
        val digits = DigitsKeyListener.getInstance("0123")
        // A digits listener is returned as it is and null stays null, while a text listener is
        // wrapped.
        assertSame(digits, holder.wrapKeyListener(digits))
        assertNull(holder.wrapKeyListener(null))
        val text = TextKeyListener.getInstance()
        val wrapped = holder.wrapKeyListener(text) as WrappedKeyListener
        assertEquals(text.inputType, wrapped.inputType)
        // Passing a wrapper back returns it unchanged, so wrapping does not stack.
        assertSame(wrapped, holder.wrapKeyListener(wrapped))
    }

    @Test
    fun eventSinkIsSetAndCleared() {
        val state = EventStreamState()
        val holder = DispatchHolder(0, state)
        val sink = object : EventOutput {}
        holder.onListen(sink)
        assertSame(sink, state.sink)
        holder.onCancel()
        assertNull(state.sink)
    }

    @Test
    fun localizedStringFollowsTheLocaleTag() {
        val holder = DispatchHolder(0, LocalizationHelper(app))
        // The tag uses an underscore, fr_FR, and still selects the French resource; null uses the
        // default locale, and an unknown resource name gives null.
        assertEquals("Détenteurs", holder.getLocalizedStringResource("app_name", "fr_FR"))
        assertEquals("Holders", holder.getLocalizedStringResource("app_name", null))
        assertNull(holder.getLocalizedStringResource("no_such_string", "fr"))
    }

    @Test
    fun trackingToggleDropsTheInitCallbackAndReappliesTheState() {
        val registry = ProcessorRegistry.init()
        val editText = InputEditText(app)
        val holder = DispatchHolder(editText)
        val watcher = ((holder.target as EditTextHelper).helper as EditTextHelperImpl).watcher as EditWatcher
        editText.setText("hi \uD83D\uDE00")
        assertEquals(setOf(watcher.initCallback), registry.initCallbacks)
        holder.setTrackingEnabled(true)
        assertEquals(setOf(watcher.initCallback), registry.initCallbacks)
        // Disabling tracking takes the init callback out of the registry, so the LOADED state set
        // next reaches no watcher and no span appears.
        holder.setTrackingEnabled(false)
        assertTrue(registry.initCallbacks.isEmpty())
        registry.setLoadState(ProcessorRegistry.LOADED)
        val text = editText.text
        assertEquals(0, text.getSpans(0, text.length, Annotation::class.java).size)
        holder.setTrackingEnabled(true)
        assertTrue(watcher.enabled)
        // Re-enabling reapplies the state: "hi " is three characters, so the emoji's surrogate
        // pair gets its Annotation span at offset 3.
        assertEquals(listOf(3), text.getSpans(0, text.length, Annotation::class.java).map { text.getSpanStart(it) })
    }

    private class Recording : FlowSink {
        val values = mutableListOf<Any?>()
        override suspend fun emit(value: Any?) {
            values += value
        }
    }

    /**
     * The cast lets a suspend block with a FlowSink receiver be passed where the holder expects a
     * two-argument function; done records how the continuation is finally resumed.
     */
    private fun collect(block: suspend FlowSink.() -> Unit, sink: FlowSink, done: MutableList<Result<Any?>>) =
        DispatchHolder(block as Function2<Any?, Any?, Any?>).collect(sink, Continuation(EmptyCoroutineContext) { done += it })

    @Test
    fun collectRunsTheBlockAndResumesAfterSuspension() {
        val sink = Recording()
        val done = mutableListOf<Result<Any?>>()
        // A block that never suspends returns Unit directly and does not resume the continuation,
        // so done stays empty.
        assertSame(Unit, collect({ emit(1); emit(2) }, sink, done))
        assertEquals(listOf<Any?>(1, 2), sink.values)
        var paused: Continuation<Unit>? = null
        // Suspending between emits returns COROUTINE_SUSPENDED after "a"; resuming emits "b" and
        // finishes through the continuation with success Unit.
        assertSame(COROUTINE_SUSPENDED, collect({ emit("a"); suspendCoroutine<Unit> { paused = it }; emit("b") }, sink, done))
        assertEquals(listOf<Any?>(1, 2, "a"), sink.values)
        paused!!.resume(Unit)
        assertEquals(listOf<Any?>(1, 2, "a", "b"), sink.values)
        assertEquals(listOf(Result.success<Any?>(Unit)), done)
    }

    @Test
    fun collectRethrowsAndReleasesTheCollector() {
        val done = mutableListOf<Result<Any?>>()
        // A synchronous throw escapes collect itself rather than reaching done.
        assertThrows(IllegalArgumentException::class.java) { collect({ throw IllegalArgumentException("bad") }, Recording(), done) }
        var paused: Continuation<Unit>? = null
        // A throw after resumption arrives in done as a failure; done holds one result, showing
        // the earlier synchronous throw never went there.
        collect({ suspendCoroutine<Unit> { paused = it }; throw IllegalArgumentException("late") }, Recording(), done)
        paused!!.resume(Unit)
        assertTrue(done.single().exceptionOrNull() is IllegalArgumentException)
        var leaked: FlowSink? = null
        collect({ leaked = this }, Recording(), done)
        val late = mutableListOf<Result<Unit>>()
        // Emitting through the collector after its collect has finished fails with
        // IllegalStateException, so a leaked collector cannot deliver values.
        suspend { leaked!!.emit(1) }.startCoroutine(Continuation(EmptyCoroutineContext) { late += it })
        assertTrue(late.single().exceptionOrNull() is IllegalStateException)
    }
}
