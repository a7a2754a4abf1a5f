/*
 * Shows the font names as radio rows, and the checked row is the one whose position equals
 * AppSettings.fontStyle. A tap writes that position both to AppSettings and to the stored
 * "fontStyle" key through Prefs.editor. It then refreshes the list so the old choice loses its
 * check. Prefs.editor must already be set by the Application before any tap.
 */
package p4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.free.samif.keyboard.R;

import java.util.ArrayList;

import n4.Prefs;

import t4.AppSettings;

/**
 * The selectable font names, one row each in the given order. A tap makes that row's position
 * the chosen font style and stores it.
 */
public class FontListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> names;

    public FontListAdapter(Context context, ArrayList<String> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled rows come back with the old text, checked state and listener, so all three are
        // set again for this position.
        RadioButton row = (RadioButton) (view != null ? view : LayoutInflater.from(context).inflate(R.layout.font_list_item, parent, false));
        row.setText(names.get(position));
        row.setChecked(position == AppSettings.fontStyle);
        row.setOnClickListener(v -> {
            AppSettings.fontStyle = position;
            Prefs.editor.putInt("fontStyle", position);
            // commit writes synchronously, so a restart straight after this reads the new
            // position.
            Prefs.editor.commit();
            // Rebinds every visible row, so only the new position stays checked.
            notifyDataSetChanged();
        });
        return row;
    }
}
