/*
 * Groups integer resource identifiers by kind into nested classes of public static fields, plus a
 * Styleables class holding small index values and int arrays. Several arrays repeat values
 * declared in Attrs, which ties the two classes together: a change to one of those attribute
 * values has to be mirrored in every array that contains it.
 */
package unnamed;

public final class ResourceIds6 {

    /**
     * Values ascend with gaps; for example, attr8 is 2130969132 and attr9 is 2130969134. Every one
     * of them also appears in styleArray4, styleArray5 or styleArray6.
     */
    public static final class Attrs {
        public static int attr1 = 2130968625;

        public static int attr2 = 2130969125;

        public static int attr3 = 2130969127;

        public static int attr4 = 2130969128;

        public static int attr5 = 2130969129;

        public static int attr6 = 2130969130;

        public static int attr7 = 2130969131;

        public static int attr8 = 2130969132;

        public static int attr9 = 2130969134;

        public static int attr10 = 2130969135;

        public static int attr11 = 2130969136;

        public static int attr12 = 2130970226;
    }

    /**
     * Four ascending values; bool1 and bool2 are adjacent, and the other two stand apart.
     */
    public static final class Bools {
        public static int bool1 = 2131099996;

        public static int bool2 = 2131099997;

        public static int bool3 = 2131100070;

        public static int bool4 = 2131100072;
    }

    /**
     * Two consecutive runs: dimen1 to dimen7 cover 2131165272 to 2131165278, and dimen8 to dimen22
     * cover 2131165979 to 2131165993, fifteen values.
     */
    public static final class Dimens {
        public static int dimen1 = 2131165272;

        public static int dimen2 = 2131165273;

        public static int dimen3 = 2131165274;

        public static int dimen4 = 2131165275;

        public static int dimen5 = 2131165276;

        public static int dimen6 = 2131165277;

        public static int dimen7 = 2131165278;

        public static int dimen8 = 2131165979;

        public static int dimen9 = 2131165980;

        public static int dimen10 = 2131165981;

        public static int dimen11 = 2131165982;

        public static int dimen12 = 2131165983;

        public static int dimen13 = 2131165984;

        public static int dimen14 = 2131165985;

        public static int dimen15 = 2131165986;

        public static int dimen16 = 2131165987;

        public static int dimen17 = 2131165988;

        public static int dimen18 = 2131165989;

        public static int dimen19 = 2131165990;

        public static int dimen20 = 2131165991;

        public static int dimen21 = 2131165992;

        public static int dimen22 = 2131165993;
    }

    /**
     * drawable1 stands alone; drawable2 to drawable13 form one consecutive run from 2131231232 to
     * 2131231243.
     */
    public static final class Drawables {
        public static int drawable1 = 2131230804;

        public static int drawable2 = 2131231232;

        public static int drawable3 = 2131231233;

        public static int drawable4 = 2131231234;

        public static int drawable5 = 2131231235;

        public static int drawable6 = 2131231236;

        public static int drawable7 = 2131231237;

        public static int drawable8 = 2131231238;

        public static int drawable9 = 2131231239;

        public static int drawable10 = 2131231240;

        public static int drawable11 = 2131231241;

        public static int drawable12 = 2131231242;

        public static int drawable13 = 2131231243;
    }

    /**
     * Not declared in value order. The odd-numbered fields id27 to id57, followed by id58 to id67
     * and then id1 to id7, form one consecutive run from 2131361843 to 2131361875. The
     * even-numbered fields id28 to id56 hold larger ascending values that interleave with them in
     * declaration order.
     */
    public static final class Ids {
        public static int id1 = 2131361869;

        public static int id2 = 2131361870;

        public static int id3 = 2131361871;

        public static int id4 = 2131361872;

        public static int id5 = 2131361873;

        public static int id6 = 2131361874;

        public static int id7 = 2131361875;

        public static int id8 = 2131361887;

        public static int id9 = 2131361889;

        public static int id10 = 2131361890;

        public static int id11 = 2131361896;

        public static int id12 = 2131361898;

        public static int id13 = 2131361917;

        public static int id14 = 2131361953;

        public static int id15 = 2131362022;

        public static int id16 = 2131362163;

        public static int id17 = 2131362440;

        public static int id18 = 2131362475;

        public static int id19 = 2131362476;

        public static int id20 = 2131362497;

        public static int id21 = 2131362501;

        public static int id22 = 2131362952;

        public static int id23 = 2131362953;

        public static int id24 = 2131363421;

        public static int id25 = 2131363423;

        public static int id26 = 2131363424;

        /**
         * Lowest value in Ids. The run it starts continues in every second field through id57,
         * then in id58 onward.
         */
        public static int id27 = 2131361843;

        public static int id28 = 2131363425;

        public static int id29 = 2131361844;

        public static int id30 = 2131363533;

        public static int id31 = 2131361845;

        public static int id32 = 2131363534;

        public static int id33 = 2131361846;

        public static int id34 = 2131363817;

        public static int id35 = 2131361847;

        public static int id36 = 2131363818;

        public static int id37 = 2131361848;

        public static int id38 = 2131363819;

        public static int id39 = 2131361849;

        public static int id40 = 2131363820;

        public static int id41 = 2131361850;

        public static int id42 = 2131363824;

        public static int id43 = 2131361851;

        public static int id44 = 2131363826;

        public static int id45 = 2131361852;

        public static int id46 = 2131363827;

        public static int id47 = 2131361853;

        public static int id48 = 2131363828;

