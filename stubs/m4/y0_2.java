// Stand-in for a camera library's simulation of adding use cases with a feature group.
package m4;

import b0.j1_2;

import h0.d0_2;

import java.util.Set;

public class y0_2 {
    public static void a(d0_2 cameraInfo, j1_2 sessionConfig, d0.c_2 group) throws n0.d_2 {
        if (sessionConfig.e.isEmpty()) {
            throw new IllegalArgumentException("No use cases to add");
        }
        if (group.a.size() > 1) {
            for (Set combination : cameraInfo.b) {
                if (combination.containsAll(group.a)) {
                    return;
                }
            }
            throw new n0.d_2("Unsupported feature combination: " + group.a);
        }
    }
}
