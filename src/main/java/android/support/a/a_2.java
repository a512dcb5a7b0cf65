/*
 * Groups integer id constants into three nested classes. b_2 and a_3 hold single ids under plain
 * names. c_2 holds int arrays of ids, together with ints that give a name's position inside an
 * array: c_2.FontFamilyFont_font is 5, and FontFamilyFont[5] is 2130968877, the same value as
 * a_3.font. Every field is static final and assigned once, either inline or in a static block.
 */
package android.support.a;

public final class a_2 {
    public a_2() {
    }

    /**
     * Ids for names such as action_container, icon and title. Each one has the same value as the
     * same-named field of android.support.transition.n.a_2.
     */
    public static final class b_2 {
        public static final int action_container = 2131361886;
        public static final int action_divider = 2131361896;
        public static final int action_image = 2131361923;
        public static final int action_text = 2131361964;
        public static final int actions = 2131361972;
        public static final int async = 2131361985;
        public static final int blocking = 2131361992;
        public static final int chronometer = 2131362194;
        public static final int forever = 2131362311;
        public static final int icon = 2131362335;
        public static final int icon_group = 2131362337;
        public static final int info = 2131362352;
        public static final int italic = 2131362354;
        public static final int line1 = 2131362370;
        public static final int line3 = 2131362371;
        public static final int normal = 2131362417;
        public static final int notification_background = 2131362418;
        public static final int notification_main_column = 2131362419;
        public static final int notification_main_column_container = 2131362420;
        public static final int right_icon = 2131362454;
        public static final int right_side = 2131362455;
        /**
         * This field and the next two have no initializer and are assigned in the static block
         * below. Unlike the inline fields, they are not compile-time constants. Code elsewhere
         * therefore reads them from b_2 at run time, which initializes b_2, instead of holding a
         * copied value.
         */
        public static final int tag_transition_group;
        public static final int tag_unhandled_key_event_manager;
        public static final int tag_unhandled_key_listeners;
        public static final int text = 2131362537;
        public static final int text2 = 2131362538;
        public static final int time = 2131362555;
        public static final int title = 2131362556;

        public b_2() {
        }

        static {
            // Each blank final above must be assigned exactly once here, or the class does not
            // compile.
            tag_transition_group = 2131362533;
            tag_unhandled_key_event_manager = 2131362534;
            tag_unhandled_key_listeners = 2131362535;
        }
    }

    /**
     * Each value here reappears inside a c_2 array. For example, fontProviderQuery (2130968884) is
     * FontFamily[5] and ttcIndex (2130969266) is FontFamilyFont[9].
     */
    public static final class a_3 {
        /**
         * Set in the static block rather than inline, so it is not a compile-time constant. Its
         * value 2130968625 is also the last entry of c_2.ColorStateListItem, at index
         * ColorStateListItem_alpha (2).
         */
        public static final int alpha;
        public static final int font = 2130968877;
        public static final int fontProviderAuthority = 2130968879;
        public static final int fontProviderCerts = 2130968880;
        public static final int fontProviderFetchStrategy = 2130968881;
        public static final int fontProviderFetchTimeout = 2130968882;
        public static final int fontProviderPackage = 2130968883;
        public static final int fontProviderQuery = 2130968884;
        public static final int fontStyle = 2130968885;
        public static final int fontVariationSettings = 2130968886;
        public static final int fontWeight = 2130968887;
        public static final int ttcIndex = 2130969266;

        public a_3() {
        }

        static {
            alpha = 2130968625;
        }
    }

