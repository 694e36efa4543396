package unnamed;

import android.text.TextUtils;

public class ImageUrlUtils {

    public static String WATERMARK_SUFFIX = "?x-oss-process=image/watermark,image_d2F0ZXJfbmV3LnBuZz94LW9zcy1wcm9jZXNzPWltYWdlL3Jlc2l6ZSxQXzUw,g_center,t_70";

    /**
     * Null or empty URLs come back unchanged. The first "/pic/" becomes "/thumbnail/". A URL
     * containing x-oss-process loses its query before WATERMARK_SUFFIX is added; any other URL
     * gets the suffix appended, after '&' when it already has a query.
     */
    public static String appendWatermark(String imageUrl){
        if(TextUtils.isEmpty(imageUrl)){
            return imageUrl;
        }
        String returnUrl = imageUrl;
        if(imageUrl.contains("/pic/")){
            returnUrl = imageUrl.replaceFirst("/pic/","/thumbnail/");
        }
        if(imageUrl.contains("x-oss-process")){
            String[] split = returnUrl.split("\\?");
            if(split.length<1){
                returnUrl = returnUrl+WATERMARK_SUFFIX;
            }else{
                returnUrl = split[0]+WATERMARK_SUFFIX;
            }
        }else if(returnUrl.contains("?")){
            returnUrl = returnUrl+"&"+WATERMARK_SUFFIX.substring(1);
        }else{
            returnUrl = returnUrl+WATERMARK_SUFFIX;
        }
        return returnUrl;
    }
}
