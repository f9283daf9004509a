/*
 * Attribute ids read by CycleScrollController, whose TypedArray getters use positions in this
 * array as indexes, so the order must match those indexes.
 */
package ui.cycle;

public abstract class StyleAttrs {
    public static final int[] attrIds = {com.belvador.R.attr.icvp_center_page_scale_offset, com.belvador.R.attr.icvp_interpolator, com.belvador.R.attr.icvp_max_page_scale, com.belvador.R.attr.icvp_medium_scaled, com.belvador.R.attr.icvp_min_page_scale, com.belvador.R.attr.icvp_min_page_scale_offset, com.belvador.R.attr.icvp_scroll_duration};
}
