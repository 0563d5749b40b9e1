/*
 * Lists the numeric error codes as Thrift enum constants, each holding the integer that goes on
 * the wire. ShopException writes that integer and turns a received one back into a constant
 * through findByValue.
 */
package app.shop.model;

public enum ErrorCode implements org.apache.thrift.TEnum {
   UNKNOWN(0),
   NONE(1),
   ILLEGAL_ARGUMENT(16641),
   NOT_FOUND(16642),
   NOT_AVAILABLE(16643),
   NOT_PAID_PRODUCT(16644),
   NOT_FREE_PRODUCT(16645),
   ALREADY_OWNED(16646),
   ERROR_WITH_CUSTOM_MESSAGE(16647),
   NOT_AVAILABLE_TO_RECIPIENT(16648),
   NOT_AVAILABLE_FOR_CHANNEL_ID(16649),
   NOT_SALE_FOR_COUNTRY(16650),
   NOT_SALES_PERIOD(16651),
   NOT_SALE_FOR_DEVICE(16652),
   NOT_SALE_FOR_VERSION(16653),
   ALREADY_EXPIRED(16654),
   AUTHENTICATION_FAILED(16897),
   BALANCE_SHORTAGE(17153),
   INTERNAL_SERVER_ERROR(20737),
   SERVICE_IN_MAINTENANCE_MODE(20738),
   SERVICE_UNAVAILABLE(20739);

   /**
    * This is the wire integer for the constant. The codes are sparse and grouped (16641 to 16654,
    * 16897, 17153, 20737 to 20739), so ordinal() cannot stand in for it.
    */
   public final int value;

   /**
    * Reverse lookup used when a code is read from the wire. Any integer not listed, such as 2 or
    * 16655, returns null rather than throwing, so a decoded struct can end up with a null code
    * that callers must handle.
    */
   public static app.shop.model.ErrorCode findByValue(int value) {
      switch(value) {
         case 0:
            return UNKNOWN;
         case 1:
            return NONE;
         case 16641:
            return ILLEGAL_ARGUMENT;
         case 16642:
            return NOT_FOUND;
         case 16643:
            return NOT_AVAILABLE;
         case 16644:
            return NOT_PAID_PRODUCT;
         case 16645:
            return NOT_FREE_PRODUCT;
         case 16646:
            return ALREADY_OWNED;
         case 16647:
            return ERROR_WITH_CUSTOM_MESSAGE;
         case 16648:
            return NOT_AVAILABLE_TO_RECIPIENT;
         case 16649:
            return NOT_AVAILABLE_FOR_CHANNEL_ID;
         case 16650:
            return NOT_SALE_FOR_COUNTRY;
         case 16651:
            return NOT_SALES_PERIOD;
         case 16652:
            return NOT_SALE_FOR_DEVICE;
         case 16653:
            return NOT_SALE_FOR_VERSION;
         case 16654:
            return ALREADY_EXPIRED;
         case 16897:
            return AUTHENTICATION_FAILED;
         case 17153:
            return BALANCE_SHORTAGE;
         case 20737:
            return INTERNAL_SERVER_ERROR;
         case 20738:
            return SERVICE_IN_MAINTENANCE_MODE;
         case 20739:
            return SERVICE_UNAVAILABLE;
         default:
            return null;
      }
   }

   /**
    * Each constant's integer is fixed here and written to the wire by ShopException's writers as
    * code.value.
    */
   private ErrorCode(int value) {
      this.value = value;
   }

   public int getValue() {
      return value;
   }
}