    /**
     * Each int named Array_attr is a position in the array named Array. Every array lists its ids
     * in ascending numeric order, and the indices follow that order rather than declaration order.
     * So GradientColor_android_startColor is 0 (16843165), while GradientColor_android_startX is 8
     * (16844048). Adding or reordering an array entry shifts these positions, and every index that
     * points past it must change to match.
     */
    public static final class c_2 {
        public static final int ColorStateListItem_alpha;
        public static final int ColorStateListItem_android_alpha;
        public static final int ColorStateListItem_android_color;
        public static final int FontFamilyFont_android_font;
        public static final int FontFamilyFont_android_fontStyle;
        public static final int FontFamilyFont_android_fontVariationSettings;
        public static final int FontFamilyFont_android_fontWeight;
        public static final int FontFamilyFont_android_ttcIndex;
        public static final int FontFamilyFont_font;
        public static final int FontFamilyFont_fontStyle;
        public static final int FontFamilyFont_fontVariationSettings;
        public static final int FontFamilyFont_fontWeight;
        public static final int FontFamilyFont_ttcIndex;
        public static final int FontFamily_fontProviderAuthority;
        public static final int FontFamily_fontProviderCerts;
        public static final int FontFamily_fontProviderFetchStrategy;
        public static final int FontFamily_fontProviderFetchTimeout;
        public static final int FontFamily_fontProviderPackage;
        public static final int FontFamily_fontProviderQuery;
        public static final int GradientColorItem_android_color;
        public static final int GradientColorItem_android_offset;
        public static final int GradientColor_android_centerColor;
        public static final int GradientColor_android_centerX;
        public static final int GradientColor_android_centerY;
        public static final int GradientColor_android_endColor;
        public static final int GradientColor_android_endX;
        public static final int GradientColor_android_endY;
        public static final int GradientColor_android_gradientRadius;
        public static final int GradientColor_android_startColor;
        public static final int GradientColor_android_startX;
        public static final int GradientColor_android_startY;
        public static final int GradientColor_android_tileMode;
        public static final int GradientColor_android_type;
        /**
         * Each array's length is its largest index plus one. ColorStateListItem has three entries
         * (indices 0 to 2), FontFamily six, FontFamilyFont ten, GradientColor twelve and
         * GradientColorItem two. An index at or past the length throws
         * ArrayIndexOutOfBoundsException.
         */
        public static final int[] ColorStateListItem;
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;
        public static final int[] GradientColor;
        public static final int[] GradientColorItem;

        public c_2() {
        }

        static {
            // Every c_2 field is a blank final assigned here, so none is a compile-time constant.
            // The index ints are set first and the arrays are built afterwards, in the same class
            // initialization.
            ColorStateListItem_alpha = 2;
            ColorStateListItem_android_alpha = 1;
            ColorStateListItem_android_color = 0;
            FontFamilyFont_android_font = 0;
            FontFamilyFont_android_fontStyle = 2;
            FontFamilyFont_android_fontVariationSettings = 4;
            FontFamilyFont_android_fontWeight = 1;
            FontFamilyFont_android_ttcIndex = 3;
            FontFamilyFont_font = 5;
            FontFamilyFont_fontStyle = 6;
            FontFamilyFont_fontVariationSettings = 7;
            FontFamilyFont_fontWeight = 8;
            FontFamilyFont_ttcIndex = 9;
            FontFamily_fontProviderAuthority = 0;
            FontFamily_fontProviderCerts = 1;
            FontFamily_fontProviderFetchStrategy = 2;
            FontFamily_fontProviderFetchTimeout = 3;
            FontFamily_fontProviderPackage = 4;
            FontFamily_fontProviderQuery = 5;
            GradientColorItem_android_color = 0;
            GradientColorItem_android_offset = 1;
            GradientColor_android_centerColor = 7;
            GradientColor_android_centerX = 3;
            GradientColor_android_centerY = 4;
            GradientColor_android_endColor = 1;
            GradientColor_android_endX = 10;
            GradientColor_android_endY = 11;
            GradientColor_android_gradientRadius = 5;
            GradientColor_android_startColor = 0;
            GradientColor_android_startX = 8;
            GradientColor_android_startY = 9;
            GradientColor_android_tileMode = 6;
            GradientColor_android_type = 2;
            // 16843173 opens both this array and GradientColorItem, each time at its android_color
            // index 0, so one id can appear in several arrays.
            ColorStateListItem = new int[]{16843173, 16843551, 2130968625};
            FontFamily = new int[]{2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884};
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968877, 2130968885, 2130968886, 2130968887, 2130969266};
            GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            GradientColorItem = new int[]{16843173, 16844052};
        }
    }
}
