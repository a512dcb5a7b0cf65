/*
 * Every check comes down to one PurchaseState lookup for the product id in BuildConfig, so they
 * all change together once premium is bought. isPremiumLocked is the only one that negates it, and
 * none of the methods reads its Context argument.
 */
package com.soltavik.common.utils;

import android.content.Context;

import billing.PurchaseState;

import com.soltavik.calc.graph.BuildConfig;

/**
 * Premium checks. Whatever the method name, every caller asks whether the user bought premium
 * (more history, no ads, premium fonts, sounds and themes, the second key pad), so each answer
 * comes from the purchase state of the premium product.
 */
public class ConnectionUtils {

    public static boolean isPremiumUser(Context context) {
        // The answer depends only on the stored purchase state, not on the context.
        return PurchaseState.hasPurchase(BuildConfig.PREMIUM_PRODUCT_ID);
    }

    public static boolean isPremium(Context context) {
        return isPremiumUser(context);
    }

    public static boolean isConnected(Context context) {
        return isPremiumUser(context);
    }

    public static boolean isOnline(Context context) {
        return isPremiumUser(context);
    }

    /** True for a premium user: such users see no ads and no upgrade prompt. */
    public static boolean isOffline(Context context) {
        return isPremiumUser(context);
    }

    public static boolean isAvailable(Context context) {
        return isPremiumUser(context);
    }

    public static boolean isAdsRemoved(Context context) {
        return isPremiumUser(context);
    }

    public static boolean isAdFree(Context context) {
        return isPremiumUser(context);
    }

    public static boolean shouldHideAds(Context context) {
        return isPremiumUser(context);
    }

    /** True while premium is not purchased: pro items show the premium icon. */
    public static boolean isPremiumLocked(Context context) {
        // Exact opposite of isPremiumUser, so it stays consistent with every other check here.
        return !isPremiumUser(context);
    }
}
