/*
 * Wraps the single argument of a qrCodeLogin call, a QrCodeLoginRequest under field id 1, and
 * moves it to and from Thrift protocols. read and write pick a scheme from SCHEMES by the
 * protocol's scheme class. The standard scheme writes the request as a tagged field followed by a
 * stop marker. The tuple scheme writes a one-bit presence mask and then the request if present.
 * Field2 and METADATA_MAP describe the field for Thrift's reflective helpers, and the generic
 * accessors delegate to ThriftStructSupport. The request counts as present exactly when it is
 * non-null.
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

public class QrCodeLoginArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("qrCodeLogin_args");
    
    /**
     * Type 12 is a Thrift struct. Id 1 must match Field2.REQUEST, the id check in the standard
     * read and tuple bit 0.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte)12, (short)1);
    public app.auth.rpc2.QrCodeLoginRequest request;

        
        /**
         * Unsetting the request means assigning null; no other presence flag exists.
         */
        public boolean isSetRequest()
        {
                return this.request != null;
        }
    
    /**
     * Maps a protocol's reported scheme class to its factory. A class absent from the map makes
     * read or write throw NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES;
    static 
    {
        SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
        SCHEMES.put(StandardScheme.class,  new QrCodeLoginArgsStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new QrCodeLoginArgsTupleSchemeFactory());
    }
    
    /** The set of fields this struct contains. */
    public enum Field2 implements TFieldIdEnum
    {
        REQUEST((short) 1, "request");
        /**
         * Filled once, after the REQUEST constant exists, so "request" resolves to REQUEST.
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
        // Requirement byte 3 is Thrift's default requirement. The StructMetaData names
        // QrCodeLoginRequest so reflective helpers know the nested type.
        Map<Field2, FieldMetaData> tmpMap = new EnumMap<Field2, FieldMetaData>(Field2.class);
        tmpMap.put(Field2.REQUEST, new FieldMetaData("request", (byte) 3,  new StructMetaData((byte)12, app.auth.rpc2.QrCodeLoginRequest.class)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registration happens once, at class initialization.
        FieldMetaData.addStructMetaDataMap(QrCodeLoginArgs.class, METADATA_MAP);
    }
    public QrCodeLoginArgs() {
  }

  


    /**
     * An unset request sorts before a set one. When both sides hold a request, the result comes
     * straight from the request's own compareTo. A non-QrCodeLoginArgs argument fails the cast.
     */
    @Override
    public int compareTo(Object o)
    {
        QrCodeLoginArgs other = (QrCodeLoginArgs) o;
        int lastComparison;
        if (!QrCodeLoginArgs.class.equals(other.getClass())) {
            lastComparison = QrCodeLoginArgs.class.getName().compareTo(QrCodeLoginArgs.class.getName());
        } else {
            lastComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
            if (lastComparison == 0) {
                if (isSetRequest()) {
                    return this.request.compareTo(other.request);
                }
                lastComparison = 0;
            }
        }
        return lastComparison;
    }


    /**
     * Equal when neither side has a request, or both have one and the requests are equal. A
     * request on one side only gives false, as does a non-QrCodeLoginArgs argument.
     */
    @Override
    public boolean equals(Object that)
    {
        boolean result = false;
        if (that == null) {
            return false;
        }
        if (that instanceof QrCodeLoginArgs) {
            QrCodeLoginArgs other = (QrCodeLoginArgs) that;
            boolean thisPresentRequest = isSetRequest();
            boolean thatPresentRequest = other.isSetRequest();
            if (!thisPresentRequest && !thatPresentRequest) {
                result = true;
            } else if (thisPresentRequest && thatPresentRequest) {
                result = this.request.equals(other.request);
            }
        }
        return result;
    }
    /**
     * The struct is not reset first, so a missing request in the input leaves any earlier value in
     * place.
     */
    @Override
        public void read(TProtocol iprot) throws TException {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }
  
    @Override
    public String toString() {
    // Always prints the field, e.g. "qrCodeLogin_args(request:null)" when unset.
    StringBuilder sb = new StringBuilder("qrCodeLogin_args(");
    boolean first = true;

            sb.append("request:");

            if (this.request == null) {
            sb.append("null");
                    } else {
            sb.append(this.request);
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
         * The writer emits a one-bit mask and then the request only when bit 0 is set; the reader
         * must read the same single bit.
         */
        public static class QrCodeLoginArgsTupleScheme extends TupleScheme {
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
          QrCodeLoginArgs args = (QrCodeLoginArgs) struct;
          TTupleProtocol oprot = (TTupleProtocol) prot;
          BitSet optionals = new BitSet();
          if (args.isSetRequest()) {
            optionals.set(0);
          }
          oprot.writeBitSet(optionals, 1);
          if (args.isSetRequest()) {
            args.request.write(oprot);
          }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
          QrCodeLoginArgs args = (QrCodeLoginArgs) struct;
          TTupleProtocol iprot = (TTupleProtocol) prot;
          // Reads the one-bit mask and tests bit 0 inline. The request is rebuilt as a new
          // instance before it is read.
          if (iprot.readBitSet(1).get(0)) {
            args.request = new app.auth.rpc2.QrCodeLoginRequest();
            args.request.read(iprot);
          }
        }
      }

        public static class QrCodeLoginArgsTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
          return new QrCodeLoginArgsTupleScheme();
        }
      }

        /**
         * The request is written with its header only when non-null; otherwise just the stop
         * marker and struct end are emitted.
         */
        public static class QrCodeLoginArgsStandardScheme extends StandardScheme {
        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
          QrCodeLoginArgs args = (QrCodeLoginArgs) struct;
          oprot.writeStructBegin(STRUCT_DESC);
          if (args.request != null) {
            oprot.writeFieldBegin(REQUEST_FIELD_DESC);
            args.request.write(oprot);
            oprot.writeFieldEnd();
          }
          oprot.writeFieldStop();
          oprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
          QrCodeLoginArgs args = (QrCodeLoginArgs) struct;
          iprot.readStructBegin();
          // Loops over field headers until the stop marker (type 0).
          while (true) {
            TField field = iprot.readFieldBegin();
            byte fieldType = field.type;
            // type 0 marks the end of the struct
            if (fieldType == 0) {
              iprot.readStructEnd();
              return;
            }
            // Any id other than 1 is skipped; id 1 with a non-struct type is skipped as well,
            // leaving request unchanged.
            if (field.id != 1) {
              // unknown field ids are skipped
              TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
            } else if (fieldType == 12) {
              args.request = new app.auth.rpc2.QrCodeLoginRequest();
              args.request.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
            }
            // Closes every field, including skipped ones, so the protocol's framing stays aligned.
            iprot.readFieldEnd();
          }
        }
      }

        public static class QrCodeLoginArgsStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
          return new QrCodeLoginArgsStandardScheme();
        }
      }

    /**
     * These accessors delegate to ThriftStructSupport with this instance or Field2.class.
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
