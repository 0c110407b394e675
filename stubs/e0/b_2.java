// Stand-in for a camera library's feature types.
package e0;

public enum b_2 {
    IMAGE_FORMAT, DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION, RECORDING_QUALITY
}
