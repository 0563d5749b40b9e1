package com.linecorp.linelite.app.main.melderel;

import java.io.Serializable;

/**
 * A melderel package is identified by id and version. metaJson stays null until it is set.
 */
public class MelderelPackageDto implements Serializable {

	private static final long serialVersionUID = 3686412937785161584L;

	private int packageId;
	private int packageVer;
	private String metaJson;

	public MelderelPackageDto(int packageId, int packageVer) {
		this.packageId = packageId;
		this.packageVer = packageVer;
	}

	public String getMetaJson() {
		return this.metaJson;
	}

	public int getPackageId() {
		return this.packageId;
	}

	public int getPackageVer() {
		return this.packageVer;
	}

	public void setMetaJson(String metaJson) {
		this.metaJson = metaJson;
	}
}
