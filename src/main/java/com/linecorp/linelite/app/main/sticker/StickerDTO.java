/*
 * Holds one sticker's identity (package id, version, sticker id) together with its image size,
 * option text, message and popup data as a serializable value object. An instance is filled either
 * by the three-argument constructor plus setters, or by copying another instance. toString builds
 * a one-line summary for logs.
 */
package com.linecorp.linelite.app.main.sticker;

import app.util.LogBuilder;

import java.io.Serializable;

public class StickerDTO implements Serializable {

	private static final long serialVersionUID = -7853205744308347767L;

	private long packageId;
	private int version;

	private int stickerId;
	/**
	 * No shown method reads or writes this field, and the copy constructor does not carry it over.
	 */
	@Deprecated
	private int orderNumber;
	private String stickerMessage;

	private int imageWidth;
	private int imageHeight;
	private String stickerOption;

	private PopupStickerData popupStickerData;

	public StickerDTO() {
	}

	/**
	 * A null source leaves every field at its default of 0 or null. The popup data is not
	 * duplicated: the new object holds the same reference as the source.
	 */
	public StickerDTO(StickerDTO sticker) {
		if (sticker == null) {
			return;
		}
		setPackageId(sticker.getPackageId());
		setVersion(sticker.getVersion());
		setStickerId(sticker.getStickerId());
		setImageWidth(sticker.getImageWidth());
		setImageHeight(sticker.getImageHeight());
		setStickerOption(sticker.getStickerOption());
		setStickerMessage(sticker.getStickerMessage());
		setPopupStickerData(sticker.getPopupStickerData());
	}

	/**
	 * Image size, option, message and popup data stay 0 or null until their setters are called.
	 */
	public StickerDTO(long packageId, int version, int stickerId) {
		this.packageId = packageId;
		this.version = version;
		this.stickerId = stickerId;
	}

	public int getImageHeight() {
		return this.imageHeight;
	}

	public int getImageWidth() {
		return this.imageWidth;
	}

	/**
	 * The identity getters and setters are final, so subclasses cannot change how package id,
	 * version and sticker id are read or stored.
	 */
	public final long getPackageId() {
		return this.packageId;
	}

	public PopupStickerData getPopupStickerData() {
		return this.popupStickerData;
	}

	public final int getStickerId() {
		return this.stickerId;
	}

	public String getStickerMessage() {
		return this.stickerMessage;
	}

	public String getStickerOption() {
		return this.stickerOption;
	}

	public final int getVersion() {
		return this.version;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public final void setPackageId(long packageId) {
		this.packageId = packageId;
	}

	public void setPopupStickerData(PopupStickerData popupStickerData) {
		this.popupStickerData = popupStickerData;
	}

	public final void setStickerId(int stickerId) {
		this.stickerId = stickerId;
	}

	public void setStickerMessage(String stickerMessage) {
		this.stickerMessage = stickerMessage;
	}

	public void setStickerOption(String stickerOption) {
		this.stickerOption = stickerOption;
	}

	public final void setVersion(int version) {
		this.version = version;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The package id goes first, then the helper chain adds id, version, width, height and
		// option, and the closing "]" is appended last.
		sb.append(LogBuilder.builderOf("[StickerDto pkg=").append(packageId).toString());
		// each helper call flushes the pending part into sb and starts the next label
		return sb.append(LogBuilder.appendAndFlush(LogBuilder.appendAndFlush(LogBuilder.appendAndFlush(LogBuilder.appendAndFlush(
				new StringBuilder().append(", id="), stickerId, sb, ", v="), version, sb, ", w="), imageWidth, sb, ", h="),
				imageHeight, sb, ", opt=").append(stickerOption).toString()).append("]").toString();
	}
}
