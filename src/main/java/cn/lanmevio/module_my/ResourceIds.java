/*
 * Holds the integer resource IDs for the module, one nested class per resource type named in the
 * comment above it, so callers read a field such as ResourceIds.LayoutIds.a wherever an ID is
 * needed. There are no methods, no shared logic and no call order: each nested class is a flat
 * list of public static int fields with literal values. The fields are not final, so they are not
 * compile-time constants: callers read them at run time, and any code can assign them. Within
 * every nested class the values strictly increase in declaration order, and no value appears in
 * two nested classes.
 */
package cn.lanmevio.module_my;

/**
 * 模块资源 ID
 */
public final class ResourceIds {

    //array
    public static final class ArrayIds {
        /**
         * The only array entry, and at 2130903041 the lowest value in the file. Like every field
         * here it is a plain static int, so it cannot serve as a switch case label or an
         * annotation value, which need constant expressions; code that branches on these IDs has
         * to compare with if and else instead.
         */
        public static int a = 2130903041;
    }
    //string
    public static final class StringIds {
        /**
         * Stands apart from the rest of the class, 204 below b (2131886659 minus 2131886455), and
         * the blank line after it marks that gap. Because no field is final, a change to this
         * literal takes effect for callers without recompiling them, since javac copies only
         * constant variables into other classes.
         */
        public static int a = 2131886455;

        /**
         * Starts a run of thirteen consecutive values, b through n, covering 2131886659 to
         * 2131886671, so each field is the one before it plus one; for example h is b plus 6,
         * which gives 2131886665.
         */
        public static int b = 2131886659;
        public static int c = 2131886660;
        public static int d = 2131886661;
        public static int e = 2131886662;
        public static int f = 2131886663;
        public static int g = 2131886664;
        /**
         * Sits in the middle of the b to n run, so any new value placed between its neighbours
         * would equal an existing field.
         */
        public static int h = 2131886665;
        public static int i = 2131886666;
        public static int j = 2131886667;
        public static int k = 2131886668;
        public static int l = 2131886669;
        public static int m = 2131886670;
        /**
         * Closes the string run: 2131886671 minus 2131886659 is 12 steps, which matches the 13
         * fields from b to n with no gaps.
         */
        public static int n = 2131886671;
    }

    //dimen
    public static final class DimenIds {
        /**
         * DimenIds holds two values that are not adjacent: b is 9 above a, 2131165293 minus
         * 2131165284.
         */
        public static int a = 2131165284;
        /**
         * Highest dimension value; it still lies below the first drawable value, so the dimension
         * and drawable ranges do not overlap.
         */
        public static int b = 2131165293;
    }

    //style
    public static final class StyleIds {
        /**
         * The only style value, 2131952414, which is the highest number anywhere in the file and
         * still well inside the int range, whose top is 2147483647.
         */
        public static int a = 2131952414;
    }
    //drawable
    public static final class DrawableIds {
        /**
         * Opens an unbroken run of 31 values, a through E, from 2131231200 to 2131231230, so any
         * field can be found from a by counting: f is a plus 5, 2131231205.
         */
        public static int a = 2131231200;
        public static int b = 2131231201;
        public static int c = 2131231202;
        public static int d = 2131231203;
        public static int e = 2131231204;
        public static int f = 2131231205;
        public static int g = 2131231206;
        public static int h = 2131231207;
        public static int i = 2131231208;
        public static int j = 2131231209;
        public static int k = 2131231210;
        public static int l = 2131231211;
        public static int m = 2131231212;
        /**
         * Midpoint of the lower-case part of the run: n is a plus 13, which gives 2131231213.
         */
        public static int n = 2131231213;
        public static int o = 2131231214;
        public static int p = 2131231215;
        public static int q = 2131231216;
        public static int r = 2131231217;
        public static int s = 2131231218;
        public static int t = 2131231219;
        public static int u = 2131231220;
        public static int v = 2131231221;
        public static int w = 2131231222;
        public static int x = 2131231223;
        public static int y = 2131231224;
        public static int z = 2131231225;
        /**
         * Capital names continue the same run instead of starting a new one: A is z plus one,
         * 2131231225 plus 1 gives 2131231226.
         */
        public static int A = 2131231226;
        public static int B = 2131231227;
        public static int C = 2131231228;
        public static int D = 2131231229;
        /**
         * Last drawable value, a plus 30; 31 fields span exactly 31 numbers, so no number in this
         * range is left without a field.
         */
        public static int E = 2131231230;
    }

