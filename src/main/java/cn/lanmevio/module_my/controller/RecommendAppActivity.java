/*
 * Shows a screen with a title bar, a QR code image and a share button. onCreate inflates the
 * layout, initView finds the three views and routes share clicks to onClick, and initData sets the
 * title text and wires back to finish.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.widget.MyTitleView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.R;
import unnamed.RecommendAppPresenter;
import unnamed.RecommendAppView;

/**
 * 类描述:推荐APP
 */
@Route(path = "/my/recommendApp")
public class RecommendAppActivity
		extends BaseMVPActivity<RecommendAppView, RecommendAppPresenter>
		implements RecommendAppView, View.OnClickListener{
	//标题栏
	public MyTitleView titleView;
	//二维码
	public AppCompatImageView qrCodeView;
	//分享按钮
	public AppCompatTextView shareButton;

	@Override
	public RecommendAppPresenter createPresenter(){
		return new RecommendAppPresenter();
	}

	@Override
	public void onCreate( Bundle savedInstanceState ){
		super.onCreate(savedInstanceState);
		// 设置状态栏颜色
		StatusBarUtils.setStatusBar(this, R.color.c_white, true);
		// Inflation must come before initView, whose findViewById calls need this layout.
		setContentView(R.layout.my_activity_recommend_app);
		//ARouter注入
		ARouter.getInstance().inject(this);

		//初始化View
		initView();

		//初始化数据
		initData();
	}

	/**
	 * 初始化View
	 */
	private void initView(){
		titleView = findViewById(R.id.v_recommend_app_title);
		qrCodeView = findViewById(R.id.iv_recommend_app_qr_code);
		shareButton = findViewById(R.id.iv_recommend_app_share_button);

		// Share clicks arrive in this activity's onClick.
		shareButton.setOnClickListener(this);
	}

	private void initData(){
		titleView.setTitle("推荐APP");
		// Back closes the activity. The operation callback is left empty.
		titleView.setOnTitleClickListener(new MyTitleView.TitleClickListener(){
			@Override
			public void onBackClick(){
				RecommendAppActivity.this.finish();
			}

			@Override
			public void onOperationClick(){

			}
		});
	}

	@Override
	public void onEmptyAction(){

	}

	@Override
	public void onError( int code, String msg ){

	}

	@Override
	public void onClick( View v ){
		v.getId();
	}
}
