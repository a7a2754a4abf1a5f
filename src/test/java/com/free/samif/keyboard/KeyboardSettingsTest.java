/*
 * Drives the settings screens through their views under Robolectric and checks both AppSettings
 * and the "keyboard_settings" preferences. restart() reruns the Application's onCreate on the same
 * stored file. That lets a test change a setting, reset the in-memory field, restart, and see that
 * the stored value comes back. The colour tests touch ColorWheelView at fractions of its width and
 * work through ShadowDialog's latest dialog. The Fancy Text tests check FontAdapter's rendering,
 * tab switching, and the copy and share dialog.
 */
package com.free.samif.keyboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.free.samif.keyboard.activity.FancyTextActivity;
import com.free.samif.keyboard.activity.FontColorSettingActivity;
import com.free.samif.keyboard.activity.FontStyleActivity;
import com.free.samif.keyboard.activity.GeneralSettingActivity;
import com.free.samif.keyboard.activity.KeyboardTestActivity;
import com.free.samif.keyboard.activity.MainActivity;
import com.free.samif.keyboard.keyboard.common.CommonUtils;

import f4.ColorWheelView;
import java.util.HashSet;
import n4.Prefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import p4.FontAdapter;
import t4.AppSettings;

/**
 * Each test gets a new application with empty preferences, and its onCreate reloads AppSettings
 * from them. Every test therefore starts at the new-install defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardSettingsTest {
    /**
     * setup() runs create, start, postCreate, resume and visible, so the views exist and are
     * attached before any click.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** A new start of the app on the same stored preferences. */
    private static void restart() {
        // Reassigns Prefs.editor and reloads every AppSettings field from storage. Any value that
        // was set only in memory is lost.
        RuntimeEnvironment.getApplication().onCreate();
    }

    /**
     * Reads the same file the Application uses; mode 0 is MODE_PRIVATE.
     */
    private static SharedPreferences stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("keyboard_settings", 0);
    }

    /**
     * Robolectric's main looper is paused by default, so work posted to it, such as a dialog's
     * show or dismiss, runs only when it is idled.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Start: the launcher opens each screen, whose keyboard icon and Back work. Prints the launcher.
    @Test
    public void launcherOpensEveryScreenWithKeyboardIconAndBack() throws Exception {
        MainActivity main = open(MainActivity.class);
        // The first child of the content view is the launcher's LinearLayout of buttons.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("Screen: " + main.getTitle());
        // These are the toolbar titles of the opened screens, not the button labels.
        String[] titles = {"Fancy Text", "Font Style", "Font Setting", "General Setting"};
        assertEquals(titles.length, buttons.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            Button button = (Button) buttons.getChildAt(i);
            System.out.println("[" + button.getText() + "]");
            button.performClick();
            // Robolectric records a started intent instead of launching it, so the target class is
            // read from the intent and opened here.
            Intent intent = shadowOf(main).getNextStartedActivity();
            Activity screen = open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class));
            assertEquals(titles[i], ((TextView) screen.findViewById(R.id.tvToolbarTitle)).getText().toString());
            screen.findViewById(R.id.ivKeyBoard).performClick();
            assertEquals(KeyboardTestActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            screen.findViewById(R.id.BackButton).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void startLoadsStoredSettingsOrNewInstallDefaults() {
        // Holds only because nothing is stored yet at the start of the test.
        assertTrue(AppSettings.textColor == Color.WHITE && AppSettings.hintColor == Color.WHITE && AppSettings.capsEnabled
                && AppSettings.previewEnabled && AppSettings.vibrationEnabled && AppSettings.suggestionEnabled && AppSettings.fontStyle == 0);
        // Writes the keys the Application reads; after the restart, for example, the stored
        // fontStyle 5 must become AppSettings.fontStyle 5.
        Prefs.editor.putInt("hintColorCode", Color.BLUE).putBoolean("capsEnable", false).putInt("fontStyle", 5).commit();
        restart();
        assertTrue(AppSettings.hintColor == Color.BLUE && !AppSettings.capsEnabled && AppSettings.fontStyle == 5);
    }

    // General Setting
    private static final int[] BOXES = {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4};

    /**
     * The order matches BOXES (caps, preview, vibration, suggestion), so flags()[i] is the flag
     * behind box i.
     */
    private static boolean[] flags() {
        return new boolean[]{AppSettings.capsEnabled, AppSettings.previewEnabled, AppSettings.vibrationEnabled, AppSettings.suggestionEnabled};
    }

    /** Each box in turn is unticked: its own flag changes and, after a restart, its stored key. */
    @Test
    public void eachBoxChangesItsOwnFlagAndKey() {
        GeneralSettingActivity activity = open(GeneralSettingActivity.class);
        // Starts at the all-true defaults, and each pass clears one more entry. After i = 1, for
        // example, the expected array is {false, false, true, true}.
        boolean[] expected = {true, true, true, true};
        for (int i = 0; i < BOXES.length; i++) {
            activity.findViewById(BOXES[i]).performClick();
            expected[i] = false;
            assertArrayEquals(expected, flags());
            // Reloading from storage shows the click stored the flag and did not only set it in
            // memory.
            restart();
            assertArrayEquals(expected, flags());
        }
    }

    /** Reopened after a restart, the boxes show what was chosen: a tap on an unticked one ticks it. */
    @Test
    public void boxesShowTheChoiceAfterRestart() {
        // The first tap unticks preview and stores false. The screen opened after the restart must
        // show the box unticked, so the second tap ticks it and preview becomes true again.
        open(GeneralSettingActivity.class).findViewById(R.id.checkBox2).performClick();
        restart();
        open(GeneralSettingActivity.class).findViewById(R.id.checkBox2).performClick();
        assertTrue(AppSettings.previewEnabled && ((CheckBox) open(GeneralSettingActivity.class).findViewById(R.id.checkBox2)).isChecked());
    }

    // Font Color
    private static int swatch(Activity activity, int id) {
        // The swatch views have GradientDrawable backgrounds, and their fill colour is the colour
        // shown.
        return ((GradientDrawable) activity.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    /** Taps the button and returns the picker's wheel; the dialog is ShadowDialog's latest. */
    private static ColorWheelView picker(Activity activity, int button) {
        activity.findViewById(button).performClick();
        idle();
        // The AlertDialog's custom panel holds the builder's layout. The wheel is that layout's
        // first child, and the alpha slider, when present, comes after it.
        ViewGroup custom = ShadowDialog.getLatestDialog().findViewById(android.R.id.custom);
        return (ColorWheelView) ((ViewGroup) custom.getChildAt(0)).getChildAt(0);
    }

    /** Touches the wheel at (x, y), given in parts of its width, and returns the picked colour. */
    private static int touch(ColorWheelView wheel, float x, float y) {
        // The wheel must be laid out for the fractional coordinates to land inside it.
        assertTrue(wheel.getWidth() > 0);
        // Both axes are scaled by the width because the wheel measures itself square. A point
        // whose dot falls outside the circle leaves the colour unchanged, so the chosen points sit
        // inside the wheel.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * wheel.getWidth(), y * wheel.getWidth(), 0));
        return wheel.getSelectedColor();
    }

    /**
     * Idling after the click lets the dismissal run before the dialog is checked as closed.
     */
    private static void press(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void touchedColourIsSavedAsTextColourAndShownAfterRestart() {
        FontColorSettingActivity activity = open(FontColorSettingActivity.class);
        assertEquals(Color.WHITE, swatch(activity, R.id.textColorview));
        ColorWheelView wheel = picker(activity, R.id.textColorBtn);
        int first = touch(wheel, 0.9f, 0.5f);
        int picked = touch(wheel, 0.5f, 0.1f);
        // The two points, one right of centre and one above it, must give different colours. This
        // shows that the last touch decides the colour saved on OK.
        assertNotEquals(first, picked);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(picked, AppSettings.textColor);
        assertEquals(picked, swatch(activity, R.id.textColorview));
        assertEquals(Color.WHITE, swatch(activity, R.id.previewColorview));
        // A default of 0 makes a missing key fail the check.
        assertEquals(picked, stored().getInt("textColorCode", 0));
        assertTrue(stored().getBoolean("isColorCodeChange", false));
        // Resetting the in-memory value means the check after the restart can pass only if the
        // colour was loaded from storage.
        AppSettings.textColor = Color.WHITE;
        restart();
        assertEquals(picked, swatch(open(FontColorSettingActivity.class), R.id.textColorview));
    }

    @Test
    public void previewColourCancelChangesNothingAndOkSetsHintOnly() {
        FontColorSettingActivity activity = open(FontColorSettingActivity.class);
        touch(picker(activity, R.id.ChngePreviewColorBtn), 0.2f, 0.5f);
        // Cancel must leave both the hint colour and its swatch at white.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Color.WHITE, AppSettings.hintColor);
        assertEquals(Color.WHITE, swatch(activity, R.id.previewColorview));
        int picked = touch(picker(activity, R.id.ChngePreviewColorBtn), 0.2f, 0.5f);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(picked, AppSettings.hintColor);
        assertEquals(picked, swatch(activity, R.id.previewColorview));
        assertEquals(picked, stored().getInt("hintColorCode", 0));
        assertEquals(Color.WHITE, swatch(activity, R.id.textColorview));
        // Setting the hint colour must not write either of the text colour keys.
        assertFalse(stored().contains("textColorCode") || stored().contains("isColorCodeChange"));
    }

    // Font Style
    /** The position of the one row shown as chosen. */
    private static int chosen() {
        // Opens a new screen on each call, so the result reflects the current
        // AppSettings.fontStyle.
        ListView list = open(FontStyleActivity.class).findViewById(R.id.fontlist);
        int chosen = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with a null convertView, and a second checked row fails the
            // assertion.
            if (((RadioButton) list.getAdapter().getView(i, null, list)).isChecked()) {
                assertEquals(-1, chosen);
                chosen = i;
            }
        }
        return chosen;
    }

    @Test
    public void tappedNameIsChosenStoredAndShownAfterRestart() {
        ListView list = open(FontStyleActivity.class).findViewById(R.id.fontlist);
        // The list has 33 names, with "Default" at position 0 and "Solid Font" at 32.
        assertEquals(33, list.getAdapter().getCount());
        assertEquals("Default", ((RadioButton) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals("Solid Font", list.getAdapter().getItem(32));
        assertEquals(0, chosen());
        // Clicking a row built by the adapter runs its listener, which stores the position.
        list.getAdapter().getView(5, null, list).performClick();
        assertEquals(5, chosen());
        list.getAdapter().getView(12, null, list).performClick();
        // Resetting memory makes the restart reload 12 from the stored "fontStyle" key.
        AppSettings.fontStyle = 0;
        restart();
        assertEquals(12, chosen());
    }

    // Fancy Text
    private static Dialog tapRow(ListView list, int position) {
        // performItemClick reaches the list's item click listener, and the dialog that listener
        // opens is taken as ShadowDialog's latest.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void typedTextIsRenderedInEveryStyleOfTheTabAndCopied() {
        FancyTextActivity activity = open(FancyTextActivity.class);
        ListView list = activity.findViewById(R.id.listView);
        FontAdapter rows = (FontAdapter) list.getAdapter();
        EditText input = activity.findViewById(R.id.textView);
        input.setText("Hello 42!");
        HashSet<Object> shown = new HashSet<>();
        for (int i = 0; i < rows.getCount(); i++) {
            // Only ASCII letters are mapped, so " 42!" stays as typed, and adding each row to the
            // set checks that no two rows are equal.
            assertTrue(shown.add(rows.getItem(i)) && ((String) rows.getItem(i)).endsWith(" 42!"));
        }
        // The number of distinct rows equals the number of primary styles, which shows the first
        // tab lists exactly those styles.
        assertEquals(CommonUtils.primaryFonts.length, shown.size());
        TextView firstTab = activity.findViewById(R.id.myTextView_Bold_TAB);
        TextView secondTab = activity.findViewById(R.id.myTextView_Bold);
        // The active tab's label is white and the other tab's label is grey_100.
        assertEquals(activity.getColor(R.color.white), firstTab.getCurrentTextColor());
        activity.findViewById(R.id.ll_tab_two).performClick();
        assertEquals("Ⓗⓔⓛⓛⓞ 42!", rows.getItem(0));
        assertEquals(activity.getColor(R.color.white), secondTab.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.grey_100), firstTab.getCurrentTextColor());
        input.setText("Hi");
        activity.findViewById(R.id.clear).performClick();
        assertEquals("", input.getText().toString());
        // With the field emptied, the rows render "font style" instead; row 0 of tab two gives it
        // in circled letters.
        assertEquals("ⓕⓞⓝⓣ ⓢⓣⓨⓛⓔ", rows.getItem(0));

        // Row 1 of tab two is the squared style, whose lowercase and uppercase letters are the
        // same. "font style" therefore comes out in squared capitals on the clipboard.
        Dialog dialog = tapRow(list, 1);
        dialog.findViewById(R.id.btn_copy_dialog).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("🄵🄾🄽🅃 🅂🅃🅈🄻🄴", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Coppied", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    /** Letters are mapped, any other character kept; the tab chooses the styles. */
    @Test
    public void renderingMapsLettersKeepsTheRestAndTabChoosesStyles() {
        // On tab 1, "A" becomes a bold capital and "z" a bold small letter, while 9, the space,
        // the hyphen and é are kept as typed.
        FontAdapter rows = new FontAdapter(RuntimeEnvironment.getApplication(), CommonUtils.primaryFonts, CommonUtils.secondaryFonts, "Az 9-é", 1);
        assertEquals("𝐀𝐳 9-é", rows.getItem(0));
        rows.updateText("Az 9-é", 2);
        // Row 3 of tab 2 is the small-capitals style, where "A" and "z" both map to small-capital
        // letters.
        assertEquals("ᴀᴢ 9-é", rows.getItem(3));
        rows.updateText("Az 9-é", 3);
        // Tab 3 lists 6 primary styles and then 4 secondary ones, giving 10 rows. Row 6 is
        // therefore the first secondary style, circled.
        assertEquals(10, rows.getCount());
        assertEquals("Ⓐⓩ 9-é", rows.getItem(6));
    }

    // Fancy Text share dialog
    @Test
    public void shareDialogSendsToWhatsappSharesAndCloses() {
        FancyTextActivity activity = open(FancyTextActivity.class);
        ListView list = activity.findViewById(R.id.listView);
        // Row 0 of the first tab is bold, and the empty field gives "font style" in bold.
        Dialog dialog = tapRow(list, 0);
        dialog.findViewById(R.id.btn_whatsapp).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("𝐟𝐨𝐧𝐭 𝐬𝐭𝐲𝐥𝐞", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialog.isShowing());
        dialog = tapRow(list, 0);
        dialog.findViewById(R.id.btn_share_dialog).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        // The share button leaves the dialog open; only the close icon dismisses it.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves. The WhatsApp send then fails and the toast is shown instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapRow(list, 0).findViewById(R.id.btn_whatsapp).performClick();
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());
    }
}
