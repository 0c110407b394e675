// Stand-in for an engine's mouse-cursor view delegate.
package b7;

import android.view.PointerIcon;

public interface b_2 {
    void setPointerIcon(PointerIcon icon);
}
