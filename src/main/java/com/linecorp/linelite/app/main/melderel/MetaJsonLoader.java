/*
 * Fetches the meta JSON for package 1 version 2 in the background when the stored copy lacks one.
 * The bytes are decoded with the platform default charset, set on the package DTO and saved
 * through the manager, which also notifies listeners. Any failure is logged and leaves the DTO
 * unchanged.
 */
package com.linecorp.linelite.app.main.melderel;

import org.json.JSONObject;
import addon.dynamicgrid.ChatUtil;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.TransferListener;

final class MetaJsonLoader implements Runnable {
    private StickonPackageManager manager;

    MetaJsonLoader(StickonPackageManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        try {
            if (manager.getPackage(1, 2).getMetaJson() == null) {
                byte[] meta = ChatUtil.downloadMetaJson(1, 2, TransferListener.NO_OP);
                String json = new String(meta);
                // The parse result is discarded. A JSONException on text that is not a JSON object
                // skips the save, so malformed data is logged and never stored.
                new JSONObject(json);//valid check
                MelderelPackageDto dto = StickonPackageManager.getInstance().getPackage(1, 2);
                dto.setMetaJson(json);
                StickonPackageManager.getInstance().savePackage(1, 2, dto);
            }
        } catch (Exception e) {
            LOG.error(e);
        }
    }
}
