package app.model;

/**
 * An id and name pair: a product, a state or a member.
 */
public final class ProductItem {
    public int id;
    public String name;
    public String memberId;
    public String stateName;
    /**
     * An int like id, so an unset state reads 0 rather than null.
     */
    public int stateId;
    public String code;

    public ProductItem() {
    }
}
