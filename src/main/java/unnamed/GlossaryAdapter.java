/*
 * Feeds a ListView from a list of key/value string entries, drawing each one as either a section
 * header or a term with its description. getItemViewType decides the row kind. getView then
 * inflates or reuses a row of that kind and fills its text views.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gm.gemini.plugin_common_resources.ui.view.FontTextView;

import java.util.List;
import java.util.Map;

public final class GlossaryAdapter extends BaseAdapter {
    private List<Map.Entry<String, String>> entries;
    private Context context;

    public GlossaryAdapter(Context context, List<Map.Entry<String, String>> entries) {
        this.context = context;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return this.entries.size();
    }

    @Override
    public Object getItem(int i) {
        return this.entries.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two row kinds, matching the 0 (header) and 1 (term) values of getItemViewType. This
        // makes ListView hand back only recycled rows of the same kind.
        return 2;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (getItemViewType(i) == 0) {
            // A recycled view is reused as it is; only its text is reset below.
            if (view == null) {
                view = LayoutInflater.from(this.context).inflate(R.layout.glossary_list_header, null, false);
            }
            bindText(this.entries.get(i).getKey(), R.id.glossary_list_header, view);
        } else {
            if (view == null) {
                view = LayoutInflater.from(this.context).inflate(R.layout.glossary_list_item, null, false);
            }
            bindText(this.entries.get(i).getKey(), R.id.glossary_list_item_title, view);
            bindText(this.entries.get(i).getValue(), R.id.glossary_list_item_description, view);
        }
        return view;
    }

    private static void bindText(String str, @IdRes int i, View view) {
        ((FontTextView) view.findViewById(i)).setText(str);
    }

    @Override
    public int getItemViewType(int i) {
        // a single-letter key without a description is a section header
        boolean isHeader = false;
        // For example, ("A", null) is a header, while ("A", "text") and ("Axle", null) are term
        // rows. A null entry also counts as a term.
        if (this.entries.get(i) != null && this.entries.get(i).getValue() == null && this.entries.get(i).getKey().length() == 1) {
            isHeader = true;
        }
        return isHeader ? 0 : 1;
    }
}
