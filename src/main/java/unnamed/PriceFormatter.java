/*
 * Converts yuan to wan at scale 2 with half-up rounding, for both long and text input.
 */
package unnamed;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 价格：元 -> 万元，最多两位小数，去掉末尾的0。1234567 -> "123.46"，5000000 -> "500"。
 */
public class PriceFormatter {

    public static String format(long yuan) {
        return format(BigDecimal.valueOf(yuan));
    }

    /**
     * 空或不是数字 -> "0"
     */
    public static String format(String yuan) {
        if (TextUtils.isEmpty(yuan)) {
            return "0";
        }
        try {
            return format(new BigDecimal(yuan.trim()));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    private static String format(BigDecimal yuan) {
        BigDecimal wan = yuan.divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP).stripTrailingZeros();
        // toPlainString keeps 500 from printing as 5E+2 after stripping. An input of 49 yuan
        // rounds to 0.00 and prints as "0".
        return wan.signum() == 0 ? "0" : wan.toPlainString();
    }
}
