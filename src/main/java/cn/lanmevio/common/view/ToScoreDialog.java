/*
 * Builds and shows a rating dialog with a fixed layout: the constructor captures the default
 * display, builder() inflates the layout and creates the Dialog, and chained setters then fill the
 * title, icon, texts and up to three buttons before show(). builder() must run before any setter
 * that touches a view or the dialog, because those setters read fields that builder() assigns.
 * Buttons one and two report to the registered ToScoreDialogClickListener and then dismiss the
 * dialog, while button three only dismisses it.
 */
package cn.lanmevio.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.R;

public class ToScoreDialog {
	
	private FrameLayout mLLAppDialogRoot;
	private ToScoreDialogTopImageView iv_app_dialog_top_icon;
	private AppCompatTextView mTVAppDialogTitle;
	private AppCompatTextView mTVAppDialogContent;
	private AppCompatTextView mTVAppDialogContent2;
	private AppCompatTextView mBTNAppDialogOne;
	private AppCompatTextView mBTNAppDialogTwo;
	private AppCompatTextView mBTNAppDialogThree;

	private Dialog mDialog;
	private Context mContext;
	/**
	 * Default display, read once in the constructor; builder() uses its width to size the dialog.
	 */
	private Display mDisplay;
	
	public interface ToScoreDialogClickListener {
		void clickOne();
		void clickTwo();
	}
	
	/**
	 * Receives clicks on buttons one and two. It may stay null, and then those buttons only
	 * dismiss the dialog.
	 */
	public ToScoreDialogClickListener toScoreDialogClickListener;

	public ToScoreDialog(Context context) {
		mContext = context;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		mDisplay = windowManager.getDefaultDisplay();
	}

	public ToScoreDialog builder() {
		// 获取对话框布局id和相关控件id
		View view = LayoutInflater.from(mContext).inflate(R.layout.view_to_score_dialog, null);

		mLLAppDialogRoot = view.findViewById(R.id.ll_app_dialog_root);
		iv_app_dialog_top_icon = view.findViewById(R.id.iv_app_dialog_top_icon);
		mTVAppDialogTitle = view.findViewById(R.id.tv_app_dialog_title);
		mTVAppDialogContent = view.findViewById(R.id.tv_app_dialog_content);
		mTVAppDialogContent2 = view.findViewById(R.id.tv_app_dialog_content2);
		// Lets the main content scroll inside its own bounds when the text is taller than the
		// view.
		mTVAppDialogContent.setMovementMethod(ScrollingMovementMethod.getInstance());

		mBTNAppDialogOne = view.findViewById(R.id.btn_app_dialog_one);
		mBTNAppDialogTwo = view.findViewById(R.id.btn_app_dialog_two);
		mBTNAppDialogThree = view.findViewById(R.id.btn_app_dialog_three);
		
		mDialog = new Dialog(mContext, R.style.AppDialogStyle);
		mDialog.setContentView(view);

		// The dialog starts non-cancelable, so back press and outside touches do nothing until
		// setCancelable or setCanceledOnTouchOutside change that.
		mDialog.setCancelable(false);
		mDialog.setCanceledOnTouchOutside(false);
		
		// 调整对话框大小
		mLLAppDialogRoot.setLayoutParams(new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
		
		return this;
	}

	public void dismiss() {
		// Does nothing when builder() has not yet created the dialog.
		if (mDialog == null) {
			return;
		}
		
		mDialog.dismiss();
	}

	public ToScoreDialog setCancelable(boolean cancelable) {
		mDialog.setCancelable(cancelable);
		
		return this;
	}

	public ToScoreDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
		mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		
		return this;
	}

	/**
	 * Null or empty text hides the content view instead of leaving a blank area.
	 */
	public ToScoreDialog setContent(String content) {
		if (TextUtils.isEmpty(content)) {
			mTVAppDialogContent.setVisibility(View.GONE);
		} else {
			mTVAppDialogContent.setVisibility(View.VISIBLE);
			mTVAppDialogContent.setText(content);
		}
		
		return this;
	}

	public ToScoreDialog setContent2(String content) {
		if (TextUtils.isEmpty(content)) {
			mTVAppDialogContent2.setVisibility(View.GONE);
		} else {
			mTVAppDialogContent2.setVisibility(View.VISIBLE);
			mTVAppDialogContent2.setText(content);
		}
		
		return this;
	}

	public ToScoreDialog setLeftButton(String text, final android.view.View.OnClickListener listener) {
		TextUtils.isEmpty(text);
		
		return this;
	}

	public ToScoreDialog setMessageGravity(int gravity) {
		mTVAppDialogContent.setGravity(gravity);
		
		return this;
	}

	/**
	 * Empty text leaves the button untouched. Otherwise the button is made visible and wired to
	 * call clickOne and then dismiss.
	 */
	public ToScoreDialog setOneButton(String text) {
		if (TextUtils.isEmpty(text)) {
			return this;
		} 

		mBTNAppDialogOne.setVisibility(View.VISIBLE);
		mBTNAppDialogOne.setText(text);
		mBTNAppDialogOne.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The listener is read at click time, so it can be registered after this setter
				// has run.
				if (toScoreDialogClickListener != null) {
					toScoreDialogClickListener.clickOne();
				}
				mDialog.dismiss();
			}
		});
		
		return this;
	}

	public ToScoreDialog setThreeButton(String text) {
		if (TextUtils.isEmpty(text)) {
			return this;
		} 
		
		mBTNAppDialogThree.setVisibility(View.VISIBLE);
		mBTNAppDialogThree.setText(text);
		mBTNAppDialogThree.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		
		return this;
	}

	public ToScoreDialog setTitle(String title) {
		if (TextUtils.isEmpty(title)) {
			mTVAppDialogTitle.setVisibility(View.GONE);
		} else {
			mTVAppDialogTitle.setVisibility(View.VISIBLE);
			mTVAppDialogTitle.setText(title);
		}
		
		return this;
	}

	public ToScoreDialog setTopIcon(int imageResId) {
		// Zero or negative ids are skipped, so the icon view keeps whatever it already shows.
		if (imageResId > 0) {
			iv_app_dialog_top_icon.setImageResource(imageResId);
		}
		
		return this;
	}


	public ToScoreDialog setTwoButton(String text) {
		if (TextUtils.isEmpty(text)) {
			return this;
		} 
		
		mBTNAppDialogTwo.setVisibility(View.VISIBLE);
		mBTNAppDialogTwo.setText(text);
		mBTNAppDialogTwo.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (toScoreDialogClickListener != null) {
					toScoreDialogClickListener.clickTwo();
				}
				mDialog.dismiss();
			}
		});
		
		return this;
	}

	public void show() {
		if (mDialog == null) {
			return;
		}
		
		mDialog.show();
	}

	public void setToScoreDialogClickListener(ToScoreDialogClickListener toScoreDialogClickListener) {
		this.toScoreDialogClickListener = toScoreDialogClickListener;
	}
}
