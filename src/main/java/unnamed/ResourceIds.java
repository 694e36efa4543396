/*
 * Groups integer identifiers into nested holder classes, one per kind. Every field is a public
 * static int that is not final, so it is not a compile-time constant: readers see its current
 * value, and any code may reassign it. Each group's values stay inside one range that overlaps no
 * other group's range, and the ranges rise in declaration order from Anim to Plural. Styleable is
 * different: it holds int arrays, each non-empty one strictly ascending and many sharing values
 * with Attr, plus small int fields that count positions within those arrays. There are no methods,
 * only data.
 */
package unnamed;

/**
 * 애플리케이션 리소스의 식별자 목록입니다.
 */
public final class ResourceIds {
    /**
     * Holds twenty int fields whose values rise with the letter in the name, but in three separate
     * runs. anim_a to anim_l take 2130771968 to 2130771979 in steps of one, anim_m to anim_p take
     * 2130771997 to 2130772000, and anim_q to anim_t take 2130772011 to 2130772014. Each field is
     * static but not final, so a reader gets whatever value is current when it reads, and an
     * assignment anywhere changes it for every reader.
     */
    public static final class Anim {
        /**
         * 2130771968 is the lowest value held by any field outside Styleable. Every group declared
         * after Anim starts above 2130772014, the value of anim_t, so a value from this range can
         * be told apart from every other group by comparison alone.
         */
        public static int anim_a = 2130771968;
        public static int anim_b = 2130771969;
        public static int anim_c = 2130771970;
        public static int anim_d = 2130771971;
        public static int anim_e = 2130771972;
        public static int anim_f = 2130771973;
        public static int anim_g = 2130771974;
        public static int anim_h = 2130771975;
        public static int anim_i = 2130771976;
        public static int anim_j = 2130771977;
        public static int anim_k = 2130771978;
        public static int anim_l = 2130771979;
        /**
         * Starts the second run, 18 above anim_l rather than 1. So no field here can be found by
         * adding a letter distance to anim_a: for example, anim_a plus 12 gives 2130771980, which
         * no field in Anim holds.
         */
        public static int anim_m = 2130771997;
        public static int anim_n = 2130771998;
        public static int anim_o = 2130771999;
        public static int anim_p = 2130772000;
        /**
         * Starts the third run, 11 above anim_p's 2130772000. Together with the jump at anim_m,
         * this leaves 27 values between anim_a and anim_t that no field in this class holds.
         */
        public static int anim_q = 2130772011;
        public static int anim_r = 2130772012;
        public static int anim_s = 2130772013;
        public static int anim_t = 2130772014;
    }

    /**
     * Holds ten int fields in four runs of consecutive values: drawable_a to drawable_c at
     * 2130837504 to 2130837506, drawable_d and drawable_e at 2130837517 and 2130837518, drawable_f
     * alone at 2130837520, and drawable_g to drawable_j at 2130837526 to 2130837529. The whole
     * range sits above Anim's and below Attr's.
     */
    public static final class Drawable2 {
        public static int drawable_a = 2130837504;
        public static int drawable_b = 2130837505;
        public static int drawable_c = 2130837506;
        /**
         * Jumps 11 above drawable_c, so the letter order matches the value order but the spacing
         * does not. drawable_a plus the letter distance 3 gives 2130837507, which no field holds.
         */
        public static int drawable_d = 2130837517;
        public static int drawable_e = 2130837518;
        /**
         * Leaves 2130837519 unused between drawable_e and this field, the only single-value gap in
         * the class.
         */
        public static int drawable_f = 2130837520;
        /**
         * Starts the last run after five unused values, 2130837521 to 2130837525. drawable_j's
         * 2130837529 is the largest value in the group.
         */
        public static int drawable_g = 2130837526;
        public static int drawable_h = 2130837527;
        public static int drawable_i = 2130837528;
        public static int drawable_j = 2130837529;
    }

    /**
     * Holds int fields whose values rise strictly along the naming order attr_a to attr_z, attr_A
     * to attr_Z, then the same letters with suffix 0, then 1, and so on up to suffix 8, which
     * stops at attr_A8. The source lists capitals before lowercase, so declaration order is not
     * value order. Many of these values reappear as elements of the Styleable arrays.
     */
    public static final class Attr {
        /**
         * Declared first but not the smallest: 2130968605 comes directly after attr_z's
         * 2130968604. Within each suffix, the capitals follow the lowercase letters in value.
         */
        public static int attr_A = 2130968605;
        public static int attr_A0 = 2130968747;
        public static int attr_A1 = 2130968848;
        public static int attr_A2 = 2130969003;
        public static int attr_A3 = 2130969157;
        /**
         * Jumps 25 above attr_z4's 2130969339. Values inside such gaps can still occur in
         * Styleable arrays; for example, 2130969365 in styleable_x0 matches no field here.
         */
        public static int attr_A4 = 2130969364;
        public static int attr_A5 = 2130969566;
        /**
         * 2130969945 appears in both styleable_a and styleable_J, at index 26 in the first and
         * index 4 in the second. The same value can therefore sit at different positions in
         * different arrays.
         */
        public static int attr_A6 = 2130969945;
        public static int attr_A7 = 2130970128;
        /**
         * Largest value in Attr and the last element of the 127-element styleable_C1, the slot
         * that styleable_Z3 = 126 addresses.
         */
        public static int attr_A8 = 2130970289;
        public static int attr_B = 2130968606;
        public static int attr_B0 = 2130968748;
        public static int attr_B1 = 2130968852;
        public static int attr_B2 = 2130969005;
        public static int attr_B3 = 2130969160;
        public static int attr_B4 = 2130969368;
        public static int attr_B5 = 2130969571;
        public static int attr_B6 = 2130969949;
        public static int attr_B7 = 2130970129;
        public static int attr_C = 2130968607;
        public static int attr_C0 = 2130968749;
        public static int attr_C1 = 2130968853;
        public static int attr_C2 = 2130969006;
        public static int attr_C3 = 2130969161;
        public static int attr_C4 = 2130969369;
        public static int attr_C5 = 2130969572;
        public static int attr_C6 = 2130969951;
        public static int attr_C7 = 2130970130;
        /**
         * The value 2130968608, between attr_C and attr_D, has no field here, yet it is element 30
         * of styleable_C1, which styleable_h2 = 30 addresses. An array element cannot always be
         * named through Attr.
         */
        public static int attr_D = 2130968609;
        public static int attr_D0 = 2130968750;
        public static int attr_D1 = 2130968855;
        public static int attr_D2 = 2130969007;
        public static int attr_D3 = 2130969162;
        public static int attr_D4 = 2130969374;
        public static int attr_D5 = 2130969579;
        public static int attr_D6 = 2130969952;
        public static int attr_D7 = 2130970137;
        public static int attr_E = 2130968610;
        public static int attr_E0 = 2130968751;
        public static int attr_E1 = 2130968856;
        /**
         * 2130969008 appears in eight Styleable arrays: styleable_a, styleable_x0, styleable_a4,
         * styleable_m4, styleable_a7, styleable_C8, styleable_ya and styleable_Vb, at a different
         * index in several of them.
         */
        public static int attr_E2 = 2130969008;
        public static int attr_E3 = 2130969165;
        public static int attr_E4 = 2130969377;
        public static int attr_E5 = 2130969580;
        public static int attr_E6 = 2130969953;
        public static int attr_E7 = 2130970138;
        public static int attr_F = 2130968611;
        public static int attr_F0 = 2130968753;
        public static int attr_F1 = 2130968857;
        public static int attr_F2 = 2130969024;
        public static int attr_F3 = 2130969166;
        public static int attr_F4 = 2130969378;
        public static int attr_F5 = 2130969583;
        public static int attr_F6 = 2130969954;
        public static int attr_F7 = 2130970139;
        public static int attr_G = 2130968612;
        public static int attr_G0 = 2130968754;
        public static int attr_G1 = 2130968858;
        public static int attr_G2 = 2130969025;
        public static int attr_G3 = 2130969167;
        public static int attr_G4 = 2130969379;
        public static int attr_G5 = 2130969585;
        public static int attr_G6 = 2130969956;
        public static int attr_G7 = 2130970143;
        public static int attr_H = 2130968614;
        public static int attr_H0 = 2130968755;
        public static int attr_H1 = 2130968859;
        public static int attr_H2 = 2130969027;
        public static int attr_H3 = 2130969170;
        public static int attr_H4 = 2130969380;
        public static int attr_H5 = 2130969586;
        public static int attr_H6 = 2130969957;
        public static int attr_H7 = 2130970150;
        public static int attr_I = 2130968615;
        public static int attr_I0 = 2130968757;
        public static int attr_I1 = 2130968860;
        public static int attr_I2 = 2130969047;
        public static int attr_I3 = 2130969171;
        public static int attr_I4 = 2130969381;
        public static int attr_I5 = 2130969587;
        public static int attr_I6 = 2130969958;
        public static int attr_I7 = 2130970156;
        public static int attr_J = 2130968618;
        public static int attr_J0 = 2130968758;
        public static int attr_J1 = 2130968861;
        public static int attr_J2 = 2130969051;
        public static int attr_J3 = 2130969173;
        public static int attr_J4 = 2130969382;
        public static int attr_J5 = 2130969600;
        public static int attr_J6 = 2130969959;
        public static int attr_J7 = 2130970158;
        public static int attr_K = 2130968619;
        public static int attr_K0 = 2130968759;
        public static int attr_K1 = 2130968862;
        public static int attr_K2 = 2130969053;
        public static int attr_K3 = 2130969174;
        public static int attr_K4 = 2130969383;
        public static int attr_K5 = 2130969614;
        public static int attr_K6 = 2130969960;
        public static int attr_K7 = 2130970164;
        public static int attr_L = 2130968620;
        public static int attr_L0 = 2130968760;
        public static int attr_L1 = 2130968869;
        public static int attr_L2 = 2130969054;
        public static int attr_L3 = 2130969175;
        public static int attr_L4 = 2130969384;
        public static int attr_L5 = 2130969694;
        public static int attr_L6 = 2130969961;
        public static int attr_L7 = 2130970165;
        public static int attr_M = 2130968621;
        public static int attr_M0 = 2130968776;
        public static int attr_M1 = 2130968870;
        public static int attr_M2 = 2130969061;
        public static int attr_M3 = 2130969176;
        public static int attr_M4 = 2130969386;
        public static int attr_M5 = 2130969695;
        public static int attr_M6 = 2130969962;
        public static int attr_M7 = 2130970166;
        public static int attr_N = 2130968624;
        public static int attr_N0 = 2130968777;
        public static int attr_N1 = 2130968874;
        public static int attr_N2 = 2130969063;
        public static int attr_N3 = 2130969177;
        public static int attr_N4 = 2130969387;
        public static int attr_N5 = 2130969696;
        public static int attr_N6 = 2130969964;
        public static int attr_N7 = 2130970170;
        public static int attr_O = 2130968625;
        public static int attr_O0 = 2130968778;
        public static int attr_O1 = 2130968877;
        public static int attr_O2 = 2130969064;
        public static int attr_O3 = 2130969178;
        public static int attr_O4 = 2130969389;
        public static int attr_O5 = 2130969703;
        public static int attr_O6 = 2130969965;
        public static int attr_O7 = 2130970171;
        public static int attr_P = 2130968626;
        public static int attr_P0 = 2130968780;
        public static int attr_P1 = 2130968878;
        public static int attr_P2 = 2130969065;
        public static int attr_P3 = 2130969179;
        public static int attr_P4 = 2130969390;
        public static int attr_P5 = 2130969704;
        public static int attr_P6 = 2130969966;
        public static int attr_P7 = 2130970172;
        public static int attr_Q = 2130968635;
        public static int attr_Q0 = 2130968781;
        public static int attr_Q1 = 2130968887;
        public static int attr_Q2 = 2130969066;
        public static int attr_Q3 = 2130969180;
        public static int attr_Q4 = 2130969410;
        public static int attr_Q5 = 2130969705;
        public static int attr_Q6 = 2130969967;
        public static int attr_Q7 = 2130970176;
        public static int attr_R = 2130968636;
        public static int attr_R0 = 2130968782;
        public static int attr_R1 = 2130968888;
        public static int attr_R2 = 2130969067;
        public static int attr_R3 = 2130969181;
        public static int attr_R4 = 2130969426;
        public static int attr_R5 = 2130969706;
        public static int attr_R6 = 2130969968;
        public static int attr_R7 = 2130970177;
        public static int attr_S = 2130968637;
        public static int attr_S0 = 2130968783;
        public static int attr_S1 = 2130968889;
        public static int attr_S2 = 2130969068;
        public static int attr_S3 = 2130969182;
        public static int attr_S4 = 2130969433;
        public static int attr_S5 = 2130969707;
        public static int attr_S6 = 2130969969;
        public static int attr_S7 = 2130970178;
        public static int attr_T = 2130968643;
        public static int attr_T0 = 2130968795;
        public static int attr_T1 = 2130968890;
        public static int attr_T2 = 2130969069;
        public static int attr_T3 = 2130969198;
        public static int attr_T4 = 2130969434;
        public static int attr_T5 = 2130969708;
        public static int attr_T6 = 2130969970;
        public static int attr_T7 = 2130970179;
        public static int attr_U = 2130968645;
        public static int attr_U0 = 2130968797;
        public static int attr_U1 = 2130968891;
        public static int attr_U2 = 2130969072;
        public static int attr_U3 = 2130969204;
        public static int attr_U4 = 2130969438;
        public static int attr_U5 = 2130969794;
        public static int attr_U6 = 2130969971;
        public static int attr_U7 = 2130970180;
        public static int attr_V = 2130968646;
        public static int attr_V0 = 2130968798;
        public static int attr_V1 = 2130968892;
        public static int attr_V2 = 2130969074;
        public static int attr_V3 = 2130969211;
        public static int attr_V4 = 2130969444;
        public static int attr_V5 = 2130969799;
        public static int attr_V6 = 2130969972;
        public static int attr_V7 = 2130970181;
        public static int attr_W = 2130968647;
        public static int attr_W0 = 2130968799;
        public static int attr_W1 = 2130968893;
        public static int attr_W2 = 2130969075;
        public static int attr_W3 = 2130969213;
        public static int attr_W4 = 2130969445;
        public static int attr_W5 = 2130969801;
        public static int attr_W6 = 2130969973;
        public static int attr_W7 = 2130970182;
        public static int attr_X = 2130968648;
        public static int attr_X0 = 2130968803;
        public static int attr_X1 = 2130968894;
        public static int attr_X2 = 2130969076;
        public static int attr_X3 = 2130969215;
        public static int attr_X4 = 2130969483;
        public static int attr_X5 = 2130969804;
        public static int attr_X6 = 2130969974;
        public static int attr_X7 = 2130970183;
        public static int attr_Y = 2130968649;
        public static int attr_Y0 = 2130968804;
        public static int attr_Y1 = 2130968895;
        public static int attr_Y2 = 2130969077;
        public static int attr_Y3 = 2130969217;
        public static int attr_Y4 = 2130969484;
        public static int attr_Y5 = 2130969805;
        public static int attr_Y6 = 2130969975;
        public static int attr_Y7 = 2130970184;
        /**
         * First element of both styleable_a and styleable_J, so styleable_b and styleable_K, both
         * 0, each reach this value through their own array.
         */
        public static int attr_Z = 2130968652;
        public static int attr_Z0 = 2130968805;
        public static int attr_Z1 = 2130968897;
        public static int attr_Z2 = 2130969078;
        public static int attr_Z3 = 2130969219;
        public static int attr_Z4 = 2130969485;
        public static int attr_Z5 = 2130969818;
        public static int attr_Z6 = 2130969976;
        public static int attr_Z7 = 2130970185;
        /**
         * Smallest value in Attr. It is element 1 of styleable_T, reached by styleable_V = 1,
         * after the smaller 16842755 at element 0.
         */
        public static int attr_a = 2130968578;
        public static int attr_a0 = 2130968659;
        public static int attr_a1 = 2130968806;
        public static int attr_a2 = 2130968898;
        public static int attr_a3 = 2130969079;
        public static int attr_a4 = 2130969220;
        public static int attr_a5 = 2130969486;
        public static int attr_a6 = 2130969819;
        public static int attr_a7 = 2130969977;
        public static int attr_a8 = 2130970186;
        public static int attr_b = 2130968579;
        public static int attr_b0 = 2130968660;
        public static int attr_b1 = 2130968807;
        public static int attr_b2 = 2130968900;
        public static int attr_b3 = 2130969080;
        public static int attr_b4 = 2130969221;
        public static int attr_b5 = 2130969488;
        public static int attr_b6 = 2130969820;
        public static int attr_b7 = 2130969978;
        public static int attr_b8 = 2130970187;
        public static int attr_c = 2130968580;
        /**
         * 2130968661 appears in seven Styleable arrays: styleable_a4, styleable_m4, styleable_z4,
         * styleable_a7, styleable_C8, styleable_Vb and styleable_Ff. In styleable_Ff it sits at
         * index 1, the slot that styleable_Hf = 1 addresses.
         */
        public static int attr_c0 = 2130968661;
        public static int attr_c1 = 2130968808;
        public static int attr_c2 = 2130968901;
        public static int attr_c3 = 2130969081;
        public static int attr_c4 = 2130969222;
        public static int attr_c5 = 2130969489;
        public static int attr_c6 = 2130969823;
        public static int attr_c7 = 2130969979;
        public static int attr_c8 = 2130970188;
        public static int attr_d = 2130968581;
        public static int attr_d0 = 2130968662;
        public static int attr_d1 = 2130968809;
        public static int attr_d2 = 2130968905;
        public static int attr_d3 = 2130969082;
        public static int attr_d4 = 2130969223;
        public static int attr_d5 = 2130969495;
        public static int attr_d6 = 2130969824;
        public static int attr_d7 = 2130969980;
        public static int attr_d8 = 2130970189;
        public static int attr_e = 2130968582;
        public static int attr_e0 = 2130968688;
        public static int attr_e1 = 2130968810;
        public static int attr_e2 = 2130968907;
        public static int attr_e3 = 2130969083;
        public static int attr_e4 = 2130969225;
        public static int attr_e5 = 2130969500;
        public static int attr_e6 = 2130969827;
        public static int attr_e7 = 2130969981;
        public static int attr_e8 = 2130970190;
        public static int attr_f = 2130968583;
        public static int attr_f0 = 2130968694;
        public static int attr_f1 = 2130968811;
        public static int attr_f2 = 2130968914;
        public static int attr_f3 = 2130969100;
        public static int attr_f4 = 2130969234;
        public static int attr_f5 = 2130969510;
        public static int attr_f6 = 2130969828;
        public static int attr_f7 = 2130969983;
        public static int attr_f8 = 2130970191;
        public static int attr_g = 2130968584;
        public static int attr_g0 = 2130968698;
        public static int attr_g1 = 2130968812;
        public static int attr_g2 = 2130968922;
        public static int attr_g3 = 2130969105;
        public static int attr_g4 = 2130969237;
        public static int attr_g5 = 2130969512;
        public static int attr_g6 = 2130969829;
        /**
         * Jumps 120 above attr_f7's 2130969983, the widest step among the suffix-7 names.
         * 2130970103 is also the last element of styleable_T, at index 4, which styleable_Y = 4
         * addresses.
         */
        public static int attr_g7 = 2130970103;
        public static int attr_g8 = 2130970192;
        public static int attr_h = 2130968585;
        public static int attr_h0 = 2130968700;
        public static int attr_h1 = 2130968813;
        public static int attr_h2 = 2130968923;
        public static int attr_h3 = 2130969125;
        public static int attr_h4 = 2130969238;
        public static int attr_h5 = 2130969514;
        public static int attr_h6 = 2130969830;
        public static int attr_h7 = 2130970108;
        public static int attr_h8 = 2130970193;
        public static int attr_i = 2130968586;
        public static int attr_i0 = 2130968701;
        public static int attr_i1 = 2130968814;
        public static int attr_i2 = 2130968924;
        public static int attr_i3 = 2130969126;
        public static int attr_i4 = 2130969239;
        public static int attr_i5 = 2130969518;
        public static int attr_i6 = 2130969831;
        public static int attr_i7 = 2130970109;
        public static int attr_i8 = 2130970195;
        public static int attr_j = 2130968587;
        public static int attr_j0 = 2130968702;
        public static int attr_j1 = 2130968816;
        public static int attr_j2 = 2130968926;
        public static int attr_j3 = 2130969127;
        public static int attr_j4 = 2130969240;
        public static int attr_j5 = 2130969520;
        public static int attr_j6 = 2130969838;
        public static int attr_j7 = 2130970110;
        public static int attr_j8 = 2130970208;
        public static int attr_k = 2130968588;
        public static int attr_k0 = 2130968704;
        public static int attr_k1 = 2130968817;
        public static int attr_k2 = 2130968947;
        public static int attr_k3 = 2130969128;
        public static int attr_k4 = 2130969245;
        public static int attr_k5 = 2130969522;
        public static int attr_k6 = 2130969912;
        public static int attr_k7 = 2130970111;
        public static int attr_k8 = 2130970215;
        public static int attr_l = 2130968589;
        public static int attr_l0 = 2130968719;
        public static int attr_l1 = 2130968818;
        public static int attr_l2 = 2130968953;
        public static int attr_l3 = 2130969129;
        public static int attr_l4 = 2130969253;
        public static int attr_l5 = 2130969523;
        public static int attr_l6 = 2130969915;
        public static int attr_l7 = 2130970112;
        public static int attr_l8 = 2130970216;
        public static int attr_m = 2130968590;
        public static int attr_m0 = 2130968720;
        public static int attr_m1 = 2130968819;
        public static int attr_m2 = 2130968954;
        public static int attr_m3 = 2130969130;
        public static int attr_m4 = 2130969257;
        public static int attr_m5 = 2130969524;
        public static int attr_m6 = 2130969926;
        public static int attr_m7 = 2130970113;
        public static int attr_m8 = 2130970226;
        public static int attr_n = 2130968591;
        public static int attr_n0 = 2130968721;
        public static int attr_n1 = 2130968820;
        public static int attr_n2 = 2130968961;
        public static int attr_n3 = 2130969131;
        public static int attr_n4 = 2130969258;
        public static int attr_n5 = 2130969526;
        public static int attr_n6 = 2130969927;
        public static int attr_n7 = 2130970114;
        public static int attr_n8 = 2130970250;
        public static int attr_o = 2130968592;
        public static int attr_o0 = 2130968726;
        public static int attr_o1 = 2130968821;
        public static int attr_o2 = 2130968967;
        public static int attr_o3 = 2130969132;
        public static int attr_o4 = 2130969259;
        public static int attr_o5 = 2130969527;
        public static int attr_o6 = 2130969928;
        public static int attr_o7 = 2130970115;
        public static int attr_o8 = 2130970251;
        public static int attr_p = 2130968593;
        public static int attr_p0 = 2130968730;
        public static int attr_p1 = 2130968822;
        public static int attr_p2 = 2130968971;
        public static int attr_p3 = 2130969134;
        public static int attr_p4 = 2130969262;
        public static int attr_p5 = 2130969528;
        public static int attr_p6 = 2130969930;
        public static int attr_p7 = 2130970116;
        public static int attr_p8 = 2130970257;
        public static int attr_q = 2130968594;
        public static int attr_q0 = 2130968731;
        public static int attr_q1 = 2130968823;
        public static int attr_q2 = 2130968972;
        public static int attr_q3 = 2130969135;
        public static int attr_q4 = 2130969264;
        public static int attr_q5 = 2130969529;
        public static int attr_q6 = 2130969931;
        public static int attr_q7 = 2130970117;
        public static int attr_q8 = 2130970264;
        public static int attr_r = 2130968595;
        public static int attr_r0 = 2130968733;
        public static int attr_r1 = 2130968839;
        public static int attr_r2 = 2130968973;
        public static int attr_r3 = 2130969136;
        public static int attr_r4 = 2130969265;
        public static int attr_r5 = 2130969530;
        public static int attr_r6 = 2130969932;
        public static int attr_r7 = 2130970118;
        public static int attr_r8 = 2130970280;
        public static int attr_s = 2130968596;
        public static int attr_s0 = 2130968734;
        public static int attr_s1 = 2130968840;
        public static int attr_s2 = 2130968975;
        public static int attr_s3 = 2130969137;
        public static int attr_s4 = 2130969266;
        public static int attr_s5 = 2130969554;
        public static int attr_s6 = 2130969934;
        public static int attr_s7 = 2130970119;
        public static int attr_s8 = 2130970281;
        /**
         * 2130968598 skips 2130968597 after attr_s. The skipped value is still element 19 of
         * styleable_C1, the slot that styleable_W1 = 19 addresses, so not every array element has
         * a name in Attr.
         */
        public static int attr_t = 2130968598;
        public static int attr_t0 = 2130968735;
        public static int attr_t1 = 2130968841;
        public static int attr_t2 = 2130968976;
        public static int attr_t3 = 2130969144;
        public static int attr_t4 = 2130969267;
        public static int attr_t5 = 2130969555;
        public static int attr_t6 = 2130969937;
        public static int attr_t7 = 2130970121;
        public static int attr_t8 = 2130970282;
        public static int attr_u = 2130968599;
        public static int attr_u0 = 2130968736;
        public static int attr_u1 = 2130968842;
        public static int attr_u2 = 2130968980;
        public static int attr_u3 = 2130969146;
        public static int attr_u4 = 2130969268;
        public static int attr_u5 = 2130969556;
        public static int attr_u6 = 2130969938;
        public static int attr_u7 = 2130970122;
        public static int attr_u8 = 2130970283;
        public static int attr_v = 2130968600;
        public static int attr_v0 = 2130968737;
        public static int attr_v1 = 2130968843;
        public static int attr_v2 = 2130968981;
        public static int attr_v3 = 2130969147;
        public static int attr_v4 = 2130969315;
        public static int attr_v5 = 2130969557;
        public static int attr_v6 = 2130969940;
        public static int attr_v7 = 2130970123;
        public static int attr_v8 = 2130970284;
        public static int attr_w = 2130968601;
        public static int attr_w0 = 2130968738;
        public static int attr_w1 = 2130968844;
        public static int attr_w2 = 2130968982;
        public static int attr_w3 = 2130969153;
        public static int attr_w4 = 2130969329;
        public static int attr_w5 = 2130969559;
        public static int attr_w6 = 2130969941;
        public static int attr_w7 = 2130970124;
        public static int attr_w8 = 2130970285;
        public static int attr_x = 2130968602;
        public static int attr_x0 = 2130968739;
        public static int attr_x1 = 2130968845;
        public static int attr_x2 = 2130968996;
        public static int attr_x3 = 2130969154;
        public static int attr_x4 = 2130969330;
        public static int attr_x5 = 2130969560;
        public static int attr_x6 = 2130969942;
        public static int attr_x7 = 2130970125;
        public static int attr_x8 = 2130970286;
        public static int attr_y = 2130968603;
        public static int attr_y0 = 2130968740;
        public static int attr_y1 = 2130968846;
        public static int attr_y2 = 2130969001;
        public static int attr_y3 = 2130969155;
        public static int attr_y4 = 2130969338;
        public static int attr_y5 = 2130969561;
        public static int attr_y6 = 2130969943;
        public static int attr_y7 = 2130970126;
        public static int attr_y8 = 2130970287;
        public static int attr_z = 2130968604;
        public static int attr_z0 = 2130968742;
        public static int attr_z1 = 2130968847;
        public static int attr_z2 = 2130969002;
        public static int attr_z3 = 2130969156;
        public static int attr_z4 = 2130969339;
        public static int attr_z5 = 2130969565;
        public static int attr_z6 = 2130969944;
        public static int attr_z7 = 2130970127;
        public static int attr_z8 = 2130970288;
    }

