/*
 * Bundles four menu selections: location and type as child results, and price and sort as their
 * own types.
 */
package cn.lanmevio.library_widget.bean;

public class BadAssetsMenuResultBean {
    public BadAssetsChildMenuResultBean location;
    public BadAssetsPriceMenuResultBean price;
    public BadAssetsMultiItemBean sort;
    public BadAssetsChildMenuResultBean type;
}
