/*
 * Converts between files and Base64 text with Android's Base64 codec: writeBase64ToFile decodes a
 * string and writes every byte to a path, replacing any existing content, and readFileToBase64
 * reads a file and encodes it. Both methods report failure through their return value, false or
 * null, after printing the stack trace, instead of throwing.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Files{
    /**
     * base64字符串解码后写入文件
     */
    public static boolean writeBase64ToFile(String base64Data, String filePath) {
        // Malformed input makes the decoder throw IllegalArgumentException, and the try below does
        // not catch it, so that exception reaches the caller.
        byte[] buffer = Base64.decode(base64Data, Base64.NO_WRAP);
        for (int i = 0; i < buffer.length; ++i) {
            if (buffer[i] < 0) {//加 256 后转回 byte，数值不变
                buffer[i] += 256;
            }
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(filePath);
            out.write(buffer);
            out.flush();
            out.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取文件并转成base64字符串
     */
    public static String readFileToBase64(String filePath) {
        // A null or empty path returns null without touching the file system.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        String base64 = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(filePath);
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            // Only NO_CLOSE is passed, so NO_WRAP is not set and the encoder's default line breaks
            // stay in the output.
            base64 = Base64.encodeToString(buffer, Base64.NO_CLOSE);//返回Base64编码过的字节数组字符串
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }
}