    /**
     * Holds three int fields with consecutive values 2131034112 to 2131034114, the smallest group
     * here. It sits between Attr and Color2 in value as well as in source order.
     */
    public static final class Bool {
        public static int bool_a = 2131034112;
        public static int bool_b = 2131034113;
        public static int bool_c = 2131034114;
    }

    /**
     * Holds int fields whose values rise strictly along the naming order color_a to color_z,
     * color_A to color_Z, then the suffix-0 names, then the suffix-1 names, which stop at
     * color_s1. Steps between neighbours range from one value to over a hundred, so no field can
     * be derived from another by an offset. The range 2131099648 to 2131100084 lies wholly between
     * Bool and Dimen.
     */
    public static final class Color2 {
        /**
         * Declared first, but 2131099678 follows color_z's 2131099677. The same
         * lowercase-before-capitals value order holds in Attr, Dimen, Font, Id, Layout2 and Menu2.
         */
        public static int color_A = 2131099678;
        public static int color_A0 = 2131099950;
        public static int color_B = 2131099679;
        public static int color_B0 = 2131099951;
        public static int color_C = 2131099680;
        public static int color_C0 = 2131099953;
        public static int color_D = 2131099681;
        public static int color_D0 = 2131099954;
        public static int color_E = 2131099682;
        public static int color_E0 = 2131099955;
        public static int color_F = 2131099683;
        public static int color_F0 = 2131099956;
        public static int color_G = 2131099684;
        public static int color_G0 = 2131099961;
        public static int color_H = 2131099685;
        public static int color_H0 = 2131099962;
        public static int color_I = 2131099686;
        public static int color_I0 = 2131099964;
        public static int color_J = 2131099687;
        public static int color_J0 = 2131099971;
        public static int color_K = 2131099688;
        public static int color_K0 = 2131099984;
        /**
         * Jumps 110 above color_K's 2131099688, the widest step among the single-letter names. The
         * next run, color_L to color_O, is consecutive again up to 2131099801.
         */
        public static int color_L = 2131099798;
        public static int color_L0 = 2131099985;
        public static int color_M = 2131099799;
        public static int color_M0 = 2131099986;
        public static int color_N = 2131099800;
        public static int color_N0 = 2131099987;
        public static int color_O = 2131099801;
        public static int color_O0 = 2131099988;
        public static int color_P = 2131099841;
        public static int color_P0 = 2131099989;
        public static int color_Q = 2131099863;
        public static int color_Q0 = 2131099990;
        public static int color_R = 2131099864;
        public static int color_R0 = 2131099991;
        public static int color_S = 2131099869;
        public static int color_S0 = 2131099992;
        public static int color_T = 2131099870;
        public static int color_T0 = 2131099993;
        public static int color_U = 2131099871;
        public static int color_U0 = 2131099995;
        public static int color_V = 2131099872;
        public static int color_V0 = 2131099996;
        public static int color_W = 2131099873;
        public static int color_W0 = 2131099997;
        public static int color_X = 2131099874;
        /**
         * Sits 20 above color_W0, so the suffix-0 run ending at color_W0's 2131099997 is followed
         * by a new run starting here, at 2131100017.
         */
        public static int color_X0 = 2131100017;
        public static int color_Y = 2131099875;
        public static int color_Y0 = 2131100018;
        public static int color_Z = 2131099876;
        public static int color_Z0 = 2131100019;
        /**
         * Smallest Color2 value. color_a to color_e are consecutive, and the next value jumps by
         * three to color_f.
         */
        public static int color_a = 2131099648;
        public static int color_a0 = 2131099878;
        public static int color_a1 = 2131100020;
        public static int color_b = 2131099649;
        public static int color_b0 = 2131099879;
        public static int color_b1 = 2131100021;
        public static int color_c = 2131099650;
        public static int color_c0 = 2131099880;
        public static int color_c1 = 2131100022;
        public static int color_d = 2131099651;
        public static int color_d0 = 2131099881;
        public static int color_d1 = 2131100023;
        public static int color_e = 2131099652;
        public static int color_e0 = 2131099882;
        public static int color_e1 = 2131100024;
        /**
         * Skips 2131099653 and 2131099654. The lowercase run then stays consecutive from here to
         * color_y at 2131099674.
         */
        public static int color_f = 2131099655;
        public static int color_f0 = 2131099886;
        public static int color_f1 = 2131100069;
        public static int color_g = 2131099656;
        public static int color_g0 = 2131099887;
        public static int color_g1 = 2131100070;
        public static int color_h = 2131099657;
        public static int color_h0 = 2131099896;
        public static int color_h1 = 2131100071;
        public static int color_i = 2131099658;
        public static int color_i0 = 2131099897;
        public static int color_i1 = 2131100072;
        public static int color_j = 2131099659;
        public static int color_j0 = 2131099899;
        public static int color_j1 = 2131100073;
        public static int color_k = 2131099660;
        public static int color_k0 = 2131099900;
        public static int color_k1 = 2131100074;
        public static int color_l = 2131099661;
        public static int color_l0 = 2131099911;
        public static int color_l1 = 2131100075;
        public static int color_m = 2131099662;
        public static int color_m0 = 2131099912;
        public static int color_m1 = 2131100076;
        public static int color_n = 2131099663;
        public static int color_n0 = 2131099913;
        public static int color_n1 = 2131100077;
        public static int color_o = 2131099664;
        public static int color_o0 = 2131099915;
        public static int color_o1 = 2131100078;
        public static int color_p = 2131099665;
        public static int color_p0 = 2131099916;
        public static int color_p1 = 2131100079;
        public static int color_q = 2131099666;
        public static int color_q0 = 2131099917;
        public static int color_q1 = 2131100080;
        public static int color_r = 2131099667;
        public static int color_r0 = 2131099918;
        public static int color_r1 = 2131100083;
        public static int color_s = 2131099668;
        public static int color_s0 = 2131099919;
        /**
         * Largest Color2 value, 2131100084. The suffix-1 names stop here, and color_r1 just before
         * it already jumps three from color_q1.
         */
        public static int color_s1 = 2131100084;
        public static int color_t = 2131099669;
        public static int color_t0 = 2131099920;
        public static int color_u = 2131099670;
        public static int color_u0 = 2131099921;
        public static int color_v = 2131099671;
        public static int color_v0 = 2131099922;
        public static int color_w = 2131099672;
        public static int color_w0 = 2131099923;
        public static int color_x = 2131099673;
        public static int color_x0 = 2131099945;
        public static int color_y = 2131099674;
        public static int color_y0 = 2131099947;
        public static int color_z = 2131099677;
        public static int color_z0 = 2131099949;
    }

