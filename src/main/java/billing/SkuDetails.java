/*
 * Pairs an item type with a SKU; only the SKU has a getter.
 */
package billing;

/**
 * The store's details of a product, kept by {@link Inventory} under its SKU.
 */
public class SkuDetails {
    String itemType;
    String sku;

    public SkuDetails(String itemType, String sku) {
        this.itemType = itemType;
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
