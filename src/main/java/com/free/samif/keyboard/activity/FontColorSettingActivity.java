/*
 * Lets the user pick the keyboard's text colour and hint colour, which are held in AppSettings and
 * shown as two rounded swatches. Each button seeds selectedColor with the current value and opens
 * a colour-wheel dialog. On OK, the picked colour is written into selectedColor, and saveColor
 * copies it into AppSettings, the matching swatch background and Prefs. initColorViews must run
 * before any save, since saveColor relies on the swatch backgrounds set up there.
 */
package com.free.samif.keyboard.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.free.samif.keyboard.R;

import f4.ColorListener;

import f4.ColorWheelView;

import g4.ColorDialogBuilder;

import g4.ColorSelectListener;

import n4.Prefs;

import t4.AppSettings;

import w4.AdHost;
import w4.AdManager;

public class FontColorSettingActivity extends Activity implements AdHost {
    /**
     * Shared between the button handlers, the picker's OK callback and saveColor. It is seeded
     * with the current setting, then overwritten by the picked colour before saveColor reads it.
     */
    int selectedColor;
    private final int defaultColor = Color.WHITE;
    View previewColorView;
    View textColorView;

    private void initColorViews() {

        textColorView = findViewById(R.id.textColorview);
        previewColorView = findViewById(R.id.previewColorview);

        // The cast below works only while R.drawable.roundrect inflates to a GradientDrawable; any
        // other drawable throws ClassCastException. saveColor casts the same backgrounds again, so
        // these views must be set up before any save. mutate() gives each swatch its own colour
        // instead of the state that both backgrounds share.
        textColorView.setBackgroundResource(R.drawable.roundrect);
        GradientDrawable bgShape = (GradientDrawable) textColorView.getBackground().mutate();
        bgShape.setColor(AppSettings.textColor);

        previewColorView.setBackgroundResource(R.drawable.roundrect);
        GradientDrawable bgShape2 = (GradientDrawable) previewColorView.getBackground().mutate();
        bgShape2.setColor(AppSettings.hintColor);


        findViewById(R.id.textColorBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectedColor = AppSettings.textColor;
                showColorPicker(false, true);
            }
        });

        findViewById(R.id.ChngePreviewColorBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectedColor = AppSettings.hintColor;
                showColorPicker(false, false);
            }
        });
    }

    /**
     * When textColor is true, updates the text swatch and stores textColorCode together with the
     * isColorCodeChange flag. When it is false, it stores only hintColorCode. Either way,
     * AppSettings changes immediately and a single commit persists the branch's edits.
     */
    public void saveColor(boolean textColor) {

        if (textColor) {

            AppSettings.textColor = selectedColor;
            Prefs.editor.putBoolean("isColorCodeChange", true);
            Prefs.editor.putInt("textColorCode", AppSettings.textColor);
            GradientDrawable bgShape = (GradientDrawable) textColorView.getBackground();
            bgShape.setColor(AppSettings.textColor);

        } else {

            AppSettings.hintColor = selectedColor;
            GradientDrawable bgShape2 = (GradientDrawable) previewColorView.getBackground();
            bgShape2.setColor(AppSettings.hintColor);
            Prefs.editor.putInt("hintColorCode", AppSettings.hintColor);

        }
        // commit writes synchronously, so the values are on disk once this returns.
        Prefs.editor.commit();
    }

    /**
     * Builds a flower-style wheel with 12 columns and an alpha slider. Live colour changes are
     * ignored, and cancel does nothing, so only OK saves anything. The final textColor flag is
     * captured so the OK callback knows which setting to save.
     */
    public void showColorPicker(boolean opacity, final boolean textColor) {
        ColorDialogBuilder.create(this).setTitle("Choose color").setDialogColor(Color.WHITE).setStyle(ColorWheelView.ColorPickerStyle.FLOWER).setColumns(12).setOnColorChangedListener(new ColorListener() {
            public void onColorChanged(int color) {
            }
        }).setPositiveButton("ok", new ColorSelectListener() {
            public void onColorSelected(DialogInterface dialog, int color, Integer[] allColors) {
                FontColorSettingActivity.this.selectedColor = color;
                FontColorSettingActivity.this.saveColor(textColor);
                // Collects each non-null colour as uppercase hex, e.g. 0xFFFF0000 becomes
                // "#FFFF0000". The builder stays null if every entry is null.
                if (allColors != null) {
                    StringBuilder stringBuilder = null;
                    for (Integer listedColor : allColors) {
                        if (listedColor != null) {
                            if (stringBuilder == null) {
                                stringBuilder = new StringBuilder("Color List:");
                            }
                            stringBuilder.append("\r\n#" + Integer.toHexString(listedColor).toUpperCase());
                        }
                    }
                }
            }
        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setAlphaSlider(true).setButtonColor(getResources().getColor(android.R.color.holo_blue_bright)).build().show();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void openKeyboardTest(View view) {
        startActivity(new Intent(FontColorSettingActivity.this, KeyboardTestActivity.class));
    }

    private void setupAds() {
        AdManager.getInstance().setPlacement(4).show(this, 1000);
    }

    /**
     * initColorViews runs after setContentView because it looks up the swatch views and buttons in
     * that layout.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_font_color_setting);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setupAds();
        initColorViews();

        TextView textView = findViewById(R.id.tvToolbarTitle);
        textView.setText("Font Setting");

        findViewById(R.id.BackButton).setOnClickListener(this::onBackClicked);
        findViewById(R.id.ivKeyBoard).setOnClickListener(this::openKeyboardTest);
    }
}
