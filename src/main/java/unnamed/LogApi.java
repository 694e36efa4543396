/*
 * Declares one form-encoded POST whose path comes from each call and whose response data is read
 * as a plain Object.
 */
package unnamed;

import com.dalnonor.http.utils.HttpBean;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 日志上报（举报内容以日志上报）
 */
public interface LogApi {

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> putLog(@Url String path, @FieldMap Map<String, Object> params);
}
