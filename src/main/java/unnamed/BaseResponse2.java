package unnamed;

/**
 * Base of the responses the OnStar service answers with, read from JSON by Gson.
 */
public class BaseResponse2 {
}
