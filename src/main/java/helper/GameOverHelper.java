/*
 * Holds a fixed type and a target object set later.
 */
package helper;

/**
 * Carries the screen that the quiz's game-over result is written to.
 */
public final class GameOverHelper {
    public final int type;
    public Object target;

    public GameOverHelper(int type) {
        this.type = type;
    }
}
