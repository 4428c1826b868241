package unnamed;

/**
 * A node of a layout tree. It keeps the size it was last resized to and hands that size on to its
 * children; a node on its own does nothing when dispatched or updated.
 */
public abstract class Node {
    Node parent;
    private int width;
    private int height;

    /**
     * Forgets the size.
     */
    public void clear() {
        this.width = 0;
        this.height = 0;
    }

    public void dispatch(DispatchContext input) {
    }

    public void onResize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void updateChildren() {
    }

    /**
     * The size children get when this node is resized.
     */
    protected int getResizeWidth() {
        return this.width;
    }

    protected int getResizeHeight() {
        return this.height;
    }

    /**
     * The size children get when this node updates them.
     */
    protected int getUpdateWidth() {
        return this.width;
    }

    protected int getUpdateHeight() {
        return this.height;
    }
}
