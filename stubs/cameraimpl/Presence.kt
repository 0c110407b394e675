// Stand-in for a camera library's camera-presence parts: the monitor, factory, repository, validator.
package cameraimpl

import cameracore.CameraId
import common.CameraIdFactory
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

interface DataObserver {
    fun onNewData(spec: Any?)
    fun onError(e: Throwable)
}

fun interface CameraListListener {
    fun onCamerasUpdated(cameraIds: List<String>)
}

fun interface Refresher {
    fun trigger()
}

/** Keeps the ids that its filter accepts from the last update. */
class CameraFactory(private val usable: (String) -> Boolean) {
    @JvmField
    val shutdown = AtomicBoolean()
    private var cameraIds: List<String> = emptyList()

    fun filterCameraIds(ids: List<*>): Iterable<String> = ids.map { it as String }.filter(usable)

    fun updateCameraIds(ids: List<*>) {
        check(!shutdown.get()) { "Camera factory is shut down" }
        cameraIds = filterCameraIds(ids).toList()
    }

    fun getCameraIds(): Iterable<*> = cameraIds
}

class CameraRepository : CameraListListener {
    private var cameras: List<CameraId> = emptyList()

    fun getCameras(): Collection<*> = cameras

    override fun onCamerasUpdated(cameraIds: List<String>) {
        cameras = cameraIds.map { CameraIdFactory.create(it, null, null) }
    }
}

/** Refuses a removal that would leave no camera. */
class CameraValidator {
    fun isRemovalInvalid(cameras: Collection<*>, removedIds: Set<*>): Boolean =
        cameras.isNotEmpty() && cameras.all { it in removedIds }
}

class CameraPresenceMonitor {
    @JvmField val active = AtomicBoolean()
    @JvmField var cameraFactory: CameraFactory? = null
    @JvmField var cameraRepository: CameraRepository? = null
    @JvmField var cameraValidator: CameraValidator? = null
    @JvmField var refresher: Refresher? = null
    @JvmField var pendingRetry: Future<*>? = null
    @JvmField val lock = Any()
    @JvmField val listeners = CopyOnWriteArrayList<CameraListListener>()
    @JvmField var currentCameras: List<*> = emptyList<Any?>()
    @JvmField val presentCameras = LinkedHashSet<String>()
    @JvmField val changeListeners = CopyOnWriteArrayList<(Set<*>, Set<*>) -> Unit>()

    fun onCameraAdded(cameraId: String) {
        presentCameras.add(cameraId)
    }

    fun onCameraRemoved(cameraId: String) {
        presentCameras.remove(cameraId)
    }

    fun onCamerasChanged(added: Set<*>, removed: Set<*>) {
        for (listener in changeListeners) listener(added, removed)
    }
}
