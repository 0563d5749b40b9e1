/*
 * Stores events for one logger instance in a file-backed tape and moves them between that tape and
 * the shared in-memory send queue NeloLogManager.fileLogger. The constructor derives the file from
 * the instance's log directory and project name and serializes events with Java object streams. If
 * anything fails, fileQueue stays null and the methods that check it return early.
 * saveNeloEventToDevice appends an event and pulls that instance's pending events from the send
 * queue into the tape. checkExistingLog, CheckExistingLogTask and clearLog each drain the tape,
 * respectively returning, requeuing or discarding the events.
 */
package nelo.core;

import android.os.AsyncTask;
import android.util.Log;

import com.navercorp.nelo2.android.NeloEvent;
import com.navercorp.nelo2.android.exception.Nelo2Exception;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.util.StringUtil;
import app.tape.Nelo2Tape;
import app.tape.Nelo2Tape.EventConverter;
import nelo.core.tape.QueueFile;
import nelo.core.util.FileNameUtil;

public class NeloFileHandler {
    public final boolean debugEnabled;
    /**
     * Null when the instance is missing or uninitialized, when it has no log directory, or when
     * construction failed.
     */
    public Nelo2Tape<NeloEvent> fileQueue = null;

    public void clearLog() {
        if (this.fileQueue == null || this.fileQueue.size() < 1) {
            Log.w("[NELO2]", "[FileHandler] clearLog neloFileQueue is not initialized or empty");
            return;
        }
        int size = this.fileQueue.size();
        if (this.debugEnabled) {
            Log.d("[NELO2]", "[FileHandler] clearLog Queue Size : Before " + size);
        }
        // A failing entry is logged and tried again on the next pass, so at most size removals are
        // attempted and the tape may not end empty.
        for (int i = 0; i < size; i++) {
            try {
                this.fileQueue.peek();
                this.fileQueue.remove();
            } catch (Nelo2Exception e) {
                Log.e("[NELO2]", "[FileHandler] checkExistingLog error occur : " + e.toString());
            }
        }
        if (this.debugEnabled) {
            Log.d("[NELO2]", "[FileHandler] clearLog Queue Size : After " + this.fileQueue.size());
        }
    }

    /**
     * Returns the immutable Collections.EMPTY_LIST when there is nothing to read and a new mutable
     * list otherwise, so callers must not add to the empty result.
     */
    public List<NeloEvent> checkExistingLog() {
        if (this.fileQueue == null || this.fileQueue.size() < 1) {
            Log.w("[NELO2]", "[FileHandler] checkExistingLog neloFileQueue is not initialized or empty");
            return Collections.EMPTY_LIST;
        }
        int size = this.fileQueue.size();
        ArrayList arrayList = new ArrayList();
        if (this.debugEnabled) {
            Log.d("[NELO2]", "[FileHandler] checkExistingLog Queue Size : " + size);
        }
        for (int i = 0; i < size; i++) {
            try {
                NeloEvent peek = this.fileQueue.peek();
                // Entries that deserialize to null are removed and skipped: with three stored
                // entries and an unreadable middle one, the list holds two and the tape ends
                // empty.
                if (peek != null) {
                    arrayList.add(peek);
                    this.fileQueue.remove();
                } else {
                    this.fileQueue.remove();
                }
            } catch (Nelo2Exception e) {
                Log.e("[NELO2]", "[FileHandler] checkExistingLog error occur : " + e.toString());
            }
        }
        return arrayList;
    }

