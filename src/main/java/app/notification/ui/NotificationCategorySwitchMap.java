/*
 * Builds a lookup from each NotificationCategory ordinal to a case number from 1 to 5 for switch
 * statements; any category not listed keeps the default 0.
 */
package app.notification.ui;

import com.zalrotor.app.notification.data.NotificationCategory;

public abstract class NotificationCategorySwitchMap {
    
    public static final int[] $SwitchMap$com$zalrotor$app$notification$data$NotificationCategory;
    
    static {
        // The array is sized from values().length, so categories added later get a slot holding 0
        // instead of an index error.
        int[] map = new int[NotificationCategory.values().length];
        // Each entry sits in its own try, so a constant missing at runtime leaves only its slot at
        // 0 instead of failing the whole class initializer.
        try {
            map[NotificationCategory.ORDERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationCategory.MESSAGES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationCategory.COMMUNITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationCategory.PROMOTIONS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationCategory.UPDATES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrotor$app$notification$data$NotificationCategory = map;
    }
}
