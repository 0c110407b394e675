// Stand-in for a camera library's quirk of devices that report a too small display size.
package androidx.camera.camera2.compat.quirk;

import android.os.Build;

import h0.Quirk;

import java.util.Arrays;

public class SmallDisplaySizeQuirk implements Quirk {
    public static boolean load() {
        return Arrays.asList("REDMI NOTE 8", "SM-A520F").contains(Build.MODEL.toUpperCase());
    }
}
