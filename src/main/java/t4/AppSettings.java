package t4;

import android.graphics.Color;

/**
 * The keyboard settings in memory. The initial values are those of a new install; the
 * Application loads the stored ones at start.
 */
public class AppSettings {
    public static int textColor = Color.WHITE;
    public static int hintColor = Color.WHITE;
    public static boolean capsEnabled = true;
    public static boolean previewEnabled = true;
    public static boolean vibrationEnabled = true;
    public static boolean suggestionEnabled = true;
    /** Position of the chosen name in FontStyleActivity's list; 0 is "Default". */
    public static int fontStyle = 0;
}
