/*
 * Shows a layout when created. Through shareContent it opens a share dialog filled with a fixed
 * title, image, link and description. The dialog reports back through ShareListener callbacks,
 * which this activity answers with short toasts, and a successful share also closes the dialog
 * here.
 */
package cn.lanmevio.module_my;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.lanmevio.common.view.share.model.ShareContentBean;

import unnamed.ShareDialog;
import unnamed.ShareListener;

public class MyActivity extends AppCompatActivity {



    public void shareContent(){
        ShareContentBean contentBean = new ShareContentBean();
        contentBean.title = "title";
        contentBean.shareImg = "https://gss0.bdstatic.com/-4o3dSag_xI4khGkpoWK1HF6hhy/baike/c0%3Dbaike150%2C5%2C5%2C150%2C50/sign=b7a5df5a875494ee932f074b4c9c8b9b/241f95cad1c8a7868d6c14eb6c09c93d71cf5094.jpg";
        contentBean.shareUrl = "https://www.baidu.com";
        contentBean.description = "分享请求";
        // Themed with AlertDialogStyle, and captured by the listener below so the success callback
        // can close it.
        ShareDialog shareDialog = new ShareDialog(MyActivity.this, R.style.AlertDialogStyle);
        shareDialog.showShare(contentBean, new ShareListener() {
            @Override
            public void onShareStart() {

            }

            @Override
            public void onShareSuccess() {
                Toast.makeText(MyActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                if(shareDialog == null){
                    return;
                }
                shareDialog.dismiss();
            }

            @Override
            public void onShareCancel() {
                // Cancel and error only show a toast; this code does not dismiss the dialog for
                // them.
                Toast.makeText(MyActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onShareError(String errorMessage) {
                Toast.makeText(MyActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPictureBackups(Bitmap bitmap) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
    }
}
