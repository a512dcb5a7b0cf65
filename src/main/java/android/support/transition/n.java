/*
 * Holds one nested class of static final integer ids. Many names and values repeat those of
 * android.support.a.a_2.b_2; for example, title is 2131362556 in both. The extra names here are
 * ghost_view, parent_matrix, the save_ fields and the transition_ fields.
 */
package android.support.transition;

public final class n {
    public n() {
    }

    public static final class a_2 {
        public static final int action_container = 2131361886;
        public static final int action_divider = 2131361896;
        public static final int action_image = 2131361923;
        public static final int action_text = 2131361964;
        public static final int actions = 2131361972;
        public static final int async = 2131361985;
        public static final int blocking = 2131361992;
        public static final int chronometer = 2131362194;
        public static final int forever = 2131362311;
        /**
         * This blank final is filled in the static block below, as are parent_matrix, the three
         * save_ fields and four of the five transition_ fields, so none of them is a compile-time
         * constant. The tag_ fields are inline constants here, while a_2.b_2 sets them in a static
         * block.
         */
        public static final int ghost_view;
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
        public static final int parent_matrix;
        public static final int right_icon = 2131362454;
        public static final int right_side = 2131362455;
        public static final int save_image_matrix;
        public static final int save_non_transition_alpha;
        public static final int save_scale_type;
        public static final int tag_transition_group = 2131362533;
        public static final int tag_unhandled_key_event_manager = 2131362534;
        public static final int tag_unhandled_key_listeners = 2131362535;
        public static final int text = 2131362537;
        public static final int text2 = 2131362538;
        public static final int time = 2131362555;
        public static final int title = 2131362556;
        public static final int transition_current_scene;
        public static final int transition_layout_save;
        public static final int transition_position;
        /**
         * The only transition_ field given a value inline. Its value 2131362569 sits between
         * transition_position (2131362568) and transition_transform (2131362570), which are both
         * set in the static block below.
         */
        public static final int transition_scene_layoutid_cache = 2131362569;
        public static final int transition_transform;

        public a_2() {
        }

        static {
            ghost_view = 2131362315;
            parent_matrix = 2131362437;
            save_image_matrix = 2131362461;
            save_non_transition_alpha = 2131362462;
            save_scale_type = 2131362463;
            transition_current_scene = 2131362566;
            transition_layout_save = 2131362567;
            transition_position = 2131362568;
            transition_transform = 2131362570;
        }
    }
}
