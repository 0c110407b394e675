// Stand-in for a concurrency library's listenable future.
package w4;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface a_2 extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
