/*
 * Holds the outcome of one createSession call in two optional struct slots: a
 * CreateQrSessionResponse under field id 0 and a PinCodeException under id 1. It moves that
 * outcome to and from Thrift protocols. read and write look up the protocol's scheme class in
 * SCHEMES and hand off to one of two schemes. The standard scheme writes tagged fields ended by a
 * stop marker; the tuple scheme writes a two-bit presence mask, then only the present values in id
 * order. Field2 and METADATA_MAP describe both fields for Thrift's reflective helpers, and the
 * generic accessors at the end delegate to ThriftStructSupport. A field counts as present only
 * when it is non-null, and nothing here stops both from being set at once.
 */
package app.auth.rpc2;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class CreateSessionResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("createSession_result");
    
    /**
     * Type code 12 is Thrift's struct type. Id 0 carries the normal return value and id 1 the
     * declared exception, and these ids must stay in step with Field2, METADATA_MAP, the tuple bit
     * order and the standard read switch.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)12, (short)0);
    public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);
    public app.auth.rpc2.CreateQrSessionResponse success;
    /**
     * The Java name is exception, but on the wire and in Field2 the field is "e"; both write paths
     * emit it through E_FIELD_DESC or tuple bit 1.
     */
    public app.auth.rpc2.PinCodeException exception;

        
        /**
         * Presence is pure non-nullness, so assigning null to the field is how it is unset.
         */
        public boolean isSetException()
        {
                return this.exception != null;
        }

        public boolean isSetSuccess()
        {
                return this.success != null;
        }
    
    /**
     * Keyed by the scheme class a protocol reports from getScheme(). If a protocol reports a class
     * missing from this map, get returns null and read or write throws NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES;
    static 
    {
        SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
        // Each factory builds a new scheme object per call, and the schemes keep no state between
        // calls.
        SCHEMES.put(StandardScheme.class,  new CreateSessionResultStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new CreateSessionResultTupleSchemeFactory());
    }
    
    /** The set of fields this struct contains. */
    public enum Field2 implements TFieldIdEnum
    {
        SUCCESS((short) 0, "success"), 
        E((short) 1, "e");
        /**
         * Maps wire names to constants, for example "e" to E; the static block fills it once,
         * after all constants exist.
         */
        public static final Map<String, Field2> BY_NAME = new HashMap<>();
        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }
    
    public final short thriftFieldId;
    public final String fieldName;
    Field2(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }
    
    @Override
    public short getThriftFieldId() 
    {
      return thriftFieldId;
    }

    public String getFieldName() {
      return this.fieldName;
    }
    }

    public static final Map<Field2, FieldMetaData> METADATA_MAP;
    
    static {
        // EnumMap keeps entries in Field2 declaration order. Requirement byte 3 is Thrift's
        // default requirement, neither required nor optional.
        Map<Field2, FieldMetaData> tmpMap = new EnumMap<Field2, FieldMetaData>(Field2.class);
        tmpMap.put(Field2.SUCCESS, new FieldMetaData("success", (byte) 3,  new StructMetaData((byte)12, app.auth.rpc2.CreateQrSessionResponse.class)));
        // For e only the struct type code 12 is recorded, with no class attached, unlike success,
        // whose StructMetaData names CreateQrSessionResponse.
        tmpMap.put(Field2.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte)12)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so Thrift's FieldMetaData lookup can find it; this
        // runs once, when the class is initialized.
        FieldMetaData.addStructMetaDataMap(CreateSessionResult.class, METADATA_MAP);
    }
    public CreateSessionResult() {
  }

  


    /**
     * Orders by presence first: an unset field sorts before a set one, because Boolean false
     * precedes true. Then it compares the field values, success before exception. Example: this
     * has success and other does not, so Boolean(true).compareTo(false) gives 1, which is
     * returned. A non-CreateSessionResult argument fails the cast with ClassCastException.
     */
    @Override
    public int compareTo(Object o)
    {
        CreateSessionResult other = (CreateSessionResult) o;
        int lastComparison;
        if (!CreateSessionResult.class.equals(other.getClass())) {
            lastComparison = CreateSessionResult.class.getName().compareTo(CreateSessionResult.class.getName());
        } else {
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
            if (lastComparison == 0) {
                if (isSetSuccess()) {
                    lastComparison = this.success.compareTo(other.success);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }
                lastComparison = Boolean.valueOf(isSetException()).compareTo(Boolean.valueOf(other.isSetException()));
                if (lastComparison == 0) {
                    if (isSetException()) {
                        lastComparison = this.exception.compareTo(other.exception);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }
                    lastComparison = 0;
                }
            }
        }
        return lastComparison;
    }


    /**
     * Two results are equal when each field is either unset in both or set in both with equal
     * values; a field set on only one side leaves result false.
     */
    @Override
    public boolean equals(Object that)
    {
        boolean result = false;
        if (that == null) {
            return false;
        }
        if (that instanceof CreateSessionResult) {
            CreateSessionResult other = (CreateSessionResult) that;
            boolean thisPresentSuccess = isSetSuccess();
            boolean thatPresentSuccess = other.isSetSuccess();
            if (!thisPresentSuccess && !thatPresentSuccess) {
                boolean thisPresentException = isSetException();
                boolean thatPresentException = other.isSetException();
                if (!thisPresentException && !thatPresentException) {
                    result = true;
                } else if (thisPresentException && thatPresentException) {
                    return this.exception.equals(other.exception);
                }
            } else if (thisPresentSuccess && thatPresentSuccess) {
                result = this.success.equals(other.success)
                        && (isSetException() ? this.exception.equals(other.exception) : !other.isSetException());
            }
        }
        return result;
    }
    /**
     * Neither scheme clears the struct first, so a field absent from the input keeps whatever
     * value this instance already held.
     */
    @Override
        public void read(TProtocol iprot) throws TException {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }
  
    @Override
    public String toString() {
    // Always prints both fields, showing null for unset ones, e.g.
    // "createSession_result(success:null, e:null)".
    StringBuilder sb = new StringBuilder("createSession_result(");
    boolean first = true;

            sb.append("success:");

            if (this.success == null) {
            sb.append("null");
                    } else {
            sb.append(this.success);
                    }
            first = false;
    if (!first) sb.append(", ");
        sb.append("e:");

            if (this.exception == null) {
            sb.append("null");
                    } else {
            sb.append(this.exception);
                    }
            first = false;
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

    @Override
    public int hashCode() {
        return 0;
    }

        /**
         * Tuple encoding has no field tags, so reader and writer must agree on the bit count and
         * order. Example: only exception set gives mask {1}, followed by the exception's bytes
         * alone.
         */
        public static class CreateSessionResultTupleScheme extends TupleScheme {
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
          CreateSessionResult result = (CreateSessionResult) struct;
          TTupleProtocol oprot = (TTupleProtocol) prot;
          BitSet optionals = new BitSet();
          if (result.isSetSuccess()) {
            optionals.set(0);
          }
          if (result.isSetException()) {
            optionals.set(1);
          }
          oprot.writeBitSet(optionals, 2);
          if (result.isSetSuccess()) {
            result.success.write(oprot);
          }
          if (result.isSetException()) {
            result.exception.write(oprot);
          }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
          CreateSessionResult result = (CreateSessionResult) struct;
          TTupleProtocol iprot = (TTupleProtocol) prot;
          // Reads exactly the 2 bits the writer emitted with writeBitSet(optionals, 2).
          BitSet incoming = iprot.readBitSet(2);
          if (incoming.get(0)) {
            // A fresh instance is created before reading, so nothing from a previous value carries
            // over.
            result.success = new app.auth.rpc2.CreateQrSessionResponse();
            result.success.read(iprot);
          }
          if (incoming.get(1)) {
            result.exception = new app.auth.rpc2.PinCodeException();
            result.exception.read(iprot);
          }
        }
      }

        public static class CreateSessionResultTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
          return new CreateSessionResultTupleScheme();
        }
      }

        /**
         * Only non-null fields get a header and value; an unset field is left out of the output
         * entirely, so a reader sees it as absent.
         */
        public static class CreateSessionResultStandardScheme extends StandardScheme {
        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
          CreateSessionResult result = (CreateSessionResult) struct;
          oprot.writeStructBegin(STRUCT_DESC);
          if (result.success != null) {
            oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
            result.success.write(oprot);
            oprot.writeFieldEnd();
          }
          if (result.exception != null) {
            oprot.writeFieldBegin(E_FIELD_DESC);
            result.exception.write(oprot);
            oprot.writeFieldEnd();
          }
          oprot.writeFieldStop();
          oprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
          CreateSessionResult result = (CreateSessionResult) struct;
          iprot.readStructBegin();
          // Reads field headers until the stop marker. A known id arriving with a type other than
          // 12 is skipped rather than rejected, which leaves that field unchanged.
          while (true) {
            TField field = iprot.readFieldBegin();
            byte fieldType = field.type;
            // type 0 marks the end of the struct
            if (fieldType == 0) {
              iprot.readStructEnd();
              return;
            }
            switch (field.id) {
              case 0:
                if (fieldType == 12) {
                  result.success = new app.auth.rpc2.CreateQrSessionResponse();
                  result.success.read(iprot);
                } else {
                  // A skip depth of Integer.MAX_VALUE puts no nesting limit on skipped values.
                  TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                }
                break;
              case 1:
                if (fieldType == 12) {
                  result.exception = new app.auth.rpc2.PinCodeException();
                  result.exception.read(iprot);
                } else {
                  TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                }
                break;
              default:
                // unknown field ids are skipped
                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
            }
            // Called after every field, including skipped ones, so the protocol's field framing
            // stays balanced.
            iprot.readFieldEnd();
          }
        }
      }

        public static class CreateSessionResultStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
          return new CreateSessionResultStandardScheme();
        }
      }

    /**
     * The generic field accessors below all delegate to ThriftStructSupport, passing this instance
     * or Field2.class.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Field2.class, fieldId);
    }

    public boolean isSet(TFieldIdEnum field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(TFieldIdEnum field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(TFieldIdEnum field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
