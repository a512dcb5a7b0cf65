/*
 * Stand-in for the Google Play billing side (the purchases that the in-app billing helper
 * queries), which is not served here; this is not the real library. Nothing can be bought: every
 * product reads as not purchased unless a test's own call marks it purchased.
 */
package billing;

import java.util.HashSet;
import java.util.Set;

public final class PurchaseState {
    private static final Set<String> purchasedSkus = new HashSet<>();

    private PurchaseState() {
    }

    /** Returns whether or not there exists a purchase of the given product. */
    public static boolean hasPurchase(String sku) {
        return purchasedSkus.contains(sku);
    }

    /** For tests only: marks the product as purchased or not purchased. */
    public static void setPurchased(String sku, boolean purchased) {
        if (purchased) purchasedSkus.add(sku);
        else purchasedSkus.remove(sku);
    }
}
