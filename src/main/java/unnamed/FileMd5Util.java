/*
 * Computes the MD5 digest of a file's whole content as an uppercase hex string. fileMd5 maps the
 * file read-only, feeds the mapping to MessageDigest, and passes the 16 digest bytes to
 * toHexString, which gives 32 characters.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 计算文件md5
 */
public class FileMd5Util {
  
    public static String toHexString(byte[] b) {  
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9','A', 'B', 'C', 'D', 'E', 'F' };  
        // Each byte becomes two characters, so the left shift doubles the length: a 16-byte digest
        // gives 32 characters, and an empty array gives "".
        char[] resultCharArray =new char[b.length << 1];  
        int index = 0;  
        for (int i = 0; i < b.length; i++) {  
            // The mask drops the sign bits that >>> keeps for a negative byte. For example, 0xAB
            // (-85) gives 'A' here and 'B' on the next line.
            resultCharArray[index++] = hexDigits[b[i]>>>4 & 0xf];  
            resultCharArray[index++] = hexDigits[b[i] & 0xf];  
        }  
        return new String(resultCharArray);  
    }  
  
    //获取文件的 MD5
    public static String fileMd5 (File file) {
        MessageDigest md5;
  
        if (!file.exists()) {
            // A missing file returns "". The catch below also ends in "" after printing the trace,
            // so the caller gets the same value for both cases.
            return "";
        }
  
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            FileChannel fileChannel = in.getChannel();
            MappedByteBuffer mappedByteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            md5 = MessageDigest.getInstance("MD5");
            md5.update(mappedByteBuffer);
            byte[] array = md5.digest() ;
            return toHexString(array) ;
  
        }catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if (in != null) {
                    in.close();
                }
            }catch (IOException e) {
  
            }
        }
        return "";
    }
  
}
