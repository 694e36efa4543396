/*
 * Maps readable names to int identifiers, with one nested holder class per kind of resource:
 * mipmaps, layouts, ids, drawables, attributes, styles, strings and dimensions, plus a Styleable
 * group that ties an int array to index fields. There are no methods, so other code reads a field
 * and passes its value on to whatever resolves it. Every field is public static and not final, so
 * reads see the current value at run time, the compiler never inlines them, and none can serve as
 * a switch case label. Inside each holder the lettered fields follow a fixed numeric order,
 * described at each class.
 */
package unnamed;

// Resource identifiers grouped by resource type

public final class AppResources4 {
    /**
     * Styleable pairs an attribute array with index fields into it. The index fields are
     * positions, not identifiers, so they only mean something when used to subscript
     * styleableAttrs. Reading styleableAttrs[styleableIndex3], for example, takes position 3 and
     * yields 2130969612, the same value Attr.attrColorAccent holds. The array and the index fields
     * must change together: inserting an element shifts every later position, and any index field
     * left as it was would then point at a different attribute.
     */
    public static final class Styleable {
        /**
         * Has no initializer, so Java gives it the default 0, which is the first position of
         * styleableAttrs. So styleableAttrs[styleableEmpty] yields 2130968938, the value of
         * Attr.attrArcMotionStyle. Code that depends on this field being 0 would pick a different
         * element if a value were ever assigned here.
         */
        public static int styleableEmpty;
        /**
         * Position 1 of styleableAttrs, whose element 2130969441 matches Attr.attrBackgroundTint.
         * The hex literal 0x1 is simply the int 1, and the same holds for the 0x2 to 0x4 literals
         * below.
         */
        public static int styleableIndex1 = 0x1;
        /**
         * Position 2, whose element 2130969611 matches Attr.attrColorPrimary.
         */
        public static int styleableIndex2 = 0x2;
        /**
         * Position 3, whose element 2130969612 matches Attr.attrColorAccent. The elements at
         * positions 2 and 4 differ from it by exactly one.
         */
        public static int styleableIndex3 = 0x3;
        /**
         * Position 4 is the last valid index, because styleableAttrs has five elements.
         * Subscripting with 5 or more, or with a negative number, throws
         * ArrayIndexOutOfBoundsException. Element 4 is 2130969613, which matches
         * Attr.attrElevation.
         */
        public static int styleableIndex4 = 0x4;
        /**
         * Holds the five Attr values in the order the Attr fields are declared, and that order is
         * also ascending: 2130968938 < 2130969441 < 2130969611 < 2130969612 < 2130969613. The
         * array object is shared and mutable, so writing to an element changes what every reader
         * sees. Because the field is not final, assigning a new array replaces it for every
         * caller. A change in length also changes which index values are in range.
         */
        public static int[] styleableAttrs = {2130968938, 2130969441, 2130969611, 2130969612, 2130969613};
    }

    /**
     * Mipmap holds 224 identifiers, from 2131689480 (mipmapa) to 2131689962 (mipmapp3). The values
     * come in one run per suffix: plain letters first, then suffixes 0, 1, 2 and 3. Within each
     * suffix the lowercase letters a to z come before the uppercase A to Z. For example, the plain
     * run goes from a = 2131689480 up to z = 2131689515, then from A = 2131689516 up to Z =
     * 2131689541, and a0 starts at 2131689542. The runs do not overlap, so a new entry should take
     * a number that no other field uses.
     */
    public static final class Mipmap {
        /**
         * Starts the uppercase plain run one above mipmapz (2131689515). A through Z step by one
         * each up to mipmapZ = 2131689541, so letter position n counted from A maps to 2131689516
         * + n. M, at position 12, gives 2131689528.
         */
        public static int mipmapA = 2131689516;
        /**
         * The uppercase suffix-0 run begins here, one above mipmapz0 (2131689567). It climbs by
         * one per letter, without gaps, to mipmapZ0 = 2131689593. mipmapQ0, at position 16, is
         * 2131689584.
         */
        public static int mipmapA0 = 2131689568;
        /**
         * The uppercase suffix-1 run follows mipmapz1 (2131689619) directly and has no gaps up to
         * mipmapZ1 = 2131689645. For example, position 7 (H) gives 2131689620 + 7 = 2131689627.
         */
        public static int mipmapA1 = 2131689620;
        /**
         * The uppercase suffix-2 run starts one above mipmapz2 (2131689671). A2 and B2 take
         * 2131689672 and 2131689673, but the run then skips 2131689674, so from C2 onward each
         * value is one higher than a plain per-letter count gives.
         */
        public static int mipmapA2 = 2131689672;
        public static int mipmapB = 2131689517;
        public static int mipmapB0 = 2131689569;
        public static int mipmapB1 = 2131689621;
        public static int mipmapB2 = 2131689673;
        public static int mipmapC = 2131689518;
        public static int mipmapC0 = 2131689570;
        public static int mipmapC1 = 2131689622;
        /**
         * Takes 2131689675 instead of 2131689674. From here the step is again one per letter, so
         * position n gives 2131689673 + n for n of 2 or more. Z, at position 25, lands on
         * 2131689698, the last value of the uppercase suffix-2 run.
         */
        public static int mipmapC2 = 2131689675;
        public static int mipmapD = 2131689519;
        public static int mipmapD0 = 2131689571;
        public static int mipmapD1 = 2131689623;
        public static int mipmapD2 = 2131689676;
        public static int mipmapE = 2131689520;
        public static int mipmapE0 = 2131689572;
        public static int mipmapE1 = 2131689624;
        public static int mipmapE2 = 2131689677;
        public static int mipmapF = 2131689521;
        public static int mipmapF0 = 2131689573;
        public static int mipmapF1 = 2131689625;
        public static int mipmapF2 = 2131689678;
        public static int mipmapG = 2131689522;
        public static int mipmapG0 = 2131689574;
        public static int mipmapG1 = 2131689626;
        public static int mipmapG2 = 2131689679;
        public static int mipmapH = 2131689523;
        public static int mipmapH0 = 2131689575;
        public static int mipmapH1 = 2131689627;
        public static int mipmapH2 = 2131689680;
        public static int mipmapI = 2131689524;
        public static int mipmapI0 = 2131689576;
        public static int mipmapI1 = 2131689628;
        public static int mipmapI2 = 2131689681;
        public static int mipmapJ = 2131689525;
        public static int mipmapJ0 = 2131689577;
        public static int mipmapJ1 = 2131689629;
        public static int mipmapJ2 = 2131689682;
        public static int mipmapK = 2131689526;
        public static int mipmapK0 = 2131689578;
        public static int mipmapK1 = 2131689630;
        public static int mipmapK2 = 2131689683;
        public static int mipmapL = 2131689527;
        public static int mipmapL0 = 2131689579;
        public static int mipmapL1 = 2131689631;
        public static int mipmapL2 = 2131689684;
        public static int mipmapM = 2131689528;
        public static int mipmapM0 = 2131689580;
        public static int mipmapM1 = 2131689632;
        public static int mipmapM2 = 2131689685;
        public static int mipmapN = 2131689529;
        public static int mipmapN0 = 2131689581;
        public static int mipmapN1 = 2131689633;
        public static int mipmapN2 = 2131689686;
        public static int mipmapO = 2131689530;
        public static int mipmapO0 = 2131689582;
        public static int mipmapO1 = 2131689634;
        public static int mipmapO2 = 2131689687;
        public static int mipmapP = 2131689531;
        public static int mipmapP0 = 2131689583;
        public static int mipmapP1 = 2131689635;
        public static int mipmapP2 = 2131689688;
        public static int mipmapQ = 2131689532;
        public static int mipmapQ0 = 2131689584;
        public static int mipmapQ1 = 2131689636;
        public static int mipmapQ2 = 2131689689;
        public static int mipmapR = 2131689533;
        public static int mipmapR0 = 2131689585;
        public static int mipmapR1 = 2131689637;
        public static int mipmapR2 = 2131689690;
        public static int mipmapS = 2131689534;
        public static int mipmapS0 = 2131689586;
        public static int mipmapS1 = 2131689638;
        public static int mipmapS2 = 2131689691;
        public static int mipmapT = 2131689535;
        public static int mipmapT0 = 2131689587;
        public static int mipmapT1 = 2131689639;
        public static int mipmapT2 = 2131689692;
        public static int mipmapU = 2131689536;
        public static int mipmapU0 = 2131689588;
        public static int mipmapU1 = 2131689640;
        public static int mipmapU2 = 2131689693;
        public static int mipmapV = 2131689537;
        public static int mipmapV0 = 2131689589;
        public static int mipmapV1 = 2131689641;
        public static int mipmapV2 = 2131689694;
        public static int mipmapW = 2131689538;
        public static int mipmapW0 = 2131689590;
        public static int mipmapW1 = 2131689642;
        public static int mipmapW2 = 2131689695;
        public static int mipmapX = 2131689539;
        public static int mipmapX0 = 2131689591;
        public static int mipmapX1 = 2131689643;
        public static int mipmapX2 = 2131689696;
        public static int mipmapY = 2131689540;
        public static int mipmapY0 = 2131689592;
        public static int mipmapY1 = 2131689644;
        public static int mipmapY2 = 2131689697;
        /**
         * Closes the uppercase plain run. The next value, 2131689542, belongs to mipmapa0, which
         * opens the lowercase suffix-0 run. The same hand-off from Z to a repeats for later
         * suffixes: Z0 = 2131689593 is followed by a1 = 2131689594, and Z1 = 2131689645 by a2 =
         * 2131689646.
         */
        public static int mipmapZ = 2131689541;
        public static int mipmapZ0 = 2131689593;
        public static int mipmapZ1 = 2131689645;
        /**
         * mipmapZ2 = 2131689698 is followed in value by mipmapa3 = 2131689699, so the suffix-3 run
         * continues straight on from the last suffix-2 entry.
         */
        public static int mipmapZ2 = 2131689698;
        /**
         * mipmapa is the lowest value in the class. The lowercase plain run has gaps: a to g take
         * 2131689480 through 2131689486, h jumps to 2131689495, and k jumps again to 2131689500.
         * Because of these gaps, a letter's position cannot be turned into its value by one
         * addition across the whole run.
         */
        public static int mipmapa = 2131689480;
        /**
         * The lowercase suffix-0 run has no gaps: a0 = 2131689542 up to z0 = 2131689567, so letter
         * position n maps to 2131689542 + n. t0, at position 19, gives 2131689561.
         */
        public static int mipmapa0 = 2131689542;
        /**
         * The lowercase suffix-1 run goes from 2131689594 to 2131689619, one per letter with no
         * gaps. For instance, j1 at position 9 is 2131689603.
         */
        public static int mipmapa1 = 2131689594;
        /**
         * The lowercase suffix-2 run goes from 2131689646 to 2131689671, again one per letter. w2,
         * at position 22, is 2131689668.
         */
        public static int mipmapa2 = 2131689646;
        /**
         * Only the letters a through p have a suffix-3 form. The first five values, a3 to e3, run
         * without gaps from 2131689699 to 2131689703, directly after mipmapZ2.
         */
        public static int mipmapa3 = 2131689699;
        public static int mipmapb = 2131689481;
        public static int mipmapb0 = 2131689543;
        public static int mipmapb1 = 2131689595;
        public static int mipmapb2 = 2131689647;
        public static int mipmapb3 = 2131689700;
        public static int mipmapc = 2131689482;
        public static int mipmapc0 = 2131689544;
        public static int mipmapc1 = 2131689596;
        public static int mipmapc2 = 2131689648;
        public static int mipmapc3 = 2131689701;
        public static int mipmapd = 2131689483;
        public static int mipmapd0 = 2131689545;
        public static int mipmapd1 = 2131689597;
        public static int mipmapd2 = 2131689649;
        public static int mipmapd3 = 2131689702;
        public static int mipmape = 2131689484;
        public static int mipmape0 = 2131689546;
        public static int mipmape1 = 2131689598;
        public static int mipmape2 = 2131689650;
        public static int mipmape3 = 2131689703;
        public static int mipmapf = 2131689485;
        public static int mipmapf0 = 2131689547;
        public static int mipmapf1 = 2131689599;
        public static int mipmapf2 = 2131689651;
        /**
         * Jumps to 2131689707, so 2131689704 through 2131689706 are not used in this class. From
         * here on, the suffix-3 values grow in uneven steps.
         */
        public static int mipmapf3 = 2131689707;
        public static int mipmapg = 2131689486;
        public static int mipmapg0 = 2131689548;
        public static int mipmapg1 = 2131689600;
        public static int mipmapg2 = 2131689652;
        /**
         * g3 = 2131689827 is 120 above f3 = 2131689707, the widest step in the suffix-3 run. g3,
         * h3 and i3 then take three values in a row, 2131689827 to 2131689829.
         */
        public static int mipmapg3 = 2131689827;
        /**
         * mipmaph = 2131689495 comes after mipmapg = 2131689486, so the eight values 2131689487
         * through 2131689494 are not used in this class. h, i and j then run without gaps up to
         * 2131689497.
         */
        public static int mipmaph = 2131689495;
        public static int mipmaph0 = 2131689549;
        public static int mipmaph1 = 2131689601;
        public static int mipmaph2 = 2131689653;
        public static int mipmaph3 = 2131689828;
        public static int mipmapi = 2131689496;
        public static int mipmapi0 = 2131689550;
        public static int mipmapi1 = 2131689602;
        public static int mipmapi2 = 2131689654;
        public static int mipmapi3 = 2131689829;
        public static int mipmapj = 2131689497;
        public static int mipmapj0 = 2131689551;
        public static int mipmapj1 = 2131689603;
        public static int mipmapj2 = 2131689655;
        /**
         * j3 = 2131689872 is 43 above i3 = 2131689829. k3 and l3 each follow with the same step of
         * 43, at 2131689915 and 2131689958.
         */
        public static int mipmapj3 = 2131689872;
        /**
         * mipmapk = 2131689500 skips 2131689498 and 2131689499 after mipmapj. From k the plain
         * lowercase run has no gaps up to mipmapz = 2131689515, so p, five letters after k, is
         * 2131689505.
         */
        public static int mipmapk = 2131689500;
        public static int mipmapk0 = 2131689552;
        public static int mipmapk1 = 2131689604;
        public static int mipmapk2 = 2131689656;
        public static int mipmapk3 = 2131689915;
        public static int mipmapl = 2131689501;
        public static int mipmapl0 = 2131689553;
        public static int mipmapl1 = 2131689605;
        public static int mipmapl2 = 2131689657;
        /**
         * l3 through p3 take five values in a row, 2131689958 to 2131689962, which ends the
         * suffix-3 run.
         */
        public static int mipmapl3 = 2131689958;
        public static int mipmapm = 2131689502;
        public static int mipmapm0 = 2131689554;
        public static int mipmapm1 = 2131689606;
        public static int mipmapm2 = 2131689658;
        public static int mipmapm3 = 2131689959;
        public static int mipmapn = 2131689503;
        public static int mipmapn0 = 2131689555;
        public static int mipmapn1 = 2131689607;
        public static int mipmapn2 = 2131689659;
        public static int mipmapn3 = 2131689960;
        public static int mipmapo = 2131689504;
        public static int mipmapo0 = 2131689556;
        public static int mipmapo1 = 2131689608;
        public static int mipmapo2 = 2131689660;
        public static int mipmapo3 = 2131689961;
        public static int mipmapp = 2131689505;
        public static int mipmapp0 = 2131689557;
        public static int mipmapp1 = 2131689609;
        public static int mipmapp2 = 2131689661;
        /**
         * mipmapp3 = 2131689962 is the highest value in Mipmap.
         */
        public static int mipmapp3 = 2131689962;
        /**
         * From q onward the lowercase letters have only plain, 0, 1 and 2 forms. So q to z give
         * four fields each, while a to p give five, for 80 + 40 lowercase fields beside the 104
         * uppercase ones.
         */
        public static int mipmapq = 2131689506;
        public static int mipmapq0 = 2131689558;
        public static int mipmapq1 = 2131689610;
        public static int mipmapq2 = 2131689662;
        public static int mipmapr = 2131689507;
        public static int mipmapr0 = 2131689559;
        public static int mipmapr1 = 2131689611;
        public static int mipmapr2 = 2131689663;
        public static int mipmaps = 2131689508;
        public static int mipmaps0 = 2131689560;
        public static int mipmaps1 = 2131689612;
        public static int mipmaps2 = 2131689664;
        public static int mipmapt = 2131689509;
        public static int mipmapt0 = 2131689561;
        public static int mipmapt1 = 2131689613;
        public static int mipmapt2 = 2131689665;
        public static int mipmapu = 2131689510;
        public static int mipmapu0 = 2131689562;
        public static int mipmapu1 = 2131689614;
        public static int mipmapu2 = 2131689666;
        public static int mipmapv = 2131689511;
        public static int mipmapv0 = 2131689563;
        public static int mipmapv1 = 2131689615;
        public static int mipmapv2 = 2131689667;
        public static int mipmapw = 2131689512;
        public static int mipmapw0 = 2131689564;
        public static int mipmapw1 = 2131689616;
        public static int mipmapw2 = 2131689668;
        public static int mipmapx = 2131689513;
        public static int mipmapx0 = 2131689565;
        public static int mipmapx1 = 2131689617;
        public static int mipmapx2 = 2131689669;
        public static int mipmapy = 2131689514;
        public static int mipmapy0 = 2131689566;
        public static int mipmapy1 = 2131689618;
        public static int mipmapy2 = 2131689670;
        /**
         * mipmapz = 2131689515 ends the lowercase plain run, and mipmapA = 2131689516 comes next.
         * In the same way, z0, z1 and z2 are each one below A0, A1 and A2.
         */
        public static int mipmapz = 2131689515;
        public static int mipmapz0 = 2131689567;
        public static int mipmapz1 = 2131689619;
        public static int mipmapz2 = 2131689671;
    }

