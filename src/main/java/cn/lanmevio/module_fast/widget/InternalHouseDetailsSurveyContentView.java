/*
 * Renders the survey section of a house-details screen. It inflates a layout holding an added-time
 * line, a protection countdown row and eleven child views, one for each survey type (1 to 10 and
 * 24). dispatchItems and dispatchItem route each bean by its type value to the matching child,
 * show that child and bind the bean to it. scrollToItem scrolls an outer NestedScrollView to the
 * child for a given type. Every child's five callbacks, and the countdown's finish, are forwarded
 * to the one OnSurveyListener held in surveyListener. That field is read only when an event fires,
 * so the listener may be set after construction. showUpdateTime starts a CountDownTimer that
 * redraws the remaining time every 100 ms until it finishes or cancelCountDown stops it.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;
import cn.lanmevio.module_fast.bean.HouseDetailsSurveyBean;

import java.util.List;

import unnamed.R;

/**
 * 房源详情-调研信息
 */
public class InternalHouseDetailsSurveyContentView extends LinearLayoutCompat {

    /**
     * Must be assigned before initViews runs, because the layout is inflated from this context.
     */
    public Context context;
    /**
     * May be null. Every forwarding callback and the timer's onFinish check it first, so events
     * that fire before setOnViewListener is called, or after it is cleared, are dropped.
     */
    public OnSurveyListener surveyListener;

    public AppCompatTextView updateTimeView;
    public LinearLayoutCompat protectLayout;
    public AppCompatTextView protectTimeView;
    /**
     * Holds at most one live timer. startCountDown cancels the previous one before replacing it,
     * and cancelCountDown stops it without clearing the field.
     */
    public CountDownTimer countDownTimer;

    /**
     * Each child is matched to the survey type equal to the number in its field name. dispatchItem
     * and scrollToItem compare against those same values.
     */
    public InternalHouseDetailsSurveyChildView childItem1;
    public InternalHouseDetailsSurveyChildView childItem2;
    public InternalHouseDetailsSurveyChildView childItem3;
    public InternalHouseDetailsSurveyChildView childItem4;
    public InternalHouseDetailsSurveyChildView childItem5;
    public InternalHouseDetailsSurveyChildView childItem6;
    public InternalHouseDetailsSurveyChildView childItem7;
    public InternalHouseDetailsSurveyChildView childItem8;
    public InternalHouseDetailsSurveyChildView childItem9;
    public InternalHouseDetailsSurveyChildView childItem10;
    /**
     * childItem24 serves type 24. It is bound, wired and checked between items 5 and 6. The order
     * of the else-if chains does not change the result, because the type values are distinct.
     */
    public InternalHouseDetailsSurveyChildView childItem24;

    public InternalHouseDetailsSurveyContentView(@NonNull Context context) {
        super(context);
        // The context is set before initViews because inflation reads this.context rather than the
        // parameter.
        this.context = context;
        initViews();
    }

    public InternalHouseDetailsSurveyContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Same set-up as the one-argument constructor. Layout attributes go to the superclass, and
        // the children come from the inflated layout, not from attrs.
        this.context = context;
        initViews();
    }

    private void initViews() {
        // With attachToRoot set to true, the returned view is this layout itself. The findViewById
        // calls below therefore search the freshly added children.
        View view = LayoutInflater.from(context).inflate(R.layout.fast_view_internal_house_details_survey_content, this, true);
        updateTimeView = view.findViewById(R.id.tv_internal_house_details_survey_content_update_time);
        protectLayout = view.findViewById(R.id.ll_internal_house_details_survey_content_protect);
        protectTimeView = view.findViewById(R.id.tv_internal_house_details_survey_content_protect_time);
        // findViewById is generic here, so an id declared in the layout as a different view type
        // throws ClassCastException at this assignment. An id missing from the layout gives null,
        // and the setOnViewListener calls below would then throw.
        childItem1 = view.findViewById(R.id.tv_internal_house_details_survey_content_list01);
        childItem2 = view.findViewById(R.id.tv_internal_house_details_survey_content_list02);
        childItem3 = view.findViewById(R.id.tv_internal_house_details_survey_content_list03);
        childItem4 = view.findViewById(R.id.tv_internal_house_details_survey_content_list04);
        childItem5 = view.findViewById(R.id.tv_internal_house_details_survey_content_list05);
        childItem24 = view.findViewById(R.id.tv_internal_house_details_survey_content_list24);
        childItem6 = view.findViewById(R.id.tv_internal_house_details_survey_content_list06);
        childItem7 = view.findViewById(R.id.tv_internal_house_details_survey_content_list07);
        childItem8 = view.findViewById(R.id.tv_internal_house_details_survey_content_list08);
        childItem9 = view.findViewById(R.id.tv_internal_house_details_survey_content_list09);
        // childItem10 binds the id ending in list010, not list10.
        childItem10 = view.findViewById(R.id.tv_internal_house_details_survey_content_list010);

        // Forwards the child's events one-to-one: onSurveyItemClick to onSurveyDetailsClick,
        // onAddSurvey to onAddClick, onPicsClick to onPictureClick, onEditSurvey to onEditClick,
        // and onDetailClick to onDeleteClick. Arguments pass by position. surveyId arrives as the
        // listener's orderId, detailsId as its surveyType, position as isReal, and the input text
        // as value.
        childItem1.setOnViewListener(new InternalHouseDetailsSurveyChildView.OnChildListener() {
            @Override
            public void onSurveyItemClick(int position, HouseDetailsSurveyBean.ListBean bean) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onSurveyDetailsClick(position, bean);
            }

            @Override
            public void onAddSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onAddClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onPicsClick(int position, List<HouseDetailsPicsBean> list) {
                // A null picture list is dropped before the listener is checked. An empty list is
                // still forwarded.
                if (list == null) {
                    return;
                }
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onPictureClick(position, list);
            }

            @Override
            public void onEditSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onEditClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onDetailClick(long time) {
                if (surveyListener == null) {
                    return;
                }
                // The child's onDetailClick time is passed unchanged to onDeleteClick as
                // protectTime.
                surveyListener.onDeleteClick(time);
            }
        });
        // Same five-way forwarding as childItem1. Each anonymous listener reads surveyListener at
        // call time rather than capturing it.
        childItem2.setOnViewListener(new InternalHouseDetailsSurveyChildView.OnChildListener() {
            @Override
            public void onSurveyItemClick(int position, HouseDetailsSurveyBean.ListBean bean) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onSurveyDetailsClick(position, bean);
            }

            @Override
            public void onAddSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onAddClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onPicsClick(int position, List<HouseDetailsPicsBean> list) {
                if (list == null) {
                    return;
                }
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onPictureClick(position, list);
            }

            @Override
            public void onEditSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onEditClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onDetailClick(long time) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onDeleteClick(time);
            }
        });
        // Same forwarding as childItem1, for type 3.
        childItem3.setOnViewListener(new InternalHouseDetailsSurveyChildView.OnChildListener() {
            @Override
            public void onSurveyItemClick(int position, HouseDetailsSurveyBean.ListBean bean) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onSurveyDetailsClick(position, bean);
            }

            @Override
            public void onAddSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onAddClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onPicsClick(int position, List<HouseDetailsPicsBean> list) {
                if (list == null) {
                    return;
                }
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onPictureClick(position, list);
            }

            @Override
            public void onEditSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onEditClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onDetailClick(long time) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onDeleteClick(time);
            }
        });
        // Same forwarding as childItem1, for type 4.
        childItem4.setOnViewListener(new InternalHouseDetailsSurveyChildView.OnChildListener() {
            @Override
            public void onSurveyItemClick(int position, HouseDetailsSurveyBean.ListBean bean) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onSurveyDetailsClick(position, bean);
            }

            @Override
            public void onAddSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onAddClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onPicsClick(int position, List<HouseDetailsPicsBean> list) {
                if (list == null) {
                    return;
                }
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onPictureClick(position, list);
            }

            @Override
            public void onEditSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onEditClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onDetailClick(long time) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onDeleteClick(time);
            }
        });
        // Same forwarding as childItem1, for type 5.
        childItem5.setOnViewListener(new InternalHouseDetailsSurveyChildView.OnChildListener() {
            @Override
            public void onSurveyItemClick(int position, HouseDetailsSurveyBean.ListBean bean) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onSurveyDetailsClick(position, bean);
            }

            @Override
            public void onAddSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onAddClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onPicsClick(int position, List<HouseDetailsPicsBean> list) {
                if (list == null) {
                    return;
                }
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onPictureClick(position, list);
            }

            @Override
            public void onEditSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onEditClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onDetailClick(long time) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onDeleteClick(time);
            }
        });
        // Same forwarding as childItem1, for type 24.
        childItem24.setOnViewListener(new InternalHouseDetailsSurveyChildView.OnChildListener() {
            @Override
            public void onSurveyItemClick(int position, HouseDetailsSurveyBean.ListBean bean) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onSurveyDetailsClick(position, bean);
            }

            @Override
            public void onAddSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onAddClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onPicsClick(int position, List<HouseDetailsPicsBean> list) {
                if (list == null) {
                    return;
                }
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onPictureClick(position, list);
            }

            @Override
            public void onEditSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onEditClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onDetailClick(long time) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onDeleteClick(time);
            }
        });
        // Same forwarding as childItem1, for type 6.
        childItem6.setOnViewListener(new InternalHouseDetailsSurveyChildView.OnChildListener() {
            @Override
            public void onSurveyItemClick(int position, HouseDetailsSurveyBean.ListBean bean) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onSurveyDetailsClick(position, bean);
            }

            @Override
            public void onAddSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onAddClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onPicsClick(int position, List<HouseDetailsPicsBean> list) {
                if (list == null) {
                    return;
                }
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onPictureClick(position, list);
            }

            @Override
            public void onEditSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onEditClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onDetailClick(long time) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onDeleteClick(time);
            }
        });
        // Same forwarding as childItem1, for type 7.
        childItem7.setOnViewListener(new InternalHouseDetailsSurveyChildView.OnChildListener() {
            @Override
            public void onSurveyItemClick(int position, HouseDetailsSurveyBean.ListBean bean) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onSurveyDetailsClick(position, bean);
            }

            @Override
            public void onAddSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onAddClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onPicsClick(int position, List<HouseDetailsPicsBean> list) {
                if (list == null) {
                    return;
                }
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onPictureClick(position, list);
            }

            @Override
            public void onEditSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onEditClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onDetailClick(long time) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onDeleteClick(time);
            }
        });
        // Same forwarding as childItem1, for type 8.
        childItem8.setOnViewListener(new InternalHouseDetailsSurveyChildView.OnChildListener() {
            @Override
            public void onSurveyItemClick(int position, HouseDetailsSurveyBean.ListBean bean) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onSurveyDetailsClick(position, bean);
            }

            @Override
            public void onAddSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onAddClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onPicsClick(int position, List<HouseDetailsPicsBean> list) {
                if (list == null) {
                    return;
                }
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onPictureClick(position, list);
            }

            @Override
            public void onEditSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onEditClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onDetailClick(long time) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onDeleteClick(time);
            }
        });
        // Same forwarding as childItem1, for type 9.
        childItem9.setOnViewListener(new InternalHouseDetailsSurveyChildView.OnChildListener() {
            @Override
            public void onSurveyItemClick(int position, HouseDetailsSurveyBean.ListBean bean) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onSurveyDetailsClick(position, bean);
            }

            @Override
            public void onAddSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onAddClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onPicsClick(int position, List<HouseDetailsPicsBean> list) {
                if (list == null) {
                    return;
                }
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onPictureClick(position, list);
            }

            @Override
            public void onEditSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onEditClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onDetailClick(long time) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onDeleteClick(time);
            }
        });
        // Same forwarding as childItem1, for type 10.
        childItem10.setOnViewListener(new InternalHouseDetailsSurveyChildView.OnChildListener() {
            @Override
            public void onSurveyItemClick(int position, HouseDetailsSurveyBean.ListBean bean) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onSurveyDetailsClick(position, bean);
            }

            @Override
            public void onAddSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onAddClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onPicsClick(int position, List<HouseDetailsPicsBean> list) {
                if (list == null) {
                    return;
                }
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onPictureClick(position, list);
            }

            @Override
            public void onEditSurvey(long surveyId, long detailsId, int position, String inputText) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onEditClick(surveyId, detailsId, position, inputText);
            }

            @Override
            public void onDetailClick(long time) {
                if (surveyListener == null) {
                    return;
                }
                surveyListener.onDeleteClick(time);
            }
        });
    }

    /**
     * Replaces any earlier listener, so only one receives events. Passing null silences all child
     * forwarding and the countdown's onRefresh.
     */
    public void setOnViewListener(OnSurveyListener listener) {
        this.surveyListener = listener;
    }

    /**
     * 显示房源添加时间，保护时间大于0时开始倒计时
     */
    public void showUpdateTime(String updateTime, long saveTime) {
        // Plain string concatenation, so a null updateTime is shown as the text "null" after the
        // label.
        updateTimeView.setText("房源添加时间 " + updateTime);
        // saveTime is treated as seconds and converted to milliseconds. For example, 90061 becomes
        // 90,061,000 ms.
        long millis = saveTime * 1000L;
        // Zero or negative time hides the countdown row and starts no timer. Any positive value
        // shows the row and restarts the countdown from that length.
        if (millis > 0) {
            protectLayout.setVisibility(VISIBLE);
            startCountDown(millis);
        } else {
            protectLayout.setVisibility(GONE);
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountDown(long millisInFuture) {
        // Cancelling first keeps two timers from writing to the same TextView and from calling
        // onRefresh twice.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The 100 ms interval matches the tenths of a second that formatRemainingTime displays.
        // Each tick passes the milliseconds left.
        countDownTimer = new CountDownTimer(millisInFuture, 100) {
            @Override
            public void onTick(long millis) {
                protectTimeView.setText(formatRemainingTime(millis));
            }

            @Override
            public void onFinish() {
                // onFinish leaves protectTimeView showing whatever the last tick wrote, because it
                // never updates that view. With no listener, nothing else happens.
                if (surveyListener == null) {
                    return;
                }
                // Asks the owner to reload once the protection period has fully counted down. A
                // cancelled timer does not reach this call.
                surveyListener.onRefresh();
            }
        };
        countDownTimer.start();
    }

    /**
     * 毫秒倒计时格式化
     */
    private String formatRemainingTime(long millisUntilFinished) {
        // Integer division truncates at each step. Worked example for 90,061,500 ms: 90061 s, then
        // 1501 min, then 25 h.
        long secondsTotal = millisUntilFinished / 1000;
        long minutesTotal = secondsTotal / 60;
        long hoursTotal = minutesTotal / 60;
        // Days are not taken modulo anything, so a long period simply grows this count. In the
        // example, 25 h gives 1 day and 1 remaining hour.
        long days = hoursTotal / 24;
        long hours = hoursTotal % 24;
        // Minutes within the hour, here 1501 % 60 = 1.
        long minutes = minutesTotal % 60;
        // Tenths of a second within the current minute. (ms / 100) % 600 gives 0 to 599, and the
        // float cast keeps the fraction when dividing by 10. Example: 900615 % 600 = 15, giving
        // 1.5.
        float tensOfSeconds = (float) ((millisUntilFinished / 100) % 600) / 10;

        // Assembled as days, zero-padded hours, zero-padded minutes, then seconds with one
        // decimal. The example yields "1天01小时01分1.5秒".
        StringBuffer buffer = new StringBuffer();
        //天
        buffer.append(days);
        buffer.append("天");
        //小时
        if (hours < 10) {
            buffer.append(0);
            buffer.append(hours);
            buffer.append("小时");
        } else {
            buffer.append(hours);
            buffer.append("小时");
        }
        //分钟
        if (minutes < 10) {
            buffer.append(0);
            buffer.append(minutes);
            buffer.append("分");
        } else {
            buffer.append(minutes);
            buffer.append("分");
        }
        //秒
        buffer.append(String.format("%.1f", tensOfSeconds));
        buffer.append("秒");
        return buffer.toString();
    }


    /**
     * 显示调研条目的值
     */
    public void dispatchItems(long surveyId, List<HouseDetailsSurveyBean> list) {
        // A null list is ignored and leaves every child as it was.
        if (list == null) {
            return;
        }
        // Beans are bound in list order and null entries are skipped. Two beans with the same type
        // both go to the same child, and the later one is bound last.
        for (int i = 0; i < list.size(); i++) {
            HouseDetailsSurveyBean bean = list.get(i);
            if (bean == null) {
                continue;
            }
            dispatchItem(surveyId, bean);
        }
    }

    /**
     * 显示调研条目的值
     */
    public void dispatchItem(long surveyId, HouseDetailsSurveyBean bean) {
        // Null beans are ignored, matching the skip in dispatchItems.
        if (bean == null) {
            return;
        }
        // The type picks exactly one child and is also passed into bindData. Values other than 1
        // to 10 and 24 match no branch, so the bean is silently dropped. dispatchItem only ever
        // makes a child visible; it never hides one.
        int surveyType = bean.type;
        if (surveyType == 1) {
            childItem1.setVisibility(VISIBLE);
            childItem1.bindData(surveyId, surveyType, bean);
        } else if (surveyType == 2) {
            childItem2.setVisibility(VISIBLE);
            childItem2.bindData(surveyId, surveyType, bean);
        } else if (surveyType == 3) {
            childItem3.setVisibility(VISIBLE);
            childItem3.bindData(surveyId, surveyType, bean);
        } else if (surveyType == 4) {
            childItem4.setVisibility(VISIBLE);
            childItem4.bindData(surveyId, surveyType, bean);
        } else if (surveyType == 5) {
            childItem5.setVisibility(VISIBLE);
            childItem5.bindData(surveyId, surveyType, bean);
        } else if (surveyType == 24) {
            childItem24.setVisibility(VISIBLE);
            childItem24.bindData(surveyId, surveyType, bean);
        } else if (surveyType == 6) {
            childItem6.setVisibility(VISIBLE);
            childItem6.bindData(surveyId, surveyType, bean);
        } else if (surveyType == 7) {
            childItem7.setVisibility(VISIBLE);
            childItem7.bindData(surveyId, surveyType, bean);
        } else if (surveyType == 8) {
            childItem8.setVisibility(VISIBLE);
            childItem8.bindData(surveyId, surveyType, bean);
        } else if (surveyType == 9) {
            childItem9.setVisibility(VISIBLE);
            childItem9.bindData(surveyId, surveyType, bean);
        } else if (surveyType == 10) {
            childItem10.setVisibility(VISIBLE);
            childItem10.bindData(surveyId, surveyType, bean);
        }
    }

    /**
     * totalHeight is subtracted from the scroll target, and surveyType picks the child in the same
     * way as dispatchItem.
     */
    public void scrollToItem(int surveyType, int totalHeight, NestedScrollView scrollView) {
        // Zero and negative types return early. Positive types without a child reach the chain
        // below and match nothing.
        if (surveyType <= 0) {
            return;
        }
        if (scrollView == null) {
            return;
        }
        // getTop is this view's offset within its parent, read now at call time, while each
        // child's own getTop is read later inside the posted task. Example: a top of 800,
        // totalHeight 120 and a child top of 300 scroll to y = 980.
        int y = getTop() - totalHeight;
        if (surveyType == 1) {
            if (childItem1 == null) {
                return;
            }
            // Posting defers the read of the child's top until queued work on the UI thread has
            // run. A child just made visible by dispatchItem can then report its laid-out
            // position.
            childItem1.post(() -> {
                int newY = y + childItem1.getTop();
                scrollView.scrollTo(0, newY);
            });
        } else if (surveyType == 2) {
            if (childItem2 == null) {
                return;
            }
            childItem2.post(() -> {
                int newY = y + childItem2.getTop();
                scrollView.scrollTo(0, newY);
            });
        } else if (surveyType == 3) {
            if (childItem3 == null) {
                return;
            }
            childItem3.post(() -> {
                int newY = y + childItem3.getTop();
                scrollView.scrollTo(0, newY);
            });
        } else if (surveyType == 4) {
            if (childItem4 == null) {
                return;
            }
            childItem4.post(() -> {
                int newY = y + childItem4.getTop();
                scrollView.scrollTo(0, newY);
            });
        } else if (surveyType == 5) {
            if (childItem5 == null) {
                return;
            }
            childItem5.post(() -> {
                int newY = y + childItem5.getTop();
                scrollView.scrollTo(0, newY);
            });
        } else if (surveyType == 24) {
            if (childItem24 == null) {
                return;
            }
            childItem24.post(() -> {
                int newY = y + childItem24.getTop();
                scrollView.scrollTo(0, newY);
            });
        } else if (surveyType == 6) {
            if (childItem6 == null) {
                return;
            }
            childItem6.post(() -> {
                int newY = y + childItem6.getTop();
                scrollView.scrollTo(0, newY);
            });
        } else if (surveyType == 7) {
            if (childItem7 == null) {
                return;
            }
            childItem7.post(() -> {
                int newY = y + childItem7.getTop();
                scrollView.scrollTo(0, newY);
            });
        } else if (surveyType == 8) {
            if (childItem8 == null) {
                return;
            }
            childItem8.post(() -> {
                int newY = y + childItem8.getTop();
                scrollView.scrollTo(0, newY);
            });
        } else if (surveyType == 9) {
            if (childItem9 == null) {
                return;
            }
            childItem9.post(() -> {
                int newY = y + childItem9.getTop();
                scrollView.scrollTo(0, newY);
            });
        } else if (surveyType == 10) {
            if (childItem10 == null) {
                return;
            }
            childItem10.post(() -> {
                int newY = y + childItem10.getTop();
                scrollView.scrollTo(0, newY);
            });
        }
    }

    /**
     * Stopping the timer also prevents onFinish, so onRefresh is not called. The field stays set,
     * so calling this twice just cancels the same timer again, and showUpdateTime can start a new
     * one afterwards.
     */
    public void cancelCountDown() {
        if (countDownTimer == null) {
            return;
        }
        countDownTimer.cancel();
    }

    /**
     * Receives every event from the children plus the countdown finish. Parameter names here
     * differ from what is passed: onSurveyDetailsClick gets the child's position as surveyType,
     * and onAddClick and onEditClick get the survey id, details id, position and input text in
     * that order.
     */
    public interface OnSurveyListener {
        void onSurveyDetailsClick(int surveyType, HouseDetailsSurveyBean.ListBean value);

        void onAddClick(long orderId, long surveyType, int isReal, String value);

        void onPictureClick(int surveyType, List<HouseDetailsPicsBean> picsBeanList);

        void onEditClick(long orderId, long surveyType, int isReal, String value);

        void onDeleteClick(long protectTime);

        /**
         * Called only from the countdown's onFinish, once per completed timer.
         */
        void onRefresh();
    }
}
