/*
 * Drives a RecyclerView chat list from a list of IMMessageBean entries. Each entry gets one of two
 * row layouts, chosen by whether it is the user's own, and the row then shows the content sub-view
 * that matches the message type. Callers change the list through the add, upsert, remove and
 * status methods, and each of these notifies RecyclerView afterwards. Binding turns taps, long
 * presses and touches into calls on a ChatActionListener, which may be null and is checked before
 * each call. The messages list, the stored popup and the copy menu entries are shared by all rows.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmevio.im.bean.IMMessageBean;
import com.lanmevio.im.widget.ChatItemAppointmentSuccessView;
import com.lanmevio.im.widget.ChatItemHouseAppraisalView;
import com.lanmevio.im.widget.ChatItemHouseView;
import com.lanmevio.im.widget.ChatItemMyTextView;
import com.lanmevio.im.widget.ChatItemPhoneView;
import com.lanmevio.im.widget.ChatItemSelfServiceView;
import com.lanmevio.im.widget.ChatItemTransferView;
import com.lanmevio.im.widget.ChatItemYouTextView;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Both ViewHolder kinds sit behind the base RecyclerView.ViewHolder type, so onBindViewHolder
 * picks its branch with instanceof rather than by view type.
 */
public class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; 0 is also the fallback when the list or an
     * entry is null.
     */
    public static final int VIEW_TYPE_SELF = 0;
    public static final int VIEW_TYPE_OTHER = 1;

    /**
     * Backing list read by getItemCount, getItemViewType and onBindViewHolder. setMessages can
     * replace it wholesale; after that call it is the caller's own list object, so a change made
     * through either reference is seen by both.
     */
    public List<IMMessageBean> messages;
    public Activity activity;
    /**
     * Receiver of every row action. It may stay null, in which case taps and touches are ignored.
     */
    public ChatActionListener listener;

    /**
     * Most recently created long-press popup. Each long press overwrites it, so dismissMenu can
     * only close the last one shown.
     */
    public PopupMenu2 popupMenu;
    /**
     * Entries for the long-press popup. The constructor adds one copy entry, and every onItemClick
     * handler copies text whichever index was chosen.
     */
    public List<String> menuItems = new ArrayList<>();

    /**
     * Starts with an empty list so getItemCount returns 0 until messages arrive. The activity is
     * kept for inflation, image loading, haptics and toasts.
     */
    public ChatListAdapter(Activity activity) {
        this.activity = activity;
        this.messages = new ArrayList<>();
        this.menuItems.add("复制");

    }

    /**
     * Returns the SDK messages for adapter positions startPosition through endPosition inclusive,
     * in a new list that later changes to messages do not alter. A negative, reversed or
     * past-the-end bound gives an empty list rather than a clamped range: with 5 messages, (1, 3)
     * returns positions 1, 2 and 3, while (1, 5) returns nothing.
     */
    public List<V2TIMMessage> getMessagesInRange(int startPosition, int endPosition) {

        if (startPosition < 0 || endPosition < 0) {
            return new ArrayList<>(0);
        }

        List<V2TIMMessage> list = new ArrayList<>();

        // Each bean's data is collected first, so indices in list line up one-to-one with adapter
        // positions.
        for (IMMessageBean bean : messages) {

            list.add(bean.data);
        }

        if (list.size() == 0 || startPosition > endPosition) {
            return new ArrayList<>(0);
        }

        if (startPosition >= list.size() || endPosition >= list.size()) {
            return new ArrayList<>(0);
        }

        // subList takes an exclusive end, hence endPosition + 1. The catch returns an empty list
        // if that call still throws.
        try {
            return new ArrayList<>(list.subList(startPosition, endPosition + 1));
        } catch (Exception e) {
            return new ArrayList<>(0);
        }

    }

    /**
     * Prepends older messages above the existing ones. notifyItemRangeInserted at 0 lets
     * RecyclerView insert only the new rows instead of rebinding everything.
     */
    public void addHistoryMessages(List<IMMessageBean> list) {

        if (list == null) {
            return;
        }

        // A null or empty list changes nothing and sends no notification.
        if (list.size() > 0) {
            messages.addAll(0, list);
            notifyItemRangeInserted(0, list.size());
        }
    }

    /**
     * Replaces the whole list with the given one. A null or empty list is ignored and the previous
     * messages stay on screen, so this method cannot clear the list.
     */
    public void setMessages(List<IMMessageBean> list) {

        if (list == null) {
            return;
        }

        if (list.size() > 0) {
            this.messages = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Converts an SDK message through MessageFactory, then either replaces the entry with the same
     * identify or appends the new one. On replacement the old entry's time string is copied onto
     * the new bean, so the row's timestamp label stays as first shown. A null input or a null
     * factory result changes nothing.
     */
    public void upsertMessage(V2TIMMessage v2) {

        if (v2 == null) {
            return;
        }

        IMMessageBean bean = MessageFactory.createFromMessage(v2);
        if (bean == null) {
            return;
        }

        if (messages != null) {

            // Only a non-empty identify can match; a message with an empty identify is always
            // appended. The first matching entry is replaced, and the method returns before the
            // append below.
            if (!TextUtils.isEmpty(bean.identify)) {

                for (int i = 0; i < messages.size(); i++) {
                    IMMessageBean item = messages.get(i);
                    if (item == null) {
                        continue;
                    }
                    if (bean.identify.equals(item.identify)) {
                        bean.time = item.time;
                        messages.set(i, bean);
                        notifyDataSetChanged();
                        return;
                    }
                }
            }

        } else {
            // A null list is recreated here, and the bean falls through to the append.
            this.messages = new ArrayList<>();
        }

        // New entries go to the end, below any history inserted by addHistoryMessages.
        messages.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Builds a house-card message through MessageFactory and appends it without looking for an
     * existing identify, so two calls with the same identify add two rows.
     */
    public void addHouseMessage(Context context, String identify, IMMessageBean.IMHouseBean.DataBean iMHouseBean) {

        if (messages == null) {
            this.messages = new ArrayList<>();
        }

        IMMessageBean bean = MessageFactory.createHouseMessage(context, identify, iMHouseBean);
        messages.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Same append-only path as addHouseMessage, for a text message built from the given identify
     * and text.
     */
    public void addTextMessage(Context context, String identify, String text) {

        if (messages == null) {
            this.messages = new ArrayList<>();
        }

        IMMessageBean bean = MessageFactory.createTextMessage(context, identify, text);
        messages.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Can be called before or after binding. The row handlers read the listener field when tapped,
     * not when bound.
     */
    public void setListener(ChatActionListener listener) {
        this.listener = listener;
    }

    /**
     * Removes only the first entry whose identify equals the argument, then refreshes the whole
     * list. The refresh happens even when nothing matched; an empty identify or a null list
     * returns without notifying.
     */
    public void removeMessage(String identify) {

        if (TextUtils.isEmpty(identify)) {
            return;
        }

        if (messages == null) {
            return;
        }

        for (int i = 0; i < messages.size(); i++) {
            IMMessageBean item = messages.get(i);
            if (item == null) {
                continue;
            }
            if (identify.equals(item.identify)) {
                messages.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets status on the first entry with the given identify. The self-side text and house views
     * read this value in onBindViewHolder, so the full refresh below is what makes the new status
     * visible.
     */
    public void updateMessageStatus(String identify, int status) {

        if (TextUtils.isEmpty(identify)) {
            return;
        }

        if (messages == null) {
            return;
        }

        for (int i = 0; i < messages.size(); i++) {
            IMMessageBean item = messages.get(i);
            if (item == null) {
                continue;
            }
            if (identify.equals(item.identify)) {
                messages.get(i).status=status;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Marks one phone message by setting its Data.status to 1. It matches by MsgKey when msgKey is
     * given, and by identify only when msgKey is empty. It returns early only when both keys are
     * empty or the list is null.
     */
    public void updatePhoneStatus(String msgKey, String identify) {

        if (TextUtils.isEmpty(msgKey) && TextUtils.isEmpty(identify)) {
            return;
        }

        if (messages == null) {
            return;
        }

        for (int i = 0; i < messages.size(); i++) {
            IMMessageBean item = messages.get(i);
            if (item == null) continue;

            // 确保是电话类型
            if (item.type != IMMessageBean.VALUE_INT_PHONE_TYPE) continue;

            IMMessageBean.IMPhoneBean phoneBean = item.phone;
            // Entries without a phone payload or its Data have nowhere to store the status, so
            // they are skipped.
            if (phoneBean == null || phoneBean.Data == null) continue;

            boolean match = false;

            // 优先用 msgKey
            if (!TextUtils.isEmpty(msgKey) && msgKey.equals(phoneBean.MsgKey)) {
                match = true;
            }
            // 兜底 identify
            else if (TextUtils.isEmpty(msgKey) && !TextUtils.isEmpty(identify) && identify.equals(item.identify)) {
                match = true;
            }

            if (match) {
                // Only the first matching phone message is updated.
                phoneBean.Data.status = 1;
                break;
            }
        }

        // Runs whether or not a message matched.
        notifyDataSetChanged();
    }

    /**
     * Closes only the popup stored last; earlier popups are no longer referenced here.
     */
    public void dismissMenu() {
        if (popupMenu == null) {
            return;
        }
        popupMenu.dismiss();
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * Any entry not marked isSelf gets the other-side layout. A null list or a null entry falls
     * back to the self layout.
     */
    @Override
    public int getItemViewType(int position) {

        if (messages == null) {
            return VIEW_TYPE_SELF;
        }

        IMMessageBean message = messages.get(position);

        if (message == null) {
            return VIEW_TYPE_SELF;
        }

        if (message.isSelf) {
            return VIEW_TYPE_SELF;
        }

        return VIEW_TYPE_OTHER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_SELF) {

            // Inflating against parent without attaching gives the row layout params suited to the
            // RecyclerView, while RecyclerView itself attaches the view.
            View view = LayoutInflater.from(activity).inflate(R.layout.im_item_chat_self, parent, false);

            return new SelfViewHolder(view);

        } else if (viewType == VIEW_TYPE_OTHER) {

            View view = LayoutInflater.from(activity).inflate(R.layout.im_item_chat_other, parent, false);

            return new OtherViewHolder(view);

        } else {

            // Unknown view types also get the self layout, so every holder created is one of the
            // two inner classes.
            View view = LayoutInflater.from(activity).inflate(R.layout.im_item_chat_self, parent, false);

            return new SelfViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // A null entry returns before any view is updated.
        IMMessageBean message = this.messages.get(position);

        if (message == null) {
            return;
        }

        // The holder class, not the view type, picks the branch; any holder that is not a
        // SelfViewHolder is cast to OtherViewHolder below.
        if (holder instanceof SelfViewHolder) {

            SelfViewHolder selfViewHolder = (SelfViewHolder) holder;

            if (selfViewHolder == null) {
                return;
            }

            // An empty time hides the label so the row takes no space for it. The explicit VISIBLE
            // is needed because a recycled holder may have hidden it.
            if (TextUtils.isEmpty(message.time)) {
                selfViewHolder.timeText.setVisibility(View.GONE);
            } else {
                selfViewHolder.timeText.setVisibility(View.VISIBLE);
                selfViewHolder.timeText.setText(message.time);
            }

            // On the self side an avatar tap is reported as a touch outside, not through
            // onAvatarClick.
            selfViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener == null) {
                        return;
                    }
                    listener.onTouchOutside();
                }
            });

            // The self side handles only the common, house and phone types. Each branch shows its
            // own sub-view and hides the other two.
            int type = message.type;

            if (type == IMMessageBean.VALUE_INT_COMMON_TYPE) {

                selfViewHolder.selfTextView.setVisibility(View.VISIBLE);
                selfViewHolder.houseView.setVisibility(View.GONE);
                selfViewHolder.phoneView.setVisibility(View.GONE);

                // The bean's status drives the text bubble's state; updateMessageStatus changes
                // this value before refreshing.
                selfViewHolder.selfTextView.updateState(message.status);

                IMMessageBean.IMCommonBean common = message.common;
                if (common != null) {
                    // Avatar and text are bound only when the common payload exists. The same
                    // placeholder drawable is used while loading and on error.
                    ImageLoader.load(activity, selfViewHolder.avatarView, common.getHeadUrl(), R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder);
                    selfViewHolder.selfTextView.bindMessage(common.Data);
                }

                // The resend callback passes the message's own identify and type, together with
                // the data the view hands back.
                selfViewHolder.selfTextView.setOnViewClickListener(new ChatItemMyTextView.MyTextClickListener() {

                    @Override
                    public void onResendClick(String data) {

                        if (listener == null) {
                            return;
                        }

                        listener.onReply(message.identify, message.type, data);
                    }

                });

                // The click and long-click handlers go on the inner text view returned here. If
                // that is null, the bubble gets neither.
                View v = selfViewHolder.selfTextView.getTextView();

                if (v != null){
                    // A long press vibrates at once and opens the popup 300 ms later from a posted
                    // Runnable. Returning true consumes the press, so the click handler below does
                    // not also fire.
                    v.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {

                            HapticUtils.vibrate(activity);

                            view.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // The popup is anchored at the horizontal centre of the text
                                    // view's top edge, in screen coordinates. For example, a view
                                    // at x = 100 with width 240 gives centerX = 100 + 240 / 2 =
                                    // 220.
                                    int[] location = new int[2];
                                    view.getLocationOnScreen(location);

                                    // A new popup is created for each long press and stored in the
                                    // shared field, replacing any earlier reference.
                                    popupMenu = new PopupMenu2(view.getContext());

                                    int centerX = location[0] + view.getWidth() / 2;
                                    int y = location[1];

                                    // The bound position is passed to the popup. The inner
                                    // onItemClick's position parameter shadows it, and neither
                                    // position nor menuIndex is used when copying.
                                    popupMenu.show(view, position, centerX, y, menuItems, new PopupMenu2.MenuActionListener() {
                                        @Override
                                        public void onItemClick(View itemView, int position, int menuIndex) {

                                            IMMessageBean.IMCommonBean common = message.common;
                                            // Copies the common payload's data, captured at bind
                                            // time, through NetworkUtils, then confirms with a
                                            // long toast.
                                            NetworkUtils.copy(activity, common.Data);

                                            Toast.makeText(activity, "已复制到粘贴板", Toast.LENGTH_LONG).show();
                                        }

                                        @Override
                                        public boolean onItemLongClick(View itemView, View originView, int menuIndex) {
                                            // Long presses on menu entries do nothing beyond
                                            // returning true.
                                            return true;
                                        }
                                    });
                                }
                            }, 300);

                            return true;
                        }
                    });

                    // A plain tap on the text forwards the whole message bean.
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (listener == null){
                                return;
                            }

                            listener.onTextClick(message);
                        }
                    });

                }

            } else if (type == IMMessageBean.VALUE_INT_HOUSE_TYPE) {

                selfViewHolder.selfTextView.setVisibility(View.GONE);
                selfViewHolder.houseView.setVisibility(View.VISIBLE);
                selfViewHolder.phoneView.setVisibility(View.GONE);

                IMMessageBean.IMHouseBean houseBean = message.house;

                if (houseBean != null) {

                    ImageLoader.load(activity, selfViewHolder.avatarView, houseBean.getHeadUrl(), R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder);
                    // The self-side house card is bound with true and the message status; the
                    // received side passes false and 0 instead.
                    selfViewHolder.houseView.bindData(true, message.status, houseBean.Data);
                }

                // The container tap forwards the message, and the send button goes to onReply.
                selfViewHolder.houseView.setOnViewClickListener(new ChatItemHouseView.HouseViewClickListener() {
                    @Override
                    public void onContainerClick() {

                        if (listener == null) {
                            return;
                        }

                        listener.onHouseClick(message);
                    }

                    @Override
                    public void onSendClick(String data) {

                        if (listener == null){
                            return;
                        }

                        // Replies from a self-side house card pass the literal 3 as the type
                        // rather than message.type.
                        listener.onReply(message.identify,3,data);
                    }
                });

            } else if (type == IMMessageBean.VALUE_INT_PHONE_TYPE) {

                selfViewHolder.selfTextView.setVisibility(View.GONE);
                selfViewHolder.houseView.setVisibility(View.GONE);
                selfViewHolder.phoneView.setVisibility(View.VISIBLE);

                IMMessageBean.IMPhoneBean phoneBean = message.phone;

                if (phoneBean != null) {

                    ImageLoader.load(activity, selfViewHolder.avatarView, phoneBean.getHeadUrl(), R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder);

                    selfViewHolder.phoneView.bindData(phoneBean.Data);
                }

                // Confirming in the phone view hands the message to onPhoneCall. updatePhoneStatus
                // later changes phoneBean.Data.status and refreshes the list to show it.
                selfViewHolder.phoneView.setOnViewClickListener(new ChatItemPhoneView.PhoneAuthListener() {
                    @Override
                    public void onAuthConfirm() {

                        if (listener == null) {
                            return;
                        }

                        listener.onPhoneCall(message);
                    }
                });

            }

            // Each ACTION_DOWN reaching the row's listener reports a touch outside. Returning
            // false leaves the event unconsumed, so the row's own touch handling still runs.
            selfViewHolder.selfRow.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        if (listener == null) {
                            return false;
                        }

                        listener.onTouchOutside();
                    }

                    return false;
                }
            });

        } else {

            // Reached for every holder that is not a SelfViewHolder.
            OtherViewHolder otherViewHolder = (OtherViewHolder) holder;

            if (otherViewHolder == null) {
                return;
            }

            if (TextUtils.isEmpty(message.time)) {
                otherViewHolder.timeText.setVisibility(View.GONE);
            } else {
                otherViewHolder.timeText.setVisibility(View.VISIBLE);
                otherViewHolder.timeText.setText(message.time);
            }

            // Each handled type's branch sets the visibility of all eight sub-views explicitly,
            // because a recycled holder may arrive with any of them showing.
            int type = message.type;

            if (type == IMMessageBean.VALUE_INT_COMMON_TYPE) {

                otherViewHolder.avatarView.setVisibility(View.VISIBLE);
                otherViewHolder.youTextView.setVisibility(View.VISIBLE);
                otherViewHolder.houseView.setVisibility(View.GONE);
                otherViewHolder.phoneView.setVisibility(View.GONE);
                otherViewHolder.transferView.setVisibility(View.GONE);
                otherViewHolder.selfServiceView.setVisibility(View.GONE);
                otherViewHolder.appointmentView.setVisibility(View.GONE);
                otherViewHolder.appraisalView.setVisibility(View.GONE);

                IMMessageBean.IMCommonBean common = message.common;
                if (common != null) {
                    // As on the self side, the avatar and text are bound only when the common
                    // payload exists.
                    ImageLoader.load(activity, otherViewHolder.avatarView, common.getHeadUrl(), R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder);
                    otherViewHolder.youTextView.bindMessage(common.Data);
                }

                View v = otherViewHolder.youTextView.getTextView();

                if (v != null){

                    // Same delayed long-press copy popup as the self-side text bubble, again
                    // storing the new popup in the shared field.
                    v.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {

                            HapticUtils.vibrate(activity);

                            view.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // 获取点击的视图的位置
                                    int[] location = new int[2];
                                    view.getLocationOnScreen(location);

                                    popupMenu = new PopupMenu2(view.getContext());

                                    int centerX = location[0] + view.getWidth() / 2;
                                    int y = location[1];

                                    popupMenu.show(view, position, centerX, y, menuItems, new PopupMenu2.MenuActionListener() {
                                        @Override
                                        public void onItemClick(View itemView, int position, int menuIndex) {

                                            IMMessageBean.IMCommonBean common = message.common;
                                            // Copies the received message's common data captured
                                            // at bind time.
                                            NetworkUtils.copy(activity, common.Data);

                                            Toast.makeText(activity, "已复制到粘贴板", Toast.LENGTH_LONG).show();
                                        }

                                        @Override
                                        public boolean onItemLongClick(View itemView, View originView, int menuIndex) {
                                            return true;
                                        }
                                    });
                                }
                            }, 300);

                            return true;
                        }
                    });

                    // A tap on a received text bubble forwards the whole message, as on the self
                    // side.
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (listener == null) {
                                return;
                            }

                            listener.onTextClick(message);
                        }
                    });

                }

            } else if (type == IMMessageBean.VALUE_INT_HOUSE_TYPE) {

                otherViewHolder.avatarView.setVisibility(View.VISIBLE);
                otherViewHolder.youTextView.setVisibility(View.GONE);
                otherViewHolder.houseView.setVisibility(View.VISIBLE);
                otherViewHolder.phoneView.setVisibility(View.GONE);
                otherViewHolder.transferView.setVisibility(View.GONE);
                otherViewHolder.selfServiceView.setVisibility(View.GONE);
                otherViewHolder.appointmentView.setVisibility(View.GONE);
                otherViewHolder.appraisalView.setVisibility(View.GONE);

                IMMessageBean.IMHouseBean houseBean = message.house;

                if (houseBean != null) {

                    ImageLoader.load(activity, otherViewHolder.avatarView, houseBean.getHeadUrl(), R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder);

                    // Received house cards are bound with false and status 0, so the card does not
                    // reflect message.status.
                    otherViewHolder.houseView.bindData(false, 0, houseBean.Data);
                }

                otherViewHolder.houseView.setOnViewClickListener(new ChatItemHouseView.HouseViewClickListener() {
                    @Override
                    public void onContainerClick() {

                        if (listener == null) {
                            return;
                        }

                        listener.onHouseClick(message);
                    }

                    // Send taps from a received house card are ignored.
                    @Override
                    public void onSendClick(String data) {

                    }
                });

            } else if (type == IMMessageBean.VALUE_INT_PHONE_TYPE) {

                otherViewHolder.avatarView.setVisibility(View.VISIBLE);
                otherViewHolder.youTextView.setVisibility(View.GONE);
                otherViewHolder.houseView.setVisibility(View.GONE);
                otherViewHolder.phoneView.setVisibility(View.VISIBLE);
                otherViewHolder.transferView.setVisibility(View.GONE);
                otherViewHolder.selfServiceView.setVisibility(View.GONE);
                otherViewHolder.appointmentView.setVisibility(View.GONE);
                otherViewHolder.appraisalView.setVisibility(View.GONE);

                IMMessageBean.IMPhoneBean phoneBean = message.phone;
                if (phoneBean != null) {
                    ImageLoader.load(activity, otherViewHolder.avatarView, phoneBean.getHeadUrl(), R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder);
                    otherViewHolder.phoneView.bindData(phoneBean.Data);
                }

                // Phone confirmation behaves as on the self side and forwards the message to
                // onPhoneCall.
                otherViewHolder.phoneView.setOnViewClickListener(new ChatItemPhoneView.PhoneAuthListener() {
                    @Override
                    public void onAuthConfirm() {

                        if (listener == null) {
                            return;
                        }

                        listener.onPhoneCall(message);
                    }
                });

            } else if (type == IMMessageBean.VALUE_INT_TRANSFER_TYPE) {

                // Transfer, self-service and appointment-success cards are shown without an avatar
                // and load no avatar image.
                otherViewHolder.avatarView.setVisibility(View.GONE);
                otherViewHolder.youTextView.setVisibility(View.GONE);
                otherViewHolder.houseView.setVisibility(View.GONE);
                otherViewHolder.phoneView.setVisibility(View.GONE);
                otherViewHolder.transferView.setVisibility(View.VISIBLE);
                otherViewHolder.selfServiceView.setVisibility(View.GONE);
                otherViewHolder.appointmentView.setVisibility(View.GONE);
                otherViewHolder.appraisalView.setVisibility(View.GONE);


                IMMessageBean.IMTransferBean transferBean = message.transfer;

                if (transferBean != null) {
                    otherViewHolder.transferView.bindData(transferBean.Data);
                }

                // The transfer card's action button forwards the whole message.
                otherViewHolder.transferView.setOnViewClickListener(new ChatItemTransferView.TransferActionListener() {
                    @Override
                    public void onActionClick() {

                        if (listener == null) {
                            return;
                        }

                        listener.onTransferClick(message);
                    }
                });

            } else if (type == IMMessageBean.VALUE_INT_SELF_SERVICE_TYPE) {

                otherViewHolder.avatarView.setVisibility(View.GONE);
                otherViewHolder.youTextView.setVisibility(View.GONE);
                otherViewHolder.houseView.setVisibility(View.GONE);
                otherViewHolder.phoneView.setVisibility(View.GONE);
                otherViewHolder.transferView.setVisibility(View.GONE);
                otherViewHolder.selfServiceView.setVisibility(View.VISIBLE);
                otherViewHolder.appointmentView.setVisibility(View.GONE);
                otherViewHolder.appraisalView.setVisibility(View.GONE);

                IMMessageBean.IMSelfServiceBean selfServiceBean = message.selfService;

                if (selfServiceBean != null) {
                    otherViewHolder.selfServiceView.bindData(selfServiceBean.Data);
                }

                // Option 1 maps to onServiceCancel, option 2 to onServiceConfirm and option 3 to
                // onServiceRequest; the order of the overrides here does not matter.
                otherViewHolder.selfServiceView.setOnViewClickListener(new ChatItemSelfServiceView.SelfServiceClickListener() {
                    @Override
                    public void onOption3Click() {

                        if (listener == null) {
                            return;
                        }

                        listener.onServiceRequest(message);
                    }

                    @Override
                    public void onOption1Click() {

                        if (listener == null) {
                            return;
                        }

                        listener.onServiceCancel(message);
                    }

                    @Override
                    public void onOption2Click() {

                        if (listener == null) {
                            return;
                        }

                        listener.onServiceConfirm(message);
                    }

                });

            } else if (type == IMMessageBean.VALUE_INT_SYSTEM_TEXT_TYPE) {

                // System text reuses the received text bubble and the same copy popup, but reads
                // its text from systemTextBean.Data.content instead of the common payload.
                otherViewHolder.avatarView.setVisibility(View.VISIBLE);
                otherViewHolder.youTextView.setVisibility(View.VISIBLE);
                otherViewHolder.houseView.setVisibility(View.GONE);
                otherViewHolder.phoneView.setVisibility(View.GONE);
                otherViewHolder.transferView.setVisibility(View.GONE);
                otherViewHolder.selfServiceView.setVisibility(View.GONE);
                otherViewHolder.appointmentView.setVisibility(View.GONE);
                otherViewHolder.appraisalView.setVisibility(View.GONE);

                IMMessageBean.IMSystemTextBean systemTextBean = message.systemText;
                if (systemTextBean != null) {
                    ImageLoader.load(activity,otherViewHolder.avatarView,systemTextBean.getHeadUrl(),R.drawable.widget_avatar_placeholder,R.drawable.widget_avatar_placeholder);
                    new IMMessageBean.IMCommonBean();
                    otherViewHolder.youTextView.bindMessage(systemTextBean.Data.content);
                }

                View v = otherViewHolder.youTextView.getTextView();

                if (v != null){

                    v.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {

                            HapticUtils.vibrate(activity);

                            view.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // 获取点击的视图的位置
                                    int[] location = new int[2];
                                    view.getLocationOnScreen(location);

                                    popupMenu = new PopupMenu2(view.getContext());

                                    int centerX = location[0] + view.getWidth() / 2;
                                    int y = location[1];

                                    popupMenu.show(view, position, centerX, y, menuItems, new PopupMenu2.MenuActionListener() {
                                        @Override
                                        public void onItemClick(View itemView, int position, int menuIndex) {

                                            // Copies from the system-text payload captured at bind
                                            // time.
                                            NetworkUtils.copy(activity, systemTextBean.Data.content);

                                            Toast.makeText(activity, "已复制到粘贴板", Toast.LENGTH_LONG).show();
                                        }

                                        @Override
                                        public boolean onItemLongClick(View itemView, View originView, int menuIndex) {
                                            return true;
                                        }
                                    });
                                }
                            }, 300);

                            return true;
                        }
                    });

                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (listener == null) {
                                return;
                            }

                            listener.onTextClick(message);
                        }
                    });

                }

            } else if (type == IMMessageBean.VALUE_INT_APPOINT_SUCCESS_TYPE) {
                // Appointment-success cards are bound with their data but get no click handler.
                otherViewHolder.avatarView.setVisibility(View.GONE);
                otherViewHolder.youTextView.setVisibility(View.GONE);
                otherViewHolder.houseView.setVisibility(View.GONE);
                otherViewHolder.phoneView.setVisibility(View.GONE);
                otherViewHolder.transferView.setVisibility(View.GONE);
                otherViewHolder.selfServiceView.setVisibility(View.GONE);
                otherViewHolder.appointmentView.setVisibility(View.VISIBLE);
                otherViewHolder.appraisalView.setVisibility(View.GONE);

                IMMessageBean.IMAppointHouseBean appointHouseBean = message.appointHouse;

                if (appointHouseBean != null) {
                    otherViewHolder.appointmentView.bindData(appointHouseBean.Data);
                }
            } else if (type == IMMessageBean.VALUE_INT_HOUSE_APPRAISAL_TYPE) {

                otherViewHolder.avatarView.setVisibility(View.VISIBLE);
                otherViewHolder.youTextView.setVisibility(View.GONE);
                otherViewHolder.houseView.setVisibility(View.GONE);
                otherViewHolder.phoneView.setVisibility(View.GONE);
                otherViewHolder.transferView.setVisibility(View.GONE);
                otherViewHolder.selfServiceView.setVisibility(View.GONE);
                otherViewHolder.appointmentView.setVisibility(View.GONE);
                otherViewHolder.appraisalView.setVisibility(View.VISIBLE);

                IMMessageBean.IMHouseAppraisalBean houseAppraisalBean = message.houseAppraisal;

                if (houseAppraisalBean != null){
                    // The avatar is loaded only when the appraisal payload exists.
                    ImageLoader.load(activity,otherViewHolder.avatarView,houseAppraisalBean.getHeadUrl(), R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder);
                }

                // The click re-checks houseAppraisalBean because this message may carry no
                // appraisal payload. It forwards the payload bean rather than the message.
                otherViewHolder.appraisalView.setOnViewClickListener(new ChatItemHouseAppraisalView.AppraisalClickListener() {
                    @Override
                    public void onAppraisalClick() {

                        if (houseAppraisalBean == null) {
                            return;
                        }

                        if (listener == null) {
                            return;
                        }

                        listener.onAppraisalClick(houseAppraisalBean);
                    }
                });
            }

            // Set for every received row after the type branch, so any visible avatar reports the
            // message's uid.
            otherViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener == null) {
                        return;
                    }
                    listener.onAvatarClick(message.uid);
                }
            });

            // Same ACTION_DOWN outside-touch reporting as the self row, again returning false.
            otherViewHolder.youRow.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        if (listener == null) {
                            return false;
                        }

                        listener.onTouchOutside();
                    }
                    return false;
                }
            });

        }
    }

    /**
     * Looks up the self layout's sub-views once per holder, so binding does not repeat
     * findViewById; the ids come from im_item_chat_self.
     */
    public class SelfViewHolder extends RecyclerView.ViewHolder {
        public LinearLayoutCompat selfRow;
        public AppCompatTextView timeText;
        public AppCompatImageView avatarView;
        public ChatItemMyTextView selfTextView;
        public ChatItemHouseView houseView;
        public ChatItemPhoneView phoneView;

        public SelfViewHolder(@NonNull View itemView) {
            super(itemView);

            selfRow = itemView.findViewById(R.id.self_row);
            timeText = itemView.findViewById(R.id.self_time);
            avatarView = itemView.findViewById(R.id.self_avatar);
            selfTextView = itemView.findViewById(R.id.self_text);
            houseView = itemView.findViewById(R.id.self_house);
            phoneView = itemView.findViewById(R.id.self_phone);
        }
    }

    /**
     * Holder for im_item_chat_other, which contains one sub-view per received message kind.
     * onBindViewHolder shows the one that matches and hides the rest.
     */
    public class OtherViewHolder extends RecyclerView.ViewHolder {

        public LinearLayoutCompat youRow;
        public AppCompatTextView timeText;
        public AppCompatImageView avatarView;
        public ChatItemYouTextView youTextView;
        public ChatItemHouseView houseView;
        public ChatItemPhoneView phoneView;
        public ChatItemTransferView transferView;
        public ChatItemSelfServiceView selfServiceView;
        public ChatItemAppointmentSuccessView appointmentView;
        public ChatItemHouseAppraisalView appraisalView;

        public OtherViewHolder(@NonNull View itemView) {
            super(itemView);

            youRow = itemView.findViewById(R.id.other_row);

            timeText = itemView.findViewById(R.id.other_time);
            avatarView = itemView.findViewById(R.id.other_avatar);
            youTextView = itemView.findViewById(R.id.other_text);
            houseView = itemView.findViewById(R.id.other_house);
            phoneView = itemView.findViewById(R.id.other_phone);
            transferView = itemView.findViewById(R.id.other_transfer);
            selfServiceView = itemView.findViewById(R.id.other_self_service);
            appointmentView = itemView.findViewById(R.id.other_appointment);
            appraisalView = itemView.findViewById(R.id.other_appraisal);
        }
    }

    /**
     * Callbacks raised from bound rows. Each is called only when the listener field is non-null at
     * the moment of the tap or touch.
     */
    public interface ChatActionListener {

        /**
         * Plain tap on a text or system-text bubble, on either side.
         */
        void onTextClick(IMMessageBean message);

        /**
         * Resend from a self text bubble, with message.type, or send from a self house card, with
         * the literal 3.
         */
        void onReply(String identify,int type,String message);

        /**
         * Tap on a house card container, on either side.
         */
        void onHouseClick(IMMessageBean message);

        /**
         * Confirmation in a phone view, on either side.
         */
        void onPhoneCall(IMMessageBean message);

        /**
         * Option 3 of a self-service card.
         */
        void onServiceRequest(IMMessageBean message);

        /**
         * Option 1 of a self-service card.
         */
        void onServiceCancel(IMMessageBean message);

        /**
         * Option 2 of a self-service card.
         */
        void onServiceConfirm(IMMessageBean message);

        /**
         * Action button on a transfer card.
         */
        void onTransferClick(IMMessageBean message);

        /**
         * ACTION_DOWN reaching either row's touch listener, or a tap on the self avatar.
         */
        void onTouchOutside();

        /**
         * Tap on a received row's avatar, carrying the message's uid.
         */
        void onAvatarClick(long uid);

        /**
         * Tap on an appraisal card, raised only when the message carries an appraisal payload.
         */
        void onAppraisalClick(IMMessageBean.IMHouseAppraisalBean houseAppraisalBean);
    }
}
