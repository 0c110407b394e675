// Stand-in for a camera library's image reader: an in-memory queue of the images fed to it.
package b0;

import android.view.Surface;

import h0.h1_2;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;

public class c_2 implements h1_2 {
    private final int width;
    private final int height;
    private final int format;
    /**
     * Only g() reports maxImages; add() queues any number of images, while Android's ImageReader
     * throws IllegalStateException once that many are acquired.
     */
    private final int maxImages;
    private final Surface surface;
    private final Deque<g1_2> images = new ArrayDeque<>();
    private h0.g1_2 listener;
    private Executor executor;

    public c_2(int width, int height, int format, int maxImages, Surface surface) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.maxImages = maxImages;
        this.surface = surface;
    }

    /** Queues a new image and tells the listener, on its executor. */
    public void add(g1_2 image) {
        h0.g1_2 current;
        Executor on;
        synchronized (this) {
            images.addLast(image);
            current = listener;
            on = executor;
        }
        if (current != null) {
            on.execute(() -> current.a(this));
        }
    }

    @Override
    public synchronized g1_2 acquireLatestImage() {
        while (images.size() > 1) {
            images.pollFirst().close();
        }
        return images.pollFirst();
    }

    @Override
    public synchronized g1_2 j() {
        return images.pollFirst();
    }

    @Override
    public synchronized void b(h0.g1_2 listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public synchronized void close() {
        while (!images.isEmpty()) {
            images.pollFirst().close();
        }
    }

    @Override
    public int d() {
        return format;
    }

    @Override
    public synchronized void e() {
        listener = null;
        executor = null;
    }

    @Override
    public int g() {
        return maxImages;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public int getWidth() {
        return width;
    }
}