    /**
     * Layout2 holds 197 identifiers, from 2131558493 (layouta) to 2131558691 (layoutO2). It is
     * laid out like Mipmap: one run per suffix, with lowercase a to z first, then uppercase A to
     * Z. Only two values in that span are unused, 2131558522 and 2131558572. Every other number
     * from the lowest to the highest belongs to exactly one field.
     */
    public static final class Layout2 {
        /**
         * layoutA = 2131558519 sits one above layoutz = 2131558518. A, B and C take three values
         * in a row, and then the run skips 2131558522.
         */
        public static int layoutA = 2131558519;
        /**
         * layoutA0 = 2131558573 leaves a one-value gap after layoutz0 = 2131558571; that gap is
         * the second of the two unused values in the class. A0 to Z0 then run without gaps to
         * 2131558598.
         */
        public static int layoutA0 = 2131558573;
        /**
         * The uppercase suffix-1 run goes from 2131558625 to 2131558650, directly after layoutz1 =
         * 2131558624 and with no gaps. layoutK1, at position 10, is 2131558635.
         */
        public static int layoutA1 = 2131558625;
        /**
         * The uppercase suffix-2 run starts at 2131558677, one above layoutz2. It covers only A to
         * O and ends at 2131558691.
         */
        public static int layoutA2 = 2131558677;
        public static int layoutB = 2131558520;
        public static int layoutB0 = 2131558574;
        public static int layoutB1 = 2131558626;
        public static int layoutB2 = 2131558678;
        public static int layoutC = 2131558521;
        public static int layoutC0 = 2131558575;
        public static int layoutC1 = 2131558627;
        public static int layoutC2 = 2131558679;
        /**
         * Takes 2131558523 instead of 2131558522. From D to Z the step is one per letter, so
         * position n maps to 2131558520 + n, and Z at position 25 gives 2131558545.
         */
        public static int layoutD = 2131558523;
        public static int layoutD0 = 2131558576;
        public static int layoutD1 = 2131558628;
        public static int layoutD2 = 2131558680;
        public static int layoutE = 2131558524;
        public static int layoutE0 = 2131558577;
        public static int layoutE1 = 2131558629;
        public static int layoutE2 = 2131558681;
        public static int layoutF = 2131558525;
        public static int layoutF0 = 2131558578;
        public static int layoutF1 = 2131558630;
        public static int layoutF2 = 2131558682;
        public static int layoutG = 2131558526;
        public static int layoutG0 = 2131558579;
        public static int layoutG1 = 2131558631;
        public static int layoutG2 = 2131558683;
        public static int layoutH = 2131558527;
        public static int layoutH0 = 2131558580;
        public static int layoutH1 = 2131558632;
        public static int layoutH2 = 2131558684;
        public static int layoutI = 2131558528;
        public static int layoutI0 = 2131558581;
        public static int layoutI1 = 2131558633;
        public static int layoutI2 = 2131558685;
        public static int layoutJ = 2131558529;
        public static int layoutJ0 = 2131558582;
        public static int layoutJ1 = 2131558634;
        public static int layoutJ2 = 2131558686;
        public static int layoutK = 2131558530;
        public static int layoutK0 = 2131558583;
        public static int layoutK1 = 2131558635;
        public static int layoutK2 = 2131558687;
        public static int layoutL = 2131558531;
        public static int layoutL0 = 2131558584;
        public static int layoutL1 = 2131558636;
        public static int layoutL2 = 2131558688;
        public static int layoutM = 2131558532;
        public static int layoutM0 = 2131558585;
        public static int layoutM1 = 2131558637;
        public static int layoutM2 = 2131558689;
        public static int layoutN = 2131558533;
        public static int layoutN0 = 2131558586;
        public static int layoutN1 = 2131558638;
        public static int layoutN2 = 2131558690;
        public static int layoutO = 2131558534;
        public static int layoutO0 = 2131558587;
        public static int layoutO1 = 2131558639;
        /**
         * layoutO2 = 2131558691 is the highest value in Layout2. Position 14 counted from A2 =
         * 2131558677 gives exactly this number.
         */
        public static int layoutO2 = 2131558691;
        /**
         * P through Z have only plain, 0 and 1 forms, three fields each, while A to O have four.
         */
        public static int layoutP = 2131558535;
        public static int layoutP0 = 2131558588;
        public static int layoutP1 = 2131558640;
        public static int layoutQ = 2131558536;
        public static int layoutQ0 = 2131558589;
        public static int layoutQ1 = 2131558641;
        public static int layoutR = 2131558537;
        public static int layoutR0 = 2131558590;
        public static int layoutR1 = 2131558642;
        public static int layoutS = 2131558538;
        public static int layoutS0 = 2131558591;
        public static int layoutS1 = 2131558643;
        public static int layoutT = 2131558539;
        public static int layoutT0 = 2131558592;
        public static int layoutT1 = 2131558644;
        public static int layoutU = 2131558540;
        public static int layoutU0 = 2131558593;
        public static int layoutU1 = 2131558645;
        public static int layoutV = 2131558541;
        public static int layoutV0 = 2131558594;
        public static int layoutV1 = 2131558646;
        public static int layoutW = 2131558542;
        public static int layoutW0 = 2131558595;
        public static int layoutW1 = 2131558647;
        public static int layoutX = 2131558543;
        public static int layoutX0 = 2131558596;
        public static int layoutX1 = 2131558648;
        public static int layoutY = 2131558544;
        public static int layoutY0 = 2131558597;
        public static int layoutY1 = 2131558649;
        public static int layoutZ = 2131558545;
        public static int layoutZ0 = 2131558598;
        /**
         * layoutZ1 = 2131558650 is followed in value by layouta2 = 2131558651, which starts the
         * lowercase suffix-2 run.
         */
        public static int layoutZ1 = 2131558650;
        /**
         * layouta is the lowest value in the class, and the lowercase plain run has no gaps. a to
         * z take 2131558493 to 2131558518, so position n maps to 2131558493 + n. layoutm, at
         * position 12, is 2131558505.
         */
        public static int layouta = 2131558493;
        /**
         * The lowercase suffix-0 run goes from 2131558546 to 2131558571 and starts one above
         * layoutZ = 2131558545. For example, g0 at position 6 is 2131558552.
         */
        public static int layouta0 = 2131558546;
        /**
         * The lowercase suffix-1 run goes from 2131558599, one above layoutZ0 = 2131558598,
         * through 2131558624. Position 18, s1, is 2131558617.
         */
        public static int layouta1 = 2131558599;
        /**
         * The lowercase suffix-2 run goes from 2131558651 to 2131558676, one value per letter. y2,
         * at position 24, is 2131558675.
         */
        public static int layouta2 = 2131558651;
        public static int layoutb = 2131558494;
        public static int layoutb0 = 2131558547;
        public static int layoutb1 = 2131558600;
        public static int layoutb2 = 2131558652;
        public static int layoutc = 2131558495;
        public static int layoutc0 = 2131558548;
        public static int layoutc1 = 2131558601;
        public static int layoutc2 = 2131558653;
        public static int layoutd = 2131558496;
        public static int layoutd0 = 2131558549;
        public static int layoutd1 = 2131558602;
        public static int layoutd2 = 2131558654;
        public static int layoute = 2131558497;
        public static int layoute0 = 2131558550;
        public static int layoute1 = 2131558603;
        public static int layoute2 = 2131558655;
        public static int layoutf = 2131558498;
        public static int layoutf0 = 2131558551;
        public static int layoutf1 = 2131558604;
        public static int layoutf2 = 2131558656;
        public static int layoutg = 2131558499;
        public static int layoutg0 = 2131558552;
        public static int layoutg1 = 2131558605;
        public static int layoutg2 = 2131558657;
        public static int layouth = 2131558500;
        public static int layouth0 = 2131558553;
        public static int layouth1 = 2131558606;
        public static int layouth2 = 2131558658;
        public static int layouti = 2131558501;
        public static int layouti0 = 2131558554;
        public static int layouti1 = 2131558607;
        public static int layouti2 = 2131558659;
        public static int layoutj = 2131558502;
        public static int layoutj0 = 2131558555;
        public static int layoutj1 = 2131558608;
        public static int layoutj2 = 2131558660;
        public static int layoutk = 2131558503;
        public static int layoutk0 = 2131558556;
        public static int layoutk1 = 2131558609;
        public static int layoutk2 = 2131558661;
        public static int layoutl = 2131558504;
        public static int layoutl0 = 2131558557;
        public static int layoutl1 = 2131558610;
        public static int layoutl2 = 2131558662;
        public static int layoutm = 2131558505;
        public static int layoutm0 = 2131558558;
        public static int layoutm1 = 2131558611;
        public static int layoutm2 = 2131558663;
        public static int layoutn = 2131558506;
        public static int layoutn0 = 2131558559;
        public static int layoutn1 = 2131558612;
        public static int layoutn2 = 2131558664;
        public static int layouto = 2131558507;
        public static int layouto0 = 2131558560;
        public static int layouto1 = 2131558613;
        public static int layouto2 = 2131558665;
        public static int layoutp = 2131558508;
        public static int layoutp0 = 2131558561;
        public static int layoutp1 = 2131558614;
        public static int layoutp2 = 2131558666;
        public static int layoutq = 2131558509;
        public static int layoutq0 = 2131558562;
        public static int layoutq1 = 2131558615;
        public static int layoutq2 = 2131558667;
        public static int layoutr = 2131558510;
        public static int layoutr0 = 2131558563;
        public static int layoutr1 = 2131558616;
        public static int layoutr2 = 2131558668;
        public static int layouts = 2131558511;
        public static int layouts0 = 2131558564;
        public static int layouts1 = 2131558617;
        public static int layouts2 = 2131558669;
        public static int layoutt = 2131558512;
        public static int layoutt0 = 2131558565;
        public static int layoutt1 = 2131558618;
        public static int layoutt2 = 2131558670;
        public static int layoutu = 2131558513;
        public static int layoutu0 = 2131558566;
        public static int layoutu1 = 2131558619;
        public static int layoutu2 = 2131558671;
        public static int layoutv = 2131558514;
        public static int layoutv0 = 2131558567;
        public static int layoutv1 = 2131558620;
        public static int layoutv2 = 2131558672;
        public static int layoutw = 2131558515;
        public static int layoutw0 = 2131558568;
        public static int layoutw1 = 2131558621;
        public static int layoutw2 = 2131558673;
        public static int layoutx = 2131558516;
        public static int layoutx0 = 2131558569;
        public static int layoutx1 = 2131558622;
        public static int layoutx2 = 2131558674;
        public static int layouty = 2131558517;
        public static int layouty0 = 2131558570;
        public static int layouty1 = 2131558623;
        public static int layouty2 = 2131558675;
        /**
         * layoutz, layoutz1 and layoutz2 sit one below A, A1 and A2. layoutz0 = 2131558571 sits
         * two below A0, because 2131558572 is unused. Either way, each suffix keeps its
         * lowercase-then-uppercase order.
         */
        public static int layoutz = 2131558518;
        public static int layoutz0 = 2131558571;
        public static int layoutz1 = 2131558624;
        public static int layoutz2 = 2131558676;
    }

