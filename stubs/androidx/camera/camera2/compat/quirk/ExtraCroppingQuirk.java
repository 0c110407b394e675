// Stand-in for a camera library's quirk of devices that crop their streams.
package androidx.camera.camera2.compat.quirk;

import android.os.Build;

import h0.Quirk;

import java.util.Arrays;

public class ExtraCroppingQuirk implements Quirk {
    public static boolean load() {
        return "SAMSUNG".equalsIgnoreCase(Build.BRAND) && Arrays.asList("SM-T580", "SM-J710MN").contains(Build.MODEL.toUpperCase());
    }
}
