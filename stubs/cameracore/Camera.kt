// Stand-in for a camera library's core types: image handle, image plane, resolution info, camera id.
package cameracore

import android.graphics.Rect
import android.util.Size
import java.nio.ByteBuffer

interface ImageHandle : AutoCloseable {
    override fun close()
}

interface ImagePlane {
    fun getRowStride(): Int
    fun getPixelStride(): Int
    fun getBuffer(): ByteBuffer
}

data class ResolutionDetails(val resolution: Size, val cropRect: Rect, val rotationDegrees: Int)

data class CameraId(private val id: String) {
    fun getCameraId(): String = id
}
