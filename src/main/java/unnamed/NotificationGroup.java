/*
 * Holds one notification group: an id passed through qe4.g, a name, a description, a blocked flag
 * and a list of jf3 channel wrappers. A group is made either through Builder, or from an Android
 * NotificationChannelGroup, which fills the name, description, blocked flag and channels depending
 * on the API level. toNotificationChannelGroup turns it back into the platform type on API 26 and
 * later. toBuilder copies only the id, name and description, so the blocked flag and channels are
 * lost in a round trip.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通知组
 */
public class NotificationGroup {

    public final String groupId;
    public CharSequence name;
    public String description;
    public boolean blocked;
    /**
     * Starts as the immutable empty list, so callers of getChannels must not add to it until a
     * constructor has replaced it.
     */
    public List<jf3> channels = Collections.emptyList();

    public NotificationGroup(@NonNull String id) {
        this.groupId = qe4.g(id);
    }

    /**
     * 获取所属通知渠道
     */
    @NonNull
    public List<jf3> getChannels() {
        return channels;
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public final List<jf3> parseChannels(List<NotificationChannel> channels) {
        List<jf3> newChannels = new ArrayList<>();
        for (NotificationChannel channel : channels) {
            // A channel with no group gives null here, which never equals groupId, so such
            // channels are skipped.
            if (groupId.equals(channel.getGroup())) {
                newChannels.add(new jf3(channel));
            }
        }
        return newChannels;
    }

    /**
     * 获取描述
     */
    @Nullable
    public String getDescription() {
        return description;
    }

    /**
     * 获取组id
     */
    @NonNull
    public String getGroupId() {
        return groupId;
    }

    /**
     * 获取组Name
     */
    @Nullable
    public CharSequence getName() {
        return name;
    }

    public static class Builder {
        /**
         * The builder holds one group and its setters write straight into it. build() returns that
         * same instance, so calling a setter after build() still changes the group already
         * returned.
         */
        public final NotificationGroup group;

        public Builder(@NonNull String id) {
            this.group = new NotificationGroup(id);
        }

        @NonNull
        public NotificationGroup build() {
            return group;
        }

        @NonNull
        public NotificationGroup.Builder setDescription(@Nullable String description) {
            group.description = description;
            return this;
        }

        @NonNull
        public NotificationGroup.Builder setName(@Nullable CharSequence name) {
            group.name = name;
            return this;
        }
    }

    /**
     * 返回 Android 通知组
     */
    public NotificationChannelGroup toNotificationChannelGroup() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Callers must handle null on API levels below 26.
            return null;
        }
        Api26Guard.enter();
        NotificationChannelGroup group = NotificationGroupFactory.create(groupId, name);
        // The description is applied only on API 28 and later. On 26 and 27 the returned group has
        // an id and a name only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            group.setDescription(description);
        }
        return group;
    }

    public boolean isBlocked() {
        return blocked;
    }

    /**
     * 构建 Builder
     */
    @NonNull
    public NotificationGroup.Builder toBuilder() {
        // groupId, already the output of qe4.g, passes through qe4.g again in the new group's
        // constructor.
        return new NotificationGroup.Builder(groupId)
                .setName(name)
                .setDescription(description);
    }

    @RequiresApi(Build.VERSION_CODES.P)
    public NotificationGroup(@NonNull NotificationChannelGroup androidGroup) {
        // The empty list is never parsed, because on API 28 and later the two-argument constructor
        // reads channels from androidGroup instead.
        this(androidGroup, Collections.emptyList());
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public NotificationGroup(@NonNull NotificationChannelGroup androidGroup, @NonNull List<NotificationChannel> channels) {
        this(androidGroup.getId());
        this.name = androidGroup.getName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.description = androidGroup.getDescription();
        }
        // On API 28 and later the channels argument is ignored and the group's own channel list is
        // used. On 26 and 27 the channels passed in are filtered by groupId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.blocked = androidGroup.isBlocked();
            this.channels = parseChannels(androidGroup.getChannels());
        } else {
            this.channels = parseChannels(channels);
        }
    }
}
