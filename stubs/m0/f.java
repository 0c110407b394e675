// Stand-in for a camera library's future helpers: an already completed future.
package m0;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class f {
    public static w4.a_2 c(Object value) {
        Done done = new Done();
        done.complete(value);
        return done;
    }

    private static final class Done extends CompletableFuture<Object> implements w4.a_2 {
        @Override
        public void addListener(Runnable listener, Executor executor) {
            whenComplete((value, failure) -> executor.execute(listener));
        }
    }
}