    //layout
    public static final class LayoutIds {
        /**
         * Begins 77 consecutive layout values, a through y0, from 2131558830 to 2131558906;
         * 2131558906 minus 2131558830 is 76, one fewer than the field count, so the run has no
         * holes.
         */
        public static int a = 2131558830;
        public static int b = 2131558831;
        public static int c = 2131558832;
        public static int d = 2131558833;
        public static int e = 2131558834;
        public static int f = 2131558835;
        public static int g = 2131558836;
        public static int h = 2131558837;
        public static int i = 2131558838;
        public static int j = 2131558839;
        public static int k = 2131558840;
        public static int l = 2131558841;
        public static int m = 2131558842;
        /**
         * Lies inside the unbroken run, so n equals a plus 13, which gives 2131558843.
         */
        public static int n = 2131558843;
        public static int o = 2131558844;
        public static int p = 2131558845;
        public static int q = 2131558846;
        public static int r = 2131558847;
        public static int s = 2131558848;
        public static int t = 2131558849;
        public static int u = 2131558850;
        public static int v = 2131558851;
        public static int w = 2131558852;
        public static int x = 2131558853;
        public static int y = 2131558854;
        public static int z = 2131558855;
        /**
         * Capital names carry the lower-case run on without a break: A is z plus one, 2131558855
         * plus 1 gives 2131558856.
         */
        public static int A = 2131558856;
        public static int B = 2131558857;
        public static int C = 2131558858;
        public static int D = 2131558859;
        public static int E = 2131558860;
        public static int F = 2131558861;
        public static int G = 2131558862;
        public static int H = 2131558863;
        public static int I = 2131558864;
        public static int J = 2131558865;
        public static int K = 2131558866;
        public static int L = 2131558867;
        public static int M = 2131558868;
        /**
         * Still inside the run: N is A plus 13, which gives 2131558869.
         */
        public static int N = 2131558869;
        public static int O = 2131558870;
        public static int P = 2131558871;
        public static int Q = 2131558872;
        public static int R = 2131558873;
        public static int S = 2131558874;
        public static int T = 2131558875;
        public static int U = 2131558876;
        public static int V = 2131558877;
        public static int W = 2131558878;
        public static int X = 2131558879;
        public static int Y = 2131558880;
        public static int Z = 2131558881;
        /**
         * After the 52 single-letter names the sequence restarts at a with the suffix 0, and the
         * values keep rising by one: a0 is Z plus one, 2131558882.
         */
        public static int a0 = 2131558882;
        public static int b0 = 2131558883;
        public static int c0 = 2131558884;
        public static int d0 = 2131558885;
        public static int e0 = 2131558886;
        public static int f0 = 2131558887;
        public static int g0 = 2131558888;
        public static int h0 = 2131558889;
        public static int i0 = 2131558890;
        public static int j0 = 2131558891;
        public static int k0 = 2131558892;
        public static int l0 = 2131558893;
        /**
         * Inside the suffixed part of the run: m0 is a0 plus 12, which gives 2131558894.
         */
        public static int m0 = 2131558894;
        public static int n0 = 2131558895;
        public static int o0 = 2131558896;
        public static int p0 = 2131558897;
        public static int q0 = 2131558898;
        public static int r0 = 2131558899;
        public static int s0 = 2131558900;
        public static int t0 = 2131558901;
        public static int u0 = 2131558902;
        public static int v0 = 2131558903;
        public static int w0 = 2131558904;
        public static int x0 = 2131558905;
        /**
         * Ends the unbroken run at 2131558906.
         */
        public static int y0 = 2131558906;
        /**
         * Breaks the run: z0 is 2131558908, two above y0, so 2131558907 has no field in this
         * class.
         */
        public static int z0 = 2131558908;
        /**
         * Last and highest layout value, 165 above z0 (2131559073 minus 2131558908), the largest
         * gap between neighbours in this class.
         */
        public static int A0 = 2131559073;
    }

