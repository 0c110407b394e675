// Stand-in for an engine's renderer: it keeps the listeners of its displaying-UI state.
package io.flutter.embedding.engine.renderer;

import java.util.LinkedHashSet;
import java.util.Set;

public class m_2 {
    public final Set<Runnable> listeners = new LinkedHashSet<>();

    public void a(Runnable listener) {
        listeners.add(listener);
    }

    public void g(Runnable listener) {
        listeners.remove(listener);
    }
}
