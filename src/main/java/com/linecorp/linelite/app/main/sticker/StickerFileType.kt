/*
 * Maps each kind of sticker file to the pattern and file-name postfix that identify it. It builds
 * the kind's local path through StickerFileStore and its server URI from a StickerRequestInfo. For
 * the text overlay kinds, the local path is filled with a hex string of the encrypted text.
 * isCustomPlusOverlay and isKeyInStickerPack each test a kind against a group of two entries.
 */
package com.linecorp.linelite.app.main.sticker

import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.store.file.ExternalStorageException
import app.util.StringUtil
import app.crypto.CryptoEngine
import app.core.AppRuntime
import app.sticker.StickerFilePatterns
import app.sticker.StickerRequestInfo
import app.sticker.StickerUrls
import app.chat.media.StickerStore as StickerFileStore
import java.util.regex.Pattern

/**
 * pattern is the kind's StickerFilePatterns entry, and postfix is the suffix passed to
 * StickerFileStore. KEY and PER_STICKER_TEXT_BASE_KEY share keyFilePattern, so a pattern alone
 * does not pick one entry.
 */
enum class StickerFileType(val pattern: Pattern, val postfix: String) {
    KEY(StickerFilePatterns.keyFilePattern, "_key"),
    STATIC(StickerFilePatterns.imagePattern, ""),
    ANIMATION(StickerFilePatterns.animationPattern, "_ani"),
    POPUP(StickerFilePatterns.popupPattern, "_pop"),
    SOUND(StickerFilePatterns.soundPattern, "_snd"),

    NAME_TEXT_BASE(StickerFilePatterns.emptyPattern, "_base"),
    /**
     * The %s in the overlay postfixes is left for getLocalFilePath to fill with the encoded text.
     */
    NAME_TEXT_OVERLAY(StickerFilePatterns.emptyPattern, "_%s"),

    PER_STICKER_TEXT_BASE_KEY(StickerFilePatterns.keyFilePattern, "_key_base"),
    PER_STICKER_TEXT_OVERLAY_KEY(StickerFilePatterns.emptyPattern, "_key_%s"),

    /**
     * Has the same "_base" postfix as NAME_TEXT_BASE and is built the same way, so for one package
     * and sticker both resolve to the same local path.
     */
    PER_STICKER_TEXT_BASE(StickerFilePatterns.imagePattern, "_base"),
    PER_STICKER_TEXT_OVERLAY(StickerFilePatterns.emptyPattern, "_%s"),

    PRODUCT_META_INFO(StickerFilePatterns.productInfoMetaPattern, "");

    /**
     * Every branch except PRODUCT_META_INFO asks StickerFileStore for a path from packageId,
     * stickerId and the postfix; the branches differ only in what they do with that result.
     */
    fun getLocalFilePath(stickerRequestInfo: StickerRequestInfo): String {
        when (this) {

            STATIC,
            ANIMATION,
            POPUP,
            SOUND ->
                return StickerFileStore.getStickerFilePath(
                    stickerRequestInfo.packageId,
                    stickerRequestInfo.stickerId,
                    postfix
                )

            KEY ->
                return StickerFileStore.getStickerFilePath(
                    stickerRequestInfo.packageId,
                    stickerRequestInfo.stickerId,
                    postfix
                )

            NAME_TEXT_BASE,
            PER_STICKER_TEXT_BASE ->
                return StickerFileStore.getStickerFilePath(
                    stickerRequestInfo.packageId,
                    stickerRequestInfo.stickerId,
                    postfix
                )

            NAME_TEXT_OVERLAY -> {
                // A missing text fails with IllegalArgumentException before any path is built.
                val imageText = stickerRequestInfo.imageText ?: throw IllegalArgumentException("imageText is null")
                // The returned path is used as a format template: its %s becomes an underscore
                // plus the hex form of the text encrypted by AppRuntime.cryptoUtil.
                return StickerFileStore.getStickerFilePath(
                    stickerRequestInfo.packageId,
                    stickerRequestInfo.stickerId,
                    postfix
                ).format("_%s".format(StringUtil.toHexString(
                    (AppRuntime.cryptoUtil as CryptoEngine).encrypt(imageText.toByteArray())
                )))
            }

            PER_STICKER_TEXT_BASE_KEY ->
                return StickerFileStore.getStickerFilePath(
                    stickerRequestInfo.packageId,
                    stickerRequestInfo.stickerId,
                    postfix
                )

            PER_STICKER_TEXT_OVERLAY -> {
                // Same template step as NAME_TEXT_OVERLAY, but keyed on stickerMessage instead of
                // imageText.
                val stickerMessage = stickerRequestInfo.stickerMessage ?: throw IllegalArgumentException("stickerMessage is null")
                return StickerFileStore.getStickerFilePath(
                    stickerRequestInfo.packageId,
                    stickerRequestInfo.stickerId,
                    postfix
                ).format("_%s".format(StringUtil.toHexString(
                    (AppRuntime.cryptoUtil as CryptoEngine).encrypt(stickerMessage.toByteArray())
                )))
            }

            PER_STICKER_TEXT_OVERLAY_KEY -> {
                // Differs from PER_STICKER_TEXT_OVERLAY only in its "_key_%s" postfix.
                val stickerMessage = stickerRequestInfo.stickerMessage ?: throw IllegalArgumentException("stickerMessage is null")
                return StickerFileStore.getStickerFilePath(
                    stickerRequestInfo.packageId,
                    stickerRequestInfo.stickerId,
                    postfix
                ).format("_%s".format(StringUtil.toHexString(
                    (AppRuntime.cryptoUtil as CryptoEngine).encrypt(stickerMessage.toByteArray())
                )))
            }

            PRODUCT_META_INFO ->
                return (try {
                    // The meta file sits in the package's folder rather than under a sticker id. A
                    // storage failure is logged and turned into null, which !! then raises as
                    // NullPointerException, so this branch never returns null.
                    StickerFileStore.getPackageFiles(stickerRequestInfo.packageId).filePath("productInfo.meta")
                } catch (e: ExternalStorageException) {
                    LOG.logFullException(e, "")
                    null
                })!!
        }
    }

