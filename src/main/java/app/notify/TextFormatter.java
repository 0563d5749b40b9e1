package app.notify;

import app.util.StringUtil;
import app.res.Localization;

import java.util.Vector;

public class TextFormatter {

   /**
    * Joins with "," and keeps only the first 50 characters, so the last tag may be cut mid-name.
    */
   public String joinTruncated(Vector<String> tagGroup) {
      final String filterLogLst = StringUtil.join(tagGroup, ",");

      // 50자 절사
      if (filterLogLst.length() > 50)
         return filterLogLst.substring(0, 50);
      return filterLogLst;
   }

   /** Joins with "," and no length limit. */
   public String join(Vector<String> names) {
      return StringUtil.join(names, ",");
   }

   public String getAppTag() {
      return Localization.getMessage(131);
   }

   public String getAppName() {
      return Localization.getMessage(638);
   }

   /** The name shown for a user who is not among the contacts. */
   public String getUnknownUserName() {
      return Localization.getMessage(690);
   }

   /** The title of a chat whose name can't be worked out. */
   public String getRoomTitleUnknown() {
      return Localization.getMessage(122);
   }
}
