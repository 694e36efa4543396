/*
 * Holds integer tables as public static int fields in four nested holder classes, Drawables, Ids,
 * Layouts and Strings, and declares no methods, so other code reads a value by its qualified name,
 * such as Resources2.Ids.a. The four value ranges do not overlap: Ids runs 2131099695 to
 * 2131099806, Drawables 2131165271 to 2131168066, Layouts 2131231308 to 2131231432, and Strings
 * holds only 2131951626, so no number appears in two holders. Because no field is final, none is a
 * constant expression: each read fetches the field at run time, no field can serve as a switch
 * case label or an annotation value, and any assignment is seen by every later reader.
 */
package unnamed;

/**
 * Declares nothing of its own beyond the four static nested holders, and being final it cannot be
 * subclassed. Static nested classes are initialized separately from their enclosing class and from
 * each other, so a first read of Resources2.Layouts.a runs only the Layouts field initializers.
 * The Drawables initializers, which assign well over two thousand values, run only when a
 * Drawables field is first touched.
 */
public final class Resources2
{


    /**
     * Maps names of one or two characters to ints. The fields are declared in ASCII order of their
     * names: digits, then capitals, then small letters in the second position. The values follow a
     * different order, grouped by the second character, or column, with small first letters ahead
     * of capitals. So a value equals its column base, which is the value of the name starting with
     * a in that column, plus the first letter's index, where a to z give 0 to 25 and A to Z give
     * 26 to 51. For example, Aq = aq + 26 = 2131167054 + 26 = 2131167080.
     */
    public static final class Drawables
    {
            /**
             * A has index 26. In the single-character column, A = 2131165329 + 26 = 2131165355,
             * directly after z = 2131165354. The same offset gives A0 = 2131165381 + 26 =
             * 2131165407 and AA = 2131167572 + 26 = 2131167598. The other A names follow the same
             * base-plus-26 rule in every column except 6, t and y, which are worked out at A6, At
             * and Ay below.
             */
            public static int A = 2131165355;
            public static int A0 = 2131165407;
            public static int A1 = 2131165459;
            public static int A2 = 2131165511;
            public static int A3 = 2131165563;
            public static int A4 = 2131165615;
            public static int A5 = 2131165667;
            /**
             * Column 6 has two bases. a6 to w6 take 2131165693 to 2131165715, and the run then
             * jumps to x6 = 2131166002. So A6 is 2131166002 + 3 = 2131166005 rather than a6 + 26 =
             * 2131165719. Every capital in this column counts from the x6 base: capital index
             * minus 23, added to 2131166002.
             */
            public static int A6 = 2131166005;
            public static int A7 = 2131166092;
            public static int A8 = 2131166144;
            public static int A9 = 2131166196;
            /**
             * The capital-suffixed columns start right after column z: aA = 2131167572 = az + 52 =
             * 2131167520 + 52. Each later capital column adds 52 to its base, so AA to AI rise by
             * 52 per step, from 2131167598 and 2131167650 up to 2131167598 + 8 × 52 = 2131168014.
             */
            public static int AA = 2131167598;
            public static int AB = 2131167650;
            public static int AC = 2131167702;
            public static int AD = 2131167754;
            public static int AE = 2131167806;
            public static int AF = 2131167858;
            public static int AG = 2131167910;
            public static int AH = 2131167962;
            public static int AI = 2131168014;
            /**
             * AJ is the only capital-prefixed name in column J: 2131168040 (aJ) + 26 = 2131168066.
             * It is the highest Drawables value and sits one above zJ = 2131168065. That leaves
             * 2147483647 − 2131168066 = 16315581 below Integer.MAX_VALUE, so every Drawables value
             * is a positive int.
             */
            public static int AJ = 2131168066;
            /**
             * The small-letter columns are spaced 52 apart, starting at aa = 2131166222, which
             * itself is a9 = 2131166170 + 52. So Aa = 2131166222 + 26 = 2131166248. At the far
             * end, Az = az + 26 = 2131167520 + 26 = 2131167546.
             */
            public static int Aa = 2131166248;
            public static int Ab = 2131166300;
            public static int Ac = 2131166352;
            public static int Ad = 2131166404;
            public static int Ae = 2131166456;
            public static int Af = 2131166508;
            public static int Ag = 2131166560;
            public static int Ah = 2131166612;
            public static int Ai = 2131166664;
            public static int Aj = 2131166716;
            public static int Ak = 2131166768;
            public static int Al = 2131166820;
            public static int Am = 2131166872;
            public static int An = 2131166924;
            public static int Ao = 2131166976;
            public static int Ap = 2131167028;
            public static int Aq = 2131167080;
            public static int Ar = 2131167132;
            public static int As = 2131167184;
            /**
             * Column t has no field named it, so every name after i in that column sits one below
             * base plus index. For example, jt = 2131167218 directly follows ht = 2131167217, and
             * At = 2131167210 + 26 − 1 = 2131167235. The column holds 51 entries, so column u
             * starts at au = 2131167261, only 51 above at.
             */
            public static int At = 2131167235;
            public static int Au = 2131167287;
            public static int Av = 2131167339;
            public static int Aw = 2131167391;
            public static int Ax = 2131167443;
            /**
             * Column y has no field named by, so every name from c onward in that column sits one
             * below base plus index: Ay = 2131167469 + 26 − 1 = 2131167494. Column z therefore
             * starts at az = 2131167520, 51 above ay.
             */
            public static int Ay = 2131167494;
            public static int Az = 2131167546;
            /**
             * B has index 27, so it sits one above A in every column: B = 2131165356, B0 =
             * 2131165381 + 27 = 2131165408, and Bm = 2131166846 + 27 = 2131166873. In columns t
             * and y the one-lower shift still applies: Bt = 2131167210 + 26 = 2131167236 and By =
             * 2131167469 + 26 = 2131167495.
             */
            public static int B = 2131165356;
            public static int B0 = 2131165408;
            public static int B1 = 2131165460;
            public static int B2 = 2131165512;
            public static int B3 = 2131165564;
            public static int B4 = 2131165616;
            public static int B5 = 2131165668;
            /**
             * B6 = 2131166006, one above A6, because capitals in column 6 count from the second
             * base x6 = 2131166002, not from a6. The offset from that base is 27 − 23 = 4.
             */
            public static int B6 = 2131166006;
            public static int B7 = 2131166093;
            public static int B8 = 2131166145;
            public static int B9 = 2131166197;
            public static int BA = 2131167599;
            public static int BB = 2131167651;
            public static int BC = 2131167703;
            public static int BD = 2131167755;
            public static int BE = 2131167807;
            public static int BF = 2131167859;
            public static int BG = 2131167911;
            public static int BH = 2131167963;
            public static int BI = 2131168015;
            public static int Ba = 2131166249;
            public static int Bb = 2131166301;
            public static int Bc = 2131166353;
            public static int Bd = 2131166405;
            public static int Be = 2131166457;
            public static int Bf = 2131166509;
            public static int Bg = 2131166561;
            public static int Bh = 2131166613;
            public static int Bi = 2131166665;
            public static int Bj = 2131166717;
            public static int Bk = 2131166769;
            public static int Bl = 2131166821;
            public static int Bm = 2131166873;
            public static int Bn = 2131166925;
            public static int Bo = 2131166977;
            public static int Bp = 2131167029;
            public static int Bq = 2131167081;
            public static int Br = 2131167133;
            public static int Bs = 2131167185;
            public static int Bt = 2131167236;
            public static int Bu = 2131167288;
            public static int Bv = 2131167340;
            public static int Bw = 2131167392;
            public static int Bx = 2131167444;
            public static int By = 2131167495;
            public static int Bz = 2131167547;
            /**
             * C has index 28. For example, C = 2131165329 + 28 = 2131165357, C3 = 2131165537 + 28
             * = 2131165565, Cg = 2131166534 + 28 = 2131166562, and CF = 2131167832 + 28 =
             * 2131167860. Each C field is therefore one above the B field with the same second
             * character.
             */
            public static int C = 2131165357;
            public static int C0 = 2131165409;
            public static int C1 = 2131165461;
            public static int C2 = 2131165513;
            public static int C3 = 2131165565;
            public static int C4 = 2131165617;
            public static int C5 = 2131165669;
            public static int C6 = 2131166007;
            public static int C7 = 2131166094;
            public static int C8 = 2131166146;
            public static int C9 = 2131166198;
            public static int CA = 2131167600;
            public static int CB = 2131167652;
            public static int CC = 2131167704;
            public static int CD = 2131167756;
            public static int CE = 2131167808;
            public static int CF = 2131167860;
            public static int CG = 2131167912;
            public static int CH = 2131167964;
            public static int CI = 2131168016;
            public static int Ca = 2131166250;
            public static int Cb = 2131166302;
            public static int Cc = 2131166354;
            public static int Cd = 2131166406;
            public static int Ce = 2131166458;
            public static int Cf = 2131166510;
            public static int Cg = 2131166562;
            public static int Ch = 2131166614;
            public static int Ci = 2131166666;
            public static int Cj = 2131166718;
            public static int Ck = 2131166770;
            public static int Cl = 2131166822;
            public static int Cm = 2131166874;
            public static int Cn = 2131166926;
            public static int Co = 2131166978;
            public static int Cp = 2131167030;
            public static int Cq = 2131167082;
            public static int Cr = 2131167134;
            public static int Cs = 2131167186;
            public static int Ct = 2131167237;
            public static int Cu = 2131167289;
            public static int Cv = 2131167341;
            public static int Cw = 2131167393;
            public static int Cx = 2131167445;
            public static int Cy = 2131167496;
            public static int Cz = 2131167548;
            /**
             * D has index 29. For example, D9 = 2131166170 + 29 = 2131166199, Dk = 2131166742 + 29
             * = 2131166771, and DB = 2131167624 + 29 = 2131167653. In column t, Dt = 2131167210 +
             * 28 = 2131167238, because of the missing it.
             */
            public static int D = 2131165358;
            public static int D0 = 2131165410;
            public static int D1 = 2131165462;
            public static int D2 = 2131165514;
            public static int D3 = 2131165566;
            public static int D4 = 2131165618;
            public static int D5 = 2131165670;
            public static int D6 = 2131166008;
            public static int D7 = 2131166095;
            public static int D8 = 2131166147;
            public static int D9 = 2131166199;
            public static int DA = 2131167601;
            public static int DB = 2131167653;
            public static int DC = 2131167705;
            public static int DD = 2131167757;
            public static int DE = 2131167809;
            public static int DF = 2131167861;
            public static int DG = 2131167913;
            public static int DH = 2131167965;
            public static int DI = 2131168017;
            public static int Da = 2131166251;
            public static int Db = 2131166303;
            public static int Dc = 2131166355;
            public static int Dd = 2131166407;
            public static int De = 2131166459;
            public static int Df = 2131166511;
            public static int Dg = 2131166563;
            public static int Dh = 2131166615;
            public static int Di = 2131166667;
            public static int Dj = 2131166719;
            public static int Dk = 2131166771;
            public static int Dl = 2131166823;
            public static int Dm = 2131166875;
            public static int Dn = 2131166927;
            public static int Do = 2131166979;
            public static int Dp = 2131167031;
            public static int Dq = 2131167083;
            public static int Dr = 2131167135;
            public static int Ds = 2131167187;
            public static int Dt = 2131167238;
            public static int Du = 2131167290;
            public static int Dv = 2131167342;
            public static int Dw = 2131167394;
            public static int Dx = 2131167446;
            public static int Dy = 2131167497;
            public static int Dz = 2131167549;
            /**
             * E has index 30. For example, E1 = 2131165433 + 30 = 2131165463, Er = 2131167106 + 30
             * = 2131167136, and EH = 2131167936 + 30 = 2131167966. The same letter's
             * single-character field is E = 2131165329 + 30 = 2131165359.
             */
            public static int E = 2131165359;
            public static int E0 = 2131165411;
            public static int E1 = 2131165463;
            public static int E2 = 2131165515;
            public static int E3 = 2131165567;
            public static int E4 = 2131165619;
            public static int E5 = 2131165671;
            public static int E6 = 2131166009;
            public static int E7 = 2131166096;
            public static int E8 = 2131166148;
            public static int E9 = 2131166200;
            public static int EA = 2131167602;
            public static int EB = 2131167654;
            public static int EC = 2131167706;
            public static int ED = 2131167758;
            public static int EE = 2131167810;
            public static int EF = 2131167862;
            public static int EG = 2131167914;
            public static int EH = 2131167966;
            public static int EI = 2131168018;
            public static int Ea = 2131166252;
            public static int Eb = 2131166304;
            public static int Ec = 2131166356;
            public static int Ed = 2131166408;
            public static int Ee = 2131166460;
            public static int Ef = 2131166512;
            public static int Eg = 2131166564;
            public static int Eh = 2131166616;
            public static int Ei = 2131166668;
            public static int Ej = 2131166720;
            public static int Ek = 2131166772;
            public static int El = 2131166824;
            public static int Em = 2131166876;
            public static int En = 2131166928;
            public static int Eo = 2131166980;
            public static int Ep = 2131167032;
            public static int Eq = 2131167084;
            public static int Er = 2131167136;
            public static int Es = 2131167188;
            public static int Et = 2131167239;
            public static int Eu = 2131167291;
            public static int Ev = 2131167343;
            public static int Ew = 2131167395;
            public static int Ex = 2131167447;
            public static int Ey = 2131167498;
            public static int Ez = 2131167550;
            /**
             * F has index 31. For example, F8 = 2131166118 + 31 = 2131166149, Fd = 2131166378 + 31
             * = 2131166409, and FC = 2131167676 + 31 = 2131167707. In column y, Fy = 2131167469 +
             * 30 = 2131167499, because of the missing by.
             */
            public static int F = 2131165360;
            public static int F0 = 2131165412;
            public static int F1 = 2131165464;
            public static int F2 = 2131165516;
            public static int F3 = 2131165568;
            public static int F4 = 2131165620;
            public static int F5 = 2131165672;
            public static int F6 = 2131166010;
            public static int F7 = 2131166097;
            public static int F8 = 2131166149;
            public static int F9 = 2131166201;
            public static int FA = 2131167603;
            public static int FB = 2131167655;
            public static int FC = 2131167707;
            public static int FD = 2131167759;
            public static int FE = 2131167811;
            public static int FF = 2131167863;
            public static int FG = 2131167915;
            public static int FH = 2131167967;
            public static int FI = 2131168019;
            public static int Fa = 2131166253;
            public static int Fb = 2131166305;
            public static int Fc = 2131166357;
            public static int Fd = 2131166409;
            public static int Fe = 2131166461;
            public static int Ff = 2131166513;
            public static int Fg = 2131166565;
            public static int Fh = 2131166617;
            public static int Fi = 2131166669;
            public static int Fj = 2131166721;
            public static int Fk = 2131166773;
            public static int Fl = 2131166825;
            public static int Fm = 2131166877;
            public static int Fn = 2131166929;
            public static int Fo = 2131166981;
            public static int Fp = 2131167033;
            public static int Fq = 2131167085;
            public static int Fr = 2131167137;
            public static int Fs = 2131167189;
            public static int Ft = 2131167240;
            public static int Fu = 2131167292;
            public static int Fv = 2131167344;
            public static int Fw = 2131167396;
            public static int Fx = 2131167448;
            public static int Fy = 2131167499;
            public static int Fz = 2131167551;
            /**
             * G has index 32. For example, G3 = 2131165537 + 32 = 2131165569, Gq = 2131167054 + 32
             * = 2131167086, and GE = 2131167780 + 32 = 2131167812. In the split column 6, G6 =
             * 2131166002 + (32 − 23) = 2131166011.
             */
            public static int G = 2131165361;
            public static int G0 = 2131165413;
            public static int G1 = 2131165465;
            public static int G2 = 2131165517;
            public static int G3 = 2131165569;
            public static int G4 = 2131165621;
            public static int G5 = 2131165673;
            public static int G6 = 2131166011;
            public static int G7 = 2131166098;
            public static int G8 = 2131166150;
            public static int G9 = 2131166202;
            public static int GA = 2131167604;
            public static int GB = 2131167656;
            public static int GC = 2131167708;
            public static int GD = 2131167760;
            public static int GE = 2131167812;
            public static int GF = 2131167864;
            public static int GG = 2131167916;
            public static int GH = 2131167968;
            public static int GI = 2131168020;
            public static int Ga = 2131166254;
            public static int Gb = 2131166306;
            public static int Gc = 2131166358;
            public static int Gd = 2131166410;
            public static int Ge = 2131166462;
            public static int Gf = 2131166514;
            public static int Gg = 2131166566;
            public static int Gh = 2131166618;
            public static int Gi = 2131166670;
            public static int Gj = 2131166722;
            public static int Gk = 2131166774;
            public static int Gl = 2131166826;
            public static int Gm = 2131166878;
            public static int Gn = 2131166930;
            public static int Go = 2131166982;
            public static int Gp = 2131167034;
            public static int Gq = 2131167086;
            public static int Gr = 2131167138;
            public static int Gs = 2131167190;
            public static int Gt = 2131167241;
            public static int Gu = 2131167293;
            public static int Gv = 2131167345;
            public static int Gw = 2131167397;
            public static int Gx = 2131167449;
            public static int Gy = 2131167500;
            public static int Gz = 2131167552;
            /**
             * H has index 33. For example, H2 = 2131165485 + 33 = 2131165518, Hn = 2131166898 + 33
             * = 2131166931, and HD = 2131167728 + 33 = 2131167761. The single-character H =
             * 2131165362.
             */
            public static int H = 2131165362;
            public static int H0 = 2131165414;
            public static int H1 = 2131165466;
            public static int H2 = 2131165518;
            public static int H3 = 2131165570;
            public static int H4 = 2131165622;
            public static int H5 = 2131165674;
            public static int H6 = 2131166012;
            public static int H7 = 2131166099;
            public static int H8 = 2131166151;
            public static int H9 = 2131166203;
            public static int HA = 2131167605;
            public static int HB = 2131167657;
            public static int HC = 2131167709;
            public static int HD = 2131167761;
            public static int HE = 2131167813;
            public static int HF = 2131167865;
            public static int HG = 2131167917;
            public static int HH = 2131167969;
            public static int HI = 2131168021;
            public static int Ha = 2131166255;
            public static int Hb = 2131166307;
            public static int Hc = 2131166359;
            public static int Hd = 2131166411;
            public static int He = 2131166463;
            public static int Hf = 2131166515;
            public static int Hg = 2131166567;
            public static int Hh = 2131166619;
            public static int Hi = 2131166671;
            public static int Hj = 2131166723;
            public static int Hk = 2131166775;
            public static int Hl = 2131166827;
            public static int Hm = 2131166879;
            public static int Hn = 2131166931;
            public static int Ho = 2131166983;
            public static int Hp = 2131167035;
            public static int Hq = 2131167087;
            public static int Hr = 2131167139;
            public static int Hs = 2131167191;
            public static int Ht = 2131167242;
            public static int Hu = 2131167294;
            public static int Hv = 2131167346;
            public static int Hw = 2131167398;
            public static int Hx = 2131167450;
            public static int Hy = 2131167501;
            public static int Hz = 2131167553;
            public static int I = 2131165363;
            public static int I0 = 2131165415;
            public static int I1 = 2131165467;
            public static int I2 = 2131165519;
            public static int I3 = 2131165571;
            public static int I4 = 2131165623;
            public static int I5 = 2131165675;
            public static int I6 = 2131166013;
            public static int I7 = 2131166100;
            public static int I8 = 2131166152;
            public static int I9 = 2131166204;
            public static int IA = 2131167606;
            public static int IB = 2131167658;
            public static int IC = 2131167710;
            public static int ID = 2131167762;
            public static int IE = 2131167814;
            public static int IF = 2131167866;
            public static int IG = 2131167918;
            public static int IH = 2131167970;
            public static int II = 2131168022;
            public static int Ia = 2131166256;
            public static int Ib = 2131166308;
            public static int Ic = 2131166360;
            public static int Id = 2131166412;
            public static int Ie = 2131166464;
            public static int If = 2131166516;
            public static int Ig = 2131166568;
            public static int Ih = 2131166620;
            public static int Ii = 2131166672;
            public static int Ij = 2131166724;
            public static int Ik = 2131166776;
            public static int Il = 2131166828;
            public static int Im = 2131166880;
            public static int In = 2131166932;
            public static int Io = 2131166984;
            public static int Ip = 2131167036;
            public static int Iq = 2131167088;
            public static int Ir = 2131167140;
            public static int Is = 2131167192;
            public static int It = 2131167243;
            public static int Iu = 2131167295;
            public static int Iv = 2131167347;
            public static int Iw = 2131167399;
            public static int Ix = 2131167451;
            public static int Iy = 2131167502;
            public static int Iz = 2131167554;
            /**
             * J has index 35. For example, J0 = 2131165381 + 35 = 2131165416, Jh = 2131166586 + 35
             * = 2131166621, and JG = 2131167884 + 35 = 2131167919. Jt = 2131167210 + 34 =
             * 2131167244, because column t lacks it.
             */
            public static int J = 2131165364;
            public static int J0 = 2131165416;
            public static int J1 = 2131165468;
            public static int J2 = 2131165520;
            public static int J3 = 2131165572;
            public static int J4 = 2131165624;
            public static int J5 = 2131165676;
            public static int J6 = 2131166014;
            public static int J7 = 2131166101;
            public static int J8 = 2131166153;
            public static int J9 = 2131166205;
            public static int JA = 2131167607;
            public static int JB = 2131167659;
            public static int JC = 2131167711;
            public static int JD = 2131167763;
            public static int JE = 2131167815;
            public static int JF = 2131167867;
            public static int JG = 2131167919;
            public static int JH = 2131167971;
            public static int JI = 2131168023;
            public static int Ja = 2131166257;
            public static int Jb = 2131166309;
            public static int Jc = 2131166361;
            public static int Jd = 2131166413;
            public static int Je = 2131166465;
            public static int Jf = 2131166517;
            public static int Jg = 2131166569;
            public static int Jh = 2131166621;
            public static int Ji = 2131166673;
            public static int Jj = 2131166725;
            public static int Jk = 2131166777;
            public static int Jl = 2131166829;
            public static int Jm = 2131166881;
            public static int Jn = 2131166933;
            public static int Jo = 2131166985;
            public static int Jp = 2131167037;
            public static int Jq = 2131167089;
            public static int Jr = 2131167141;
            public static int Js = 2131167193;
            public static int Jt = 2131167244;
            public static int Ju = 2131167296;
            public static int Jv = 2131167348;
            public static int Jw = 2131167400;
            public static int Jx = 2131167452;
            public static int Jy = 2131167503;
            public static int Jz = 2131167555;
            /**
             * K has index 36. For example, K7 = 2131166066 + 36 = 2131166102, Ke = 2131166430 + 36
             * = 2131166466, and KA = 2131167572 + 36 = 2131167608. Each column step adds 52, so KB
             * = 2131167660.
             */
            public static int K = 2131165365;
            public static int K0 = 2131165417;
            public static int K1 = 2131165469;
            public static int K2 = 2131165521;
            public static int K3 = 2131165573;
            public static int K4 = 2131165625;
            public static int K5 = 2131165677;
            public static int K6 = 2131166015;
            public static int K7 = 2131166102;
            public static int K8 = 2131166154;
            public static int K9 = 2131166206;
            public static int KA = 2131167608;
            public static int KB = 2131167660;
            public static int KC = 2131167712;
            public static int KD = 2131167764;
            public static int KE = 2131167816;
            public static int KF = 2131167868;
            public static int KG = 2131167920;
            public static int KH = 2131167972;
            public static int KI = 2131168024;
            public static int Ka = 2131166258;
            public static int Kb = 2131166310;
            public static int Kc = 2131166362;
            public static int Kd = 2131166414;
            public static int Ke = 2131166466;
            public static int Kf = 2131166518;
            public static int Kg = 2131166570;
            public static int Kh = 2131166622;
            public static int Ki = 2131166674;
            public static int Kj = 2131166726;
            public static int Kk = 2131166778;
            public static int Kl = 2131166830;
            public static int Km = 2131166882;
            public static int Kn = 2131166934;
            public static int Ko = 2131166986;
            public static int Kp = 2131167038;
            public static int Kq = 2131167090;
            public static int Kr = 2131167142;
            public static int Ks = 2131167194;
            public static int Kt = 2131167245;
            public static int Ku = 2131167297;
            public static int Kv = 2131167349;
            public static int Kw = 2131167401;
            public static int Kx = 2131167453;
            public static int Ky = 2131167504;
            public static int Kz = 2131167556;
            /**
             * L has index 37. For example, L5 = 2131165641 + 37 = 2131165678, Lw = 2131167365 + 37
             * = 2131167402, and LF = 2131167832 + 37 = 2131167869. Ly = 2131167469 + 36 =
             * 2131167505, shifted down by the missing by.
             */
            public static int L = 2131165366;
            public static int L0 = 2131165418;
            public static int L1 = 2131165470;
            public static int L2 = 2131165522;
            public static int L3 = 2131165574;
            public static int L4 = 2131165626;
            public static int L5 = 2131165678;
            public static int L6 = 2131166016;
            public static int L7 = 2131166103;
            public static int L8 = 2131166155;
            public static int L9 = 2131166207;
            public static int LA = 2131167609;
            public static int LB = 2131167661;
            public static int LC = 2131167713;
            public static int LD = 2131167765;
            public static int LE = 2131167817;
            public static int LF = 2131167869;
            public static int LG = 2131167921;
            public static int LH = 2131167973;
            public static int LI = 2131168025;
            public static int La = 2131166259;
            public static int Lb = 2131166311;
            public static int Lc = 2131166363;
            public static int Ld = 2131166415;
            public static int Le = 2131166467;
            public static int Lf = 2131166519;
            public static int Lg = 2131166571;
            public static int Lh = 2131166623;
            public static int Li = 2131166675;
            public static int Lj = 2131166727;
            public static int Lk = 2131166779;
            public static int Ll = 2131166831;
            public static int Lm = 2131166883;
            public static int Ln = 2131166935;
            public static int Lo = 2131166987;
            public static int Lp = 2131167039;
            public static int Lq = 2131167091;
            public static int Lr = 2131167143;
            public static int Ls = 2131167195;
            public static int Lt = 2131167246;
            public static int Lu = 2131167298;
            public static int Lv = 2131167350;
            public static int Lw = 2131167402;
            public static int Lx = 2131167454;
            public static int Ly = 2131167505;
            public static int Lz = 2131167557;
            /**
             * M has index 38. For example, M1 = 2131165433 + 38 = 2131165471, Mo = 2131166950 + 38
             * = 2131166988, and MB = 2131167624 + 38 = 2131167662. In column 6, M6 = 2131166002 +
             * 15 = 2131166017.
             */
            public static int M = 2131165367;
            public static int M0 = 2131165419;
            public static int M1 = 2131165471;
            public static int M2 = 2131165523;
            public static int M3 = 2131165575;
            public static int M4 = 2131165627;
            public static int M5 = 2131165679;
            public static int M6 = 2131166017;
            public static int M7 = 2131166104;
            public static int M8 = 2131166156;
            public static int M9 = 2131166208;
            public static int MA = 2131167610;
            public static int MB = 2131167662;
            public static int MC = 2131167714;
            public static int MD = 2131167766;
            public static int ME = 2131167818;
            public static int MF = 2131167870;
            public static int MG = 2131167922;
            public static int MH = 2131167974;
            public static int MI = 2131168026;
            public static int Ma = 2131166260;
            public static int Mb = 2131166312;
            public static int Mc = 2131166364;
            public static int Md = 2131166416;
            public static int Me = 2131166468;
            public static int Mf = 2131166520;
            public static int Mg = 2131166572;
            public static int Mh = 2131166624;
            public static int Mi = 2131166676;
            public static int Mj = 2131166728;
            public static int Mk = 2131166780;
            public static int Ml = 2131166832;
            public static int Mm = 2131166884;
            public static int Mn = 2131166936;
            public static int Mo = 2131166988;
            public static int Mp = 2131167040;
            public static int Mq = 2131167092;
            public static int Mr = 2131167144;
            public static int Ms = 2131167196;
            public static int Mt = 2131167247;
            public static int Mu = 2131167299;
            public static int Mv = 2131167351;
            public static int Mw = 2131167403;
            public static int Mx = 2131167455;
            public static int My = 2131167506;
            public static int Mz = 2131167558;
            /**
             * N has index 39. For example, N9 = 2131166170 + 39 = 2131166209, Nc = 2131166326 + 39
             * = 2131166365, and NI = 2131167988 + 39 = 2131168027. N = 2131165368 in the
             * single-character column.
             */
            public static int N = 2131165368;
            public static int N0 = 2131165420;
            public static int N1 = 2131165472;
            public static int N2 = 2131165524;
            public static int N3 = 2131165576;
            public static int N4 = 2131165628;
            public static int N5 = 2131165680;
            public static int N6 = 2131166018;
            public static int N7 = 2131166105;
            public static int N8 = 2131166157;
            public static int N9 = 2131166209;
            public static int NA = 2131167611;
            public static int NB = 2131167663;
            public static int NC = 2131167715;
            public static int ND = 2131167767;
            public static int NE = 2131167819;
            public static int NF = 2131167871;
            public static int NG = 2131167923;
            public static int NH = 2131167975;
            public static int NI = 2131168027;
            public static int Na = 2131166261;
            public static int Nb = 2131166313;
            public static int Nc = 2131166365;
            public static int Nd = 2131166417;
            public static int Ne = 2131166469;
            public static int Nf = 2131166521;
            public static int Ng = 2131166573;
            public static int Nh = 2131166625;
            public static int Ni = 2131166677;
            public static int Nj = 2131166729;
            public static int Nk = 2131166781;
            public static int Nl = 2131166833;
            public static int Nm = 2131166885;
            public static int Nn = 2131166937;
            public static int No = 2131166989;
            public static int Np = 2131167041;
            public static int Nq = 2131167093;
            public static int Nr = 2131167145;
            public static int Ns = 2131167197;
            public static int Nt = 2131167248;
            public static int Nu = 2131167300;
            public static int Nv = 2131167352;
            public static int Nw = 2131167404;
            public static int Nx = 2131167456;
            public static int Ny = 2131167507;
            public static int Nz = 2131167559;
            /**
             * O has index 40. For example, O2 = 2131165485 + 40 = 2131165525, Oi = 2131166638 + 40
             * = 2131166678, and OH = 2131167936 + 40 = 2131167976. Ot = 2131167210 + 39 =
             * 2131167249.
             */
            public static int O = 2131165369;
            public static int O0 = 2131165421;
            public static int O1 = 2131165473;
            public static int O2 = 2131165525;
            public static int O3 = 2131165577;
            public static int O4 = 2131165629;
            public static int O5 = 2131165681;
            public static int O6 = 2131166019;
            public static int O7 = 2131166106;
            public static int O8 = 2131166158;
            public static int O9 = 2131166210;
            public static int OA = 2131167612;
            public static int OB = 2131167664;
            public static int OC = 2131167716;
            public static int OD = 2131167768;
            public static int OE = 2131167820;
            public static int OF = 2131167872;
            public static int OG = 2131167924;
            public static int OH = 2131167976;
            public static int OI = 2131168028;
            public static int Oa = 2131166262;
            public static int Ob = 2131166314;
            public static int Oc = 2131166366;
            public static int Od = 2131166418;
            public static int Oe = 2131166470;
            public static int Of = 2131166522;
            public static int Og = 2131166574;
            public static int Oh = 2131166626;
            public static int Oi = 2131166678;
            public static int Oj = 2131166730;
            public static int Ok = 2131166782;
            public static int Ol = 2131166834;
            public static int Om = 2131166886;
            public static int On = 2131166938;
            public static int Oo = 2131166990;
            public static int Op = 2131167042;
            public static int Oq = 2131167094;
            public static int Or = 2131167146;
            public static int Os = 2131167198;
            public static int Ot = 2131167249;
            public static int Ou = 2131167301;
            public static int Ov = 2131167353;
            public static int Ow = 2131167405;
            public static int Ox = 2131167457;
            public static int Oy = 2131167508;
            public static int Oz = 2131167560;
            /**
             * P has index 41. For example, P3 = 2131165537 + 41 = 2131165578, Pv = 2131167313 + 41
             * = 2131167354, and PC = 2131167676 + 41 = 2131167717. Py = 2131167469 + 40 =
             * 2131167509.
             */
            public static int P = 2131165370;
            public static int P0 = 2131165422;
            public static int P1 = 2131165474;
            public static int P2 = 2131165526;
            public static int P3 = 2131165578;
            public static int P4 = 2131165630;
            public static int P5 = 2131165682;
            public static int P6 = 2131166020;
            public static int P7 = 2131166107;
            public static int P8 = 2131166159;
            public static int P9 = 2131166211;
            public static int PA = 2131167613;
            public static int PB = 2131167665;
            public static int PC = 2131167717;
            public static int PD = 2131167769;
            public static int PE = 2131167821;
            public static int PF = 2131167873;
            public static int PG = 2131167925;
            public static int PH = 2131167977;
            public static int PI = 2131168029;
            public static int Pa = 2131166263;
            public static int Pb = 2131166315;
            public static int Pc = 2131166367;
            public static int Pd = 2131166419;
            public static int Pe = 2131166471;
            public static int Pf = 2131166523;
            public static int Pg = 2131166575;
            public static int Ph = 2131166627;
            public static int Pi = 2131166679;
            public static int Pj = 2131166731;
            public static int Pk = 2131166783;
            public static int Pl = 2131166835;
            public static int Pm = 2131166887;
            public static int Pn = 2131166939;
            public static int Po = 2131166991;
            public static int Pp = 2131167043;
            public static int Pq = 2131167095;
            public static int Pr = 2131167147;
            public static int Ps = 2131167199;
            public static int Pt = 2131167250;
            public static int Pu = 2131167302;
            public static int Pv = 2131167354;
            public static int Pw = 2131167406;
            public static int Px = 2131167458;
            public static int Py = 2131167509;
            public static int Pz = 2131167561;
            /**
             * Q has index 42. For example, Q8 = 2131166118 + 42 = 2131166160, Qa = 2131166222 + 42
             * = 2131166264, and QE = 2131167780 + 42 = 2131167822. In column 6, Q6 = 2131166002 +
             * 19 = 2131166021.
             */
            public static int Q = 2131165371;
            public static int Q0 = 2131165423;
            public static int Q1 = 2131165475;
            public static int Q2 = 2131165527;
            public static int Q3 = 2131165579;
            public static int Q4 = 2131165631;
            public static int Q5 = 2131165683;
            public static int Q6 = 2131166021;
            public static int Q7 = 2131166108;
            public static int Q8 = 2131166160;
            public static int Q9 = 2131166212;
            public static int QA = 2131167614;
            public static int QB = 2131167666;
            public static int QC = 2131167718;
            public static int QD = 2131167770;
            public static int QE = 2131167822;
            public static int QF = 2131167874;
            public static int QG = 2131167926;
            public static int QH = 2131167978;
            public static int QI = 2131168030;
            public static int Qa = 2131166264;
            public static int Qb = 2131166316;
            public static int Qc = 2131166368;
            public static int Qd = 2131166420;
            public static int Qe = 2131166472;
            public static int Qf = 2131166524;
            public static int Qg = 2131166576;
            public static int Qh = 2131166628;
            public static int Qi = 2131166680;
            public static int Qj = 2131166732;
            public static int Qk = 2131166784;
            public static int Ql = 2131166836;
            public static int Qm = 2131166888;
            public static int Qn = 2131166940;
            public static int Qo = 2131166992;
            public static int Qp = 2131167044;
            public static int Qq = 2131167096;
            public static int Qr = 2131167148;
            public static int Qs = 2131167200;
            public static int Qt = 2131167251;
            public static int Qu = 2131167303;
            public static int Qv = 2131167355;
            public static int Qw = 2131167407;
            public static int Qx = 2131167459;
            public static int Qy = 2131167510;
            public static int Qz = 2131167562;
            /**
             * R has index 43. For example, R0 = 2131165381 + 43 = 2131165424, Rp = 2131167002 + 43
             * = 2131167045, and RD = 2131167728 + 43 = 2131167771. Rt = 2131167210 + 42 =
             * 2131167252.
             */
            public static int R = 2131165372;
            public static int R0 = 2131165424;
            public static int R1 = 2131165476;
            public static int R2 = 2131165528;
            public static int R3 = 2131165580;
            public static int R4 = 2131165632;
            public static int R5 = 2131165684;
            public static int R6 = 2131166022;
            public static int R7 = 2131166109;
            public static int R8 = 2131166161;
            public static int R9 = 2131166213;
            public static int RA = 2131167615;
            public static int RB = 2131167667;
            public static int RC = 2131167719;
            public static int RD = 2131167771;
            public static int RE = 2131167823;
            public static int RF = 2131167875;
            public static int RG = 2131167927;
            public static int RH = 2131167979;
            public static int RI = 2131168031;
            public static int Ra = 2131166265;
            public static int Rb = 2131166317;
            public static int Rc = 2131166369;
            public static int Rd = 2131166421;
            public static int Re = 2131166473;
            public static int Rf = 2131166525;
            public static int Rg = 2131166577;
            public static int Rh = 2131166629;
            public static int Ri = 2131166681;
            public static int Rj = 2131166733;
            public static int Rk = 2131166785;
            public static int Rl = 2131166837;
            public static int Rm = 2131166889;
            public static int Rn = 2131166941;
            public static int Ro = 2131166993;
            public static int Rp = 2131167045;
            public static int Rq = 2131167097;
            public static int Rr = 2131167149;
            public static int Rs = 2131167201;
            public static int Rt = 2131167252;
            public static int Ru = 2131167304;
            public static int Rv = 2131167356;
            public static int Rw = 2131167408;
            public static int Rx = 2131167460;
            public static int Ry = 2131167511;
            public static int Rz = 2131167563;
            /**
             * S has index 44. For example, S4 = 2131165589 + 44 = 2131165633, Sl = 2131166794 + 44
             * = 2131166838, and SG = 2131167884 + 44 = 2131167928. S = 2131165373.
             */
            public static int S = 2131165373;
            public static int S0 = 2131165425;
            public static int S1 = 2131165477;
            public static int S2 = 2131165529;
            public static int S3 = 2131165581;
            public static int S4 = 2131165633;
            public static int S5 = 2131165685;
            public static int S6 = 2131166023;
            public static int S7 = 2131166110;
            public static int S8 = 2131166162;
            public static int S9 = 2131166214;
            public static int SA = 2131167616;
            public static int SB = 2131167668;
            public static int SC = 2131167720;
            public static int SD = 2131167772;
            public static int SE = 2131167824;
            public static int SF = 2131167876;
            public static int SG = 2131167928;
            public static int SH = 2131167980;
            public static int SI = 2131168032;
            public static int Sa = 2131166266;
            public static int Sb = 2131166318;
            public static int Sc = 2131166370;
            public static int Sd = 2131166422;
            public static int Se = 2131166474;
            public static int Sf = 2131166526;
            public static int Sg = 2131166578;
            public static int Sh = 2131166630;
            public static int Si = 2131166682;
            public static int Sj = 2131166734;
            public static int Sk = 2131166786;
            public static int Sl = 2131166838;
            public static int Sm = 2131166890;
            public static int Sn = 2131166942;
            public static int So = 2131166994;
            public static int Sp = 2131167046;
            public static int Sq = 2131167098;
            public static int Sr = 2131167150;
            public static int Ss = 2131167202;
            public static int St = 2131167253;
            public static int Su = 2131167305;
            public static int Sv = 2131167357;
            public static int Sw = 2131167409;
            public static int Sx = 2131167461;
            public static int Sy = 2131167512;
            public static int Sz = 2131167564;
            /**
             * T has index 45. For example, T7 = 2131166066 + 45 = 2131166111 and Tf = 2131166482 +
             * 45 = 2131166527. Tt shows the column-t shift: 2131167210 + 45 − 1 = 2131167254. Ty
             * likewise is 2131167469 + 44 = 2131167513.
             */
            public static int T = 2131165374;
            public static int T0 = 2131165426;
            public static int T1 = 2131165478;
            public static int T2 = 2131165530;
            public static int T3 = 2131165582;
            public static int T4 = 2131165634;
            public static int T5 = 2131165686;
            public static int T6 = 2131166024;
            public static int T7 = 2131166111;
            public static int T8 = 2131166163;
            public static int T9 = 2131166215;
            public static int TA = 2131167617;
            public static int TB = 2131167669;
            public static int TC = 2131167721;
            public static int TD = 2131167773;
            public static int TE = 2131167825;
            public static int TF = 2131167877;
            public static int TG = 2131167929;
            public static int TH = 2131167981;
            public static int TI = 2131168033;
            public static int Ta = 2131166267;
            public static int Tb = 2131166319;
            public static int Tc = 2131166371;
            public static int Td = 2131166423;
            public static int Te = 2131166475;
            public static int Tf = 2131166527;
            public static int Tg = 2131166579;
            public static int Th = 2131166631;
            public static int Ti = 2131166683;
            public static int Tj = 2131166735;
            public static int Tk = 2131166787;
            public static int Tl = 2131166839;
            public static int Tm = 2131166891;
            public static int Tn = 2131166943;
            public static int To = 2131166995;
            public static int Tp = 2131167047;
            public static int Tq = 2131167099;
            public static int Tr = 2131167151;
            public static int Ts = 2131167203;
            public static int Tt = 2131167254;
            public static int Tu = 2131167306;
            public static int Tv = 2131167358;
            public static int Tw = 2131167410;
            public static int Tx = 2131167462;
            public static int Ty = 2131167513;
            public static int Tz = 2131167565;
            /**
             * U has index 46. For example, U5 = 2131165641 + 46 = 2131165687, Uj = 2131166690 + 46
             * = 2131166736, and UA = 2131167572 + 46 = 2131167618. In column 6, U6 = 2131166002 +
             * 23 = 2131166025.
             */
            public static int U = 2131165375;
            public static int U0 = 2131165427;
            public static int U1 = 2131165479;
            public static int U2 = 2131165531;
            public static int U3 = 2131165583;
            public static int U4 = 2131165635;
            public static int U5 = 2131165687;
            public static int U6 = 2131166025;
            public static int U7 = 2131166112;
            public static int U8 = 2131166164;
            public static int U9 = 2131166216;
            public static int UA = 2131167618;
            public static int UB = 2131167670;
            public static int UC = 2131167722;
            public static int UD = 2131167774;
            public static int UE = 2131167826;
            public static int UF = 2131167878;
            public static int UG = 2131167930;
            public static int UH = 2131167982;
            public static int UI = 2131168034;
            public static int Ua = 2131166268;
            public static int Ub = 2131166320;
            public static int Uc = 2131166372;
            public static int Ud = 2131166424;
            public static int Ue = 2131166476;
            public static int Uf = 2131166528;
            public static int Ug = 2131166580;
            public static int Uh = 2131166632;
            public static int Ui = 2131166684;
            public static int Uj = 2131166736;
            public static int Uk = 2131166788;
            public static int Ul = 2131166840;
            public static int Um = 2131166892;
            public static int Un = 2131166944;
            public static int Uo = 2131166996;
            public static int Up = 2131167048;
            public static int Uq = 2131167100;
            public static int Ur = 2131167152;
            public static int Us = 2131167204;
            public static int Ut = 2131167255;
            public static int Uu = 2131167307;
            public static int Uv = 2131167359;
            public static int Uw = 2131167411;
            public static int Ux = 2131167463;
            public static int Uy = 2131167514;
            public static int Uz = 2131167566;
            /**
             * V has index 47. For example, V1 = 2131165433 + 47 = 2131165480, Vs = 2131167158 + 47
             * = 2131167205, and VF = 2131167832 + 47 = 2131167879. Vt = 2131167210 + 46 =
             * 2131167256.
             */
            public static int V = 2131165376;
            public static int V0 = 2131165428;
            public static int V1 = 2131165480;
            public static int V2 = 2131165532;
            public static int V3 = 2131165584;
            public static int V4 = 2131165636;
            public static int V5 = 2131165688;
            public static int V6 = 2131166026;
            public static int V7 = 2131166113;
            public static int V8 = 2131166165;
            public static int V9 = 2131166217;
            public static int VA = 2131167619;
            public static int VB = 2131167671;
            public static int VC = 2131167723;
            public static int VD = 2131167775;
            public static int VE = 2131167827;
            public static int VF = 2131167879;
            public static int VG = 2131167931;
            public static int VH = 2131167983;
            public static int VI = 2131168035;
            public static int Va = 2131166269;
            public static int Vb = 2131166321;
            public static int Vc = 2131166373;
            public static int Vd = 2131166425;
            public static int Ve = 2131166477;
            public static int Vf = 2131166529;
            public static int Vg = 2131166581;
            public static int Vh = 2131166633;
            public static int Vi = 2131166685;
            public static int Vj = 2131166737;
            public static int Vk = 2131166789;
            public static int Vl = 2131166841;
            public static int Vm = 2131166893;
            public static int Vn = 2131166945;
            public static int Vo = 2131166997;
            public static int Vp = 2131167049;
            public static int Vq = 2131167101;
            public static int Vr = 2131167153;
            public static int Vs = 2131167205;
            public static int Vt = 2131167256;
            public static int Vu = 2131167308;
            public static int Vv = 2131167360;
            public static int Vw = 2131167412;
            public static int Vx = 2131167464;
            public static int Vy = 2131167515;
            public static int Vz = 2131167567;
            /**
             * W has index 48. For example, W9 = 2131166170 + 48 = 2131166218, Wb = 2131166274 + 48
             * = 2131166322, and WH = 2131167936 + 48 = 2131167984. Wy = 2131167469 + 47 =
             * 2131167516.
             */
            public static int W = 2131165377;
            public static int W0 = 2131165429;
            public static int W1 = 2131165481;
            public static int W2 = 2131165533;
            public static int W3 = 2131165585;
            public static int W4 = 2131165637;
            public static int W5 = 2131165689;
            public static int W6 = 2131166027;
            public static int W7 = 2131166114;
            public static int W8 = 2131166166;
            public static int W9 = 2131166218;
            public static int WA = 2131167620;
            public static int WB = 2131167672;
            public static int WC = 2131167724;
            public static int WD = 2131167776;
            public static int WE = 2131167828;
            public static int WF = 2131167880;
            public static int WG = 2131167932;
            public static int WH = 2131167984;
            public static int WI = 2131168036;
            public static int Wa = 2131166270;
            public static int Wb = 2131166322;
            public static int Wc = 2131166374;
            public static int Wd = 2131166426;
            public static int We = 2131166478;
            public static int Wf = 2131166530;
            public static int Wg = 2131166582;
            public static int Wh = 2131166634;
            public static int Wi = 2131166686;
            public static int Wj = 2131166738;
            public static int Wk = 2131166790;
            public static int Wl = 2131166842;
            public static int Wm = 2131166894;
            public static int Wn = 2131166946;
            public static int Wo = 2131166998;
            public static int Wp = 2131167050;
            public static int Wq = 2131167102;
            public static int Wr = 2131167154;
            public static int Ws = 2131167206;
            public static int Wt = 2131167257;
            public static int Wu = 2131167309;
            public static int Wv = 2131167361;
            public static int Ww = 2131167413;
            public static int Wx = 2131167465;
            public static int Wy = 2131167516;
            public static int Wz = 2131167568;
            /**
             * X has index 49. For example, X2 = 2131165485 + 49 = 2131165534, Xu = 2131167261 + 49
             * = 2131167310, and XB = 2131167624 + 49 = 2131167673. In column 6, X6 = 2131166002 +
             * 26 = 2131166028.
             */
            public static int X = 2131165378;
            public static int X0 = 2131165430;
            public static int X1 = 2131165482;
            public static int X2 = 2131165534;
            public static int X3 = 2131165586;
            public static int X4 = 2131165638;
            public static int X5 = 2131165690;
            public static int X6 = 2131166028;
            public static int X7 = 2131166115;
            public static int X8 = 2131166167;
            public static int X9 = 2131166219;
            public static int XA = 2131167621;
            public static int XB = 2131167673;
            public static int XC = 2131167725;
            public static int XD = 2131167777;
            public static int XE = 2131167829;
            public static int XF = 2131167881;
            public static int XG = 2131167933;
            public static int XH = 2131167985;
            public static int XI = 2131168037;
            public static int Xa = 2131166271;
            public static int Xb = 2131166323;
            public static int Xc = 2131166375;
            public static int Xd = 2131166427;
            public static int Xe = 2131166479;
            public static int Xf = 2131166531;
            public static int Xg = 2131166583;
            public static int Xh = 2131166635;
            public static int Xi = 2131166687;
            public static int Xj = 2131166739;
            public static int Xk = 2131166791;
            public static int Xl = 2131166843;
            public static int Xm = 2131166895;
            public static int Xn = 2131166947;
            public static int Xo = 2131166999;
            public static int Xp = 2131167051;
            public static int Xq = 2131167103;
            public static int Xr = 2131167155;
            public static int Xs = 2131167207;
            public static int Xt = 2131167258;
            public static int Xu = 2131167310;
            public static int Xv = 2131167362;
            public static int Xw = 2131167414;
            public static int Xx = 2131167466;
            public static int Xy = 2131167517;
            public static int Xz = 2131167569;
            /**
             * Y has index 50. For example, Y3 = 2131165537 + 50 = 2131165587 and Yo = 2131166950 +
             * 50 = 2131167000. Yy = 2131167469 + 50 − 1 = 2131167518, because column y lacks by.
             */
            public static int Y = 2131165379;
            public static int Y0 = 2131165431;
            public static int Y1 = 2131165483;
            public static int Y2 = 2131165535;
            public static int Y3 = 2131165587;
            public static int Y4 = 2131165639;
            public static int Y5 = 2131165691;
            public static int Y6 = 2131166029;
            public static int Y7 = 2131166116;
            public static int Y8 = 2131166168;
            public static int Y9 = 2131166220;
            public static int YA = 2131167622;
            public static int YB = 2131167674;
            public static int YC = 2131167726;
            public static int YD = 2131167778;
            public static int YE = 2131167830;
            public static int YF = 2131167882;
            public static int YG = 2131167934;
            public static int YH = 2131167986;
            public static int YI = 2131168038;
            public static int Ya = 2131166272;
            public static int Yb = 2131166324;
            public static int Yc = 2131166376;
            public static int Yd = 2131166428;
            public static int Ye = 2131166480;
            public static int Yf = 2131166532;
            public static int Yg = 2131166584;
            public static int Yh = 2131166636;
            public static int Yi = 2131166688;
            public static int Yj = 2131166740;
            public static int Yk = 2131166792;
            public static int Yl = 2131166844;
            public static int Ym = 2131166896;
            public static int Yn = 2131166948;
            public static int Yo = 2131167000;
            public static int Yp = 2131167052;
            public static int Yq = 2131167104;
            public static int Yr = 2131167156;
            public static int Ys = 2131167208;
            public static int Yt = 2131167259;
            public static int Yu = 2131167311;
            public static int Yv = 2131167363;
            public static int Yw = 2131167415;
            public static int Yx = 2131167467;
            public static int Yy = 2131167518;
            public static int Yz = 2131167570;
            /**
             * Z has index 51, the last in each column, so Z = 2131165380, Z8 = 2131166118 + 51 =
             * 2131166169, Zz = 2131167520 + 51 = 2131167571, and ZI = 2131167988 + 51 =
             * 2131168039. The next column's a entry is one higher (aA = Zz + 1). To find the field
             * holding a value, take the largest column base not above it and map the difference
             * back to a letter. For example, 2131167000 − 2131166950 (column o) = 50, which is Y,
             * so the field is Yo. Columns 6, t and y need the adjustments noted above.
             */
            public static int Z = 2131165380;
            public static int Z0 = 2131165432;
            public static int Z1 = 2131165484;
            public static int Z2 = 2131165536;
            public static int Z3 = 2131165588;
            public static int Z4 = 2131165640;
            public static int Z5 = 2131165692;
            public static int Z6 = 2131166030;
            public static int Z7 = 2131166117;
            public static int Z8 = 2131166169;
            public static int Z9 = 2131166221;
            public static int ZA = 2131167623;
            public static int ZB = 2131167675;
            public static int ZC = 2131167727;
            public static int ZD = 2131167779;
            public static int ZE = 2131167831;
            public static int ZF = 2131167883;
            public static int ZG = 2131167935;
            public static int ZH = 2131167987;
            public static int ZI = 2131168039;
            public static int Za = 2131166273;
            public static int Zb = 2131166325;
            public static int Zc = 2131166377;
            public static int Zd = 2131166429;
            public static int Ze = 2131166481;
            public static int Zf = 2131166533;
            public static int Zg = 2131166585;
            public static int Zh = 2131166637;
            public static int Zi = 2131166689;
            public static int Zj = 2131166741;
            public static int Zk = 2131166793;
            public static int Zl = 2131166845;
            public static int Zm = 2131166897;
            public static int Zn = 2131166949;
            public static int Zo = 2131167001;
            public static int Zp = 2131167053;
            public static int Zq = 2131167105;
            public static int Zr = 2131167157;
            public static int Zs = 2131167209;
            public static int Zt = 2131167260;
            public static int Zu = 2131167312;
            public static int Zv = 2131167364;
            public static int Zw = 2131167416;
            public static int Zx = 2131167468;
            public static int Zy = 2131167519;
            public static int Zz = 2131167571;
            /**
             * a = 2131165271 stands apart from the run: b = 2131165330 is 59 higher, and the 58
             * numbers between are not in Drawables. So a is the lowest Drawables value, and the
             * single-character rule 2131165329 + index holds only from b on. The digit-0 column
             * begins at a0 = 2131165381, one above Z = 2131165380.
             */
            public static int a = 2131165271;
            public static int a0 = 2131165381;
            public static int a1 = 2131165433;
            public static int a2 = 2131165485;
            public static int a3 = 2131165537;
            public static int a4 = 2131165589;
            public static int a5 = 2131165641;
            /**
             * Column 6 begins at a6 = 2131165693, 52 above a5 = 2131165641, but only the 23 names
             * a6 to w6 use this base.
             */
            public static int a6 = 2131165693;
            /**
             * Column 7 starts at a7 = 2131166066, 36 above Z6 = 2131166030, so the numbers
             * 2131166031 to 2131166065 are unused. Columns 8, 9 and a then follow at steps of 52:
             * a8 = 2131166118, a9 = 2131166170, aa = 2131166222.
             */
            public static int a7 = 2131166066;
            public static int a8 = 2131166118;
            public static int a9 = 2131166170;
            /**
             * aA = 2131167572 is the base of the first capital column and sits one above Zz =
             * 2131167571. The capital columns then rise by 52 each, through aJ = 2131168040.
             */
            public static int aA = 2131167572;
            public static int aB = 2131167624;
            public static int aC = 2131167676;
            public static int aD = 2131167728;
            public static int aE = 2131167780;
            public static int aF = 2131167832;
            public static int aG = 2131167884;
            public static int aH = 2131167936;
            public static int aI = 2131167988;
            public static int aJ = 2131168040;
            public static int aa = 2131166222;
            public static int ab = 2131166274;
            public static int ac = 2131166326;
            public static int ad = 2131166378;
            public static int ae = 2131166430;
            public static int af = 2131166482;
            public static int ag = 2131166534;
            public static int ah = 2131166586;
            public static int ai = 2131166638;
            public static int aj = 2131166690;
            public static int ak = 2131166742;
            public static int al = 2131166794;
            public static int am = 2131166846;
            public static int an = 2131166898;
            public static int ao = 2131166950;
            public static int ap = 2131167002;
            public static int aq = 2131167054;
            public static int ar = 2131167106;
            public static int as = 2131167158;
            public static int at = 2131167210;
            public static int au = 2131167261;
            public static int av = 2131167313;
            public static int aw = 2131167365;
            public static int ax = 2131167417;
            public static int ay = 2131167469;
            public static int az = 2131167520;
            /**
             * b has index 1, so each b field is one above the a field with the same second
             * character: b0 = 2131165382, bk = 2131166742 + 1 = 2131166743, and bJ = 2131168041.
             * The single-character b = 2131165330 is the first value of the contiguous
             * single-character run.
             */
            public static int b = 2131165330;
            public static int b0 = 2131165382;
            public static int b1 = 2131165434;
            public static int b2 = 2131165486;
            public static int b3 = 2131165538;
            public static int b4 = 2131165590;
            public static int b5 = 2131165642;
            public static int b6 = 2131165694;
            public static int b7 = 2131166067;
            public static int b8 = 2131166119;
            public static int b9 = 2131166171;
            public static int bA = 2131167573;
            public static int bB = 2131167625;
            public static int bC = 2131167677;
            public static int bD = 2131167729;
            public static int bE = 2131167781;
            public static int bF = 2131167833;
            public static int bG = 2131167885;
            public static int bH = 2131167937;
            public static int bI = 2131167989;
            public static int bJ = 2131168041;
            public static int ba = 2131166223;
            public static int bb = 2131166275;
            public static int bc = 2131166327;
            public static int bd = 2131166379;
            public static int be = 2131166431;
            public static int bf = 2131166483;
            public static int bg = 2131166535;
            public static int bh = 2131166587;
            public static int bi = 2131166639;
            public static int bj = 2131166691;
            public static int bk = 2131166743;
            public static int bl = 2131166795;
            public static int bm = 2131166847;
            public static int bn = 2131166899;
            public static int bo = 2131166951;
            public static int bp = 2131167003;
            public static int bq = 2131167055;
            public static int br = 2131167107;
            public static int bs = 2131167159;
            public static int bt = 2131167211;
            public static int bu = 2131167262;
            public static int bv = 2131167314;
            public static int bw = 2131167366;
            public static int bx = 2131167418;
            /**
             * No by field is declared between bx and bz. That gap is why column-y entries from cy
             * onward sit one below base plus index: cy = 2131167470 directly follows ay =
             * 2131167469. bz belongs to column z and is unaffected: 2131167520 + 1 = 2131167521.
             */
            public static int bz = 2131167521;
            /**
             * c has index 2. For example, c5 = 2131165641 + 2 = 2131165643 and cH = 2131167936 + 2
             * = 2131167938. In column y, cy = 2131167469 + 2 − 1 = 2131167470 is the first entry
             * to carry the one-lower shift.
             */
            public static int c = 2131165331;
            public static int c0 = 2131165383;
            public static int c1 = 2131165435;
            public static int c2 = 2131165487;
            public static int c3 = 2131165539;
            public static int c4 = 2131165591;
            public static int c5 = 2131165643;
            public static int c6 = 2131165695;
            public static int c7 = 2131166068;
            public static int c8 = 2131166120;
            public static int c9 = 2131166172;
            public static int cA = 2131167574;
            public static int cB = 2131167626;
            public static int cC = 2131167678;
            public static int cD = 2131167730;
            public static int cE = 2131167782;
            public static int cF = 2131167834;
            public static int cG = 2131167886;
            public static int cH = 2131167938;
            public static int cI = 2131167990;
            public static int cJ = 2131168042;
            public static int ca = 2131166224;
            public static int cb = 2131166276;
            public static int cc = 2131166328;
            public static int cd = 2131166380;
            public static int ce = 2131166432;
            public static int cf = 2131166484;
            public static int cg = 2131166536;
            public static int ch = 2131166588;
            public static int ci = 2131166640;
            public static int cj = 2131166692;
            public static int ck = 2131166744;
            public static int cl = 2131166796;
            public static int cm = 2131166848;
            public static int cn = 2131166900;
            public static int co = 2131166952;
            public static int cp = 2131167004;
            public static int cq = 2131167056;
            public static int cr = 2131167108;
            public static int cs = 2131167160;
            public static int ct = 2131167212;
            public static int cu = 2131167263;
            public static int cv = 2131167315;
            public static int cw = 2131167367;
            public static int cx = 2131167419;
            public static int cy = 2131167470;
            public static int cz = 2131167522;
            /**
             * d has index 3. For example, d2 = 2131165485 + 3 = 2131165488, dz = 2131167520 + 3 =
             * 2131167523, and dJ = 2131168040 + 3 = 2131168043.
             */
            public static int d = 2131165332;
            public static int d0 = 2131165384;
            public static int d1 = 2131165436;
            public static int d2 = 2131165488;
            public static int d3 = 2131165540;
            public static int d4 = 2131165592;
            public static int d5 = 2131165644;
            public static int d6 = 2131165696;
            public static int d7 = 2131166069;
            public static int d8 = 2131166121;
            public static int d9 = 2131166173;
            public static int dA = 2131167575;
            public static int dB = 2131167627;
            public static int dC = 2131167679;
            public static int dD = 2131167731;
            public static int dE = 2131167783;
            public static int dF = 2131167835;
            public static int dG = 2131167887;
            public static int dH = 2131167939;
            public static int dI = 2131167991;
            public static int dJ = 2131168043;
            public static int da = 2131166225;
            public static int db = 2131166277;
            public static int dc = 2131166329;
            public static int dd = 2131166381;
            public static int de = 2131166433;
            public static int df = 2131166485;
            public static int dg = 2131166537;
            public static int dh = 2131166589;
            public static int di = 2131166641;
            public static int dj = 2131166693;
            public static int dk = 2131166745;
            public static int dl = 2131166797;
            public static int dm = 2131166849;
            public static int dn = 2131166901;
            /**
             * do is a reserved word in Java and cannot name a field, so this column-o entry
             * carries the __2 suffix instead. Its value still fits the column: 2131166950 + 3 =
             * 2131166953, between co = 2131166952 and eo = 2131166954.
             */
            public static int do__2 = 2131166953;
            public static int dp = 2131167005;
            public static int dq = 2131167057;
            public static int dr = 2131167109;
            public static int ds = 2131167161;
            public static int dt = 2131167213;
            public static int du = 2131167264;
            public static int dv = 2131167316;
            public static int dw = 2131167368;
            public static int dx = 2131167420;
            public static int dy = 2131167471;
            public static int dz = 2131167523;
            /**
             * e has index 4. For example, e6 = 2131165693 + 4 = 2131165697, which uses column 6's
             * first base since e comes before x, and eu = 2131167261 + 4 = 2131167265.
             */
            public static int e = 2131165333;
            public static int e0 = 2131165385;
            public static int e1 = 2131165437;
            public static int e2 = 2131165489;
            public static int e3 = 2131165541;
            public static int e4 = 2131165593;
            public static int e5 = 2131165645;
            public static int e6 = 2131165697;
            public static int e7 = 2131166070;
            public static int e8 = 2131166122;
            public static int e9 = 2131166174;
            public static int eA = 2131167576;
            public static int eB = 2131167628;
            public static int eC = 2131167680;
            public static int eD = 2131167732;
            public static int eE = 2131167784;
            public static int eF = 2131167836;
            public static int eG = 2131167888;
            public static int eH = 2131167940;
            public static int eI = 2131167992;
            public static int eJ = 2131168044;
            public static int ea = 2131166226;
            public static int eb = 2131166278;
            public static int ec = 2131166330;
            public static int ed = 2131166382;
            public static int ee = 2131166434;
            public static int ef = 2131166486;
            public static int eg = 2131166538;
            public static int eh = 2131166590;
            public static int ei = 2131166642;
            public static int ej = 2131166694;
            public static int ek = 2131166746;
            public static int el = 2131166798;
            public static int em = 2131166850;
            public static int en = 2131166902;
            public static int eo = 2131166954;
            public static int ep = 2131167006;
            public static int eq = 2131167058;
            public static int er = 2131167110;
            public static int es = 2131167162;
            public static int et = 2131167214;
            public static int eu = 2131167265;
            public static int ev = 2131167317;
            public static int ew = 2131167369;
            public static int ex = 2131167421;
            public static int ey = 2131167472;
            public static int ez = 2131167524;
            /**
             * f has index 5. For example, f9 = 2131166170 + 5 = 2131166175 and fD = 2131167728 + 5
             * = 2131167733. ft = 2131167210 + 5 = 2131167215 is unaffected by the missing it,
             * because f precedes i.
             */
            public static int f = 2131165334;
            public static int f0 = 2131165386;
            public static int f1 = 2131165438;
            public static int f2 = 2131165490;
            public static int f3 = 2131165542;
            public static int f4 = 2131165594;
            public static int f5 = 2131165646;
            public static int f6 = 2131165698;
            public static int f7 = 2131166071;
            public static int f8 = 2131166123;
            public static int f9 = 2131166175;
            public static int fA = 2131167577;
            public static int fB = 2131167629;
            public static int fC = 2131167681;
            public static int fD = 2131167733;
            public static int fE = 2131167785;
            public static int fF = 2131167837;
            public static int fG = 2131167889;
            public static int fH = 2131167941;
            public static int fI = 2131167993;
            public static int fJ = 2131168045;
            public static int fa = 2131166227;
            public static int fb = 2131166279;
            public static int fc = 2131166331;
            public static int fd = 2131166383;
            public static int fe = 2131166435;
            public static int ff = 2131166487;
            public static int fg = 2131166539;
            public static int fh = 2131166591;
            public static int fi = 2131166643;
            public static int fj = 2131166695;
            public static int fk = 2131166747;
            public static int fl = 2131166799;
            public static int fm = 2131166851;
            public static int fn = 2131166903;
            public static int fo = 2131166955;
            public static int fp = 2131167007;
            public static int fq = 2131167059;
            public static int fr = 2131167111;
            public static int fs = 2131167163;
            public static int ft = 2131167215;
            public static int fu = 2131167266;
            public static int fv = 2131167318;
            public static int fw = 2131167370;
            public static int fx = 2131167422;
            public static int fy = 2131167473;
            public static int fz = 2131167525;
            /**
             * g has index 6. For example, g1 = 2131165433 + 6 = 2131165439 and gt = 2131167210 + 6
             * = 2131167216. gy = 2131167469 + 5 = 2131167474, because g comes after b.
             */
            public static int g = 2131165335;
            public static int g0 = 2131165387;
            public static int g1 = 2131165439;
            public static int g2 = 2131165491;
            public static int g3 = 2131165543;
            public static int g4 = 2131165595;
            public static int g5 = 2131165647;
            public static int g6 = 2131165699;
            public static int g7 = 2131166072;
            public static int g8 = 2131166124;
            public static int g9 = 2131166176;
            public static int gA = 2131167578;
            public static int gB = 2131167630;
            public static int gC = 2131167682;
            public static int gD = 2131167734;
            public static int gE = 2131167786;
            public static int gF = 2131167838;
            public static int gG = 2131167890;
            public static int gH = 2131167942;
            public static int gI = 2131167994;
            public static int gJ = 2131168046;
            public static int ga = 2131166228;
            public static int gb = 2131166280;
            public static int gc = 2131166332;
            public static int gd = 2131166384;
            public static int ge = 2131166436;
            public static int gf = 2131166488;
            public static int gg = 2131166540;
            public static int gh = 2131166592;
            public static int gi = 2131166644;
            public static int gj = 2131166696;
            public static int gk = 2131166748;
            public static int gl = 2131166800;
            public static int gm = 2131166852;
            public static int gn = 2131166904;
            public static int go = 2131166956;
            public static int gp = 2131167008;
            public static int gq = 2131167060;
            public static int gr = 2131167112;
            public static int gs = 2131167164;
            public static int gt = 2131167216;
            public static int gu = 2131167267;
            public static int gv = 2131167319;
            public static int gw = 2131167371;
            public static int gx = 2131167423;
            public static int gy = 2131167474;
            public static int gz = 2131167526;
            /**
             * h has index 7. For example, h4 = 2131165589 + 7 = 2131165596 and hD = 2131167728 + 7
             * = 2131167735. ht = 2131167217 is the last column-t entry before the gap left by it.
             */
            public static int h = 2131165336;
            public static int h0 = 2131165388;
            public static int h1 = 2131165440;
            public static int h2 = 2131165492;
            public static int h3 = 2131165544;
            public static int h4 = 2131165596;
            public static int h5 = 2131165648;
            public static int h6 = 2131165700;
            public static int h7 = 2131166073;
            public static int h8 = 2131166125;
            public static int h9 = 2131166177;
            public static int hA = 2131167579;
            public static int hB = 2131167631;
            public static int hC = 2131167683;
            public static int hD = 2131167735;
            public static int hE = 2131167787;
            public static int hF = 2131167839;
            public static int hG = 2131167891;
            public static int hH = 2131167943;
            public static int hI = 2131167995;
            public static int hJ = 2131168047;
            public static int ha = 2131166229;
            public static int hb = 2131166281;
            public static int hc = 2131166333;
            public static int hd = 2131166385;
            public static int he = 2131166437;
            public static int hf = 2131166489;
            public static int hg = 2131166541;
            public static int hh = 2131166593;
            public static int hi = 2131166645;
            public static int hj = 2131166697;
            public static int hk = 2131166749;
            public static int hl = 2131166801;
            public static int hm = 2131166853;
            public static int hn = 2131166905;
            public static int ho = 2131166957;
            public static int hp = 2131167009;
            public static int hq = 2131167061;
            public static int hr = 2131167113;
            public static int hs = 2131167165;
            public static int ht = 2131167217;
            public static int hu = 2131167268;
            public static int hv = 2131167320;
            public static int hw = 2131167372;
            public static int hx = 2131167424;
            public static int hy = 2131167475;
            public static int hz = 2131167527;
            /**
             * i has index 8. For example, i7 = 2131166066 + 8 = 2131166074 and iE = 2131167780 + 8
             * = 2131167788. The i block declares is and then iu, with no it between them.
             */
            public static int i = 2131165337;
            public static int i0 = 2131165389;
            public static int i1 = 2131165441;
            public static int i2 = 2131165493;
            public static int i3 = 2131165545;
            public static int i4 = 2131165597;
            public static int i5 = 2131165649;
            public static int i6 = 2131165701;
            public static int i7 = 2131166074;
            public static int i8 = 2131166126;
            public static int i9 = 2131166178;
            public static int iA = 2131167580;
            public static int iB = 2131167632;
            public static int iC = 2131167684;
            public static int iD = 2131167736;
            public static int iE = 2131167788;
            public static int iF = 2131167840;
            public static int iG = 2131167892;
            public static int iH = 2131167944;
            public static int iI = 2131167996;
            public static int iJ = 2131168048;
            public static int ia = 2131166230;
            public static int ib = 2131166282;
            public static int ic = 2131166334;
            public static int id = 2131166386;
            public static int ie = 2131166438;
            /**
             * if is a reserved word in Java, so this column-f entry is named if__2. Its value
             * 2131166482 + 8 = 2131166490 sits between hf = 2131166489 and jf = 2131166491.
             */
            public static int if__2 = 2131166490;
            public static int ig = 2131166542;
            public static int ih = 2131166594;
            public static int ii = 2131166646;
            public static int ij = 2131166698;
            public static int ik = 2131166750;
            public static int il = 2131166802;
            public static int im = 2131166854;
            public static int in = 2131166906;
            public static int io = 2131166958;
            public static int ip = 2131167010;
            public static int iq = 2131167062;
            public static int ir = 2131167114;
            public static int is = 2131167166;
            /**
             * iu follows is because no it field exists. iu itself is in column u and unaffected:
             * 2131167261 + 8 = 2131167269.
             */
            public static int iu = 2131167269;
            public static int iv = 2131167321;
            public static int iw = 2131167373;
            public static int ix = 2131167425;
            public static int iy = 2131167476;
            public static int iz = 2131167528;
            /**
             * j has index 9. For example, j3 = 2131165537 + 9 = 2131165546 and jJ = 2131168040 + 9
             * = 2131168049. jt = 2131167210 + 9 − 1 = 2131167218 is the first column-t entry to
             * carry the one-lower shift.
             */
            public static int j = 2131165338;
            public static int j0 = 2131165390;
            public static int j1 = 2131165442;
            public static int j2 = 2131165494;
            public static int j3 = 2131165546;
            public static int j4 = 2131165598;
            public static int j5 = 2131165650;
            public static int j6 = 2131165702;
            public static int j7 = 2131166075;
            public static int j8 = 2131166127;
            public static int j9 = 2131166179;
            public static int jA = 2131167581;
            public static int jB = 2131167633;
            public static int jC = 2131167685;
            public static int jD = 2131167737;
            public static int jE = 2131167789;
            public static int jF = 2131167841;
            public static int jG = 2131167893;
            public static int jH = 2131167945;
            public static int jI = 2131167997;
            public static int jJ = 2131168049;
            public static int ja = 2131166231;
            public static int jb = 2131166283;
            public static int jc = 2131166335;
            public static int jd = 2131166387;
            public static int je = 2131166439;
            public static int jf = 2131166491;
            public static int jg = 2131166543;
            public static int jh = 2131166595;
            public static int ji = 2131166647;
            public static int jj = 2131166699;
            public static int jk = 2131166751;
            public static int jl = 2131166803;
            public static int jm = 2131166855;
            public static int jn = 2131166907;
            public static int jo = 2131166959;
            public static int jp = 2131167011;
            public static int jq = 2131167063;
            public static int jr = 2131167115;
            public static int js = 2131167167;
            public static int jt = 2131167218;
            public static int ju = 2131167270;
            public static int jv = 2131167322;
            public static int jw = 2131167374;
            public static int jx = 2131167426;
            public static int jy = 2131167477;
            public static int jz = 2131167529;
            /**
             * k has index 10. For example, k8 = 2131166118 + 10 = 2131166128, kF = 2131167832 + 10
             * = 2131167842, and kt = 2131167210 + 9 = 2131167219.
             */
            public static int k = 2131165339;
            public static int k0 = 2131165391;
            public static int k1 = 2131165443;
            public static int k2 = 2131165495;
            public static int k3 = 2131165547;
            public static int k4 = 2131165599;
            public static int k5 = 2131165651;
            public static int k6 = 2131165703;
            public static int k7 = 2131166076;
            public static int k8 = 2131166128;
            public static int k9 = 2131166180;
            public static int kA = 2131167582;
            public static int kB = 2131167634;
            public static int kC = 2131167686;
            public static int kD = 2131167738;
            public static int kE = 2131167790;
            public static int kF = 2131167842;
            public static int kG = 2131167894;
            public static int kH = 2131167946;
            public static int kI = 2131167998;
            public static int kJ = 2131168050;
            public static int ka = 2131166232;
            public static int kb = 2131166284;
            public static int kc = 2131166336;
            public static int kd = 2131166388;
            public static int ke = 2131166440;
            public static int kf = 2131166492;
            public static int kg = 2131166544;
            public static int kh = 2131166596;
            public static int ki = 2131166648;
            public static int kj = 2131166700;
            public static int kk = 2131166752;
            public static int kl = 2131166804;
            public static int km = 2131166856;
            public static int kn = 2131166908;
            public static int ko = 2131166960;
            public static int kp = 2131167012;
            public static int kq = 2131167064;
            public static int kr = 2131167116;
            public static int ks = 2131167168;
            public static int kt = 2131167219;
            public static int ku = 2131167271;
            public static int kv = 2131167323;
            public static int kw = 2131167375;
            public static int kx = 2131167427;
            public static int ky = 2131167478;
            public static int kz = 2131167530;
            /**
             * l has index 11. For example, l0 = 2131165381 + 11 = 2131165392, lq = 2131167054 + 11
             * = 2131167065, and ly = 2131167469 + 10 = 2131167479.
             */
            public static int l = 2131165340;
            public static int l0 = 2131165392;
            public static int l1 = 2131165444;
            public static int l2 = 2131165496;
            public static int l3 = 2131165548;
            public static int l4 = 2131165600;
            public static int l5 = 2131165652;
            public static int l6 = 2131165704;
            public static int l7 = 2131166077;
            public static int l8 = 2131166129;
            public static int l9 = 2131166181;
            public static int lA = 2131167583;
            public static int lB = 2131167635;
            public static int lC = 2131167687;
            public static int lD = 2131167739;
            public static int lE = 2131167791;
            public static int lF = 2131167843;
            public static int lG = 2131167895;
            public static int lH = 2131167947;
            public static int lI = 2131167999;
            public static int lJ = 2131168051;
            public static int la = 2131166233;
            public static int lb = 2131166285;
            public static int lc = 2131166337;
            public static int ld = 2131166389;
            public static int le = 2131166441;
            public static int lf = 2131166493;
            public static int lg = 2131166545;
            public static int lh = 2131166597;
            public static int li = 2131166649;
            public static int lj = 2131166701;
            public static int lk = 2131166753;
            public static int ll = 2131166805;
            public static int lm = 2131166857;
            public static int ln = 2131166909;
            public static int lo = 2131166961;
            public static int lp = 2131167013;
            public static int lq = 2131167065;
            public static int lr = 2131167117;
            public static int ls = 2131167169;
            public static int lt = 2131167220;
            public static int lu = 2131167272;
            public static int lv = 2131167324;
            public static int lw = 2131167376;
            public static int lx = 2131167428;
            public static int ly = 2131167479;
            public static int lz = 2131167531;
            /**
             * m has index 12. For example, m6 = 2131165693 + 12 = 2131165705 and mJ = 2131168040 +
             * 12 = 2131168052. The single-character m = 2131165341.
             */
            public static int m = 2131165341;
            public static int m0 = 2131165393;
            public static int m1 = 2131165445;
            public static int m2 = 2131165497;
            public static int m3 = 2131165549;
            public static int m4 = 2131165601;
            public static int m5 = 2131165653;
            public static int m6 = 2131165705;
            public static int m7 = 2131166078;
            public static int m8 = 2131166130;
            public static int m9 = 2131166182;
            public static int mA = 2131167584;
            public static int mB = 2131167636;
            public static int mC = 2131167688;
            public static int mD = 2131167740;
            public static int mE = 2131167792;
            public static int mF = 2131167844;
            public static int mG = 2131167896;
            public static int mH = 2131167948;
            public static int mI = 2131168000;
            public static int mJ = 2131168052;
            public static int ma = 2131166234;
            public static int mb = 2131166286;
            public static int mc = 2131166338;
            public static int md = 2131166390;
            public static int me = 2131166442;
            public static int mf = 2131166494;
            public static int mg = 2131166546;
            public static int mh = 2131166598;
            public static int mi = 2131166650;
            public static int mj = 2131166702;
            public static int mk = 2131166754;
            public static int ml = 2131166806;
            public static int mm = 2131166858;
            public static int mn = 2131166910;
            public static int mo = 2131166962;
            public static int mp = 2131167014;
            public static int mq = 2131167066;
            public static int mr = 2131167118;
            public static int ms = 2131167170;
            public static int mt = 2131167221;
            public static int mu = 2131167273;
            public static int mv = 2131167325;
            public static int mw = 2131167377;
            public static int mx = 2131167429;
            public static int my = 2131167480;
            public static int mz = 2131167532;
            /**
             * n has index 13. For example, n2 = 2131165485 + 13 = 2131165498, nh = 2131166586 + 13
             * = 2131166599, and nt = 2131167210 + 12 = 2131167222.
             */
            public static int n = 2131165342;
            public static int n0 = 2131165394;
            public static int n1 = 2131165446;
            public static int n2 = 2131165498;
            public static int n3 = 2131165550;
            public static int n4 = 2131165602;
            public static int n5 = 2131165654;
            public static int n6 = 2131165706;
            public static int n7 = 2131166079;
            public static int n8 = 2131166131;
            public static int n9 = 2131166183;
            public static int nA = 2131167585;
            public static int nB = 2131167637;
            public static int nC = 2131167689;
            public static int nD = 2131167741;
            public static int nE = 2131167793;
            public static int nF = 2131167845;
            public static int nG = 2131167897;
            public static int nH = 2131167949;
            public static int nI = 2131168001;
            public static int nJ = 2131168053;
            public static int na = 2131166235;
            public static int nb = 2131166287;
            public static int nc = 2131166339;
            public static int nd = 2131166391;
            public static int ne = 2131166443;
            public static int nf = 2131166495;
            public static int ng = 2131166547;
            public static int nh = 2131166599;
            public static int ni = 2131166651;
            public static int nj = 2131166703;
            public static int nk = 2131166755;
            public static int nl = 2131166807;
            public static int nm = 2131166859;
            public static int nn = 2131166911;
            public static int no = 2131166963;
            public static int np = 2131167015;
            public static int nq = 2131167067;
            public static int nr = 2131167119;
            public static int ns = 2131167171;
            public static int nt = 2131167222;
            public static int nu = 2131167274;
            public static int nv = 2131167326;
            public static int nw = 2131167378;
            public static int nx = 2131167430;
            public static int ny = 2131167481;
            public static int nz = 2131167533;
            /**
             * o has index 14. For example, o9 = 2131166170 + 14 = 2131166184 and oC = 2131167676 +
             * 14 = 2131167690. oy = 2131167469 + 13 = 2131167482.
             */
            public static int o = 2131165343;
            public static int o0 = 2131165395;
            public static int o1 = 2131165447;
            public static int o2 = 2131165499;
            public static int o3 = 2131165551;
            public static int o4 = 2131165603;
            public static int o5 = 2131165655;
            public static int o6 = 2131165707;
            public static int o7 = 2131166080;
            public static int o8 = 2131166132;
            public static int o9 = 2131166184;
            public static int oA = 2131167586;
            public static int oB = 2131167638;
            public static int oC = 2131167690;
            public static int oD = 2131167742;
            public static int oE = 2131167794;
            public static int oF = 2131167846;
            public static int oG = 2131167898;
            public static int oH = 2131167950;
            public static int oI = 2131168002;
            public static int oJ = 2131168054;
            public static int oa = 2131166236;
            public static int ob = 2131166288;
            public static int oc = 2131166340;
            public static int od = 2131166392;
            public static int oe = 2131166444;
            public static int of = 2131166496;
            public static int og = 2131166548;
            public static int oh = 2131166600;
            public static int oi = 2131166652;
            public static int oj = 2131166704;
            public static int ok = 2131166756;
            public static int ol = 2131166808;
            public static int om = 2131166860;
            public static int on = 2131166912;
            public static int oo = 2131166964;
            public static int op = 2131167016;
            public static int oq = 2131167068;
            public static int or = 2131167120;
            public static int os = 2131167172;
            public static int ot = 2131167223;
            public static int ou = 2131167275;
            public static int ov = 2131167327;
            public static int ow = 2131167379;
            public static int ox = 2131167431;
            public static int oy = 2131167482;
            public static int oz = 2131167534;
            /**
             * p has index 15. For example, p5 = 2131165641 + 15 = 2131165656, pz = 2131167520 + 15
             * = 2131167535, and pt = 2131167210 + 14 = 2131167224.
             */
            public static int p = 2131165344;
            public static int p0 = 2131165396;
            public static int p1 = 2131165448;
            public static int p2 = 2131165500;
            public static int p3 = 2131165552;
            public static int p4 = 2131165604;
            public static int p5 = 2131165656;
            public static int p6 = 2131165708;
            public static int p7 = 2131166081;
            public static int p8 = 2131166133;
            public static int p9 = 2131166185;
            public static int pA = 2131167587;
            public static int pB = 2131167639;
            public static int pC = 2131167691;
            public static int pD = 2131167743;
            public static int pE = 2131167795;
            public static int pF = 2131167847;
            public static int pG = 2131167899;
            public static int pH = 2131167951;
            public static int pI = 2131168003;
            public static int pJ = 2131168055;
            public static int pa = 2131166237;
            public static int pb = 2131166289;
            public static int pc = 2131166341;
            public static int pd = 2131166393;
            public static int pe = 2131166445;
            public static int pf = 2131166497;
            public static int pg = 2131166549;
            public static int ph = 2131166601;
            public static int pi = 2131166653;
            public static int pj = 2131166705;
            public static int pk = 2131166757;
            public static int pl = 2131166809;
            public static int pm = 2131166861;
            public static int pn = 2131166913;
            public static int po = 2131166965;
            public static int pp = 2131167017;
            public static int pq = 2131167069;
            public static int pr = 2131167121;
            public static int ps = 2131167173;
            public static int pt = 2131167224;
            public static int pu = 2131167276;
            public static int pv = 2131167328;
            public static int pw = 2131167380;
            public static int px = 2131167432;
            public static int py = 2131167483;
            public static int pz = 2131167535;
            /**
             * q has index 16. For example, q1 = 2131165433 + 16 = 2131165449, qE = 2131167780 + 16
             * = 2131167796, and q6 = 2131165693 + 16 = 2131165709.
             */
            public static int q = 2131165345;
            public static int q0 = 2131165397;
            public static int q1 = 2131165449;
            public static int q2 = 2131165501;
            public static int q3 = 2131165553;
            public static int q4 = 2131165605;
            public static int q5 = 2131165657;
            public static int q6 = 2131165709;
            public static int q7 = 2131166082;
            public static int q8 = 2131166134;
            public static int q9 = 2131166186;
            public static int qA = 2131167588;
            public static int qB = 2131167640;
            public static int qC = 2131167692;
            public static int qD = 2131167744;
            public static int qE = 2131167796;
            public static int qF = 2131167848;
            public static int qG = 2131167900;
            public static int qH = 2131167952;
            public static int qI = 2131168004;
            public static int qJ = 2131168056;
            public static int qa = 2131166238;
            public static int qb = 2131166290;
            public static int qc = 2131166342;
            public static int qd = 2131166394;
            public static int qe = 2131166446;
            public static int qf = 2131166498;
            public static int qg = 2131166550;
            public static int qh = 2131166602;
            public static int qi = 2131166654;
            public static int qj = 2131166706;
            public static int qk = 2131166758;
            public static int ql = 2131166810;
            public static int qm = 2131166862;
            public static int qn = 2131166914;
            public static int qo = 2131166966;
            public static int qp = 2131167018;
            public static int qq = 2131167070;
            public static int qr = 2131167122;
            public static int qs = 2131167174;
            public static int qt = 2131167225;
            public static int qu = 2131167277;
            public static int qv = 2131167329;
            public static int qw = 2131167381;
            public static int qx = 2131167433;
            public static int qy = 2131167484;
            public static int qz = 2131167536;
            /**
             * r has index 17. For example, r4 = 2131165589 + 17 = 2131165606, rw = 2131167365 + 17
             * = 2131167382, and ry = 2131167469 + 16 = 2131167485.
             */
            public static int r = 2131165346;
            public static int r0 = 2131165398;
            public static int r1 = 2131165450;
            public static int r2 = 2131165502;
            public static int r3 = 2131165554;
            public static int r4 = 2131165606;
            public static int r5 = 2131165658;
            public static int r6 = 2131165710;
            public static int r7 = 2131166083;
            public static int r8 = 2131166135;
            public static int r9 = 2131166187;
            public static int rA = 2131167589;
            public static int rB = 2131167641;
            public static int rC = 2131167693;
            public static int rD = 2131167745;
            public static int rE = 2131167797;
            public static int rF = 2131167849;
            public static int rG = 2131167901;
            public static int rH = 2131167953;
            public static int rI = 2131168005;
            public static int rJ = 2131168057;
            public static int ra = 2131166239;
            public static int rb = 2131166291;
            public static int rc = 2131166343;
            public static int rd = 2131166395;
            public static int re = 2131166447;
            public static int rf = 2131166499;
            public static int rg = 2131166551;
            public static int rh = 2131166603;
            public static int ri = 2131166655;
            public static int rj = 2131166707;
            public static int rk = 2131166759;
            public static int rl = 2131166811;
            public static int rm = 2131166863;
            public static int rn = 2131166915;
            public static int ro = 2131166967;
            public static int rp = 2131167019;
            public static int rq = 2131167071;
            public static int rr = 2131167123;
            public static int rs = 2131167175;
            public static int rt = 2131167226;
            public static int ru = 2131167278;
            public static int rv = 2131167330;
            public static int rw = 2131167382;
            public static int rx = 2131167434;
            public static int ry = 2131167485;
            public static int rz = 2131167537;
            /**
             * s has index 18. For example, s7 = 2131166066 + 18 = 2131166084, sa = 2131166222 + 18
             * = 2131166240, and st = 2131167210 + 17 = 2131167227.
             */
            public static int s = 2131165347;
            public static int s0 = 2131165399;
            public static int s1 = 2131165451;
            public static int s2 = 2131165503;
            public static int s3 = 2131165555;
            public static int s4 = 2131165607;
            public static int s5 = 2131165659;
            public static int s6 = 2131165711;
            public static int s7 = 2131166084;
            public static int s8 = 2131166136;
            public static int s9 = 2131166188;
            public static int sA = 2131167590;
            public static int sB = 2131167642;
            public static int sC = 2131167694;
            public static int sD = 2131167746;
            public static int sE = 2131167798;
            public static int sF = 2131167850;
            public static int sG = 2131167902;
            public static int sH = 2131167954;
            public static int sI = 2131168006;
            public static int sJ = 2131168058;
            public static int sa = 2131166240;
            public static int sb = 2131166292;
            public static int sc = 2131166344;
            public static int sd = 2131166396;
            public static int se = 2131166448;
            public static int sf = 2131166500;
            public static int sg = 2131166552;
            public static int sh = 2131166604;
            public static int si = 2131166656;
            public static int sj = 2131166708;
            public static int sk = 2131166760;
            public static int sl = 2131166812;
            public static int sm = 2131166864;
            public static int sn = 2131166916;
            public static int so = 2131166968;
            public static int sp = 2131167020;
            public static int sq = 2131167072;
            public static int sr = 2131167124;
            public static int ss = 2131167176;
            public static int st = 2131167227;
            public static int su = 2131167279;
            public static int sv = 2131167331;
            public static int sw = 2131167383;
            public static int sx = 2131167435;
            public static int sy = 2131167486;
            public static int sz = 2131167538;
            /**
             * t has index 19. For example, t3 = 2131165537 + 19 = 2131165556, tH = 2131167936 + 19
             * = 2131167955, and tt = 2131167210 + 18 = 2131167228.
             */
            public static int t = 2131165348;
            public static int t0 = 2131165400;
            public static int t1 = 2131165452;
            public static int t2 = 2131165504;
            public static int t3 = 2131165556;
            public static int t4 = 2131165608;
            public static int t5 = 2131165660;
            public static int t6 = 2131165712;
            public static int t7 = 2131166085;
            public static int t8 = 2131166137;
            public static int t9 = 2131166189;
            public static int tA = 2131167591;
            public static int tB = 2131167643;
            public static int tC = 2131167695;
            public static int tD = 2131167747;
            public static int tE = 2131167799;
            public static int tF = 2131167851;
            public static int tG = 2131167903;
            public static int tH = 2131167955;
            public static int tI = 2131168007;
            public static int tJ = 2131168059;
            public static int ta = 2131166241;
            public static int tb = 2131166293;
            public static int tc = 2131166345;
            public static int td = 2131166397;
            public static int te = 2131166449;
            public static int tf = 2131166501;
            public static int tg = 2131166553;
            public static int th = 2131166605;
            public static int ti = 2131166657;
            public static int tj = 2131166709;
            public static int tk = 2131166761;
            public static int tl = 2131166813;
            public static int tm = 2131166865;
            public static int tn = 2131166917;
            public static int to = 2131166969;
            public static int tp = 2131167021;
            public static int tq = 2131167073;
            public static int tr = 2131167125;
            public static int ts = 2131167177;
            public static int tt = 2131167228;
            public static int tu = 2131167280;
            public static int tv = 2131167332;
            public static int tw = 2131167384;
            public static int tx = 2131167436;
            public static int ty = 2131167487;
            public static int tz = 2131167539;
            /**
             * u has index 20. For example, u0 = 2131165381 + 20 = 2131165401, un = 2131166898 + 20
             * = 2131166918, and uy = 2131167469 + 19 = 2131167488.
             */
            public static int u = 2131165349;
            public static int u0 = 2131165401;
            public static int u1 = 2131165453;
            public static int u2 = 2131165505;
            public static int u3 = 2131165557;
            public static int u4 = 2131165609;
            public static int u5 = 2131165661;
            public static int u6 = 2131165713;
            public static int u7 = 2131166086;
            public static int u8 = 2131166138;
            public static int u9 = 2131166190;
            public static int uA = 2131167592;
            public static int uB = 2131167644;
            public static int uC = 2131167696;
            public static int uD = 2131167748;
            public static int uE = 2131167800;
            public static int uF = 2131167852;
            public static int uG = 2131167904;
            public static int uH = 2131167956;
            public static int uI = 2131168008;
            public static int uJ = 2131168060;
            public static int ua = 2131166242;
            public static int ub = 2131166294;
            public static int uc = 2131166346;
            public static int ud = 2131166398;
            public static int ue = 2131166450;
            public static int uf = 2131166502;
            public static int ug = 2131166554;
            public static int uh = 2131166606;
            public static int ui = 2131166658;
            public static int uj = 2131166710;
            public static int uk = 2131166762;
            public static int ul = 2131166814;
            public static int um = 2131166866;
            public static int un = 2131166918;
            public static int uo = 2131166970;
            public static int up = 2131167022;
            public static int uq = 2131167074;
            public static int ur = 2131167126;
            public static int us = 2131167178;
            public static int ut = 2131167229;
            public static int uu = 2131167281;
            public static int uv = 2131167333;
            public static int uw = 2131167385;
            public static int ux = 2131167437;
            public static int uy = 2131167488;
            public static int uz = 2131167540;
            /**
             * v has index 21. For example, v6 = 2131165693 + 21 = 2131165714 and vx = 2131167417 +
             * 21 = 2131167438. v is one of the last two letters that still use column 6's first
             * base.
             */
            public static int v = 2131165350;
            public static int v0 = 2131165402;
            public static int v1 = 2131165454;
            public static int v2 = 2131165506;
            public static int v3 = 2131165558;
            public static int v4 = 2131165610;
            public static int v5 = 2131165662;
            public static int v6 = 2131165714;
            public static int v7 = 2131166087;
            public static int v8 = 2131166139;
            public static int v9 = 2131166191;
            public static int vA = 2131167593;
            public static int vB = 2131167645;
            public static int vC = 2131167697;
            public static int vD = 2131167749;
            public static int vE = 2131167801;
            public static int vF = 2131167853;
            public static int vG = 2131167905;
            public static int vH = 2131167957;
            public static int vI = 2131168009;
            public static int vJ = 2131168061;
            public static int va = 2131166243;
            public static int vb = 2131166295;
            public static int vc = 2131166347;
            public static int vd = 2131166399;
            public static int ve = 2131166451;
            public static int vf = 2131166503;
            public static int vg = 2131166555;
            public static int vh = 2131166607;
            public static int vi = 2131166659;
            public static int vj = 2131166711;
            public static int vk = 2131166763;
            public static int vl = 2131166815;
            public static int vm = 2131166867;
            public static int vn = 2131166919;
            public static int vo = 2131166971;
            public static int vp = 2131167023;
            public static int vq = 2131167075;
            public static int vr = 2131167127;
            public static int vs = 2131167179;
            public static int vt = 2131167230;
            public static int vu = 2131167282;
            public static int vv = 2131167334;
            public static int vw = 2131167386;
            public static int vx = 2131167438;
            public static int vy = 2131167489;
            public static int vz = 2131167541;
            /**
             * w has index 22. For example, w6 = 2131165693 + 22 = 2131165715, the last value
             * counted from column 6's first base, and wI = 2131167988 + 22 = 2131168010.
             */
            public static int w = 2131165351;
            public static int w0 = 2131165403;
            public static int w1 = 2131165455;
            public static int w2 = 2131165507;
            public static int w3 = 2131165559;
            public static int w4 = 2131165611;
            public static int w5 = 2131165663;
            public static int w6 = 2131165715;
            public static int w7 = 2131166088;
            public static int w8 = 2131166140;
            public static int w9 = 2131166192;
            public static int wA = 2131167594;
            public static int wB = 2131167646;
            public static int wC = 2131167698;
            public static int wD = 2131167750;
            public static int wE = 2131167802;
            public static int wF = 2131167854;
            public static int wG = 2131167906;
            public static int wH = 2131167958;
            public static int wI = 2131168010;
            public static int wJ = 2131168062;
            public static int wa = 2131166244;
            public static int wb = 2131166296;
            public static int wc = 2131166348;
            public static int wd = 2131166400;
            public static int we = 2131166452;
            public static int wf = 2131166504;
            public static int wg = 2131166556;
            public static int wh = 2131166608;
            public static int wi = 2131166660;
            public static int wj = 2131166712;
            public static int wk = 2131166764;
            public static int wl = 2131166816;
            public static int wm = 2131166868;
            public static int wn = 2131166920;
            public static int wo = 2131166972;
            public static int wp = 2131167024;
            public static int wq = 2131167076;
            public static int wr = 2131167128;
            public static int ws = 2131167180;
            public static int wt = 2131167231;
            public static int wu = 2131167283;
            public static int wv = 2131167335;
            public static int ww = 2131167387;
            public static int wx = 2131167439;
            public static int wy = 2131167490;
            public static int wz = 2131167542;
            /**
             * x has index 23. For example, x = 2131165329 + 23 = 2131165352 and xJ = 2131168040 +
             * 23 = 2131168063. Column 6 is where x departs from the rule: see x6.
             */
            public static int x = 2131165352;
            public static int x0 = 2131165404;
            public static int x1 = 2131165456;
            public static int x2 = 2131165508;
            public static int x3 = 2131165560;
            public static int x4 = 2131165612;
            public static int x5 = 2131165664;
            /**
             * x6 = 2131166002 is 287 above w6 = 2131165715, so the numbers 2131165716 to
             * 2131166001 are not in Drawables. x6 starts column 6's second base, and every later
             * letter in that column counts from it: y6 = 2131166003, z6 = 2131166004, A6 =
             * 2131166005.
             */
            public static int x6 = 2131166002;
            public static int x7 = 2131166089;
            public static int x8 = 2131166141;
            public static int x9 = 2131166193;
            public static int xA = 2131167595;
            public static int xB = 2131167647;
            public static int xC = 2131167699;
            public static int xD = 2131167751;
            public static int xE = 2131167803;
            public static int xF = 2131167855;
            public static int xG = 2131167907;
            public static int xH = 2131167959;
            public static int xI = 2131168011;
            public static int xJ = 2131168063;
            public static int xa = 2131166245;
            public static int xb = 2131166297;
            public static int xc = 2131166349;
            public static int xd = 2131166401;
            public static int xe = 2131166453;
            public static int xf = 2131166505;
            public static int xg = 2131166557;
            public static int xh = 2131166609;
            public static int xi = 2131166661;
            public static int xj = 2131166713;
            public static int xk = 2131166765;
            public static int xl = 2131166817;
            public static int xm = 2131166869;
            public static int xn = 2131166921;
            public static int xo = 2131166973;
            public static int xp = 2131167025;
            public static int xq = 2131167077;
            public static int xr = 2131167129;
            public static int xs = 2131167181;
            public static int xt = 2131167232;
            public static int xu = 2131167284;
            public static int xv = 2131167336;
            public static int xw = 2131167388;
            public static int xx = 2131167440;
            public static int xy = 2131167491;
            public static int xz = 2131167543;
            /**
             * y has index 24. For example, yk = 2131166742 + 24 = 2131166766 and yy = 2131167469 +
             * 24 − 1 = 2131167492. In column 6, y6 = 2131166002 + 1 = 2131166003.
             */
            public static int y = 2131165353;
            public static int y0 = 2131165405;
            public static int y1 = 2131165457;
            public static int y2 = 2131165509;
            public static int y3 = 2131165561;
            public static int y4 = 2131165613;
            public static int y5 = 2131165665;
            public static int y6 = 2131166003;
            public static int y7 = 2131166090;
            public static int y8 = 2131166142;
            public static int y9 = 2131166194;
            public static int yA = 2131167596;
            public static int yB = 2131167648;
            public static int yC = 2131167700;
            public static int yD = 2131167752;
            public static int yE = 2131167804;
            public static int yF = 2131167856;
            public static int yG = 2131167908;
            public static int yH = 2131167960;
            public static int yI = 2131168012;
            public static int yJ = 2131168064;
            public static int ya = 2131166246;
            public static int yb = 2131166298;
            public static int yc = 2131166350;
            public static int yd = 2131166402;
            public static int ye = 2131166454;
            public static int yf = 2131166506;
            public static int yg = 2131166558;
            public static int yh = 2131166610;
            public static int yi = 2131166662;
            public static int yj = 2131166714;
            public static int yk = 2131166766;
            public static int yl = 2131166818;
            public static int ym = 2131166870;
            public static int yn = 2131166922;
            public static int yo = 2131166974;
            public static int yp = 2131167026;
            public static int yq = 2131167078;
            public static int yr = 2131167130;
            public static int ys = 2131167182;
            public static int yt = 2131167233;
            public static int yu = 2131167285;
            public static int yv = 2131167337;
            public static int yw = 2131167389;
            public static int yx = 2131167441;
            public static int yy = 2131167492;
            public static int yz = 2131167544;
            /**
             * z has index 25, the last small letter, so each z field sits just below the A field
             * of its column. For example, z = 2131165354 below A = 2131165355, zz = 2131167520 +
             * 25 = 2131167545 below Az = 2131167546, and zJ = 2131168065 below AJ = 2131168066.
             */
            public static int z = 2131165354;
            public static int z0 = 2131165406;
            public static int z1 = 2131165458;
            public static int z2 = 2131165510;
            public static int z3 = 2131165562;
            public static int z4 = 2131165614;
            public static int z5 = 2131165666;
            public static int z6 = 2131166004;
            public static int z7 = 2131166091;
            public static int z8 = 2131166143;
            public static int z9 = 2131166195;
            public static int zA = 2131167597;
            public static int zB = 2131167649;
            public static int zC = 2131167701;
            public static int zD = 2131167753;
            public static int zE = 2131167805;
            public static int zF = 2131167857;
            public static int zG = 2131167909;
            public static int zH = 2131167961;
            public static int zI = 2131168013;
            public static int zJ = 2131168065;
            public static int za = 2131166247;
            public static int zb = 2131166299;
            public static int zc = 2131166351;
            public static int zd = 2131166403;
            public static int ze = 2131166455;
            public static int zf = 2131166507;
            public static int zg = 2131166559;
            public static int zh = 2131166611;
            public static int zi = 2131166663;
            public static int zj = 2131166715;
            public static int zk = 2131166767;
            public static int zl = 2131166819;
            public static int zm = 2131166871;
            public static int zn = 2131166923;
            public static int zo = 2131166975;
            public static int zp = 2131167027;
            public static int zq = 2131167079;
            public static int zr = 2131167131;
            public static int zs = 2131167183;
            public static int zt = 2131167234;
            public static int zu = 2131167286;
            public static int zv = 2131167338;
            public static int zw = 2131167390;
            public static int zx = 2131167442;
            public static int zy = 2131167493;
            public static int zz = 2131167545;
    }


