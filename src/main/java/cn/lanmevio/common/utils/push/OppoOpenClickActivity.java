/*
 * Uses the same routing as JPushJumpActivity: push JSON is parsed into JPushResultBean and sent to
 * /main/Main with push type, id and url. Unlike that activity, it reads the JSON only from the
 * JMessageExtra extra and never from the intent data URI. Every branch calls finish().
 */
package cn.lanmevio.common.utils.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

//只能用于oppo
public class OppoOpenClickActivity extends AppCompatActivity {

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
        // isFirst is set to false; id and push_type default to 0 and url to null when the JSON
        // omits them.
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

        // With no extras bundle there is no JSON to read, so the activity just closes.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String json = bundle.getString("JMessageExtra");
            pushJump(json);
        } else {
            finish();
        }

    }
}