    //mipmap
    public static final class MipmapIds {
        /**
         * The first mipmap values a, b and c are consecutive, 2131689818 to 2131689820; the blank
         * line after them marks the jump to d.
         */
        public static int a = 2131689818;
        public static int b = 2131689819;
        public static int c = 2131689820;

        /**
         * Thirteen above c (2131689833 minus 2131689820), standing alone between two gaps.
         */
        public static int d = 2131689833;
        /**
         * Pairs with f as consecutive values 2131689856 and 2131689857, 23 above d.
         */
        public static int e = 2131689856;
        public static int f = 2131689857;
        /**
         * Alone at 2131689919, 62 above f; h and i then form a pair at 2131689924 and 2131689925.
         */
        public static int g = 2131689919;
        public static int h = 2131689924;
        public static int i = 2131689925;
        /**
         * Starts thirteen consecutive values, j through v, from 2131689942 to 2131689954.
         */
        public static int j = 2131689942;
        public static int k = 2131689943;
        public static int l = 2131689944;
        public static int m = 2131689945;
        public static int n = 2131689946;
        public static int o = 2131689947;
        public static int p = 2131689948;
        public static int q = 2131689949;
        public static int r = 2131689950;
        public static int s = 2131689951;
        public static int t = 2131689952;
        public static int u = 2131689953;
        /**
         * Ends the j to v run; the next field, w, jumps 17 higher.
         */
        public static int v = 2131689954;
        /**
         * Starts four consecutive values, w through z, 2131689971 to 2131689974.
         */
        public static int w = 2131689971;
        public static int x = 2131689972;
        public static int y = 2131689973;
        public static int z = 2131689974;
        /**
         * Stands alone at 2131689984, ten above z and 72 below B.
         */
        public static int A = 2131689984;
        /**
         * Opens the longest mipmap run, 38 consecutive values from B through Z and then a0 through
         * m0, 2131690056 to 2131690093; the switch from capital to suffixed names does not
         * interrupt the numbers.
         */
        public static int B = 2131690056;
        public static int C = 2131690057;
        public static int D = 2131690058;
        public static int E = 2131690059;
        public static int F = 2131690060;
        public static int G = 2131690061;
        public static int H = 2131690062;
        public static int I = 2131690063;
        public static int J = 2131690064;
        public static int K = 2131690065;
        public static int L = 2131690066;
        public static int M = 2131690067;
        public static int N = 2131690068;
        public static int O = 2131690069;
        public static int P = 2131690070;
        public static int Q = 2131690071;
        public static int R = 2131690072;
        public static int S = 2131690073;
        public static int T = 2131690074;
        public static int U = 2131690075;
        public static int V = 2131690076;
        public static int W = 2131690077;
        public static int X = 2131690078;
        public static int Y = 2131690079;
        public static int Z = 2131690080;
        /**
         * Still inside the run started at B: a0 is Z plus one, 2131690080 plus 1 gives 2131690081.
         */
        public static int a0 = 2131690081;
        public static int b0 = 2131690082;
        public static int c0 = 2131690083;
        public static int d0 = 2131690084;
        public static int e0 = 2131690085;
        public static int f0 = 2131690086;
        public static int g0 = 2131690087;
        public static int h0 = 2131690088;
        public static int i0 = 2131690089;
        public static int j0 = 2131690090;
        public static int k0 = 2131690091;
        public static int l0 = 2131690092;
        /**
         * Last and highest mipmap value, B plus 37; with 65 fields in all, this class has the most
         * gaps of the small groups.
         */
        public static int m0 = 2131690093;
    }

