// Stand-in for an engine's render surface.
package o6;

import io.flutter.embedding.engine.renderer.m_2;

public interface l0_2 {
    void l(m_2 renderer);

    void f();

    void i();
}
