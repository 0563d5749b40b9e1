/*
 * Background job that fills in the meta JSON of package record 1, version 2 when that JSON is
 * still missing. The text is parsed once to check that it is valid before it is stored through
 * MelderelPackageStore, whose savePackage also notifies listeners. Any exception, including
 * unparsable text, is logged and nothing is saved.
 */
package com.linecorp.linelite.app.main.melderel;

import org.json.JSONObject;
import android.support.v4.media.session.MediaControllerCompat;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.ProgressListener;

final class  MetaJsonFetcher implements Runnable {

    private MelderelPackageStore owner;

    MetaJsonFetcher(MelderelPackageStore owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            MelderelPackageDto dto = this.owner.getOrCreatePackage(1, 2);
            // Checked again because another fetch may have stored the JSON after this one was
            // scheduled.
            if (dto.getMetaJson() != null) {
                return;
            } else {
                byte[] metaTxtB = MediaControllerCompat.a(1, 2, ProgressListener.NONE);
                String metaTxt = new String(metaTxtB);
                new JSONObject(metaTxt); // throws if the text is not valid JSON

                dto = MelderelPackageStore.getInstance().getOrCreatePackage(1, 2);
                dto.setMetaJson(metaTxt);
                MelderelPackageStore.getInstance().savePackage(1, 2, dto);
            }
        } catch (Exception e) {
            LOG.error(e);
        }
    }
}
