/*
 * Setters store their values and return the builder for chaining; build stacks the wheel above the
 * optional alpha slider, fills the window with the dialog colour, and tints both buttons with the
 * button colour once shown, while the positive button passes the wheel's colour, with alpha, as a
 * value and a one-element array.
 */
package g4;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import f4.ColorListener;
import f4.ColorWheelView;

/**
 * Small working replacement for the colour picker library's dialog builder, which no registry
 * here serves: an AlertDialog holding a ColorWheelView and, when asked, a slider for the picked
 * colour's alpha.
 */
public class ColorDialogBuilder {
    private final AlertDialog.Builder builder;
    private final ColorWheelView wheel;
    private boolean alphaSlider;
    private int dialogColor;
    private int buttonColor;

    private ColorDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        wheel = new ColorWheelView(context);
    }

    public static ColorDialogBuilder create(Context context) {
        return new ColorDialogBuilder(context);
    }

    public ColorDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorDialogBuilder setDialogColor(int color) {
        dialogColor = color;
        return this;
    }

    public ColorDialogBuilder setStyle(ColorWheelView.ColorPickerStyle style) {
        return this;
    }

    public ColorDialogBuilder setColumns(int columns) {
        wheel.setColumns(columns);
        return this;
    }

    public ColorDialogBuilder setOnColorChangedListener(ColorListener listener) {
        wheel.setColorListener(listener);
        return this;
    }

    public ColorDialogBuilder setPositiveButton(String text, ColorSelectListener listener) {
        builder.setPositiveButton(text, (dialog, which) -> {
            int color = wheel.getSelectedColor();
            listener.onColorSelected(dialog, color, new Integer[]{color});
        });
        return this;
    }

    public ColorDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public ColorDialogBuilder setAlphaSlider(boolean shown) {
        alphaSlider = shown;
        return this;
    }

    public ColorDialogBuilder setButtonColor(int color) {
        buttonColor = color;
        return this;
    }

    public AlertDialog build() {
        Context context = builder.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(wheel);
        if (alphaSlider) {
            SeekBar slider = new SeekBar(context);
            slider.setMax(255);
            slider.setProgress(255);
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    wheel.setPickedAlpha(progress);
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(slider);
        }
        AlertDialog dialog = builder.setView(layout).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(dialogColor));
        dialog.setOnShowListener(shown -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(buttonColor);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(buttonColor);
        });
        return dialog;
    }
}