    /**
     * Holds int fields whose values rise strictly along the naming order dimen_a to dimen_Z, then
     * suffixes 0, 1 and 2 in full, then suffix 3, which stops at dimen_e3. The range runs from
     * 2131165184 to 2131166042 and lies between Color2 and Font.
     */
    public static final class Dimen {
        public static int dimen_A = 2131165210;
        public static int dimen_A0 = 2131165272;
        public static int dimen_A1 = 2131165329;
        public static int dimen_A2 = 2131165958;
        public static int dimen_B = 2131165211;
        public static int dimen_B0 = 2131165273;
        /**
         * Jumps 422 above dimen_A1's 2131165329, the widest step in this class. dimen_B1 to
         * dimen_N1 then run consecutively up to 2131165763.
         */
        public static int dimen_B1 = 2131165751;
        public static int dimen_B2 = 2131165962;
        public static int dimen_C = 2131165212;
        public static int dimen_C0 = 2131165274;
        public static int dimen_C1 = 2131165752;
        public static int dimen_C2 = 2131165963;
        public static int dimen_D = 2131165213;
        public static int dimen_D0 = 2131165275;
        public static int dimen_D1 = 2131165753;
        public static int dimen_D2 = 2131165964;
        public static int dimen_E = 2131165214;
        public static int dimen_E0 = 2131165276;
        public static int dimen_E1 = 2131165754;
        public static int dimen_E2 = 2131165965;
        public static int dimen_F = 2131165215;
        public static int dimen_F0 = 2131165277;
        public static int dimen_F1 = 2131165755;
        public static int dimen_F2 = 2131165966;
        public static int dimen_G = 2131165216;
        public static int dimen_G0 = 2131165278;
        public static int dimen_G1 = 2131165756;
        public static int dimen_G2 = 2131165969;
        public static int dimen_H = 2131165217;
        public static int dimen_H0 = 2131165281;
        public static int dimen_H1 = 2131165757;
        public static int dimen_H2 = 2131165971;
        public static int dimen_I = 2131165218;
        public static int dimen_I0 = 2131165282;
        public static int dimen_I1 = 2131165758;
        public static int dimen_I2 = 2131165979;
        public static int dimen_J = 2131165219;
        public static int dimen_J0 = 2131165283;
        public static int dimen_J1 = 2131165759;
        public static int dimen_J2 = 2131165980;
        public static int dimen_K = 2131165220;
        public static int dimen_K0 = 2131165284;
        public static int dimen_K1 = 2131165760;
        public static int dimen_K2 = 2131165981;
        public static int dimen_L = 2131165221;
        public static int dimen_L0 = 2131165285;
        public static int dimen_L1 = 2131165761;
        public static int dimen_L2 = 2131165982;
        public static int dimen_M = 2131165222;
        public static int dimen_M0 = 2131165286;
        public static int dimen_M1 = 2131165762;
        public static int dimen_M2 = 2131165983;
        public static int dimen_N = 2131165223;
        public static int dimen_N0 = 2131165287;
        public static int dimen_N1 = 2131165763;
        public static int dimen_N2 = 2131165984;
        public static int dimen_O = 2131165224;
        public static int dimen_O0 = 2131165288;
        public static int dimen_O1 = 2131165808;
        public static int dimen_O2 = 2131165985;
        public static int dimen_P = 2131165225;
        public static int dimen_P0 = 2131165289;
        public static int dimen_P1 = 2131165810;
        public static int dimen_P2 = 2131165986;
        public static int dimen_Q = 2131165226;
        public static int dimen_Q0 = 2131165291;
        public static int dimen_Q1 = 2131165811;
        public static int dimen_Q2 = 2131165987;
        public static int dimen_R = 2131165227;
        public static int dimen_R0 = 2131165292;
        public static int dimen_R1 = 2131165812;
        public static int dimen_R2 = 2131165988;
        public static int dimen_S = 2131165228;
        public static int dimen_S0 = 2131165293;
        public static int dimen_S1 = 2131165813;
        public static int dimen_S2 = 2131165989;
        public static int dimen_T = 2131165229;
        public static int dimen_T0 = 2131165295;
        public static int dimen_T1 = 2131165814;
        public static int dimen_T2 = 2131165990;
        public static int dimen_U = 2131165230;
        public static int dimen_U0 = 2131165296;
        public static int dimen_U1 = 2131165815;
        public static int dimen_U2 = 2131165991;
        public static int dimen_V = 2131165231;
        public static int dimen_V0 = 2131165297;
        public static int dimen_V1 = 2131165816;
        public static int dimen_V2 = 2131165992;
        public static int dimen_W = 2131165235;
        public static int dimen_W0 = 2131165298;
        public static int dimen_W1 = 2131165817;
        public static int dimen_W2 = 2131165993;
        public static int dimen_X = 2131165236;
        public static int dimen_X0 = 2131165299;
        public static int dimen_X1 = 2131165818;
        /**
         * Sits 42 above dimen_W2's 2131165993 and starts the last consecutive run, dimen_X2 to
         * dimen_e3, which ends at 2131166042.
         */
        public static int dimen_X2 = 2131166035;
        public static int dimen_Y = 2131165237;
        public static int dimen_Y0 = 2131165300;
        public static int dimen_Y1 = 2131165819;
        public static int dimen_Y2 = 2131166036;
        public static int dimen_Z = 2131165238;
        public static int dimen_Z0 = 2131165301;
        public static int dimen_Z1 = 2131165820;
        public static int dimen_Z2 = 2131166037;
        /**
         * Smallest Dimen value. dimen_a to dimen_V run consecutively from 2131165184 to
         * 2131165231, and dimen_W then skips three values.
         */
        public static int dimen_a = 2131165184;
        public static int dimen_a0 = 2131165239;
        public static int dimen_a1 = 2131165302;
        public static int dimen_a2 = 2131165821;
        public static int dimen_a3 = 2131166038;
        public static int dimen_b = 2131165185;
        public static int dimen_b0 = 2131165240;
        public static int dimen_b1 = 2131165303;
        public static int dimen_b2 = 2131165822;
        public static int dimen_b3 = 2131166039;
        public static int dimen_c = 2131165186;
        public static int dimen_c0 = 2131165241;
        public static int dimen_c1 = 2131165304;
        public static int dimen_c2 = 2131165823;
        public static int dimen_c3 = 2131166040;
        public static int dimen_d = 2131165187;
        public static int dimen_d0 = 2131165242;
        public static int dimen_d1 = 2131165305;
        public static int dimen_d2 = 2131165824;
        public static int dimen_d3 = 2131166041;
        public static int dimen_e = 2131165188;
        public static int dimen_e0 = 2131165246;
        public static int dimen_e1 = 2131165306;
        public static int dimen_e2 = 2131165825;
        /**
         * Largest Dimen value. The suffix-3 names stop here, so dimen_f3 and any later suffix-3
         * names do not exist.
         */
        public static int dimen_e3 = 2131166042;
        public static int dimen_f = 2131165189;
        public static int dimen_f0 = 2131165247;
        public static int dimen_f1 = 2131165307;
        public static int dimen_f2 = 2131165826;
        public static int dimen_g = 2131165190;
        public static int dimen_g0 = 2131165248;
        public static int dimen_g1 = 2131165308;
        public static int dimen_g2 = 2131165827;
        public static int dimen_h = 2131165191;
        public static int dimen_h0 = 2131165249;
        public static int dimen_h1 = 2131165309;
        public static int dimen_h2 = 2131165828;
        public static int dimen_i = 2131165192;
        public static int dimen_i0 = 2131165250;
        public static int dimen_i1 = 2131165310;
        public static int dimen_i2 = 2131165829;
        public static int dimen_j = 2131165193;
        public static int dimen_j0 = 2131165251;
        public static int dimen_j1 = 2131165311;
        public static int dimen_j2 = 2131165831;
        public static int dimen_k = 2131165194;
        public static int dimen_k0 = 2131165252;
        public static int dimen_k1 = 2131165312;
        public static int dimen_k2 = 2131165832;
        public static int dimen_l = 2131165195;
        public static int dimen_l0 = 2131165253;
        public static int dimen_l1 = 2131165314;
        public static int dimen_l2 = 2131165833;
        public static int dimen_m = 2131165196;
        public static int dimen_m0 = 2131165254;
        public static int dimen_m1 = 2131165315;
        public static int dimen_m2 = 2131165834;
        public static int dimen_n = 2131165197;
        public static int dimen_n0 = 2131165255;
        public static int dimen_n1 = 2131165316;
        public static int dimen_n2 = 2131165835;
        public static int dimen_o = 2131165198;
        public static int dimen_o0 = 2131165256;
        public static int dimen_o1 = 2131165317;
        public static int dimen_o2 = 2131165836;
        public static int dimen_p = 2131165199;
        public static int dimen_p0 = 2131165257;
        public static int dimen_p1 = 2131165318;
        /**
         * Jumps 47 above dimen_o2's 2131165836, then dimen_p2 to dimen_s2 run consecutively to
         * 2131165886.
         */
        public static int dimen_p2 = 2131165883;
        public static int dimen_q = 2131165200;
        public static int dimen_q0 = 2131165258;
        public static int dimen_q1 = 2131165319;
        public static int dimen_q2 = 2131165884;
        public static int dimen_r = 2131165201;
        public static int dimen_r0 = 2131165259;
        public static int dimen_r1 = 2131165320;
        public static int dimen_r2 = 2131165885;
        public static int dimen_s = 2131165202;
        public static int dimen_s0 = 2131165260;
        public static int dimen_s1 = 2131165321;
        public static int dimen_s2 = 2131165886;
        public static int dimen_t = 2131165203;
        public static int dimen_t0 = 2131165261;
        public static int dimen_t1 = 2131165322;
        public static int dimen_t2 = 2131165908;
        public static int dimen_u = 2131165204;
        public static int dimen_u0 = 2131165262;
        public static int dimen_u1 = 2131165323;
        public static int dimen_u2 = 2131165910;
        public static int dimen_v = 2131165205;
        public static int dimen_v0 = 2131165263;
        public static int dimen_v1 = 2131165324;
        public static int dimen_v2 = 2131165911;
        public static int dimen_w = 2131165206;
        public static int dimen_w0 = 2131165264;
        public static int dimen_w1 = 2131165325;
        public static int dimen_w2 = 2131165922;
        public static int dimen_x = 2131165207;
        public static int dimen_x0 = 2131165267;
        public static int dimen_x1 = 2131165326;
        public static int dimen_x2 = 2131165923;
        public static int dimen_y = 2131165208;
        public static int dimen_y0 = 2131165268;
        public static int dimen_y1 = 2131165327;
        public static int dimen_y2 = 2131165924;
        public static int dimen_z = 2131165209;
        public static int dimen_z0 = 2131165269;
        public static int dimen_z1 = 2131165328;
        public static int dimen_z2 = 2131165956;
    }

    /**
     * Holds int fields whose values rise strictly along the naming order font_a to font_Z, then
     * the suffix-0 names, which stop at font_U0. So font_V to font_Z have no suffix-0
     * counterparts. The range runs from 2131230726 to 2131231480 and lies between Dimen and Id.
     */
    public static final class Font {
        public static int font_A = 2131230754;
        public static int font_A0 = 2131230862;
        public static int font_B = 2131230755;
        public static int font_B0 = 2131230863;
        public static int font_C = 2131230756;
        /**
         * Jumps 269 above font_B0's 2131230863, the widest step here. font_C0 to font_E0 then run
         * consecutively.
         */
        public static int font_C0 = 2131231132;
        public static int font_D = 2131230757;
        public static int font_D0 = 2131231133;
        public static int font_E = 2131230758;
        public static int font_E0 = 2131231134;
        public static int font_F = 2131230759;
        public static int font_F0 = 2131231199;
        public static int font_G = 2131230760;
        public static int font_G0 = 2131231231;
        public static int font_H = 2131230761;
        public static int font_H0 = 2131231232;
        public static int font_I = 2131230762;
        public static int font_I0 = 2131231233;
        public static int font_J = 2131230763;
        public static int font_J0 = 2131231234;
        public static int font_K = 2131230764;
        public static int font_K0 = 2131231235;
        public static int font_L = 2131230765;
        public static int font_L0 = 2131231236;
        public static int font_M = 2131230766;
        public static int font_M0 = 2131231237;
        public static int font_N = 2131230767;
        public static int font_N0 = 2131231238;
        public static int font_O = 2131230768;
        public static int font_O0 = 2131231239;
        public static int font_P = 2131230769;
        public static int font_P0 = 2131231240;
        public static int font_Q = 2131230770;
        public static int font_Q0 = 2131231241;
        public static int font_R = 2131230771;
        public static int font_R0 = 2131231242;
        public static int font_S = 2131230772;
        public static int font_S0 = 2131231243;
        public static int font_T = 2131230773;
        /**
         * Jumps 236 above font_S0's 2131231243. font_T0 and font_U0 hold the two largest values in
         * the class.
         */
        public static int font_T0 = 2131231479;
        public static int font_U = 2131230774;
        public static int font_U0 = 2131231480;
        public static int font_V = 2131230775;
        public static int font_W = 2131230776;
        public static int font_X = 2131230777;
        public static int font_Y = 2131230778;
        public static int font_Z = 2131230779;
        /**
         * Smallest Font value. The run up to font_Z breaks only twice: 2131230730 is skipped
         * between font_d and font_e, and 2131230736 between font_i and font_j.
         */
        public static int font_a = 2131230726;
        public static int font_a0 = 2131230780;
        public static int font_b = 2131230727;
        public static int font_b0 = 2131230781;
        public static int font_c = 2131230728;
        public static int font_c0 = 2131230782;
        public static int font_d = 2131230729;
        public static int font_d0 = 2131230783;
        public static int font_e = 2131230731;
        public static int font_e0 = 2131230784;
        public static int font_f = 2131230732;
        public static int font_f0 = 2131230785;
        public static int font_g = 2131230733;
        public static int font_g0 = 2131230786;
        public static int font_h = 2131230734;
        public static int font_h0 = 2131230787;
        public static int font_i = 2131230735;
        public static int font_i0 = 2131230788;
        public static int font_j = 2131230737;
        public static int font_j0 = 2131230791;
        public static int font_k = 2131230738;
        public static int font_k0 = 2131230792;
        public static int font_l = 2131230739;
        public static int font_l0 = 2131230793;
        public static int font_m = 2131230740;
        public static int font_m0 = 2131230794;
        public static int font_n = 2131230741;
        public static int font_n0 = 2131230795;
        public static int font_o = 2131230742;
        public static int font_o0 = 2131230799;
        public static int font_p = 2131230743;
        public static int font_p0 = 2131230800;
        public static int font_q = 2131230744;
        public static int font_q0 = 2131230801;
        public static int font_r = 2131230745;
        public static int font_r0 = 2131230802;
        public static int font_s = 2131230746;
        public static int font_s0 = 2131230803;
        public static int font_t = 2131230747;
        public static int font_t0 = 2131230804;
        public static int font_u = 2131230748;
        public static int font_u0 = 2131230827;
        public static int font_v = 2131230749;
        public static int font_v0 = 2131230828;
        public static int font_w = 2131230750;
        public static int font_w0 = 2131230858;
        public static int font_x = 2131230751;
        public static int font_x0 = 2131230859;
        public static int font_y = 2131230752;
        public static int font_y0 = 2131230860;
        public static int font_z = 2131230753;
        public static int font_z0 = 2131230861;
    }

    /**
     * Holds int fields whose values rise strictly along the naming order id_a to id_Z, then
     * suffixes 0 and 1 in full, then suffix 2, which stops at id_G2. The span, 2131361843 to
     * 2131365469, is the widest of any group, with many long jumps between neighbouring names.
     */
    public static final class Id {
        public static int id_A = 2131361869;
        public static int id_A0 = 2131362305;
        public static int id_A1 = 2131363695;
        public static int id_A2 = 2131363909;
        public static int id_B = 2131361870;
        public static int id_B0 = 2131362312;
        public static int id_B1 = 2131363696;
        /**
         * Jumps 1189 above id_A2's 2131363909, the widest step here. id_B2 to id_D2 then run
         * consecutively to 2131365100.
         */
        public static int id_B2 = 2131365098;
        public static int id_C = 2131361871;
        public static int id_C0 = 2131362315;
        public static int id_C1 = 2131363697;
        public static int id_C2 = 2131365099;
        public static int id_D = 2131361872;
        public static int id_D0 = 2131362319;
        public static int id_D1 = 2131363698;
        public static int id_D2 = 2131365100;
        public static int id_E = 2131361873;
        public static int id_E0 = 2131362323;
        public static int id_E1 = 2131363699;
        public static int id_E2 = 2131365433;
        public static int id_F = 2131361874;
        public static int id_F0 = 2131362440;
        public static int id_F1 = 2131363700;
        public static int id_F2 = 2131365443;
        public static int id_G = 2131361875;
        public static int id_G0 = 2131362446;
        public static int id_G1 = 2131363701;
        public static int id_G2 = 2131365469;
        /**
         * Skips four values after id_G's 2131361875. id_a to id_G before it form one consecutive
         * run of 33 values.
         */
        public static int id_H = 2131361880;
        public static int id_H0 = 2131362454;
        public static int id_H1 = 2131363702;
        public static int id_I = 2131361881;
        public static int id_I0 = 2131362460;
        public static int id_I1 = 2131363703;
        public static int id_J = 2131361882;
        public static int id_J0 = 2131362475;
        public static int id_J1 = 2131363704;
        public static int id_K = 2131361883;
        public static int id_K0 = 2131362476;
        public static int id_K1 = 2131363707;
        public static int id_L = 2131361884;
        public static int id_L0 = 2131362481;
        public static int id_L1 = 2131363708;
        public static int id_M = 2131361885;
        public static int id_M0 = 2131362497;
        public static int id_M1 = 2131363712;
        public static int id_N = 2131361886;
        public static int id_N0 = 2131362501;
        public static int id_N1 = 2131363724;
        public static int id_O = 2131361887;
        public static int id_O0 = 2131362502;
        public static int id_O1 = 2131363726;
        public static int id_P = 2131361888;
        /**
         * Jumps 438 above id_O0's 2131362502. id_P0 and id_Q0 are consecutive; the next neighbours
         * step by several values each.
         */
        public static int id_P0 = 2131362940;
        public static int id_P1 = 2131363727;
        public static int id_Q = 2131361889;
        public static int id_Q0 = 2131362941;
        public static int id_Q1 = 2131363736;
        public static int id_R = 2131361890;
        public static int id_R0 = 2131362947;
        public static int id_R1 = 2131363740;
        public static int id_S = 2131361891;
        public static int id_S0 = 2131362952;
        public static int id_S1 = 2131363745;
        public static int id_T = 2131361892;
        public static int id_T0 = 2131362953;
        public static int id_T1 = 2131363746;
        public static int id_U = 2131361893;
        public static int id_U0 = 2131362955;
        public static int id_U1 = 2131363747;
        public static int id_V = 2131361894;
        public static int id_V0 = 2131362957;
        public static int id_V1 = 2131363786;
        public static int id_W = 2131361895;
        public static int id_W0 = 2131363338;
        public static int id_W1 = 2131363797;
        public static int id_X = 2131361896;
        public static int id_X0 = 2131363365;
        public static int id_X1 = 2131363798;
        public static int id_Y = 2131361898;
        public static int id_Y0 = 2131363368;
        public static int id_Y1 = 2131363799;
        public static int id_Z = 2131361899;
        public static int id_Z0 = 2131363387;
        public static int id_Z1 = 2131363816;
        /**
         * Smallest Id value, 2131361843, and the start of the 33-value consecutive run that ends
         * at id_G.
         */
        public static int id_a = 2131361843;
        public static int id_a0 = 2131361900;
        public static int id_a1 = 2131363388;
        public static int id_a2 = 2131363817;
        public static int id_b = 2131361844;
        public static int id_b0 = 2131361904;
        public static int id_b1 = 2131363405;
        public static int id_b2 = 2131363818;
        public static int id_c = 2131361845;
        public static int id_c0 = 2131361917;
        public static int id_c1 = 2131363407;
        public static int id_c2 = 2131363819;
        public static int id_d = 2131361846;
        public static int id_d0 = 2131361936;
        public static int id_d1 = 2131363410;
        public static int id_d2 = 2131363820;
        public static int id_e = 2131361847;
        public static int id_e0 = 2131361953;
        public static int id_e1 = 2131363420;
        public static int id_e2 = 2131363824;
        public static int id_f = 2131361848;
        public static int id_f0 = 2131361956;
        public static int id_f1 = 2131363421;
        public static int id_f2 = 2131363826;
        public static int id_g = 2131361849;
        public static int id_g0 = 2131361992;
        public static int id_g1 = 2131363423;
        public static int id_g2 = 2131363827;
        public static int id_h = 2131361850;
        public static int id_h0 = 2131362008;
        public static int id_h1 = 2131363424;
        public static int id_h2 = 2131363828;
        public static int id_i = 2131361851;
        public static int id_i0 = 2131362015;
        public static int id_i1 = 2131363425;
        public static int id_i2 = 2131363834;
        public static int id_j = 2131361852;
        public static int id_j0 = 2131362022;
        public static int id_j1 = 2131363451;
        public static int id_j2 = 2131363835;
        public static int id_k = 2131361853;
        public static int id_k0 = 2131362118;
        public static int id_k1 = 2131363457;
        public static int id_k2 = 2131363837;
        public static int id_l = 2131361854;
        public static int id_l0 = 2131362119;
        public static int id_l1 = 2131363459;
        public static int id_l2 = 2131363838;
        public static int id_m = 2131361855;
        public static int id_m0 = 2131362120;
        public static int id_m1 = 2131363461;
        public static int id_m2 = 2131363849;
        public static int id_n = 2131361856;
        public static int id_n0 = 2131362127;
        public static int id_n1 = 2131363487;
        public static int id_n2 = 2131363850;
        public static int id_o = 2131361857;
        public static int id_o0 = 2131362133;
        public static int id_o1 = 2131363499;
        public static int id_o2 = 2131363851;
        public static int id_p = 2131361858;
        public static int id_p0 = 2131362134;
        public static int id_p1 = 2131363500;
        public static int id_p2 = 2131363856;
        public static int id_q = 2131361859;
        public static int id_q0 = 2131362154;
        public static int id_q1 = 2131363521;
        public static int id_q2 = 2131363859;
        public static int id_r = 2131361860;
        public static int id_r0 = 2131362155;
        public static int id_r1 = 2131363531;
        public static int id_r2 = 2131363860;
        public static int id_s = 2131361861;
        public static int id_s0 = 2131362158;
        public static int id_s1 = 2131363533;
        public static int id_s2 = 2131363863;
        public static int id_t = 2131361862;
        public static int id_t0 = 2131362159;
        public static int id_t1 = 2131363534;
        public static int id_t2 = 2131363892;
        public static int id_u = 2131361863;
        public static int id_u0 = 2131362160;
        public static int id_u1 = 2131363678;
        public static int id_u2 = 2131363895;
        public static int id_v = 2131361864;
        public static int id_v0 = 2131362161;
        public static int id_v1 = 2131363687;
        public static int id_v2 = 2131363902;
        public static int id_w = 2131361865;
        public static int id_w0 = 2131362162;
        public static int id_w1 = 2131363689;
        public static int id_w2 = 2131363905;
        public static int id_x = 2131361866;
        public static int id_x0 = 2131362163;
        public static int id_x1 = 2131363690;
        public static int id_x2 = 2131363906;
        public static int id_y = 2131361867;
        public static int id_y0 = 2131362186;
        public static int id_y1 = 2131363691;
        public static int id_y2 = 2131363907;
        public static int id_z = 2131361868;
        public static int id_z0 = 2131362189;
        public static int id_z1 = 2131363694;
        public static int id_z2 = 2131363908;
    }

