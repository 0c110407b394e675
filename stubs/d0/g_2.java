// Stand-in for a camera library's use-case types.
package d0;

public enum g_2 {
    PREVIEW, IMAGE_CAPTURE, VIDEO_CAPTURE, IMAGE_ANALYSIS
}
