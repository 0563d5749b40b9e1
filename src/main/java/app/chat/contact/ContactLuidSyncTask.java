/*
 * Background job that re-syncs one phone contact with the server, chosen by its local id. After
 * confirming the contacts permission, it reads every phone contact. Each contact whose id matches
 * is turned into a RawContact through the owning ContactSynchronizer and sent with syncContacts.
 */
package app.chat.contact;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Process;

import app.executor.ForwardPurgeableJob;
import app.rpc.result.RawContact;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.contact.AndroidLocalPhoneContactExtractor;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.Enumeration;
import java.util.Vector;

public class ContactLuidSyncTask extends ForwardPurgeableJob {
    public final ContactSynchronizer synchronizer;
    public final String luid;

    public ContactLuidSyncTask(final ContactSynchronizer synchronizer, final String name, final String luid) {
        super(name);
        this.synchronizer = synchronizer;
        this.luid = luid;
    }

    @Override
    public void run() {
        boolean granted = true;
        // Only API 23 and later check at run time; older releases grant the permission at install,
        // so granted stays true.
        if (UiUtil.isSdkAtLeastMarshmallow()) {
            final Application app = LineApplication.getInstance();
            granted = app.getApplicationContext().checkPermission(Manifest.permission.READ_CONTACTS, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
        }

        if (!granted) {
            LOG.log(LOG.LEVEL.WARN, "[LINELITE-1205] [PERMISSION DENIED - CONTACT] skip synchronizing contact force luid.");
            return;
        }
        try {
            // The cast requires the synchronizer's phone contact source to be the Android
            // extractor. Any failure here or in the sync is logged and swallowed.
            Vector<ContactInfo> phoneContacts = ((AndroidLocalPhoneContactExtractor) synchronizer.phoneContacts).extractContacts();
            Enumeration<ContactInfo> iterator = phoneContacts.elements();
            while (iterator.hasMoreElements()) {
                ContactInfo phoneContact = iterator.nextElement();
                // Every matching contact is sent in its own one-element request.
                if (phoneContact.id.equals(luid)) {
                    RawContact localContact = synchronizer.toRawContact(phoneContact);
                    final Vector localContacts = new Vector();
                    localContacts.addElement(localContact);
                    synchronizer.syncContacts(localContacts);
                }
            }

        } catch (final Exception e) {
            LOG.error(e, "");
        }
    }

}
