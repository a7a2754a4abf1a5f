package t4;

import android.app.Activity;

/**
 * Keyboard helper of a screen. The screens only create it.
 */
public class KeyboardHelper {
    public KeyboardHelper(Activity activity) {
    }
}
