package f4;

/**
 * Part of the small working replacement for the colour picker library, which no registry here
 * serves: told each colour picked on the wheel.
 */
public interface ColorListener {
    void onColorChanged(int color);
}
