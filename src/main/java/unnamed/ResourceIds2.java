/*
 * Declares app resource identifiers as public static int fields, grouped into nested holder
 * classes with one class per resource group. ViewPropertySetters adds int arrays of attribute
 * identifiers and index fields that give an attribute's position inside one of those arrays. There
 * are no methods or instances: code elsewhere reads the fields directly. No initializer depends on
 * another, so the order of declarations and of static initialization has no effect on any value.
 * Every identifier value lies between 0x7f000000 and 0x7fffffff, so its top byte is 0x7f, and the
 * next byte is shared by all fields of one holder class, for example 0x04 in AttrIds2 and 0x0a in
 * ViewIds. The index fields and the arrays of ViewPropertySetters must be edited together, since
 * an index only has meaning against the exact element order of its array.
 */
package unnamed;

/**
 * Resource identifiers of the app, grouped by resource type.
 * Field names carry the hexadecimal value of the identifier they hold.
 */
public final class ResourceIds2 {

    /**
     * Holds the identifiers whose second byte is 0x01, so each value equals 0x7f010000
     * (2130771968) plus the low 16 bits shown at the end of the field name. The fields are
     * prefixed anim_ although the class is AttrIds; code that reads a field receives only the int,
     * so the names matter only to readers of the source. The entries form two runs of consecutive
     * values, 0x19 to 0x1c and 0x33 to 0x36, and no field here holds a low half from 0x1d to 0x32.
     */
    public static final class AttrIds {
        /**
         * Worked conversion: 0x19 is 25, and 2130771968 + 25 = 2130771993. The field is static but
         * not final, so it is not a compile-time constant. Java reads it at run time instead of
         * copying the number into callers, so a changed value reaches callers without recompiling
         * them. For the same reason the field cannot be used as a case label in a switch
         * statement.
         */
        public static int anim_7f010019 = 2130771993;
        public static int anim_7f01001a = 2130771994;
        public static int anim_7f01001b = 2130771995;
        public static int anim_7f01001c = 2130771996;
        /**
         * The second run starts here: 0x33 is 51, so 2130771968 + 51 = 2130772019, and the next
         * three fields each add one, ending at 2130772022 for 0x7f010036. The jump of 23 from
         * 2130771996 on the line above is the width of the range with no field in this class.
         */
        public static int anim_7f010033 = 2130772019;
        public static int anim_7f010034 = 2130772020;
        public static int anim_7f010035 = 2130772021;
        public static int anim_7f010036 = 2130772022;
    }

    /**
     * Holds attribute identifiers whose second byte is 0x04, so every value is 0x7f040000
     * (2130968576) plus the low 16 bits in the name. The largest here is 0x7f0406b7, and
     * declaration order is interleaved rather than numeric, which nothing depends on. Many of
     * these numbers reappear as literal elements of the arrays in ViewPropertySetters. Those
     * arrays hold copies of the numbers, not references to these fields, so changing a value here
     * leaves every array unchanged and the two would then disagree.
     */
    public static final class AttrIds2 {
        /**
         * 0x1cf is 463, and 2130968576 + 463 = 2130969039. The same number is element 11 of
         * styleable_7f0401c4, whose values run without gaps from 0x1c4. Its position is therefore
         * simply 0x1cf − 0x1c4 = 11, which is what styleable_7f0401c4_attr_7f0401cf holds.
         */
        public static int attr_7f0401cf = 2130969039;
        public static int attr_7f040413 = 2130969619;
        public static int attr_7f0404e2 = 2130969826;
        public static int attr_7f0405ae = 2130970030;
        public static int attr_7f0405e2 = 2130970082;
        public static int attr_7f0401d0 = 2130969040;
        public static int attr_7f040414 = 2130969620;
        public static int attr_7f04054f = 2130969935;
        public static int attr_7f0405af = 2130970031;
        public static int attr_7f0405e3 = 2130970083;
        public static int attr_7f0401d1 = 2130969041;
        public static int attr_7f040415 = 2130969621;
        public static int attr_7f040550 = 2130969936;
        public static int attr_7f0405b0 = 2130970032;
        public static int attr_7f0405e4 = 2130970084;
        public static int attr_7f0401d2 = 2130969042;
        public static int attr_7f040416 = 2130969622;
        public static int attr_7f040563 = 2130969955;
        public static int attr_7f0405b1 = 2130970033;
        public static int attr_7f0405e5 = 2130970085;
        public static int attr_7f0401d3 = 2130969043;
        public static int attr_7f040417 = 2130969623;
        public static int attr_7f04057d = 2130969981;
        public static int attr_7f0405b2 = 2130970034;
        public static int attr_7f0405e6 = 2130970086;
        public static int attr_7f0401d4 = 2130969044;
        public static int attr_7f040418 = 2130969624;
        public static int attr_7f04057e = 2130969982;
        public static int attr_7f0405b3 = 2130970035;
        public static int attr_7f0405e7 = 2130970087;
        public static int attr_7f0401d5 = 2130969045;
        public static int attr_7f040419 = 2130969625;
        public static int attr_7f040580 = 2130969984;
        public static int attr_7f0405b4 = 2130970036;
        public static int attr_7f0405e8 = 2130970088;
        public static int attr_7f0401df = 2130969055;
        public static int attr_7f04041a = 2130969626;
        public static int attr_7f040581 = 2130969985;
        public static int attr_7f0405b5 = 2130970037;
        public static int attr_7f0405e9 = 2130970089;
        public static int attr_7f0401e0 = 2130969056;
        public static int attr_7f04041b = 2130969627;
        public static int attr_7f040582 = 2130969986;
        public static int attr_7f0405b6 = 2130970038;
        public static int attr_7f0405ea = 2130970090;
        public static int attr_7f0401e1 = 2130969057;
        public static int attr_7f04041c = 2130969628;
        public static int attr_7f040583 = 2130969987;
        public static int attr_7f0405b7 = 2130970039;
        public static int attr_7f0405eb = 2130970091;
        public static int attr_7f0401e2 = 2130969058;
        public static int attr_7f04041d = 2130969629;
        public static int attr_7f040584 = 2130969988;
        public static int attr_7f0405b8 = 2130970040;
        public static int attr_7f0405ec = 2130970092;
        public static int attr_7f0401e3 = 2130969059;
        public static int attr_7f04041e = 2130969630;
        public static int attr_7f040585 = 2130969989;
        public static int attr_7f0405b9 = 2130970041;
        public static int attr_7f0405ed = 2130970093;
        public static int attr_7f0401e4 = 2130969060;
        public static int attr_7f04041f = 2130969631;
        public static int attr_7f040586 = 2130969990;
        public static int attr_7f0405ba = 2130970042;
        public static int attr_7f0405ee = 2130970094;
        /**
         * 0x20d is 525, giving 2130969101. In styleable_7f040097 this number sits at position 7,
         * right after 2130969010 (0x7f0401b2) at position 6. The gap of 91 between those two
         * values shows that positions in that array count elements, not distances between values.
         */
        public static int attr_7f04020d = 2130969101;
        public static int attr_7f040420 = 2130969632;
        public static int attr_7f040587 = 2130969991;
        public static int attr_7f0405bb = 2130970043;
        public static int attr_7f0405ef = 2130970095;
        public static int attr_7f04020e = 2130969102;
        public static int attr_7f040421 = 2130969633;
        public static int attr_7f040588 = 2130969992;
        public static int attr_7f0405bc = 2130970044;
        public static int attr_7f0405f0 = 2130970096;
        public static int attr_7f040275 = 2130969205;
        public static int attr_7f040422 = 2130969634;
        public static int attr_7f040589 = 2130969993;
        public static int attr_7f0405bd = 2130970045;
        public static int attr_7f0405f1 = 2130970097;
        public static int attr_7f040278 = 2130969208;
        public static int attr_7f040423 = 2130969635;
        public static int attr_7f04058a = 2130969994;
        public static int attr_7f0405be = 2130970046;
        public static int attr_7f0405f2 = 2130970098;
        public static int attr_7f0402f0 = 2130969328;
        public static int attr_7f040424 = 2130969636;
        public static int attr_7f04058b = 2130969995;
        public static int attr_7f0405bf = 2130970047;
        public static int attr_7f0405f3 = 2130970099;
        public static int attr_7f0402fe = 2130969342;
        public static int attr_7f040425 = 2130969637;
        public static int attr_7f04058c = 2130969996;
        public static int attr_7f0405c0 = 2130970048;
        public static int attr_7f0405f4 = 2130970100;
        public static int attr_7f0402ff = 2130969343;
        public static int attr_7f040426 = 2130969638;
        public static int attr_7f04058d = 2130969997;
        public static int attr_7f0405c1 = 2130970049;
        public static int attr_7f0405f5 = 2130970101;
        public static int attr_7f040300 = 2130969344;
        public static int attr_7f040427 = 2130969639;
        public static int attr_7f04058e = 2130969998;
        public static int attr_7f0405c2 = 2130970050;
        public static int attr_7f0405fb = 2130970107;
        public static int attr_7f040301 = 2130969345;
        public static int attr_7f040428 = 2130969640;
        public static int attr_7f04058f = 2130969999;
        public static int attr_7f0405c3 = 2130970051;
        /**
         * 0x658 is 1624, giving 2130970200. It is element 21 of styleable_7f040097, matching
         * styleable_7f040097_attr_7f040658 = 21, and is followed there by 0x65a at position 22.
         */
        public static int attr_7f040658 = 2130970200;
        public static int attr_7f040302 = 2130969346;
        public static int attr_7f040429 = 2130969641;
        public static int attr_7f040590 = 2130970000;
        public static int attr_7f0405c4 = 2130970052;
        public static int attr_7f04065a = 2130970202;
        public static int attr_7f040303 = 2130969347;
        public static int attr_7f04042a = 2130969642;
        public static int attr_7f040591 = 2130970001;
        public static int attr_7f0405c5 = 2130970053;
        public static int attr_7f040684 = 2130970244;
        public static int attr_7f040304 = 2130969348;
        public static int attr_7f04042b = 2130969643;
        public static int attr_7f040592 = 2130970002;
        public static int attr_7f0405c6 = 2130970054;
        public static int attr_7f040685 = 2130970245;
        public static int attr_7f040305 = 2130969349;
        public static int attr_7f04042c = 2130969644;
        public static int attr_7f040593 = 2130970003;
        public static int attr_7f0405c7 = 2130970055;
        public static int attr_7f040686 = 2130970246;
        /**
         * 0x97 is 151, so the value is 2130968576 + 151 = 2130968727. This is the first element of
         * styleable_7f040097, the array named after it. The matching index field
         * styleable_7f040097_attr_7f040097 has no initializer and so holds Java's default 0, which
         * is the correct position.
         */
        public static int attr_7f040097 = 2130968727;
        public static int attr_7f040306 = 2130969350;
        public static int attr_7f04042d = 2130969645;
        public static int attr_7f040594 = 2130970004;
        public static int attr_7f0405c8 = 2130970056;
        public static int attr_7f040696 = 2130970262;
        public static int attr_7f040099 = 2130968729;
        public static int attr_7f040307 = 2130969351;
        public static int attr_7f04042e = 2130969646;
        public static int attr_7f040595 = 2130970005;
        public static int attr_7f0405c9 = 2130970057;
        /**
         * 0x6a7 is 1703, giving 2130970279. It is the fourth and last element of
         * styleable_7f0400a9, so its index field holds 3.
         */
        public static int attr_7f0406a7 = 2130970279;
        public static int attr_7f0400a9 = 2130968745;
        public static int attr_7f04030a = 2130969354;
        public static int attr_7f04042f = 2130969647;
        public static int attr_7f040596 = 2130970006;
        public static int attr_7f0405ca = 2130970058;
        public static int attr_7f0406b6 = 2130970294;
        public static int attr_7f0400c8 = 2130968776;
        public static int attr_7f04030f = 2130969359;
        public static int attr_7f040430 = 2130969648;
        public static int attr_7f040597 = 2130970007;
        public static int attr_7f0405cb = 2130970059;
        public static int attr_7f0406b7 = 2130970295;
        public static int attr_7f040111 = 2130968849;
        public static int attr_7f040311 = 2130969361;
        public static int attr_7f040431 = 2130969649;
        public static int attr_7f040598 = 2130970008;
        public static int attr_7f0405cc = 2130970060;
        public static int attr_7f040112 = 2130968850;
        public static int attr_7f040312 = 2130969362;
        public static int attr_7f040432 = 2130969650;
        public static int attr_7f040599 = 2130970009;
        public static int attr_7f0405cd = 2130970061;
        public static int attr_7f040146 = 2130968902;
        public static int attr_7f040317 = 2130969367;
        public static int attr_7f040433 = 2130969651;
        public static int attr_7f04059a = 2130970010;
        public static int attr_7f0405ce = 2130970062;
        public static int attr_7f040147 = 2130968903;
        public static int attr_7f040318 = 2130969368;
        public static int attr_7f040434 = 2130969652;
        public static int attr_7f04059b = 2130970011;
        public static int attr_7f0405cf = 2130970063;
        public static int attr_7f040152 = 2130968914;
        public static int attr_7f04031a = 2130969370;
        public static int attr_7f040435 = 2130969653;
        public static int attr_7f04059c = 2130970012;
        public static int attr_7f0405d0 = 2130970064;
        public static int attr_7f040177 = 2130968951;
        public static int attr_7f04031b = 2130969371;
        public static int attr_7f040436 = 2130969654;
        public static int attr_7f04059d = 2130970013;
        public static int attr_7f0405d1 = 2130970065;
        public static int attr_7f040178 = 2130968952;
        public static int attr_7f04031c = 2130969372;
        public static int attr_7f040437 = 2130969655;
        public static int attr_7f04059e = 2130970014;
        public static int attr_7f0405d2 = 2130970066;
        public static int attr_7f04018e = 2130968974;
        public static int attr_7f04035d = 2130969437;
        public static int attr_7f040438 = 2130969656;
        public static int attr_7f04059f = 2130970015;
        public static int attr_7f0405d3 = 2130970067;
        public static int attr_7f0401b0 = 2130969008;
        public static int attr_7f040360 = 2130969440;
        public static int attr_7f040439 = 2130969657;
        public static int attr_7f0405a0 = 2130970016;
        public static int attr_7f0405d4 = 2130970068;
        public static int attr_7f0401b1 = 2130969009;
        public static int attr_7f040395 = 2130969493;
        public static int attr_7f04043a = 2130969658;
        public static int attr_7f0405a1 = 2130970017;
        public static int attr_7f0405d5 = 2130970069;
        public static int attr_7f0401b2 = 2130969010;
        public static int attr_7f040399 = 2130969497;
        public static int attr_7f04043b = 2130969659;
        public static int attr_7f0405a2 = 2130970018;
        public static int attr_7f0405d6 = 2130970070;
        public static int attr_7f0401c4 = 2130969028;
        public static int attr_7f04039a = 2130969498;
        public static int attr_7f04043c = 2130969660;
        public static int attr_7f0405a3 = 2130970019;
        public static int attr_7f0405d7 = 2130970071;
        public static int attr_7f0401c5 = 2130969029;
        public static int attr_7f04039b = 2130969499;
        public static int attr_7f04043d = 2130969661;
        public static int attr_7f0405a4 = 2130970020;
        public static int attr_7f0405d8 = 2130970072;
        public static int attr_7f0401c6 = 2130969030;
        public static int attr_7f0403ad = 2130969517;
        public static int attr_7f04043e = 2130969662;
        public static int attr_7f0405a5 = 2130970021;
        public static int attr_7f0405d9 = 2130970073;
        public static int attr_7f0401c7 = 2130969031;
        public static int attr_7f0403e0 = 2130969568;
        public static int attr_7f04043f = 2130969663;
        public static int attr_7f0405a6 = 2130970022;
        public static int attr_7f0405da = 2130970074;
        public static int attr_7f0401c8 = 2130969032;
        public static int attr_7f0403e1 = 2130969569;
        public static int attr_7f040440 = 2130969664;
        public static int attr_7f0405a7 = 2130970023;
        public static int attr_7f0405db = 2130970075;
        public static int attr_7f0401c9 = 2130969033;
        public static int attr_7f0403e2 = 2130969570;
        public static int attr_7f040441 = 2130969665;
        public static int attr_7f0405a8 = 2130970024;
        public static int attr_7f0405dc = 2130970076;
        public static int attr_7f0401ca = 2130969034;
        public static int attr_7f040401 = 2130969601;
        public static int attr_7f040442 = 2130969666;
        public static int attr_7f0405a9 = 2130970025;
        public static int attr_7f0405dd = 2130970077;
        public static int attr_7f0401cb = 2130969035;
        public static int attr_7f040406 = 2130969606;
        public static int attr_7f040471 = 2130969713;
        public static int attr_7f0405aa = 2130970026;
        public static int attr_7f0405de = 2130970078;
        public static int attr_7f0401cc = 2130969036;
        public static int attr_7f040408 = 2130969608;
        public static int attr_7f040472 = 2130969714;
        public static int attr_7f0405ab = 2130970027;
        public static int attr_7f0405df = 2130970079;
        public static int attr_7f0401cd = 2130969037;
        public static int attr_7f040409 = 2130969609;
        public static int attr_7f040473 = 2130969715;
        public static int attr_7f0405ac = 2130970028;
        public static int attr_7f0405e0 = 2130970080;
        public static int attr_7f0401ce = 2130969038;
        public static int attr_7f040412 = 2130969618;
        public static int attr_7f040474 = 2130969716;
        public static int attr_7f0405ad = 2130970029;
        /**
         * 0x5e1 is 1505, giving 2130970081. In styleable_7f040580 this attribute is at 0x5e1 −
         * 0x580 = 0x61 = 97, because that array lists every value from 0x7f040580 to 0x7f0405f5
         * without a gap. styleable_7f040580_attr_7f0405e1 holds that 97.
         */
        public static int attr_7f0405e1 = 2130970081;
    }