    /**
     * Holds sixteen int fields from 2131427328 to 2131427353. The values rise with the letter but
     * skip 2131427330 before integer_c, three values before integer_j, one before integer_k, and
     * five before integer_m.
     */
    public static final class Integer {
        public static int integer_a = 2131427328;
        public static int integer_b = 2131427329;
        public static int integer_c = 2131427331;
        public static int integer_d = 2131427332;
        public static int integer_e = 2131427333;
        public static int integer_f = 2131427334;
        public static int integer_g = 2131427335;
        public static int integer_h = 2131427336;
        public static int integer_i = 2131427337;
        public static int integer_j = 2131427341;
        public static int integer_k = 2131427343;
        public static int integer_l = 2131427344;
        public static int integer_m = 2131427350;
        public static int integer_n = 2131427351;
        public static int integer_o = 2131427352;
        public static int integer_p = 2131427353;
    }

    /**
     * Holds four int fields with consecutive values 2131492871 to 2131492874, in the same order as
     * their letters.
     */
    public static final class Interpolator2 {
        public static int interpolator_a = 2131492871;
        public static int interpolator_b = 2131492872;
        public static int interpolator_c = 2131492873;
        public static int interpolator_d = 2131492874;
    }

    /**
     * Holds int fields whose values rise strictly along the naming order layout_a to layout_z,
     * layout_A to layout_Z, layout_a0, layout_b0. The first 28 names in that order, layout_a to
     * layout_B, are consecutive from 2131558400 to 2131558427. Later neighbours are separated by
     * steps from 1 up to 356.
     */
    public static final class Layout2 {
        public static int layout_A = 2131558426;
        public static int layout_B = 2131558427;
        /**
         * Ends the opening consecutive run with a step of 21 above layout_B. layout_D follows two
         * higher and starts a consecutive run through layout_P.
         */
        public static int layout_C = 2131558448;
        public static int layout_D = 2131558450;
        public static int layout_E = 2131558451;
        public static int layout_F = 2131558452;
        public static int layout_G = 2131558453;
        public static int layout_H = 2131558454;
        public static int layout_I = 2131558455;
        public static int layout_J = 2131558456;
        public static int layout_K = 2131558457;
        public static int layout_L = 2131558458;
        public static int layout_M = 2131558459;
        public static int layout_N = 2131558460;
        public static int layout_O = 2131558461;
        public static int layout_P = 2131558462;
        /**
         * Jumps 356 above layout_P's 2131558462, the widest step in this class. layout_Q and
         * layout_R are consecutive.
         */
        public static int layout_Q = 2131558818;
        public static int layout_R = 2131558819;
        public static int layout_S = 2131558909;
        public static int layout_T = 2131558910;
        public static int layout_U = 2131558917;
        public static int layout_V = 2131558918;
        public static int layout_W = 2131558922;
        public static int layout_X = 2131558923;
        public static int layout_Y = 2131558950;
        public static int layout_Z = 2131558951;
        public static int layout_a = 2131558400;
        public static int layout_a0 = 2131558952;
        public static int layout_b = 2131558401;
        public static int layout_b0 = 2131558958;
        public static int layout_c = 2131558402;
        public static int layout_d = 2131558403;
        public static int layout_e = 2131558404;
        public static int layout_f = 2131558405;
        public static int layout_g = 2131558406;
        public static int layout_h = 2131558407;
        public static int layout_i = 2131558408;
        public static int layout_j = 2131558409;
        public static int layout_k = 2131558410;
        public static int layout_l = 2131558411;
        public static int layout_m = 2131558412;
        public static int layout_n = 2131558413;
        public static int layout_o = 2131558414;
        public static int layout_p = 2131558415;
        public static int layout_q = 2131558416;
        public static int layout_r = 2131558417;
        public static int layout_s = 2131558418;
        public static int layout_t = 2131558419;
        public static int layout_u = 2131558420;
        public static int layout_v = 2131558421;
        public static int layout_w = 2131558422;
        public static int layout_x = 2131558423;
        public static int layout_y = 2131558424;
        public static int layout_z = 2131558425;
    }

    /**
     * Holds int fields whose values rise strictly along the naming order menu_a to menu_z, then
     * menu_A to menu_R. The first 27, menu_a to menu_A, are consecutive from 2131886364 to
     * 2131886390. From menu_B on, steps range from 1 to 93.
     */
    public static final class Menu2 {
        public static int menu_A = 2131886390;
        /**
         * Jumps 66 above menu_A's 2131886390, ending the opening consecutive run.
         */
        public static int menu_B = 2131886456;
        public static int menu_C = 2131886459;
        public static int menu_D = 2131886461;
        public static int menu_E = 2131886463;
        public static int menu_F = 2131886540;
        public static int menu_G = 2131886541;
        public static int menu_H = 2131886576;
        public static int menu_I = 2131886625;
        public static int menu_J = 2131886672;
        public static int menu_K = 2131886673;
        public static int menu_L = 2131886675;
        public static int menu_M = 2131886676;
        public static int menu_N = 2131886677;
        public static int menu_O = 2131886678;
        public static int menu_P = 2131886679;
        /**
         * Jumps 93 above menu_P's 2131886679, the widest step here. menu_R, at 2131886794, holds
         * the largest Menu2 value.
         */
        public static int menu_Q = 2131886772;
        public static int menu_R = 2131886794;
        public static int menu_a = 2131886364;
        public static int menu_b = 2131886365;
        public static int menu_c = 2131886366;
        public static int menu_d = 2131886367;
        public static int menu_e = 2131886368;
        public static int menu_f = 2131886369;
        public static int menu_g = 2131886370;
        public static int menu_h = 2131886371;
        public static int menu_i = 2131886372;
        public static int menu_j = 2131886373;
        public static int menu_k = 2131886374;
        public static int menu_l = 2131886375;
        public static int menu_m = 2131886376;
        public static int menu_n = 2131886377;
        public static int menu_o = 2131886378;
        public static int menu_p = 2131886379;
        public static int menu_q = 2131886380;
        public static int menu_r = 2131886381;
        public static int menu_s = 2131886382;
        public static int menu_t = 2131886383;
        public static int menu_u = 2131886384;
        public static int menu_v = 2131886385;
        public static int menu_w = 2131886386;
        public static int menu_x = 2131886387;
        public static int menu_y = 2131886388;
        public static int menu_z = 2131886389;
    }

