/*
 * Shows a fixed list of font names in a ListView through FontListAdapter. onCreate sets up the
 * toolbar and navigation, then fills fontNames before building the adapter, because the list is
 * null until populateFonts runs.
 */
package com.free.samif.keyboard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.free.samif.keyboard.R;

import java.util.ArrayList;

import p4.FontListAdapter;

import w4.AdHost;
import w4.AdManager;

public class FontStyleActivity extends AppCompatActivity implements AdHost {

    ListView fontList;
    /**
     * Stays null until populateFonts replaces it with a fresh list; the adapter receives that
     * list.
     */
    ArrayList<String> fontNames = null;

    /**
     * Adds 33 names, beginning with "Default" and four Serif variants, and passes them to the
     * adapter in this order. Calling it again builds a new list rather than appending to the old
     * one.
     */
    private void populateFonts() {
        fontNames = new ArrayList<>();
        fontNames.add("Default");
        fontNames.add("Serif-Regular");
        fontNames.add("Serif-Bold");
        fontNames.add("Serif-Italic");
        fontNames.add("Serif-Bolditalic");
        fontNames.add("Pica Fell Font");
        fontNames.add("fresco Font");
        fontNames.add("Baar Antropos Font");
        fontNames.add("Mordred Font");
        fontNames.add("Black Tea Font");
        fontNames.add("A Year Rain Font");
        fontNames.add("Type Writter Font");
        fontNames.add("Abric Flue Font");
        fontNames.add("Cursor Font");
        fontNames.add("DEC-Terminal Font");
        fontNames.add("Caligula Font");
        fontNames.add("Link Low Font");
        fontNames.add("Over Free Font");
        fontNames.add("Script Font");
        fontNames.add("Nudely Font");
        fontNames.add("Pillow Font");
        fontNames.add("Renault New Font");
        fontNames.add("Saginaw Font");
        fontNames.add("Monitor Font");
        fontNames.add("Gotohellvetica Font");
        fontNames.add("Appendix Font");
        fontNames.add("Sonica Sent Font");
        fontNames.add("Slot Cut Font");

        fontNames.add("CSI Cream Font");
        fontNames.add("Stepsalt Font");
        fontNames.add("light sallow Font");
        fontNames.add("Asa Regular Font");
        fontNames.add("Solid Font");

    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void openKeyboardTest(View view) {
        startActivity(new Intent(FontStyleActivity.this, KeyboardTestActivity.class));
    }

    /**
     * Runs right after setContentView, before the toolbar and list are set up.
     */
    private void setupAds() {
        AdManager.getInstance().setPlacement(4).show(this, 1000);
    }

    @Override
    protected void onCreate(Bundle bundle) {


        super.onCreate(bundle);
        setContentView(R.layout.fontstyle_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setupAds();

        TextView textView = findViewById(R.id.tvToolbarTitle);
        textView.setText("Font Style");

        findViewById(R.id.BackButton).setOnClickListener(this::onBackClicked);
        findViewById(R.id.ivKeyBoard).setOnClickListener(this::openKeyboardTest);

        // populateFonts must run before the adapter is built, or the adapter would receive null.
        this.fontList = findViewById(R.id.fontlist);
        populateFonts();
        this.fontList.setAdapter(new FontListAdapter(this, this.fontNames));
    }
}
