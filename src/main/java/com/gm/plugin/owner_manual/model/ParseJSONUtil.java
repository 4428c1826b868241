/*
 * Both parsers build plain model objects from a whole JSON text in one pass and keep no state
 * between calls. parseOMJson hands each section object to parseSection, and every list is read
 * through optArray. On bad input they differ: parseOMJson lets the JSONException reach its caller,
 * while parseLIJson returns null instead.
 */
package com.gm.plugin.owner_manual.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the owner manual's JSON documents. The table of contents is
 * {"categories": [{"categoryName", "categoryId", "sections": [{"sectionTitle", "items": [{"title",
 * "oie"}]}]}]}; the lights and indicators document is {"liPages": [{"title", "img", "link",
 * "isImageResourceId"}]}. Missing lists count as empty and missing texts as "".
 */
public class ParseJSONUtil {

    public List<OwnerManualCategory> parseOMJson(String json) throws JSONException {
        // Throws JSONException when the text is not a JSON object, so no categories are returned
        // at all.
        JSONArray categoriesJson = optArray(new JSONObject(json), "categories");
        List<OwnerManualCategory> categories = new ArrayList<OwnerManualCategory>();
        for (int i = 0; i < categoriesJson.length(); i++) {
            // An element that is not a JSON object throws here and abandons the categories built
            // so far.
            JSONObject categoryJson = categoriesJson.getJSONObject(i);
            OwnerManualCategory category = new OwnerManualCategory();
            category.categoryName = categoryJson.optString("categoryName");
            category.categoryId = categoryJson.optString("categoryId");
            JSONArray sectionsJson = optArray(categoryJson, "sections");
            List<OwnerManualSection> sections = new ArrayList<OwnerManualSection>();
            for (int j = 0; j < sectionsJson.length(); j++) {
                sections.add(parseSection(sectionsJson.getJSONObject(j)));
            }
            // Replaces the empty list a new category starts with.
            category.setSections(sections);
            categories.add(category);
        }
        return categories;
    }

    /**
     * Returns null when the document is not valid JSON.
     */
    public LightsAndIndicators parseLIJson(String json) {
        try {
            JSONArray pagesJson = optArray(new JSONObject(json), "liPages");
            LightsAndIndicators indicators = new LightsAndIndicators();
            indicators.liPages = new ArrayList<LightsAndIndicatorsPage>();
            for (int i = 0; i < pagesJson.length(); i++) {
                JSONObject pageJson = pagesJson.getJSONObject(i);
                LightsAndIndicatorsPage page = new LightsAndIndicatorsPage();
                page.title = pageJson.optString("title");
                page.img = pageJson.optString("img");
                page.link = pageJson.optString("link");
                // A missing flag reads as false, so img is then taken as a file rather than a
                // bundled drawable.
                page.isImageResourceId = pageJson.optBoolean("isImageResourceId");
                indicators.liPages.add(page);
            }
            return indicators;
        } catch (JSONException e) {
            // Any failure, including one bad element in liPages, drops every page read so far.
            return null;
        }
    }

    private static OwnerManualSection parseSection(JSONObject sectionJson) throws JSONException {
        OwnerManualSection section = new OwnerManualSection();
        section.sectionTitle = sectionJson.optString("sectionTitle");
        // Labels and items are added in step, so index i of sectionItems is the title of item i;
        // {"title":"Brakes","oie":"b1"} adds "Brakes" and a page whose oie is "b1".
        section.sectionItems = new ArrayList<String>();
        section.ownerManualSectionItemList = new ArrayList<OwnerManualSectionItem>();
        JSONArray itemsJson = optArray(sectionJson, "items");
        for (int i = 0; i < itemsJson.length(); i++) {
            JSONObject itemJson = itemsJson.getJSONObject(i);
            OwnerManualSectionItem item = new OwnerManualSectionItem();
            item.manualPage = new ManualPage();
            // A missing oie or title becomes "" rather than null.
            item.manualPage.oie = itemJson.optString("oie");
            section.sectionItems.add(itemJson.optString("title"));
            section.ownerManualSectionItemList.add(item);
        }
        return section;
    }

    private static JSONArray optArray(JSONObject object, String name) {
        JSONArray array = object.optJSONArray(name);
        // A null or non-array value yields a fresh empty array, so the callers' loops run zero
        // times.
        return array != null ? array : new JSONArray();
    }
}
