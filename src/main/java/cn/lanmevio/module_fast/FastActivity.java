/*
 * Hosts a single screen whose onCreate only inflates the fast_activity_fast layout, with no
 * further setup or state.
 */
package cn.lanmevio.module_fast;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.R;

public class FastActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fast_activity_fast);
    }

}