    /**
     * Holds 101 ints between 2131099695 and 2131099806. The single-character names follow the same
     * value order as in Drawables: a to z take 2131099695 to 2131099720, and A to Z continue to
     * 2131099746. The digit-0 column starts at a0 = 2131099747. Eleven numbers inside the span are
     * not used, so base plus index gives the value only up to w0; see x0, M0 and T0.
     */
    public static final class Ids
    {
            /**
             * a is declared ahead of the capitals here, unlike in Drawables, yet its value
             * 2131099695 is still the lowest in Ids. Declaration order has no effect on the
             * values.
             */
            public static int a = 2131099695;
            public static int A = 2131099721;
            public static int A0 = 2131099774;
            public static int B = 2131099722;
            public static int B0 = 2131099775;
            public static int C = 2131099723;
            public static int C0 = 2131099776;
            public static int D = 2131099724;
            public static int D0 = 2131099777;
            public static int E = 2131099725;
            public static int E0 = 2131099778;
            public static int F = 2131099726;
            public static int F0 = 2131099779;
            public static int G = 2131099727;
            public static int G0 = 2131099780;
            public static int H = 2131099728;
            public static int H0 = 2131099781;
            public static int I = 2131099729;
            public static int I0 = 2131099782;
            public static int J = 2131099730;
            public static int J0 = 2131099783;
            public static int K = 2131099731;
            public static int K0 = 2131099784;
            public static int L = 2131099732;
            public static int L0 = 2131099785;
            public static int M = 2131099733;
            /**
             * M0 = 2131099789 follows L0 = 2131099785, leaving 2131099786 to 2131099788 unused. N0
             * to S0 then run consecutively to 2131099795. Counted from a0, M0 sits 4 above a0 + 38
             * = 2131099785.
             */
            public static int M0 = 2131099789;
            public static int N = 2131099734;
            public static int N0 = 2131099790;
            public static int O = 2131099735;
            public static int O0 = 2131099791;
            public static int P = 2131099736;
            public static int P0 = 2131099792;
            public static int Q = 2131099737;
            public static int Q0 = 2131099793;
            public static int R = 2131099738;
            public static int R0 = 2131099794;
            public static int S = 2131099739;
            public static int S0 = 2131099795;
            public static int T = 2131099740;
            /**
             * T0 = 2131099803 skips the seven numbers 2131099796 to 2131099802 after S0 =
             * 2131099795. T0, U0, V0 and W0 then run one apart up to 2131099806, the highest Ids
             * value, and no X0, Y0 or Z0 is declared.
             */
            public static int T0 = 2131099803;
            public static int U = 2131099741;
            public static int U0 = 2131099804;
            public static int V = 2131099742;
            public static int V0 = 2131099805;
            public static int W = 2131099743;
            public static int W0 = 2131099806;
            public static int X = 2131099744;
            public static int Y = 2131099745;
            public static int Z = 2131099746;
            public static int a0 = 2131099747;
            public static int b = 2131099696;
            public static int b0 = 2131099748;
            public static int c = 2131099697;
            public static int c0 = 2131099749;
            public static int d = 2131099698;
            public static int d0 = 2131099750;
            public static int e = 2131099699;
            public static int e0 = 2131099751;
            public static int f = 2131099700;
            public static int f0 = 2131099752;
            public static int g = 2131099701;
            public static int g0 = 2131099753;
            public static int h = 2131099702;
            public static int h0 = 2131099754;
            public static int i = 2131099703;
            public static int i0 = 2131099755;
            public static int j = 2131099704;
            public static int j0 = 2131099756;
            public static int k = 2131099705;
            public static int k0 = 2131099757;
            public static int l = 2131099706;
            public static int l0 = 2131099758;
            public static int m = 2131099707;
            public static int m0 = 2131099759;
            public static int n = 2131099708;
            public static int n0 = 2131099760;
            public static int o = 2131099709;
            public static int o0 = 2131099761;
            public static int p = 2131099710;
            public static int p0 = 2131099762;
            public static int q = 2131099711;
            public static int q0 = 2131099763;
            public static int r = 2131099712;
            public static int r0 = 2131099764;
            public static int s = 2131099713;
            public static int s0 = 2131099765;
            public static int t = 2131099714;
            public static int t0 = 2131099766;
            public static int u = 2131099715;
            public static int u0 = 2131099767;
            public static int v = 2131099716;
            public static int v0 = 2131099768;
            public static int w = 2131099717;
            public static int w0 = 2131099769;
            public static int x = 2131099718;
            /**
             * x0 = 2131099771 follows w0 = 2131099769 with 2131099770 unused. So from x0 on,
             * entries sit one above a0 + index: 2131099747 + 23 = 2131099770, plus 1.
             */
            public static int x0 = 2131099771;
            public static int y = 2131099719;
            public static int y0 = 2131099772;
            public static int z = 2131099720;
            public static int z0 = 2131099773;
    }


