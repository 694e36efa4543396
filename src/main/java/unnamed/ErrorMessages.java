/*
 * Turns a numeric error code into a user-facing message through a single switch. A matched code
 * loads a string resource through the supplied Context, and an unmatched code returns the caller's
 * fallback text unchanged. The method is static and keeps no state between calls, so it needs no
 * setup and no call order. Several distinct codes share one resource, so a code's message does not
 * always come from the resource carrying its own number.
 */
package unnamed;

import android.content.Context;

/**
 * Handles getting string resources for error messages based on error code.
 */
public class ErrorMessages {

    /**
     * Tries to map the error code to a string resource.
     *
     * @param context      the caller's Context (for getting the string resource)
     * @param code         the error code
     * @param resourceName the message returned when the code has no mapping
     * @return the corresponding error message to display to the user.
     */
    public static String getErrorMessage(Context context, int code, String resourceName) {
        // The switch compares the int value itself, so negative codes such as -10001 match as
        // plainly as positive ones. Java rejects duplicate case labels at compile time, so a code
        // can be mapped in one place only, and adding a second case for an existing code will not
        // build. Every case returns at once, so none falls through into the next. The blank-line
        // groups are only for reading: a label matches by value wherever it sits.
        switch (code) {
            case -10001:
                // getString resolves the id against the Context's current resources and
                // configuration, so the same code can yield different text under another locale.
                // If the id has no string in the packaged resources, the platform throws
                // Resources.NotFoundException instead of using the fallback. The fallback covers
                // only codes that have no case in this switch. With a null context, a matched code
                // throws NullPointerException here, while an unmatched code returns the fallback
                // without touching context.
                return context.getString(AppResources.StringIds.error_minus_10001);
            case -10000:
                return context.getString(AppResources.StringIds.error_minus_10000);
            // 6106 and 6107 are the only codes matched between 6100 and 6119. For example, 6108
            // finds no label and returns the caller's fallback text.
            case 6106:
                return context.getString(AppResources.StringIds.error_6106);
            case 6107:
                return context.getString(AppResources.StringIds.error_6107);
            // 6200 and 6201 are matched, but 6202 through 6204 are not, so those codes go to the
            // fallback. The 6205–6224 run further down is separate from these two cases.
            case 6200:
                return context.getString(AppResources.StringIds.error_6200);
            case 6201:
                return context.getString(AppResources.StringIds.error_6201);

            // This block runs in descending order from -10114 to -10101 and covers all fourteen
            // values in that range. -10100 has no case, so a call with -10100 returns the fallback
            // text.
            case -10114:
                return context.getString(AppResources.StringIds.error_minus_10114);
            case -10113:
                return context.getString(AppResources.StringIds.error_minus_10113);
            case -10112:
                return context.getString(AppResources.StringIds.error_minus_10112);
            case -10111:
                return context.getString(AppResources.StringIds.error_minus_10111);
            case -10110:
                return context.getString(AppResources.StringIds.error_minus_10110);
            case -10109:
                return context.getString(AppResources.StringIds.error_minus_10109);
            case -10108:
                return context.getString(AppResources.StringIds.error_minus_10108);
            case -10107:
                return context.getString(AppResources.StringIds.error_minus_10107);
            case -10106:
                return context.getString(AppResources.StringIds.error_minus_10106);
            case -10105:
                return context.getString(AppResources.StringIds.error_minus_10105);
            case -10104:
                return context.getString(AppResources.StringIds.error_minus_10104);
            case -10103:
                return context.getString(AppResources.StringIds.error_minus_10103);
            case -10102:
                return context.getString(AppResources.StringIds.error_minus_10102);
            case -10101:
                return context.getString(AppResources.StringIds.error_minus_10101);

            // -10009 down to -10003 are matched here. Nothing between -10010 and -10100 is
            // matched, so -10050, for example, skips the switch and returns resourceName.
            case -10009:
                return context.getString(AppResources.StringIds.error_minus_10009);
            case -10008:
                return context.getString(AppResources.StringIds.error_minus_10008);
            case -10007:
                return context.getString(AppResources.StringIds.error_minus_10007);
            case -10006:
                return context.getString(AppResources.StringIds.error_minus_10006);
            case -10005:
                return context.getString(AppResources.StringIds.error_minus_10005);
            case -10004:
                return context.getString(AppResources.StringIds.error_minus_10004);
            // -10003 is matched and -10001 is matched near the top, but -10002 has no case
            // anywhere. A call with -10002 therefore returns the caller's fallback instead of a
            // resource string.
            case -10003:
                return context.getString(AppResources.StringIds.error_minus_10003);

            // -302 is the only matched code in its neighbourhood. Values such as -301 or -303
            // reach the fallback return.
            case -302:
                return context.getString(AppResources.StringIds.error_minus_302);
            // 6013 through 6028 form one run with no gaps. 6012 falls between this run and the
            // 6001–6011 block near the end, has no case of its own, and returns the fallback.
            case 6013:
                return context.getString(AppResources.StringIds.error_6013);
            case 6014:
                return context.getString(AppResources.StringIds.error_6014);
            case 6015:
                return context.getString(AppResources.StringIds.error_6015);
            case 6016:
                return context.getString(AppResources.StringIds.error_6016);
            case 6017:
                return context.getString(AppResources.StringIds.error_6017);
            case 6018:
                return context.getString(AppResources.StringIds.error_6018);
            case 6019:
                return context.getString(AppResources.StringIds.error_6019);
            case 6020:
                return context.getString(AppResources.StringIds.error_6020);
            case 6021:
                return context.getString(AppResources.StringIds.error_6021);
            case 6022:
                return context.getString(AppResources.StringIds.error_6022);
            case 6023:
                return context.getString(AppResources.StringIds.error_6023);
            case 6024:
                return context.getString(AppResources.StringIds.error_6024);
            case 6025:
                return context.getString(AppResources.StringIds.error_6025);
            case 6026:
                return context.getString(AppResources.StringIds.error_6026);
            case 6027:
                return context.getString(AppResources.StringIds.error_6027);
            case 6028:
                return context.getString(AppResources.StringIds.error_6028);
            // 6205 through 6224 are matched one after another. 6225 is skipped, so it returns the
            // fallback, while 6226 right after it has its own resource.
            case 6205:
                return context.getString(AppResources.StringIds.error_6205);
            case 6206:
                return context.getString(AppResources.StringIds.error_6206);
            case 6207:
                return context.getString(AppResources.StringIds.error_6207);
            case 6208:
                return context.getString(AppResources.StringIds.error_6208);
            case 6209:
                return context.getString(AppResources.StringIds.error_6209);
            case 6210:
                return context.getString(AppResources.StringIds.error_6210);
            case 6211:
                return context.getString(AppResources.StringIds.error_6211);
            case 6212:
                return context.getString(AppResources.StringIds.error_6212);
            case 6213:
                return context.getString(AppResources.StringIds.error_6213);
            case 6214:
                return context.getString(AppResources.StringIds.error_6214);
            case 6215:
                return context.getString(AppResources.StringIds.error_6215);
            case 6216:
                return context.getString(AppResources.StringIds.error_6216);
            case 6217:
                return context.getString(AppResources.StringIds.error_6217);
            case 6218:
                return context.getString(AppResources.StringIds.error_6218);
            case 6219:
                return context.getString(AppResources.StringIds.error_6219);
            case 6220:
                return context.getString(AppResources.StringIds.error_6220);
            case 6221:
                return context.getString(AppResources.StringIds.error_6221);
            case 6222:
                return context.getString(AppResources.StringIds.error_6222);
            case 6223:
                return context.getString(AppResources.StringIds.error_6223);
            case 6224:
                return context.getString(AppResources.StringIds.error_6224);
            case 6226:
                return context.getString(AppResources.StringIds.error_6226);
            // 6250, 6251 and 6254 are matched. 6252 and 6253 have no case and return the fallback.
            case 6250:
                return context.getString(AppResources.StringIds.error_6250);
            case 6251:
                return context.getString(AppResources.StringIds.error_6251);
            case 6254:
                return context.getString(AppResources.StringIds.error_6254);
            // 6255 through 6258 reuse the resources of 6213 through 6216 in order. So 6255 shows
            // the same text as 6213, and 6258 the same as 6216. Editing the error_6213 string
            // changes the message for both codes. Giving 6255 its own wording means pointing this
            // case at a different resource.
            case 6255:
                return context.getString(AppResources.StringIds.error_6213);
            case 6256:
                return context.getString(AppResources.StringIds.error_6214);
            case 6257:
                return context.getString(AppResources.StringIds.error_6215);
            case 6258:
                return context.getString(AppResources.StringIds.error_6216);
            // 6300 stands alone. 6299 and 6301 reach the fallback.
            case 6300:
                return context.getString(AppResources.StringIds.error_6300);
            // 7001 through 7007 form one run. The next matched code is 7503, so a value such as
            // 7100 returns the fallback.
            case 7001:
                return context.getString(AppResources.StringIds.error_7001);
            case 7002:
                return context.getString(AppResources.StringIds.error_7002);
            case 7003:
                return context.getString(AppResources.StringIds.error_7003);
            case 7004:
                return context.getString(AppResources.StringIds.error_7004);
            case 7005:
                return context.getString(AppResources.StringIds.error_7005);
            case 7006:
                return context.getString(AppResources.StringIds.error_7006);
            case 7007:
                return context.getString(AppResources.StringIds.error_7007);
            // 7503 through 7508 are matched. 7501, 7502 and 7509 are not.
            case 7503:
                return context.getString(AppResources.StringIds.error_7503);
            case 7504:
                return context.getString(AppResources.StringIds.error_7504);
            case 7505:
                return context.getString(AppResources.StringIds.error_7505);
            case 7506:
                return context.getString(AppResources.StringIds.error_7506);
            case 7507:
                return context.getString(AppResources.StringIds.error_7507);
            case 7508:
                return context.getString(AppResources.StringIds.error_7508);
            // 8001 and 8002 are matched, and 8003 is not. The 8501–8510 run that follows covers
            // all ten values with a resource apiece.
            case 8001:
                return context.getString(AppResources.StringIds.error_8001);
            case 8002:
                return context.getString(AppResources.StringIds.error_8002);
            case 8501:
                return context.getString(AppResources.StringIds.error_8501);
            case 8502:
                return context.getString(AppResources.StringIds.error_8502);
            case 8503:
                return context.getString(AppResources.StringIds.error_8503);
            case 8504:
                return context.getString(AppResources.StringIds.error_8504);
            case 8505:
                return context.getString(AppResources.StringIds.error_8505);
            case 8506:
                return context.getString(AppResources.StringIds.error_8506);
            case 8507:
                return context.getString(AppResources.StringIds.error_8507);
            case 8508:
                return context.getString(AppResources.StringIds.error_8508);
            case 8509:
                return context.getString(AppResources.StringIds.error_8509);
            case 8510:
                return context.getString(AppResources.StringIds.error_8510);
            // 9001 through 9005 are matched, and then 9501 through 9520 form a run of twenty codes
            // with no gaps. Values such as 9006 or 9521 return the fallback.
            case 9001:
                return context.getString(AppResources.StringIds.error_9001);
            case 9002:
                return context.getString(AppResources.StringIds.error_9002);
            case 9003:
                return context.getString(AppResources.StringIds.error_9003);
            case 9004:
                return context.getString(AppResources.StringIds.error_9004);
            case 9005:
                return context.getString(AppResources.StringIds.error_9005);
            case 9501:
                return context.getString(AppResources.StringIds.error_9501);
            case 9502:
                return context.getString(AppResources.StringIds.error_9502);
            case 9503:
                return context.getString(AppResources.StringIds.error_9503);
            case 9504:
                return context.getString(AppResources.StringIds.error_9504);
            case 9505:
                return context.getString(AppResources.StringIds.error_9505);
            case 9506:
                return context.getString(AppResources.StringIds.error_9506);
            case 9507:
                return context.getString(AppResources.StringIds.error_9507);
            case 9508:
                return context.getString(AppResources.StringIds.error_9508);
            case 9509:
                return context.getString(AppResources.StringIds.error_9509);
            case 9510:
                return context.getString(AppResources.StringIds.error_9510);
            case 9511:
                return context.getString(AppResources.StringIds.error_9511);
            case 9512:
                return context.getString(AppResources.StringIds.error_9512);
            case 9513:
                return context.getString(AppResources.StringIds.error_9513);
            case 9514:
                return context.getString(AppResources.StringIds.error_9514);
            case 9515:
                return context.getString(AppResources.StringIds.error_9515);
            case 9516:
                return context.getString(AppResources.StringIds.error_9516);
            case 9517:
                return context.getString(AppResources.StringIds.error_9517);
            case 9518:
                return context.getString(AppResources.StringIds.error_9518);
            case 9519:
                return context.getString(AppResources.StringIds.error_9519);
            case 9520:
                return context.getString(AppResources.StringIds.error_9520);
            // error_10002 is the resource shared by the most codes here. Besides 10002 itself, it
            // is returned for 20005, 30006, 50004, 70500, 90992, 90994, 90995 and 91000, nine
            // codes in total. Editing that string changes the message for all nine. 10001 has no
            // case.
            case 10002:
                return context.getString(AppResources.StringIds.error_10002);
            case 10003:
                return context.getString(AppResources.StringIds.error_10003);
            case 10004:
                return context.getString(AppResources.StringIds.error_10004);
            case 10005:
                return context.getString(AppResources.StringIds.error_10005);
            case 10006:
                return context.getString(AppResources.StringIds.error_10006);
            case 10007:
                return context.getString(AppResources.StringIds.error_10007);
            case 10008:
                return context.getString(AppResources.StringIds.error_10008);
            case 10009:
                return context.getString(AppResources.StringIds.error_10009);
            case 10010:
                return context.getString(AppResources.StringIds.error_10010);
            case 10011:
                return context.getString(AppResources.StringIds.error_10011);
            case 10012:
                return context.getString(AppResources.StringIds.error_10012);
            case 10013:
                return context.getString(AppResources.StringIds.error_10013);
            case 10014:
                return context.getString(AppResources.StringIds.error_10014);
            case 10015:
                return context.getString(AppResources.StringIds.error_10015);
            case 10016:
                return context.getString(AppResources.StringIds.error_10016);
            case 10017:
                return context.getString(AppResources.StringIds.error_10017);
            case 10018:
                return context.getString(AppResources.StringIds.error_10018);
            // 10019 is matched, but 10020 and 10022 are not, so those two return the fallback.
            // 10021 and 10023 each have their own resource.
            case 10019:
                return context.getString(AppResources.StringIds.error_10019);
            case 10021:
                return context.getString(AppResources.StringIds.error_10021);
            case 10023:
                return context.getString(AppResources.StringIds.error_10023);
            case 10024:
                return context.getString(AppResources.StringIds.error_10024);
            case 10025:
                return context.getString(AppResources.StringIds.error_10025);
            case 10026:
                return context.getString(AppResources.StringIds.error_10026);
            // 10027 through 10029 have no case and return the fallback. Matching resumes at 10030
            // and runs through 10038.
            case 10030:
                return context.getString(AppResources.StringIds.error_10030);
            case 10031:
                return context.getString(AppResources.StringIds.error_10031);
            case 10032:
                return context.getString(AppResources.StringIds.error_10032);
            case 10033:
                return context.getString(AppResources.StringIds.error_10033);
            case 10034:
                return context.getString(AppResources.StringIds.error_10034);
            case 10035:
                return context.getString(AppResources.StringIds.error_10035);
            case 10036:
                return context.getString(AppResources.StringIds.error_10036);
            case 10037:
                return context.getString(AppResources.StringIds.error_10037);
            case 10038:
                return context.getString(AppResources.StringIds.error_10038);
            // The 200xx codes are matched from 20001 to 20012, except 20008, plus 20016 and 20018.
            // 20008, 20013 to 20015 and 20017 fall back to resourceName.
            case 20001:
                return context.getString(AppResources.StringIds.error_20001);
            case 20002:
                return context.getString(AppResources.StringIds.error_20002);
            case 20003:
                return context.getString(AppResources.StringIds.error_20003);
            case 20004:
                return context.getString(AppResources.StringIds.error_20004);
            // 20005 returns the error_10002 string, so it shows the same message as code 10002.
            case 20005:
                return context.getString(AppResources.StringIds.error_10002);
            case 20006:
                return context.getString(AppResources.StringIds.error_20006);
            case 20007:
                return context.getString(AppResources.StringIds.error_20007);
            case 20009:
                return context.getString(AppResources.StringIds.error_20009);
            case 20010:
                return context.getString(AppResources.StringIds.error_20010);
            case 20011:
                return context.getString(AppResources.StringIds.error_20011);
            case 20012:
                return context.getString(AppResources.StringIds.error_20012);
            case 20016:
                return context.getString(AppResources.StringIds.error_20016);
            case 20018:
                return context.getString(AppResources.StringIds.error_20018);
            // 30001 through 30014 are matched with no gaps. 30006 among them borrows error_10002
            // rather than a resource of its own.
            case 30001:
                return context.getString(AppResources.StringIds.error_30001);
            case 30002:
                return context.getString(AppResources.StringIds.error_30002);
            case 30003:
                return context.getString(AppResources.StringIds.error_30003);
            case 30004:
                return context.getString(AppResources.StringIds.error_30004);
            case 30005:
                return context.getString(AppResources.StringIds.error_30005);
            case 30006:
                return context.getString(AppResources.StringIds.error_10002);
            case 30007:
                return context.getString(AppResources.StringIds.error_30007);
            case 30008:
                return context.getString(AppResources.StringIds.error_30008);
            case 30009:
                return context.getString(AppResources.StringIds.error_30009);
            case 30010:
                return context.getString(AppResources.StringIds.error_30010);
            case 30011:
                return context.getString(AppResources.StringIds.error_30011);
            case 30012:
                return context.getString(AppResources.StringIds.error_30012);
            case 30013:
                return context.getString(AppResources.StringIds.error_30013);
            case 30014:
                return context.getString(AppResources.StringIds.error_30014);
            // The codes from 30515 to 31804 are sparse: only the six listed here and 31707 and
            // 31804 below match. For example, 30517 returns the fallback.
            case 30515:
                return context.getString(AppResources.StringIds.error_30515);
            case 30516:
                return context.getString(AppResources.StringIds.error_30516);
            case 30525:
                return context.getString(AppResources.StringIds.error_30525);
            case 30539:
                return context.getString(AppResources.StringIds.error_30539);
            case 30540:
                return context.getString(AppResources.StringIds.error_30540);
            case 30614:
                return context.getString(AppResources.StringIds.error_30614);
            case 31707:
                return context.getString(AppResources.StringIds.error_31707);
            // error_31804 also serves 50001 and 90048, so three codes share this text.
            case 31804:
                return context.getString(AppResources.StringIds.error_31804);
            // 40001 through 40009 are matched. 40008 reuses error_40007, so 40007 and 40008 show
            // the same message.
            case 40001:
                return context.getString(AppResources.StringIds.error_40001);
            case 40002:
                return context.getString(AppResources.StringIds.error_40002);
            case 40003:
                return context.getString(AppResources.StringIds.error_40003);
            case 40004:
                return context.getString(AppResources.StringIds.error_40004);
            case 40005:
                return context.getString(AppResources.StringIds.error_40005);
            case 40006:
                return context.getString(AppResources.StringIds.error_40006);
            case 40007:
                return context.getString(AppResources.StringIds.error_40007);
            case 40008:
                return context.getString(AppResources.StringIds.error_40007);
            case 40009:
                return context.getString(AppResources.StringIds.error_40009);
            // Only 40601, 40605 and 40610 are matched in the 406xx range.
            case 40601:
                return context.getString(AppResources.StringIds.error_40601);
            case 40605:
                return context.getString(AppResources.StringIds.error_40605);
            case 40610:
                return context.getString(AppResources.StringIds.error_40610);
            // None of the five codes 50001 through 50005 has a resource of its own. They map in
            // order to the strings for 31804, 30001, 30004, 10002 and 30007. Changing any of those
            // strings changes the matching 500xx message too. 50000 and 50006 have no case.
            case 50001:
                return context.getString(AppResources.StringIds.error_31804);
            case 50002:
                return context.getString(AppResources.StringIds.error_30001);
            case 50003:
                return context.getString(AppResources.StringIds.error_30004);
            case 50004:
                return context.getString(AppResources.StringIds.error_10002);
            case 50005:
                return context.getString(AppResources.StringIds.error_30007);
            // 60002 through 60020 are matched, and 60001 is not. Two codes share resources here:
            // 60005 returns error_60004, and 60019 returns error_60018.
            case 60002:
                return context.getString(AppResources.StringIds.error_60002);
            case 60003:
                return context.getString(AppResources.StringIds.error_60003);
            case 60004:
                return context.getString(AppResources.StringIds.error_60004);
            case 60005:
                return context.getString(AppResources.StringIds.error_60004);
            case 60006:
                return context.getString(AppResources.StringIds.error_60006);
            case 60007:
                return context.getString(AppResources.StringIds.error_60007);
            case 60008:
                return context.getString(AppResources.StringIds.error_60008);
            case 60009:
                return context.getString(AppResources.StringIds.error_60009);
            case 60010:
                return context.getString(AppResources.StringIds.error_60010);
            case 60011:
                return context.getString(AppResources.StringIds.error_60011);
            case 60012:
                return context.getString(AppResources.StringIds.error_60012);
            case 60013:
                return context.getString(AppResources.StringIds.error_60013);
            case 60014:
                return context.getString(AppResources.StringIds.error_60014);
            case 60015:
                return context.getString(AppResources.StringIds.error_60015);
            case 60016:
                return context.getString(AppResources.StringIds.error_60016);
            case 60017:
                return context.getString(AppResources.StringIds.error_60017);
            case 60018:
                return context.getString(AppResources.StringIds.error_60018);
            case 60019:
                return context.getString(AppResources.StringIds.error_60018);
            case 60020:
                return context.getString(AppResources.StringIds.error_60020);
            // The 700xx codes are sparse. 70004 has no case, and 70005 reuses error_70003, so
            // 70003 and 70005 display the same text.
            case 70001:
                return context.getString(AppResources.StringIds.error_70001);
            case 70002:
                return context.getString(AppResources.StringIds.error_70002);
            case 70003:
                return context.getString(AppResources.StringIds.error_70003);
            case 70005:
                return context.getString(AppResources.StringIds.error_70003);
            case 70009:
                return context.getString(AppResources.StringIds.error_70009);
            case 70013:
                return context.getString(AppResources.StringIds.error_70013);
            case 70014:
                return context.getString(AppResources.StringIds.error_70014);
            case 70016:
                return context.getString(AppResources.StringIds.error_70016);
            case 70020:
                return context.getString(AppResources.StringIds.error_70020);
            case 70050:
                return context.getString(AppResources.StringIds.error_70050);
            case 70051:
                return context.getString(AppResources.StringIds.error_70051);
            case 70052:
                return context.getString(AppResources.StringIds.error_70052);
            case 70101:
                return context.getString(AppResources.StringIds.error_70101);
            case 70107:
                return context.getString(AppResources.StringIds.error_70107);
            case 70114:
                return context.getString(AppResources.StringIds.error_70114);
            case 70169:
                return context.getString(AppResources.StringIds.error_70169);
            case 70206:
                return context.getString(AppResources.StringIds.error_70206);
            case 70398:
                return context.getString(AppResources.StringIds.error_70398);
            case 70402:
                return context.getString(AppResources.StringIds.error_70402);
            case 70403:
                return context.getString(AppResources.StringIds.error_70403);
            // 70500 returns error_10002, not a 705xx resource.
            case 70500:
                return context.getString(AppResources.StringIds.error_10002);
            // 72001, 80001, 80002 and 80101 each have their own resource. Nearby values such as
            // 80003 or 80100 return the fallback.
            case 72001:
                return context.getString(AppResources.StringIds.error_72001);
            case 80001:
                return context.getString(AppResources.StringIds.error_80001);
            case 80002:
                return context.getString(AppResources.StringIds.error_80002);
            case 80101:
                return context.getString(AppResources.StringIds.error_80101);
            // 90001 through 90012 are matched apart from 90004 and 90008, which reach the
            // fallback. 90009 is matched but borrows error_70403.
            case 90001:
                return context.getString(AppResources.StringIds.error_90001);
            case 90002:
                return context.getString(AppResources.StringIds.error_90002);
            case 90003:
                return context.getString(AppResources.StringIds.error_90003);
            case 90005:
                return context.getString(AppResources.StringIds.error_90005);
            case 90006:
                return context.getString(AppResources.StringIds.error_90006);
            case 90007:
                return context.getString(AppResources.StringIds.error_90007);
            case 90009:
                return context.getString(AppResources.StringIds.error_70403);
            case 90010:
                return context.getString(AppResources.StringIds.error_90010);
            case 90011:
                return context.getString(AppResources.StringIds.error_90011);
            case 90012:
                return context.getString(AppResources.StringIds.error_90012);
            case 90026:
                return context.getString(AppResources.StringIds.error_90026);
            case 90031:
                return context.getString(AppResources.StringIds.error_90031);
            case 90044:
                return context.getString(AppResources.StringIds.error_90044);
            // 90048 reuses error_31804, the same text shown for 31804 and 50001.
            case 90048:
                return context.getString(AppResources.StringIds.error_31804);
            case 90101:
                return context.getString(AppResources.StringIds.error_90101);
            // 90992, 90994, 90995 and 91000 all return error_10002. 90993 sits between them
            // without a case, so it returns the caller's fallback rather than that shared message.
            case 90992:
                return context.getString(AppResources.StringIds.error_10002);
            case 90994:
                return context.getString(AppResources.StringIds.error_10002);
            case 90995:
                return context.getString(AppResources.StringIds.error_10002);
            case 91000:
                return context.getString(AppResources.StringIds.error_10002);
            case 91101:
                return context.getString(AppResources.StringIds.error_91101);
            case 93000:
                return context.getString(AppResources.StringIds.error_93000);
            // 114000 through 114005 have their own resources. 114011 reuses error_10004, and
            // 114006 through 114010 have no case.
            case 114000:
                return context.getString(AppResources.StringIds.error_114000);
            case 114001:
                return context.getString(AppResources.StringIds.error_114001);
            case 114002:
                return context.getString(AppResources.StringIds.error_114002);
            case 114003:
                return context.getString(AppResources.StringIds.error_114003);
            case 114004:
                return context.getString(AppResources.StringIds.error_114004);
            case 114005:
                return context.getString(AppResources.StringIds.error_114005);
            case 114011:
                return context.getString(AppResources.StringIds.error_10004);
            // Of the 115xxx codes, only 115000, 115066 and 115068 are matched. 115067 falls back
            // to resourceName.
            case 115000:
                return context.getString(AppResources.StringIds.error_115000);
            case 115066:
                return context.getString(AppResources.StringIds.error_115066);
            case 115068:
                return context.getString(AppResources.StringIds.error_115068);

            // 6001 through 6011 come after the large codes, but matching does not depend on
            // position. A call with 6005 reaches this case exactly as if it were listed first.
            case 6001:
                return context.getString(AppResources.StringIds.error_6001);
            case 6002:
                return context.getString(AppResources.StringIds.error_6002);
            case 6003:
                return context.getString(AppResources.StringIds.error_6003);
            case 6004:
                return context.getString(AppResources.StringIds.error_6004);
            case 6005:
                return context.getString(AppResources.StringIds.error_6005);
            case 6006:
                return context.getString(AppResources.StringIds.error_6006);
            case 6007:
                return context.getString(AppResources.StringIds.error_6007);
            case 6008:
                return context.getString(AppResources.StringIds.error_6008);
            case 6009:
                return context.getString(AppResources.StringIds.error_6009);
            case 6010:
                return context.getString(AppResources.StringIds.error_6010);
            case 6011:
                return context.getString(AppResources.StringIds.error_6011);

            // 6120 through 6126 are matched with no gaps. 6127 through 6149 have no case and
            // return the fallback.
            case 6120:
                return context.getString(AppResources.StringIds.error_6120);
            case 6121:
                return context.getString(AppResources.StringIds.error_6121);
            case 6122:
                return context.getString(AppResources.StringIds.error_6122);
            case 6123:
                return context.getString(AppResources.StringIds.error_6123);
            case 6124:
                return context.getString(AppResources.StringIds.error_6124);
            case 6125:
                return context.getString(AppResources.StringIds.error_6125);
            case 6126:
                return context.getString(AppResources.StringIds.error_6126);

            // 6151 reuses error_6150, so codes 6150 and 6151 display identical text. 6152 and 6153
            // each have their own resource.
            case 6150:
                return context.getString(AppResources.StringIds.error_6150);
            case 6151:
                return context.getString(AppResources.StringIds.error_6150);
            case 6152:
                return context.getString(AppResources.StringIds.error_6152);
            case 6153:
                return context.getString(AppResources.StringIds.error_6153);

            // These are the last labels. Any code that is not listed, such as 6163, leaves the
            // switch and returns resourceName as passed in. A null fallback comes back as null, so
            // the caller must handle that before displaying it.
            case 6160:
                return context.getString(AppResources.StringIds.error_6160);
            case 6161:
                return context.getString(AppResources.StringIds.error_6161);
            case 6162:
                return context.getString(AppResources.StringIds.error_6162);
        }

        // unknown codes fall back to the message supplied by the caller
        return resourceName;
    }
}