    /**
     * True for the two per-sticker overlay kinds, whose paths depend on stickerMessage.
     */
    fun isCustomPlusOverlay() : Boolean {
        return this == PER_STICKER_TEXT_OVERLAY ||
                this == PER_STICKER_TEXT_OVERLAY_KEY
    }

    /**
     * True for the two kinds whose pattern is keyFilePattern.
     */
    fun isKeyInStickerPack() : Boolean {
        return this == KEY ||
                this == PER_STICKER_TEXT_BASE_KEY
    }

    // A version of 0 falls back to 100 in product image paths
    private val StickerRequestInfo.uriVersion: Int
        get() = if (version != 0) version else 100

    /**
     * The five product-image kinds split uriVersion into three path segments. Version 1234567
     * gives /products/1/1234/567, and version 0 becomes 100 and gives /products/0/0/100. The
     * middle segment is a plain division, not a remainder.
     */
    fun getUri(stickerRequestInfo: StickerRequestInfo): String = when (this) {
        KEY -> "/products/${stickerRequestInfo.uriVersion / 1000000}/${stickerRequestInfo.uriVersion / 1000}/${stickerRequestInfo.uriVersion % 1000}" +
                "/${stickerRequestInfo.packageId}/android/stickers/%s_key.png".format(stickerRequestInfo.stickerId)
        STATIC -> "/products/${stickerRequestInfo.uriVersion / 1000000}/${stickerRequestInfo.uriVersion / 1000}/${stickerRequestInfo.uriVersion % 1000}" +
                "/${stickerRequestInfo.packageId}/android/stickers/%s.png".format(stickerRequestInfo.stickerId)
        ANIMATION -> "/products/${stickerRequestInfo.uriVersion / 1000000}/${stickerRequestInfo.uriVersion / 1000}/${stickerRequestInfo.uriVersion % 1000}" +
                "/${stickerRequestInfo.packageId}/android/animation/%s.png".format(stickerRequestInfo.stickerId)
        POPUP -> "/products/${stickerRequestInfo.uriVersion / 1000000}/${stickerRequestInfo.uriVersion / 1000}/${stickerRequestInfo.uriVersion % 1000}" +
                "/${stickerRequestInfo.packageId}/android/popup/%s.png".format(stickerRequestInfo.stickerId)
        SOUND -> "/products/${stickerRequestInfo.uriVersion / 1000000}/${stickerRequestInfo.uriVersion / 1000}/${stickerRequestInfo.uriVersion % 1000}" +
                "/${stickerRequestInfo.packageId}/android/sound/%s.m4a".format(stickerRequestInfo.stickerId)
        NAME_TEXT_BASE -> "/stickershop/v1/sticker/" + stickerRequestInfo.stickerId + "/android/base/sticker.png"
        // Here imageText goes into the URI as given, while the local name for this kind uses its
        // encrypted hex.
        NAME_TEXT_OVERLAY -> "/stickershop/v1/sticker/" + stickerRequestInfo.stickerId + "/android/overlay/name/" + (stickerRequestInfo.imageText ?: throw (IllegalArgumentException("imageText is null"))) + "/sticker.png"
        // Builds the same shape as PER_STICKER_TEXT_BASE but ends in sticker_key.png.
        PER_STICKER_TEXT_BASE_KEY -> StringBuffer().append("/stickershop/v1/sticker/").append(stickerRequestInfo.stickerId).append("/").append("android").append("/base/plus/sticker_key.png").toString()
        PER_STICKER_TEXT_BASE -> "/stickershop/v1/sticker/" + stickerRequestInfo.stickerId + "/android/base/plus/sticker.png"
        PER_STICKER_TEXT_OVERLAY -> "/stickershop/v1/product/" + stickerRequestInfo.packageId + "/sticker/" + stickerRequestInfo.stickerId + "/android/overlay/plus/sticker.png"
        PER_STICKER_TEXT_OVERLAY_KEY -> StickerUrls.overlayUrl(stickerRequestInfo.packageId, stickerRequestInfo.stickerId)
        // Passes the raw version, so unlike the product-image URIs a version of 0 is not replaced
        // by 100.
        PRODUCT_META_INFO -> StickerUrls.metaUrl(stickerRequestInfo.packageId, stickerRequestInfo.version.toLong());
    }
}
