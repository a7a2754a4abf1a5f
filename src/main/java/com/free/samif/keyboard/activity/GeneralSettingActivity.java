/*
 * Shows four checkboxes that mirror AppSettings flags for caps, key preview, vibration and
 * suggestions. Each box is first set from AppSettings, and only afterwards gets its listener. A
 * toggle then writes its preference key, commits it, and updates the matching AppSettings field,
 * so the in-memory flag and the stored value change together.
 */
package com.free.samif.keyboard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.free.samif.keyboard.R;

import n4.Prefs;

import t4.AppSettings;

import w4.AdHost;
import w4.AdManager;

public class GeneralSettingActivity extends Activity implements AdHost {
    CheckBox capsCheckBox;
    CheckBox previewCheckBox;
    CheckBox suggestionCheckBox;
    CheckBox vibrationCheckBox;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void setupAds() {
        AdManager.getInstance().setPlacement(4).show(this, 1000);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_general_setting);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setupAds();
        // The layout ids map as checkBox1 to caps, checkBox2 to preview, checkBox3 to vibration
        // and checkBox4 to suggestions.
        this.capsCheckBox = findViewById(R.id.checkBox1);
        this.previewCheckBox = findViewById(R.id.checkBox2);
        this.vibrationCheckBox = findViewById(R.id.checkBox3);
        this.suggestionCheckBox = findViewById(R.id.checkBox4);
        // Restoring the checked state happens before any listener is attached, so these setChecked
        // calls write nothing back to Prefs.
        this.vibrationCheckBox.setChecked(AppSettings.vibrationEnabled);
        this.previewCheckBox.setChecked(AppSettings.previewEnabled);
        this.capsCheckBox.setChecked(AppSettings.capsEnabled);
        this.suggestionCheckBox.setChecked(AppSettings.suggestionEnabled);

        TextView textView = findViewById(R.id.tvToolbarTitle);
        textView.setText("General Setting");

        findViewById(R.id.ivKeyBoard).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(GeneralSettingActivity.this, KeyboardTestActivity.class));
            }
        });
        findViewById(R.id.BackButton).setOnClickListener(this::onBackClicked);
        // Each listener stores its flag under its own key (capsEnable, vibEnable, prevEnable,
        // suggestionEnable) and commits synchronously before updating AppSettings. Adding a
        // setting means matching the key, the checkbox and the AppSettings field.
        this.capsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Prefs.editor.putBoolean("capsEnable", isChecked);
                // Commits per toggle, so every change is saved even if the screen is left right
                // after.
                Prefs.editor.commit();
                AppSettings.capsEnabled = isChecked;
            }
        });
        this.vibrationCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Prefs.editor.putBoolean("vibEnable", isChecked);
                Prefs.editor.commit();
                AppSettings.vibrationEnabled = isChecked;
            }
        });
        this.previewCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Prefs.editor.putBoolean("prevEnable", isChecked);
                Prefs.editor.commit();
                AppSettings.previewEnabled = isChecked;
            }
        });
        this.suggestionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Prefs.editor.putBoolean("suggestionEnable", isChecked);
                Prefs.editor.commit();
                AppSettings.suggestionEnabled = isChecked;
            }
        });
    }
}
