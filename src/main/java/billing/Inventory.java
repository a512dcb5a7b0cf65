package billing;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
    /**
     * Both maps are keyed by SKU, so adding a second entry with the same SKU replaces the first.
     */
    Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    Map<String, Purchase> purchaseMap = new HashMap<>();

    public MathContext mathContext0;

    /** Returns the list of all owned product SKUs. */
    List<String> getPurchasedSkus() {
        // Returns a copy, so changing the list leaves the inventory alone. The order follows
        // HashMap iteration and is not defined.
        return new ArrayList<>(purchaseMap.keySet());
    }

    /** Returns the purchase corresponding to the given SKU. Returns null if the item is not purchased. */
    public Purchase getPurchase(String sku) {
        return purchaseMap.get(sku);
    }

    /** Returns SKUs of given product type */
    List<String> getSkusByType(String type) {
        List<String> result = new ArrayList<>();
        Collection<Purchase> purchases = purchaseMap.values();
        for (Purchase purchase : purchases) {
            // A stored purchase whose item type is null throws NullPointerException here; a null
            // type argument just matches nothing.
            if (purchase.getItemType().equals(type))
                result.add(purchase.getSku());
        }

        return result;
    }

    /** Returns a list of all purchases. */
    List<Purchase> getPurchases() {
        return new ArrayList<>(purchaseMap.values());
    }

    /** Returns whether or not there exists a purchase of the given product. */
    public boolean hasPurchase(String sku) {
        return purchaseMap.containsKey(sku);
    }

    /** Returns whether or not the details about the requested item are available. */
    public boolean hasSkuDetails(String sku) {
        return skuDetailsMap.containsKey(sku);
    }

    /** Get the details about the requested item or null if not available. */
    public SkuDetails getSkuDetails(String sku) {
        return skuDetailsMap.get(sku);
    }

    /** Erase a purchase (locally) from the inventory. */
    public void removePurchase(String sku) {
        // Removing an SKU that was never added is a no-op.
        if(purchaseMap.containsKey(sku)){
            purchaseMap.remove(sku);
        }
    }

    /**
     * Package-private, so instances are created only inside this package.
     */
    Inventory(){
        //empty
    }

    /** Adds SKU details. */
    void addSkuDetails(SkuDetails d) {
        // d must be non-null; an entry with the same SKU is overwritten.
        skuDetailsMap.put(d.getSku(), d);
    }

    /** Adds purchase information. */
    void addPurchase(Purchase p) {
        purchaseMap.put(p.getSku(), p);
    }

    public Double getNumber() {
        return null;
    }

    protected LinkageError getLinkageError() {
        return null;
    }

    private ByteArrayInputStream openStream() {
        return null;
    }

    private BufferedWriter openWriter() {
        return null;
    }
}
