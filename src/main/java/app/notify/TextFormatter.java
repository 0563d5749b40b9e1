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

   public String getAppTag() {
      return Localization.getMessage(131);
   }

   public String getAppName() {
      return Localization.getMessage(638);
   }
}