    /**
     * Id holds 1228 identifiers, from 2131361836 (ida) to 2131365483 (idFm). Each letter has a
     * plain field plus suffixes 0 to 9 and a to m, except that uppercase G to Z stop at l and have
     * 23 fields instead of 24. Values are grouped by suffix column: the plain column first, then 0
     * to 9, then a to m. Inside each column, lowercase a to z come before A to Z. Each column
     * begins above the last value of the one before, but the steps inside a column are uneven, so
     * a name's value cannot be computed.
     */
    public static final class Id {
        /**
         * idA = 2131362063 comes after idz = 2131362061, leaving 2131362062 unused between the
         * lowercase and uppercase halves of the plain column. The uppercase plain values then
         * climb to idZ = 2131362100.
         */
        public static int idA = 2131362063;
        /**
         * idA0 = 2131362347 is one above idz0 = 2131362346, the top of the lowercase half of
         * column 0. The uppercase half runs up to idZ0 = 2131362405.
         */
        public static int idA0 = 2131362347;
        public static int idA1 = 2131362550;
        public static int idA2 = 2131362693;
        public static int idA3 = 2131362790;
        public static int idA4 = 2131362992;
        public static int idA5 = 2131363090;
        public static int idA6 = 2131363209;
        public static int idA7 = 2131363559;
        public static int idA8 = 2131363865;
        public static int idA9 = 2131363992;
        /**
         * idAa opens the uppercase half of column a, which comes after the digit columns. The
         * letter suffixes a to m keep the same layout, so idAa = 2131364093 sits one above idza =
         * 2131364092.
         */
        public static int idAa = 2131364093;
        public static int idAb = 2131364178;
        /**
         * idAc = 2131364266 is 11 above idzc = 2131364255, so the values 2131364256 through
         * 2131364265 are not used between the two halves of column c.
         */
        public static int idAc = 2131364266;
        public static int idAd = 2131364425;
        public static int idAe = 2131364477;
        public static int idAf = 2131364595;
        public static int idAg = 2131364688;
        public static int idAh = 2131364794;
        public static int idAi = 2131364866;
        public static int idAj = 2131365137;
        public static int idAk = 2131365199;
        public static int idAl = 2131365295;
        public static int idAm = 2131365448;
        /**
         * Column m is the last column. Among the uppercase letters only A to F have an m suffix,
         * and idAm = 2131365448 starts that short uppercase tail.
         */
        public static int idB = 2131362068;
        public static int idB0 = 2131362348;
        public static int idB1 = 2131362551;
        public static int idB2 = 2131362694;
        public static int idB3 = 2131362791;
        public static int idB4 = 2131362993;
        public static int idB5 = 2131363091;
        public static int idB6 = 2131363210;
        public static int idB7 = 2131363560;
        public static int idB8 = 2131363866;
        public static int idB9 = 2131363993;
        public static int idBa = 2131364094;
        public static int idBb = 2131364179;
        public static int idBc = 2131364267;
        public static int idBd = 2131364426;
        public static int idBe = 2131364478;
        public static int idBf = 2131364596;
        public static int idBg = 2131364689;
        public static int idBh = 2131364795;
        public static int idBi = 2131364867;
        public static int idBj = 2131365140;
        public static int idBk = 2131365200;
        public static int idBl = 2131365296;
        public static int idBm = 2131365457;
        public static int idC = 2131362069;
        public static int idC0 = 2131362349;
        public static int idC1 = 2131362555;
        public static int idC2 = 2131362695;
        public static int idC3 = 2131362794;
        public static int idC4 = 2131362994;
        public static int idC5 = 2131363095;
        public static int idC6 = 2131363215;
        public static int idC7 = 2131363561;
        public static int idC8 = 2131363868;
        public static int idC9 = 2131363994;
        public static int idCa = 2131364095;
        public static int idCb = 2131364180;
        public static int idCc = 2131364268;
        public static int idCd = 2131364427;
        public static int idCe = 2131364479;
        public static int idCf = 2131364597;
        public static int idCg = 2131364690;
        public static int idCh = 2131364796;
        public static int idCi = 2131364868;
        public static int idCj = 2131365141;
        public static int idCk = 2131365201;
        public static int idCl = 2131365297;
        public static int idCm = 2131365458;
        public static int idD = 2131362070;
        public static int idD0 = 2131362350;
        public static int idD1 = 2131362556;
        public static int idD2 = 2131362696;
        public static int idD3 = 2131362795;
        public static int idD4 = 2131362995;
        public static int idD5 = 2131363125;
        public static int idD6 = 2131363218;
        public static int idD7 = 2131363562;
        public static int idD8 = 2131363869;
        public static int idD9 = 2131363995;
        public static int idDa = 2131364096;
        public static int idDb = 2131364181;
        public static int idDc = 2131364269;
        public static int idDd = 2131364428;
        public static int idDe = 2131364480;
        public static int idDf = 2131364598;
        public static int idDg = 2131364691;
        public static int idDh = 2131364797;
        public static int idDi = 2131364871;
        public static int idDj = 2131365142;
        public static int idDk = 2131365202;
        public static int idDl = 2131365298;
        public static int idDm = 2131365479;
        public static int idE = 2131362071;
        public static int idE0 = 2131362351;
        public static int idE1 = 2131362557;
        public static int idE2 = 2131362697;
        public static int idE3 = 2131362804;
        public static int idE4 = 2131362996;
        public static int idE5 = 2131363126;
        public static int idE6 = 2131363222;
        public static int idE7 = 2131363565;
        public static int idE8 = 2131363870;
        public static int idE9 = 2131363996;
        public static int idEa = 2131364097;
        public static int idEb = 2131364182;
        public static int idEc = 2131364270;
        public static int idEd = 2131364429;
        public static int idEe = 2131364481;
        public static int idEf = 2131364599;
        public static int idEg = 2131364692;
        public static int idEh = 2131364798;
        public static int idEi = 2131364872;
        public static int idEj = 2131365143;
        public static int idEk = 2131365203;
        public static int idEl = 2131365302;
        public static int idEm = 2131365482;
        public static int idF = 2131362072;
        public static int idF0 = 2131362352;
        public static int idF1 = 2131362558;
        public static int idF2 = 2131362698;
        public static int idF3 = 2131362814;
        public static int idF4 = 2131362997;
        public static int idF5 = 2131363133;
        public static int idF6 = 2131363223;
        public static int idF7 = 2131363567;
        public static int idF8 = 2131363871;
        public static int idF9 = 2131363997;
        public static int idFa = 2131364098;
        public static int idFb = 2131364183;
        public static int idFc = 2131364271;
        public static int idFd = 2131364430;
        public static int idFe = 2131364482;
        public static int idFf = 2131364600;
        public static int idFg = 2131364693;
        public static int idFh = 2131364799;
        public static int idFi = 2131364875;
        public static int idFj = 2131365144;
        public static int idFk = 2131365204;
        public static int idFl = 2131365303;
        /**
         * idFm = 2131365483 is the highest value in Id and closes the uppercase half of column m.
         */
        public static int idFm = 2131365483;
        public static int idG = 2131362074;
        public static int idG0 = 2131362355;
        public static int idG1 = 2131362559;
        public static int idG2 = 2131362699;
        public static int idG3 = 2131362815;
        public static int idG4 = 2131362998;
        public static int idG5 = 2131363134;
        public static int idG6 = 2131363224;
        public static int idG7 = 2131363568;
        public static int idG8 = 2131363875;
        public static int idG9 = 2131363998;
        public static int idGa = 2131364099;
        public static int idGb = 2131364184;
        public static int idGc = 2131364272;
        public static int idGd = 2131364431;
        public static int idGe = 2131364483;
        public static int idGf = 2131364601;
        public static int idGg = 2131364694;
        public static int idGh = 2131364800;
        public static int idGi = 2131364876;
        public static int idGj = 2131365146;
        public static int idGk = 2131365207;
        /**
         * Ends the G group. G to Z all stop at suffix l, so each has 23 fields, and column m has
         * no uppercase entry after F.
         */
        public static int idGl = 2131365304;
        public static int idH = 2131362075;
        public static int idH0 = 2131362358;
        public static int idH1 = 2131362560;
        public static int idH2 = 2131362700;
        public static int idH3 = 2131362816;
        public static int idH4 = 2131363000;
        public static int idH5 = 2131363135;
        public static int idH6 = 2131363225;
        public static int idH7 = 2131363573;
        public static int idH8 = 2131363876;
        public static int idH9 = 2131363999;
        public static int idHa = 2131364100;
        public static int idHb = 2131364185;
        public static int idHc = 2131364273;
        public static int idHd = 2131364432;
        public static int idHe = 2131364484;
        public static int idHf = 2131364602;
        public static int idHg = 2131364695;
        public static int idHh = 2131364801;
        public static int idHi = 2131364882;
        public static int idHj = 2131365147;
        public static int idHk = 2131365208;
        public static int idHl = 2131365305;
        public static int idI = 2131362076;
        public static int idI0 = 2131362364;
        public static int idI1 = 2131362561;
        public static int idI2 = 2131362701;
        public static int idI3 = 2131362817;
        public static int idI4 = 2131363001;
        public static int idI5 = 2131363136;
        public static int idI6 = 2131363226;
        public static int idI7 = 2131363574;
        public static int idI8 = 2131363877;
        public static int idI9 = 2131364000;
        public static int idIa = 2131364101;
        public static int idIb = 2131364186;
        public static int idIc = 2131364274;
        public static int idId = 2131364433;
        public static int idIe = 2131364485;
        public static int idIf = 2131364603;
        public static int idIg = 2131364696;
        public static int idIh = 2131364802;
        public static int idIi = 2131364908;
        public static int idIj = 2131365148;
        public static int idIk = 2131365209;
        public static int idIl = 2131365306;
        public static int idJ = 2131362078;
        public static int idJ0 = 2131362370;
        public static int idJ1 = 2131362565;
        public static int idJ2 = 2131362702;
        public static int idJ3 = 2131362818;
        public static int idJ4 = 2131363002;
        public static int idJ5 = 2131363137;
        public static int idJ6 = 2131363227;
        public static int idJ7 = 2131363575;
        public static int idJ8 = 2131363883;
        public static int idJ9 = 2131364001;
        public static int idJa = 2131364109;
        public static int idJb = 2131364187;
        public static int idJc = 2131364275;
        public static int idJd = 2131364434;
        public static int idJe = 2131364486;
        public static int idJf = 2131364604;
        public static int idJg = 2131364711;
        public static int idJh = 2131364803;
        public static int idJi = 2131364909;
        public static int idJj = 2131365151;
        public static int idJk = 2131365217;
        public static int idJl = 2131365315;
        public static int idK = 2131362079;
        public static int idK0 = 2131362371;
        public static int idK1 = 2131362574;
        public static int idK2 = 2131362703;
        public static int idK3 = 2131362820;
        public static int idK4 = 2131363004;
        public static int idK5 = 2131363138;
        public static int idK6 = 2131363228;
        public static int idK7 = 2131363576;
        public static int idK8 = 2131363884;
        public static int idK9 = 2131364002;
        public static int idKa = 2131364111;
        public static int idKb = 2131364188;
        public static int idKc = 2131364277;
        public static int idKd = 2131364435;
        public static int idKe = 2131364531;
        public static int idKf = 2131364605;
        public static int idKg = 2131364712;
        public static int idKh = 2131364804;
        public static int idKi = 2131364910;
        public static int idKj = 2131365152;
        public static int idKk = 2131365233;
        public static int idKl = 2131365316;
        public static int idL = 2131362081;
        public static int idL0 = 2131362372;
        public static int idL1 = 2131362576;
        public static int idL2 = 2131362704;
        public static int idL3 = 2131362821;
        public static int idL4 = 2131363005;
        public static int idL5 = 2131363139;
        public static int idL6 = 2131363229;
        public static int idL7 = 2131363577;
        public static int idL8 = 2131363885;
        public static int idL9 = 2131364003;
        public static int idLa = 2131364119;
        public static int idLb = 2131364189;
        public static int idLc = 2131364278;
        public static int idLd = 2131364436;
        public static int idLe = 2131364534;
        public static int idLf = 2131364606;
        public static int idLg = 2131364713;
        public static int idLh = 2131364805;
        public static int idLi = 2131364911;
        public static int idLj = 2131365153;
        public static int idLk = 2131365234;
        public static int idLl = 2131365317;
        public static int idM = 2131362082;
        public static int idM0 = 2131362373;
        public static int idM1 = 2131362577;
        public static int idM2 = 2131362705;
        public static int idM3 = 2131362822;
        public static int idM4 = 2131363006;
        public static int idM5 = 2131363140;
        public static int idM6 = 2131363230;
        public static int idM7 = 2131363578;
        public static int idM8 = 2131363886;
        public static int idM9 = 2131364004;
        public static int idMa = 2131364120;
        public static int idMb = 2131364190;
        public static int idMc = 2131364279;
        public static int idMd = 2131364437;
        public static int idMe = 2131364535;
        public static int idMf = 2131364607;
        public static int idMg = 2131364714;
        public static int idMh = 2131364806;
        public static int idMi = 2131364937;
        public static int idMj = 2131365155;
        public static int idMk = 2131365235;
        public static int idMl = 2131365319;
        public static int idN = 2131362083;
        public static int idN0 = 2131362374;
        public static int idN1 = 2131362578;
        public static int idN2 = 2131362707;
        public static int idN3 = 2131362823;
        public static int idN4 = 2131363030;
        public static int idN5 = 2131363141;
        public static int idN6 = 2131363238;
        public static int idN7 = 2131363579;
        public static int idN8 = 2131363888;
        public static int idN9 = 2131364019;
        public static int idNa = 2131364132;
        public static int idNb = 2131364191;
        public static int idNc = 2131364280;
        public static int idNd = 2131364438;
        public static int idNe = 2131364536;
        public static int idNf = 2131364608;
        public static int idNg = 2131364715;
        public static int idNh = 2131364807;
        public static int idNi = 2131364959;
        public static int idNj = 2131365156;
        public static int idNk = 2131365236;
        public static int idNl = 2131365320;
        public static int idO = 2131362084;
        public static int idO0 = 2131362380;
        public static int idO1 = 2131362579;
        public static int idO2 = 2131362708;
        public static int idO3 = 2131362824;
        public static int idO4 = 2131363031;
        public static int idO5 = 2131363142;
        public static int idO6 = 2131363239;
        public static int idO7 = 2131363580;
        public static int idO8 = 2131363950;
        public static int idO9 = 2131364020;
        public static int idOa = 2131364137;
        public static int idOb = 2131364192;
        public static int idOc = 2131364285;
        public static int idOd = 2131364439;
        public static int idOe = 2131364537;
        public static int idOf = 2131364609;
        public static int idOg = 2131364725;
        public static int idOh = 2131364808;
        public static int idOi = 2131364964;
        public static int idOj = 2131365157;
        public static int idOk = 2131365237;
        public static int idOl = 2131365321;
        public static int idP = 2131362085;
        public static int idP0 = 2131362381;
        public static int idP1 = 2131362580;
        public static int idP2 = 2131362709;
        public static int idP3 = 2131362825;
        public static int idP4 = 2131363032;
        public static int idP5 = 2131363143;
        public static int idP6 = 2131363240;
        public static int idP7 = 2131363581;
        public static int idP8 = 2131363951;
        public static int idP9 = 2131364021;
        public static int idPa = 2131364138;
        public static int idPb = 2131364193;
        public static int idPc = 2131364286;
        public static int idPd = 2131364440;
        public static int idPe = 2131364538;
        public static int idPf = 2131364610;
        public static int idPg = 2131364726;
        public static int idPh = 2131364809;
        public static int idPi = 2131365001;
        public static int idPj = 2131365158;
        public static int idPk = 2131365238;
        public static int idPl = 2131365323;
        public static int idQ = 2131362086;
        public static int idQ0 = 2131362382;
        public static int idQ1 = 2131362585;
        public static int idQ2 = 2131362731;
        public static int idQ3 = 2131362826;
        public static int idQ4 = 2131363033;
        public static int idQ5 = 2131363144;
        public static int idQ6 = 2131363241;
        public static int idQ7 = 2131363582;
        public static int idQ8 = 2131363952;
        public static int idQ9 = 2131364022;
        public static int idQa = 2131364139;
        public static int idQb = 2131364198;
        public static int idQc = 2131364287;
        public static int idQd = 2131364441;
        public static int idQe = 2131364539;
        public static int idQf = 2131364611;
        public static int idQg = 2131364727;
        public static int idQh = 2131364810;
        public static int idQi = 2131365004;
        public static int idQj = 2131365159;
        public static int idQk = 2131365239;
        public static int idQl = 2131365340;
        public static int idR = 2131362087;
        public static int idR0 = 2131362383;
        public static int idR1 = 2131362586;
        public static int idR2 = 2131362732;
        public static int idR3 = 2131362831;
        public static int idR4 = 2131363034;
        public static int idR5 = 2131363145;
        public static int idR6 = 2131363242;
        public static int idR7 = 2131363591;
        public static int idR8 = 2131363953;
        public static int idR9 = 2131364023;
        public static int idRa = 2131364140;
        public static int idRb = 2131364199;
        public static int idRc = 2131364288;
        public static int idRd = 2131364442;
        public static int idRe = 2131364540;
        public static int idRf = 2131364612;
        public static int idRg = 2131364755;
        public static int idRh = 2131364811;
        public static int idRi = 2131365006;
        public static int idRj = 2131365160;
        public static int idRk = 2131365240;
        public static int idRl = 2131365341;
        public static int idS = 2131362088;
        public static int idS0 = 2131362384;
        public static int idS1 = 2131362587;
        public static int idS2 = 2131362734;
        public static int idS3 = 2131362832;
        public static int idS4 = 2131363035;
        public static int idS5 = 2131363146;
        public static int idS6 = 2131363243;
        public static int idS7 = 2131363592;
        public static int idS8 = 2131363954;
        public static int idS9 = 2131364024;
        public static int idSa = 2131364141;
        public static int idSb = 2131364200;
        public static int idSc = 2131364289;
        public static int idSd = 2131364443;
        public static int idSe = 2131364541;
        public static int idSf = 2131364613;
        public static int idSg = 2131364756;
        public static int idSh = 2131364812;
        public static int idSi = 2131365007;
        public static int idSj = 2131365161;
        public static int idSk = 2131365241;
        public static int idSl = 2131365342;
        public static int idT = 2131362089;
        public static int idT0 = 2131362388;
        public static int idT1 = 2131362589;
        public static int idT2 = 2131362735;
        public static int idT3 = 2131362841;
        public static int idT4 = 2131363036;
        public static int idT5 = 2131363147;
        public static int idT6 = 2131363244;
        public static int idT7 = 2131363593;
        public static int idT8 = 2131363955;
        public static int idT9 = 2131364025;
        public static int idTa = 2131364142;
        public static int idTb = 2131364201;
        public static int idTc = 2131364290;
        public static int idTd = 2131364444;
        public static int idTe = 2131364542;
        public static int idTf = 2131364614;
        public static int idTg = 2131364757;
        public static int idTh = 2131364813;
        public static int idTi = 2131365028;
        public static int idTj = 2131365162;
        public static int idTk = 2131365242;
        public static int idTl = 2131365343;
        public static int idU = 2131362090;
        public static int idU0 = 2131362393;
        public static int idU1 = 2131362590;
        public static int idU2 = 2131362736;
        public static int idU3 = 2131362842;
        public static int idU4 = 2131363042;
        public static int idU5 = 2131363148;
        public static int idU6 = 2131363245;
        public static int idU7 = 2131363594;
        public static int idU8 = 2131363956;
        public static int idU9 = 2131364026;
        public static int idUa = 2131364146;
        public static int idUb = 2131364202;
        public static int idUc = 2131364291;
        public static int idUd = 2131364445;
        public static int idUe = 2131364543;
        public static int idUf = 2131364615;
        public static int idUg = 2131364758;
        public static int idUh = 2131364814;
        public static int idUi = 2131365061;
        public static int idUj = 2131365163;
        public static int idUk = 2131365243;
        public static int idUl = 2131365344;
        public static int idV = 2131362091;
        public static int idV0 = 2131362394;
        public static int idV1 = 2131362591;
        public static int idV2 = 2131362737;
        public static int idV3 = 2131362843;
        public static int idV4 = 2131363044;
        public static int idV5 = 2131363149;
        public static int idV6 = 2131363246;
        public static int idV7 = 2131363605;
        public static int idV8 = 2131363957;
        public static int idV9 = 2131364027;
        public static int idVa = 2131364147;
        public static int idVb = 2131364203;
        public static int idVc = 2131364292;
        public static int idVd = 2131364446;
        public static int idVe = 2131364544;
        public static int idVf = 2131364616;
        public static int idVg = 2131364759;
        public static int idVh = 2131364815;
        public static int idVi = 2131365062;
        public static int idVj = 2131365164;
        public static int idVk = 2131365244;
        public static int idVl = 2131365345;
        public static int idW = 2131362092;
        public static int idW0 = 2131362395;
        public static int idW1 = 2131362592;
        public static int idW2 = 2131362738;
        public static int idW3 = 2131362844;
        public static int idW4 = 2131363045;
        public static int idW5 = 2131363150;
        public static int idW6 = 2131363247;
        public static int idW7 = 2131363606;
        public static int idW8 = 2131363958;
        public static int idW9 = 2131364028;
        public static int idWa = 2131364148;
        public static int idWb = 2131364204;
        public static int idWc = 2131364293;
        public static int idWd = 2131364447;
        public static int idWe = 2131364545;
        public static int idWf = 2131364617;
        public static int idWg = 2131364760;
        public static int idWh = 2131364816;
        public static int idWi = 2131365063;
        public static int idWj = 2131365165;
        public static int idWk = 2131365245;
        public static int idWl = 2131365346;
        public static int idX = 2131362095;
        public static int idX0 = 2131362396;
        public static int idX1 = 2131362593;
        public static int idX2 = 2131362739;
        public static int idX3 = 2131362847;
        public static int idX4 = 2131363046;
        public static int idX5 = 2131363151;
        public static int idX6 = 2131363248;
        public static int idX7 = 2131363607;
        public static int idX8 = 2131363959;
        public static int idX9 = 2131364032;
        public static int idXa = 2131364149;
        public static int idXb = 2131364205;
        public static int idXc = 2131364294;
        public static int idXd = 2131364448;
        public static int idXe = 2131364546;
        public static int idXf = 2131364618;
        public static int idXg = 2131364761;
        public static int idXh = 2131364817;
        public static int idXi = 2131365064;
        public static int idXj = 2131365168;
        public static int idXk = 2131365246;
        public static int idXl = 2131365347;
        public static int idY = 2131362096;
        public static int idY0 = 2131362397;
        public static int idY1 = 2131362598;
        public static int idY2 = 2131362740;
        public static int idY3 = 2131362848;
        public static int idY4 = 2131363049;
        public static int idY5 = 2131363152;
        public static int idY6 = 2131363249;
        public static int idY7 = 2131363608;
        public static int idY8 = 2131363960;
        public static int idY9 = 2131364033;
        public static int idYa = 2131364150;
        public static int idYb = 2131364206;
        public static int idYc = 2131364304;
        public static int idYd = 2131364449;
        public static int idYe = 2131364547;
        public static int idYf = 2131364619;
        public static int idYg = 2131364762;
        public static int idYh = 2131364818;
        public static int idYi = 2131365065;
        public static int idYj = 2131365169;
        public static int idYk = 2131365247;
        public static int idYl = 2131365348;
        public static int idZ = 2131362100;
        public static int idZ0 = 2131362405;
        public static int idZ1 = 2131362599;
        public static int idZ2 = 2131362741;
        public static int idZ3 = 2131362849;
        public static int idZ4 = 2131363050;
        public static int idZ5 = 2131363153;
        public static int idZ6 = 2131363250;
        public static int idZ7 = 2131363609;
        public static int idZ8 = 2131363961;
        /**
         * idZ9 = 2131364066 ends the digit columns. The next value, 2131364067, is idaa, which
         * opens the first letter-suffix column.
         */
        public static int idZ9 = 2131364066;
        public static int idZa = 2131364151;
        public static int idZb = 2131364207;
        public static int idZc = 2131364305;
        public static int idZd = 2131364450;
        public static int idZe = 2131364548;
        public static int idZf = 2131364620;
        public static int idZg = 2131364763;
        public static int idZh = 2131364819;
        public static int idZi = 2131365066;
        public static int idZj = 2131365170;
        public static int idZk = 2131365248;
        /**
         * idZl = 2131365349 ends column l, and idam = 2131365350 starts column m at the very next
         * value.
         */
        public static int idZl = 2131365349;
        /**
         * ida is the lowest value in Id. The lowercase plain half is uneven: ida and idb take
         * 2131361836 and 2131361837, idc skips to 2131361839, idf jumps to 2131361941, and idi
         * jumps to 2131362026. Neighbouring letters therefore do not always hold neighbouring
         * numbers.
         */
        public static int ida = 2131361836;
        /**
         * ida0 = 2131362101 opens column 0, one above idZ = 2131362100, the last value of the
         * plain column.
         */
        public static int ida0 = 2131362101;
        /**
         * ida1 = 2131362415 is ten above idZ0 = 2131362405, so the nine values between the end of
         * column 0 and the start of column 1 are not used here.
         */
        public static int ida1 = 2131362415;
        public static int ida2 = 2131362600;
        public static int ida3 = 2131362742;
        public static int ida4 = 2131362869;
        public static int ida5 = 2131363051;
        public static int ida6 = 2131363154;
        public static int ida7 = 2131363251;
        public static int ida8 = 2131363617;
        public static int ida9 = 2131363962;
        /**
         * idaa = 2131364067 comes straight after idZ9. The lowercase half of column a climbs to
         * idza = 2131364092, and the uppercase half to idZa = 2131364151, just before idab takes
         * 2131364152.
         */
        public static int idaa = 2131364067;
        public static int idab = 2131364152;
        public static int idac = 2131364208;
        /**
         * idad = 2131364314 is nine above idZc = 2131364305, so unlike columns a and b, column d
         * does not start at the value right after the previous column ends.
         */
        public static int idad = 2131364314;
        public static int idae = 2131364451;
        public static int idaf = 2131364549;
        public static int idag = 2131364621;
        public static int idah = 2131364764;
        public static int idai = 2131364820;
        public static int idaj = 2131365067;
        public static int idak = 2131365171;
        public static int idal = 2131365249;
        /**
         * idam = 2131365350 starts column m, the only column that has all 26 lowercase letters but
         * just six uppercase ones.
         */
        public static int idam = 2131365350;
        public static int idb = 2131361837;
        public static int idb0 = 2131362137;
        public static int idb1 = 2131362426;
        public static int idb2 = 2131362604;
        public static int idb3 = 2131362743;
        public static int idb4 = 2131362878;
        public static int idb5 = 2131363053;
        public static int idb6 = 2131363155;
        public static int idb7 = 2131363270;
        public static int idb8 = 2131363618;
        public static int idb9 = 2131363963;
        public static int idba = 2131364068;
        public static int idbb = 2131364153;
        public static int idbc = 2131364209;
        public static int idbd = 2131364315;
        public static int idbe = 2131364452;
        public static int idbf = 2131364550;
        public static int idbg = 2131364622;
        public static int idbh = 2131364765;
        public static int idbi = 2131364821;
        public static int idbj = 2131365068;
        public static int idbk = 2131365172;
        public static int idbl = 2131365250;
        public static int idbm = 2131365351;
        public static int idc = 2131361839;
        public static int idc0 = 2131362138;
        public static int idc1 = 2131362427;
        public static int idc2 = 2131362605;
        public static int idc3 = 2131362744;
        public static int idc4 = 2131362902;
        public static int idc5 = 2131363054;
        public static int idc6 = 2131363156;
        public static int idc7 = 2131363271;
        public static int idc8 = 2131363621;
        public static int idc9 = 2131363964;
        public static int idca = 2131364069;
        public static int idcb = 2131364154;
        public static int idcc = 2131364210;
        public static int idcd = 2131364333;
        public static int idce = 2131364453;
        public static int idcf = 2131364551;
        public static int idcg = 2131364623;
        public static int idch = 2131364766;
        public static int idci = 2131364822;
        /**
         * idcj = 2131365113 is 45 above idbj = 2131365068, while from idcj onward the lowercase j
         * values step by one up to idzj = 2131365136. This shows how uneven the steps inside a
         * single column can be.
         */
        public static int idcj = 2131365113;
        public static int idck = 2131365173;
        public static int idcl = 2131365251;
        public static int idcm = 2131365352;
        public static int idd = 2131361840;
        public static int idd0 = 2131362139;
        public static int idd1 = 2131362432;
        public static int idd2 = 2131362606;
        public static int idd3 = 2131362745;
        public static int idd4 = 2131362904;
        public static int idd5 = 2131363055;
        public static int idd6 = 2131363168;
        public static int idd7 = 2131363306;
        public static int idd8 = 2131363636;
        public static int idd9 = 2131363965;
        public static int idda = 2131364070;
        public static int iddb = 2131364155;
        public static int iddc = 2131364211;
        public static int iddd = 2131364334;
        public static int idde = 2131364454;
        public static int iddf = 2131364552;
        public static int iddg = 2131364624;
        public static int iddh = 2131364767;
        public static int iddi = 2131364843;
        public static int iddj = 2131365114;
        public static int iddk = 2131365174;
        public static int iddl = 2131365252;
        public static int iddm = 2131365353;
        public static int ide = 2131361841;
        public static int ide0 = 2131362141;
        public static int ide1 = 2131362433;
        public static int ide2 = 2131362607;
        public static int ide3 = 2131362748;
        public static int ide4 = 2131362905;
        public static int ide5 = 2131363056;
        public static int ide6 = 2131363169;
        public static int ide7 = 2131363324;
        public static int ide8 = 2131363637;
        public static int ide9 = 2131363966;
        public static int idea = 2131364071;
        public static int ideb = 2131364156;
        public static int idec = 2131364212;
        public static int ided = 2131364403;
        public static int idee = 2131364455;
        public static int idef = 2131364553;
        public static int ideg = 2131364625;
        public static int ideh = 2131364768;
        public static int idei = 2131364844;
        public static int idej = 2131365115;
        public static int idek = 2131365175;
        public static int idel = 2131365253;
        public static int idem = 2131365354;
        public static int idf = 2131361941;
        public static int idf0 = 2131362142;
        public static int idf1 = 2131362524;
        public static int idf2 = 2131362608;
        public static int idf3 = 2131362754;
        public static int idf4 = 2131362914;
        public static int idf5 = 2131363057;
        public static int idf6 = 2131363170;
        public static int idf7 = 2131363325;
        public static int idf8 = 2131363648;
        public static int idf9 = 2131363967;
        public static int idfa = 2131364072;
        public static int idfb = 2131364157;
        public static int idfc = 2131364213;
        public static int idfd = 2131364404;
        public static int idfe = 2131364456;
        public static int idff = 2131364554;
        public static int idfg = 2131364626;
        public static int idfh = 2131364769;
        public static int idfi = 2131364845;
        public static int idfj = 2131365116;
        public static int idfk = 2131365176;
        public static int idfl = 2131365254;
        public static int idfm = 2131365355;
        public static int idg = 2131361983;
        public static int idg0 = 2131362208;
        public static int idg1 = 2131362525;
        public static int idg2 = 2131362609;
        public static int idg3 = 2131362755;
        public static int idg4 = 2131362915;
        public static int idg5 = 2131363058;
        public static int idg6 = 2131363171;
        public static int idg7 = 2131363326;
        public static int idg8 = 2131363649;
        public static int idg9 = 2131363968;
        public static int idga = 2131364073;
        public static int idgb = 2131364158;
        public static int idgc = 2131364214;
        public static int idgd = 2131364405;
        public static int idge = 2131364457;
        public static int idgf = 2131364555;
        public static int idgg = 2131364627;
        public static int idgh = 2131364770;
        public static int idgi = 2131364846;
        public static int idgj = 2131365117;
        public static int idgk = 2131365177;
        public static int idgl = 2131365255;
        public static int idgm = 2131365356;
        public static int idh = 2131361984;
        public static int idh0 = 2131362209;
        public static int idh1 = 2131362526;
        public static int idh2 = 2131362610;
        public static int idh3 = 2131362756;
        public static int idh4 = 2131362916;
        public static int idh5 = 2131363059;
        public static int idh6 = 2131363172;
        public static int idh7 = 2131363400;
        public static int idh8 = 2131363650;
        public static int idh9 = 2131363969;
        public static int idha = 2131364074;
        public static int idhb = 2131364159;
        public static int idhc = 2131364215;
        public static int idhd = 2131364406;
        public static int idhe = 2131364458;
        public static int idhf = 2131364556;
        public static int idhg = 2131364628;
        public static int idhh = 2131364771;
        public static int idhi = 2131364847;
        public static int idhj = 2131365118;
        public static int idhk = 2131365178;
        public static int idhl = 2131365256;
        public static int idhm = 2131365357;
        /**
         * idi = 2131362026 is 42 above idh = 2131361984. From idi to idq the plain values are
         * nearly consecutive: 2131362026 to 2131362030, then 2131362033, 2131362034, 2131362037
         * and 2131362038.
         */
        public static int idi = 2131362026;
        public static int idi0 = 2131362210;
        public static int idi1 = 2131362527;
        public static int idi2 = 2131362612;
        public static int idi3 = 2131362757;
        public static int idi4 = 2131362929;
        public static int idi5 = 2131363060;
        public static int idi6 = 2131363173;
        public static int idi7 = 2131363430;
        public static int idi8 = 2131363681;
        public static int idi9 = 2131363970;
        public static int idia = 2131364075;
        public static int idib = 2131364160;
        public static int idic = 2131364216;
        public static int idid = 2131364407;
        public static int idie = 2131364459;
        public static int idif = 2131364557;
        public static int idig = 2131364629;
        public static int idih = 2131364772;
        public static int idii = 2131364848;
        public static int idij = 2131365119;
        public static int idik = 2131365179;
        public static int idil = 2131365258;
        public static int idim = 2131365358;
        public static int idj = 2131362027;
        public static int idj0 = 2131362211;
        public static int idj1 = 2131362528;
        public static int idj2 = 2131362613;
        public static int idj3 = 2131362758;
        public static int idj4 = 2131362933;
        public static int idj5 = 2131363061;
        public static int idj6 = 2131363174;
        public static int idj7 = 2131363468;
        public static int idj8 = 2131363750;
        public static int idj9 = 2131363971;
        public static int idja = 2131364076;
        public static int idjb = 2131364161;
        public static int idjc = 2131364217;
        public static int idjd = 2131364408;
        public static int idje = 2131364460;
        public static int idjf = 2131364558;
        public static int idjg = 2131364630;
        public static int idjh = 2131364773;
        public static int idji = 2131364849;
        public static int idjj = 2131365120;
        public static int idjk = 2131365180;
        public static int idjl = 2131365266;
        public static int idjm = 2131365359;
        public static int idk = 2131362028;
        public static int idk0 = 2131362212;
        public static int idk1 = 2131362529;
        public static int idk2 = 2131362614;
        public static int idk3 = 2131362759;
        public static int idk4 = 2131362960;
        public static int idk5 = 2131363066;
        public static int idk6 = 2131363175;
        public static int idk7 = 2131363469;
        public static int idk8 = 2131363758;
        public static int idk9 = 2131363972;
        public static int idka = 2131364077;
        public static int idkb = 2131364162;
        public static int idkc = 2131364232;
        public static int idkd = 2131364409;
        public static int idke = 2131364461;
        public static int idkf = 2131364560;
        public static int idkg = 2131364638;
        public static int idkh = 2131364774;
        public static int idki = 2131364850;
        public static int idkj = 2131365121;
        public static int idkk = 2131365181;
        public static int idkl = 2131365267;
        public static int idkm = 2131365360;
        public static int idl = 2131362029;
        public static int idl0 = 2131362230;
        public static int idl1 = 2131362530;
        public static int idl2 = 2131362615;
        public static int idl3 = 2131362760;
        public static int idl4 = 2131362961;
        public static int idl5 = 2131363067;
        public static int idl6 = 2131363176;
        public static int idl7 = 2131363470;
        public static int idl8 = 2131363760;
        public static int idl9 = 2131363973;
        public static int idla = 2131364078;
        public static int idlb = 2131364163;
        public static int idlc = 2131364233;
        public static int idld = 2131364410;
        public static int idle = 2131364462;
        public static int idlf = 2131364561;
        public static int idlg = 2131364640;
        public static int idlh = 2131364775;
        public static int idli = 2131364851;
        public static int idlj = 2131365122;
        public static int idlk = 2131365182;
        public static int idll = 2131365268;
        public static int idlm = 2131365362;
        public static int idm = 2131362030;
        public static int idm0 = 2131362242;
        public static int idm1 = 2131362531;
        public static int idm2 = 2131362616;
        public static int idm3 = 2131362761;
        public static int idm4 = 2131362974;
        public static int idm5 = 2131363069;
        public static int idm6 = 2131363179;
        public static int idm7 = 2131363471;
        public static int idm8 = 2131363761;
        public static int idm9 = 2131363974;
        public static int idma = 2131364079;
        public static int idmb = 2131364164;
        public static int idmc = 2131364234;
        public static int idmd = 2131364411;
        public static int idme = 2131364463;
        public static int idmf = 2131364579;
        public static int idmg = 2131364641;
        public static int idmh = 2131364776;
        public static int idmi = 2131364852;
        public static int idmj = 2131365123;
        public static int idmk = 2131365183;
        public static int idml = 2131365270;
        public static int idmm = 2131365363;
        public static int idn = 2131362033;
        public static int idn0 = 2131362248;
        public static int idn1 = 2131362532;
        public static int idn2 = 2131362619;
        public static int idn3 = 2131362764;
        public static int idn4 = 2131362975;
        public static int idn5 = 2131363070;
        public static int idn6 = 2131363181;
        public static int idn7 = 2131363472;
        public static int idn8 = 2131363765;
        public static int idn9 = 2131363975;
        public static int idna = 2131364080;
        public static int idnb = 2131364165;
        public static int idnc = 2131364243;
        public static int idnd = 2131364412;
        public static int idne = 2131364464;
        public static int idnf = 2131364580;
        public static int idng = 2131364642;
        public static int idnh = 2131364777;
        public static int idni = 2131364853;
        public static int idnj = 2131365124;
        public static int idnk = 2131365184;
        public static int idnl = 2131365271;
        public static int idnm = 2131365364;
        public static int ido = 2131362034;
        public static int ido0 = 2131362328;
        public static int ido1 = 2131362533;
        public static int ido2 = 2131362620;
        public static int ido3 = 2131362765;
        public static int ido4 = 2131362976;
        public static int ido5 = 2131363071;
        public static int ido6 = 2131363182;
        public static int ido7 = 2131363473;
        public static int ido8 = 2131363772;
        public static int ido9 = 2131363976;
        public static int idoa = 2131364081;
        public static int idob = 2131364166;
        public static int idoc = 2131364244;
        public static int idod = 2131364413;
        public static int idoe = 2131364465;
        public static int idof = 2131364581;
        public static int idog = 2131364643;
        public static int idoh = 2131364778;
        public static int idoi = 2131364854;
        public static int idoj = 2131365125;
        public static int idok = 2131365185;
        public static int idol = 2131365272;
        public static int idom = 2131365365;
        public static int idp = 2131362037;
        public static int idp0 = 2131362329;
        public static int idp1 = 2131362537;
        public static int idp2 = 2131362621;
        public static int idp3 = 2131362766;
        public static int idp4 = 2131362977;
        public static int idp5 = 2131363072;
        public static int idp6 = 2131363183;
        public static int idp7 = 2131363474;
        public static int idp8 = 2131363776;
        public static int idp9 = 2131363977;
        public static int idpa = 2131364082;
        public static int idpb = 2131364167;
        public static int idpc = 2131364245;
        public static int idpd = 2131364414;
        public static int idpe = 2131364466;
        public static int idpf = 2131364582;
        public static int idpg = 2131364644;
        public static int idph = 2131364779;
        public static int idpi = 2131364855;
        public static int idpj = 2131365126;
        public static int idpk = 2131365186;
        public static int idpl = 2131365273;
        public static int idpm = 2131365366;
        public static int idq = 2131362038;
        public static int idq0 = 2131362330;
        public static int idq1 = 2131362538;
        public static int idq2 = 2131362622;
        public static int idq3 = 2131362767;
        public static int idq4 = 2131362978;
        public static int idq5 = 2131363073;
        public static int idq6 = 2131363184;
        public static int idq7 = 2131363475;
        public static int idq8 = 2131363777;
        public static int idq9 = 2131363978;
        public static int idqa = 2131364083;
        public static int idqb = 2131364168;
        public static int idqc = 2131364246;
        public static int idqd = 2131364415;
        public static int idqe = 2131364467;
        public static int idqf = 2131364583;
        public static int idqg = 2131364645;
        public static int idqh = 2131364780;
        public static int idqi = 2131364856;
        public static int idqj = 2131365127;
        public static int idqk = 2131365188;
        public static int idql = 2131365274;
        public static int idqm = 2131365368;
        public static int idr = 2131362039;
        public static int idr0 = 2131362331;
        public static int idr1 = 2131362539;
        public static int idr2 = 2131362629;
        public static int idr3 = 2131362768;
        public static int idr4 = 2131362979;
        public static int idr5 = 2131363074;
        public static int idr6 = 2131363186;
        public static int idr7 = 2131363476;
        public static int idr8 = 2131363805;
        public static int idr9 = 2131363979;
        public static int idra = 2131364084;
        public static int idrb = 2131364169;
        public static int idrc = 2131364247;
        public static int idrd = 2131364416;
        public static int idre = 2131364468;
        public static int idrf = 2131364584;
        public static int idrg = 2131364646;
        public static int idrh = 2131364781;
        public static int idri = 2131364857;
        public static int idrj = 2131365128;
        public static int idrk = 2131365189;
        public static int idrl = 2131365275;
        public static int idrm = 2131365375;
        public static int ids = 2131362040;
        public static int ids0 = 2131362332;
        public static int ids1 = 2131362540;
        public static int ids2 = 2131362652;
        public static int ids3 = 2131362769;
        public static int ids4 = 2131362980;
        public static int ids5 = 2131363082;
        public static int ids6 = 2131363187;
        public static int ids7 = 2131363477;
        public static int ids8 = 2131363806;
        public static int ids9 = 2131363980;
        public static int idsa = 2131364085;
        public static int idsb = 2131364170;
        public static int idsc = 2131364248;
        public static int idsd = 2131364417;
        public static int idse = 2131364469;
        public static int idsf = 2131364585;
        public static int idsg = 2131364650;
        public static int idsh = 2131364782;
        public static int idsi = 2131364858;
        public static int idsj = 2131365129;
        public static int idsk = 2131365190;
        public static int idsl = 2131365276;
        public static int idsm = 2131365377;
        public static int idt = 2131362041;
        public static int idt0 = 2131362333;
        public static int idt1 = 2131362541;
        public static int idt2 = 2131362653;
        public static int idt3 = 2131362771;
        public static int idt4 = 2131362981;
        public static int idt5 = 2131363083;
        public static int idt6 = 2131363188;
        public static int idt7 = 2131363478;
        public static int idt8 = 2131363807;
        public static int idt9 = 2131363981;
        public static int idta = 2131364086;
        public static int idtb = 2131364171;
        public static int idtc = 2131364249;
        public static int idtd = 2131364418;
        public static int idte = 2131364470;
        public static int idtf = 2131364586;
        public static int idtg = 2131364656;
        public static int idth = 2131364783;
        public static int idti = 2131364859;
        public static int idtj = 2131365130;
        public static int idtk = 2131365191;
        public static int idtl = 2131365277;
        public static int idtm = 2131365380;
        public static int idu = 2131362043;
        public static int idu0 = 2131362334;
        public static int idu1 = 2131362542;
        public static int idu2 = 2131362661;
        public static int idu3 = 2131362772;
        public static int idu4 = 2131362982;
        public static int idu5 = 2131363084;
        public static int idu6 = 2131363189;
        public static int idu7 = 2131363479;
        public static int idu8 = 2131363808;
        public static int idu9 = 2131363982;
        public static int idua = 2131364087;
        public static int idub = 2131364172;
        public static int iduc = 2131364250;
        public static int idud = 2131364419;
        public static int idue = 2131364471;
        public static int iduf = 2131364587;
        public static int idug = 2131364657;
        public static int iduh = 2131364784;
        public static int idui = 2131364860;
        public static int iduj = 2131365131;
        public static int iduk = 2131365192;
        public static int idul = 2131365286;
        public static int idum = 2131365381;
        public static int idv = 2131362044;
        public static int idv0 = 2131362337;
        public static int idv1 = 2131362543;
        public static int idv2 = 2131362662;
        public static int idv3 = 2131362773;
        public static int idv4 = 2131362983;
        public static int idv5 = 2131363085;
        public static int idv6 = 2131363190;
        public static int idv7 = 2131363481;
        public static int idv8 = 2131363809;
        public static int idv9 = 2131363983;
        public static int idva = 2131364088;
        public static int idvb = 2131364173;
        public static int idvc = 2131364251;
        public static int idvd = 2131364420;
        public static int idve = 2131364472;
        public static int idvf = 2131364588;
        public static int idvg = 2131364658;
        public static int idvh = 2131364785;
        public static int idvi = 2131364861;
        public static int idvj = 2131365132;
        public static int idvk = 2131365194;
        public static int idvl = 2131365290;
        /**
         * The lowercase half of column m jumps from idum = 2131365381 to idvm = 2131365406, so the
         * 24 values in between are not used in Id.
         */
        public static int idvm = 2131365406;
        public static int idw = 2131362045;
        public static int idw0 = 2131362342;
        public static int idw1 = 2131362544;
        public static int idw2 = 2131362678;
        public static int idw3 = 2131362776;
        public static int idw4 = 2131362984;
        public static int idw5 = 2131363086;
        public static int idw6 = 2131363193;
        public static int idw7 = 2131363483;
        public static int idw8 = 2131363810;
        public static int idw9 = 2131363988;
        public static int idwa = 2131364089;
        public static int idwb = 2131364174;
        public static int idwc = 2131364252;
        public static int idwd = 2131364421;
        public static int idwe = 2131364473;
        public static int idwf = 2131364589;
        public static int idwg = 2131364659;
        public static int idwh = 2131364786;
        public static int idwi = 2131364862;
        public static int idwj = 2131365133;
        public static int idwk = 2131365195;
        public static int idwl = 2131365291;
        public static int idwm = 2131365407;
        public static int idx = 2131362050;
        public static int idx0 = 2131362343;
        public static int idx1 = 2131362545;
        public static int idx2 = 2131362690;
        public static int idx3 = 2131362787;
        public static int idx4 = 2131362985;
        public static int idx5 = 2131363087;
        public static int idx6 = 2131363202;
        public static int idx7 = 2131363519;
        public static int idx8 = 2131363811;
        public static int idx9 = 2131363989;
        public static int idxa = 2131364090;
        public static int idxb = 2131364175;
        public static int idxc = 2131364253;
        public static int idxd = 2131364422;
        public static int idxe = 2131364474;
        public static int idxf = 2131364592;
        public static int idxg = 2131364685;
        public static int idxh = 2131364787;
        public static int idxi = 2131364863;
        public static int idxj = 2131365134;
        public static int idxk = 2131365196;
        public static int idxl = 2131365292;
        public static int idxm = 2131365416;
        public static int idy = 2131362058;
        public static int idy0 = 2131362344;
        public static int idy1 = 2131362548;
        public static int idy2 = 2131362691;
        public static int idy3 = 2131362788;
        public static int idy4 = 2131362990;
        public static int idy5 = 2131363088;
        public static int idy6 = 2131363203;
        public static int idy7 = 2131363538;
        public static int idy8 = 2131363814;
        public static int idy9 = 2131363990;
        public static int idya = 2131364091;
        public static int idyb = 2131364176;
        public static int idyc = 2131364254;
        public static int idyd = 2131364423;
        public static int idye = 2131364475;
        public static int idyf = 2131364593;
        public static int idyg = 2131364686;
        public static int idyh = 2131364792;
        public static int idyi = 2131364864;
        public static int idyj = 2131365135;
        public static int idyk = 2131365197;
        public static int idyl = 2131365293;
        public static int idym = 2131365445;
        public static int idz = 2131362061;
        public static int idz0 = 2131362346;
        public static int idz1 = 2131362549;
        public static int idz2 = 2131362692;
        public static int idz3 = 2131362789;
        public static int idz4 = 2131362991;
        public static int idz5 = 2131363089;
        public static int idz6 = 2131363204;
        public static int idz7 = 2131363557;
        public static int idz8 = 2131363864;
        public static int idz9 = 2131363991;
        public static int idza = 2131364092;
        public static int idzb = 2131364177;
        public static int idzc = 2131364255;
        public static int idzd = 2131364424;
        public static int idze = 2131364476;
        public static int idzf = 2131364594;
        public static int idzg = 2131364687;
        public static int idzh = 2131364793;
        public static int idzi = 2131364865;
        public static int idzj = 2131365136;
        public static int idzk = 2131365198;
        public static int idzl = 2131365294;
        /**
         * idzm = 2131365446 tops the lowercase half of column m. The uppercase tail begins at idAm
         * = 2131365448, leaving 2131365447 unused.
         */
        public static int idzm = 2131365446;
    }