    /**
     * Holds the one identifier whose second byte is 0x07. Raising that byte by one adds 65536
     * (0x10000) to a value, because the byte occupies bits 16 to 23 of the int.
     */
    public static final class Dimens {
        /**
         * 0x7f070000 is 2130706432 + 7 × 65536 = 2131165184, and adding 0x351 (849) gives
         * 2131166033. The initializer is written in decimal, so the hex in the name is the only
         * place where the group byte and entry can be read at a glance.
         */
        public static int dimen_7f070351 = 2131166033;
    }

    /**
     * Holds identifiers whose second byte is 0x08, each 0x7f080000 (2131230720) plus the low 16
     * bits in its name. Fields are not declared in ascending order: drawable_7f080055, the
     * smallest value here, sits partway down the list. To check whether an identifier is already
     * present, search by value, not by position.
     */
    public static final class ResourceDrawables {
        /**
         * 0x27d is 637, and 2131230720 + 637 = 2131231357. The next field, drawable_7f0802c7,
         * jumps by 74 to 2131231431, an example of the interleaved declaration order.
         */
        public static int drawable_7f08027d = 2131231357;
        public static int drawable_7f0802c7 = 2131231431;
        public static int drawable_7f080281 = 2131231361;
        public static int drawable_7f0802c9 = 2131231433;
        public static int drawable_7f080282 = 2131231362;
        public static int drawable_7f0802ca = 2131231434;
        public static int drawable_7f080287 = 2131231367;
        public static int drawable_7f0802cb = 2131231435;
        public static int drawable_7f080288 = 2131231368;
        public static int drawable_7f0802cc = 2131231436;
        public static int drawable_7f08028d = 2131231373;
        public static int drawable_7f0802cd = 2131231437;
        public static int drawable_7f08028e = 2131231374;
        public static int drawable_7f0802ce = 2131231438;
        public static int drawable_7f08028f = 2131231375;
        public static int drawable_7f0802cf = 2131231439;
        public static int drawable_7f080290 = 2131231376;
        public static int drawable_7f0802d0 = 2131231440;
        public static int drawable_7f080291 = 2131231377;
        public static int drawable_7f0802d1 = 2131231441;
        public static int drawable_7f080296 = 2131231382;
        public static int drawable_7f0802d2 = 2131231442;
        public static int drawable_7f080297 = 2131231383;
        public static int drawable_7f0802d3 = 2131231443;
        public static int drawable_7f080298 = 2131231384;
        public static int drawable_7f0802d4 = 2131231444;
        public static int drawable_7f080299 = 2131231385;
        public static int drawable_7f0802d5 = 2131231445;
        public static int drawable_7f08029a = 2131231386;
        public static int drawable_7f0802d6 = 2131231446;
        public static int drawable_7f08029b = 2131231387;
        public static int drawable_7f0802d7 = 2131231447;
        public static int drawable_7f0802a1 = 2131231393;
        public static int drawable_7f0802d8 = 2131231448;
        public static int drawable_7f0802a2 = 2131231394;
        public static int drawable_7f0802d9 = 2131231449;
        public static int drawable_7f0802a3 = 2131231395;
        public static int drawable_7f0802dc = 2131231452;
        public static int drawable_7f0802a6 = 2131231398;
        public static int drawable_7f0802dd = 2131231453;
        public static int drawable_7f0802a7 = 2131231399;
        public static int drawable_7f0802de = 2131231454;
        public static int drawable_7f0802a8 = 2131231400;
        public static int drawable_7f0802e0 = 2131231456;
        public static int drawable_7f0802a9 = 2131231401;
        public static int drawable_7f0802e4 = 2131231460;
        public static int drawable_7f0802aa = 2131231402;
        public static int drawable_7f0802e5 = 2131231461;
        public static int drawable_7f0802ab = 2131231403;
        public static int drawable_7f0802e6 = 2131231462;
        public static int drawable_7f0802ac = 2131231404;
        public static int drawable_7f0802e7 = 2131231463;
        /**
         * 0x55 is 85, giving 2131230805. That is 552 below drawable_7f08027d at the head of the
         * class, so the first field declared is not the lowest value here.
         */
        public static int drawable_7f080055 = 2131230805;
        public static int drawable_7f0802ad = 2131231405;
        public static int drawable_7f0802ec = 2131231468;
        public static int drawable_7f080056 = 2131230806;
        public static int drawable_7f0802ae = 2131231406;
        public static int drawable_7f0802ed = 2131231469;
        public static int drawable_7f0800e0 = 2131230944;
        public static int drawable_7f0802af = 2131231407;
        public static int drawable_7f08024b = 2131231307;
        public static int drawable_7f0802b0 = 2131231408;
        public static int drawable_7f080253 = 2131231315;
        public static int drawable_7f0802b1 = 2131231409;
        public static int drawable_7f080254 = 2131231316;
        public static int drawable_7f0802b2 = 2131231410;
        public static int drawable_7f080255 = 2131231317;
        public static int drawable_7f0802b3 = 2131231411;
        public static int drawable_7f080256 = 2131231318;
        public static int drawable_7f0802b4 = 2131231412;
        public static int drawable_7f080257 = 2131231319;
        public static int drawable_7f0802b5 = 2131231413;
        public static int drawable_7f08025b = 2131231323;
        public static int drawable_7f0802b6 = 2131231414;
        public static int drawable_7f080263 = 2131231331;
        public static int drawable_7f0802b7 = 2131231415;
        public static int drawable_7f080264 = 2131231332;
        public static int drawable_7f0802b8 = 2131231416;
        public static int drawable_7f080265 = 2131231333;
        public static int drawable_7f0802b9 = 2131231417;
        public static int drawable_7f080266 = 2131231334;
        public static int drawable_7f0802ba = 2131231418;
        public static int drawable_7f080267 = 2131231335;
        public static int drawable_7f0802bb = 2131231419;
        public static int drawable_7f080269 = 2131231337;
        public static int drawable_7f0802bc = 2131231420;
        public static int drawable_7f08026e = 2131231342;
        public static int drawable_7f0802bd = 2131231421;
        public static int drawable_7f080270 = 2131231344;
        public static int drawable_7f0802be = 2131231422;
        public static int drawable_7f080275 = 2131231349;
        public static int drawable_7f0802bf = 2131231423;
        public static int drawable_7f080276 = 2131231350;
        public static int drawable_7f0802c0 = 2131231424;
        public static int drawable_7f080277 = 2131231351;
        public static int drawable_7f0802c1 = 2131231425;
        public static int drawable_7f080278 = 2131231352;
        public static int drawable_7f0802c2 = 2131231426;
        public static int drawable_7f080279 = 2131231353;
        public static int drawable_7f0802c3 = 2131231427;
        public static int drawable_7f08027a = 2131231354;
        public static int drawable_7f0802c4 = 2131231428;
        public static int drawable_7f08027b = 2131231355;
        public static int drawable_7f0802c5 = 2131231429;
        public static int drawable_7f08027c = 2131231356;
        /**
         * 0x2c6 is 710, giving 2131231430. This is the last field declared but not the largest
         * value: drawable_7f0802ed, at 2131230720 + 749 = 2131231469, is larger.
         */
        public static int drawable_7f0802c6 = 2131231430;
    }

