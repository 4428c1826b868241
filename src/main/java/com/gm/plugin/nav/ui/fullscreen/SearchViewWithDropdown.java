package com.gm.plugin.nav.ui.fullscreen;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.gm.onstar.telenav.pojo.SuggestionResponse;

/**
 * The navigation search box with the suggestions for what was typed in a list below it. The
 * suggestions are held in {@link #cursor}, one row per suggestion.
 */
public class SearchViewWithDropdown extends LinearLayout {

    public interface Listener {
        /** placeId is null for a suggestion that names no place. */
        void onSuggestionSelected(String displayText, String placeId, String targetText);

        void onDropdownStateChanged(boolean isSearchButtonClick, int suggestionsSize);
    }

    /** The search text field. */
    public static class SearchInput extends EditText {
        public SearchInput(Context context) {
            super(context);
        }

        public void clearText() {
            setText("");
        }
    }

    static final String COLUMN_LABEL = "label";
    static final String COLUMN_QUERY = "query";
    static final String COLUMN_PLACE_ID = "placeId";

    public final SearchInput searchInput;
    public final SuggestionsAndRecentsLayout suggestionsLayout;
    public Cursor cursor;
    private final ListView suggestionsList;
    private final SimpleCursorAdapter adapter;
    private Listener listener;
    private SearchCardView.Listener cardListener;

    public SearchViewWithDropdown(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.searchInput = new SearchInput(context);
        this.searchInput.setSingleLine(true);
        this.searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        this.suggestionsList = new ListView(context);
        this.suggestionsLayout = new SuggestionsAndRecentsLayout(context, null);
        this.adapter = new SimpleCursorAdapter(context, android.R.layout.simple_list_item_1, null,
                new String[]{COLUMN_LABEL}, new int[]{android.R.id.text1}, 0);
        this.suggestionsList.setAdapter(this.adapter);
        addView(this.searchInput, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(this.suggestionsList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(this.suggestionsLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        this.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH && cardListener != null) {
                    return cardListener.onQueryTextSubmit(getSearchQueryString());
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH && listener != null) {
                    listener.onDropdownStateChanged(true, getSuggestionCount());
                    return true;
                }
                return false;
            }
        });
        this.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                if (cardListener != null) {
                    cardListener.onQueryTextChange(text.toString(), searchInput.hasFocus());
                }
            }
        });
        this.searchInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (cardListener != null) {
                    cardListener.onSearchFocusChanged(hasFocus);
                }
            }
        });
        this.suggestionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null && cursor != null && !cursor.isClosed() && cursor.moveToPosition(position)) {
                    listener.onSuggestionSelected(cursor.getString(cursor.getColumnIndex(COLUMN_LABEL)),
                            cursor.getString(cursor.getColumnIndex(COLUMN_PLACE_ID)),
                            cursor.getString(cursor.getColumnIndex(COLUMN_QUERY)));
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Told about the search text: what is typed (as the user's own while the box has focus), the
     * search key, and the box gaining or losing focus.
     */
    public void setSearchCardListener(SearchCardView.Listener cardListener) {
        this.cardListener = cardListener;
    }

    /**
     * Replaces the suggestions with those of the response; a null response clears them. Responses
     * that arrive off the main thread are handed to it.
     */
    public void setSuggestionResponse(final SuggestionResponse response) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    setSuggestionResponse(response);
                }
            });
            return;
        }
        MatrixCursor suggestions = new MatrixCursor(new String[]{"_id", COLUMN_LABEL, COLUMN_QUERY, COLUMN_PLACE_ID});
        if (response != null && response.results != null) {
            long id = 0;
            for (SuggestionResponse.Results result : response.results) {
                if (result != null) {
                    suggestions.addRow(new Object[]{id++, result.label, result.query, null});
                }
            }
        }
        Cursor old = this.cursor;
        this.cursor = suggestions;
        this.adapter.changeCursor(suggestions);
        if (old != null && old != suggestions && !old.isClosed()) {
            old.close();
        }
    }

    /** Puts the text in the search box with the text cursor at its end. */
    public void setCursor(String text) {
        String value = text != null ? text : "";
        this.searchInput.setText(value);
        this.searchInput.setSelection(value.length());
    }

    /** Puts the text in the search box with the text cursor at its end. */
    public void setQuery(String query) {
        setCursor(query);
    }

    /** Puts the text in the search box with the text cursor at its start. */
    public void setQueryWithCursorLeft(String query) {
        this.searchInput.setText(query != null ? query : "");
        this.searchInput.setSelection(0);
    }

    /** Shows or hides the suggestions and the recent places; a View visibility constant. */
    public void setSuggestionsAndRecentsVisibilty(int visibility) {
        this.suggestionsList.setVisibility(visibility);
        this.suggestionsLayout.setVisibility(visibility);
    }

    public String getSearchQueryString() {
        return this.searchInput.getText().toString();
    }

    private int getSuggestionCount() {
        return cursor != null && !cursor.isClosed() ? cursor.getCount() : 0;
    }
}
