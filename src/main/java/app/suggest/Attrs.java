package app.suggest;

/**
 * Styleable attribute ids.
 */
public abstract class Attrs {    public static final int[] style = { 
        2130968885,
        2130968886,
        2130968887,
        2130968888
};
}
