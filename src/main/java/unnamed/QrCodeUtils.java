/*
 * Renders text as a square QR code bitmap with ZXing, copying each module of the encoded matrix
 * into an ARGB pixel array.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码图片（ZXing）
 */
public class QrCodeUtils {

    /**
     * The QR code of the text as a square bitmap of size pixels, black on white; null for no text.
     */
    public static Bitmap createQrBitmap(String text, int size) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // The UTF-8 hint makes non-ASCII text, such as Chinese, encode as UTF-8 bytes; a margin of
        // 1 keeps a one-module quiet zone instead of ZXing's wider default.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            // Pixels are row-major: with size 200, the point x=5, y=2 lands at index 2*200+5 =
            // 405.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }
}