    /**
     * Drawable2 holds 141 identifiers, from 2131230944 (drawablea) to 2131231129 (drawableK1).
     * Like the other holders, it has one run per suffix, with lowercase before uppercase.
     * Lowercase letters and uppercase A to K have plain, 0 and 1 forms, while uppercase L to Z
     * have only plain and 0. The unused values in the span are 2131230945, 2131230947, 2131230950,
     * 2131230951 and 2131230956 in the lowercase plain run, and 2131231089 through 2131231128
     * before K1.
     */
    public static final class Drawable2 {
        /**
         * drawableA = 2131230975 is one above drawablez = 2131230974. A to Z then step by one, so
         * position n maps to 2131230975 + n, ending at drawableZ = 2131231000.
         */
        public static int drawableA = 2131230975;
        /**
         * The uppercase suffix-0 run goes from 2131231027, one above drawablez0, to 2131231052 at
         * Z0. drawableH0, at position 7, is 2131231034.
         */
        public static int drawableA0 = 2131231027;
        /**
         * A1 to J1 take the consecutive values 2131231079 to 2131231088, starting directly after
         * drawablez1 = 2131231078.
         */
        public static int drawableA1 = 2131231079;
        public static int drawableB = 2131230976;
        public static int drawableB0 = 2131231028;
        public static int drawableB1 = 2131231080;
        public static int drawableC = 2131230977;
        public static int drawableC0 = 2131231029;
        public static int drawableC1 = 2131231081;
        public static int drawableD = 2131230978;
        public static int drawableD0 = 2131231030;
        public static int drawableD1 = 2131231082;
        public static int drawableE = 2131230979;
        public static int drawableE0 = 2131231031;
        public static int drawableE1 = 2131231083;
        public static int drawableF = 2131230980;
        public static int drawableF0 = 2131231032;
        public static int drawableF1 = 2131231084;
        public static int drawableG = 2131230981;
        public static int drawableG0 = 2131231033;
        public static int drawableG1 = 2131231085;
        public static int drawableH = 2131230982;
        public static int drawableH0 = 2131231034;
        public static int drawableH1 = 2131231086;
        public static int drawableI = 2131230983;
        public static int drawableI0 = 2131231035;
        public static int drawableI1 = 2131231087;
        public static int drawableJ = 2131230984;
        public static int drawableJ0 = 2131231036;
        public static int drawableJ1 = 2131231088;
        public static int drawableK = 2131230985;
        public static int drawableK0 = 2131231037;
        /**
         * drawableK1 = 2131231129 breaks the run by jumping 41 above drawableJ1 = 2131231088, and
         * it is the highest value in the class.
         */
        public static int drawableK1 = 2131231129;
        /**
         * From L to Z the uppercase letters have no suffix-1 form, so the uppercase suffix-1 run
         * ends at K1.
         */
        public static int drawableL = 2131230986;
        public static int drawableL0 = 2131231038;
        public static int drawableM = 2131230987;
        public static int drawableM0 = 2131231039;
        public static int drawableN = 2131230988;
        public static int drawableN0 = 2131231040;
        public static int drawableO = 2131230989;
        public static int drawableO0 = 2131231041;
        public static int drawableP = 2131230990;
        public static int drawableP0 = 2131231042;
        public static int drawableQ = 2131230991;
        public static int drawableQ0 = 2131231043;
        public static int drawableR = 2131230992;
        public static int drawableR0 = 2131231044;
        public static int drawableS = 2131230993;
        public static int drawableS0 = 2131231045;
        public static int drawableT = 2131230994;
        public static int drawableT0 = 2131231046;
        public static int drawableU = 2131230995;
        public static int drawableU0 = 2131231047;
        public static int drawableV = 2131230996;
        public static int drawableV0 = 2131231048;
        public static int drawableW = 2131230997;
        public static int drawableW0 = 2131231049;
        public static int drawableX = 2131230998;
        public static int drawableX0 = 2131231050;
        public static int drawableY = 2131230999;
        public static int drawableY0 = 2131231051;
        public static int drawableZ = 2131231000;
        public static int drawableZ0 = 2131231052;
        /**
         * drawablea is the lowest value in the class. The lowercase plain run skips several
         * numbers: a, b and c take 2131230944, 2131230946 and 2131230948, e takes 2131230952, and
         * i takes 2131230957. From i onward it steps by one up to z = 2131230974.
         */
        public static int drawablea = 2131230944;
        /**
         * drawablea0 = 2131231001 comes after drawableZ = 2131231000. a0 to z0 run without gaps to
         * 2131231026, so position n maps to 2131231001 + n.
         */
        public static int drawablea0 = 2131231001;
        /**
         * drawablea1 = 2131231053 comes after drawableZ0 = 2131231052. a1 to z1 run up to
         * 2131231078, with position n mapping to 2131231053 + n, so q1 at position 16 is
         * 2131231069.
         */
        public static int drawablea1 = 2131231053;
        public static int drawableb = 2131230946;
        public static int drawableb0 = 2131231002;
        public static int drawableb1 = 2131231054;
        public static int drawablec = 2131230948;
        public static int drawablec0 = 2131231003;
        public static int drawablec1 = 2131231055;
        public static int drawabled = 2131230949;
        public static int drawabled0 = 2131231004;
        public static int drawabled1 = 2131231056;
        public static int drawablee = 2131230952;
        public static int drawablee0 = 2131231005;
        public static int drawablee1 = 2131231057;
        public static int drawablef = 2131230953;
        public static int drawablef0 = 2131231006;
        public static int drawablef1 = 2131231058;
        public static int drawableg = 2131230954;
        public static int drawableg0 = 2131231007;
        public static int drawableg1 = 2131231059;
        public static int drawableh = 2131230955;
        public static int drawableh0 = 2131231008;
        public static int drawableh1 = 2131231060;
        public static int drawablei = 2131230957;
        public static int drawablei0 = 2131231009;
        public static int drawablei1 = 2131231061;
        public static int drawablej = 2131230958;
        public static int drawablej0 = 2131231010;
        public static int drawablej1 = 2131231062;
        public static int drawablek = 2131230959;
        public static int drawablek0 = 2131231011;
        public static int drawablek1 = 2131231063;
        public static int drawablel = 2131230960;
        public static int drawablel0 = 2131231012;
        public static int drawablel1 = 2131231064;
        public static int drawablem = 2131230961;
        public static int drawablem0 = 2131231013;
        public static int drawablem1 = 2131231065;
        public static int drawablen = 2131230962;
        public static int drawablen0 = 2131231014;
        public static int drawablen1 = 2131231066;
        public static int drawableo = 2131230963;
        public static int drawableo0 = 2131231015;
        public static int drawableo1 = 2131231067;
        public static int drawablep = 2131230964;
        public static int drawablep0 = 2131231016;
        public static int drawablep1 = 2131231068;
        public static int drawableq = 2131230965;
        public static int drawableq0 = 2131231017;
        public static int drawableq1 = 2131231069;
        public static int drawabler = 2131230966;
        public static int drawabler0 = 2131231018;
        public static int drawabler1 = 2131231070;
        public static int drawables = 2131230967;
        public static int drawables0 = 2131231019;
        public static int drawables1 = 2131231071;
        public static int drawablet = 2131230968;
        public static int drawablet0 = 2131231020;
        public static int drawablet1 = 2131231072;
        public static int drawableu = 2131230969;
        public static int drawableu0 = 2131231021;
        public static int drawableu1 = 2131231073;
        public static int drawablev = 2131230970;
        public static int drawablev0 = 2131231022;
        public static int drawablev1 = 2131231074;
        public static int drawablew = 2131230971;
        public static int drawablew0 = 2131231023;
        public static int drawablew1 = 2131231075;
        public static int drawablex = 2131230972;
        public static int drawablex0 = 2131231024;
        public static int drawablex1 = 2131231076;
        public static int drawabley = 2131230973;
        public static int drawabley0 = 2131231025;
        public static int drawabley1 = 2131231077;
        public static int drawablez = 2131230974;
        public static int drawablez0 = 2131231026;
        public static int drawablez1 = 2131231078;
    }

