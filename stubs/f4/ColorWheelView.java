package f4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Small working replacement for the colour picker library, which no registry here serves: a
 * square grid of colour dots inside a wheel, hue around the centre and saturation outwards. A
 * touch picks the dot under the finger and reports its colour to the ColorListener.
 */
public class ColorWheelView extends View {
    /** FLOWER, the dot wheel, is the one style drawn. */
    public enum ColorPickerStyle { FLOWER }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int columns = 12;
    private int alpha = 255;
    private int color = Color.WHITE;
    private ColorListener listener;

    public ColorWheelView(Context context) {
        super(context);
    }

    public void setColumns(int columns) {
        this.columns = columns;
        invalidate();
    }

    public void setColorListener(ColorListener listener) {
        this.listener = listener;
    }

    public void setPickedAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getSelectedColor() {
        return (color & 0xFFFFFF) | (alpha << 24);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(size, size);
    }

    /** The colour of the dot in whose cell (x, y) lies, or 0 where that dot is off the wheel. */
    private int colorAt(float x, float y) {
        float cell = (float) getWidth() / columns;
        float radius = getWidth() / 2f;
        float dx = ((int) (x / cell) + 0.5f) * cell - radius;
        float dy = ((int) (y / cell) + 0.5f) * cell - radius;
        float saturation = (float) Math.hypot(dx, dy) / radius;
        if (saturation > 1) {
            return 0;
        }
        float hue = (float) (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
        return Color.HSVToColor(new float[]{hue, saturation, 1});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / columns;
        for (int row = 0; row < columns; row++) {
            for (int column = 0; column < columns; column++) {
                float x = (column + 0.5f) * cell;
                float y = (row + 0.5f) * cell;
                int dot = colorAt(x, y);
                if (dot != 0) {
                    paint.setColor(dot);
                    // The picked dot is drawn larger.
                    canvas.drawCircle(x, y, cell * (dot == color ? 0.5f : 0.35f), paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int picked = colorAt(event.getX(), event.getY());
        if (picked != 0) {
            color = picked;
            invalidate();
            if (listener != null) {
                listener.onColorChanged(getSelectedColor());
            }
        }
        return true;
    }
}
