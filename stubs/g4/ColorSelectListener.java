package g4;

/**
 * Part of the small working replacement for the colour picker library, which no registry here
 * serves: told the colour picked when the dialog's positive button is pressed.
 */
public interface ColorSelectListener {
    void onColorSelected(android.content.DialogInterface dialog, int color, Integer[] colors);
}
