package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Stores a list of ids as one JSON array text, such as ["a","b"].
 */
public class SelectedIdsSerializer {

    /**
     * The stored text is not a JSON array of ids.
     */
    public static class ParseException extends Exception {
        public ParseException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private final Gson gson = new Gson();

    public String serialize(String[] ids) {
        return gson.toJson(ids);
    }

    public String[] deserialize(String value) throws ParseException {
        try {
            String[] ids = gson.fromJson(value, String[].class);
            if (ids == null) {
                throw new ParseException("No ids in " + value, null);
            }
            return ids;
        } catch (JsonParseException e) {
            throw new ParseException("Not a list of ids: " + value, e);
        }
    }
}
