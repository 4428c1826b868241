/*
 * List adapter for legal documents: each row shows a document's country code and a label built
 * from its type and language. A click on a row reaches the listener given at construction. Rows
 * are recycled through a view holder kept in the row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gm.gemini.cms_sdk.model.LegalDocument;

import java.util.List;

public final class LegalDocumentAdapter extends ArrayAdapter<LegalDocument> {
    final DocumentClickListener listener;
    private final List<LegalDocument> documents;
    private final LayoutInflater inflater;

    private final class DocumentViewHolder {
        TextView countryNameView;
        TextView documentNameView;
    }

    public interface DocumentClickListener {
        void onDocumentClicked(LegalDocument legalDocument);
    }

    public LegalDocumentAdapter(Context context, int resource, List<LegalDocument> documents, DocumentClickListener documentClickListener) {
        super(context, resource, documents);
        this.documents = documents;
        this.inflater = LayoutInflater.from(context);
        this.listener = documentClickListener;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DocumentViewHolder holder;
        // A fresh row is inflated and its text views are looked up once; recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.all_legal_terms_list_item, parent, false);
            holder = new DocumentViewHolder();
            holder.countryNameView = (TextView) convertView.findViewById(R.id.country_name);
            holder.documentNameView = (TextView) convertView.findViewById(R.id.legal_doc_name);
            convertView.setTag(holder);
        } else {
            holder = (DocumentViewHolder) convertView.getTag();
        }
        LegalDocument legalDocument = this.documents.get(position);
        holder.countryNameView.setText(legalDocument.countryCode);
        // For example, type "Terms" with language "en" shows as "Terms en".
        holder.documentNameView.setText(new StringBuilder().append(legalDocument.type).append(" ").append(legalDocument.language).toString());
        // A new handler is set on every bind, so a recycled row opens the document now at this
        // position and not the one it showed before.
        convertView.setOnClickListener(new DocumentClickHandler(this, legalDocument));
        return convertView;
    }
}
