/*
 * Carries a follow change for one item id: an int follow flag and the new follower total, all set
 * once in the constructor.
 */
package cn.lanmevio.common.utils.eventbus;

public class FactFollowChangeEvent {

    public String id;
    public int isFollowed;
    public int followedTotal;

    public FactFollowChangeEvent(String id, int isFollowed, int followedTotal) {
        this.id = id;
        this.isFollowed = isFollowed;
        this.followedTotal = followedTotal;
    }
}
