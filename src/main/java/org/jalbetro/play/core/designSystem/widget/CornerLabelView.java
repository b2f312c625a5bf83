/*
 * Draws a corner badge: a filled triangle or strip turned 45 degrees across the view, with a
 * primary label and, for the triangle, a smaller secondary label. The constructors read styled
 * attributes into the public fields. onMeasure derives cornerSize from inset, padding, offset and
 * both text sizes, and makes the view a square cornerSize·√2 wide. onDraw moves the origin to the
 * view's center, rotates, fills the path from createCornerPath and has each LabelStyle draw itself
 * relative to the base edge. cornerSize is written only in onMeasure, so drawing before the first
 * measure gives a zero-size shape.
 */
package org.jalbetro.play.core.designSystem.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import styles.CornerLabelAttrs;

/**
 * 角标控件
 */
public class CornerLabelView extends View {

    /**
     * Converts lengths along the rotated axis to the view's sides; with cornerSize 33 the view is
     * (int)(33·√2) = 46 px square and the origin shifts by about 23.3 px.
     */
    public static final float SQRT_2 = (float) Math.sqrt(2);

    /**
     * Half the length of the shape's base edge in rotated coordinates, which equals half the
     * view's diagonal.
     */
    public int cornerSize;
    /**
     * Fill paint built in readAttributes, which every constructor calls, so it is set before any
     * draw.
     */
    public Paint backgroundPaint;

    /**
     * The secondary label's text size counts toward the measured size even though the label is
     * drawn only for the triangular shape.
     */
    public final LabelStyle primaryLabel = new LabelStyle();
    public final LabelStyle secondaryLabel = new LabelStyle();

    public float cornerInset = 0;
    public float labelPadding = 0;
    public float labelOffset = 0;

    /**
     * These three are decoded from the flags attribute bits; the defaults here hold only until
     * readAttributes overwrites them.
     */
    public boolean reverseRotation = true;
    public boolean isTopCorner = true;
    public boolean isTriangular = true;

    public CornerLabelView(Context context) {
        this(context, null);
    }

    public CornerLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CornerLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public CornerLabelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    /**
     * Builds the shape in rotated coordinates: the base runs from -cornerSize to cornerSize on the
     * x axis through the view's center, and the shape grows toward negative y for a top corner and
     * positive y otherwise.
     */
    public final Path createCornerPath() {
        final Path path = new Path();

        // Create corner
        path.moveTo(-cornerSize, 0);
        path.lineTo(cornerSize, 0);

        final int sign = isTopCorner ? -1 : 1;

        if (isTriangular) {
            // The apex sits cornerSize from the base, which after rotation lands on a view corner,
            // so the triangle fills half the view.
            path.lineTo(0, sign * cornerSize);
        } else {
            // Square
            int size = sign * (int) (labelPadding + labelOffset + primaryLabel.textSize);

            // Moving each end inward by the strip's height gives 45-degree ends, which sit on the
            // view edges after the canvas rotation. The strip is only as tall as padding, offset
            // and the primary text.
            path.lineTo(cornerSize - Math.abs(size), size);
            // Worked: cornerSize 33, padding 0, offset 3 and text size 12 give size -15 for a top
            // corner, so the far edge runs from (18, -15) to (-18, -15); the int cast drops
            // fractional pixels.
            path.lineTo(-cornerSize + Math.abs(size), size);
        }

        path.close();

        return path;
    }

    /**
     * Scales dp by screen density and adds 0.5 before the int cast to round to nearest; at density
     * 2.625, 10 dp gives 26.75, which becomes 26.
     */
    public final int dpToPx(float num) {
        return (int) (getContext().getResources().getDisplayMetrics().density * num + 0.5f);
    }

    /**
     * The dp defaults are converted to pixels first, and the try-with-resources closes the
     * TypedArray once reading ends.
     */
    public void readAttributes(Context context, AttributeSet attrs) {
        try(TypedArray ta = context.obtainStyledAttributes(attrs, CornerLabelAttrs.ATTRS)){
            // Global options
            cornerInset = ta.getDimension(CornerLabelAttrs.CORNER_INSET, dpToPx(10));
            labelPadding = ta.getDimension(CornerLabelAttrs.LABEL_PADDING, dpToPx(0));
            labelOffset = ta.getDimension(CornerLabelAttrs.LABEL_OFFSET, dpToPx(3));

            // Primary corner label
            primaryLabel.text = ta.getString(CornerLabelAttrs.PRIMARY_TEXT);
            primaryLabel.textSize = ta.getDimension(CornerLabelAttrs.PRIMARY_TEXT_SIZE, dpToPx(12));
            primaryLabel.color = ta.getColor(CornerLabelAttrs.PRIMARY_COLOR, 0xFFFFFFFF);
            primaryLabel.applyStyle();
            primaryLabel.measureText();

            // Secondary corner label
            secondaryLabel.text = ta.getString(CornerLabelAttrs.SECONDARY_TEXT);
            secondaryLabel.textSize = ta.getDimension(CornerLabelAttrs.SECONDARY_TEXT_SIZE, dpToPx(8));
            secondaryLabel.color = ta.getColor(CornerLabelAttrs.SECONDARY_COLOR, 0x66FFFFFF);
            secondaryLabel.applyStyle();
            secondaryLabel.measureText();

            // Background
            final int backgroundColor = ta.getColor(CornerLabelAttrs.BACKGROUND_COLOR, 0x66000000);
           // Bit 0 set turns off reverse rotation, bit 1 set moves the shape to the bottom, and
           // bit 2 set selects the triangle; flags 5 thus gives a normal-rotation top triangle.
           int flags = ta.getInteger(CornerLabelAttrs.FLAGS, 0);

            reverseRotation = (flags & 1) == 0;

            isTopCorner = (flags & 2) == 0;

            isTriangular = (flags & 4) > 0;

            backgroundPaint = new Paint();
            backgroundPaint.setStyle(Paint.Style.FILL);
            // SRC_OVER blends the translucent default black over whatever lies beneath instead of
            // replacing it.
            backgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            backgroundPaint.setAntiAlias(true);
            backgroundPaint.setColor(backgroundColor);
        }
    }

