/*
 * Declares the Retrofit form-POST calls of the house survey and the relative paths they are posted
 * to. Also holds a helper that turns picture files into numbered Base64 fields for the upload
 * call.
 */
package unnamed;

import cn.lanmevio.module_fast.bean.PicResultBean;

import com.dalnonor.http.utils.HttpBean;

import java.io.File;
import java.io.IOException;
import java.io.FileInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import android.util.Base64;

import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 房源尽调（内部房源的实勘资料）：图片上传、尽调内容与资料的提交、图片删除
 */
public interface SurveyApi {

    /**
     * 图片以 Base64 文本上传（pics[0]、pics[1] ...），按顺序返回每张的 id
     */
    String uploadPicUrl = "/house-survey/upload-pic";
    String saveSurveyUrl = "/house-survey/save";
    String deletePicUrl = "/house-survey/del-pic";
    String saveMaterialUrl = "/house-survey/save-material";

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<PicResultBean>> uploadPics(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> post(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 把图片文件作为 pics[i]（Base64 文本）放进请求；读不出的文件略过
     */
    static void putPics(Map<String, Object> params, List<File> files) {
        // index only advances after a successful put, so the fields stay contiguous: with three
        // files where the second cannot be read, the first and third become pics[0] and pics[1].
        int index = 0;
        for (File file : files) {
            try (InputStream in = new FileInputStream(file)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Reads 8 KB at a time until read returns -1 at the end of the file.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                // NO_WRAP keeps the encoded text on one line, with no inserted line breaks.
                params.put("pics[" + index + "]", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
                index++;
            } catch (IOException unreadable) {
                // 略过
            }
        }
    }
}
