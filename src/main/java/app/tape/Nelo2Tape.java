/*
 * Stores NeloEvent objects in a file-backed queue. add serializes an event into a reused in-memory
 * stream via the converter and appends those bytes to the QueueFile. peek reads the head entry's
 * bytes back through the same converter, and remove drops the head entry. Reading the head fails
 * for any reason deletes the backing file. Failures surface as Nelo2Exception.
 */
package app.tape;

import android.util.Log;

import com.navercorp.nelo2.android.NeloEvent;
import com.navercorp.nelo2.android.exception.Nelo2Exception;

import nelo.core.tape.QueueFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.NoSuchElementException;

/**
 * Tape implementation
 */
public class Nelo2Tape<T> {
    /**
     * Must read back the byte format it writes, since peek decodes what add stored.
     */
    public final EventConverter<NeloEvent> converter;
    public final QueueFile queueFile;
    // 이벤트를 직렬화하는 stream. 매번 reset 후 재사용함.
    public final ExposedByteArrayStream buffer;

    /**
     * disableSync is handed to QueueFile unchanged.
     */
    public Nelo2Tape(File queueFile, EventConverter<NeloEvent> converter, boolean disableSync) throws IOException {
        this.buffer = new ExposedByteArrayStream();

        this.converter = converter;
        this.queueFile = new QueueFile(queueFile, disableSync);
    }


    /**
     * Nelo2 객체를 저장한다.
     *
     * @param event 저장할 오브젝트
     * @throws Nelo2Exception 저장에 실패한 경우
     */
    public final void add(NeloEvent event) throws Nelo2Exception {
        try {
            // Clears bytes left from the previous event, so each entry holds only the current one.
            buffer.reset();
            converter.toBytes(event, buffer);
            // getBuffer exposes the backing array, which can be longer than what was written;
            // passing size() bounds the entry. For example, 40 bytes written into a 64-byte array
            // stores only 40.
            queueFile.add(buffer.getBuffer(), 0, buffer.size());
        } catch (IOException e) {
            throw new Nelo2Exception("Failed to add entry." + e.toString() + " / message : " + e.getMessage());

        } catch (Exception e) {
            // Non-IO failures, such as a converter runtime error, are wrapped the same way.
            throw new Nelo2Exception("Failed to add entry." + e.toString() + " / message : " + e.getMessage());
        }
    }

    /**
     * 첫 데이타를 가져오지만 삭제하지는 않는다. 읽기에 실패하면 큐 파일을 지운다.
     */
    public NeloEvent peek() throws Nelo2Exception {
        try {
            byte[] data = queueFile.peek();
            // An empty queue yields null rather than an exception.
            if (data == null) {
                return null;
            }

            return converter.fromBytes(data);
        } catch (Exception e) {
            // A read or decode failure discards the whole queue file and every event stored in it,
            // not just the head entry.
            try {
                File file = new File(queueFile.filePath);
                if (file.exists())
                    file.delete();
            } catch (Exception ex) {
                // A failing delete is reported with the original peek error's text, not the delete
                // error's.
                throw new Nelo2Exception("Failed to peek. and delete also fail.." + e.toString() + " / message : " + e.getMessage());
            }

            // Even after a successful delete, the caller still gets an exception.
            throw new Nelo2Exception("Failed to peek." + e.toString() + " / message : " + e.getMessage());
        }
    }

    /**
     * 가장 처음 데이타를 제거하는 메소드.
     */
    public final void remove() throws Nelo2Exception {
        try {
            queueFile.remove();
        } catch (IOException e) {
            throw new Nelo2Exception("Failed to remove. : " + e.toString() + " / message : " + e.getMessage());
        } catch (NoSuchElementException e) {
            // Removing from an empty queue only logs a warning, so the caller sees no error.
            Log.w("[NELO2]", "[Nelo2Tape] remove : no element to delete. "+e.toString()+" / message : "+e.getMessage());
        } catch (Exception e) {
            throw new Nelo2Exception("Failed to remove. : " + e.toString() + " / message : " + e.getMessage());
        }
    }

    /**
     * 현재 원소 갯수를 반환한다.
     * @return 원소의 갯수.
     */
    public int size() {
        int count;
        // The count is read while holding the queueFile monitor.
        synchronized (queueFile) {
            count = queueFile.elementCount;
        }
        return count;
    }

    @Override public String toString() {
        return "Nelo2Tape{" +
                "queueFile=" + queueFile +
                '}';
    }

    public interface EventConverter<T> {
        void toBytes(T value, ByteArrayOutputStream out) throws IOException;

        T fromBytes(byte[] bytes) throws IOException;
    }

    /**
     * Getter for the raw byte[] buffer from ByteArrayOutputStream.
     */
    public static class ExposedByteArrayStream extends ByteArrayOutputStream {
        public ExposedByteArrayStream() {
            super();
        }
        /**
         * Returns the internal array without copying; only the first size() bytes are valid.
         */
        public byte[] getBuffer() { return buf; }
    }
}
