package p4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.free.samif.keyboard.R;

/**
 * One row for each style, showing the text written in that style. Tab 1 lists the primary
 * styles, tab 2 the secondary ones, tab 3 both, primary first.
 */
public class FontAdapter extends BaseAdapter {
    private final Context context;
    private final String[] primaryFonts;
    private final String[] secondaryFonts;
    private String text;
    private int tab;

    public FontAdapter(Context context, String[] primaryFonts, String[] secondaryFonts, String text, int tab) {
        this.context = context;
        this.primaryFonts = primaryFonts;
        this.secondaryFonts = secondaryFonts;
        this.text = text;
        this.tab = tab;
    }

    public void updateText(String text, int tab) {
        this.text = text;
        this.tab = tab;
        notifyDataSetChanged();
    }

    private String style(int position) {
        if (tab == 2) {
            return secondaryFonts[position];
        }
        return position < primaryFonts.length ? primaryFonts[position] : secondaryFonts[position - primaryFonts.length];
    }

    @Override
    public int getCount() {
        if (tab == 1) {
            return primaryFonts.length;
        }
        return tab == 2 ? secondaryFonts.length : primaryFonts.length + secondaryFonts.length;
    }

    /**
     * The text with every letter a-z, A-Z replaced by the style's letter (a style holds a-z then
     * A-Z); any other character is kept as it is.
     */
    @Override
    public Object getItem(int position) {
        int[] letters = style(position).codePoints().toArray();
        StringBuilder styled = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c >= 'a' && c <= 'z') {
                styled.appendCodePoint(letters[c - 'a']);
            } else if (c >= 'A' && c <= 'Z') {
                styled.appendCodePoint(letters[26 + c - 'A']);
            } else {
                styled.append(c);
            }
        }
        return styled.toString();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView row = (TextView) (view != null ? view : LayoutInflater.from(context).inflate(R.layout.font_item, parent, false));
        row.setText((String) getItem(position));
        return row;
    }
}