    /**
     * Holds view identifiers whose second byte is 0x0a, each 0x7f0a0000 (2131361792) plus the low
     * 16 bits of its name. Neighbouring declarations usually hold numbers from unrelated ranges.
     * The fields are plain ints, so two entries with the same value could not be told apart by
     * code that matches on the number; a new entry therefore needs a value not already used in
     * this class.
     */
    public static final class ViewIds {
        /**
         * 0x19c is 412, so 2131361792 + 412 = 2131362204. The next line jumps to a different
         * range, 2131362467 (0x7f0a02a3), and the declarations continue that way through the
         * class.
         */
        public static int id_7f0a019c = 2131362204;
        public static int id_7f0a02a3 = 2131362467;
        public static int id_7f0a03a7 = 2131362727;
        public static int id_7f0a04dd = 2131363037;
        public static int id_7f0a0669 = 2131363433;
        public static int id_7f0a0746 = 2131363654;
        public static int id_7f0a0907 = 2131364103;
        public static int id_7f0a0a89 = 2131364489;
        public static int id_7f0a0ada = 2131364570;
        public static int id_7f0a0bde = 2131364830;
        public static int id_7f0a0d8c = 2131365260;
        public static int id_7f0a019d = 2131362205;
        public static int id_7f0a02a4 = 2131362468;
        public static int id_7f0a03a8 = 2131362728;
        public static int id_7f0a04e2 = 2131363042;
        public static int id_7f0a066a = 2131363434;
        public static int id_7f0a0747 = 2131363655;
        public static int id_7f0a0908 = 2131364104;
        public static int id_7f0a0a8a = 2131364490;
        public static int id_7f0a0adb = 2131364571;
        public static int id_7f0a0bdf = 2131364831;
        public static int id_7f0a0d8e = 2131365262;
        public static int id_7f0a019e = 2131362206;
        public static int id_7f0a02a5 = 2131362469;
        public static int id_7f0a03a9 = 2131362729;
        public static int id_7f0a04f6 = 2131363062;
        public static int id_7f0a066d = 2131363437;
        public static int id_7f0a0748 = 2131363656;
        public static int id_7f0a0909 = 2131364105;
        public static int id_7f0a0a8b = 2131364491;
        public static int id_7f0a0adc = 2131364572;
        public static int id_7f0a0be0 = 2131364832;
        public static int id_7f0a0d8f = 2131365263;
        public static int id_7f0a019f = 2131362207;
        public static int id_7f0a02a6 = 2131362470;
        public static int id_7f0a03aa = 2131362730;
        public static int id_7f0a04f7 = 2131363063;
        public static int id_7f0a0671 = 2131363441;
        public static int id_7f0a0749 = 2131363657;
        public static int id_7f0a090a = 2131364106;
        public static int id_7f0a0a8c = 2131364492;
        public static int id_7f0a0add = 2131364573;
        public static int id_7f0a0be1 = 2131364833;
        public static int id_7f0a0d90 = 2131365264;
        public static int id_7f0a01a8 = 2131362216;
        public static int id_7f0a02a7 = 2131362471;
        public static int id_7f0a03ad = 2131362733;
        public static int id_7f0a04f8 = 2131363064;
        public static int id_7f0a067a = 2131363450;
        public static int id_7f0a074a = 2131363658;
        public static int id_7f0a090b = 2131364107;
        public static int id_7f0a0a8d = 2131364493;
        public static int id_7f0a0ade = 2131364574;
        public static int id_7f0a0be2 = 2131364834;
        public static int id_7f0a0d91 = 2131365265;
        public static int id_7f0a01a9 = 2131362217;
        public static int id_7f0a02a8 = 2131362472;
        public static int id_7f0a03bd = 2131362749;
        public static int id_7f0a04f9 = 2131363065;
        public static int id_7f0a06c2 = 2131363522;
        public static int id_7f0a074b = 2131363659;
        public static int id_7f0a090c = 2131364108;
        public static int id_7f0a0a8e = 2131364494;
        public static int id_7f0a0adf = 2131364575;
        public static int id_7f0a0be3 = 2131364835;
        public static int id_7f0a0d95 = 2131365269;
        public static int id_7f0a01b2 = 2131362226;
        public static int id_7f0a02a9 = 2131362473;
        public static int id_7f0a03be = 2131362750;
        public static int id_7f0a04fc = 2131363068;
        public static int id_7f0a06cb = 2131363531;
        public static int id_7f0a074c = 2131363660;
        public static int id_7f0a0917 = 2131364119;
        public static int id_7f0a0a8f = 2131364495;
        public static int id_7f0a0ae0 = 2131364576;
        public static int id_7f0a0be4 = 2131364836;
        public static int id_7f0a0da8 = 2131365288;
        public static int id_7f0a01b3 = 2131362227;
        public static int id_7f0a02aa = 2131362474;
        public static int id_7f0a03bf = 2131362751;
        public static int id_7f0a0503 = 2131363075;
        public static int id_7f0a06e0 = 2131363552;
        public static int id_7f0a0757 = 2131363671;
        public static int id_7f0a0918 = 2131364120;
        public static int id_7f0a0a90 = 2131364496;
        public static int id_7f0a0ae1 = 2131364577;
        public static int id_7f0a0be5 = 2131364837;
        public static int id_7f0a0da9 = 2131365289;
        public static int id_7f0a01b4 = 2131362228;
        public static int id_7f0a02d4 = 2131362516;
        public static int id_7f0a03c0 = 2131362752;
        public static int id_7f0a0504 = 2131363076;
        public static int id_7f0a06e6 = 2131363558;
        public static int id_7f0a0784 = 2131363716;
        public static int id_7f0a091a = 2131364122;
        public static int id_7f0a0a91 = 2131364497;
        public static int id_7f0a0ae2 = 2131364578;
        public static int id_7f0a0be6 = 2131364838;
        public static int id_7f0a0dbd = 2131365309;
        public static int id_7f0a01b5 = 2131362229;
        public static int id_7f0a02d5 = 2131362517;
        public static int id_7f0a03c1 = 2131362753;
        public static int id_7f0a0520 = 2131363104;
        public static int id_7f0a06eb = 2131363563;
        public static int id_7f0a0786 = 2131363718;
        public static int id_7f0a0962 = 2131364194;
        public static int id_7f0a0a92 = 2131364498;
        public static int id_7f0a0b19 = 2131364633;
        public static int id_7f0a0be7 = 2131364839;
        public static int id_7f0a0dc6 = 2131365318;
        public static int id_7f0a01b7 = 2131362231;
        public static int id_7f0a02d6 = 2131362518;
        public static int id_7f0a03cb = 2131362763;
        public static int id_7f0a0521 = 2131363105;
        public static int id_7f0a06ec = 2131363564;
        public static int id_7f0a078b = 2131363723;
        public static int id_7f0a0963 = 2131364195;
        public static int id_7f0a0a93 = 2131364499;
        public static int id_7f0a0b1b = 2131364635;
        public static int id_7f0a0be8 = 2131364840;
        public static int id_7f0a0dca = 2131365322;
        public static int id_7f0a01b8 = 2131362232;
        public static int id_7f0a02d7 = 2131362519;
        public static int id_7f0a03d9 = 2131362777;
        public static int id_7f0a0522 = 2131363106;
        public static int id_7f0a06ff = 2131363583;
        public static int id_7f0a07a7 = 2131363751;
        public static int id_7f0a0964 = 2131364196;
        public static int id_7f0a0a94 = 2131364500;
        public static int id_7f0a0b1c = 2131364636;
        public static int id_7f0a0be9 = 2131364841;
        public static int id_7f0a0dd5 = 2131365333;
        public static int id_7f0a01ba = 2131362234;
        public static int id_7f0a02d8 = 2131362520;
        public static int id_7f0a03e8 = 2131362792;
        public static int id_7f0a0549 = 2131363145;
        public static int id_7f0a0700 = 2131363584;
        public static int id_7f0a07af = 2131363759;
        public static int id_7f0a0965 = 2131364197;
        public static int id_7f0a0a95 = 2131364501;
        public static int id_7f0a0b2e = 2131364654;
        public static int id_7f0a0bea = 2131364842;
        public static int id_7f0a0df1 = 2131365361;
        public static int id_7f0a01bb = 2131362235;
        public static int id_7f0a02d9 = 2131362521;
        public static int id_7f0a03e9 = 2131362793;
        public static int id_7f0a0555 = 2131363157;
        public static int id_7f0a0701 = 2131363585;
        public static int id_7f0a07b6 = 2131363766;
        public static int id_7f0a097a = 2131364218;
        public static int id_7f0a0a96 = 2131364502;
        public static int id_7f0a0b2f = 2131364655;
        public static int id_7f0a0c05 = 2131364869;
        public static int id_7f0a0dfa = 2131365370;
        public static int id_7f0a01bc = 2131362236;
        public static int id_7f0a02e6 = 2131362534;
        public static int id_7f0a03f0 = 2131362800;
        public static int id_7f0a0556 = 2131363158;
        public static int id_7f0a0702 = 2131363586;
        public static int id_7f0a07b7 = 2131363767;
        public static int id_7f0a097b = 2131364219;
        public static int id_7f0a0a97 = 2131364503;
        public static int id_7f0a0b3b = 2131364667;
        public static int id_7f0a0c06 = 2131364870;
        public static int id_7f0a0e08 = 2131365384;
        public static int id_7f0a01bd = 2131362237;
        public static int id_7f0a02e7 = 2131362535;
        public static int id_7f0a03f1 = 2131362801;
        public static int id_7f0a0557 = 2131363159;
        public static int id_7f0a0703 = 2131363587;
        public static int id_7f0a07b8 = 2131363768;
        public static int id_7f0a097c = 2131364220;
        public static int id_7f0a0a98 = 2131364504;
        public static int id_7f0a0b3c = 2131364668;
        public static int id_7f0a0c09 = 2131364873;
        public static int id_7f0a0e0e = 2131365390;
        public static int id_7f0a01be = 2131362238;
        public static int id_7f0a02e8 = 2131362536;
        public static int id_7f0a0403 = 2131362819;
        public static int id_7f0a0558 = 2131363160;
        public static int id_7f0a0704 = 2131363588;
        public static int id_7f0a07b9 = 2131363769;
        public static int id_7f0a097d = 2131364221;
        public static int id_7f0a0a99 = 2131364505;
        public static int id_7f0a0b3d = 2131364669;
        public static int id_7f0a0c0a = 2131364874;
        public static int id_7f0a0e1c = 2131365404;
        public static int id_7f0a01bf = 2131362239;
        public static int id_7f0a02f2 = 2131362546;
        public static int id_7f0a040b = 2131362827;
        public static int id_7f0a0559 = 2131363161;
        public static int id_7f0a0705 = 2131363589;
        public static int id_7f0a07bd = 2131363773;
        public static int id_7f0a097e = 2131364222;
        public static int id_7f0a0a9a = 2131364506;
        public static int id_7f0a0b42 = 2131364674;
        public static int id_7f0a0c18 = 2131364888;
        public static int id_7f0a0e1d = 2131365405;
        public static int id_7f0a01c0 = 2131362240;
        public static int id_7f0a02f3 = 2131362547;
        public static int id_7f0a040c = 2131362828;
        public static int id_7f0a055a = 2131363162;
        public static int id_7f0a0706 = 2131363590;
        public static int id_7f0a07e7 = 2131363815;
        public static int id_7f0a097f = 2131364223;
        public static int id_7f0a0a9b = 2131364507;
        public static int id_7f0a0b59 = 2131364697;
        public static int id_7f0a0c19 = 2131364889;
        public static int id_7f0a0e26 = 2131365414;
        public static int id_7f0a01c1 = 2131362241;
        public static int id_7f0a02f8 = 2131362552;
        public static int id_7f0a040d = 2131362829;
        public static int id_7f0a055b = 2131363163;
        public static int id_7f0a071a = 2131363610;
        public static int id_7f0a081b = 2131363867;
        public static int id_7f0a0980 = 2131364224;
        public static int id_7f0a0a9c = 2131364508;
        public static int id_7f0a0b5a = 2131364698;
        public static int id_7f0a0c1a = 2131364890;
        public static int id_7f0a0e2d = 2131365421;
        public static int id_7f0a01c7 = 2131362247;
        public static int id_7f0a02f9 = 2131362553;
        public static int id_7f0a040e = 2131362830;
        public static int id_7f0a055c = 2131363164;
        public static int id_7f0a071b = 2131363611;
        public static int id_7f0a0827 = 2131363879;
        public static int id_7f0a0981 = 2131364225;
        public static int id_7f0a0a9d = 2131364509;
        public static int id_7f0a0b5b = 2131364699;
        public static int id_7f0a0c1b = 2131364891;
        public static int id_7f0a0e5d = 2131365469;
        public static int id_7f0a0202 = 2131362306;
        public static int id_7f0a02fa = 2131362554;
        public static int id_7f0a0411 = 2131362833;
        public static int id_7f0a055d = 2131363165;
        public static int id_7f0a071c = 2131363612;
        public static int id_7f0a0828 = 2131363880;
        public static int id_7f0a0982 = 2131364226;
        public static int id_7f0a0a9e = 2131364510;
        public static int id_7f0a0b5c = 2131364700;
        public static int id_7f0a0c1c = 2131364892;
        public static int id_7f0a0203 = 2131362307;
        public static int id_7f0a0315 = 2131362581;
        public static int id_7f0a0412 = 2131362834;
        public static int id_7f0a055e = 2131363166;
        public static int id_7f0a071d = 2131363613;
        public static int id_7f0a0834 = 2131363892;
        public static int id_7f0a0983 = 2131364227;
        public static int id_7f0a0a9f = 2131364511;
        public static int id_7f0a0b5d = 2131364701;
        public static int id_7f0a0c44 = 2131364932;
        public static int id_7f0a0204 = 2131362308;
        public static int id_7f0a0316 = 2131362582;
        public static int id_7f0a0413 = 2131362835;
        public static int id_7f0a055f = 2131363167;
        public static int id_7f0a071e = 2131363614;
        public static int id_7f0a0861 = 2131363937;
        public static int id_7f0a0984 = 2131364228;
        public static int id_7f0a0aa0 = 2131364512;
        public static int id_7f0a0b5e = 2131364702;
        public static int id_7f0a0c45 = 2131364933;
        public static int id_7f0a0205 = 2131362309;
        public static int id_7f0a031c = 2131362588;
        public static int id_7f0a0414 = 2131362836;
        public static int id_7f0a0569 = 2131363177;
        public static int id_7f0a071f = 2131363615;
        public static int id_7f0a0862 = 2131363938;
        public static int id_7f0a0985 = 2131364229;
        public static int id_7f0a0aa1 = 2131364513;
        public static int id_7f0a0b5f = 2131364703;
        public static int id_7f0a0c46 = 2131364934;
        public static int id_7f0a0206 = 2131362310;
        public static int id_7f0a0322 = 2131362594;
        public static int id_7f0a0415 = 2131362837;
        public static int id_7f0a056a = 2131363178;
        public static int id_7f0a0723 = 2131363619;
        public static int id_7f0a0863 = 2131363939;
        public static int id_7f0a0986 = 2131364230;
        public static int id_7f0a0aa2 = 2131364514;
        public static int id_7f0a0b60 = 2131364704;
        public static int id_7f0a0c47 = 2131364935;
        /**
         * 0x0004 is 4, so the value is just 2131361792 + 4 = 2131361796. Even small entries like
         * this carry the full 0x7f0a prefix, because the prefix is stored in the int itself.
         */
        public static int id_7f0a0004 = 2131361796;
        public static int id_7f0a0207 = 2131362311;
        public static int id_7f0a0323 = 2131362595;
        public static int id_7f0a0416 = 2131362838;
        public static int id_7f0a0585 = 2131363205;
        public static int id_7f0a0724 = 2131363620;
        public static int id_7f0a0864 = 2131363940;
        public static int id_7f0a0987 = 2131364231;
        public static int id_7f0a0aa3 = 2131364515;
        public static int id_7f0a0b61 = 2131364705;
        public static int id_7f0a0c48 = 2131364936;
        public static int id_7f0a0008 = 2131361800;
        public static int id_7f0a0217 = 2131362327;
        public static int id_7f0a0324 = 2131362596;
        public static int id_7f0a0417 = 2131362839;
        public static int id_7f0a0586 = 2131363206;
        public static int id_7f0a0726 = 2131363622;
        public static int id_7f0a086a = 2131363946;
        public static int id_7f0a098b = 2131364235;
        public static int id_7f0a0aa4 = 2131364516;
        public static int id_7f0a0b62 = 2131364706;
        public static int id_7f0a0c50 = 2131364944;
        public static int id_7f0a0009 = 2131361801;
        public static int id_7f0a021f = 2131362335;
        public static int id_7f0a0325 = 2131362597;
        public static int id_7f0a0418 = 2131362840;
        public static int id_7f0a0587 = 2131363207;
        public static int id_7f0a0727 = 2131363623;
        public static int id_7f0a086c = 2131363948;
        public static int id_7f0a098c = 2131364236;
        public static int id_7f0a0aa5 = 2131364517;
        public static int id_7f0a0b63 = 2131364707;
        public static int id_7f0a0c57 = 2131364951;
        public static int id_7f0a000a = 2131361802;
        public static int id_7f0a0220 = 2131362336;
        public static int id_7f0a0329 = 2131362601;
        public static int id_7f0a0424 = 2131362852;
        public static int id_7f0a0588 = 2131363208;
        public static int id_7f0a0728 = 2131363624;
        public static int id_7f0a086d = 2131363949;
        public static int id_7f0a098d = 2131364237;
        public static int id_7f0a0aa6 = 2131364518;
        public static int id_7f0a0b64 = 2131364708;
        public static int id_7f0a0c58 = 2131364952;
        public static int id_7f0a000b = 2131361803;
        public static int id_7f0a0222 = 2131362338;
        public static int id_7f0a032a = 2131362602;
        public static int id_7f0a0456 = 2131362902;
        public static int id_7f0a059f = 2131363231;
        public static int id_7f0a0729 = 2131363625;
        public static int id_7f0a0890 = 2131363984;
        public static int id_7f0a098e = 2131364238;
        public static int id_7f0a0aa7 = 2131364519;
        public static int id_7f0a0b65 = 2131364709;
        public static int id_7f0a0c60 = 2131364960;
        public static int id_7f0a000c = 2131361804;
        public static int id_7f0a023c = 2131362364;
        public static int id_7f0a032b = 2131362603;
        public static int id_7f0a0457 = 2131362903;
        public static int id_7f0a05a0 = 2131363232;
        public static int id_7f0a072a = 2131363626;
        public static int id_7f0a0891 = 2131363985;
        public static int id_7f0a098f = 2131364239;
        public static int id_7f0a0aa8 = 2131364520;
        public static int id_7f0a0b66 = 2131364710;
        public static int id_7f0a0c61 = 2131364961;
        public static int id_7f0a000d = 2131361805;
        public static int id_7f0a0247 = 2131362375;
        public static int id_7f0a0356 = 2131362646;
        public static int id_7f0a045a = 2131362906;
        public static int id_7f0a05a1 = 2131363233;
        public static int id_7f0a072b = 2131363627;
        public static int id_7f0a0892 = 2131363986;
        public static int id_7f0a0990 = 2131364240;
        public static int id_7f0a0aa9 = 2131364521;
        public static int id_7f0a0b7c = 2131364732;
        public static int id_7f0a0c62 = 2131364962;
        public static int id_7f0a0013 = 2131361811;
        public static int id_7f0a0248 = 2131362376;
        public static int id_7f0a0357 = 2131362647;
        public static int id_7f0a045b = 2131362907;
        public static int id_7f0a05a2 = 2131363234;
        public static int id_7f0a072c = 2131363628;
        public static int id_7f0a0893 = 2131363987;
        public static int id_7f0a0991 = 2131364241;
        public static int id_7f0a0aaa = 2131364522;
        public static int id_7f0a0b7d = 2131364733;
        public static int id_7f0a0c63 = 2131364963;
        public static int id_7f0a0014 = 2131361812;
        public static int id_7f0a0249 = 2131362377;
        public static int id_7f0a038a = 2131362698;
        public static int id_7f0a045f = 2131362911;
        public static int id_7f0a05a3 = 2131363235;
        public static int id_7f0a072d = 2131363629;
        public static int id_7f0a08a5 = 2131364005;
        public static int id_7f0a0992 = 2131364242;
        public static int id_7f0a0aab = 2131364523;
        public static int id_7f0a0b7e = 2131364734;
        public static int id_7f0a0c8b = 2131365003;
        public static int id_7f0a0015 = 2131361813;
        public static int id_7f0a024a = 2131362378;
        public static int id_7f0a0392 = 2131362706;
        public static int id_7f0a0483 = 2131362947;
        public static int id_7f0a05a4 = 2131363236;
        public static int id_7f0a072e = 2131363630;
        public static int id_7f0a08a6 = 2131364006;
        public static int id_7f0a0993 = 2131364243;
        public static int id_7f0a0aac = 2131364524;
        public static int id_7f0a0b7f = 2131364735;
        public static int id_7f0a0c90 = 2131365008;
        public static int id_7f0a0024 = 2131361828;
        public static int id_7f0a024b = 2131362379;
        public static int id_7f0a0396 = 2131362710;
        public static int id_7f0a048a = 2131362954;
        public static int id_7f0a05a5 = 2131363237;
        public static int id_7f0a072f = 2131363631;
        public static int id_7f0a08a7 = 2131364007;
        public static int id_7f0a09a7 = 2131364263;
        public static int id_7f0a0aad = 2131364525;
        public static int id_7f0a0b80 = 2131364736;
        public static int id_7f0a0c93 = 2131365011;
        public static int id_7f0a0028 = 2131361832;
        public static int id_7f0a0252 = 2131362386;
        public static int id_7f0a0397 = 2131362711;
        public static int id_7f0a0490 = 2131362960;
        public static int id_7f0a05b4 = 2131363252;
        public static int id_7f0a0730 = 2131363632;
        public static int id_7f0a08a8 = 2131364008;
        public static int id_7f0a09a8 = 2131364264;
        public static int id_7f0a0aae = 2131364526;
        public static int id_7f0a0b81 = 2131364737;
        public static int id_7f0a0c96 = 2131365014;
        public static int id_7f0a006f = 2131361903;
        public static int id_7f0a0253 = 2131362387;
        public static int id_7f0a0398 = 2131362712;
        public static int id_7f0a0497 = 2131362967;
        public static int id_7f0a05b5 = 2131363253;
        public static int id_7f0a0731 = 2131363633;
        public static int id_7f0a08a9 = 2131364009;
        public static int id_7f0a09dc = 2131364316;
        public static int id_7f0a0aaf = 2131364527;
        public static int id_7f0a0b82 = 2131364738;
        public static int id_7f0a0c97 = 2131365015;
        public static int id_7f0a0075 = 2131361909;
        public static int id_7f0a0257 = 2131362391;
        public static int id_7f0a0399 = 2131362713;
        public static int id_7f0a0498 = 2131362968;
        public static int id_7f0a05c5 = 2131363269;
        public static int id_7f0a0732 = 2131363634;
        public static int id_7f0a08aa = 2131364010;
        public static int id_7f0a09dd = 2131364317;
        public static int id_7f0a0ab0 = 2131364528;
        public static int id_7f0a0b83 = 2131364739;
        public static int id_7f0a0c98 = 2131365016;
        public static int id_7f0a0076 = 2131361910;
        public static int id_7f0a0258 = 2131362392;
        public static int id_7f0a039a = 2131362714;
        public static int id_7f0a0499 = 2131362969;
        public static int id_7f0a05e0 = 2131363296;
        public static int id_7f0a0733 = 2131363635;
        public static int id_7f0a08ab = 2131364011;
        public static int id_7f0a09de = 2131364318;
        public static int id_7f0a0ab1 = 2131364529;
        public static int id_7f0a0b8f = 2131364751;
        public static int id_7f0a0c99 = 2131365017;
        public static int id_7f0a0077 = 2131361911;
        public static int id_7f0a025e = 2131362398;
        public static int id_7f0a039b = 2131362715;
        public static int id_7f0a049a = 2131362970;
        public static int id_7f0a05e7 = 2131363303;
        public static int id_7f0a0736 = 2131363638;
        public static int id_7f0a08ac = 2131364012;
        public static int id_7f0a09df = 2131364319;
        public static int id_7f0a0ab2 = 2131364530;
        public static int id_7f0a0bb4 = 2131364788;
        public static int id_7f0a0c9a = 2131365018;
        public static int id_7f0a00a3 = 2131361955;
        public static int id_7f0a025f = 2131362399;
        public static int id_7f0a039c = 2131362716;
        public static int id_7f0a049b = 2131362971;
        public static int id_7f0a05eb = 2131363307;
        public static int id_7f0a0737 = 2131363639;
        public static int id_7f0a08ad = 2131364013;
        public static int id_7f0a09e0 = 2131364320;
        public static int id_7f0a0ab4 = 2131364532;
        public static int id_7f0a0bb5 = 2131364789;
        public static int id_7f0a0c9b = 2131365019;
        public static int id_7f0a00a4 = 2131361956;
        public static int id_7f0a0260 = 2131362400;
        public static int id_7f0a039d = 2131362717;
        public static int id_7f0a049c = 2131362972;
        public static int id_7f0a05ee = 2131363310;
        public static int id_7f0a0738 = 2131363640;
        public static int id_7f0a08ae = 2131364014;
        public static int id_7f0a09e1 = 2131364321;
        public static int id_7f0a0ab5 = 2131364533;
        public static int id_7f0a0bb6 = 2131364790;
        public static int id_7f0a0c9c = 2131365020;
        public static int id_7f0a00d8 = 2131362008;
        public static int id_7f0a0262 = 2131362402;
        public static int id_7f0a039e = 2131362718;
        public static int id_7f0a04aa = 2131362986;
        public static int id_7f0a05ef = 2131363311;
        public static int id_7f0a0739 = 2131363641;
        public static int id_7f0a08af = 2131364015;
        public static int id_7f0a0a11 = 2131364369;
        public static int id_7f0a0ad2 = 2131364562;
        public static int id_7f0a0bb7 = 2131364791;
        public static int id_7f0a0c9d = 2131365021;
        public static int id_7f0a0116 = 2131362070;
        public static int id_7f0a0263 = 2131362403;
        public static int id_7f0a039f = 2131362719;
        public static int id_7f0a04ab = 2131362987;
        public static int id_7f0a05f0 = 2131363312;
        public static int id_7f0a073a = 2131363642;
        public static int id_7f0a08b0 = 2131364016;
        public static int id_7f0a0a12 = 2131364370;
        public static int id_7f0a0ad3 = 2131364563;
        public static int id_7f0a0bd7 = 2131364823;
        public static int id_7f0a0d12 = 2131365138;
        public static int id_7f0a0192 = 2131362194;
        public static int id_7f0a0264 = 2131362404;
        public static int id_7f0a03a0 = 2131362720;
        public static int id_7f0a04ac = 2131362988;
        public static int id_7f0a05f1 = 2131363313;
        public static int id_7f0a073b = 2131363643;
        public static int id_7f0a08b1 = 2131364017;
        public static int id_7f0a0a5b = 2131364443;
        public static int id_7f0a0ad4 = 2131364564;
        public static int id_7f0a0bd8 = 2131364824;
        public static int id_7f0a0d13 = 2131365139;
        public static int id_7f0a0193 = 2131362195;
        public static int id_7f0a0266 = 2131362406;
        public static int id_7f0a03a1 = 2131362721;
        public static int id_7f0a04ad = 2131362989;
        public static int id_7f0a065d = 2131363421;
        public static int id_7f0a073c = 2131363644;
        public static int id_7f0a08b2 = 2131364018;
        public static int id_7f0a0a5d = 2131364445;
        public static int id_7f0a0ad5 = 2131364565;
        public static int id_7f0a0bd9 = 2131364825;
        public static int id_7f0a0d19 = 2131365145;
        public static int id_7f0a0194 = 2131362196;
        public static int id_7f0a0267 = 2131362407;
        public static int id_7f0a03a2 = 2131362722;
        public static int id_7f0a04b7 = 2131362999;
        public static int id_7f0a0663 = 2131363427;
        public static int id_7f0a073d = 2131363645;
        public static int id_7f0a08bd = 2131364029;
        public static int id_7f0a0a5e = 2131364446;
        public static int id_7f0a0ad6 = 2131364566;
        public static int id_7f0a0bda = 2131364826;
        public static int id_7f0a0d43 = 2131365187;
        public static int id_7f0a0195 = 2131362197;
        public static int id_7f0a0275 = 2131362421;
        public static int id_7f0a03a3 = 2131362723;
        public static int id_7f0a04bb = 2131363003;
        public static int id_7f0a0664 = 2131363428;
        public static int id_7f0a0743 = 2131363651;
        public static int id_7f0a08be = 2131364030;
        public static int id_7f0a0a5f = 2131364447;
        public static int id_7f0a0ad7 = 2131364567;
        public static int id_7f0a0bdb = 2131364827;
        public static int id_7f0a0d89 = 2131365257;
        public static int id_7f0a019a = 2131362202;
        public static int id_7f0a0276 = 2131362422;
        public static int id_7f0a03a4 = 2131362724;
        public static int id_7f0a04d4 = 2131363028;
        public static int id_7f0a0667 = 2131363431;
        public static int id_7f0a0744 = 2131363652;
        public static int id_7f0a08bf = 2131364031;
        public static int id_7f0a0a87 = 2131364487;
        public static int id_7f0a0ad8 = 2131364568;
        public static int id_7f0a0bdc = 2131364828;
        public static int id_7f0a0d8a = 2131365258;
        public static int id_7f0a019b = 2131362203;
        public static int id_7f0a02a0 = 2131362464;
        public static int id_7f0a03a5 = 2131362725;
        public static int id_7f0a04d5 = 2131363029;
        public static int id_7f0a0668 = 2131363432;
        public static int id_7f0a0745 = 2131363653;
        public static int id_7f0a0906 = 2131364102;
        public static int id_7f0a0a88 = 2131364488;
        public static int id_7f0a0ad9 = 2131364569;
        public static int id_7f0a0bdd = 2131364829;
        /**
         * 0xd8b is 3467, giving 2131365259, the last field of the class. The highest view value
         * here is id_7f0a0e5d, 2131361792 + 3677 = 2131365469, still below 0x7f0b0000 where the
         * next second-byte value would begin.
         */
        public static int id_7f0a0d8b = 2131365259;
    }