    //id
    public static final class ViewIds {
        /**
         * ViewIds is the largest group, 476 fields from 2131361989 to 2131365456, and unlike the
         * drawable and layout groups it is sparse: long stretches of numbers in its range have no
         * field, so a value cannot be found by counting from a.
         */
        public static int a = 2131361989;
        public static int b = 2131361990;
        public static int c = 2131362025;
        public static int d = 2131362031;
        public static int e = 2131362073;
        /**
         * Shows how uneven the spacing is: e, f and g are 2131362073, 2131362077 and 2131362080,
         * steps of 4 and 3.
         */
        public static int f = 2131362077;
        public static int g = 2131362080;
        public static int h = 2131362093;
        public static int i = 2131362101;
        public static int j = 2131362102;
        public static int k = 2131362105;
        public static int l = 2131362143;
        public static int m = 2131362144;
        public static int n = 2131362199;
        public static int o = 2131362200;
        public static int p = 2131362201;
        public static int q = 2131362213;
        public static int r = 2131362214;
        public static int s = 2131362215;
        public static int t = 2131362218;
        public static int u = 2131362219;
        public static int v = 2131362222;
        public static int w = 2131362223;
        public static int x = 2131362224;
        public static int y = 2131362225;
        public static int z = 2131362233;
        public static int A = 2131362244;
        public static int B = 2131362245;
        public static int C = 2131362246;
        /**
         * Starts six consecutive values, D through I, from 2131362249 to 2131362254, followed by a
         * jump of 59 to J.
         */
        public static int D = 2131362249;
        public static int E = 2131362250;
        public static int F = 2131362251;
        public static int G = 2131362252;
        public static int H = 2131362253;
        public static int I = 2131362254;
        public static int J = 2131362313;
        public static int K = 2131362339;
        public static int L = 2131362345;
        public static int M = 2131362356;
        public static int N = 2131362378;
        public static int O = 2131362385;
        public static int P = 2131362408;
        public static int Q = 2131362409;
        public static int R = 2131362410;
        public static int S = 2131362413;
        public static int T = 2131362414;
        public static int U = 2131362419;
        public static int V = 2131362420;
        public static int W = 2131362425;
        public static int X = 2131362428;
        public static int Y = 2131362429;
        public static int Z = 2131362430;
        /**
         * After Z the names gain the suffix 0; a0 is Z plus one here, but the name change and the
         * value gaps are unrelated, as later runs show.
         */
        public static int a0 = 2131362431;
        public static int b0 = 2131362508;
        public static int c0 = 2131362512;
        public static int d0 = 2131362513;
        public static int e0 = 2131362514;
        public static int f0 = 2131362515;
        public static int g0 = 2131362516;
        public static int h0 = 2131362517;
        public static int i0 = 2131362518;
        public static int j0 = 2131362519;
        public static int k0 = 2131362567;
        public static int l0 = 2131362568;
        public static int m0 = 2131362569;
        public static int n0 = 2131362570;
        public static int o0 = 2131362571;
        public static int p0 = 2131362636;
        public static int q0 = 2131362637;
        public static int r0 = 2131362638;
        public static int s0 = 2131362639;
        public static int t0 = 2131362640;
        public static int u0 = 2131362648;
        public static int v0 = 2131362649;
        public static int w0 = 2131362650;
        public static int x0 = 2131362651;
        public static int y0 = 2131362689;
        /**
         * Closes the 0 suffix; the names then restart at a with suffix 1 while the numbers simply
         * continue upward.
         */
        public static int z0 = 2131362690;
        public static int A0 = 2131362721;
        public static int B0 = 2131362722;
        public static int C0 = 2131362723;
        public static int D0 = 2131362724;
        public static int E0 = 2131362725;
        public static int F0 = 2131362746;
        public static int G0 = 2131362747;
        public static int H0 = 2131362778;
        public static int I0 = 2131362779;
        public static int J0 = 2131362780;
        public static int K0 = 2131362781;
        public static int L0 = 2131362782;
        public static int M0 = 2131362783;
        public static int N0 = 2131362784;
        public static int O0 = 2131362785;
        public static int P0 = 2131362786;
        public static int Q0 = 2131362796;
        public static int R0 = 2131362797;
        public static int S0 = 2131362798;
        public static int T0 = 2131362799;
        public static int U0 = 2131362804;
        public static int V0 = 2131362805;
        public static int W0 = 2131362806;
        public static int X0 = 2131362807;
        public static int Y0 = 2131362808;
        public static int Z0 = 2131362809;
        /**
         * Sits in the run Y0 to d1, six consecutive values from 2131362808 to 2131362813.
         */
        public static int a1 = 2131362810;
        public static int b1 = 2131362811;
        public static int c1 = 2131362812;
        public static int d1 = 2131362813;
        public static int e1 = 2131362858;
        public static int f1 = 2131362859;
        public static int g1 = 2131362860;
        public static int h1 = 2131362861;
        public static int i1 = 2131362862;
        public static int j1 = 2131362863;
        public static int k1 = 2131362866;
        public static int l1 = 2131362885;
        public static int m1 = 2131362886;
        public static int n1 = 2131362887;
        public static int o1 = 2131362888;
        public static int p1 = 2131362889;
        public static int q1 = 2131362890;
        public static int r1 = 2131362907;
        public static int s1 = 2131362918;
        public static int t1 = 2131362919;
        public static int u1 = 2131362920;
        public static int v1 = 2131362921;
        public static int w1 = 2131362922;
        /**
         * Inside the eleven-value run t1 through C1, from 2131362918 to 2131362928.
         */
        public static int x1 = 2131362923;
        public static int y1 = 2131362924;
        public static int z1 = 2131362925;
        public static int A1 = 2131362926;
        public static int B1 = 2131362927;
        public static int C1 = 2131362928;
        public static int D1 = 2131362934;
        public static int E1 = 2131362958;
        public static int F1 = 2131362962;
        public static int G1 = 2131362963;
        public static int H1 = 2131362964;
        public static int I1 = 2131362965;
        public static int J1 = 2131362966;
        public static int K1 = 2131362971;
        public static int L1 = 2131363015;
        public static int M1 = 2131363016;
        public static int N1 = 2131363017;
        public static int O1 = 2131363018;
        public static int P1 = 2131363040;
        public static int Q1 = 2131363043;
        public static int R1 = 2131363077;
        public static int S1 = 2131363078;
        public static int T1 = 2131363096;
        public static int U1 = 2131363097;
        public static int V1 = 2131363098;
        public static int W1 = 2131363099;
        public static int X1 = 2131363100;
        public static int Y1 = 2131363101;
        public static int Z1 = 2131363102;
        /**
         * Ends the run T1 to a2, 2131363096 to 2131363103; b2 then resumes four higher at
         * 2131363107.
         */
        public static int a2 = 2131363103;
        public static int b2 = 2131363107;
        public static int c2 = 2131363108;
        public static int d2 = 2131363109;
        public static int e2 = 2131363110;
        public static int f2 = 2131363111;
        public static int g2 = 2131363157;
        public static int h2 = 2131363158;
        public static int i2 = 2131363160;
        public static int j2 = 2131363161;
        public static int k2 = 2131363162;
        public static int l2 = 2131363163;
        public static int m2 = 2131363180;
        public static int n2 = 2131363185;
        public static int o2 = 2131363192;
        public static int p2 = 2131363197;
        public static int q2 = 2131363198;
        public static int r2 = 2131363199;
        public static int s2 = 2131363200;
        public static int t2 = 2131363201;
        public static int u2 = 2131363211;
        public static int v2 = 2131363212;
        public static int w2 = 2131363213;
        public static int x2 = 2131363214;
        public static int y2 = 2131363218;
        public static int z2 = 2131363219;
        public static int A2 = 2131363220;
        public static int B2 = 2131363221;
        public static int C2 = 2131363258;
        public static int D2 = 2131363259;
        public static int E2 = 2131363260;
        public static int F2 = 2131363267;
        public static int G2 = 2131363268;
        /**
         * Starts seventeen consecutive values, H2 through X2, from 2131363276 to 2131363292.
         */
        public static int H2 = 2131363276;
        public static int I2 = 2131363277;
        public static int J2 = 2131363278;
        public static int K2 = 2131363279;
        public static int L2 = 2131363280;
        public static int M2 = 2131363281;
        public static int N2 = 2131363282;
        public static int O2 = 2131363283;
        public static int P2 = 2131363284;
        public static int Q2 = 2131363285;
        public static int R2 = 2131363286;
        public static int S2 = 2131363287;
        public static int T2 = 2131363288;
        public static int U2 = 2131363289;
        public static int V2 = 2131363290;
        public static int W2 = 2131363291;
        public static int X2 = 2131363292;
        public static int Y2 = 2131363304;
        public static int Z2 = 2131363305;
        /**
         * Begins eight consecutive values, a3 through h3, 2131363316 to 2131363323, after a gap of
         * 11 above Z2.
         */
        public static int a3 = 2131363316;
        public static int b3 = 2131363317;
        public static int c3 = 2131363318;
        public static int d3 = 2131363319;
        public static int e3 = 2131363320;
        public static int f3 = 2131363321;
        public static int g3 = 2131363322;
        public static int h3 = 2131363323;
        /**
         * Jumps 78 above h3 (2131363401 minus 2131363323), one of the wider gaps in the class.
         */
        public static int i3 = 2131363401;
        public static int j3 = 2131363429;
        public static int k3 = 2131363435;
        public static int l3 = 2131363436;
        public static int m3 = 2131363540;
        public static int n3 = 2131363553;
        public static int o3 = 2131363554;
        public static int p3 = 2131363555;
        public static int q3 = 2131363572;
        public static int r3 = 2131363597;
        public static int s3 = 2131363598;
        public static int t3 = 2131363599;
        public static int u3 = 2131363600;
        public static int v3 = 2131363605;
        public static int w3 = 2131363616;
        public static int x3 = 2131363646;
        public static int y3 = 2131363647;
        public static int z3 = 2131363667;
        public static int A3 = 2131363668;
        public static int B3 = 2131363669;
        public static int C3 = 2131363670;
        public static int D3 = 2131363673;
        public static int E3 = 2131363674;
        public static int F3 = 2131363677;
        public static int G3 = 2131363682;
        public static int H3 = 2131363683;
        public static int I3 = 2131363684;
        public static int J3 = 2131363749;
        public static int K3 = 2131363765;
        public static int L3 = 2131363770;
        public static int M3 = 2131363771;
        public static int N3 = 2131363778;
        public static int O3 = 2131363779;
        public static int P3 = 2131363780;
        public static int Q3 = 2131363781;
        public static int R3 = 2131363784;
        public static int S3 = 2131363881;
        public static int T3 = 2131363882;
        /**
         * Starts 22 consecutive values from U3 through p4, 2131363919 to 2131363940; the run
         * crosses the change of suffix from 3 to 4, so the suffix does not mark a break in the
         * numbers.
         */
        public static int U3 = 2131363919;
        public static int V3 = 2131363920;
        public static int W3 = 2131363921;
        public static int X3 = 2131363922;
        public static int Y3 = 2131363923;
        public static int Z3 = 2131363924;
        public static int a4 = 2131363925;
        public static int b4 = 2131363926;
        public static int c4 = 2131363927;
        public static int d4 = 2131363928;
        public static int e4 = 2131363929;
        public static int f4 = 2131363930;
        public static int g4 = 2131363931;
        public static int h4 = 2131363932;
        public static int i4 = 2131363933;
        public static int j4 = 2131363934;
        public static int k4 = 2131363935;
        public static int l4 = 2131363936;
        public static int m4 = 2131363937;
        public static int n4 = 2131363938;
        public static int o4 = 2131363939;
        public static int p4 = 2131363940;
        /**
         * Starts eight consecutive values, q4 through x4, 96 above p4.
         */
        public static int q4 = 2131364036;
        public static int r4 = 2131364037;
        public static int s4 = 2131364038;
        public static int t4 = 2131364039;
        public static int u4 = 2131364040;
        public static int v4 = 2131364041;
        public static int w4 = 2131364042;
        public static int x4 = 2131364043;
        public static int y4 = 2131364064;
        public static int z4 = 2131364112;
        public static int A4 = 2131364113;
        public static int B4 = 2131364114;
        public static int C4 = 2131364115;
        public static int D4 = 2131364133;
        public static int E4 = 2131364134;
        public static int F4 = 2131364135;
        public static int G4 = 2131364136;
        /**
         * Lies 167 above G4 (2131364303 minus 2131364136), then I4 resumes 8 higher.
         */
        public static int H4 = 2131364303;
        public static int I4 = 2131364311;
        public static int J4 = 2131364312;
        public static int K4 = 2131364313;
        public static int L4 = 2131364321;
        public static int M4 = 2131364322;
        public static int N4 = 2131364323;
        public static int O4 = 2131364324;
        public static int P4 = 2131364325;
        public static int Q4 = 2131364326;
        public static int R4 = 2131364327;
        public static int S4 = 2131364328;
        public static int T4 = 2131364329;
        public static int U4 = 2131364330;
        public static int V4 = 2131364331;
        public static int W4 = 2131364403;
        /**
         * Begins thirteen consecutive values, X4 through j5, 2131364504 to 2131364516; k5 and m5
         * then skip 2131364517 and 2131364520.
         */
        public static int X4 = 2131364504;
        public static int Y4 = 2131364505;
        public static int Z4 = 2131364506;
        public static int a5 = 2131364507;
        public static int b5 = 2131364508;
        public static int c5 = 2131364509;
        public static int d5 = 2131364510;
        public static int e5 = 2131364511;
        public static int f5 = 2131364512;
        public static int g5 = 2131364513;
        public static int h5 = 2131364514;
        public static int i5 = 2131364515;
        public static int j5 = 2131364516;
        public static int k5 = 2131364518;
        public static int l5 = 2131364519;
        public static int m5 = 2131364521;
        public static int n5 = 2131364559;
        public static int o5 = 2131364590;
        public static int p5 = 2131364591;
        public static int q5 = 2131364634;
        public static int r5 = 2131364637;
        public static int s5 = 2131364670;
        public static int t5 = 2131364671;
        public static int u5 = 2131364672;
        public static int v5 = 2131364673;
        public static int w5 = 2131364675;
        public static int x5 = 2131364676;
        public static int y5 = 2131364677;
        public static int z5 = 2131364678;
        public static int A5 = 2131364679;
        public static int B5 = 2131364680;
        public static int C5 = 2131364681;
        public static int D5 = 2131364682;
        public static int E5 = 2131364683;
        public static int F5 = 2131364717;
        public static int G5 = 2131364718;
        public static int H5 = 2131364719;
        public static int I5 = 2131364720;
        public static int J5 = 2131364721;
        public static int K5 = 2131364722;
        public static int L5 = 2131364723;
        public static int M5 = 2131364724;
        public static int N5 = 2131364745;
        public static int O5 = 2131364746;
        public static int P5 = 2131364747;
        public static int Q5 = 2131364748;
        public static int R5 = 2131364749;
        public static int S5 = 2131364750;
        public static int T5 = 2131364752;
        public static int U5 = 2131364753;
        public static int V5 = 2131364754;
        /**
         * Alone at 2131364877, 123 above V5, before the run X5 to d6.
         */
        public static int W5 = 2131364877;
        public static int X5 = 2131364899;
        public static int Y5 = 2131364900;
        public static int Z5 = 2131364901;
        public static int a6 = 2131364902;
        public static int b6 = 2131364903;
        public static int c6 = 2131364904;
        public static int d6 = 2131364905;
        public static int e6 = 2131364929;
        public static int f6 = 2131364930;
        public static int g6 = 2131364954;
        public static int h6 = 2131364955;
        public static int i6 = 2131364956;
        public static int j6 = 2131364957;
        public static int k6 = 2131364958;
        public static int l6 = 2131364961;
        public static int m6 = 2131364983;
        public static int n6 = 2131364987;
        public static int o6 = 2131364993;
        public static int p6 = 2131365001;
        public static int q6 = 2131365002;
        public static int r6 = 2131365005;
        public static int s6 = 2131365008;
        public static int t6 = 2131365011;
        public static int u6 = 2131365031;
        public static int v6 = 2131365032;
        public static int w6 = 2131365033;
        public static int x6 = 2131365034;
        public static int y6 = 2131365035;
        public static int z6 = 2131365036;
        /**
         * Starts nineteen consecutive values, A6 through S6, 2131365038 to 2131365056; z6 just
         * before it is 2131365036, so 2131365037 has no field.
         */
        public static int A6 = 2131365038;
        public static int B6 = 2131365039;
        public static int C6 = 2131365040;
        public static int D6 = 2131365041;
        public static int E6 = 2131365042;
        public static int F6 = 2131365043;
        public static int G6 = 2131365044;
        public static int H6 = 2131365045;
        public static int I6 = 2131365046;
        public static int J6 = 2131365047;
        public static int K6 = 2131365048;
        public static int L6 = 2131365049;
        public static int M6 = 2131365050;
        public static int N6 = 2131365051;
        public static int O6 = 2131365052;
        public static int P6 = 2131365053;
        public static int Q6 = 2131365054;
        public static int R6 = 2131365055;
        public static int S6 = 2131365056;
        public static int T6 = 2131365069;
        public static int U6 = 2131365103;
        public static int V6 = 2131365104;
        public static int W6 = 2131365105;
        public static int X6 = 2131365106;
        public static int Y6 = 2131365107;
        public static int Z6 = 2131365108;
        public static int a7 = 2131365109;
        public static int b7 = 2131365110;
        public static int c7 = 2131365154;
        /**
         * Begins thirteen consecutive values, d7 through p7, from 2131365210 to 2131365222, 56
         * above c7.
         */
        public static int d7 = 2131365210;
        public static int e7 = 2131365211;
        public static int f7 = 2131365212;
        public static int g7 = 2131365213;
        public static int h7 = 2131365214;
        public static int i7 = 2131365215;
        public static int j7 = 2131365216;
        public static int k7 = 2131365217;
        public static int l7 = 2131365218;
        public static int m7 = 2131365219;
        public static int n7 = 2131365220;
        public static int o7 = 2131365221;
        public static int p7 = 2131365222;
        public static int q7 = 2131365226;
        public static int r7 = 2131365258;
        public static int s7 = 2131365261;
        public static int t7 = 2131365284;
        public static int u7 = 2131365285;
        public static int v7 = 2131365307;
        public static int w7 = 2131365310;
        public static int x7 = 2131365311;
        public static int y7 = 2131365312;
        public static int z7 = 2131365313;
        public static int A7 = 2131365314;
        public static int B7 = 2131365324;
        public static int C7 = 2131365325;
        public static int D7 = 2131365326;
        public static int E7 = 2131365327;
        public static int F7 = 2131365328;
        public static int G7 = 2131365329;
        public static int H7 = 2131365330;
        public static int I7 = 2131365331;
        public static int J7 = 2131365332;
        /**
         * Skips 2131365333: J7 is 2131365332 and K7 is 2131365334, splitting what would otherwise
         * be one run from B7 to P7.
         */
        public static int K7 = 2131365334;
        public static int L7 = 2131365335;
        public static int M7 = 2131365336;
        public static int N7 = 2131365337;
        public static int O7 = 2131365338;
        public static int P7 = 2131365339;
        public static int Q7 = 2131365369;
        public static int R7 = 2131365370;
        public static int S7 = 2131365371;
        public static int T7 = 2131365372;
        public static int U7 = 2131365373;
        public static int V7 = 2131365386;
        public static int W7 = 2131365387;
        public static int X7 = 2131365388;
        public static int Y7 = 2131365389;
        /**
         * Skips 2131365390, one above Y7, and continues to a8 at 2131365392.
         */
        public static int Z7 = 2131365391;
        public static int a8 = 2131365392;
        public static int b8 = 2131365408;
        public static int c8 = 2131365409;
        public static int d8 = 2131365410;
        public static int e8 = 2131365413;
        public static int f8 = 2131365447;
        public static int g8 = 2131365455;
        /**
         * Last and highest view value, 2131365456, one above g8; every view value lies between the
         * drawable and layout ranges, so it cannot equal any other field in the file.
         */
        public static int h8 = 2131365456;
    }
}
