/*
 * A price selection: a name, a type, a minPrice to maxPrice int range, and the chosen values as
 * strings.
 */
package cn.lanmevio.library_widget.bean;

import java.util.List;

public class BadAssetsPriceMenuResultBean {
    public int maxPrice;
    public int minPrice;
    public String name;
    public int type;
    public List<String> value;
}
