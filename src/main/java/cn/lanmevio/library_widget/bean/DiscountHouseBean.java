/*
 * Describes one discounted listing with its own nested community and address records.
 * getAdvantagesDisplay turns the advantages_display text into a short list of pieces for display.
 */
package cn.lanmevio.library_widget.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscountHouseBean {
    public String advantages_display;
    public CommunityBean community;
    public String cover_url;
    public int discount;
    public String discount_at;
    public String end_date;
    public String floor_area;
    public String id_code;
    public boolean isShowBanner;
    public boolean isShowLike;
    public boolean isShowLine;
    public int is_read;
    public String likeName;
    public String market_price;
    public String room_text;
    public String sale_price;
    public String title;

    /**
     * Within this class this nested type shadows the top-level CommunityBean in the same package,
     * so the community field uses this one.
     */
    public static class CommunityBean {
        public AddressBean address;
        public int id;
        public String title;

        public static class AddressBean {
            public String circle;
            public String city;
            public String district;
        }
    }

    /**
     * Returns null for null or empty text; otherwise it keeps non-empty pieces until a limit is
     * reached. With pieces of length 4, 4 and 4, the third makes count 3 and totalLength 12, so
     * the loop breaks before adding it and two pieces are returned.
     */
    public List<String> getAdvantagesDisplay() {
        if (TextUtils.isEmpty(this.advantages_display)) {
            return null;
        }
        // Splits on the ideographic comma; neighbouring separators give empty pieces, which the
        // loop skips without counting.
        String[] split = this.advantages_display.split("、");
        if (split == null || split.length == 0) {
            return null;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        int count = 0;
        int totalLength = 0;
        for (int index = 0; index < split.length; index++) {
            String str = split[index];
            if (!TextUtils.isEmpty(str)) {
                count++;
                totalLength += str.length();
                // Stop once the shown advantages would get too many or too long
                if ((count >= 3 && totalLength >= 12) || (count >= 4 && totalLength >= 10)) {
                    break;
                }
                arrayList.add(str);
            }
        }
        return arrayList;
    }
}
