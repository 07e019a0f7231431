package android.support.transition;

public final class R {
    public static final class id {
        public static final int action_container = 2131296274;
        public static final int action_divider = 2131296276;
        public static final int action_image = 2131296277;
        public static final int action_text = 2131296285;
        public static final int actions = 2131296286;
        public static final int async = 2131296299;
        public static final int blocking = 2131296304;
        public static final int chronometer = 2131296317;
        public static final int forever = 2131296349;
        public static final int ghost_view = 2131296350;
        public static final int icon = 2131296353;
        public static final int icon_group = 2131296354;
        public static final int info = 2131296360;
        public static final int italic = 2131296361;
        public static final int line1 = 2131296366;
        public static final int line3 = 2131296367;
        public static final int normal = 2131296383;
        public static final int notification_background = 2131296384;
        public static final int notification_main_column = 2131296385;
        public static final int notification_main_column_container = 2131296386;
        public static final int parent_matrix = 2131296414;
        public static final int right_icon = 2131296423;
        public static final int right_side = 2131296424;
        public static final int save_image_matrix = 2131296427;
        public static final int save_non_transition_alpha = 2131296428;
        public static final int save_scale_type = 2131296429;
        public static final int tag_transition_group = 2131296469;
        public static final int text = 2131296470;
        public static final int text2 = 2131296471;
        public static final int time = 2131296478;
        public static final int title = 2131296479;
        public static final int transition_current_scene = 2131296486;
        public static final int transition_layout_save = 2131296487;
        public static final int transition_position = 2131296488;
        public static final int transition_scene_layoutid_cache = 2131296489;
        public static final int transition_transform = 2131296490;
    }
}