        public static int id49 = 2131361854;

        public static int id50 = 2131363834;

        public static int id51 = 2131361855;

        public static int id52 = 2131363835;

        public static int id53 = 2131361856;

        public static int id54 = 2131363856;

        public static int id55 = 2131361857;

        public static int id56 = 2131363859;

        public static int id57 = 2131361858;

        /**
         * From here the lower run is unbroken: id58 to id67 hold 2131361859 to 2131361868, and id1
         * follows with 2131361869.
         */
        public static int id58 = 2131361859;

        public static int id59 = 2131361860;

        public static int id60 = 2131361861;

        public static int id61 = 2131361862;

        public static int id62 = 2131361863;

        public static int id63 = 2131361864;

        public static int id64 = 2131361865;

        public static int id65 = 2131361866;

        public static int id66 = 2131361867;

        public static int id67 = 2131361868;
    }

    public static final class Integers {
        public static int integer1 = 2131427353;
    }

    /**
     * Three pairs of adjacent values: layout2 and layout3, layout4 and layout5, and layout6 and
     * layout7. layout1 stands alone.
     */
    public static final class Layouts {
        public static int layout1 = 2131558448;

        public static int layout2 = 2131558909;

        public static int layout3 = 2131558910;

        public static int layout4 = 2131558917;

        public static int layout5 = 2131558918;

        public static int layout6 = 2131558922;

        public static int layout7 = 2131558923;
    }

    public static final class Mipmaps {
        public static int mipmap1 = 2131886794;
    }

    /**
     * string1 and string2 are adjacent, as are string6 and string7; string3 to string5 are spaced
     * two or three apart.
     */
    public static final class Strings {
        public static int string1 = 2131952026;

        public static int string2 = 2131952027;

        public static int string3 = 2131952029;

        public static int string4 = 2131952032;

        public static int string5 = 2131952034;

        public static int string6 = 2131952270;

        public static int string7 = 2131952271;
    }

    /**
     * Index fields hold small values that are not unique. index2 to index11 run 0 to 9, index12 to
     * index23 run 0 to 11, and index1 and index8 both hold 6. No value exceeds 11, one less than
     * the 12 entries of styleArray7, the longest array.
     */
    public static final class Styleables {
        public static int index1 = 6;

        public static int index2 = 0;

        public static int index3 = 1;

        public static int index4 = 2;

        public static int index5 = 3;

        public static int index6 = 4;

        public static int index7 = 5;

        public static int index8 = 6;

        public static int index9 = 7;

        public static int index10 = 8;

        public static int index11 = 9;

        public static int index12 = 0;

        public static int index13 = 1;

        public static int index14 = 2;

        public static int index15 = 3;

        public static int index16 = 4;

        public static int index17 = 5;

        public static int index18 = 6;

        public static int index19 = 7;

        public static int index20 = 8;

        public static int index21 = 9;

        public static int index22 = 10;

        public static int index23 = 11;

        /**
         * index24 to index39 do not run in order; values such as 0 and 1 recur several times in
         * this stretch, so a field's value cannot be inferred from its neighbours.
         */
        public static int index24 = 0;

        public static int index25 = 0;

        public static int index26 = 1;

        public static int index27 = 1;

        public static int index28 = 2;

        public static int index29 = 0;

        public static int index30 = 3;

        public static int index31 = 1;

        public static int index32 = 4;

        public static int index33 = 2;

        public static int index34 = 5;

        public static int index35 = 3;

        public static int index36 = 4;

        public static int index37 = 0;

        public static int index38 = 5;

        public static int index39 = 1;

        /**
         * index40 and index41 both hold 0, and from index41 the values count up to 3. Then index45
         * to index47 count 0 to 2, and index48 to index53 count 0 to 5.
         */
        public static int index40 = 0;

        public static int index41 = 0;

        public static int index42 = 1;

        public static int index43 = 2;

        public static int index44 = 3;

        public static int index45 = 0;

        public static int index46 = 1;

        public static int index47 = 2;

        public static int index48 = 0;

        public static int index49 = 1;

        public static int index50 = 2;

        public static int index51 = 3;

        public static int index52 = 4;

        public static int index53 = 5;

        /**
         * Each array lists its values in ascending order. styleArray1 and styleArray9 hold
         * identical contents but are separate arrays, so changing an element of one leaves the
         * other as it is.
         */
        public static int[] styleArray1 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

        public static int[] styleArray2 = {16842960, 16843161};

        public static int[] styleArray3 = {16843161, 16843849, 16843850, 16843851};

        /**
         * Its last entry equals Attrs.attr1.
         */
        public static int[] styleArray4 = {16843173, 16843551, 2130968625};

        /**
         * The first six entries equal Attrs.attr3 to attr8; the seventh, 2130969133, matches no
         * field in Attrs.
         */
        public static int[] styleArray5 = {2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133};

        /**
         * The first five entries are smaller values. Entries 5 to 9 equal Attrs.attr2, attr9,
         * attr10, attr11 and attr12, in that order.
         */
        public static int[] styleArray6 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969125, 2130969134, 2130969135, 2130969136, 2130970226};

        /**
         * The longest array, with 12 entries.
         */
        public static int[] styleArray7 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static int[] styleArray8 = {16843173, 16844052};

        public static int[] styleArray9 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

        /**
         * Its single value also appears as the second entry of styleArray2 and the first entry of
         * styleArray3.
         */
        public static int[] styleArray10 = {16843161};
    }
}