    /**
     * Requires NeloLogManager.fileLogger to be set, because it is drained right after the append;
     * a Nelo2Exception from the tape stops the whole method.
     */
    public void saveNeloEventToDevice(NeloEvent neloEvent) {
        try {
            if (this.fileQueue == null) {
                Log.w("[NELO2]", "[FileHandler] saveNeloEventToDevice neloFileQueue is not initialized");
                return;
            }
            this.fileQueue.add(neloEvent);
            LogQueue logQueue = NeloLogManager.fileLogger;
            if (this.debugEnabled) {
                Log.d("[NELO2]", "[saveNeloEventToDevice] Log queue : " + logQueue.size());
            }
            // Pending events of the same instance go to the file queue, the others back to the log queue
            ArrayList arrayList = new ArrayList();
            // Every queued event is taken once and instance names are compared ignoring case, so
            // events from "Main" and "main" both go to this tape.
            while (logQueue.size() != 0) {
                NeloEvent take = logQueue.take();
                if (neloEvent.getInstanceName().equalsIgnoreCase(take.getInstanceName())) {
                    this.fileQueue.add(take);
                } else {
                    arrayList.add(take);
                }
            }
            // Events of other instances are put back after the drain, in their original order.
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                logQueue.put((NeloEvent) it.next());
            }
            if (this.debugEnabled) {
                StringBuilder append = new StringBuilder().append("[saveNeloEventToDevice] File queue : ").append(this.fileQueue.size()).append(" / FileSize : ");
                long fileSize = this.fileQueue != null ? this.fileQueue.queueFile.fileSize : 0L;
                StringBuilder append2 = append.append(fileSize).append(" / MaxFileSize : ");
                long maxFileSize = this.fileQueue != null ? this.fileQueue.queueFile.maxFileSize : -1L;
                Log.d("[NELO2]", append2.append(maxFileSize).toString());
            }
        } catch (Nelo2Exception e) {
            Log.e("[NELO2]", "[FileHandler] saveNeloEventToDevice error occur : " + e.toString());
        }
    }

    /**
     * Assigns the limit straight to the tape's QueueFile; without a tape the call only writes a
     * debug log.
     */
    public void setMaxFileSize(int i) {
        if (this.fileQueue != null) {
            if (this.debugEnabled) {
                Log.d("[NELO2]", "[FileHandler] setMaxFileSize : " + i);
            }
            QueueFile queueFile = this.fileQueue.queueFile;
            if (queueFile.debug) {
                Log.d("[NELO2]", "[NELO QUEUE FILE] MaxFileSize : " + i);
            }
            queueFile.maxFileSize = i;
            return;
        }
        if (this.debugEnabled) {
            Log.d("[NELO2]", "[FileHandler] neloFileQueue is null, Cann't set Max File Size");
        }
    }

    public String toString() {
        return "FileHandler{neloFileQueue=" + this.fileQueue + '}';
    }

    /**
     * Builds the path <logDirectory>/<normalized instanceName_projectName>.1_0.nelolog; for
     * instance "main" and project "shop", the base name before normalizing is "main_shop".
     */
    public NeloFileHandler(String instanceName, boolean debug) {
        String filePath = null;
        this.fileQueue = null;
        this.debugEnabled = debug;
        try {
            NeloLogInstance neloLogInstance = NeloLogManager.getInstances().get(instanceName);
            if (neloLogInstance != null && neloLogInstance.initialized) {
                // The project name comes from the registered instance, with "nelo2" passed to
                // StringUtil.orDefault as the fallback.
                String projectName = StringUtil.orDefault(!NeloLogManager.hasInstance(instanceName) ? "" : NeloLogManager.getInstance(instanceName).projectName, "nelo2");
                String fileName = instanceName + "_" + projectName;
                String logDirectory = NeloLogManager.getLogDirectory(instanceName);
                if (logDirectory == null) {
                    return;
                }
                filePath = logDirectory + File.separator + FileNameUtil.normalize(fileName) + ".1_0.nelolog";
                File file = new File(filePath);
                this.fileQueue = new Nelo2Tape(file, new EventConverter<NeloEvent>() {

                    // Writes the event with Java serialization; a failing writeObject is only
                    // logged, so the converter still returns normally.
                    @Override
                    public void toBytes(NeloEvent neloEvent, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
                        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                        try {
                            objectOutputStream.writeObject(neloEvent);
                        } catch (Exception e) {
                            Log.w("[NELO2]", "[FileHandler] toStream Exception : " + e.getMessage());
                        }
                    }

                    // Returns null when readObject fails, which the drain loops treat as an entry
                    // to discard; a bad stream header still throws IOException from the
                    // ObjectInputStream constructor.
                    @Override
                    public NeloEvent fromBytes(byte[] bytes) throws IOException {
                        NeloEvent neloEvent = null;
                        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                        try {
                            neloEvent = (NeloEvent) objectInputStream.readObject();
                        } catch (Exception e) {
                            Log.w("[NELO2]", "[FileHandler] from Exception : " + e.getMessage());
                        }
                        return neloEvent;
                    }
                }, debug);
                String headerMessage = "[FileHandler] queue Header : " + this.fileQueue.queueFile;
                if (debug) {
                    Log.d("[NELO2]", headerMessage);
                }
            }
        } catch (Exception e) {
            Log.e("[NELO2]", "[FileHandler] init failed : " + e.toString() + " / message : " + e.getMessage());
            this.fileQueue = null;
            // The file is deleted only when its path was already built, so the next handler for
            // this instance starts from a new file.
            if (filePath != null) {
                try {
                    File file = new File(filePath);
                    if (file.exists()) {
                        if (file.delete()) {
                            if (debug) {
                                Log.d("[NELO2]", "[FileHandler] delete file success");
                            }
                        } else if (debug) {
                            Log.d("[NELO2]", "[FileHandler] delete file failed");
                        }
                    }
                } catch (Exception deleteError) {
                    Log.e("[NELO2]", "[FileHandler] init failed and failed to delete file : " + deleteError.getMessage());
                }
            }
        }
    }

    // Moves events stored in the file queue back into the send queue
    public class CheckExistingLogTask extends AsyncTask<Nelo2Tape<NeloEvent>, Void, Integer> {
        /**
         * Expects exactly one tape and takes the count from it, but peeks and removes from this
         * handler's fileQueue, so the argument must be that same tape.
         */
        @Override
        public Integer doInBackground(Nelo2Tape<NeloEvent>... nelo2TapeArr) {
            try {
                if (nelo2TapeArr.length != 1) {
                    return -1;
                }
                int size = nelo2TapeArr[0].size();
                if (NeloFileHandler.this.debugEnabled) {
                    Log.d("[NELO2]", "[FileHandler] checkExistingLog Queue Size : " + size);
                }
                for (int i = 0; i < size; i++) {
                    try {
                        NeloEvent peek = NeloFileHandler.this.fileQueue.peek();
                        if (peek != null) {
                            // put evicts the send queue's oldest event when it already holds 2000.
                            NeloLogManager.fileLogger.put(peek);
                            NeloFileHandler.this.fileQueue.remove();
                        } else {
                            NeloFileHandler.this.fileQueue.remove();
                        }
                    } catch (Nelo2Exception e) {
                        Log.e("[NELO2]", "[FileHandler] checkExistingLog error occur : " + e.toString());
                    }
                }
                // Returns the number of entries processed, including discarded unreadable ones:
                // five entries with one unreadable put four events in the queue and return 5;
                // failures return -1.
                return size;
            } catch (Exception e) {
                Log.e("[NELO2]", "[NeloLog] FileCheckLogExistAsyncTask : check exist log > " + e.getMessage());
                return -1;
            }
        }
    }
}
