// Stand-in for a camera library's common helpers: checks, logger, camera id factory, result checks.
package common

import android.util.Log
import cameracore.CameraId

object Checks {
    @JvmStatic
    fun checkState(message: String?, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }

    fun <T> checkNotNull(message: String?, value: T?): T = value ?: throw NullPointerException(message)
}

/**
 * debug, warn and error pass the tag to Log uncut and unchecked here, while the library's logger
 * first cuts it with truncateTag and checks the log level.
 */
object Logger {
    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun warnWithCause(tag: String, msg: String, cause: Throwable?) {
        Log.w(tag, msg, cause)
    }

    @JvmStatic
    fun error(tag: String, msg: String, cause: Throwable?) {
        Log.e(tag, msg, cause)
    }

    /** Cuts the tag to the 23 characters that Log accepts. */
    @JvmStatic
    fun truncateTag(tag: String): String = if (tag.length > 23) tag.substring(0, 23) else tag

    @JvmStatic
    fun isLoggable(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)
}

object CameraIdFactory {
    fun create(cameraId: String, cameraName: String?, extra: Any?): CameraId = CameraId(cameraId)
}

object ResultChecks {
    fun throwOnFailure(outcome: Any?) {
        if (outcome is Result<*>) outcome.exceptionOrNull()?.let { throw it }
    }
}