    /**
     * Attr holds five attribute identifiers. Their values are the same five numbers, in the same
     * order, as Styleable.styleableAttrs. Each field here therefore pairs with one index there:
     * styleableEmpty (0) with the first field, then styleableIndex1 to styleableIndex4 with the
     * next four in turn. If a value changes here, the array must change at the matching position,
     * or a lookup through the array and one through this field would give different results.
     */
    public static final class Attr {
        /**
         * The lowest of the five values, and element 0 of styleableAttrs.
         */
        public static int attrArcMotionStyle = 2130968938;
        /**
         * Element 1 of styleableAttrs, reached with styleableIndex1.
         */
        public static int attrBackgroundTint = 2130969441;
        /**
         * This field and the next two take the consecutive values 2130969611 to 2130969613, which
         * are elements 2 to 4 of styleableAttrs.
         */
        public static int attrColorPrimary = 2130969611;
        public static int attrColorAccent = 2130969612;
        public static int attrElevation = 2130969613;
    }

    /**
     * StyleRes holds four style identifiers on the consecutive values 2131952405 to 2131952408, in
     * declaration order.
     */
    public static final class StyleRes {
        public static int styleAppTheme = 2131952405;
        public static int styleAppDialog = 2131952406;
        public static int styleAppButton = 2131952407;
        public static int styleAppToolbar = 2131952408;
    }

