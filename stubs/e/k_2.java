package e;

/**
 * Stand-in for the support library's saved-state provider under its shrunk name: it only keeps
 * its activity.
 */
public final class k_2 {

    public final Object activity;

    public k_2(Object activity) {
        this.activity = activity;
    }
}
