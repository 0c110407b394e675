// Stand-in for a camera library's image proxy with its own size and image info.
package b0;

import android.util.Size;

public class y1_2 implements g1_2 {
    private final g1_2 image;
    private final Size resolution;
    private final ImageInfo info;

    public y1_2(g1_2 image, Size resolution, ImageInfo info) {
        this.image = image;
        this.resolution = resolution;
        this.info = info;
    }

    @Override
    public int getWidth() {
        return resolution.getWidth();
    }

    @Override
    public int getHeight() {
        return resolution.getHeight();
    }

    @Override
    public ImageInfo g() {
        return info;
    }

    @Override
    public void close() {
        image.close();
    }
}
