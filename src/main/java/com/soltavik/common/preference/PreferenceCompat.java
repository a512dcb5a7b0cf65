/*
 * A static facade that binds preference summaries for both preference families: platform
 * android.preference objects go to PlatformPreferenceHelper and support v7 ones to
 * SupportPreferenceHelper. The argument's declared type fixes at compile time which overload runs,
 * so a call with a bare null literal is ambiguous and does not compile.
 */
package com.soltavik.common.preference;

import android.preference.Preference;

import com.soltavik.common.debug.DebugLog;

import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public class PreferenceCompat {
    /**
     * Debug tag
     */
    private static final String TAG = "PreferencesCompat";
    private IncompatibleClassChangeError changeError;

    protected Integer selectedIndex;
    protected SequenceInputStream stream;
    protected Class valueType;

    public PreferenceCompat() {
    }

    /**
     * Đăng ký lắng nghe sự thay đổi của GUI
     */
    public static void bindSummary(Preference preference) {
        // Logging and the null check both happen inside the helper.
        PlatformPreferenceHelper.bindSummary(preference);
    }

    public static void bindSummaryWithValue(Preference preference, Object value) {
        if (DebugLog.enabled) {
            DebugLog.log(TAG,
                    (Object) ("bindPreferenceSummaryToValue() called with: preference = [" + preference +
                            "]"));
        }

        // The helper logs the same message again, so with debug logging on each call writes two
        // lines.
        PlatformPreferenceHelper.bindSummaryWithValue(preference, value);
    }

    /**
     * See {@link #bindSummary(Preference)}
     *
     * @param preference : the preference
     */
    public static void bindSummary(android.support.v7.preference.Preference preference) {
        // As with the platform overload, logging and the null check are left to the helper.
        SupportPreferenceHelper.bindSummary(preference);
    }

    public static void bindSummaryWithValue(android.support.v7.preference.Preference preference,
            Object value) {
        if (DebugLog.enabled) {
            DebugLog.log(TAG,
                    (Object) ("bindPreferenceSummaryToValue() called with: preference = [" + preference +
                            "]"));
        }

        // The helper logs the same message again, so with debug logging on each call writes two
        // lines.
        SupportPreferenceHelper.bindSummaryWithValue(preference, value);
    }

    protected BigDecimal getDecimal() {

        return null;
    }

    protected ByteOrder getByteOrder() {
        return null;
    }

    protected ArrayStoreException getStoreError() {

        return null;
    }
}
