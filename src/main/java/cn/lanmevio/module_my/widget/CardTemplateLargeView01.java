/*
 * Large business-card view: it inflates a layout with a background, a title logo, a QR code, an
 * avatar, three icon-and-text rows and a description line. applyTemplate styles the card from a
 * CardTemplateBean, setting the background image, logo, icons, text colors and the description
 * background. bindAgent fills in the images and text from a CardInfoBean. The two methods set
 * different properties, so they can be called in either order.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.lanmevio.common.utils.glide.GlideImgManager;
import cn.lanmevio.module_my.bean.CardInfoBean;
import cn.lanmevio.module_my.bean.CardTemplateBean;

import unnamed.R;

public class CardTemplateLargeView01 extends LinearLayoutCompat {

    public Context context;

    public AppCompatImageView backgroundView;
    public AppCompatImageView titleImage;
    public AppCompatImageView qrCodeView;
    public AppCompatImageView avatarView;
    public AppCompatImageView nameIcon;
    public AppCompatTextView nameText;
    public AppCompatImageView qualificationsIcon;
    public AppCompatTextView qualificationsText;
    public AppCompatImageView phoneIcon;
    public AppCompatTextView phoneText;
    public AppCompatTextView describeText;

    public CardTemplateLargeView01(@NonNull Context context) {
        super(context);

        this.context = context;

        initView();
    }

    public CardTemplateLargeView01(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initView();
    }

    private void initView() {
        // With attachToRoot true the layout is added to this view, and the returned view is this
        // view itself, so the lookups below search this view.
        View view = LayoutInflater.from(context).inflate(R.layout.my_card_template_large_view01, this, true);
        backgroundView = view.findViewById(R.id.iv_card_template01_large_bg);
        titleImage = view.findViewById(R.id.iv_card_template01_large_title);
        qrCodeView = view.findViewById(R.id.iv_card_template01_large_qr_code);
        avatarView = view.findViewById(R.id.iv_card_template01_large_agent_avatar);
        nameIcon = view.findViewById(R.id.iv_card_template01_large_agent_name_icon);
        nameText = view.findViewById(R.id.tv_card_template01_large_agent_name);
        qualificationsIcon = view.findViewById(R.id.iv_card_template01_large_agent_qualifications_icon);
        qualificationsText = view.findViewById(R.id.tv_card_template01_large_agent_qualifications);
        phoneIcon = view.findViewById(R.id.iv_card_template01_large_agent_phone_icon);
        phoneText = view.findViewById(R.id.tv_card_template01_large_agent_phone);
        describeText = view.findViewById(R.id.tv_card_template01_large_agent_describe);
    }

    public void applyTemplate(CardTemplateBean templateBean) {
        if (templateBean == null) return;
        // When there is no template, or isHave is false, the card keeps its current styling, which
        // on the first call is the layout's defaults.
        if (!templateBean.isHave()) return;

        // The same default card image is passed for both fallback image arguments of the load.
        GlideImgManager.glideFitCenter(context, backgroundView, templateBean.pic_path, R.mipmap.my_card_template_default, R.mipmap.my_card_template_default);

        // Scheme 1 uses dark text, describe02 and the 02 icons; scheme 3 uses white text, logo02,
        // dark description text and the 03 icons; any other value falls to the 01 style, so
        // template_color 2 takes the else branch.
        int templateColor = templateBean.template_color;
        if (templateColor == 1) {
            titleImage.setImageResource(R.mipmap.my_ic_logo_large);
            nameText.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
            qualificationsText.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
            phoneText.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
            describeText.setBackgroundResource(R.drawable.my_shape_card_describe02_bg);
            describeText.setTextColor(ContextCompat.getColor(context, R.color.c_white));
            nameIcon.setImageResource(R.mipmap.my_ic_card_user_large02);
            qualificationsIcon.setImageResource(R.mipmap.my_ic_card_qualifications_large02);
            phoneIcon.setImageResource(R.mipmap.my_ic_card_phone_large02);
        } else if (templateColor == 3) {
            titleImage.setImageResource(R.mipmap.my_ic_logo_large02);
            nameText.setTextColor(ContextCompat.getColor(context, R.color.c_white));
            qualificationsText.setTextColor(ContextCompat.getColor(context, R.color.c_white));
            phoneText.setTextColor(ContextCompat.getColor(context, R.color.c_white));
            describeText.setBackgroundResource(R.drawable.my_shape_card_describe03_bg);
            describeText.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
            nameIcon.setImageResource(R.mipmap.my_ic_card_user_large03);
            qualificationsIcon.setImageResource(R.mipmap.my_ic_card_qualifications_large03);
            phoneIcon.setImageResource(R.mipmap.my_ic_card_phone_large03);
        } else {
            titleImage.setImageResource(R.mipmap.my_ic_logo_large);
            nameText.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
            qualificationsText.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
            phoneText.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
            describeText.setBackgroundResource(R.drawable.my_shape_card_describe01_bg);
            describeText.setTextColor(ContextCompat.getColor(context, R.color.c_white));
            nameIcon.setImageResource(R.mipmap.my_ic_card_user_large01);
            qualificationsIcon.setImageResource(R.mipmap.my_ic_card_qualifications_large01);
            phoneIcon.setImageResource(R.mipmap.my_ic_card_phone_large01);
        }
    }

    /**
     * infoBean is read without a check, so it must be non-null.
     */
    public void bindAgent(CardInfoBean infoBean) {
        GlideImgManager.glideFitCenter(context, qrCodeView, infoBean.qr_url, R.mipmap.ic_square_default, R.mipmap.ic_square_default);
        GlideImgManager.glideFitCenter(context, avatarView, infoBean.head_url, R.mipmap.ic_square_default, R.mipmap.ic_square_default);
        
        nameText.setText(infoBean.full_name);
        // nianxian is placed between 从业 and 年, so nianxian 5 gives 从业5年.
        qualificationsText.setText("从业" + infoBean.nianxian + "年");
        phoneText.setText(infoBean.telephone);
        // full_name appears both in nameText and inside this description sentence.
        describeText.setText("您好，我是示例机构的法拍经理" + infoBean.full_name + "，这是我的名片，请惠存！");
    }
}
