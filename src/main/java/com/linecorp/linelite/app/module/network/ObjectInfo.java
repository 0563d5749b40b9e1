/*
 * Mutable data holder for one stored media object and its video details; toString prints it with
 * the video fields grouped in braces.
 */
package com.linecorp.linelite.app.module.network;

/**
 * 멀티미디어 파일정보를 갖는다.(OBS 파일 용)
 */
public final class ObjectInfo 
{
	public long		ctime;
	public long		size;
	public long		offset;
	/**
	 * status and result default to empty strings, so toString prints nothing for them when unset,
	 * while unset URL and size strings print as null.
	 */
	public String	status = "";
	public String	result = "";
	public boolean	directPlayable;
	public String	downloadSize;	    // download 할 데이터 크기.
	public String	streamingUrl;	    // play 가능한 url.
	public String	downloadUrl;	    // 다운로드 가능한 url.
	
	@Override
	public final String toString() {
		return "[ObjectInfo : " +
					  "status=" 		  + status 
					+ ", ctime="		  + ctime 
					+ ", size="			  + size 
					+ ", offset="		  + offset 
					+ ", VideoInfo : {" 
					+ "result="           + result
					+ ", directPlayable=" + directPlayable
					+ ", downloadSize="   + downloadSize 
					+ ", streamingUrl="   + streamingUrl 
					+ ", downloadUrl="    + downloadUrl + "}" +
			  "]";
	}
}
