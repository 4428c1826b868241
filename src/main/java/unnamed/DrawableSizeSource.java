package unnamed;

/**
 * Gives the intrinsic size of a drawable resource; -1 means it has none.
 */
public interface DrawableSizeSource {
    int getWidth(int drawableRes);

    int getHeight(int drawableRes);
}