    /**
     * StringRes holds 21 string identifiers that fill every value from 2131886542 (stringAppName)
     * to 2131886562 (stringDone) in declaration order. So the field declared k places after
     * stringAppName holds 2131886542 + k; stringSearch, 15 places on, holds 2131886557.
     */
    public static final class StringRes {
        public static int stringAppName = 2131886542;
        public static int stringCancel = 2131886543;
        public static int stringOk = 2131886544;
        public static int stringTitle = 2131886545;
        public static int stringSubtitle = 2131886546;
        public static int stringError = 2131886547;
        public static int stringLoading = 2131886548;
        public static int stringRetry = 2131886549;
        public static int stringSettings = 2131886550;
        public static int stringHelp = 2131886551;
        public static int stringAbout = 2131886552;
        public static int stringSave = 2131886553;
        public static int stringDelete = 2131886554;
        public static int stringEdit = 2131886555;
        public static int stringShare = 2131886556;
        public static int stringSearch = 2131886557;
        public static int stringNext = 2131886558;
        public static int stringBack = 2131886559;
        public static int stringClose = 2131886560;
        public static int stringOpen = 2131886561;
        public static int stringDone = 2131886562;
    }

    /**
     * Dimen holds two dimension identifiers, 2131165284 and 2131165293. They are nine apart, not
     * consecutive like the string and style values.
     */
    public static final class Dimen {
        public static int dimenSmall = 2131165284;
        public static int dimenMedium = 2131165293;
    }
}
