/*
 * Comparator that orders notification models by ascending id, for sorting lists of notices.
 */
package com.linecorp.linelite.app.module.android.lan;

import java.util.Comparator;

public final class LanNotificationComparator implements Comparator {

    @Override
    public final int compare(Object lhs, Object rhs) {
        int returnValue = 0;

        LanNotificationModel leftModel = (LanNotificationModel) lhs;
        LanNotificationModel rightModel = (LanNotificationModel) rhs;

        // If either side is null, the result stays 0 and the pair counts as equal; ids 3 and 7
        // give -1.
        if(leftModel != null && rightModel != null) {
            if (leftModel.getId() > rightModel.getId())
                returnValue = 1;
            else if(leftModel.getId() == rightModel.getId())
                returnValue = 0;
            else
                returnValue = -1;

        }

        return returnValue;
    }
}
