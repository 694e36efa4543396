package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class ColorPalette {

    public static final class color {
        public static int colorPrimary_red = R.color.home_card_red;
        public static int colorPrimary_orange = R.color.home_card_orange;
        public static int textColor_4573F0 = R.color.home_card_blue;
        public static int textColor_b4b6c2 = R.color.home_card_gray;
        public static int gray_a9abb4 = R.color.home_card_tag_gray;
        public static int gray_8b8c92 = R.color.home_card_countdown_gray;
        public static int text_color_111423 = R.color.home_card_text;
        public static int text_white_color_ffffff = R.color.home_card_white;
    }
}
