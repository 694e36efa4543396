/*
 * Trampoline activity opened from a push notification. It reads push JSON either from the intent
 * data URI or from the JMessageExtra extra, parses it with Gson into JPushResultBean, and routes
 * to /main/Main with the push type, id and url. Each branch ends with finish(), whether it routes
 * or the input is missing, empty or lacks n_extras.
 */
package cn.lanmevio.common.utils.push;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

/**
 * 推送点击后打开app并跳转到主页面
 **/
public class JPushJumpActivity extends AppCompatActivity {


    /**
     * 跳转到相应的页面
     *
     * @param json
     */
    private void pushJump(String json) {
        if (TextUtils.isEmpty(json)) {
            finish();
            return;
        }
        JPushResultBean bean = new Gson().fromJson(json, JPushResultBean.class);
        if (bean == null) {
            finish();
            return;
        }
        JPushResultBean.ExtraBean n_extras = bean.n_extras;
        if (n_extras == null) {
            finish();
            return;
        }
        // Only isFirst=false and the three extras are passed. Fields missing from the JSON arrive
        // as Gson defaults: 0 for id and push_type, null for url.
        ARouter.getInstance().build("/main/Main")
                .withBoolean("isFirst", false)
                .withInt("push_type", n_extras.push_type)
                .withLong("id", n_extras.id)
                .withString("url", n_extras.url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //优先使用Intent的data
        //否则从Intent中附加的键名JMessageExtra读取json字符串
        Uri uri = getIntent().getData();
        if (uri != null) {
            // The whole URI string, not a query parameter, is parsed as JSON.
            String jsonStr = uri.toString();
            pushJump(jsonStr);
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                finish();
                return;
            }
            String json = bundle.getString("JMessageExtra");
            pushJump(json);
        }
    }
}
