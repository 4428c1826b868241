/*
 * Custom view that fills a triangle spanning its bounds and pointing up, down, left or right.
 * Color and direction come from the Triangle styleable attributes when inflated from XML, or from
 * the setters. onDraw rebuilds the path from the current size on every draw and fills it with an
 * anti-aliased paint.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TriangleView extends View {
    private static final Direction DEFAULT_DIRECTION = Direction.DOWN;
    protected final Paint fillPaint = new Paint();
    protected final Path path = new Path();
    private Direction direction;

    public TriangleView(Context context) {
        super(context);
        init(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        int fillColor = getResources().getColor(android.R.color.white);
        if (attrs != null) {
            TypedArray typedValue = context.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.Triangle, 0, 0);
            fillColor = typedValue.getColor(R.styleable.Triangle_fillColor, fillColor);
            // The default passed is DOWN's ordinal, 1, which maps back to DOWN below.
            this.direction = getDirectionFromInteger(typedValue.getInt(R.styleable.Triangle_direction,
                    DEFAULT_DIRECTION.ordinal()));
            // Recycled once both values are read; nothing may be read from it afterwards.
            typedValue.recycle();
        }
        setFillColor(fillColor);
        fillPaint.setAntiAlias(true);
    }

    /**
     * Maps the XML integer to a direction in declaration order, 0 for UP through 3 for RIGHT; any
     * other value falls back to DOWN.
     */
    private Direction getDirectionFromInteger(int value) {
        switch (value) {
            case 0:
                return Direction.UP;
            case 1:
                return Direction.DOWN;
            case 2:
                return Direction.LEFT;
            case 3:
                return Direction.RIGHT;
            default:
                return DEFAULT_DIRECTION;
        }
    }

    public void setFillColor(int color) {
        this.fillPaint.setColor(color);
    }

    public void setDirection(Direction direction) {
        // Only stores the value; the change shows at the next draw.
        this.direction = direction;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is reused across draws, so it is cleared first; otherwise old triangles would
        // pile up.
        this.path.reset();
        switch (this.direction) {
            case UP:
                // UP runs from bottom left to top middle to bottom right, so on a 100 by 50 view
                // the apex is at (50, 0).
                this.path.moveTo(0.0f, (float) getHeight());
                this.path.lineTo((float) (getWidth() / 2), 0.0f);
                this.path.lineTo((float) getWidth(), (float) getHeight());
                this.path.lineTo(0.0f, (float) getHeight());
                break;
            case DOWN:
                this.path.moveTo(0.0f, 0.0f);
                this.path.lineTo((float) getWidth(), 0.0f);
                // getWidth() / 2 is integer division, so an odd width of 101 puts the tip at x 50.
                this.path.lineTo((float) (getWidth() / 2), (float) getHeight());
                this.path.lineTo(0.0f, 0.0f);
                break;
            case LEFT:
                this.path.moveTo((float) getWidth(), 0.0f);
                this.path.lineTo((float) getWidth(), (float) getHeight());
                // LEFT and RIGHT mirror this, with the tip at half height on the opposite side.
                this.path.lineTo(0.0f, (float) (getHeight() / 2));
                this.path.lineTo((float) getWidth(), 0.0f);
                break;
            case RIGHT:
                this.path.moveTo(0.0f, 0.0f);
                this.path.lineTo(0.0f, (float) getHeight());
                this.path.lineTo((float) getWidth(), (float) (getHeight() / 2));
                this.path.lineTo(0.0f, 0.0f);
                break;
        }
        this.path.close();
        canvas.drawPath(this.path, this.fillPaint);
    }

    public enum Direction {
        UP,
        DOWN,
        LEFT,
        RIGHT
    }
}
