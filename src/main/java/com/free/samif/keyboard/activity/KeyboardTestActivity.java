package com.free.samif.keyboard.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

/**
 * A text field in which to try the keyboard.
 */
public class KeyboardTestActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EditText field = new EditText(this);
        field.setHint("Type here to test the keyboard");
        setContentView(field);
    }
}
