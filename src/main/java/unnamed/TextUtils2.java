/*
 * isEmpty is true for null or zero-length text, the exact opposite of TextUtil.isNotEmpty.
 */
package unnamed;

public final class TextUtils2 {
    private TextUtils2() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