    /**
     * Holds layout identifiers whose second byte is 0x0d, each 0x7f0d0000 (2131558400) plus the
     * low 16 bits of its name. Most low halves fall between 0x229 and 0x2d8. The exceptions, 0x31
     * and 0x17a, are declared among the others rather than first.
     */
    public static final class LayoutIds {
        /**
         * 0x269 is 617, giving 2131559017. The following field, layout_7f0d02a6 at 2131559078,
         * differs by 61, showing again that declaration order is not numeric order.
         */
        public static int layout_7f0d0269 = 2131559017;
        public static int layout_7f0d02a6 = 2131559078;
        public static int layout_7f0d026c = 2131559020;
        public static int layout_7f0d02a7 = 2131559079;
        public static int layout_7f0d0271 = 2131559025;
        public static int layout_7f0d02a8 = 2131559080;
        public static int layout_7f0d0272 = 2131559026;
        public static int layout_7f0d02a9 = 2131559081;
        public static int layout_7f0d0273 = 2131559027;
        public static int layout_7f0d02aa = 2131559082;
        public static int layout_7f0d0274 = 2131559028;
        public static int layout_7f0d02ab = 2131559083;
        public static int layout_7f0d0275 = 2131559029;
        public static int layout_7f0d02ac = 2131559084;
        public static int layout_7f0d0276 = 2131559030;
        public static int layout_7f0d02ad = 2131559085;
        public static int layout_7f0d0277 = 2131559031;
        public static int layout_7f0d02ae = 2131559086;
        public static int layout_7f0d0278 = 2131559032;
        public static int layout_7f0d02af = 2131559087;
        public static int layout_7f0d0279 = 2131559033;
        public static int layout_7f0d02b0 = 2131559088;
        public static int layout_7f0d027a = 2131559034;
        public static int layout_7f0d02b1 = 2131559089;
        public static int layout_7f0d027b = 2131559035;
        public static int layout_7f0d02b2 = 2131559090;
        public static int layout_7f0d027c = 2131559036;
        public static int layout_7f0d02b3 = 2131559091;
        public static int layout_7f0d027d = 2131559037;
        public static int layout_7f0d02b4 = 2131559092;
        public static int layout_7f0d027e = 2131559038;
        public static int layout_7f0d02b7 = 2131559095;
        public static int layout_7f0d027f = 2131559039;
        public static int layout_7f0d02b8 = 2131559096;
        public static int layout_7f0d0280 = 2131559040;
        public static int layout_7f0d02bc = 2131559100;
        public static int layout_7f0d0281 = 2131559041;
        public static int layout_7f0d02bd = 2131559101;
        public static int layout_7f0d0282 = 2131559042;
        public static int layout_7f0d02be = 2131559102;
        public static int layout_7f0d0283 = 2131559043;
        public static int layout_7f0d02bf = 2131559103;
        public static int layout_7f0d0284 = 2131559044;
        public static int layout_7f0d02c0 = 2131559104;
        public static int layout_7f0d0285 = 2131559045;
        public static int layout_7f0d02c1 = 2131559105;
        public static int layout_7f0d0286 = 2131559046;
        public static int layout_7f0d02c2 = 2131559106;
        public static int layout_7f0d0287 = 2131559047;
        public static int layout_7f0d02c3 = 2131559107;
        public static int layout_7f0d0288 = 2131559048;
        public static int layout_7f0d02c4 = 2131559108;
        /**
         * 0x31 is 49, so 2131558400 + 49 = 2131558449, the smallest layout value in this class.
         */
        public static int layout_7f0d0031 = 2131558449;
        public static int layout_7f0d0289 = 2131559049;
        public static int layout_7f0d02c5 = 2131559109;
        public static int layout_7f0d017a = 2131558778;
        public static int layout_7f0d028a = 2131559050;
        public static int layout_7f0d02c6 = 2131559110;
        public static int layout_7f0d0229 = 2131558953;
        public static int layout_7f0d028b = 2131559051;
        public static int layout_7f0d02c7 = 2131559111;
        public static int layout_7f0d022a = 2131558954;
        public static int layout_7f0d028c = 2131559052;
        public static int layout_7f0d02c8 = 2131559112;
        public static int layout_7f0d022f = 2131558959;
        public static int layout_7f0d028e = 2131559054;
        public static int layout_7f0d02c9 = 2131559113;
        public static int layout_7f0d024c = 2131558988;
        public static int layout_7f0d028f = 2131559055;
        public static int layout_7f0d02ca = 2131559114;
        public static int layout_7f0d0250 = 2131558992;
        public static int layout_7f0d0290 = 2131559056;
        public static int layout_7f0d02cb = 2131559115;
        public static int layout_7f0d0251 = 2131558993;
        public static int layout_7f0d0291 = 2131559057;
        public static int layout_7f0d02cf = 2131559119;
        public static int layout_7f0d0252 = 2131558994;
        public static int layout_7f0d0292 = 2131559058;
        public static int layout_7f0d02d0 = 2131559120;
        public static int layout_7f0d0253 = 2131558995;
        public static int layout_7f0d0294 = 2131559060;
        public static int layout_7f0d02d1 = 2131559121;
        public static int layout_7f0d0254 = 2131558996;
        public static int layout_7f0d0295 = 2131559061;
        public static int layout_7f0d02d2 = 2131559122;
        public static int layout_7f0d0255 = 2131558997;
        public static int layout_7f0d0296 = 2131559062;
        public static int layout_7f0d02d3 = 2131559123;
        public static int layout_7f0d0256 = 2131558998;
        public static int layout_7f0d0297 = 2131559063;
        public static int layout_7f0d02d4 = 2131559124;
        public static int layout_7f0d0257 = 2131558999;
        public static int layout_7f0d0298 = 2131559064;
        public static int layout_7f0d02d7 = 2131559127;
        public static int layout_7f0d0259 = 2131559001;
        public static int layout_7f0d0299 = 2131559065;
        public static int layout_7f0d02d8 = 2131559128;
        public static int layout_7f0d025d = 2131559005;
        public static int layout_7f0d029a = 2131559066;
        public static int layout_7f0d025f = 2131559007;
        public static int layout_7f0d029b = 2131559067;
        public static int layout_7f0d0260 = 2131559008;
        public static int layout_7f0d029c = 2131559068;
        public static int layout_7f0d0261 = 2131559009;
        public static int layout_7f0d029d = 2131559069;
        public static int layout_7f0d0262 = 2131559010;
        public static int layout_7f0d029e = 2131559070;
        public static int layout_7f0d0263 = 2131559011;
        public static int layout_7f0d029f = 2131559071;
        public static int layout_7f0d0264 = 2131559012;
        public static int layout_7f0d02a0 = 2131559072;
        public static int layout_7f0d0265 = 2131559013;
        public static int layout_7f0d02a2 = 2131559074;
        public static int layout_7f0d0266 = 2131559014;
        public static int layout_7f0d02a3 = 2131559075;
        public static int layout_7f0d0267 = 2131559015;
        public static int layout_7f0d02a4 = 2131559076;
        public static int layout_7f0d0268 = 2131559016;
        /**
         * 0x2a5 is 677, giving 2131559077, the last layout field declared.
         */
        public static int layout_7f0d02a5 = 2131559077;
    }

