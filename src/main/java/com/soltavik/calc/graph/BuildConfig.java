package com.soltavik.calc.graph;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.soltavik.calc.graph";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "x_graph";
  public static final int VERSION_CODE = 1001;
  public static final String VERSION_NAME = "4.0.2-30-04-2019-16-release";
  public static final String AD_UNIT_MAIN = "YOUR_AD_UNIT_ID_1";
  public static final String AD_UNIT_SECONDARY = "YOUR_AD_UNIT_ID_1";
  public static final String AD_UNIT_INTERSTITIAL = "YOUR_AD_UNIT_ID_2";
  public static final String AD_UNIT_FOOTER = "YOUR_AD_UNIT_ID_1";
  public static final String AD_UNIT_REWARDED = "YOUR_AD_UNIT_ID_3";
  public static final String LICENSE_PUBLIC_KEY = "YOUR_LICENSE_PUBLIC_KEY";
  public static final String PLACEHOLDER_1 = "null";
  public static final String PLACEHOLDER_2 = "null";
  public static final String PLACEHOLDER_3 = "null";
  public static final String PLACEHOLDER_4 = "null";
  public static final String PLACEHOLDER_5 = "null";
  public static final String PREMIUM_PRODUCT_ID = "casio_v3_premium";
}
