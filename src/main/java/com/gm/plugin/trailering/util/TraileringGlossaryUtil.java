package com.gm.plugin.trailering.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import unnamed.LocaleResolver3;

/**
 * The trailering glossary: terms and their definitions, read from the asset
 * "traileringglossary_<language>.json" of the account's language, or from
 * "traileringglossary.json" when there is none. The asset is one JSON object from term to
 * definition.
 */
public class TraileringGlossaryUtil {
    static final String GLOSSARY_ASSET = "traileringglossary";

    private final Context context;
    private final LocaleResolver3 localeProvider;

    public TraileringGlossaryUtil(Context context, LocaleResolver3 localeProvider) {
        this.context = context;
        this.localeProvider = localeProvider;
    }

    /**
     * The terms in alphabetical order, each first letter preceded by a header entry of that letter
     * with no definition. A missing or unreadable asset gives no entries.
     */
    public List<Map.Entry<String, String>> getGlossaryEntries() {
        TreeMap<String, String> terms = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        Map<String, String> loaded = load();
        if (loaded != null) {
            terms.putAll(loaded);
        }
        List<Map.Entry<String, String>> entries = new ArrayList<>();
        String currentLetter = null;
        for (Map.Entry<String, String> term : terms.entrySet()) {
            if (term.getKey().isEmpty()) {
                continue;
            }
            String letter = term.getKey().substring(0, 1).toUpperCase(Locale.getDefault());
            if (!letter.equals(currentLetter)) {
                currentLetter = letter;
                entries.add(new AbstractMap.SimpleImmutableEntry<String, String>(letter, null));
            }
            entries.add(new AbstractMap.SimpleImmutableEntry<>(term.getKey(), term.getValue()));
        }
        return entries;
    }

    private Map<String, String> load() {
        String language = this.localeProvider.getAccountLocale().getLanguage();
        Map<String, String> terms = read(GLOSSARY_ASSET + "_" + language + ".json");
        return terms != null ? terms : read(GLOSSARY_ASSET + ".json");
    }

    private Map<String, String> read(String asset) {
        try (Reader reader = new InputStreamReader(this.context.getAssets().open(asset), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
        } catch (IOException e) {
            return null;
        }
    }
}
