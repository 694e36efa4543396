/*
 * Displays the vr_activity_vr layout as the whole screen and adds no other behavior.
 */
package cn.lanmevio.module_vr;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.lanmevio.hhfp.R;

public class VRActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vr_activity_vr);
    }
}
