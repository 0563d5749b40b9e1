/*
 * Orders notification models by ascending id, so id 3 sorts before id 7, and treats a null on
 * either side as equal to the other value.
 */
package app.lan.notice.manager;

import com.linecorp.linelite.app.module.android.lan.LanNotificationModel;

import java.util.Comparator;

public final class NotificationIdComparator implements Comparator {
    @Override
    public int compare(Object object1, Object object2) {
        LanNotificationModel notice1 = (LanNotificationModel) object1;
        LanNotificationModel notice2 = (LanNotificationModel) object2;
        if (notice1 == null || notice2 == null) {
            return 0;
        }
        if (notice1.getId() > notice2.getId()) {
            return 1;
        }
        // The ids differ here and the first is not larger, so it is the smaller one.
        if (notice1.getId() != notice2.getId()) {
            return -1;
        }
        return 0;
    }
}