    /**
     * Holds 18 ints between 2131231308 and 2131231432, a span of 124. The values rise in
     * declaration order but are not consecutive, so no base-plus-index rule applies and each value
     * must be read from its own line.
     */
    public static final class Layouts
    {
            /**
             * a, b and c are consecutive at 2131231308 to 2131231310. d then starts 11 higher at
             * 2131231321, and e follows at 2131231322.
             */
            public static int a = 2131231308;
            public static int b = 2131231309;
            public static int c = 2131231310;
            public static int d = 2131231321;
            public static int e = 2131231322;
            /**
             * f = 2131231324 leaves 2131231323 unused after e = 2131231322. f to k then run one
             * apart up to 2131231329.
             */
            public static int f = 2131231324;
            public static int g = 2131231325;
            public static int h = 2131231326;
            public static int i = 2131231327;
            public static int j = 2131231328;
            public static int k = 2131231329;
            /**
             * l to o take 2131231345 to 2131231348, starting 16 above k = 2131231329.
             */
            public static int l = 2131231345;
            public static int m = 2131231346;
            public static int n = 2131231347;
            public static int o = 2131231348;
            /**
             * p = 2131231359 is 11 above o. q = 2131231378 is 19 above p, and r = 2131231432, the
             * highest Layouts value, is 54 above q.
             */
            public static int p = 2131231359;
            public static int q = 2131231378;
            public static int r = 2131231432;
    }


    /**
     * Holds a single field. Its value 2131951626 is the highest in the file: 2131951626 −
     * 2131231432 = 720194 above Layouts.r, and 2147483647 − 2131951626 = 15532021 below
     * Integer.MAX_VALUE, so it is a positive int.
     */
    public static final class Strings
    {
            public static int a = 2131951626;
    }
}
