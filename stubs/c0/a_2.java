// Stand-in for a camera library's groupable feature.
package c0;

import b0.j1_2;

import h0.d0_2;

public abstract class a_2 {
    public abstract e0.b_2 a();

    /** Whether the camera supports this feature on its own. */
    public boolean b(j1_2 sessionConfig, d0_2 cameraInfo) {
        return cameraInfo.a.contains(this);
    }
}