    /**
     * Holds identifiers whose second byte is 0x0f, each 0x7f0f0000 (2130706432 + 15 × 65536 =
     * 2131689472) plus the low 16 bits in the field name. The low halves range from 0x0002 to
     * 0x0272, interleaved from several bands.
     */
    public static final class Type0fIds {
        /**
         * 0x13d is 317, giving 2131689789. The next line, for 0x1bc, is 127 higher at 2131689916.
         */
        public static int res_7f0f013d = 2131689789;
        public static int res_7f0f01bc = 2131689916;
        public static int res_7f0f013f = 2131689791;
        public static int res_7f0f01bd = 2131689917;
        public static int res_7f0f0140 = 2131689792;
        public static int res_7f0f01be = 2131689918;
        public static int res_7f0f0141 = 2131689793;
        public static int res_7f0f01c6 = 2131689926;
        public static int res_7f0f0142 = 2131689794;
        public static int res_7f0f01c7 = 2131689927;
        public static int res_7f0f0144 = 2131689796;
        public static int res_7f0f01c8 = 2131689928;
        public static int res_7f0f0145 = 2131689797;
        public static int res_7f0f01c9 = 2131689929;
        public static int res_7f0f0146 = 2131689798;
        public static int res_7f0f01ca = 2131689930;
        public static int res_7f0f0147 = 2131689799;
        public static int res_7f0f01cb = 2131689931;
        public static int res_7f0f0148 = 2131689800;
        public static int res_7f0f01d0 = 2131689936;
        public static int res_7f0f0149 = 2131689801;
        public static int res_7f0f01d1 = 2131689937;
        public static int res_7f0f014a = 2131689802;
        public static int res_7f0f01d2 = 2131689938;
        public static int res_7f0f014b = 2131689803;
        public static int res_7f0f01d3 = 2131689939;
        public static int res_7f0f014c = 2131689804;
        public static int res_7f0f01d4 = 2131689940;
        public static int res_7f0f014d = 2131689805;
        public static int res_7f0f01d5 = 2131689941;
        public static int res_7f0f014e = 2131689806;
        public static int res_7f0f01e3 = 2131689955;
        public static int res_7f0f014f = 2131689807;
        public static int res_7f0f01e4 = 2131689956;
        public static int res_7f0f0150 = 2131689808;
        public static int res_7f0f01e5 = 2131689957;
        public static int res_7f0f0153 = 2131689811;
        public static int res_7f0f01eb = 2131689963;
        public static int res_7f0f0154 = 2131689812;
        public static int res_7f0f01ec = 2131689964;
        public static int res_7f0f0155 = 2131689813;
        public static int res_7f0f01ed = 2131689965;
        public static int res_7f0f0166 = 2131689830;
        public static int res_7f0f01ee = 2131689966;
        public static int res_7f0f0167 = 2131689831;
        public static int res_7f0f01ef = 2131689967;
        public static int res_7f0f0168 = 2131689832;
        public static int res_7f0f01f0 = 2131689968;
        public static int res_7f0f016a = 2131689834;
        public static int res_7f0f01f1 = 2131689969;
        public static int res_7f0f017d = 2131689853;
        public static int res_7f0f01f2 = 2131689970;
        /**
         * 0x0002 is 2, giving 2131689474, the lowest value in this class.
         */
        public static int res_7f0f0002 = 2131689474;
        public static int res_7f0f017e = 2131689854;
        public static int res_7f0f0203 = 2131689987;
        public static int res_7f0f0003 = 2131689475;
        public static int res_7f0f017f = 2131689855;
        public static int res_7f0f0206 = 2131689990;
        public static int res_7f0f0004 = 2131689476;
        public static int res_7f0f0184 = 2131689860;
        public static int res_7f0f0208 = 2131689992;
        public static int res_7f0f0005 = 2131689477;
        public static int res_7f0f018b = 2131689867;
        public static int res_7f0f026e = 2131690094;
        public static int res_7f0f000b = 2131689483;
        public static int res_7f0f018c = 2131689868;
        public static int res_7f0f026f = 2131690095;
        public static int res_7f0f006a = 2131689578;
        public static int res_7f0f018d = 2131689869;
        public static int res_7f0f0270 = 2131690096;
        public static int res_7f0f00e8 = 2131689704;
        public static int res_7f0f018e = 2131689870;
        /**
         * 0x272 is 626, giving 2131690098, the highest value in this class.
         */
        public static int res_7f0f0272 = 2131690098;
        public static int res_7f0f00e9 = 2131689705;
        public static int res_7f0f018f = 2131689871;
        public static int res_7f0f00ea = 2131689706;
        public static int res_7f0f0191 = 2131689873;
        public static int res_7f0f0122 = 2131689762;
        public static int res_7f0f0192 = 2131689874;
        public static int res_7f0f0123 = 2131689763;
        public static int res_7f0f0193 = 2131689875;
        public static int res_7f0f0125 = 2131689765;
        public static int res_7f0f0194 = 2131689876;
        public static int res_7f0f0126 = 2131689766;
        public static int res_7f0f0195 = 2131689877;
        public static int res_7f0f0127 = 2131689767;
        public static int res_7f0f0196 = 2131689878;
        public static int res_7f0f0128 = 2131689768;
        public static int res_7f0f0197 = 2131689879;
        public static int res_7f0f0129 = 2131689769;
        public static int res_7f0f0198 = 2131689880;
        public static int res_7f0f012b = 2131689771;
        public static int res_7f0f0199 = 2131689881;
        public static int res_7f0f012c = 2131689772;
        public static int res_7f0f019a = 2131689882;
        public static int res_7f0f012d = 2131689773;
        public static int res_7f0f019b = 2131689883;
        public static int res_7f0f012e = 2131689774;
        public static int res_7f0f019c = 2131689884;
        public static int res_7f0f012f = 2131689775;
        public static int res_7f0f019d = 2131689885;
        public static int res_7f0f0130 = 2131689776;
        public static int res_7f0f019e = 2131689886;
        public static int res_7f0f0131 = 2131689777;
        public static int res_7f0f019f = 2131689887;
        public static int res_7f0f013a = 2131689786;
        public static int res_7f0f01a0 = 2131689888;
        public static int res_7f0f013b = 2131689787;
        public static int res_7f0f01b7 = 2131689911;
        public static int res_7f0f013c = 2131689788;
        public static int res_7f0f01ba = 2131689914;
    }

