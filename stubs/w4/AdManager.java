package w4;

/**
 * Stand-in for the ad service (not rebuilt here): it shows no ad and lets the screen run.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdManager setPlacement(int placement) {
        return this;
    }

    public void show(AdHost host, int delay) {
    }
}
