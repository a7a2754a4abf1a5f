/*
 * Lets the user type text and shows it through a FontAdapter list, where each row can be copied or
 * shared from a dialog. The fields currentText and selectedTab are the shared state: each tab
 * click, text edit and Clear press updates one or both and then pushes the pair to
 * adapter.updateText. When the input is empty, the placeholder "font style" is sent instead of an
 * empty string. Tapping a row reads the text that row displays and opens a dialog whose buttons
 * copy it, send it to WhatsApp, share it, or close the dialog.
 */
package com.free.samif.keyboard.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.free.samif.keyboard.R;
import com.free.samif.keyboard.keyboard.common.CommonUtils;

import p4.FontAdapter;

import t4.KeyboardHelper;

import w4.AdHost;
import w4.AdManager;

@SuppressLint("WrongConstant")
public class FancyTextActivity extends AppCompatActivity implements AdHost {
    /**
     * Created once in onCreate; later text and tab changes reach it through updateText, not
     * through a new adapter.
     */
    FontAdapter adapter;
    ImageView clearButton;
    /**
     * Serves as the initial value and is restored whenever the input field empties or Clear is
     * pressed.
     */
    String currentText = "font style";
    EditText inputText;
    public KeyboardHelper keyboardHelper;
    ListView fontList;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void openKeyboardTest(View view) {
        startActivity(new Intent(FancyTextActivity.this, KeyboardTestActivity.class));
    }

    private void setupAds() {
        // Called right after setContentView and before any view lookups or listeners are set up.
        AdManager.getInstance().setPlacement(4).show(this, 1000);
    }

    LinearLayout tabOneLayout;
    LinearLayout tabThreeLayout;
    TextView tabOneText;
    TextView tabTwoText;
    TextView tabThreeText;
    LinearLayout tabTwoLayout;

