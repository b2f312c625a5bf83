/*
 * Exposes the CornerLabelView styleable array and its attribute indices as named constants for
 * reading the view's XML attributes.
 */
package styles;

import org.jalbetro.play.market.R;

/**
 * The CornerLabelView declare-styleable of res/values/attrs.xml under the names the view reads.
 */
public final class CornerLabelAttrs {

    /**
     * Pass ATTRS to obtainStyledAttributes; the constants below are positions within this array
     * and are meaningful only with it.
     */
    public static final int[] ATTRS = R.styleable.CornerLabelView;

    /**
     * Each value is an index into the TypedArray obtained with ATTRS, not a resource id.
     */
    public static final int CORNER_INSET = R.styleable.CornerLabelView_clv_cornerInset;
    public static final int LABEL_PADDING = R.styleable.CornerLabelView_clv_labelPadding;
    public static final int LABEL_OFFSET = R.styleable.CornerLabelView_clv_labelOffset;
    public static final int PRIMARY_TEXT = R.styleable.CornerLabelView_clv_primaryText;
    public static final int PRIMARY_TEXT_SIZE = R.styleable.CornerLabelView_clv_primaryTextSize;
    public static final int PRIMARY_COLOR = R.styleable.CornerLabelView_clv_primaryColor;
    public static final int SECONDARY_TEXT = R.styleable.CornerLabelView_clv_secondaryText;
    public static final int SECONDARY_TEXT_SIZE = R.styleable.CornerLabelView_clv_secondaryTextSize;
    public static final int SECONDARY_COLOR = R.styleable.CornerLabelView_clv_secondaryColor;
    public static final int BACKGROUND_COLOR = R.styleable.CornerLabelView_clv_backgroundColor;
    public static final int FLAGS = R.styleable.CornerLabelView_clv_flags;

    /**
     * The constructor is private, so no instance can be created outside the class.
     */
    private CornerLabelAttrs() {
    }
}
