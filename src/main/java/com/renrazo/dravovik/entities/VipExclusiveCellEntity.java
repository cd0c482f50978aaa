package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * The VIP exclusive cell: its title and items.
 */
public class VipExclusiveCellEntity {
    public String title;
    public List<VipExclusiveItemEntity> items;

    public VipExclusiveCellEntity() {
    }
}
