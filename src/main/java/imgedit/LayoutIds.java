/*
 * Static lookup from layout names, each ending in _0, to their integer resource IDs, filled once
 * when the class loads.
 */
package imgedit;

import java.util.HashMap;

public abstract class LayoutIds {
    public static final HashMap layoutIds;
    
    static {
        // The initial capacity of 11 matches the number of entries put below.
        layoutIds = new HashMap(11);
        layoutIds.put("layout/activity_ie_img_edit_0", 2131558454);
        layoutIds.put("layout/fragment_edit_img_beauty_0", 2131558537);
        layoutIds.put("layout/fragment_edit_img_color_tune_0", 2131558538);
        layoutIds.put("layout/fragment_edit_img_crop_0", 2131558539);
        layoutIds.put("layout/fragment_edit_img_fliter_0", 2131558540);
        layoutIds.put("layout/fragment_edit_img_rotate_0", 2131558541);
        layoutIds.put("layout/fragment_edit_img_sticker_0", 2131558542);
        layoutIds.put("layout/fragment_edit_img_text_0", 2131558543);
        layoutIds.put("layout/fragment_edit_mosaic_0", 2131558544);
        layoutIds.put("layout/fragment_edit_paint_0", 2131558545);
        layoutIds.put("layout/item_ie_mosaic_img_0", 2131559639);
    }
}
