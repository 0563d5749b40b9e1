/*
 * Turns objects into byte arrays and back with Java serialization. Null input gives null. An I/O
 * or class-lookup error is logged and also gives null.
 */
package app.util;

import app.chat.api.AppUtilKt;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectSerializer {

    public static Object deserialize(byte[] data) {
        if (data == null) {
            return null;
        }
        ObjectInputStream in = null;
        ByteArrayInputStream bis = null;
        try {
            bis = new ByteArrayInputStream(data);
            in = new ObjectInputStream(bis);
            // Only IOException and ClassNotFoundException are caught here; runtime exceptions from
            // readObject reach the caller.
            return in.readObject();
        } catch (IOException e) {
            LOG.error(e);
        } catch (ClassNotFoundException e) {
            LOG.error(e);
        } finally {
            // Both streams are closed in finally on every path, including the successful return.
            AppUtilKt.closeQuietly(bis);
            AppUtilKt.closeQuietly(in);
        } 
        return null;
    }


    public static byte[] serialize(Object obj) {
        if( obj == null) {
            return null;
        }
        ByteArrayOutputStream out = null;
        ObjectOutputStream oos = null;
        try {
            out = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(out);
            // Every object in the graph must be Serializable. Otherwise writeObject throws
            // NotSerializableException, an IOException, and null is returned.
            oos.writeObject(obj);
            return out.toByteArray();
        } catch (IOException e) {
            LOG.logFullException(e, "");
        } finally {
            AppUtilKt.closeQuietly(out);
            AppUtilKt.closeQuietly(oos);
        }
        return null;
    }

}
