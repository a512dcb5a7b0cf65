/*
 * Holds a purchase's item type and SKU as the constructor sets them; the fields are
 * package-visible and the getters read them.
 */
package billing;

/**
 * An in-app purchase as the IAB helper ({@link FontLoader}) reports it: its product type and SKU.
 */
public class Purchase {
    String itemType;
    String sku;

    public Purchase(String itemType, String sku) {
        this.itemType = itemType;
        this.sku = sku;
    }

    public String getItemType() {
        return itemType;
    }

    public String getSku() {
        return sku;
    }
}