    /**
     * Set text to be drawn in corner primary label
     *
     * @param text primary label text
     * @return this for chaining
     */
    public CornerLabelView setText(String text) {
        // applyStyle re-measures baselineOffset for the new text and turns null into "". The
        // measured size depends only on text sizes, so changing the text never changes the view's
        // dimensions.
        primaryLabel.text = text;
        primaryLabel.applyStyle();
        requestLayout();

        return this;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Half the view's side, so the translate puts the origin at the view's center; with
        // cornerSize 33 it is about 23.3.
        final float labelDistance = cornerSize / SQRT_2;

        canvas.save();
        // From this center, flags 0 rotate by -45 degrees, so the base runs from the top-right to
        // the bottom-left corner and the apex lands top-left; flag 1 alone rotates by +45 and puts
        // the apex top-right.
        canvas.translate(labelDistance, labelDistance);

        // Rotate corner 45 degrees
        canvas.rotate((reverseRotation ? -45 : 45) * (isTopCorner ? 1 : -1));

        // Draw corner
        canvas.drawPath(createCornerPath(), backgroundPaint);

        // Draw primary label
        primaryLabel.drawLabel(canvas, labelOffset, isTopCorner);

        // Draw secondary label if triangular
        if (isTriangular) {
            // Places the secondary label just past the primary one: offset 3, padding 0 and
            // primary size 12 give 15, so with size 8 its center line sits 19 from the base.
            final float secondaryLabelOffset = labelOffset + labelPadding + primaryLabel.textSize;
            secondaryLabel.drawLabel(canvas, secondaryLabelOffset, isTopCorner);
        }

        // Undoes the translate and rotate so later drawing on this canvas uses the original
        // coordinates.
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Sums every band from the base edge outward: inset 10, padding 0, offset 3, primary 12
        // and secondary 8 px give 33, and the cast drops fractions.
        final int displayableSize = (int) (cornerInset + labelPadding + labelOffset + primaryLabel.textSize + secondaryLabel.textSize);
        cornerSize = displayableSize;

        // The final size ignores the parent's measure specs and is always square; 33·√2 = 46.67
        // truncates to 46 px.
        final int containerSize = (int) (displayableSize * SQRT_2);
        setMeasuredDimension(containerSize, containerSize);
    }

    /**
     * Holds one label's text, size and color plus the TextPaint used to draw it; set the fields,
     * then call applyStyle to push them into the paint and refresh baselineOffset.
     */
    public static class LabelStyle {
        public final TextPaint paint;
        public String text = "";
        public int color = 0xFFFFFFFF;
        public float textSize = 0;
        /**
         * Half the text bounds' height, added in drawLabel so the glyphs center on the label's
         * line instead of resting on it.
         */
        public float baselineOffset = 0;

        public LabelStyle() {
            paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        }

        /**
         * Draw label
         *
         * @param canvas     canvas to draw on
         * @param baseOffset offset from corner center in perpendicular direction
         * @param top        if this label is at the top of corner
         */
        public void drawLabel(Canvas canvas, float baseOffset, boolean top) {
            // Distance from the base edge to the label's center line; top labels go to negative y.
            // Worked: base offset 3 and size 12 give 9, and bounds 9 px tall give baselineOffset
            // 4, so dy = -9 + 4 = -5.
            final float offset = baseOffset + textSize / 2;
            final float dy = (top ? -1 : 1) * offset + baselineOffset;

            // x is 0 because CENTER alignment centers the text on the rotated axis through the
            // view's middle.
            canvas.drawText(text, 0, dy, paint);
        }

        /**
         * Apply style to a paint
         */
        public void applyStyle() {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(textSize);
            paint.setColor(color);
            // Re-measures here because the bounds depend on the text size just set.
            measureText();
        }

        /**
         * Measure label text dimension
         */
        public void measureText() {
            if (this.text == null) {
                this.text = "";
            }

            final Rect bounds = new Rect();

            paint.getTextBounds(text, 0, text.length(), bounds);
            // Integer division rounds down: bounds 9 px tall give 4.
            baselineOffset = bounds.height() / 2;
        }
    }
}
