package com.free.samif.keyboard;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;

import n4.Prefs;

import t4.AppSettings;

/**
 * Start of the app: sets up Prefs.editor and loads the stored settings into AppSettings, with
 * the defaults of a new install where nothing is stored.
 */
public class KeyboardApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences prefs = getSharedPreferences("keyboard_settings", MODE_PRIVATE);
        Prefs.editor = prefs.edit();
        AppSettings.textColor = prefs.getInt("textColorCode", Color.WHITE);
        AppSettings.hintColor = prefs.getInt("hintColorCode", Color.WHITE);
        AppSettings.capsEnabled = prefs.getBoolean("capsEnable", true);
        AppSettings.previewEnabled = prefs.getBoolean("prevEnable", true);
        AppSettings.vibrationEnabled = prefs.getBoolean("vibEnable", true);
        AppSettings.suggestionEnabled = prefs.getBoolean("suggestionEnable", true);
        AppSettings.fontStyle = prefs.getInt("fontStyle", 0);
    }
}
