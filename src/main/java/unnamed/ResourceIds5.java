/*
 * Holds 76 integer identifiers as public static int fields, grouped into nine nested classes by
 * kind. The fields are not final, so they are not compile-time constants: they cannot serve as
 * switch case labels or annotation values, every read fetches the field's current value, and any
 * code may reassign them. Within each group the values rise in declaration order, though not
 * always by one, and every group's values lie above all values of the group declared before it.
 */
package unnamed;

public final class ResourceIds5 {
    /**
     * Five values, one apart from each other.
     */
    public static final class AnimIds {
        public static int animResource1 = 2131099906;
        public static int animResource2 = 2131099907;
        public static int animResource3 = 2131099908;
        public static int animResource4 = 2131099909;
        public static int animResource5 = 2131099910;
    }

    /**
     * Only two entries, and their values differ by nine.
     */
    public static final class BoolIds {
        public static int boolResource1 = 2131165284;
        public static int boolResource2 = 2131165293;
    }

    /**
     * Eight consecutive values.
     */
    public static final class ColorIds {
        public static int colorResource1 = 2131231173;
        public static int colorResource2 = 2131231174;
        public static int colorResource3 = 2131231175;
        public static int colorResource4 = 2131231176;
        public static int colorResource5 = 2131231177;
        public static int colorResource6 = 2131231178;
        public static int colorResource7 = 2131231179;
        public static int colorResource8 = 2131231180;
    }

    /**
     * The largest group, with 19 entries whose values run in consecutive stretches separated by
     * gaps, for example idResource3 through idResource7.
     */
    public static final class IdIds {
        public static int idResource1 = 2131361954;
        public static int idResource2 = 2131362049;
        public static int idResource3 = 2131362641;
        public static int idResource4 = 2131362642;
        public static int idResource5 = 2131362643;
        public static int idResource6 = 2131362644;
        public static int idResource7 = 2131362645;
        public static int idResource8 = 2131363409;
        public static int idResource9 = 2131363411;
        public static int idResource10 = 2131363412;
        public static int idResource11 = 2131363413;
        public static int idResource12 = 2131363414;
        public static int idResource13 = 2131364684;
        public static int idResource14 = 2131364895;
        public static int idResource15 = 2131364896;
        public static int idResource16 = 2131364897;
        public static int idResource17 = 2131364898;
        public static int idResource18 = 2131365450;
        public static int idResource19 = 2131365454;
    }

    /**
     * Eight consecutive values.
     */
    public static final class LayoutIds {
        public static int layoutResource1 = 2131558779;
        public static int layoutResource2 = 2131558780;
        public static int layoutResource3 = 2131558781;
        public static int layoutResource4 = 2131558782;
        public static int layoutResource5 = 2131558783;
        public static int layoutResource6 = 2131558784;
        public static int layoutResource7 = 2131558785;
        public static int layoutResource8 = 2131558786;
    }

    /**
     * A single entry.
     */
    public static final class PluralIds {
        public static int pluralResource1 = 2131623936;
    }

    /**
     * 25 entries: stringResource1 to stringResource12 are consecutive, the values then jump at
     * stringResource13, 14 and 16, and stringResource16 to stringResource25 are consecutive again.
     */
    public static final class StringIds {
        public static int stringResource1 = 2131689839;
        public static int stringResource2 = 2131689840;
        public static int stringResource3 = 2131689841;
        public static int stringResource4 = 2131689842;
        public static int stringResource5 = 2131689843;
        public static int stringResource6 = 2131689844;
        public static int stringResource7 = 2131689845;
        public static int stringResource8 = 2131689846;
        public static int stringResource9 = 2131689847;
        public static int stringResource10 = 2131689848;
        public static int stringResource11 = 2131689849;
        public static int stringResource12 = 2131689850;
        public static int stringResource13 = 2131689863;
        public static int stringResource14 = 2131690042;
        public static int stringResource15 = 2131690043;
        public static int stringResource16 = 2131690046;
        public static int stringResource17 = 2131690047;
        public static int stringResource18 = 2131690048;
        public static int stringResource19 = 2131690049;
        public static int stringResource20 = 2131690050;
        public static int stringResource21 = 2131690051;
        public static int stringResource22 = 2131690052;
        public static int stringResource23 = 2131690053;
        public static int stringResource24 = 2131690054;
        public static int stringResource25 = 2131690055;
    }

    /**
     * Five consecutive values.
     */
    public static final class StyleIds {
        public static int styleResource1 = 2131886604;
        public static int styleResource2 = 2131886605;
        public static int styleResource3 = 2131886606;
        public static int styleResource4 = 2131886607;
        public static int styleResource5 = 2131886608;
    }

    /**
     * Three consecutive values.
     */
    public static final class StyleableIds {
        public static int styleableResource1 = 2131952410;
        public static int styleableResource2 = 2131952411;
        public static int styleableResource3 = 2131952412;
    }
}
