/*
 * queryInventory checks each requested SKU against PurchaseState and collects the owned ones as
 * in-app purchases. launchPurchaseFlow reuses it for a single SKU and calls the listener before it
 * returns: on success with the purchase, otherwise with code 3 and a null purchase.
 * getResponseText maps a response code to its text. Nothing is stored between calls, so each call
 * reads PurchaseState afresh.
 */
package billing;

import java.util.Collections;
import java.util.List;

/**
 * The in-app billing helper: queries the owned products into an {@link Inventory} and runs the
 * purchase flow. The Play store side is {@link PurchaseState}, a stand-in that sells nothing and
 * reports a product as owned only when a test marked it so; a purchase of any other product ends
 * with "Billing Unavailable".
 */
public class FontLoader {
    // Billing response codes
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    /**
     * This value indexes "3:Billing Unavailable" in getResponseText's table.
     */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    // Item type of one-time products
    public static final String ITEM_TYPE_INAPP = "inapp";

    /** Callback for the end of a purchase flow; the purchase is null when it failed. */
    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(IabResult result, Purchase info);
    }

    /** Returns a human-readable description of a billing response code. */
    public static String getResponseText(int code) {
        // Codes 0 to 8 index the split array directly, and each entry keeps its number prefix; for
        // example, 7 gives "7:Item Already Owned".
        String[] iabMsgs = ("0:OK/1:User Canceled/2:Unknown/"
                + "3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/"
                + "8:Item not owned").split("/");
        // Codes outside the table, such as -1 or 9, give "-1:Unknown" or "9:Unknown".
        if (code < 0 || code >= iabMsgs.length) {
            return String.valueOf(code) + ":Unknown";
        }
        return iabMsgs[code];
    }

    /** Queries the owned products among the given SKUs. */
    public Inventory queryInventory(List<String> skus) {
        // An empty SKU list gives an empty Inventory.
        Inventory inventory = new Inventory();
        for (String sku : skus) {
            if (PurchaseState.hasPurchase(sku)) {
                inventory.addPurchase(new Purchase(ITEM_TYPE_INAPP, sku));
            }
        }
        return inventory;
    }

    /** Buys the product; the listener gets the result and, on success, the purchase. */
    public void launchPurchaseFlow(String sku, OnPurchaseFinishedListener listener) {
        // The same ownership check as queryInventory, run on a one-element list.
        Inventory inventory = queryInventory(Collections.singletonList(sku));
        if (inventory.hasPurchase(sku)) {
            listener.onPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"),
                    inventory.getPurchase(sku));
        } else {
            listener.onPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Purchase failed"), null);
        }
    }
}
