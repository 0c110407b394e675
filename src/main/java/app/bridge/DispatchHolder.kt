/*
 * Bundles many small adapter roles into one class. Each instance holds a numeric kind, fixed by
 * its constructor, and a target object. Each interface method casts target to the type its role
 * needs and forwards to it. The methods shared by several roles (onSuccess, onFailure, get,
 * equals, hashCode, toString) branch on kind, so a holder behaves correctly only when kind and
 * target were set together by a matching constructor or by bind. Several roles are stateful on the
 * target side: renderer attach and detach, camera list reconciliation with rollback, and a
 * suspending collect that keeps its collector in the continuation frame.
 */
package app.bridge

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.hardware.camera2.params.StreamConfigurationMap
import android.media.Image
import android.os.IBinder
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.Log
import android.util.Size

import androidx.lifecycle.b0_2
import androidx.profileinstaller.ProfileInstallReceiver

import apiclient.ServiceClient
import apiclient.ServiceProxy

import binder.BaseProxy
import binder.ParcelWriter

import boundary.BoundaryReflection

import cameracore.CameraId
import cameracore.ImageHandle
import cameracore.ImagePlane
import cameracore.ResolutionDetails

import cameraimpl.CameraListListener
import cameraimpl.CameraPresenceMonitor
import cameraimpl.DataObserver

import channels.EventOutput
import channels.StreamListener

import common.CameraIdFactory
import common.Checks
import common.Logger
import common.ResultChecks

import components.ComponentFactory

import concurrent.CompleterResolver
import concurrent.ResultCompleter

import coroutineimpl.ContinuationBase

import eventstream.EventStreamState

import flow.CollectFrame
import flow.FlowSink
import flow.ValueFlow

import flowinternal.CheckedCollector

import futureutils.ChainedFuture
import futureutils.ResultCallback

import inject.InternalProvider

import io.flutter.view.v_2

import java.nio.ByteBuffer

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import lazyload.HolderLoader

import localization.LocalizationHelper

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

import payload.ServicePayload

import plugins.PluginCallback

import profiles.InstallDiagnostics

import provider.ValueProvider

import provides.ProvideChecks

import remote.RemoteInvocation

import tasks.TaskSource

import textinput.EditTextHelper

import textprocessing.ProcessorRegistry

import textwatch.EditWatcher
import textwatch.WrappedKeyListener

import views.EditTextHelperImpl
import views.RendererSurface
import views.RendererView

import webkit.ProviderFactory

import widget.InputEditText

/**
 * Shared holder for several small adapter roles. [kind] selects the behavior of the
 * methods that more than one role uses; [target] is the object the role works on.
 */
