/*
 * Builds a vertical column of buttons at launch, one for each settings screen. A tap on a button
 * starts the screen at the same index.
 */
package com.free.samif.keyboard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Launcher: one button for each settings screen.
 */
public class MainActivity extends Activity {
    /**
     * TITLES and SCREENS are parallel arrays matched by index. The loop runs to SCREENS.length, so
     * TITLES needs at least as many entries.
     */
    private static final String[] TITLES = {"Fancy Text", "Font Style", "Font Color", "General Setting"};
    private static final Class<?>[] SCREENS = {FancyTextActivity.class, FontStyleActivity.class, FontColorSettingActivity.class, GeneralSettingActivity.class};

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < SCREENS.length; i++) {
            // A loop-local copy is needed because the click lambda cannot capture the changing
            // index i. Each button therefore keeps its own screen class.
            Class<?> screen = SCREENS[i];
            Button button = new Button(this);
            button.setText(TITLES[i]);
            button.setOnClickListener(view -> startActivity(new Intent(this, screen)));
            layout.addView(button);
        }
        setContentView(layout);
    }
}
