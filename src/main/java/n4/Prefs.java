package n4;

import android.content.SharedPreferences;

/**
 * The app's stored settings. The Application sets up the editor at start.
 */
public class Prefs {
    public static SharedPreferences.Editor editor;
}
