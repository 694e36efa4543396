/*
 * Renders a small business-card preview and its selection mark. On construction the view inflates
 * its layout into itself and caches the child views in fields. bindInfo fills the QR code, avatar,
 * name, years of experience, phone and greeting text from a card-info bean. bindTemplate loads the
 * background and picks one of three color and icon schemes, plus the check mark, from a template
 * bean. The two bind methods set different properties of the shared text views (text versus color
 * and background), so they can run in either order, and each returns without change on a null
 * bean.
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
import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.module_my.bean.CardInfoBean;
import cn.lanmevio.module_my.bean.CardTemplateBean;

import unnamed.R;

/**
 * 功能：名片小模板式样01
 */
public class CardTemplateSmallView01 extends LinearLayoutCompat {

    /**
     * Kept for the image loads and color lookups done later in the bind methods.
     */
    public Context context;
    public AppCompatImageView bgImage;
    public AppCompatImageView titleImage;
    public RoundedImageView qrCodeImage;
    public RoundedImageView agentAvatar;
    public AppCompatImageView agentNameIcon;
    public AppCompatTextView agentName;
    public AppCompatImageView agentQualificationsIcon;
    public AppCompatTextView agentQualifications;
    public AppCompatImageView agentPhoneIcon;
    public AppCompatTextView agentPhone;
    public AppCompatTextView agentDescribe;
    public AppCompatImageView checkIcon;

    /**
     * Used when the view is created in code; like the XML constructor below, it runs initViews, so
     * every view field is set once construction ends.
     */
    public CardTemplateSmallView01(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Used when the view is inflated from an XML layout, with attrs carrying that layout's
     * attributes.
     */
    public CardTemplateSmallView01(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // With attachToRoot true the layout's root is added as a child of this view and inflate
        // returns this view, so the lookups below search this card's own subtree.
        View view = LayoutInflater.from(context).inflate(R.layout.my_card_template_small_view01, this, true);
        bgImage = view.findViewById(R.id.iv_card_template01_small_bg);
        titleImage = view.findViewById(R.id.iv_card_template01_small_title);
        qrCodeImage = view.findViewById(R.id.iv_card_template01_small_qr_code);
        agentAvatar = view.findViewById(R.id.iv_card_template01_small_agent_avatar);
        agentNameIcon = view.findViewById(R.id.iv_card_template01_small_agent_name_icon);
        agentName = view.findViewById(R.id.tv_card_template01_small_agent_name);
        agentQualificationsIcon = view.findViewById(R.id.iv_card_template01_small_agent_qualifications_icon);
        agentQualifications = view.findViewById(R.id.tv_card_template01_small_agent_qualifications);
        agentPhoneIcon = view.findViewById(R.id.iv_card_template01_small_agent_phone_icon);
        agentPhone = view.findViewById(R.id.tv_card_template01_small_agent_phone);
        agentDescribe = view.findViewById(R.id.tv_card_template01_small_agent_describe);
        checkIcon = view.findViewById(R.id.iv_card_template01_small_check);
    }

    /**
     * 设置名片信息
     *
     * @param bean 名片信息
     */
    public void bindInfo(CardInfoBean bean) {
        // A null bean leaves whatever a previous call displayed.
        if (bean == null) {
            return;
        }

        // The same default mipmap is passed in both image slots for the QR code and the avatar.
        GlideImgManager.glideFitCenter(context, qrCodeImage, bean.qr_url, R.mipmap.ic_square_default, R.mipmap.ic_square_default);

        GlideImgManager.glideFitCenter(context, agentAvatar, bean.head_url, R.mipmap.ic_square_default, R.mipmap.ic_square_default);
        agentName.setText(bean.full_name);

        // The years value is wrapped in fixed text, so a value of 5 shows as "从业5年".
        agentQualifications.setText("从业" + bean.nianxian + "年");

        agentPhone.setText(bean.telephone);

        // Only full_name varies in the greeting; the rest of the sentence is fixed text.
        agentDescribe.setText("您好，我是示例企业的法拍经理" + bean.full_name + "，这是我的名片，请惠存！");
    }

    /**
     * 设置模板信息
     *
     * @param bean 模板信息
     */
    public void bindTemplate(CardTemplateBean bean) {
        if (bean == null) {
            return;
        }

        // When isHave() is false nothing is changed, so the view keeps its layout defaults or the
        // scheme from an earlier call.
        if (!bean.isHave()) {
            return;
        }

        GlideImgManager.glideFitCenter(context, bgImage, bean.pic_path, R.mipmap.my_card_template_default, R.mipmap.my_card_template_default);

        // Scheme choice: 1 gives dark c_333333 text with the describe02 background and small02
        // icons; 3 gives white text, the small02 logo, the describe03 background and small03
        // icons; any other value, such as 0 or 2, falls to the default scheme. Scheme 1 and the
        // default share the logo and text colors and differ only in the describe background and
        // the icons.
        if (bean.template_color == 1) {
            titleImage.setImageResource(R.mipmap.my_ic_logo_small);
            agentName.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
            agentQualifications.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
            agentPhone.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
            agentDescribe.setBackgroundResource(R.drawable.my_shape_card_describe02_bg);
            agentDescribe.setTextColor(ContextCompat.getColor(context, R.color.c_white));
            agentNameIcon.setImageResource(R.mipmap.my_ic_card_user_small02);
            agentQualificationsIcon.setImageResource(R.mipmap.my_ic_card_qualifications_small02);
            agentPhoneIcon.setImageResource(R.mipmap.my_ic_card_phone_small02);
        } else if (bean.template_color == 3) {
            titleImage.setImageResource(R.mipmap.my_ic_logo_small02);
            agentName.setTextColor(ContextCompat.getColor(context, R.color.c_white));
            agentQualifications.setTextColor(ContextCompat.getColor(context, R.color.c_white));
            agentPhone.setTextColor(ContextCompat.getColor(context, R.color.c_white));
            agentDescribe.setBackgroundResource(R.drawable.my_shape_card_describe03_bg);
            agentDescribe.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
            agentNameIcon.setImageResource(R.mipmap.my_ic_card_user_small03);
            agentQualificationsIcon.setImageResource(R.mipmap.my_ic_card_qualifications_small03);
            agentPhoneIcon.setImageResource(R.mipmap.my_ic_card_phone_small03);
        } else {
            // 默认模板
            titleImage.setImageResource(R.mipmap.my_ic_logo_small);
            agentName.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
            agentQualifications.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
            agentPhone.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
            agentDescribe.setBackgroundResource(R.drawable.my_shape_card_describe01_bg);
            agentDescribe.setTextColor(ContextCompat.getColor(context, R.color.c_white));
            agentNameIcon.setImageResource(R.mipmap.my_ic_card_user_small01);
            agentQualificationsIcon.setImageResource(R.mipmap.my_ic_card_qualifications_small01);
            agentPhoneIcon.setImageResource(R.mipmap.my_ic_card_phone_small01);
        }

        // The check icon is set on every call, so the mark always follows the current isCheck
        // value.
        if (bean.isCheck) {
            // 选中状态
            checkIcon.setImageResource(R.mipmap.my_ic_card_check);
        } else {
            // 取消选中
            checkIcon.setImageResource(R.mipmap.my_ic_card_no_check);
        }
    }

}