class DispatchHolder : RemoteInvocation, ImagePlane, ResultCallback, InstallDiagnostics, DataObserver,
    StreamListener, InternalProvider, io.flutter.plugin.editing.a_2, PluginCallback, v_2,
    ValueFlow, CompleterResolver, ProviderFactory, ComponentFactory, RendererSurface {

    /**
     * Selects the branch in the methods that test it. With 4, onSuccess does nothing and onFailure
     * closes an ImageHandle. With 5, equals, hashCode and toString go to ResolutionDetails. With
     * 16, get forwards to an InternalProvider. Any other value takes the default branch.
     */
    @JvmField
    val kind: Int

    /**
     * The object the role works on. Its runtime type must match the cast in whichever method is
     * called, or a ClassCastException follows. bind only accepts a holder whose target is still
     * null.
     */
    @JvmField
    var target: Any? = null

    /**
     * Kind 13 stores a new b0_2 as target. Every other kind stores a lazy value built from a
     * HolderLoader bound to this holder, so target is never null after this constructor.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                target = b0_2()
                HashMap<Any?, Any?>()
            }
            else -> {
                val loader = HolderLoader(this)
                target = lazy(loader)
            }
        }
    }

    /**
     * Leaves target null, which is the state bind requires before it sets a provider.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind 9 and wraps the edit text in an EditTextHelper, the target that wrapKeyListener
     * and setTrackingEnabled cast to.
     */
    constructor(editText: InputEditText) {
        kind = 9
        target = EditTextHelper(editText)
    }

    /**
     * Fixes kind 5, so equals, hashCode and toString compare by the ResolutionDetails value rather
     * than by identity.
     */
    constructor(dim: Size, rect: Rect, arg2: Int) {
        kind = 5
        target = ResolutionDetails(dim, rect, arg2)
    }

    /**
     * Fixes kind 21; collect invokes this block with a checked collector and the continuation
     * frame.
     */
    constructor(block: Function2<Any?, Any?, Any?>) {
        kind = 21
        target = block
    }

    companion object {
        @JvmStatic
        fun bind(h: DispatchHolder, cb: InternalProvider) {
            if (h.target != null) throw IllegalStateException()
            h.target = cb
        }
    }

    /**
     * For kind 4 a success is ignored. Otherwise the value goes to the ResultCompleter, and if set
     * throws, the throwable is routed to setException so the completer is still finished.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            4 -> {}
            else -> {
                val completer = target as ResultCompleter
                try {
                    completer.set(o)
                } catch (e: Throwable) {
                    completer.setException(e)
                }
            }
        }
    }

    /**
     * Sends target as a one-way binder transaction with code 1 and recycles the parcel in finally,
     * even if transact throws. The TaskSource gets null only after transact returns, so a failure
     * propagates and leaves the task unset.
     */
    override fun accept(key: Any?, value: Any?) {
        val holder = key as ServiceClient
        val cb = value as TaskSource
        val proxy: BaseProxy = holder.getService() as ServiceProxy
        val target = this.target as ServicePayload

        val data = proxy.obtainData()
        ParcelWriter.writeTyped(data, target)
        try {
            proxy.remote.transact(1, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
        cb.setResult(null)
    }

    /**
     * This lookup and the two below read from the WebView provider factory target; the statics and
     * converter objects are cast to their boundary interfaces through BoundaryReflection.
     */
    override fun getWebViewFeatures(): Array<String>? {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Links the ChainedFuture to the given completer. A second attach fails checkState because
     * completer is already set. The return value is a text label built from the future's toString.
     */
    override fun attachCompleter(i: ResultCompleter): Any {
        val result = target as ChainedFuture
        Checks.checkState("The result can only set once!", result.completer == null)
        result.completer = i
        return "FutureChain[$result]"
    }

    /**
     * Row stride, pixel stride and buffer are read from the Image.Plane target on each call, with
     * no caching.
     */
    override fun getRowStride(): Int {
        val plane = target as Image.Plane
        return plane.rowStride
    }

    override fun getPixelStride(): Int {
        val plane = target as Image.Plane
        return plane.pixelStride
    }

    /**
     * For kind 5, two holders are equal when their ResolutionDetails are equal, and a non-holder
     * argument is compared against null. Other kinds use identity. hashCode splits on kind the
     * same way, so equal holders hash alike.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        5 -> (target as ResolutionDetails).equals((other as? DispatchHolder)?.target)
        else -> super.equals(other)
    }

    /**
     * Hides the view by setting alpha to 0 and calls g with the display listener on the current
     * renderer, if there is one. It then clears the renderer, so resumeRendering does nothing
     * until attachToRenderer runs.
     */
    override fun detachFromRenderer() {
        val rendererView = target as RendererView
        rendererView.view.setAlpha(0.0f)
        val renderer = rendererView.renderer
        if (renderer != null) {
            renderer.g(rendererView.displayListener)
        }
        rendererView.renderer = null
    }

    override fun getBuffer(): ByteBuffer {
        val plane = target as Image.Plane
        return plane.buffer
    }

    /**
     * Kind 16 forwards to the provider stored by bind and throws IllegalStateException if bind
     * never ran. Other kinds read a Context from the ValueProvider and return its package name. A
     * null name is reported through ProvideChecks and then still returned.
     */
    override fun get(): Any? {
        return when (kind) {
            16 -> {
                val local = target as InternalProvider?
                    ?: throw IllegalStateException()
                local.get()
            }
            else -> {
                val provider = target as ValueProvider
                val context = provider.get() as Context
                val packageName: String? = context.packageName
                if (packageName == null) {
                    ProvideChecks.reportNull("Cannot return null from a non-@Nullable @Provides method")
                }
                packageName
            }
        }
    }

    override fun getStatics(): StaticsBoundaryInterface? {
        return BoundaryReflection.castTo(StaticsBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).statics)
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface? {
        return BoundaryReflection.castTo(WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        )
    }

    /**
     * Kind 4 closes the ImageHandle when its future fails, releasing the image. Other kinds fail
     * the ResultCompleter with the same throwable.
     */
    @Throws(Exception::class)
    override fun onFailure(e: Throwable) {
        when (kind) {
            4 -> (target as ImageHandle).close()
            else -> (target as ResultCompleter).setException(e)
        }
    }

    override fun hashCode(): Int = when (kind) {
        5 -> {
            val details = target as ResolutionDetails
            details.hashCode()
        }
        else -> super.hashCode()
    }

    /**
     * Calls a with the display listener only when a renderer is attached; after detachFromRenderer
     * this does nothing.
     */
    override fun resumeRendering() {
        val rendererView = target as RendererView
        val renderer = rendererView.renderer
        if (renderer != null) {
            renderer.a(rendererView.displayListener)
        }
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps the result code to its name; 9, and any code not listed, give an empty message. For
     * codes 6, 7 and 8, result must be a Throwable or null, since it is cast and logged at error
     * level; the other codes log at debug. The code is then handed to the receiver.
     */
    override fun onResultReceived(resultCode: Int, result: Any?) {
        val diagnosticCode = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", diagnosticCode, result as Throwable?)
        } else {
            Log.d("ProfileInstaller", diagnosticCode)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Calls g with the display listener on the previously attached renderer before storing the new
     * one, which may be null. The new renderer is not given the listener here; resumeRendering
     * does that.
     */
    override fun attachToRenderer(renderer: io.flutter.embedding.engine.renderer.m_2?) {
        val rendererView = target as RendererView
        val previous = rendererView.renderer
        if (previous != null) {
            previous.g(rendererView.displayListener)
        }
        rendererView.renderer = renderer
    }

    /**
     * Returns early if the monitor is inactive or if the factory, the repository or the validator
     * is missing. Otherwise each incoming CameraId is turned into its id, and a null list is
     * treated as empty.
     */
    override fun onNewData(spec: Any?) {
        val cameraIds = spec as List<*>?
        val monitor = target as CameraPresenceMonitor

        if (!monitor.active.get()) {
            return
        }

        val cameraFactory = monitor.cameraFactory
        val cameraRepository = monitor.cameraRepository
        val cameraValidator = monitor.cameraValidator
        if (cameraFactory == null || cameraRepository == null || cameraValidator == null) {
            return
        }

        val currentCameraIds: List<Any?> = if (cameraIds != null) {
            cameraIds.map { (it as CameraId).getCameraId() }
        } else {
            emptyList()
        }
        // Dry run: filters the new ids through the factory, giving none if it is shut down, and
        // asks the validator whether dropping the vanished ids is allowed. Example: old {0,1} and
        // filtered {0} give removed {1}; if the validator rejects that, the update is aborted.
        // Errors here are only logged and fall through to the full update.
        try {
            val oldCameraIds = monitor.currentCameras
            val linkedCameraSet = if (cameraFactory.shutdown.get()) emptyList<Any?>() else cameraFactory.filterCameraIds(currentCameraIds).toList()
            val mappedLinkedCameras = linkedCameraSet.map { CameraIdFactory.create(it as String, null, null) }
            val removedIds = (oldCameraIds as Iterable<*>).toSet() - mappedLinkedCameras.toSet()
            if (removedIds.isNotEmpty() && cameraValidator.isRemovalInvalid(cameraRepository.getCameras(), removedIds)) {
                Logger.warn("CameraPresencePrvdr", "Camera removal update invalid. Aborting.")
                return
            }
        } catch (e: Exception) {
            Logger.warnWithCause("CameraPresencePrvdr", "Failed to interrogate camera factory. Falling back to full update.", e)
        }

        // The factory is updated before anything else, so if it throws, the monitor's state is
        // left untouched.
        try {
            cameraFactory.updateCameraIds(currentCameraIds)
        } catch (e: Exception) {
            Logger.warnWithCause("CameraPresencePrvdr", "CameraFactory failed to update. The camera list may be stale until the next update.", e)
            return
        }

        // Reads back the ids the factory now reports; if they match the stored list, there is
        // nothing to notify.
        val oldCameraIds = monitor.currentCameras
        val sdkCameraIds = cameraFactory.getCameraIds().map { CameraIdFactory.create(it as String, null, null) }
        if (sdkCameraIds == oldCameraIds) {
            return
        }

        val oldLinkedIds = (monitor.currentCameras as Iterable<*>).toList()
        if (sdkCameraIds == oldLinkedIds) {
            return
        }

        // A real change cancels any pending retry under the monitor lock, without interrupting it.
        synchronized(monitor.lock) {
            monitor.pendingRetry?.let {
                Logger.debug("CameraPresencePrvdr", "Camera list updated. Cancelling any pending retries.")
                it.cancel(false)
                monitor.pendingRetry = null
            }
        }

        // Set differences give the deltas: old {0,1} and new {1,2} yield added {2} and removed
        // {0}. newCamLinkOut keeps the factory's order and is the list sent to the repository and
        // the listeners.
        val oldCameraSet: Set<Any?> = oldLinkedIds.toSet()
        val newCameraSet: Set<Any?> = sdkCameraIds.toSet()
        val addedCameras = newCameraSet - oldCameraSet
        val removedCameras = oldCameraSet - newCameraSet
        val notifiedListeners = mutableListOf<Any>()
        val newCamLinkOut = sdkCameraIds.map { cameraId -> (cameraId as CameraId).getCameraId() }

        try {
            // Removed cameras are announced first, so the repository and listeners get the new
            // list only after the removal callbacks.
            for (removed in removedCameras) {
                monitor.onCameraRemoved((removed as CameraId).getCameraId())
            }
            // Notify the camera repository before the dependent listeners.
            val repository = monitor.cameraRepository
            if (repository != null) {
                Logger.debug("CameraPresencePrvdr", "Updating CameraRepository...")
                repository.onCamerasUpdated(newCamLinkOut)
                notifiedListeners.add(repository)
                Logger.debug("CameraPresencePrvdr", "CameraRepository updated successfully.")
            }

            // Each listener that returns normally is recorded, so a rollback reaches only those
            // already given the new list.
            if (monitor.listeners.isNotEmpty()) {
                Logger.debug("CameraPresencePrvdr", "Updating ${monitor.listeners.size} dependent listeners...")
                for (listener in monitor.listeners) {
                    val cameraListener = listener as CameraListListener
                    cameraListener.onCamerasUpdated(newCamLinkOut)
                    notifiedListeners.add(cameraListener)
                }
            }

            // currentCameras is replaced only after every listener has accepted the list. Added
            // cameras are then announced, and the combined change is reported once.
            monitor.currentCameras = sdkCameraIds
            for (added in addedCameras) {
                monitor.onCameraAdded((added as CameraId).getCameraId())
            }
            monitor.onCamerasChanged(addedCameras, removedCameras)

        } catch (e: Exception) {
            // If any step threw, each listener that was notified gets the old list again, newest
            // first. Then the removed and added notifications are replayed in reverse, and the
            // old list is stored again.
            Logger.error("CameraPresencePrvdr", "A core module failed to update. Rolling back changes.", e)
            // Roll back: notified listeners in reverse order, then the module state.
            val oldCameraIdsLinked = oldLinkedIds.map { (it as CameraId).getCameraId() }
            // A rollback failure on one listener is logged and does not stop the others.
            for (listener in notifiedListeners.asReversed()) {
                val cameraListener = listener as CameraListListener
                try {
                    cameraListener.onCamerasUpdated(oldCameraIdsLinked)
                } catch (err: Exception) {
                    Logger.error("CameraPresencePrvdr", "Failed to rollback listener: $cameraListener", err)
                }
            }
            for (removed in removedCameras) {
                monitor.onCameraAdded((removed as CameraId).getCameraId())
            }
            for (added in addedCameras) {
                monitor.onCameraRemoved((added as CameraId).getCameraId())
            }
            // Restores the list that was stored before the factory update.
            monitor.currentCameras = oldCameraIds
        }
    }

    /**
     * Wraps [base]; number listeners, already wrapped listeners and null are
     * returned unchanged.
     */
    fun wrapKeyListener(base: KeyListener?): KeyListener? {
        // A NumberKeyListener is returned before the helper cast, so number input does not depend
        // on the EditTextHelper target.
        if (base is NumberKeyListener) return base
        (target as EditTextHelper).helper as EditTextHelperImpl
        // Already wrapped listeners are returned as they are, so repeated calls do not nest
        // wrappers.
        return if (base is WrappedKeyListener) base
        else if (base == null) null
        else if (base is NumberKeyListener) base
        else WrappedKeyListener(base)
    }

    /**
     * onListen stores the sink in the shared EventStreamState, and onCancel clears it.
     */
    override fun onCancel() {
        (target as EventStreamState).sink = null
    }

    /**
     * Errors are ignored once the monitor is inactive. Otherwise they trigger a refresh, if a
     * refresher exists, instead of being rethrown.
     */
    override fun onError(e: Throwable) {
        val monitor = target as CameraPresenceMonitor
        if (monitor.active.get()) {
            Logger.error("CameraPresencePrvdr", "Error from source camera presence observable. Triggering refresh.", e)
            monitor.refresher?.trigger()
        }
    }

    /**
     * A null map gives null. A NullPointerException or IllegalArgumentException from the map is
     * logged and also gives null. Otherwise the ints are boxed into an Array<Int> in the same
     * order.
     */
    fun getOutputFormats(): Array<Int>? {
        var integers: Array<Int>? = null
        val outputFormats: IntArray? = try {
            val map = target as StreamConfigurationMap?
            map?.outputFormats
        } catch (e: NullPointerException) {
            Logger.warnWithCause("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", e)
            null
        } catch (e: IllegalArgumentException) {
            Logger.warnWithCause("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", e)
            null
        }
        if (outputFormats != null) {
            integers = Array(outputFormats.size) { index -> outputFormats[index] }
        }
        return integers
    }

    /**
     * Without a map, the minimum frame duration is 0 and getOutputSizes returns null, so callers
     * must handle both.
     */
    fun getOutputMinFrameDuration(format: Int, size: Size): Long {
        val map = target as StreamConfigurationMap?
        if (map != null) {
            return map.getOutputMinFrameDuration(format, size)
        }
        return 0L
    }

    fun getOutputSizes(format: Int): Array<Size>? {
        val map = target as StreamConfigurationMap?
        if (map != null) {
            return map.getOutputSizes(format)
        }
        return null
    }

    /**
     * With a locale tag, the lookup uses a context built from a copy of the configuration set to
     * that locale, so the base configuration is unchanged; without a tag it uses the base context.
     * The id is looked up in the base package, and 0 means no such string, which gives null.
     */
    fun getLocalizedStringResource(name: String?, localeTag: String?): String? {
        val base = (target as LocalizationHelper).context
        val context: Context = if (localeTag != null) {
            val locale = LocalizationHelper.localeFromTag(localeTag)
            val configuration = Configuration(base.resources.configuration)
            configuration.setLocale(locale)
            base.createConfigurationContext(configuration)
        } else {
            base
        }
        val packageName = base.packageName
        val identifier = context.resources.getIdentifier(name, "string", packageName)
        if (identifier != 0) {
            return context.resources.getString(identifier)
        }
        return null
    }

    override fun toString(): String = when (kind) {
        5 -> (target as ResolutionDetails).toString()
        else -> super.toString()
    }

    override fun onListen(istate: EventOutput?) {
        (target as EventStreamState).sink = istate
    }

    /**
     * Turns processing of the edited text on or off; switching off first drops
     * the pending init callback from the registry.
     */
    fun setTrackingEnabled(track: Boolean) {
        // Returns early when the state already matches, so the registry is touched only on a real
        // change.
        val helper = (target as EditTextHelper).helper as EditTextHelperImpl
        val watcher = helper.watcher as EditWatcher
        if (watcher.enabled == track) return
        // The init callback is removed while holding the registry's write lock, so no reader sees
        // the callback list mid-change.
        if (watcher.initCallback != null) {
            val registry = ProcessorRegistry.get()
            val callback = watcher.initCallback
            Checks.checkNotNull("initCallback cannot be null", callback)
            val lock = registry.lock
            lock.writeLock().lock()
            try {
                registry.initCallbacks.remove(callback)
            } finally {
                lock.writeLock().unlock()
            }
        }
        watcher.enabled = track
        // Turning tracking on applies the registry's current load state to the edited text right
        // away.
        if (track) EditWatcher.applyState(watcher.editText, ProcessorRegistry.get().getLoadState())
    }

    /**
     * Continuation state machine: label 0 runs the block with a checked collector,
     * label 1 resumes after the block suspended. The collector is released on every exit.
     */
    override fun collect(collector: FlowSink, continuation: Continuation<Any?>): Any? {
        val frame: CollectFrame
        // A frame whose label has the sign bit set is a resumption of this same call, so the bit
        // is cleared and the frame reused. Otherwise a fresh frame wraps the caller's
        // continuation.
        if (continuation is CollectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = CollectFrame(this, continuation)
        }
        val outcome = frame.result
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        val safeCollector: ContinuationBase
        when (frame.label) {
            0 -> {
                ResultChecks.throwOnFailure(outcome)
                val checked = CheckedCollector(collector, frame.context)
                val value: Any?
                try {
                    // The collector and label 1 are stored before the block runs, so a resume
                    // after suspension finds them in the frame.
                    frame.safeCollector = checked
                    frame.label = 1
                    val returned = (target as Function2<Any?, Any?, Any?>).invoke(checked, frame)
                    // Any return other than suspension becomes Unit. COROUTINE_SUSPENDED goes back
                    // to the caller unchanged, and the collector stays held until the resume.
                    value = if (returned != suspended) unit else returned
                } catch (t: Throwable) {
                    checked.releaseIntercepted()
                    throw t
                }
                if (value == suspended) {
                    return suspended
                }
                safeCollector = checked
            }
            1 -> {
                safeCollector = frame.safeCollector
                try {
                    // On resume, a failed result releases the collector before the failure is
                    // rethrown.
                    ResultChecks.throwOnFailure(outcome)
                } catch (t: Throwable) {
                    safeCollector.releaseIntercepted()
                    throw t
                }
            }
            else -> {
                // Any other label means the frame was resumed without a matching start.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        safeCollector.releaseIntercepted()
        return unit
    }
}
