/*
 * A multi-item list entry that carries only an ad position id; the id is fixed at construction
 * because no setter exists.
 */
package com.pelvania.xiangwuAd.bean;

public class ListAdBean extends BaseMultiItemEntity {

    public String getPosId() {
        return posId;
    }

    private String posId;

    public ListAdBean(String posId) {
        this.posId = posId;
    }

    @Override
    public int getItemType() {
        // Every instance reports item type 11, whatever its posId.
        return 11;
    }
}