    /**
     * Holds int fields named like the other groups, up to suffix 8, but here value order does not
     * follow naming order. plural_n sits below plural_m, plural_D0 above plural_E0, and plural_U4
     * above all of plural_U5 to plural_Z5. A name gives no reliable clue to the size or neighbours
     * of its value. Every value still lies between 2131951616 (plural_a) and 2131952397
     * (plural_z8), above all of Menu2.
     */
    public static final class Plural {
        public static int plural_A = 2131951650;
        public static int plural_A0 = 2131951697;
        public static int plural_A1 = 2131951771;
        public static int plural_A2 = 2131951823;
        public static int plural_A3 = 2131951984;
        public static int plural_A4 = 2131952041;
        public static int plural_A5 = 2131952081;
        public static int plural_A6 = 2131952212;
        public static int plural_A7 = 2131952267;
        public static int plural_B = 2131951651;
        public static int plural_B0 = 2131951698;
        public static int plural_B1 = 2131951772;
        public static int plural_B2 = 2131951824;
        public static int plural_B3 = 2131951985;
        public static int plural_B4 = 2131952044;
        public static int plural_B5 = 2131952082;
        public static int plural_B6 = 2131952213;
        public static int plural_B7 = 2131952268;
        public static int plural_C = 2131951652;
        public static int plural_C0 = 2131951699;
        public static int plural_C1 = 2131951773;
        public static int plural_C2 = 2131951825;
        public static int plural_C3 = 2131951986;
        public static int plural_C4 = 2131952046;
        public static int plural_C5 = 2131952083;
        public static int plural_C6 = 2131952216;
        public static int plural_C7 = 2131952269;
        public static int plural_D = 2131951653;
        /**
         * 2131951703 fits between plural_G0's 2131951702 and plural_H0's 2131951704, so by value
         * this field sits after plural_G0 rather than after plural_C0.
         */
        public static int plural_D0 = 2131951703;
        public static int plural_D1 = 2131951774;
        public static int plural_D2 = 2131951826;
        public static int plural_D3 = 2131951987;
        public static int plural_D4 = 2131952048;
        public static int plural_D5 = 2131952086;
        public static int plural_D6 = 2131952217;
        public static int plural_D7 = 2131952270;
        public static int plural_E = 2131951654;
        public static int plural_E0 = 2131951700;
        public static int plural_E1 = 2131951775;
        public static int plural_E2 = 2131951827;
        public static int plural_E3 = 2131951988;
        public static int plural_E4 = 2131952049;
        public static int plural_E5 = 2131952084;
        public static int plural_E6 = 2131952218;
        public static int plural_E7 = 2131952271;
        public static int plural_F = 2131951655;
        public static int plural_F0 = 2131951701;
        public static int plural_F1 = 2131951776;
        public static int plural_F2 = 2131951829;
        public static int plural_F3 = 2131951989;
        public static int plural_F4 = 2131952050;
        public static int plural_F5 = 2131952085;
        public static int plural_F6 = 2131952219;
        public static int plural_F7 = 2131952272;
        public static int plural_G = 2131951656;
        public static int plural_G0 = 2131951702;
        public static int plural_G1 = 2131951777;
        public static int plural_G2 = 2131951830;
        public static int plural_G3 = 2131951990;
        public static int plural_G4 = 2131952051;
        public static int plural_G5 = 2131952087;
        public static int plural_G6 = 2131952220;
        public static int plural_G7 = 2131952273;
        public static int plural_H = 2131951657;
        public static int plural_H0 = 2131951704;
        public static int plural_H1 = 2131951778;
        public static int plural_H2 = 2131951831;
        public static int plural_H3 = 2131951991;
        public static int plural_H4 = 2131952052;
        public static int plural_H5 = 2131952088;
        public static int plural_H6 = 2131952221;
        public static int plural_H7 = 2131952274;
        public static int plural_I = 2131951658;
        public static int plural_I0 = 2131951705;
        public static int plural_I1 = 2131951779;
        public static int plural_I2 = 2131951832;
        public static int plural_I3 = 2131951992;
        public static int plural_I4 = 2131952053;
        public static int plural_I5 = 2131952089;
        public static int plural_I6 = 2131952222;
        public static int plural_I7 = 2131952275;
        public static int plural_J = 2131951659;
        public static int plural_J0 = 2131951706;
        public static int plural_J1 = 2131951780;
        public static int plural_J2 = 2131951835;
        public static int plural_J3 = 2131951993;
        public static int plural_J4 = 2131952054;
        public static int plural_J5 = 2131952090;
        public static int plural_J6 = 2131952223;
        public static int plural_J7 = 2131952276;
        public static int plural_K = 2131951660;
        public static int plural_K0 = 2131951707;
        public static int plural_K1 = 2131951781;
        public static int plural_K2 = 2131951843;
        public static int plural_K3 = 2131951994;
        public static int plural_K4 = 2131952055;
        public static int plural_K5 = 2131952091;
        public static int plural_K6 = 2131952224;
        public static int plural_K7 = 2131952277;
        public static int plural_L = 2131951661;
        public static int plural_L0 = 2131951712;
        public static int plural_L1 = 2131951782;
        public static int plural_L2 = 2131951844;
        public static int plural_L3 = 2131951995;
        public static int plural_L4 = 2131952056;
        public static int plural_L5 = 2131952092;
        public static int plural_L6 = 2131952225;
        public static int plural_L7 = 2131952278;
        public static int plural_M = 2131951662;
        public static int plural_M0 = 2131951708;
        public static int plural_M1 = 2131951783;
        public static int plural_M2 = 2131951848;
        public static int plural_M3 = 2131951996;
        public static int plural_M4 = 2131952057;
        public static int plural_M5 = 2131952093;
        public static int plural_M6 = 2131952226;
        public static int plural_M7 = 2131952279;
        public static int plural_N = 2131951663;
        public static int plural_N0 = 2131951710;
        public static int plural_N1 = 2131951784;
        public static int plural_N2 = 2131951849;
        public static int plural_N3 = 2131951997;
        public static int plural_N4 = 2131952058;
        public static int plural_N5 = 2131952094;
        public static int plural_N6 = 2131952227;
        public static int plural_N7 = 2131952280;
        public static int plural_O = 2131951664;
        public static int plural_O0 = 2131951711;
        public static int plural_O1 = 2131951785;
        public static int plural_O2 = 2131951850;
        public static int plural_O3 = 2131951998;
        public static int plural_O4 = 2131952059;
        public static int plural_O5 = 2131952095;
        public static int plural_O6 = 2131952228;
        public static int plural_O7 = 2131952282;
        public static int plural_P = 2131951665;
        public static int plural_P0 = 2131951713;
        public static int plural_P1 = 2131951791;
        public static int plural_P2 = 2131951910;
        public static int plural_P3 = 2131951999;
        public static int plural_P4 = 2131952060;
        public static int plural_P5 = 2131952096;
        public static int plural_P6 = 2131952229;
        public static int plural_P7 = 2131952295;
        public static int plural_Q = 2131951666;
        public static int plural_Q0 = 2131951714;
        public static int plural_Q1 = 2131951792;
        public static int plural_Q2 = 2131951911;
        public static int plural_Q3 = 2131952000;
        public static int plural_Q4 = 2131952061;
        public static int plural_Q5 = 2131952097;
        public static int plural_Q6 = 2131952230;
        public static int plural_Q7 = 2131952296;
        public static int plural_R = 2131951667;
        public static int plural_R0 = 2131951715;
        /**
         * 2131951786 falls below plural_P1 and plural_Q1 (2131951791 and 2131951792). plural_R1 to
         * plural_V1 run consecutively up to 2131951790 before plural_W1 resumes at 2131951793.
         */
        public static int plural_R1 = 2131951786;
        public static int plural_R2 = 2131951912;
        public static int plural_R3 = 2131952001;
        public static int plural_R4 = 2131952064;
        public static int plural_R5 = 2131952098;
        public static int plural_R6 = 2131952231;
        public static int plural_R7 = 2131952298;
        public static int plural_S = 2131951668;
        public static int plural_S0 = 2131951716;
        public static int plural_S1 = 2131951787;
        public static int plural_S2 = 2131951913;
        public static int plural_S3 = 2131952002;
        public static int plural_S4 = 2131952065;
        public static int plural_S5 = 2131952115;
        public static int plural_S6 = 2131952232;
        public static int plural_S7 = 2131952299;
        public static int plural_T = 2131951669;
        public static int plural_T0 = 2131951717;
        public static int plural_T1 = 2131951788;
        public static int plural_T2 = 2131951914;
        public static int plural_T3 = 2131952003;
        public static int plural_T4 = 2131952066;
        public static int plural_T5 = 2131952123;
        public static int plural_T6 = 2131952233;
        public static int plural_T7 = 2131952302;
        public static int plural_U = 2131951670;
        public static int plural_U0 = 2131951722;
        public static int plural_U1 = 2131951789;
        public static int plural_U2 = 2131951915;
        public static int plural_U3 = 2131952004;
        /**
         * Starts the consecutive suffix-4 run plural_U4 to plural_X4, 2131952145 to 2131952148,
         * after a jump of 79 from plural_T4's 2131952066.
         */
        public static int plural_U4 = 2131952145;
        public static int plural_U5 = 2131952116;
        public static int plural_U6 = 2131952234;
        public static int plural_U7 = 2131952303;
        public static int plural_V = 2131951671;
        public static int plural_V0 = 2131951718;
        public static int plural_V1 = 2131951790;
        public static int plural_V2 = 2131951916;
        public static int plural_V3 = 2131952005;
        public static int plural_V4 = 2131952146;
        public static int plural_V5 = 2131952121;
        public static int plural_V6 = 2131952235;
        public static int plural_V7 = 2131952304;
        public static int plural_W = 2131951672;
        public static int plural_W0 = 2131951720;
        public static int plural_W1 = 2131951793;
        public static int plural_W2 = 2131951917;
        public static int plural_W3 = 2131952006;
        public static int plural_W4 = 2131952147;
        public static int plural_W5 = 2131952124;
        public static int plural_W6 = 2131952236;
        public static int plural_W7 = 2131952305;
        public static int plural_X = 2131951673;
        public static int plural_X0 = 2131951721;
        public static int plural_X1 = 2131951794;
        public static int plural_X2 = 2131951918;
        public static int plural_X3 = 2131952007;
        public static int plural_X4 = 2131952148;
        public static int plural_X5 = 2131952126;
        public static int plural_X6 = 2131952237;
        public static int plural_X7 = 2131952306;
        public static int plural_Y = 2131951674;
        public static int plural_Y0 = 2131951745;
        public static int plural_Y1 = 2131951795;
        public static int plural_Y2 = 2131951919;
        public static int plural_Y3 = 2131952008;
        public static int plural_Y4 = 2131952151;
        public static int plural_Y5 = 2131952127;
        public static int plural_Y6 = 2131952238;
        public static int plural_Y7 = 2131952307;
        public static int plural_Z = 2131951675;
        public static int plural_Z0 = 2131951746;
        public static int plural_Z1 = 2131951796;
        public static int plural_Z2 = 2131951920;
        public static int plural_Z3 = 2131952009;
        public static int plural_Z4 = 2131952152;
        public static int plural_Z5 = 2131952128;
        public static int plural_Z6 = 2131952239;
        public static int plural_Z7 = 2131952308;
        /**
         * Smallest Plural value. plural_a and plural_b are consecutive, and plural_c then skips
         * two values to 2131951620.
         */
        public static int plural_a = 2131951616;
        public static int plural_a0 = 2131951676;
        public static int plural_a1 = 2131951736;
        public static int plural_a2 = 2131951797;
        public static int plural_a3 = 2131951921;
        public static int plural_a4 = 2131952010;
        public static int plural_a5 = 2131952153;
        public static int plural_a6 = 2131952129;
        public static int plural_a7 = 2131952240;
        public static int plural_a8 = 2131952310;
        public static int plural_b = 2131951617;
        public static int plural_b0 = 2131951677;
        public static int plural_b1 = 2131951737;
        public static int plural_b2 = 2131951798;
        public static int plural_b3 = 2131951922;
        public static int plural_b4 = 2131952011;
        public static int plural_b5 = 2131952155;
        public static int plural_b6 = 2131952130;
        public static int plural_b7 = 2131952241;
        public static int plural_b8 = 2131952311;
        public static int plural_c = 2131951620;
        public static int plural_c0 = 2131951678;
        public static int plural_c1 = 2131951738;
        public static int plural_c2 = 2131951799;
        public static int plural_c3 = 2131951923;
        public static int plural_c4 = 2131952012;
        public static int plural_c5 = 2131952156;
        public static int plural_c6 = 2131952138;
        public static int plural_c7 = 2131952242;
        public static int plural_c8 = 2131952313;
        public static int plural_d = 2131951621;
        public static int plural_d0 = 2131951679;
        public static int plural_d1 = 2131951740;
        public static int plural_d2 = 2131951800;
        public static int plural_d3 = 2131951925;
        public static int plural_d4 = 2131952013;
        public static int plural_d5 = 2131952167;
        public static int plural_d6 = 2131952131;
        public static int plural_d7 = 2131952243;
        public static int plural_d8 = 2131952314;
        public static int plural_e = 2131951622;
        public static int plural_e0 = 2131951680;
        public static int plural_e1 = 2131951741;
        public static int plural_e2 = 2131951801;
        public static int plural_e3 = 2131951926;
        public static int plural_e4 = 2131952014;
        public static int plural_e5 = 2131952168;
        public static int plural_e6 = 2131952136;
        public static int plural_e7 = 2131952244;
        public static int plural_e8 = 2131952315;
        public static int plural_f = 2131951623;
        public static int plural_f0 = 2131951681;
        public static int plural_f1 = 2131951742;
        public static int plural_f2 = 2131951802;
        public static int plural_f3 = 2131951927;
        public static int plural_f4 = 2131952015;
        public static int plural_f5 = 2131952170;
        public static int plural_f6 = 2131952140;
        public static int plural_f7 = 2131952245;
        public static int plural_f8 = 2131952321;
        public static int plural_g = 2131951627;
        public static int plural_g0 = 2131951682;
        public static int plural_g1 = 2131951743;
        public static int plural_g2 = 2131951803;
        public static int plural_g3 = 2131951928;
        public static int plural_g4 = 2131952016;
        public static int plural_g5 = 2131952171;
        public static int plural_g6 = 2131952141;
        public static int plural_g7 = 2131952246;
        public static int plural_g8 = 2131952317;
        public static int plural_h = 2131951628;
        public static int plural_h0 = 2131951687;
        public static int plural_h1 = 2131951756;
        public static int plural_h2 = 2131951804;
        public static int plural_h3 = 2131951929;
        public static int plural_h4 = 2131952017;
        public static int plural_h5 = 2131952173;
        public static int plural_h6 = 2131952142;
        public static int plural_h7 = 2131952247;
        public static int plural_h8 = 2131952318;
        public static int plural_i = 2131951629;
        public static int plural_i0 = 2131951688;
        public static int plural_i1 = 2131951748;
        public static int plural_i2 = 2131951805;
        public static int plural_i3 = 2131951930;
        public static int plural_i4 = 2131952018;
        public static int plural_i5 = 2131952185;
        public static int plural_i6 = 2131952143;
        public static int plural_i7 = 2131952248;
        public static int plural_i8 = 2131952319;
        public static int plural_j = 2131951630;
        public static int plural_j0 = 2131951689;
        public static int plural_j1 = 2131951749;
        public static int plural_j2 = 2131951806;
        public static int plural_j3 = 2131951931;
        public static int plural_j4 = 2131952019;
        public static int plural_j5 = 2131952186;
        public static int plural_j6 = 2131952197;
        public static int plural_j7 = 2131952249;
        public static int plural_j8 = 2131952320;
        public static int plural_k = 2131951631;
        public static int plural_k0 = 2131951724;
        public static int plural_k1 = 2131951750;
        public static int plural_k2 = 2131951807;
        public static int plural_k3 = 2131951932;
        public static int plural_k4 = 2131952020;
        public static int plural_k5 = 2131952187;
        public static int plural_k6 = 2131952198;
        public static int plural_k7 = 2131952250;
        public static int plural_k8 = 2131952332;
        public static int plural_l = 2131951632;
        public static int plural_l0 = 2131951725;
        public static int plural_l1 = 2131951751;
        public static int plural_l2 = 2131951808;
        public static int plural_l3 = 2131951933;
        public static int plural_l4 = 2131952021;
        public static int plural_l5 = 2131952188;
        public static int plural_l6 = 2131952199;
        public static int plural_l7 = 2131952251;
        public static int plural_l8 = 2131952358;
        public static int plural_m = 2131951634;
        public static int plural_m0 = 2131951726;
        public static int plural_m1 = 2131951757;
        public static int plural_m2 = 2131951809;
        public static int plural_m3 = 2131951939;
        public static int plural_m4 = 2131952022;
        public static int plural_m5 = 2131952189;
        public static int plural_m6 = 2131952200;
        public static int plural_m7 = 2131952252;
        public static int plural_m8 = 2131952366;
        /**
         * 2131951633 is one below plural_m's 2131951634 and one above plural_l's 2131951632. By
         * value the three form the consecutive order l, n, m.
         */
        public static int plural_n = 2131951633;
        public static int plural_n0 = 2131951727;
        public static int plural_n1 = 2131951758;
        public static int plural_n2 = 2131951810;
        public static int plural_n3 = 2131951934;
        public static int plural_n4 = 2131952023;
        public static int plural_n5 = 2131952067;
        public static int plural_n6 = 2131952201;
        public static int plural_n7 = 2131952253;
        public static int plural_n8 = 2131952367;
        public static int plural_o = 2131951638;
        public static int plural_o0 = 2131951728;
        public static int plural_o1 = 2131951759;
        public static int plural_o2 = 2131951811;
        public static int plural_o3 = 2131951935;
        public static int plural_o4 = 2131952024;
        public static int plural_o5 = 2131952068;
        public static int plural_o6 = 2131952202;
        public static int plural_o7 = 2131952254;
        public static int plural_o8 = 2131952369;
        public static int plural_p = 2131951639;
        public static int plural_p0 = 2131951729;
        public static int plural_p1 = 2131951760;
        public static int plural_p2 = 2131951812;
        public static int plural_p3 = 2131951936;
        public static int plural_p4 = 2131952025;
        public static int plural_p5 = 2131952069;
        public static int plural_p6 = 2131952203;
        public static int plural_p7 = 2131952255;
        public static int plural_p8 = 2131952370;
        public static int plural_q = 2131951640;
        public static int plural_q0 = 2131951730;
        public static int plural_q1 = 2131951761;
        public static int plural_q2 = 2131951813;
        public static int plural_q3 = 2131951937;
        public static int plural_q4 = 2131952026;
        public static int plural_q5 = 2131952070;
        public static int plural_q6 = 2131952204;
        public static int plural_q7 = 2131952256;
        public static int plural_q8 = 2131952372;
        public static int plural_r = 2131951641;
        public static int plural_r0 = 2131951731;
        public static int plural_r1 = 2131951762;
        public static int plural_r2 = 2131951814;
        public static int plural_r3 = 2131951938;
        public static int plural_r4 = 2131952027;
        public static int plural_r5 = 2131952071;
        public static int plural_r6 = 2131952205;
        public static int plural_r7 = 2131952257;
        public static int plural_r8 = 2131952373;
        public static int plural_s = 2131951642;
        public static int plural_s0 = 2131951732;
        public static int plural_s1 = 2131951763;
        public static int plural_s2 = 2131951815;
        public static int plural_s3 = 2131951940;
        public static int plural_s4 = 2131952029;
        public static int plural_s5 = 2131952074;
        public static int plural_s6 = 2131952206;
        public static int plural_s7 = 2131952258;
        public static int plural_s8 = 2131952374;
        public static int plural_t = 2131951643;
        public static int plural_t0 = 2131951690;
        public static int plural_t1 = 2131951764;
        public static int plural_t2 = 2131951816;
        public static int plural_t3 = 2131951941;
        public static int plural_t4 = 2131952032;
        public static int plural_t5 = 2131952072;
        public static int plural_t6 = 2131952207;
        public static int plural_t7 = 2131952259;
        public static int plural_t8 = 2131952375;
        public static int plural_u = 2131951644;
        public static int plural_u0 = 2131951691;
        public static int plural_u1 = 2131951765;
        public static int plural_u2 = 2131951817;
        public static int plural_u3 = 2131951978;
        public static int plural_u4 = 2131952034;
        public static int plural_u5 = 2131952073;
        public static int plural_u6 = 2131952208;
        public static int plural_u7 = 2131952260;
        public static int plural_u8 = 2131952376;
        public static int plural_v = 2131951645;
        public static int plural_v0 = 2131951692;
        public static int plural_v1 = 2131951770;
        public static int plural_v2 = 2131951818;
        public static int plural_v3 = 2131951979;
        public static int plural_v4 = 2131952036;
        public static int plural_v5 = 2131952075;
        public static int plural_v6 = 2131952214;
        public static int plural_v7 = 2131952261;
        public static int plural_v8 = 2131952377;
        public static int plural_w = 2131951646;
        public static int plural_w0 = 2131951696;
        public static int plural_w1 = 2131951766;
        public static int plural_w2 = 2131951819;
        public static int plural_w3 = 2131951980;
        public static int plural_w4 = 2131952037;
        public static int plural_w5 = 2131952076;
        public static int plural_w6 = 2131952215;
        public static int plural_w7 = 2131952262;
        public static int plural_w8 = 2131952380;
        public static int plural_x = 2131951647;
        public static int plural_x0 = 2131951693;
        public static int plural_x1 = 2131951767;
        public static int plural_x2 = 2131951820;
        public static int plural_x3 = 2131951981;
        public static int plural_x4 = 2131952038;
        public static int plural_x5 = 2131952079;
        public static int plural_x6 = 2131952209;
        public static int plural_x7 = 2131952263;
        public static int plural_x8 = 2131952381;
        public static int plural_y = 2131951648;
        public static int plural_y0 = 2131951694;
        public static int plural_y1 = 2131951768;
        public static int plural_y2 = 2131951821;
        public static int plural_y3 = 2131951982;
        public static int plural_y4 = 2131952039;
        public static int plural_y5 = 2131952077;
        public static int plural_y6 = 2131952210;
        public static int plural_y7 = 2131952264;
        public static int plural_y8 = 2131952392;
        public static int plural_z = 2131951649;
        public static int plural_z0 = 2131951695;
        public static int plural_z1 = 2131951769;
        public static int plural_z2 = 2131951822;
        public static int plural_z3 = 2131951983;
        public static int plural_z4 = 2131952040;
        public static int plural_z5 = 2131952078;
        public static int plural_z6 = 2131952211;
        public static int plural_z7 = 2131952265;
        /**
         * Largest Plural value, 2131952397, and the largest value anywhere in the file.
         */
        public static int plural_z8 = 2131952397;
    }

