// Stand-in for a camera library's image proxy.
package b0;

import cameracore.ImageHandle;

public interface g1_2 extends ImageHandle {
    int getWidth();

    int getHeight();

    ImageInfo g();
}
