package app.ads.event;

/**
 * One event from an ad implementation to its public facade. Types: 1 dismissed, 2 loaded, 3 clicked,
 * 4 exposed, 5 error / no ad, 6 tick (args[0] is the Long of milliseconds left), 7 skip clicked,
 * 8 button clicked.
 */
public class AdEvent {

    public int type;
    private final Object[] args;

    public AdEvent(int type) {
        // The one-argument form gives an empty array, so getArgs() is never null here.
        this(type, new Object[0]);
    }

    public AdEvent(int type, Object[] args) {
        this.type = type;
        // The array is stored as given and getArgs() returns that same array.
        this.args = args;
    }

    public Object[] getArgs() {
        return args;
    }
}