    /**
     * Holds string identifiers whose second byte is 0x12, so each is 2130706432 + 18 × 65536 =
     * 2131886080 plus the low half in its name. The five fields form two runs: 0x2b6 to 0x2b8,
     * then 0x2cb and 0x2cc.
     */
    public static final class ResourceStrings {
        /**
         * 0x2b6 is 694, giving 2131886774; the next two fields each add one.
         */
        public static int string_7f1202b6 = 2131886774;
        public static int string_7f1202b7 = 2131886775;
        public static int string_7f1202b8 = 2131886776;
        /**
         * 0x2cb is 715, giving 2131886795, which is 19 above the 2131886776 held for 0x2b8.
         */
        public static int string_7f1202cb = 2131886795;
        public static int string_7f1202cc = 2131886796;
    }

    /**
     * Holds style identifiers whose second byte is 0x13 (19), so each is 2130706432 + 19 × 65536 =
     * 2131951616 plus its low half. These are the largest identifiers declared, yet they stay
     * below Integer.MAX_VALUE (2147483647) and so remain positive. A value with a top byte of 0x80
     * or higher would be negative as an int.
     */
    public static final class Styles {
        /**
         * 0x0002 is 2, giving 2131951618.
         */
        public static int style_7f130002 = 2131951618;
        /**
         * 0x319 is 793, giving 2131952409. The three fields after it step by 4, 4 and 1, to 0x31d,
         * 0x321 and 0x322.
         */
        public static int style_7f130319 = 2131952409;
        public static int style_7f13031d = 2131952413;
        public static int style_7f130321 = 2131952417;
        public static int style_7f130322 = 2131952418;
    }

