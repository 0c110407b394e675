// Stand-in for a camera library's use-case check: is it a video capture.
package m4;

import b0.i2_2;

import d0.g_2;

public class x9 {
    public static boolean b(i2_2 useCase) {
        return useCase.a == g_2.VIDEO_CAPTURE;
    }
}
