// Stand-in for a camera library's device-quirks holder: it loads the quirks that match this device.
package o;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;

import h0.Quirk;
import h0.w1_2;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public static volatile w1_2 a;

    public static w1_2 a() {
        if (a == null) {
            List<Quirk> quirks = new ArrayList<>();
            if (SmallDisplaySizeQuirk.load()) {
                quirks.add(new SmallDisplaySizeQuirk());
            }
            if (ExtraCroppingQuirk.load()) {
                quirks.add(new ExtraCroppingQuirk());
            }
            a = new w1_2(quirks);
        }
        return a;
    }
}