    /**
     * Attribute arrays and the index of each attribute within its array.
     */
    public static final class ViewPropertySetters {
        /**
         * Each int field here is named styleable_<array>_attr_<attribute>, and its value is the
         * position of that attribute's identifier in the array named styleable_<array> at the end
         * of this class. Here the array is styleable_7f040580, whose values rise by one from
         * 0x7f040580. The position therefore equals the low-half difference: 0x593 − 0x580 = 0x13
         * = 19, and element 19 is 2130970003, the value of attr_7f040593.
         */
        public static int styleable_7f040580_attr_7f040593 = 19;
        /**
         * Same array: 0x5c7 − 0x580 = 0x47 = 71, and element 71 is 2130969984 + 71 = 2130970055,
         * the value of attr_7f0405c7. Valid positions in this array are 0 to 117; a larger value
         * would make an array read throw ArrayIndexOutOfBoundsException.
         */
        public static int styleable_7f040580_attr_7f0405c7 = 71;
        /**
         * Here the difference rule fails: 0x301 − 0x2f0 = 17, but styleable_7f0402f0 jumps from
         * 0x7f0402f0 straight to 0x7f0402fe, skipping 0x2f1 to 0x2fd. So 0x7f040301 (2130969345)
         * is only element 4. Positions must be counted in the array, not computed from the names.
         */
        public static int styleable_7f0402f0_attr_7f040301 = 4;
        /**
         * With no initializer, this static field takes Java's default value 0, and 0 is the
         * correct position: the first element of styleable_7f040097 is 2130968727, the value of
         * attr_7f040097 itself. Each array in this class has the same pattern, an index field
         * named after its own array with no initializer.
         */
        public static int styleable_7f040097_attr_7f040097;
        /**
         * styleable_7f040412 is not contiguous: it omits 0x7f04041f and 0x7f040426 before this
         * point. So 0x42a, which is 0x18 = 24 past the start, lands at 24 − 2 = 22. Element 22 is
         * 2130969642, matching attr_7f04042a.
         */
        public static int styleable_7f040412_attr_7f04042a = 22;
        public static int styleable_7f040580_attr_7f040594 = 20;
        public static int styleable_7f040580_attr_7f0405c8 = 72;
        public static int styleable_7f0402f0_attr_7f040302 = 5;
        /**
         * Element 1 of styleable_7f040097 is 2130968729 (0x7f040099). 0x7f040098 is not in the
         * array, so the first two values differ by 2 while their positions differ by 1.
         */
        public static int styleable_7f040097_attr_7f040099 = 1;
        public static int styleable_7f040412_attr_7f04042b = 23;
        public static int styleable_7f040580_attr_7f040595 = 21;
        public static int styleable_7f040580_attr_7f0405c9 = 73;
        public static int styleable_7f0402f0_attr_7f040303 = 6;
        public static int styleable_7f040097_attr_7f0400c8 = 2;
        public static int styleable_7f040412_attr_7f04042c = 24;
        public static int styleable_7f040580_attr_7f040596 = 22;
        public static int styleable_7f040580_attr_7f0405ca = 74;
        public static int styleable_7f0402f0_attr_7f040304 = 7;
        public static int styleable_7f040097_attr_7f040152 = 3;
        public static int styleable_7f040412_attr_7f04042d = 25;
        public static int styleable_7f040580_attr_7f040597 = 23;
        public static int styleable_7f040580_attr_7f0405cb = 75;
        public static int styleable_7f0402f0_attr_7f040305 = 8;
        public static int styleable_7f040097_attr_7f0401b0 = 4;
        public static int styleable_7f040412_attr_7f04042e = 26;
        public static int styleable_7f040580_attr_7f040598 = 24;
        public static int styleable_7f040580_attr_7f0405cc = 76;
        public static int styleable_7f0402f0_attr_7f040306 = 9;
        public static int styleable_7f040097_attr_7f0401b1 = 5;
        public static int styleable_7f040412_attr_7f04042f = 27;
        public static int styleable_7f040580_attr_7f040599 = 25;
        public static int styleable_7f040580_attr_7f0405cd = 77;
        public static int styleable_7f0402f0_attr_7f040307 = 10;
        public static int styleable_7f040097_attr_7f0401b2 = 6;
        public static int styleable_7f040412_attr_7f040430 = 28;
        public static int styleable_7f040580_attr_7f04059a = 26;
        public static int styleable_7f040580_attr_7f0405ce = 78;
        public static int styleable_7f040097_attr_7f04020d = 7;
        public static int styleable_7f040412_attr_7f040431 = 29;
        public static int styleable_7f040580_attr_7f04059b = 27;
        public static int styleable_7f040580_attr_7f0405cf = 79;
        public static int styleable_7f040399_attr_7f040399;
        public static int styleable_7f040097_attr_7f04020e = 8;
        public static int styleable_7f040412_attr_7f040432 = 30;
        public static int styleable_7f040580_attr_7f04059c = 28;
        public static int styleable_7f040580_attr_7f0405d0 = 80;
        public static int styleable_7f040399_attr_7f04039a = 1;
        public static int styleable_7f040097_attr_7f04030a = 9;
        public static int styleable_7f040412_attr_7f040433 = 31;
        public static int styleable_7f040580_attr_7f04059d = 29;
        public static int styleable_7f040580_attr_7f0405d1 = 81;
        public static int styleable_7f040399_attr_7f04039b = 2;
        public static int styleable_7f040097_attr_7f04030f = 10;
        public static int styleable_7f040412_attr_7f040434 = 32;
        public static int styleable_7f040580_attr_7f04059e = 30;
        public static int styleable_7f040580_attr_7f0405d2 = 82;
        public static int styleable_7f040399_attr_7f0403e0 = 3;
        public static int styleable_7f040097_attr_7f040311 = 11;
        public static int styleable_7f040412_attr_7f040435 = 33;
        public static int styleable_7f040580_attr_7f04059f = 31;
        public static int styleable_7f040580_attr_7f0405d3 = 83;
        public static int styleable_7f040399_attr_7f0403e1 = 4;
        public static int styleable_7f040097_attr_7f040312 = 12;
        public static int styleable_7f040412_attr_7f040436 = 34;
        public static int styleable_7f040580_attr_7f0405a0 = 32;
        public static int styleable_7f040580_attr_7f0405d4 = 84;
        /**
         * Position 5 of styleable_7f040399 holds 2130970107 (0x7f0405fb), and position 4 holds
         * 0x7f0403e1. The two values are 538 apart yet adjacent, because the array lists only its
         * chosen attributes, in ascending order.
         */
        public static int styleable_7f040399_attr_7f0405fb = 5;
        public static int styleable_7f040097_attr_7f040401 = 13;
        public static int styleable_7f040412_attr_7f040437 = 35;
        public static int styleable_7f040580_attr_7f0405a1 = 33;
        public static int styleable_7f040580_attr_7f0405d5 = 85;
        public static int styleable_7f040399_attr_7f040684 = 6;
        public static int styleable_7f040097_attr_7f040406 = 14;
        public static int styleable_7f040412_attr_7f040438 = 36;
        public static int styleable_7f040580_attr_7f0405a2 = 34;
        public static int styleable_7f040580_attr_7f0405d6 = 86;
        public static int styleable_7f040399_attr_7f040685 = 7;
        public static int styleable_7f040097_attr_7f040408 = 15;
        public static int styleable_7f040412_attr_7f040439 = 37;
        public static int styleable_7f040580_attr_7f0405a3 = 35;
        public static int styleable_7f040580_attr_7f0405d7 = 87;
        public static int styleable_7f040399_attr_7f040686 = 8;
        public static int styleable_7f040097_attr_7f040409 = 16;
        public static int styleable_7f040412_attr_7f04043a = 38;
        public static int styleable_7f040580_attr_7f0405a4 = 36;
        public static int styleable_7f040580_attr_7f0405d8 = 88;
        public static int styleable_7f040097_attr_7f040471 = 17;
        public static int styleable_7f040412_attr_7f04043b = 39;
        public static int styleable_7f040580_attr_7f0405a5 = 37;
        public static int styleable_7f040580_attr_7f0405d9 = 89;
        public static int styleable_7f040111_attr_7f040111;
        public static int styleable_7f040097_attr_7f040472 = 18;
        public static int styleable_7f040412_attr_7f04043c = 40;
        public static int styleable_7f040580_attr_7f0405a6 = 38;
        public static int styleable_7f040580_attr_7f0405da = 90;
        public static int styleable_7f040111_attr_7f040112 = 1;
        public static int styleable_7f040097_attr_7f040473 = 19;
        public static int styleable_7f040412_attr_7f04043d = 41;
        public static int styleable_7f040580_attr_7f0405a7 = 39;
        public static int styleable_7f040580_attr_7f0405db = 91;
        public static int styleable_7f040111_attr_7f040146 = 2;
        public static int styleable_7f040097_attr_7f040474 = 20;
        /**
         * This is the third gap in styleable_7f040412: 0x43e is absent, so 0x43f, which is 0x2d =
         * 45 past 0x412, lands at 45 − 3 = 42.
         */
        public static int styleable_7f040412_attr_7f04043f = 42;
        public static int styleable_7f040580_attr_7f0405a8 = 40;
        public static int styleable_7f040580_attr_7f0405dc = 92;
        public static int styleable_7f040111_attr_7f040147 = 3;
        public static int styleable_7f040097_attr_7f040658 = 21;
        public static int styleable_7f040412_attr_7f040440 = 43;
        public static int styleable_7f040580_attr_7f0405a9 = 41;
        public static int styleable_7f040580_attr_7f0405dd = 93;
        public static int styleable_7f040111_attr_7f0401df = 4;
        public static int styleable_7f040097_attr_7f04065a = 22;
        public static int styleable_7f040412_attr_7f040441 = 44;
        public static int styleable_7f040580_attr_7f0405aa = 42;
        public static int styleable_7f040580_attr_7f0405de = 94;
        public static int styleable_7f040111_attr_7f0401e0 = 5;
        public static int styleable_7f040097_attr_7f0406b6 = 23;
        /**
         * 45 is the largest position in styleable_7f040412, which has 46 elements. 0x442 − 0x412 =
         * 48, minus the three absent values, gives 45.
         */
        public static int styleable_7f040412_attr_7f040442 = 45;
        public static int styleable_7f040580_attr_7f0405ab = 43;
        public static int styleable_7f040580_attr_7f0405df = 95;
        public static int styleable_7f040111_attr_7f0401e1 = 6;
        /**
         * 24 is the last position of styleable_7f040097, whose 25 elements end with 2130970295
         * (0x7f0406b7).
         */
        public static int styleable_7f040097_attr_7f0406b7 = 24;
        public static int styleable_7f040580_attr_7f0405ac = 44;
        public static int styleable_7f040580_attr_7f0405e0 = 96;
        public static int styleable_7f040111_attr_7f0401e2 = 7;
        public static int styleable_7f0400a9_attr_7f0400a9;
        public static int styleable_7f040580_attr_7f0405ad = 45;
        public static int styleable_7f040580_attr_7f0405e1 = 97;
        public static int styleable_7f040111_attr_7f0401e3 = 8;
        public static int styleable_7f04035d_attr_7f04035d;
        /**
         * Position 1 of styleable_7f0400a9 is 0x3ad (2130969517), which is 772 (0x304) above the
         * array's first element.
         */
        public static int styleable_7f0400a9_attr_7f0403ad = 1;
        public static int styleable_7f040177_attr_7f040177;
        public static int styleable_7f040580_attr_7f0405ae = 46;
        public static int styleable_7f040580_attr_7f0405e2 = 98;
        public static int styleable_7f040111_attr_7f0401e4 = 9;
        public static int styleable_7f0400a9_attr_7f0403e2 = 2;
        /**
         * Element 1 of styleable_7f040177 is 2130968952 (0x7f040178), one above the array's first
         * value 0x177.
         */
        public static int styleable_7f040177_attr_7f040178 = 1;
        public static int styleable_7f040580_attr_7f0405af = 47;
        public static int styleable_7f040580_attr_7f0405e3 = 99;
        /**
         * Position 10 of styleable_7f040111 is 2130969370 (0x7f04031a). Positions 4 to 9 hold the
         * six consecutive values 0x1df to 0x1e4, and the array then jumps to 0x31a.
         */
        public static int styleable_7f040111_attr_7f04031a = 10;
        public static int styleable_7f040395_attr_7f040395;
        public static int styleable_7f0400a9_attr_7f0406a7 = 3;
        public static int styleable_7f040177_attr_7f040317 = 2;
        public static int styleable_7f040580_attr_7f0405b0 = 48;
        public static int styleable_7f040580_attr_7f0405e4 = 100;
        public static int styleable_7f040111_attr_7f04031b = 11;
        public static int styleable_7f040177_attr_7f040318 = 3;
        public static int styleable_7f040580_attr_7f0405b1 = 49;
        public static int styleable_7f040580_attr_7f0405e5 = 101;
        public static int styleable_7f040111_attr_7f040360 = 12;
        public static int styleable_7f040412_attr_7f040412;
        public static int styleable_7f04018e_attr_7f04018e;
        public static int styleable_7f040177_attr_7f04031c = 4;
        public static int styleable_7f040580_attr_7f0405b2 = 50;
        public static int styleable_7f040580_attr_7f0405e6 = 102;
        /**
         * Position 13 is the last of the 14 elements of styleable_7f040111, holding 2130969826
         * (0x7f0404e2); no index field for that array exceeds 13.
         */
        public static int styleable_7f040111_attr_7f0404e2 = 13;
        public static int styleable_7f040412_attr_7f040413 = 1;
        /**
         * styleable_7f04018e has two elements, so 1 is its last valid position; element 1 is
         * 2130970262 (0x7f040696).
         */
        public static int styleable_7f04018e_attr_7f040696 = 1;
        public static int styleable_7f040580_attr_7f0405b3 = 51;
        public static int styleable_7f040580_attr_7f0405e7 = 103;
        public static int styleable_7f040412_attr_7f040414 = 2;
        public static int styleable_7f040580_attr_7f040580;
        public static int styleable_7f040580_attr_7f0405b4 = 52;
        public static int styleable_7f040580_attr_7f0405e8 = 104;
        public static int styleable_7f0401c4_attr_7f0401c4;
        public static int styleable_7f040412_attr_7f040415 = 3;
        public static int styleable_7f040275_attr_7f040275;
        public static int styleable_7f040580_attr_7f040581 = 1;
        public static int styleable_7f040580_attr_7f0405b5 = 53;
        public static int styleable_7f040580_attr_7f0405e9 = 105;
        public static int styleable_7f0401c4_attr_7f0401c5 = 1;
        public static int styleable_7f040412_attr_7f040416 = 4;
        public static int styleable_7f040275_attr_7f040278 = 1;
        public static int styleable_7f040580_attr_7f040582 = 2;
        public static int styleable_7f040580_attr_7f0405b6 = 54;
        public static int styleable_7f040580_attr_7f0405ea = 106;
        public static int styleable_7f0401c4_attr_7f0401c6 = 2;
        public static int styleable_7f040412_attr_7f040417 = 5;
        /**
         * styleable_7f040275 goes from 0x278 at position 1 to 0x563 at position 2, so again the
         * position is an element count, not the distance 0x563 − 0x275 = 750.
         */
        public static int styleable_7f040275_attr_7f040563 = 2;
        public static int styleable_7f040580_attr_7f040583 = 3;
        public static int styleable_7f040580_attr_7f0405b7 = 55;
        public static int styleable_7f040580_attr_7f0405eb = 107;
        public static int styleable_7f0401c4_attr_7f0401c7 = 3;
        public static int styleable_7f040412_attr_7f040418 = 6;
        public static int styleable_7f040275_attr_7f04057d = 3;
        public static int styleable_7f040580_attr_7f040584 = 4;
        public static int styleable_7f040580_attr_7f0405b8 = 56;
        public static int styleable_7f040580_attr_7f0405ec = 108;
        public static int styleable_7f0401c4_attr_7f0401c8 = 4;
        public static int styleable_7f040412_attr_7f040419 = 7;
        public static int styleable_7f040275_attr_7f04057e = 4;
        public static int styleable_7f040580_attr_7f040585 = 5;
        public static int styleable_7f040580_attr_7f0405b9 = 57;
        public static int styleable_7f040580_attr_7f0405ed = 109;
        public static int styleable_7f0401c4_attr_7f0401c9 = 5;
        public static int styleable_7f040412_attr_7f04041a = 8;
        public static int styleable_7f040580_attr_7f040586 = 6;
        public static int styleable_7f040580_attr_7f0405ba = 58;
        public static int styleable_7f040580_attr_7f0405ee = 110;
        public static int styleable_7f0401c4_attr_7f0401ca = 6;
        public static int styleable_7f040412_attr_7f04041b = 9;
        public static int styleable_7f04054f_attr_7f04054f;
        public static int styleable_7f040580_attr_7f040587 = 7;
        public static int styleable_7f040580_attr_7f0405bb = 59;
        public static int styleable_7f040580_attr_7f0405ef = 111;
        public static int styleable_7f0401c4_attr_7f0401cb = 7;
        public static int styleable_7f040412_attr_7f04041c = 10;
        /**
         * styleable_7f04054f holds only 0x54f and 0x550, so 1 is its last position.
         */
        public static int styleable_7f04054f_attr_7f040550 = 1;
        public static int styleable_7f040580_attr_7f040588 = 8;
        public static int styleable_7f040580_attr_7f0405bc = 60;
        public static int styleable_7f040580_attr_7f0405f0 = 112;
        public static int styleable_7f0401c4_attr_7f0401cc = 8;
        public static int styleable_7f040412_attr_7f04041d = 11;
        public static int styleable_7f040580_attr_7f040589 = 9;
        public static int styleable_7f040580_attr_7f0405bd = 61;
        public static int styleable_7f040580_attr_7f0405f1 = 113;
        public static int styleable_7f0401c4_attr_7f0401cd = 9;
        public static int styleable_7f040412_attr_7f04041e = 12;
        public static int styleable_7f04041f_attr_7f04041f;
        public static int styleable_7f040580_attr_7f04058a = 10;
        public static int styleable_7f040580_attr_7f0405be = 62;
        public static int styleable_7f040580_attr_7f0405f2 = 114;
        public static int styleable_7f0401c4_attr_7f0401ce = 10;
        /**
         * This is where styleable_7f040412 first skips a value: positions 0 to 12 hold 0x412 to
         * 0x41e, and 0x41f is absent. So 0x420 takes position 13 instead of 14.
         */
        public static int styleable_7f040412_attr_7f040420 = 13;
        /**
         * 0x7f040426 (2130969638) is element 1 of styleable_7f04041f. The field two lines below
         * gives 0x7f04043e position 2, that array's last.
         */
        public static int styleable_7f04041f_attr_7f040426 = 1;
        public static int styleable_7f040580_attr_7f04058b = 11;
        public static int styleable_7f040580_attr_7f0405bf = 63;
        public static int styleable_7f040580_attr_7f0405f3 = 115;
        public static int styleable_7f0401c4_attr_7f0401cf = 11;
        public static int styleable_7f040412_attr_7f040421 = 14;
        public static int styleable_7f04041f_attr_7f04043e = 2;
        public static int styleable_7f040580_attr_7f04058c = 12;
        public static int styleable_7f040580_attr_7f0405c0 = 64;
        public static int styleable_7f040580_attr_7f0405f4 = 116;
        public static int styleable_7f0401c4_attr_7f0401d0 = 12;
        public static int styleable_7f040412_attr_7f040422 = 15;
        public static int styleable_7f040580_attr_7f04058d = 13;
        public static int styleable_7f040580_attr_7f0405c1 = 65;
        public static int styleable_7f040580_attr_7f0405f5 = 117;
        public static int styleable_7f0401c4_attr_7f0401d1 = 13;
        public static int styleable_7f040412_attr_7f040423 = 16;
        public static int styleable_7f040580_attr_7f04058e = 14;
        public static int styleable_7f040580_attr_7f0405c2 = 66;
        public static int styleable_7f0401c4_attr_7f0401d2 = 14;
        public static int styleable_7f040412_attr_7f040424 = 17;
        public static int styleable_7f040580_attr_7f04058f = 15;
        public static int styleable_7f040580_attr_7f0405c3 = 67;
        public static int styleable_7f0402f0_attr_7f0402f0;
        public static int styleable_7f0401c4_attr_7f0401d3 = 15;
        public static int styleable_7f040412_attr_7f040425 = 18;
        public static int styleable_7f040580_attr_7f040590 = 16;
        public static int styleable_7f040580_attr_7f0405c4 = 68;
        /**
         * 0x7f0402fe is element 1 of styleable_7f0402f0, right after 0x2f0 at position 0, although
         * the two values differ by 14.
         */
        public static int styleable_7f0402f0_attr_7f0402fe = 1;
        public static int styleable_7f0401c4_attr_7f0401d4 = 16;
        public static int styleable_7f040412_attr_7f040427 = 19;
        public static int styleable_7f040580_attr_7f040591 = 17;
        public static int styleable_7f040580_attr_7f0405c5 = 69;
        public static int styleable_7f0402f0_attr_7f0402ff = 2;
        /**
         * Position 17 is the last of styleable_7f0401c4, which runs without gaps from 0x1c4 to
         * 0x1d5, and 0x1d5 − 0x1c4 = 17.
         */
        public static int styleable_7f0401c4_attr_7f0401d5 = 17;
        public static int styleable_7f040412_attr_7f040428 = 20;
        public static int styleable_7f040580_attr_7f040592 = 18;
        public static int styleable_7f040580_attr_7f0405c6 = 70;
        public static int styleable_7f0402f0_attr_7f040300 = 3;
        public static int styleable_7f040412_attr_7f040429 = 21;
        /**
         * The elements are int literals equal to attribute identifiers, in ascending order. The
         * index fields prefixed styleable_7f040177_ point into this array: 0 for 0x177 (the
         * default), then 1 to 4 for 0x178, 0x317, 0x318 and 0x31c. Inserting an element anywhere
         * but the end shifts every later position, so each index field after it would need raising
         * by one. The array is a single shared object, so writing to an element changes what every
         * reader of this field sees.
         */
        public static int[] styleable_7f040177 = {2130968951, 2130968952, 2130969367, 2130969368, 2130969372};
        /**
         * This array has 118 elements, 2130969984 to 2130970101, each one more than the last. That
         * is why every index field for it equals its attribute's low half minus 0x580, with
         * position 117 holding 0x7f0405f5. The literals must stay in step with the AttrIds2 fields
         * of the same hex, because nothing ties them together at compile time.
         */
        public static int[] styleable_7f040580 = {2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130969990,
                2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998,
                2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006,
                2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014,
                2130970015, 2130970016, 2130970017, 2130970018, 2130970019, 2130970020, 2130970021, 2130970022,
                2130970023, 2130970024, 2130970025, 2130970026, 2130970027, 2130970028, 2130970029, 2130970030,
                2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037, 2130970038,
                2130970039, 2130970040, 2130970041, 2130970042, 2130970043, 2130970044, 2130970045, 2130970046,
                2130970047, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052, 2130970053, 2130970054,
                2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061, 2130970062,
                2130970063, 2130970064, 2130970065, 2130970066, 2130970067, 2130970068, 2130970069, 2130970070,
                2130970071, 2130970072, 2130970073, 2130970074, 2130970075, 2130970076, 2130970077, 2130970078,
                2130970079, 2130970080, 2130970081, 2130970082, 2130970083, 2130970084, 2130970085, 2130970086,
                2130970087, 2130970088, 2130970089, 2130970090, 2130970091, 2130970092, 2130970093, 2130970094,
                2130970095, 2130970096, 2130970097, 2130970098, 2130970099, 2130970100, 2130970101};
        /**
         * This array has eleven elements: 0x2f0, then 0x2fe to 0x307 without gaps. For positions 1
         * to 10, the position is the low half minus 0x2fd; for 0x7f040307 that gives 0x307 − 0x2fd
         * = 10, the value of styleable_7f0402f0_attr_7f040307.
         */
        public static int[] styleable_7f0402f0 = {2130969328, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347,
                2130969348, 2130969349, 2130969350, 2130969351};
        /**
         * Nine elements in runs: 0x399 to 0x39b at positions 0 to 2, then 0x3e0 and 0x3e1 at 3 and
         * 4. After those come 0x5fb alone at 5 and 0x684 to 0x686 at positions 6 to 8.
         */
        public static int[] styleable_7f040399 = {2130969497, 2130969498, 2130969499, 2130969568, 2130969569, 2130970107, 2130970244,
                2130970245, 2130970246};
        /**
         * Fourteen elements: 0x111, 0x112, 0x146, 0x147, and the six values 0x1df to 0x1e4. Then
         * come 0x31a, 0x31b, 0x360 and 0x4e2 at positions 10 to 13.
         */
        public static int[] styleable_7f040111 = {2130968849, 2130968850, 2130968902, 2130968903, 2130969055, 2130969056, 2130969057,
                2130969058, 2130969059, 2130969060, 2130969370, 2130969371, 2130969440, 2130969826};
        /**
         * Eighteen consecutive values, 0x1c4 to 0x1d5 (2130969028 to 2130969045), so any position
         * in this array is the low half minus 0x1c4.
         */
        public static int[] styleable_7f0401c4 = {2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034,
                2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042,
                2130969043, 2130969044, 2130969045};
        /**
         * 25 elements. Positions 0 to 3 hold 0x97, 0x99, 0xc8 and 0x152, and the rest climb
         * unevenly to 0x6b7 at position 24. Its index fields (1 to 24, plus the default 0) can
         * therefore only be checked by counting.
         */
        public static int[] styleable_7f040097 = {2130968727, 2130968729, 2130968776, 2130968914, 2130969008, 2130969009, 2130969010,
                2130969101, 2130969102, 2130969354, 2130969359, 2130969361, 2130969362, 2130969601, 2130969606,
                2130969608, 2130969609, 2130969713, 2130969714, 2130969715, 2130969716, 2130970200, 2130970202,
                2130970294, 2130970295};
        /**
         * A single element, 2130969437 (0x7f04035d), so the only valid position is 0, held by the
         * uninitialized styleable_7f04035d_attr_7f04035d. If the array were empty, even position 0
         * would throw on read.
         */
        public static int[] styleable_7f04035d = {2130969437};
        /**
         * A single element, 2130969493 (0x7f040395), reached through the default-0 field
         * styleable_7f040395_attr_7f040395.
         */
        public static int[] styleable_7f040395 = {2130969493};
        /**
         * 46 elements from 0x412 to 0x442, with 0x41f, 0x426 and 0x43e absent. Each absence lowers
         * the position of every later attribute by one relative to its distance from 0x412, as the
         * index fields 13, 19 and 42 show; for 0x427, the distance is 21 and the position is 21 −
         * 2 = 19.
         */
        public static int[] styleable_7f040412 = {2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624,
                2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969632, 2130969633,
                2130969634, 2130969635, 2130969636, 2130969637, 2130969639, 2130969640, 2130969641, 2130969642,
                2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650,
                2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658,
                2130969659, 2130969660, 2130969661, 2130969663, 2130969664, 2130969665, 2130969666};
        /**
         * Four elements, 0x0a9, 0x3ad, 0x3e2 and 0x6a7, with index fields running from 0 (the
         * default) to 3.
         */
        public static int[] styleable_7f0400a9 = {2130968745, 2130969517, 2130969570, 2130970279};
        /**
         * Two elements, 0x18e and 0x696, at positions 0 and 1.
         */
        public static int[] styleable_7f04018e = {2130968974, 2130970262};
        /**
         * Five elements, 0x275, 0x278, 0x563, 0x57d and 0x57e, at positions 0 to 4.
         */
        public static int[] styleable_7f040275 = {2130969205, 2130969208, 2130969955, 2130969981, 2130969982};
        /**
         * Two consecutive values, 0x54f and 0x550, at positions 0 and 1.
         */
        public static int[] styleable_7f04054f = {2130969935, 2130969936};
        /**
         * The three elements, 0x41f, 0x426 and 0x43e, are exactly the values that
         * styleable_7f040412 omits. Its index fields are 0 (the default), 1 and 2.
         */
        public static int[] styleable_7f04041f = {2130969631, 2130969638, 2130969662};
    }
}
