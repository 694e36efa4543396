/*
 * Deep-copies a list with Java serialization: it writes the list to a byte array and reads it
 * back, so the copy shares no element objects with the source.
 */
package cn.lanmevio.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class CloneUtils {

    /**
     * 深度拷贝至新的
     */
    public static <T> List<T> deepCopyList(List<T> list) {
        // The list and all of its elements must be Serializable; otherwise writing or reading
        // throws, and the failure is rethrown as IllegalStateException with the cause attached.
        try {
            //写入字节流
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(list);
            objectOutputStream.flush();
            objectOutputStream.close();
            byteArrayOutputStream.close();

            //分配内存，写入原始对象，生成新对象
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);

            //读取出来
            List<T> resultList = (List<T>) objectInputStream.readObject();
            objectInputStream.close();
            byteArrayInputStream.close();
            return resultList;
        } catch (Exception e) {
            throw new IllegalStateException("deep copy failed", e);
        }
    }

}
