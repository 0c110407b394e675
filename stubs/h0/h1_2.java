// Stand-in for a camera library's image reader proxy.
package h0;

import android.view.Surface;

import b0.g1_2;

import java.util.concurrent.Executor;

public interface h1_2 extends AutoCloseable {
    g1_2 acquireLatestImage();

    g1_2 j();

    void b(h0.g1_2 listener, Executor executor);

    @Override
    void close();

    int d();

    void e();

    int g();

    int getHeight();

    Surface getSurface();

    int getWidth();
}
