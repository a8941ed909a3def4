package app.gallery.ui2;

public enum ImageOrder {
    FirstLarge,FirstSmall;

    /**
     * entries wraps values() once, in declaration order.
     */
    private  static final gp.a_2 entries = ce.b_2.p(values());
}
