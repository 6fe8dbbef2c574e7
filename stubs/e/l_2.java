package e;

/**
 * Stand-in for the support library's context-available listener under its shrunk name: it only
 * keeps its activity.
 */
public final class l_2 {

    public final Object activity;

    public l_2(Object activity) {
        this.activity = activity;
    }
}