    /**
     * Holds 1, 2 or 3, written only by the three tab listeners; it starts at 1, the same value the
     * first tab's listener sets.
     */
    int selectedTab = 1;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fancytext_activity);
        // Keeps the screen on and hides the status bar while this screen is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setupAds();
        TextView textView = findViewById(R.id.tvToolbarTitle);
        textView.setText("Fancy Text");
        findViewById(R.id.BackButton).setOnClickListener(this::onBackClicked);
        findViewById(R.id.ivKeyBoard).setOnClickListener(this::openKeyboardTest);
        tabOneText = findViewById(R.id.myTextView_Bold_TAB);
        tabTwoText = findViewById(R.id.myTextView_Bold);
        tabThreeText = findViewById(R.id.mytextbold);

        tabOneLayout = findViewById(R.id.ll_tab_one);
        tabTwoLayout = findViewById(R.id.ll_tab_two);
        tabThreeLayout = findViewById(R.id.ll_tab_three);

        inputText = findViewById(R.id.textView);
        clearButton = findViewById(R.id.clear);
        fontList = findViewById(R.id.listView);
        keyboardHelper = new KeyboardHelper(this);
        // The adapter receives both font lists from CommonUtils plus the current text and tab; the
        // text starts as the placeholder.
        adapter = new FontAdapter(this, CommonUtils.primaryFonts, CommonUtils.secondaryFonts, currentText, selectedTab);
        fontList.setAdapter(adapter);
        fontList.setOnItemClickListener(new FontItemClickListener());
        inputText.addTextChangedListener(new TextChangeWatcher());
        clearButton.setOnClickListener(new ClearClickListener());


        // Each of the three tab listeners highlights its own label (strip drawable, white text),
        // resets the other two to no background and grey text, then stores its tab number and
        // re-sends currentText. Adding a tab means updating all three listeners so that only one
        // label stays highlighted.
        tabOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabOneText.setBackgroundResource(R.drawable.icon_home_tab_strip);
                tabOneText.setTextColor(getResources().getColor(R.color.white));

                tabTwoText.setBackgroundResource(0);
                tabTwoText.setTextColor(getResources().getColor(R.color.grey_100));

                tabThreeText.setBackgroundResource(0);
                tabThreeText.setTextColor(getResources().getColor(R.color.grey_100));
                selectedTab = 1;
                adapter.updateText(currentText, selectedTab);
            }
        });


        tabTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabOneText.setBackgroundResource(0);
                tabOneText.setTextColor(getResources().getColor(R.color.grey_100));

                tabTwoText.setBackgroundResource(R.drawable.icon_home_tab_strip);
                tabTwoText.setTextColor(getResources().getColor(R.color.white));

                tabThreeText.setBackgroundResource(0);
                tabThreeText.setTextColor(getResources().getColor(R.color.grey_100));
                selectedTab = 2;
                adapter.updateText(currentText, selectedTab);
            }
        });

        tabThreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabOneText.setBackgroundResource(0);
                tabOneText.setTextColor(getResources().getColor(R.color.grey_100));

                tabTwoText.setBackgroundResource(0);
                tabTwoText.setTextColor(getResources().getColor(R.color.grey_100));

                tabThreeText.setBackgroundResource(R.drawable.icon_home_tab_strip);
                tabThreeText.setTextColor(getResources().getColor(R.color.white));
                selectedTab = 3;
                adapter.updateText(currentText, selectedTab);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shares what the tapped row actually displays, read from that row's textView child, so the
     * dialog gets the styled row text rather than currentText.
     */
    class FontItemClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            String myText = ((TextView) view.findViewById(R.id.textView)).getText().toString();
            if (myText == null) {
                Toast.makeText(FancyTextActivity.this, "Please Select Text ...", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is passed to the Copy, WhatsApp and Close listeners so each can dismiss
            // it after acting.
            Dialog dialog = new Dialog(FancyTextActivity.this);
            // This must be requested before setContentView, or the platform throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.share_dialog);
            dialog.setCancelable(true);
            dialog.findViewById(R.id.btn_copy_dialog).setOnClickListener(new CopyClickListener(myText, dialog));
            dialog.findViewById(R.id.btn_whatsapp).setOnClickListener(new WhatsappClickListener(myText, dialog));
            // Share leaves the dialog open, while Copy and WhatsApp dismiss it.
            dialog.findViewById(R.id.btn_share_dialog).setOnClickListener(new ShareClickListener(myText));
            dialog.findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(dialog));
            dialog.show();
        }

        /**
         * Copies the row text to the clipboard via CommonUtils, confirms with a toast, then closes
         * the dialog.
         */
        class CopyClickListener implements View.OnClickListener {
            final String text;
            final Dialog dialog;

            CopyClickListener(String text, Dialog dialog) {
                this.text = text;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                CommonUtils.copyText(FancyTextActivity.this, text);
                Toast.makeText(FancyTextActivity.this, "Text Coppied", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        }


        /**
         * Hands the row text to CommonUtils.shareToWhatsapp and then closes the dialog.
         */
        class WhatsappClickListener implements View.OnClickListener {
            final String text;
            final Dialog dialog;

            WhatsappClickListener(String text, Dialog dialog) {
                this.text = text;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                CommonUtils.shareToWhatsapp(FancyTextActivity.this, text);
                dialog.dismiss();
            }
        }


        class ShareClickListener implements View.OnClickListener {
            final String text;

            ShareClickListener(String text) {
                this.text = text;
            }

            @Override
            public void onClick(View v) {
                CommonUtils.shareText(FancyTextActivity.this, text);
            }
        }

        class CloseClickListener implements View.OnClickListener {
            final Dialog dialog;

            CloseClickListener(Dialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }

    }

    /**
     * Only onTextChanged does work; the other two callbacks are left empty.
     */
    class TextChangeWatcher implements TextWatcher {
        public void afterTextChanged(Editable editable) {

        }

        public void beforeTextChanged(CharSequence text, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Example: typing "hi" sets currentText to "hi" and sends ("hi", selectedTab);
            // deleting the last character leaves the field empty, so currentText becomes "font
            // style" before the final updateText call.
            currentText = text.toString();
            // Tests the field's content rather than the callback argument; in the empty case the
            // placeholder replaces the empty string before it reaches the adapter.
            if (inputText.getText().toString().isEmpty()) {
                currentText = "font style";
            } else {
                adapter.updateText(currentText, selectedTab);
            }

            Log.e("====", "onTextChanged1: " + selectedTab);
            adapter.updateText(currentText,selectedTab);
        }
    }

    /**
     * Sets the placeholder first, then empties the field. setText fires TextChangeWatcher, which
     * sees an empty field and also falls back to the placeholder. The explicit update and
     * notifyDataSetChanged then refresh the list with the current tab.
     */
    class ClearClickListener implements View.OnClickListener {
        public void onClick(View view) {
            currentText = "font style";
            inputText.setText(null);

            Log.e("====", "onTextChanged2: " + selectedTab);
            adapter.updateText(currentText,selectedTab);
            adapter.notifyDataSetChanged();
        }
    }
}
