package cn.lanmevio.module_vr;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.VrModuleR;

/**
 * Shows the VR layout only; it reads no extras and sets no listeners of its own.
 */
public class VRActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(VrModuleR.layout.vr_activity_vr);
    }
}
