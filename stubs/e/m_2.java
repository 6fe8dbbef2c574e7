package e;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's activity base under its shrunk name, which no registry
 * serves. A plain Activity that keeps the listeners handed to t.
 */
public abstract class m_2 extends Activity {

    public final List<Object> contextListeners = new ArrayList<>();

    public final void t(Object listener) {
        contextListeners.add(listener);
    }
}
