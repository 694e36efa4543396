/*
 * Shows the registration agreement as a static layout, opened through the Intent that newIntent
 * builds.
 */
package cn.lanmevio.module_my.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.lanmevio.library_base.base.BaseActivity;

import unnamed.R;

/**
 * 类描述:注册协议
 */
public class RegistrationAgreementActivity extends BaseActivity{

	/**
	 * Builds an explicit Intent for this screen. The caller still has to start it.
	 */
	public static Intent newIntent(Context context){
		return new Intent(context, RegistrationAgreementActivity.class);
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_activity_registration_agreement);
	}
}
