package ui.cycle;

public abstract class StyleAttrs {
    /**
     * CycleScrollController reads attributes by index into this array, so the order must be kept.
     */
    public static final int[] attrIds = {2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188};
}