    /**
     * Holds int arrays and int position fields. Take the names in naming order: single letters a
     * to z then A to Z, then the same letters followed by 0 to 9, then by a to f. In that order,
     * each array is followed by int fields counting 0 up to its length minus one, with none for
     * the empty styleable_I; styleable_b = 0 to styleable_D = 28 thus cover styleable_a's 29
     * slots. Elements below 2130771968 match no field in this file; the rest fall in Attr's range.
     * The arrays are not final, so any code can replace them or overwrite their elements.
     */
    public static final class Styleable {
        /**
         * Index 25 of styleable_a, whose element there is 2130969942, the value of attr_x6. With
         * styleable_B to styleable_D, it closes the 0-to-28 block that starts at styleable_b.
         */
        public static int styleable_A = 25;
        public static int styleable_A0 = 2;
        public static int styleable_A1 = 19;
        public static int styleable_A2 = 49;
        /**
         * Index 101 of the 127-element styleable_C1, where the element is 2130969953, the value of
         * attr_E6. It lies in the run styleable_a3 = 75 to styleable_Z3 = 126, which numbers the
         * array's last 52 slots.
         */
        public static int styleable_A3 = 101;
        public static int styleable_A4 = 0;
        public static int styleable_A5 = 22;
        public static int styleable_A6 = 2;
        public static int styleable_A7 = 2;
        public static int styleable_A8 = 0;
        public static int styleable_A9 = 7;
        public static int styleable_Aa = 1;
        public static int styleable_Ab = 0;
        public static int styleable_Ac = 6;
        public static int styleable_Ad = 12;
        public static int styleable_Ae = 47;
        public static int styleable_Af = 0;
        public static int styleable_B = 26;
        public static int styleable_B0 = 3;
        public static int styleable_B1 = 20;
        public static int styleable_B2 = 50;
        public static int styleable_B3 = 102;
        public static int styleable_B4 = 1;
        public static int styleable_B5 = 23;
        public static int styleable_B7 = 3;
        public static int styleable_B8 = 1;
        public static int styleable_B9 = 8;
        public static int styleable_Ba = 2;
        public static int styleable_Bb = 1;
        public static int styleable_Bc = 7;
        public static int styleable_Bd = 13;
        public static int styleable_Be = 48;
        public static int styleable_Bf = 1;
        /**
         * Index 27 of styleable_a, where the element is 2130970178, the value of attr_S7.
         */
        public static int styleable_C = 27;
        public static int styleable_C0 = 4;
        public static int styleable_C2 = 51;
        public static int styleable_C3 = 103;
        public static int styleable_C4 = 2;
        public static int styleable_C5 = 24;
        public static int styleable_C6 = 0;
        public static int styleable_C7 = 4;
        public static int styleable_C9 = 9;
        public static int styleable_Ca = 3;
        public static int styleable_Cb = 2;
        public static int styleable_Cc = 8;
        public static int styleable_Cd = 14;
        public static int styleable_Ce = 49;
        public static int styleable_Cf = 2;
        /**
         * Last valid index of the 29-element styleable_a. Its slot holds 2130970188, the value of
         * attr_c8 and the array's largest element.
         */
        public static int styleable_D = 28;
        public static int styleable_D0 = 5;
        /**
         * Starts the block for styleable_C1, the longest array, at index 0, where the element is
         * 16842839. The block runs through the suffix-1, suffix-2 and suffix-3 names up to
         * styleable_Z3 = 126.
         */
        public static int styleable_D1 = 0;
        public static int styleable_D2 = 52;
        public static int styleable_D3 = 104;
        public static int styleable_D4 = 3;
        public static int styleable_D5 = 25;
        public static int styleable_D6 = 1;
        public static int styleable_D7 = 5;
        public static int styleable_D8 = 0;
        public static int styleable_D9 = 10;
        public static int styleable_Da = 4;
        public static int styleable_Db = 3;
        public static int styleable_Dc = 9;
        public static int styleable_Dd = 15;
        public static int styleable_De = 50;
        public static int styleable_Df = 3;
        public static int styleable_E0 = 6;
        public static int styleable_E1 = 1;
        public static int styleable_E2 = 53;
        public static int styleable_E3 = 105;
        public static int styleable_E4 = 4;
        public static int styleable_E5 = 26;
        public static int styleable_E6 = 2;
        public static int styleable_E7 = 6;
        public static int styleable_E8 = 1;
        public static int styleable_E9 = 11;
        public static int styleable_Ea = 5;
        public static int styleable_Eb = 4;
        public static int styleable_Ec = 10;
        public static int styleable_Ee = 51;
        public static int styleable_Ef = 4;
        /**
         * The only valid index into the one-element styleable_E, whose element is 16842931. Any
         * larger index would throw ArrayIndexOutOfBoundsException.
         */
        public static int styleable_F = 0;
        public static int styleable_F0 = 7;
        public static int styleable_F1 = 2;
        public static int styleable_F2 = 54;
        public static int styleable_F3 = 106;
        public static int styleable_F4 = 5;
        public static int styleable_F5 = 27;
        public static int styleable_F6 = 3;
        public static int styleable_F8 = 2;
        public static int styleable_F9 = 12;
        public static int styleable_Fa = 6;
        public static int styleable_Fb = 5;
        public static int styleable_Fc = 11;
        public static int styleable_Fd = 0;
        public static int styleable_Fe = 52;
        public static int styleable_G1 = 3;
        public static int styleable_G2 = 55;
        public static int styleable_G3 = 107;
        public static int styleable_G4 = 6;
        public static int styleable_G5 = 28;
        public static int styleable_G7 = 0;
        public static int styleable_G8 = 3;
        public static int styleable_G9 = 13;
        public static int styleable_Ga = 7;
        public static int styleable_Gb = 6;
        public static int styleable_Gc = 12;
        public static int styleable_Gd = 1;
        public static int styleable_Ge = 53;
        public static int styleable_Gf = 0;
        /**
         * The only valid index into the one-element styleable_G, whose element is 16843071, the
         * same value that opens styleable_P4.
         */
        public static int styleable_H = 0;
        public static int styleable_H0 = 0;
        public static int styleable_H1 = 4;
        public static int styleable_H2 = 56;
        public static int styleable_H3 = 108;
        public static int styleable_H4 = 7;
        public static int styleable_H5 = 29;
        public static int styleable_H6 = 0;
        public static int styleable_H7 = 1;
        public static int styleable_H8 = 4;
        public static int styleable_H9 = 14;
        public static int styleable_Ha = 8;
        public static int styleable_Hb = 7;
        public static int styleable_Hc = 13;
        public static int styleable_Hd = 2;
        public static int styleable_He = 54;
        public static int styleable_Hf = 1;
        public static int styleable_I0 = 1;
        public static int styleable_I1 = 5;
        public static int styleable_I2 = 57;
        public static int styleable_I3 = 109;
        public static int styleable_I4 = 8;
        public static int styleable_I5 = 30;
        public static int styleable_I6 = 1;
        public static int styleable_I7 = 2;
        public static int styleable_I8 = 5;
        public static int styleable_I9 = 15;
        public static int styleable_Ia = 9;
        public static int styleable_Ib = 8;
        public static int styleable_Id = 3;
        public static int styleable_Ie = 55;
        public static int styleable_If = 2;
        public static int styleable_J0 = 2;
        public static int styleable_J1 = 6;
        public static int styleable_J2 = 58;
        public static int styleable_J3 = 110;
        public static int styleable_J4 = 9;
        public static int styleable_J5 = 31;
        public static int styleable_J7 = 3;
        public static int styleable_J8 = 6;
        public static int styleable_J9 = 16;
        public static int styleable_Ja = 10;
        public static int styleable_Jb = 9;
        public static int styleable_Jc = 0;
        public static int styleable_Jd = 4;
        public static int styleable_Je = 56;
        /**
         * Index 0 of the six-element styleable_J, holding 2130968652, the value of attr_Z.
         * styleable_K to styleable_P count 0 to 5, one per element.
         */
        public static int styleable_K = 0;
        public static int styleable_K0 = 3;
        public static int styleable_K1 = 7;
        public static int styleable_K2 = 59;
        public static int styleable_K3 = 111;
        public static int styleable_K4 = 10;
        public static int styleable_K5 = 32;
        public static int styleable_K6 = 0;
        public static int styleable_K7 = 4;
        public static int styleable_K8 = 7;
        public static int styleable_K9 = 17;
        public static int styleable_Ka = 11;
        public static int styleable_Kb = 10;
        public static int styleable_Kc = 1;
        public static int styleable_Kd = 5;
        public static int styleable_Ke = 57;
        public static int styleable_Kf = 0;
        public static int styleable_L = 1;
        public static int styleable_L1 = 8;
        public static int styleable_L2 = 60;
        public static int styleable_L3 = 112;
        public static int styleable_L4 = 11;
        public static int styleable_L5 = 33;
        public static int styleable_L6 = 1;
        public static int styleable_L7 = 5;
        public static int styleable_L8 = 8;
        public static int styleable_L9 = 18;
        public static int styleable_La = 12;
        public static int styleable_Lb = 11;
        public static int styleable_Lc = 2;
        public static int styleable_Ld = 6;
        public static int styleable_Le = 58;
        public static int styleable_Lf = 1;
        public static int styleable_M = 2;
        public static int styleable_M0 = 0;
        public static int styleable_M1 = 9;
        public static int styleable_M2 = 61;
        public static int styleable_M3 = 113;
        public static int styleable_M4 = 12;
        public static int styleable_M5 = 34;
        public static int styleable_M6 = 2;
        public static int styleable_M7 = 6;
        public static int styleable_M8 = 9;
        public static int styleable_M9 = 19;
        public static int styleable_Ma = 13;
        public static int styleable_Mb = 12;
        public static int styleable_Md = 7;
        public static int styleable_Me = 59;
        public static int styleable_Mf = 2;
        public static int styleable_N = 3;
        public static int styleable_N0 = 1;
        public static int styleable_N1 = 10;
        public static int styleable_N2 = 62;
        public static int styleable_N3 = 114;
        public static int styleable_N5 = 35;
        public static int styleable_N6 = 3;
        public static int styleable_N7 = 7;
        public static int styleable_N8 = 10;
        public static int styleable_N9 = 20;
        public static int styleable_Na = 14;
        public static int styleable_Nb = 13;
        public static int styleable_Nc = 0;
        public static int styleable_Nd = 8;
        public static int styleable_Ne = 60;
        public static int styleable_O = 4;
        public static int styleable_O1 = 11;
        public static int styleable_O2 = 63;
        public static int styleable_O3 = 115;
        public static int styleable_O4 = 0;
        public static int styleable_O5 = 36;
        public static int styleable_O6 = 4;
        public static int styleable_O7 = 8;
        public static int styleable_O8 = 11;
        public static int styleable_O9 = 21;
        public static int styleable_Oa = 15;
        public static int styleable_Ob = 14;
        public static int styleable_Oc = 1;
        public static int styleable_Od = 9;
        public static int styleable_Oe = 61;
        public static int styleable_P = 5;
        public static int styleable_P0 = 0;
        public static int styleable_P1 = 12;
        public static int styleable_P2 = 64;
        public static int styleable_P3 = 116;
        public static int styleable_P5 = 37;
        public static int styleable_P6 = 5;
        public static int styleable_P7 = 9;
        public static int styleable_P8 = 12;
        public static int styleable_P9 = 22;
        public static int styleable_Pa = 16;
        public static int styleable_Pb = 15;
        public static int styleable_Pc = 2;
        public static int styleable_Pd = 10;
        public static int styleable_Pe = 62;
        public static int styleable_Q0 = 1;
        public static int styleable_Q1 = 13;
        public static int styleable_Q2 = 65;
        public static int styleable_Q3 = 117;
        public static int styleable_Q4 = 0;
        public static int styleable_Q5 = 38;
        public static int styleable_Q6 = 6;
        public static int styleable_Q8 = 13;
        public static int styleable_Qa = 17;
        public static int styleable_Qb = 16;
        public static int styleable_Qc = 3;
        public static int styleable_Qd = 11;
        /**
         * With styleable_S = 1, indexes the two elements of styleable_Q: 2130969054, the value of
         * attr_L2, and 2130969211, the value of attr_V3.
         */
        public static int styleable_R = 0;
        public static int styleable_R0 = 2;
        public static int styleable_R1 = 14;
        public static int styleable_R2 = 66;
        public static int styleable_R3 = 118;
        public static int styleable_R4 = 1;
        public static int styleable_R5 = 39;
        public static int styleable_R7 = 0;
        public static int styleable_R8 = 14;
        public static int styleable_R9 = 0;
        public static int styleable_Ra = 18;
        public static int styleable_Rc = 4;
        public static int styleable_Rd = 12;
        public static int styleable_Re = 0;
        public static int styleable_S = 1;
        public static int styleable_S0 = 3;
        public static int styleable_S1 = 15;
        public static int styleable_S2 = 67;
        public static int styleable_S3 = 119;
        public static int styleable_S4 = 2;
        public static int styleable_S5 = 40;
        public static int styleable_S6 = 0;
        public static int styleable_S7 = 1;
        public static int styleable_S8 = 15;
        public static int styleable_S9 = 1;
        public static int styleable_Sa = 19;
        public static int styleable_Sb = 0;
        public static int styleable_Sc = 5;
        public static int styleable_Sd = 13;
        public static int styleable_Se = 1;
        public static int styleable_T1 = 16;
        public static int styleable_T2 = 68;
        public static int styleable_T3 = 120;
        public static int styleable_T4 = 3;
        public static int styleable_T5 = 41;
        public static int styleable_T6 = 1;
        public static int styleable_T7 = 2;
        public static int styleable_T8 = 16;
        public static int styleable_T9 = 2;
        public static int styleable_Ta = 20;
        public static int styleable_Tb = 1;
        public static int styleable_Tc = 6;
        public static int styleable_Td = 14;
        public static int styleable_Te = 2;
        /**
         * Shares the value 0 with many fields such as styleable_U0 and styleable_K. Equal numbers
         * here mean only the same position, each counted within its own array; for this field that
         * array is styleable_T.
         */
        public static int styleable_U = 0;
        public static int styleable_U0 = 0;
        public static int styleable_U1 = 17;
        public static int styleable_U2 = 69;
        public static int styleable_U3 = 121;
        public static int styleable_U4 = 4;
        public static int styleable_U6 = 2;
        public static int styleable_U8 = 17;
        public static int styleable_U9 = 3;
        public static int styleable_Ua = 21;
        public static int styleable_Ub = 2;
        public static int styleable_Uc = 7;
        public static int styleable_Ud = 15;
        public static int styleable_V = 1;
        public static int styleable_V0 = 1;
        public static int styleable_V1 = 18;
        public static int styleable_V2 = 70;
        public static int styleable_V3 = 122;
        public static int styleable_V4 = 5;
        public static int styleable_V5 = 0;
        public static int styleable_V6 = 3;
        public static int styleable_V7 = 0;
        public static int styleable_V8 = 18;
        public static int styleable_V9 = 4;
        public static int styleable_Va = 22;
        public static int styleable_Vc = 8;
        public static int styleable_Vd = 16;
        public static int styleable_Ve = 0;
        /**
         * Index 2 of styleable_T, whose element there is 2130968953, the value of attr_l2.
         */
        public static int styleable_W = 2;
        public static int styleable_W0 = 2;
        public static int styleable_W1 = 19;
        public static int styleable_W2 = 71;
        public static int styleable_W3 = 123;
        public static int styleable_W4 = 6;
        public static int styleable_W5 = 1;
        public static int styleable_W6 = 4;
        public static int styleable_W7 = 1;
        public static int styleable_W8 = 19;
        public static int styleable_W9 = 5;
        public static int styleable_Wb = 0;
        public static int styleable_Wc = 9;
        public static int styleable_Wd = 17;
        public static int styleable_We = 1;
        public static int styleable_X = 3;
        public static int styleable_X0 = 3;
        public static int styleable_X1 = 20;
        public static int styleable_X2 = 72;
        public static int styleable_X3 = 124;
        public static int styleable_X4 = 7;
        public static int styleable_X5 = 2;
        public static int styleable_X6 = 5;
        public static int styleable_X7 = 2;
        public static int styleable_X8 = 20;
        public static int styleable_X9 = 6;
        public static int styleable_Xa = 0;
        public static int styleable_Xb = 1;
        public static int styleable_Xc = 10;
        public static int styleable_Xd = 18;
        public static int styleable_Xe = 2;
        public static int styleable_Y = 4;
        public static int styleable_Y1 = 21;
        public static int styleable_Y2 = 73;
        public static int styleable_Y3 = 125;
        public static int styleable_Y4 = 8;
        public static int styleable_Y5 = 3;
        public static int styleable_Y6 = 6;
        public static int styleable_Y7 = 3;
        public static int styleable_Y9 = 7;
        public static int styleable_Ya = 1;
        public static int styleable_Yb = 2;
        public static int styleable_Yc = 11;
        public static int styleable_Yd = 19;
        public static int styleable_Ye = 3;
        /**
         * Index 0 of the seven-element styleable_Y0, holding 16842804. The rest of this block
         * continues in the suffix-1 names, styleable_a1 to styleable_f1.
         */
        public static int styleable_Z0 = 0;
        public static int styleable_Z1 = 22;
        public static int styleable_Z2 = 74;
        /**
         * Highest position value in the file. It addresses the last slot of the 127-element
         * styleable_C1, which holds 2130970289, the value of attr_A8.
         */
        public static int styleable_Z3 = 126;
        public static int styleable_Z4 = 9;
        public static int styleable_Z5 = 4;
        public static int styleable_Z6 = 7;
        public static int styleable_Z7 = 4;
        public static int styleable_Z8 = 0;
        public static int styleable_Z9 = 8;
        public static int styleable_Zb = 3;
        public static int styleable_Zc = 12;
        public static int styleable_Zd = 20;
        public static int styleable_Ze = 4;
        /**
         * Index 0 of styleable_Z, whose element 16842994 is smaller than every Attr value.
         * styleable_a0 to styleable_h0 count 0 to 7 over that array's eight slots.
         */
        public static int styleable_a0 = 0;
        public static int styleable_a1 = 1;
        /**
         * Index 23 of styleable_C1, where the element is 2130968601, the value of attr_w. It
         * follows styleable_Z1 = 22, so the block continues from the suffix-1 names into the
         * suffix-2 names without a break.
         */
        public static int styleable_a2 = 23;
        public static int styleable_a3 = 75;
        public static int styleable_a5 = 10;
        /**
         * Index 5 of styleable_U5, where the element 2130969819 equals attr_a6's value.
         * styleable_b6 = 6 likewise reaches attr_b6's 2130969820.
         */
        public static int styleable_a6 = 5;
        public static int styleable_a8 = 5;
        public static int styleable_a9 = 1;
        public static int styleable_ab = 0;
        public static int styleable_ac = 4;
        public static int styleable_ad = 13;
        public static int styleable_ae = 21;
        public static int styleable_af = 5;
        /**
         * First index of the block for styleable_a. Its slot holds 2130968652, the value of
         * attr_Z.
         */
        public static int styleable_b = 0;
        public static int styleable_b0 = 1;
        public static int styleable_b1 = 2;
        public static int styleable_b2 = 24;
        public static int styleable_b3 = 76;
        public static int styleable_b4 = 0;
        public static int styleable_b5 = 11;
        public static int styleable_b6 = 6;
        public static int styleable_b7 = 0;
        public static int styleable_b8 = 6;
        public static int styleable_b9 = 2;
        public static int styleable_ba = 0;
        public static int styleable_bb = 1;
        public static int styleable_bc = 5;
        public static int styleable_bd = 14;
        public static int styleable_be = 22;
        public static int styleable_bf = 6;
        public static int styleable_c = 1;
        public static int styleable_c0 = 2;
        public static int styleable_c1 = 3;
        public static int styleable_c2 = 25;
        public static int styleable_c3 = 77;
        public static int styleable_c4 = 1;
        public static int styleable_c5 = 12;
        public static int styleable_c7 = 1;
        public static int styleable_c8 = 7;
        public static int styleable_c9 = 3;
        public static int styleable_ca = 1;
        public static int styleable_cb = 2;
        public static int styleable_cc = 6;
        public static int styleable_cd = 15;
        public static int styleable_ce = 23;
        public static int styleable_cf = 7;
        public static int styleable_d = 2;
        public static int styleable_d0 = 3;
        public static int styleable_d1 = 4;
        public static int styleable_d2 = 26;
        public static int styleable_d3 = 78;
        public static int styleable_d4 = 2;
        public static int styleable_d6 = 0;
        public static int styleable_d7 = 2;
        public static int styleable_d8 = 8;
        public static int styleable_d9 = 4;
        public static int styleable_da = 2;
        public static int styleable_dc = 7;
        public static int styleable_dd = 16;
        public static int styleable_de = 24;
        public static int styleable_df = 8;
        public static int styleable_e = 3;
        public static int styleable_e0 = 4;
        public static int styleable_e1 = 5;
        public static int styleable_e2 = 27;
        public static int styleable_e3 = 79;
        public static int styleable_e4 = 3;
        public static int styleable_e5 = 0;
        public static int styleable_e6 = 1;
        public static int styleable_e7 = 3;
        public static int styleable_e8 = 9;
        public static int styleable_e9 = 5;
        public static int styleable_ea = 3;
        public static int styleable_eb = 0;
        public static int styleable_ed = 17;
        public static int styleable_ee = 25;
        public static int styleable_ef = 9;
        public static int styleable_f = 4;
        public static int styleable_f0 = 5;
        public static int styleable_f1 = 6;
        public static int styleable_f2 = 28;
        public static int styleable_f3 = 80;
        public static int styleable_f4 = 4;
        public static int styleable_f5 = 1;
        public static int styleable_f6 = 2;
        public static int styleable_f7 = 4;
        public static int styleable_f8 = 10;
        public static int styleable_f9 = 6;
        public static int styleable_fa = 4;
        public static int styleable_fc = 0;
        public static int styleable_fd = 18;
        public static int styleable_fe = 26;
        public static int styleable_ff = 10;
        public static int styleable_g = 5;
        public static int styleable_g0 = 6;
        public static int styleable_g2 = 29;
        public static int styleable_g3 = 81;
        public static int styleable_g4 = 5;
        public static int styleable_g5 = 2;
        public static int styleable_g6 = 3;
        public static int styleable_g7 = 5;
        public static int styleable_g8 = 11;
        public static int styleable_g9 = 7;
        public static int styleable_ga = 5;
        public static int styleable_gb = 0;
        public static int styleable_gc = 1;
        public static int styleable_gd = 19;
        public static int styleable_ge = 27;
        public static int styleable_gf = 11;
        public static int styleable_h = 6;
        public static int styleable_h0 = 7;
        public static int styleable_h1 = 0;
        public static int styleable_h2 = 30;
        public static int styleable_h3 = 82;
        public static int styleable_h4 = 6;
        public static int styleable_h5 = 3;
        public static int styleable_h6 = 4;
        public static int styleable_h7 = 6;
        public static int styleable_h9 = 8;
        public static int styleable_ha = 6;
        public static int styleable_hb = 1;
        public static int styleable_hc = 2;
        public static int styleable_hd = 20;
        public static int styleable_he = 28;
        public static int styleable_hf = 12;
        public static int styleable_i = 7;
        public static int styleable_i1 = 1;
        public static int styleable_i2 = 31;
        public static int styleable_i3 = 83;
        public static int styleable_i4 = 7;
        public static int styleable_i5 = 4;
        public static int styleable_i6 = 5;
        public static int styleable_i7 = 7;
        public static int styleable_i8 = 0;
        public static int styleable_i9 = 9;
        public static int styleable_ia = 7;
        public static int styleable_ic = 3;
        public static int styleable_id = 21;
        public static int styleable_ie = 29;
        public static int styleable_if = 13;
        public static int styleable_j = 8;
        public static int styleable_j0 = 0;
        public static int styleable_j1 = 2;
        public static int styleable_j2 = 32;
        public static int styleable_j3 = 84;
        public static int styleable_j4 = 8;
        public static int styleable_j5 = 5;
        public static int styleable_j6 = 6;
        public static int styleable_j7 = 8;
        public static int styleable_j8 = 1;
        public static int styleable_j9 = 10;
        public static int styleable_ja = 8;
        public static int styleable_jb = 0;
        public static int styleable_jc = 4;
        public static int styleable_jd = 22;
        public static int styleable_je = 30;
        public static int styleable_jf = 14;
        public static int styleable_k = 9;
        public static int styleable_k0 = 1;
        public static int styleable_k1 = 3;
        public static int styleable_k2 = 33;
        public static int styleable_k3 = 85;
        public static int styleable_k4 = 9;
        public static int styleable_k5 = 6;
        public static int styleable_k6 = 7;
        public static int styleable_k7 = 9;
        public static int styleable_k9 = 11;
        public static int styleable_kb = 1;
        public static int styleable_kd = 23;
        public static int styleable_ke = 31;
        public static int styleable_kf = 15;
        public static int styleable_l = 10;
        public static int styleable_l0 = 2;
        public static int styleable_l1 = 4;
        public static int styleable_l2 = 34;
        public static int styleable_l3 = 86;
        public static int styleable_l4 = 10;
        public static int styleable_l5 = 7;
        public static int styleable_l6 = 8;
        public static int styleable_l7 = 10;
        public static int styleable_l8 = 0;
        public static int styleable_la = 0;
        public static int styleable_lb = 2;
        public static int styleable_lc = 0;
        public static int styleable_ld = 24;
        public static int styleable_le = 32;
        public static int styleable_lf = 16;
        public static int styleable_m = 11;
        public static int styleable_m0 = 3;
        public static int styleable_m1 = 5;
        public static int styleable_m2 = 35;
        public static int styleable_m3 = 87;
        public static int styleable_m5 = 8;
        public static int styleable_m6 = 9;
        public static int styleable_m7 = 11;
        public static int styleable_m8 = 1;
        public static int styleable_m9 = 0;
        public static int styleable_ma = 1;
        public static int styleable_mb = 3;
        public static int styleable_mc = 1;
        public static int styleable_md = 25;
        public static int styleable_me = 33;
        public static int styleable_mf = 17;
        public static int styleable_n = 12;
        public static int styleable_n0 = 4;
        public static int styleable_n1 = 6;
        public static int styleable_n2 = 36;
        public static int styleable_n3 = 88;
        public static int styleable_n4 = 0;
        public static int styleable_n5 = 9;
        public static int styleable_n6 = 10;
        public static int styleable_n7 = 12;
        public static int styleable_n8 = 2;
        public static int styleable_n9 = 1;
        public static int styleable_na = 2;
        public static int styleable_nb = 4;
        public static int styleable_nc = 2;
        public static int styleable_ne = 34;
        public static int styleable_nf = 18;
        public static int styleable_o = 13;
        public static int styleable_o0 = 5;
        public static int styleable_o1 = 7;
        public static int styleable_o2 = 37;
        public static int styleable_o3 = 89;
        public static int styleable_o4 = 1;
        public static int styleable_o5 = 10;
        public static int styleable_o6 = 11;
        public static int styleable_o7 = 13;
        public static int styleable_o8 = 3;
        public static int styleable_o9 = 2;
        public static int styleable_oa = 3;
        public static int styleable_ob = 5;
        public static int styleable_oc = 3;
        /**
         * Index 0 of the 16-element styleable_nd, holding 16842901. styleable_od to styleable_Dd
         * number its slots 0 to 15.
         */
        public static int styleable_od = 0;
        public static int styleable_oe = 35;
        public static int styleable_of = 19;
        public static int styleable_p = 14;
        public static int styleable_p1 = 8;
        public static int styleable_p2 = 38;
        public static int styleable_p3 = 90;
        public static int styleable_p4 = 2;
        public static int styleable_p5 = 11;
        public static int styleable_p6 = 12;
        public static int styleable_p7 = 14;
        public static int styleable_p8 = 4;
        public static int styleable_p9 = 3;
        public static int styleable_pb = 6;
        public static int styleable_pc = 4;
        public static int styleable_pd = 1;
        public static int styleable_pe = 36;
        public static int styleable_pf = 20;
        public static int styleable_q = 15;
        public static int styleable_q0 = 0;
        public static int styleable_q1 = 9;
        public static int styleable_q2 = 39;
        public static int styleable_q3 = 91;
        public static int styleable_q4 = 3;
        public static int styleable_q5 = 12;
        public static int styleable_q6 = 13;
        public static int styleable_q7 = 15;
        public static int styleable_q8 = 5;
        public static int styleable_q9 = 4;
        public static int styleable_qa = 0;
        public static int styleable_qb = 7;
        public static int styleable_qc = 5;
        public static int styleable_qd = 2;
        public static int styleable_qe = 37;
        public static int styleable_qf = 21;
        public static int styleable_r = 16;
        public static int styleable_r0 = 1;
        public static int styleable_r1 = 10;
        public static int styleable_r2 = 40;
        public static int styleable_r3 = 92;
        public static int styleable_r4 = 4;
        public static int styleable_r5 = 13;
        public static int styleable_r6 = 14;
        public static int styleable_r7 = 16;
        public static int styleable_r8 = 6;
        public static int styleable_r9 = 5;
        public static int styleable_ra = 1;
        public static int styleable_rb = 8;
        public static int styleable_rd = 3;
        public static int styleable_re = 38;
        public static int styleable_rf = 22;
        public static int styleable_s = 17;
        public static int styleable_s1 = 11;
        public static int styleable_s2 = 41;
        public static int styleable_s3 = 93;
        public static int styleable_s4 = 5;
        public static int styleable_s5 = 14;
        public static int styleable_s6 = 15;
        public static int styleable_s8 = 7;
        public static int styleable_sb = 9;
        public static int styleable_sc = 0;
        public static int styleable_sd = 4;
        public static int styleable_se = 39;
        public static int styleable_sf = 23;
        public static int styleable_t = 18;
        public static int styleable_t0 = 0;
        public static int styleable_t1 = 12;
        public static int styleable_t2 = 42;
        public static int styleable_t3 = 94;
        public static int styleable_t4 = 6;
        public static int styleable_t5 = 15;
        public static int styleable_t6 = 16;
        public static int styleable_t7 = 0;
        public static int styleable_t8 = 8;
        public static int styleable_t9 = 0;
        public static int styleable_ta = 0;
        public static int styleable_tb = 10;
        public static int styleable_td = 5;
        public static int styleable_te = 40;
        public static int styleable_tf = 24;
        public static int styleable_u = 19;
        public static int styleable_u0 = 1;
        public static int styleable_u1 = 13;
        public static int styleable_u2 = 43;
        public static int styleable_u3 = 95;
        public static int styleable_u4 = 7;
        public static int styleable_u5 = 16;
        public static int styleable_u9 = 1;
        public static int styleable_ub = 11;
        public static int styleable_uc = 0;
        public static int styleable_ud = 6;
        public static int styleable_ue = 41;
        public static int styleable_uf = 25;
        public static int styleable_v = 20;
        public static int styleable_v0 = 2;
        public static int styleable_v1 = 14;
        public static int styleable_v2 = 44;
        public static int styleable_v3 = 96;
        public static int styleable_v4 = 8;
        public static int styleable_v5 = 17;
        public static int styleable_v6 = 0;
        public static int styleable_v7 = 0;
        public static int styleable_v8 = 0;
        public static int styleable_v9 = 2;
        public static int styleable_va = 0;
        public static int styleable_vc = 1;
        public static int styleable_vd = 7;
        public static int styleable_ve = 42;
        public static int styleable_vf = 26;
        public static int styleable_w = 21;
        public static int styleable_w0 = 3;
        public static int styleable_w1 = 15;
        public static int styleable_w2 = 45;
        public static int styleable_w3 = 97;
        public static int styleable_w4 = 9;
        public static int styleable_w5 = 18;
        public static int styleable_w6 = 1;
        public static int styleable_w7 = 1;
        public static int styleable_w8 = 1;
        public static int styleable_w9 = 3;
        public static int styleable_wb = 0;
        public static int styleable_wc = 2;
        public static int styleable_wd = 8;
        public static int styleable_we = 43;
        public static int styleable_wf = 27;
        public static int styleable_x = 22;
        public static int styleable_x1 = 16;
        public static int styleable_x2 = 46;
        public static int styleable_x3 = 98;
        public static int styleable_x4 = 10;
        public static int styleable_x5 = 19;
        public static int styleable_x8 = 2;
        public static int styleable_x9 = 4;
        public static int styleable_xa = 0;
        public static int styleable_xc = 3;
        public static int styleable_xd = 9;
        public static int styleable_xe = 44;
        public static int styleable_xf = 28;
        public static int styleable_y = 23;
        public static int styleable_y0 = 0;
        public static int styleable_y1 = 17;
        public static int styleable_y2 = 47;
        public static int styleable_y3 = 99;
        public static int styleable_y4 = 11;
        public static int styleable_y5 = 20;
        public static int styleable_y6 = 0;
        public static int styleable_y7 = 0;
        public static int styleable_y8 = 3;
        public static int styleable_y9 = 5;
        public static int styleable_yb = 0;
        public static int styleable_yc = 4;
        public static int styleable_yd = 10;
        public static int styleable_ye = 45;
        /**
         * Last index of the 30-element styleable_Ue. Its slot holds 2130970187, the value of
         * attr_b8.
         */
        public static int styleable_yf = 29;
        public static int styleable_z = 24;
        public static int styleable_z0 = 1;
        public static int styleable_z1 = 18;
        public static int styleable_z2 = 48;
        public static int styleable_z3 = 100;
        public static int styleable_z5 = 21;
        public static int styleable_z6 = 1;
        public static int styleable_z7 = 1;
        public static int styleable_z9 = 6;
        public static int styleable_za = 0;
        public static int styleable_zc = 5;
        public static int styleable_zd = 11;
        /**
         * Index 46 of the 63-element styleable_Ed, where the element is 2130969530, the value of
         * attr_r5.
         */
        public static int styleable_ze = 46;
        /**
         * Holds 29 elements, all in Attr's range and ascending, from attr_Z's 2130968652 to
         * attr_c8's 2130970188. The int fields styleable_b to styleable_D, valued 0 to 28, name
         * every slot. Inserting or removing an element shifts every later slot, so those values
         * would no longer reach the same elements.
         */
        public static int[] styleable_a = new int[]{2130968652, 2130968659, 2130968660, 2130968888, 2130968889, 2130968890, 2130968891,
                2130968892, 2130968893, 2130968947, 2130968975, 2130968976, 2130969008, 2130969154, 2130969161,
                2130969170, 2130969171, 2130969174, 2130969204, 2130969225, 2130969389, 2130969488, 2130969560,
                2130969571, 2130969572, 2130969942, 2130969945, 2130970178, 2130970188};
        /**
         * One element, 16842931, a value below every group range in the file. styleable_F = 0 is
         * its only index. The same value opens styleable_J6 and styleable_u8.
         */
        public static int[] styleable_E = new int[]{16842931};
        /**
         * One element, 16843071. styleable_H = 0 indexes it, and the same value is element 0 of
         * styleable_P4.
         */
        public static int[] styleable_G = new int[]{16843071};
        /**
         * Empty array: its length is 0, any index throws ArrayIndexOutOfBoundsException, and a
         * loop over it runs no iterations. No int field follows it in naming order, since
         * styleable_J comes next.
         */
        public static int[] styleable_I = new int[0];
        /**
         * Six elements, each equal to an Attr field: attr_Z, attr_a0, attr_y1, attr_x3, attr_A6
         * and attr_c8, in ascending order. styleable_K to styleable_P number them 0 to 5. The
         * first two and the last also appear in styleable_a, at indexes 0, 1 and 28.
         */
        public static int[] styleable_J = new int[]{2130968652, 2130968659, 2130968846, 2130969154, 2130969945, 2130970188};
        /**
         * Two elements, the values of attr_L2 and attr_V3, indexed by styleable_R = 0 and
         * styleable_S = 1.
         */
        public static int[] styleable_Q = new int[]{2130969054, 2130969211};
        /**
         * Five elements: 16842755, then the values of attr_a, attr_l2, attr_m2 and attr_g7 in
         * ascending order. styleable_U to styleable_Y number them 0 to 4.
         */
        public static int[] styleable_T = new int[]{16842755, 2130968578, 2130968953, 2130968954, 2130970103};
        /**
         * Eight elements: 16842994, then the values of attr_G0, attr_H0, attr_F4, attr_G4,
         * attr_X4, attr_Y5 and attr_Z5. styleable_a0 to styleable_h0 number them 0 to 7; for
         * example, styleable_f0 = 5 selects 2130969483, attr_X4's value.
         */
        public static int[] styleable_Z = new int[]{16842994, 2130968754, 2130968755, 2130969378, 2130969379, 2130969483, 2130969805,
                2130969818};
        /**
         * Six elements, none in any group range: 16843036 to 16843533 in ascending order.
         * styleable_j0 to styleable_o0 number them 0 to 5. styleable_kc holds the same six values
         * in the same order but is a separate array object, so writing to one does not change the
         * other.
         */
        public static int[] styleable_i0 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * Two elements, 16842960 and 16843161, indexed by styleable_q0 = 0 and styleable_r0 = 1.
         * 16843161 is also element 0 of styleable_s0 and the sole element of styleable_rc.
         */
        public static int[] styleable_p0 = new int[]{16842960, 16843161};
        /**
         * Four elements, 16843161 and then 16843849 to 16843851. styleable_t0 to styleable_w0
         * number them 0 to 3.
         */
        public static int[] styleable_s0 = new int[]{16843161, 16843849, 16843850, 16843851};
        /**
         * Eight elements: three small values, then the values of attr_E2, attr_M2 and attr_A4,
         * then 2130969365 and 2130969933, neither of which has an Attr field. styleable_y0 to
         * styleable_F0 number them 0 to 7, so styleable_F0 = 7 reaches 2130969933.
         */
        public static int[] styleable_x0 = new int[]{16842964, 16843919, 16844096, 2130969008, 2130969061, 2130969364, 2130969365,
                2130969933};
        /**
         * Four Attr values, those of attr_n6, attr_o6, attr_p6 and attr_q6, indexed 0 to 3 by
         * styleable_H0 to styleable_K0. 2130969929, between attr_o6 and attr_p6, is left out here,
         * though it appears in styleable_Y8.
         */
        public static int[] styleable_G0 = new int[]{2130969927, 2130969928, 2130969930, 2130969931};
        /**
         * Two consecutive Attr values, those of attr_y4 and attr_z4, indexed by styleable_M0 = 0
         * and styleable_N0 = 1.
         */
        public static int[] styleable_L0 = new int[]{2130969338, 2130969339};
        /**
         * Four elements: 16843033, then the values of attr_j6, attr_Q7 and attr_R7. styleable_P0
         * to styleable_S0 number them 0 to 3.
         */
        public static int[] styleable_O0 = new int[]{16843033, 2130969838, 2130970176, 2130970177};
        /**
         * Four elements: 16843074, then the consecutive values of attr_N7, attr_O7 and attr_P7.
         * styleable_U0 to styleable_X0 number them 0 to 3. 16843074 also appears in styleable_tc
         * at index 2.
         */
        public static int[] styleable_T0 = new int[]{16843074, 2130970170, 2130970171, 2130970172};
        /**
         * Seven elements, all below the group ranges, from 16842804 to 16843667. styleable_Z0 = 0
         * and styleable_a1 to styleable_f1 = 1 to 6 name them, so this block crosses from the
         * suffix-0 names into the suffix-1 names.
         */
        public static int[] styleable_Y0 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        /**
         * Holds 21 elements, numbered 0 to 20 by styleable_h1 to styleable_B1. They are: 16842804;
         * the values of attr_U to attr_Y; eight values from 2130968992 to 2130969000 that no Attr
         * field holds; the values of attr_f3, attr_i3, attr_q3, attr_m4, attr_B4 and attr_h7; and
         * 2130970144, which also has no field.
         */
        public static int[] styleable_g1 = new int[]{16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968992,
                2130968993, 2130968994, 2130968995, 2130968997, 2130968998, 2130968999, 2130969000, 2130969100,
                2130969126, 2130969135, 2130969257, 2130969368, 2130970108, 2130970144};
        /**
         * Holds 127 elements, the longest array here: two small values at indexes 0 and 1, then
         * Attr-range values up to attr_A8's 2130970289 at index 126. styleable_D1 = 0 through
         * styleable_Z3 = 126 number every slot. For example, styleable_h2 = 30 reaches 2130968608,
         * which no Attr field holds, and styleable_A3 = 101 reaches attr_E6's 2130969953.
         */
        public static int[] styleable_C1 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
                2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591,
                2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
                2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
                2130968609, 2130968610, 2130968611, 2130968615, 2130968618, 2130968619, 2130968620, 2130968621,
                2130968643, 2130968720, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968757,
                2130968758, 2130968795, 2130968804, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860,
                2130968861, 2130968862, 2130968869, 2130968870, 2130968877, 2130968905, 2130968971, 2130968972,
                2130968973, 2130968980, 2130968982, 2130969002, 2130969003, 2130969005, 2130969006, 2130969007,
                2130969170, 2130969198, 2130969374, 2130969375, 2130969376, 2130969377, 2130969380, 2130969381,
                2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969522,
                2130969523, 2130969524, 2130969559, 2130969561, 2130969583, 2130969585, 2130969586, 2130969587,
                2130969705, 2130969706, 2130969707, 2130969708, 2130969829, 2130969830, 2130969953, 2130970119,
                2130970121, 2130970122, 2130970123, 2130970125, 2130970126, 2130970127, 2130970128, 2130970137,
                2130970138, 2130970190, 2130970191, 2130970192, 2130970193, 2130970257, 2130970280, 2130970281,
                2130970282, 2130970283, 2130970284, 2130970285, 2130970286, 2130970287, 2130970288, 2130970289};
        /**
         * Eleven elements in Attr's range, numbered 0 to 10 by styleable_b4 to styleable_l4. In
         * order: the values of attr_c0 and attr_E2, attr_U2, then 2130969073 (no field), then
         * attr_V2, attr_W2, attr_X2 and attr_D3, and finally 2130969513, 2130969515 and
         * 2130969516, none of which has a field.
         */
        public static int[] styleable_a4 = new int[]{2130968661, 2130969008, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076,
                2130969162, 2130969513, 2130969515, 2130969516};
        /**
         * Twelve elements: the values of attr_c0, attr_E2, attr_Y3, attr_a4, attr_c4 and attr_d4,
         * then 2130969226 (no field), then attr_h4, attr_i4, attr_j4, attr_l4 and attr_W4.
         * styleable_n4 to styleable_y4 number them 0 to 11.
         */
        public static int[] styleable_m4 = new int[]{2130968661, 2130969008, 2130969217, 2130969220, 2130969222, 2130969223, 2130969226,
                2130969238, 2130969239, 2130969240, 2130969253, 2130969445};
        /**
         * Holds 13 elements: 16843840, attr_c0's value, a run from 2130968696 to 2130968704 with
         * two gaps, then 2130969145, 2130969717 and 2130969720. styleable_A4 to styleable_M4
         * number them 0 to 12. The last two values appear in six other arrays, and neither has an
         * Attr field.
         */
        public static int[] styleable_z4 = new int[]{16843840, 2130968661, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700,
                2130968702, 2130968703, 2130968704, 2130969145, 2130969717, 2130969720};
        /**
         * One element, attr_N's 2130968624. styleable_O4 = 0 is its only index.
         */
        public static int[] styleable_N4 = new int[]{2130968624};
        /**
         * Holds 13 elements: 16843071 and 16843072, then the values of attr_M0, attr_N0, attr_O0,
         * attr_P0, attr_Q0, attr_R0, attr_X1, attr_Y1, attr_Z1, attr_a2 and attr_b2. styleable_Q4
         * to styleable_c5 number them 0 to 12, a block that crosses from suffix 4 to suffix 5.
         */
        public static int[] styleable_P4 = new int[]{16843071, 16843072, 2130968776, 2130968777, 2130968778, 2130968780, 2130968781,
                2130968782, 2130968894, 2130968895, 2130968897, 2130968898, 2130968900};
        /**
         * Holds 42 elements: seven small values, then 35 Attr-range values from attr_V0's
         * 2130968798 to attr_H7's 2130970150. styleable_e5 to styleable_T5 number them 0 to 41. An
         * element inserted near the front would shift nearly every one of those positions.
         */
        public static int[] styleable_d5 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968798,
                2130968799, 2130968802, 2130968803, 2130968805, 2130968806, 2130968807, 2130968809, 2130968810,
                2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968820, 2130968821, 2130968822,
                2130968824, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845,
                2130969026, 2130969160, 2130969175, 2130969179, 2130969614, 2130969717, 2130969720, 2130969801,
                2130970139, 2130970150};
        /**
         * Seven Attr-range values: those of attr_U0, attr_j1, attr_k1 and attr_l1, then 2130969710
         * (no field), then attr_a6 and attr_b6. styleable_V5 to styleable_b6 number them 0 to 6.
         */
        public static int[] styleable_U5 = new int[]{2130968797, 2130968816, 2130968817, 2130968818, 2130969710, 2130969819, 2130969820};
        /**
         * Holds 17 Attr-range elements, from attr_B1's 2130968852 to attr_d8's 2130970189,
         * including 2130969440, which no field holds. styleable_d6 to styleable_t6 number them 0
         * to 16.
         */
        public static int[] styleable_c6 = new int[]{2130968852, 2130968853, 2130968901, 2130969063, 2130969064, 2130969065, 2130969066,
                2130969067, 2130969068, 2130969069, 2130969440, 2130969694, 2130969696, 2130969934, 2130970178,
                2130970179, 2130970189};
        /**
         * Two consecutive values, those of attr_t4 and attr_u4, indexed by styleable_v6 = 0 and
         * styleable_w6 = 1.
         */
        public static int[] styleable_u6 = new int[]{2130969267, 2130969268};
        /**
         * Three elements: 16843173, 16843551 and attr_O's 2130968625. styleable_y6 to styleable_A6
         * number them 0 to 2. 16843173 also opens styleable_h8.
         */
        public static int[] styleable_x6 = new int[]{16843173, 16843551, 2130968625};
        /**
         * Four elements: 16843015, 2130968752 (no Attr field), then the values of attr_K0 and
         * attr_L0. styleable_C6 to styleable_F6 number them 0 to 3. No int field is named
         * styleable_B6, since this array takes that name.
         */
        public static int[] styleable_B6 = new int[]{16843015, 2130968752, 2130968759, 2130968760};
        /**
         * Two elements, the values of attr_k4 and attr_r6, indexed by styleable_H6 = 0 and
         * styleable_I6 = 1.
         */
        public static int[] styleable_G6 = new int[]{2130969245, 2130969932};
        /**
         * Seven elements: 16842931, the sole value of styleable_E, then the values of attr_q4,
         * attr_r4, attr_s4, attr_v4, attr_w4 and attr_x4. styleable_K6 to styleable_Q6 number them
         * 0 to 6.
         */
        public static int[] styleable_J6 = new int[]{16842931, 2130969264, 2130969265, 2130969266, 2130969315, 2130969329, 2130969330};
        /**
         * Eight Attr values, those of attr_R, attr_S, attr_e0, attr_D1, attr_x2, attr_t3, attr_f6
         * and attr_J7, in ascending order. styleable_S6 to styleable_Z6 number them 0 to 7.
         */
        public static int[] styleable_R6 = new int[]{2130968636, 2130968637, 2130968688, 2130968855, 2130968996, 2130969144, 2130969828,
                2130970158};
        /**
         * Holds 17 elements: 16842766, then Attr-range values from attr_c0's 2130968661 to
         * attr_o8's 2130970251, including 2130969717 and 2130969720. styleable_b7 to styleable_r7
         * number them 0 to 16.
         */
        public static int[] styleable_a7 = new int[]{16842766, 2130968661, 2130968662, 2130968719, 2130969008, 2130969026, 2130969077,
                2130969078, 2130969160, 2130969173, 2130969438, 2130969566, 2130969614, 2130969717, 2130969720,
                2130969801, 2130970251};
        /**
         * One element, attr_f0's 2130968694. styleable_t7 = 0 is its only index.
         */
        public static int[] styleable_s7 = new int[]{2130968694};
        /**
         * Two elements, the values of attr_f4 and attr_C4, indexed by styleable_v7 = 0 and
         * styleable_w7 = 1.
         */
        public static int[] styleable_u7 = new int[]{2130969234, 2130969369};
        /**
         * Seven consecutive values, 2130969127 to 2130969133. The first six are the values of
         * attr_j3 to attr_o3; the last, indexed by styleable_E7 = 6, has no Attr field.
         * styleable_y7 to styleable_E7 number them 0 to 6.
         */
        public static int[] styleable_x7 = new int[]{2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133};
        /**
         * Ten elements: five small values from 16844082 to 16844144, then the values of attr_h3,
         * attr_p3, attr_q3, attr_r3 and attr_m8. styleable_G7 to styleable_P7 number them 0 to 9.
         */
        public static int[] styleable_F7 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969125, 2130969134, 2130969135,
                2130969136, 2130970226};
        /**
         * Three elements: 16843017, 16843264 and attr_s3's 2130969137. styleable_R7 to
         * styleable_T7 number them 0 to 2.
         */
        public static int[] styleable_Q7 = new int[]{16843017, 16843264, 2130969137};
        /**
         * Twelve elements, all below the group ranges, from 16843165 to 16844051. styleable_V7 to
         * styleable_g8 number them 0 to 11, so the block runs from the suffix-7 names into the
         * suffix-8 names.
         */
        public static int[] styleable_U7 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        /**
         * Two elements, 16843173 and 16844052, indexed by styleable_i8 = 0 and styleable_j8 = 1.
         */
        public static int[] styleable_h8 = new int[]{16843173, 16844052};
        /**
         * Nine elements: five small values, then the values of attr_t2, attr_v2, attr_V4 and
         * attr_V5. styleable_l8 to styleable_t8 number them 0 to 8.
         */
        public static int[] styleable_k8 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968976, 2130968981, 2130969444,
                2130969799};
        /**
         * Four small elements, 16842931, 16842996, 16842997 and 16843137, indexed 0 to 3 by
         * styleable_v8 to styleable_y8.
         */
        public static int[] styleable_u8 = new int[]{16842931, 16842996, 16842997, 16843137};
        /**
         * Two consecutive small values, indexed by styleable_A8 = 0 and styleable_B8 = 1.
         */
        public static int[] styleable_z8 = new int[]{16843436, 16843437};
        /**
         * Holds 21 elements: six small values, then 15 Attr-range values from attr_c0's 2130968661
         * to attr_u6's 2130969938. styleable_D8 to styleable_X8 number them 0 to 20.
         */
        public static int[] styleable_C8 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968661, 2130968662,
                2130968914, 2130969008, 2130969174, 2130969176, 2130969177, 2130969178, 2130969180, 2130969181,
                2130969614, 2130969717, 2130969720, 2130969937, 2130969938};
        /**
         * Twelve elements: 16843237, then Attr-range values, several without a field, such as
         * 2130968779 at index 1 and 2130969929 at index 9. styleable_Z8 = 0 and styleable_a9 to
         * styleable_k9 = 1 to 11 number them.
         */
        public static int[] styleable_Y8 = new int[]{16843237, 2130968779, 2130968798, 2130968800, 2130968801, 2130968802, 2130969614,
                2130969717, 2130969720, 2130969929, 2130969937, 2130969938};
        /**
         * Six small values from 16842766 to 16843232, indexed 0 to 5 by styleable_m9 to
         * styleable_r9.
         */
        public static int[] styleable_l9 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * Holds 23 elements: thirteen small values, then the values of attr_o, attr_G, attr_H,
         * attr_P, attr_Q1, attr_Q3, attr_R3, attr_e5, attr_U5 and attr_i8. styleable_t9 to
         * styleable_P9 number them 0 to 22.
         */
        public static int[] styleable_s9 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968626,
                2130968887, 2130969180, 2130969181, 2130969500, 2130969794, 2130970195};
        /**
         * Nine elements: seven small values, then the values of attr_z5 and attr_v6. styleable_R9
         * to styleable_Z9 number them 0 to 8.
         */
        public static int[] styleable_Q9 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969565,
                2130969940};
        /**
         * Nine elements: 16842960, then the values of attr_o2, attr_H2, attr_K2, attr_n4, attr_s5,
         * attr_t5, attr_u5 and attr_v5. styleable_ba to styleable_ja number them 0 to 8; this is
         * the first block whose names use a letter as their second character.
         */
        public static int[] styleable_aa = new int[]{16842960, 2130968967, 2130969027, 2130969053, 2130969258, 2130969554, 2130969555,
                2130969556, 2130969557};
        /**
         * Four elements: 16842755, 16843245, attr_Q's 2130968635 and attr_d5's 2130969495.
         * styleable_la to styleable_oa number them 0 to 3.
         */
        public static int[] styleable_ka = new int[]{16842755, 16843245, 2130968635, 2130969495};
        /**
         * Two elements, 16844014 and attr_n8's 2130970250, indexed by styleable_qa = 0 and
         * styleable_ra = 1.
         */
        public static int[] styleable_pa = new int[]{16844014, 2130970250};
        /**
         * One element, attr_l6's 2130969915. styleable_ta = 0 is its only index.
         */
        public static int[] styleable_sa = new int[]{2130969915};
        /**
         * One element, attr_Y4's 2130969484. styleable_va = 0 is its only index.
         */
        public static int[] styleable_ua = new int[]{2130969484};
        /**
         * One element, attr_v3's 2130969147. styleable_xa = 0 is its only index.
         */
        public static int[] styleable_wa = new int[]{2130969147};
        /**
         * Holds 23 elements: three small values, then Attr-range values from attr_E2's 2130969008
         * to 2130969720. Several, such as the run 2130969227 to 2130969233, have no Attr field.
         * styleable_za to styleable_Va number them 0 to 22.
         */
        public static int[] styleable_ya = new int[]{16842964, 16842973, 16843039, 2130969008, 2130969153, 2130969217, 2130969219,
                2130969221, 2130969222, 2130969223, 2130969224, 2130969227, 2130969228, 2130969229, 2130969230,
                2130969231, 2130969232, 2130969233, 2130969237, 2130969240, 2130969445, 2130969717, 2130969720};
        /**
         * Two small values, 16842753 and 16842960, indexed by styleable_Xa = 0 and styleable_Ya =
         * 1.
         */
        public static int[] styleable_Wa = new int[]{16842753, 16842960};
        /**
         * Three elements: 16843126, 16843465 and attr_f5's 2130969510. styleable_ab to
         * styleable_cb number them 0 to 2.
         */
        public static int[] styleable_Za = new int[]{16843126, 16843465, 2130969510};
        /**
         * One element, attr_m6's 2130969926. styleable_eb = 0 is its only index.
         */
        public static int[] styleable_db = new int[]{2130969926};
        /**
         * Two elements, the values of attr_g5 and attr_j5, indexed by styleable_gb = 0 and
         * styleable_hb = 1.
         */
        public static int[] styleable_fb = new int[]{2130969512, 2130969520};
        /**
         * Twelve elements: three small values, then the values of attr_a3 to attr_e3 in a
         * consecutive run, then those of attr_p4, attr_J5, attr_e6 and attr_k6. styleable_jb to
         * styleable_ub number them 0 to 11.
         */
        public static int[] styleable_ib = new int[]{16842948, 16842987, 16842993, 2130969079, 2130969080, 2130969081, 2130969082,
                2130969083, 2130969262, 2130969600, 2130969827, 2130969912};
        /**
         * One element, attr_W3's 2130969213. styleable_wb = 0 is its only index.
         */
        public static int[] styleable_vb = new int[]{2130969213};
        /**
         * One element, attr_i0's 2130968701. styleable_yb = 0 is its only index.
         */
        public static int[] styleable_xb = new int[]{2130968701};
        /**
         * Holds 17 elements: four small values, then Attr-range values from attr_r1's 2130968839
         * to attr_q8's 2130970264. styleable_Ab to styleable_Qb number them 0 to 16.
         */
        public static int[] styleable_zb = new int[]{16842970, 16843039, 16843296, 16843364, 2130968839, 2130968878, 2130968961,
                2130969146, 2130969182, 2130969259, 2130969579, 2130969580, 2130969703, 2130969704, 2130969941,
                2130969949, 2130970264};
        /**
         * Three consecutive values: those of attr_c6 and attr_d6, then 2130969825, which has no
         * Attr field. styleable_Sb to styleable_Ub number them 0 to 2.
         */
        public static int[] styleable_Rb = new int[]{2130969823, 2130969824, 2130969825};
        /**
         * Eight elements: 16843039, then 2130968613, 2130968630 and 2130968658, none with an Attr
         * field, then the values of attr_c0, attr_d0, attr_E2 and attr_S4. styleable_Wb to
         * styleable_dc number them 0 to 7.
         */
        public static int[] styleable_Vb = new int[]{16843039, 2130968613, 2130968630, 2130968658, 2130968661, 2130968662, 2130969008,
                2130969433};
        /**
         * Five elements: four small values, then attr_x5's 2130969560. styleable_fc to
         * styleable_jc number them 0 to 4.
         */
        public static int[] styleable_ec = new int[]{16842930, 16843126, 16843131, 16843362, 2130969560};
        /**
         * Same six values in the same order as styleable_i0, but a distinct array with its own
         * block, styleable_lc to styleable_qc = 0 to 5. Changes made to one array are not seen
         * through the other.
         */
        public static int[] styleable_kc = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * One element, 16843161. styleable_sc = 0 is its only index.
         */
        public static int[] styleable_rc = new int[]{16843161};
        /**
         * Holds 14 elements: three small values, then the values of attr_X5, attr_i6, attr_C6,
         * attr_D6, attr_F6, attr_K7, attr_L7, attr_M7, attr_j8, attr_k8 and attr_l8. styleable_uc
         * to styleable_Hc number them 0 to 13.
         */
        public static int[] styleable_tc = new int[]{16843044, 16843045, 16843074, 2130969804, 2130969831, 2130969951, 2130969952,
                2130969954, 2130970164, 2130970165, 2130970166, 2130970208, 2130970215, 2130970216};
        /**
         * Three small values, indexed 0 to 2 by styleable_Jc to styleable_Lc.
         */
        public static int[] styleable_Ic = new int[]{16842754, 16842994, 16843087};
        /**
         * Holds 26 Attr-range elements, from attr_G6's 2130969956 to attr_f7's 2130969983, mostly
         * consecutive. 2130969963 among them has no field, while attr_c7's 2130969979 and
         * 2130969982 are not included. styleable_Nc to styleable_md number them 0 to 25.
         */
        public static int[] styleable_Mc = new int[]{2130969956, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961, 2130969962,
                2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970,
                2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978,
                2130969980, 2130969981, 2130969983};
        /**
         * Holds 16 elements: twelve small values, then the values of attr_i3, attr_q3 and attr_h7,
         * then 2130970144 (no field); all four of these also appear in styleable_g1. styleable_od
         * to styleable_Dd number them 0 to 15.
         */
        public static int[] styleable_nd = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130969126, 2130969135, 2130970108, 2130970144};
        /**
         * Holds 63 elements: three small values, then 60 Attr-range values in consecutive runs
         * such as 2130968733 to 2130968743. The last run, 2130969946 to 2130969948, has no Attr
         * fields. styleable_Fd to styleable_Pe number them 0 to 62, so the block spans the
         * suffix-d and suffix-e names.
         */
        public static int[] styleable_Ed = new int[]{16842766, 16842906, 16843088, 2130968733, 2130968734, 2130968735, 2130968736,
                2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968922,
                2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130969018, 2130969019, 2130969020,
                2130969021, 2130969022, 2130969023, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050,
                2130969051, 2130969052, 2130969062, 2130969155, 2130969156, 2130969157, 2130969158, 2130969165,
                2130969166, 2130969167, 2130969168, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530,
                2130969546, 2130969547, 2130969548, 2130969562, 2130969563, 2130969564, 2130969717, 2130969720,
                2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969946, 2130969947, 2130969948};
        /**
         * Three elements: 16842804, then the consecutive values of attr_F2 and attr_G2.
         * styleable_Re to styleable_Te number them 0 to 2.
         */
        public static int[] styleable_Qe = new int[]{16842804, 2130969024, 2130969025};
        /**
         * Holds 30 elements: 16842927 and 16843072, then Attr-range values from attr_F0's
         * 2130968753 up to attr_b8's 2130970187. These include the consecutive runs attr_R1 to
         * attr_W1 and attr_U7 to attr_b8. styleable_Ve to styleable_yf number them 0 to 29.
         */
        public static int[] styleable_Ue = new int[]{16842927, 16843072, 2130968753, 2130968847, 2130968848, 2130968888, 2130968889,
                2130968890, 2130968891, 2130968892, 2130968893, 2130969389, 2130969390, 2130969434, 2130969445,
                2130969485, 2130969486, 2130969560, 2130969942, 2130969943, 2130969944, 2130970178, 2130970180,
                2130970181, 2130970182, 2130970183, 2130970184, 2130970185, 2130970186, 2130970187};
        /**
         * Five elements: 16842752 and 16842970, then the values of attr_h5, attr_i5 and attr_I7.
         * styleable_Af to styleable_Ef number them 0 to 4.
         */
        public static int[] styleable_zf = new int[]{16842752, 16842970, 2130969514, 2130969518, 2130970156};
        /**
         * Three elements: 16842964, then the consecutive values of attr_c0 and attr_d0.
         * styleable_Gf to styleable_If number them 0 to 2.
         */
        public static int[] styleable_Ff = new int[]{16842964, 2130968661, 2130968662};
        /**
         * Three small values, 16842960, 16842994 and 16842995, indexed 0 to 2 by styleable_Kf to
         * styleable_Mf. This is the last array, and its block ends the naming sequence.
         */
        public static int[] styleable_Jf = new int[]{16842960, 16842994, 16842995};
    }
}
