/*
 * Mutable, serializable record of one chat message. It holds the local and server ids, sender,
 * text, serialized metadata, message type, delivery status, timestamps, relation to another
 * message, a file-download flag and optional location details. The Integer-taking setters ignore
 * null and keep the previous value. Integer codes are turned into shared type objects through
 * HistoryType.getType, StatusType.findByValue and the relation lookups.
 */
package com.linecorp.linelite.app.main.chat;

import app.chat.api.AppUtilKt;

import java.io.Serializable;

public class ChatHistoryDto implements Serializable {

    private static final long serialVersionUID = 8210527131905261002L;

    /**
     * Starts at 0, and because setId returns early on null this field never becomes null.
     */
    private Integer id = 0;
    private String chatId;
    private String serverId;
    private String fromMid;
    private String content;
    private String parameters;
    private HistoryType type;
    /**
     * Both timestamps start with whatever AppUtilKt.getClockSkew returns when the object is built,
     * and keep it until a setter replaces it.
     */
    private long createdTime = AppUtilKt.getClockSkew();
    private StatusType status;
    private long deliveredTime = AppUtilKt.getClockSkew();
    private Integer sentCount = 1;
    private Integer readCount = 0;
    private String relatedMessageId;
    private RelatedMessageServiceCode relatedMessageServiceCode;
    private MessageRelationType messageRelationType;
    /**
     * Only moves from false to true, through updateMessageFileDownloadComplete; no method in this
     * class resets it.
     */
    private boolean downloadComplete = false;

    public String getChatId() {
        return chatId;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getDeliveredTime() {
        return deliveredTime;
    }

    public String getFromMid() {
        return fromMid;
    }

    public Integer getId() {
        return id;
    }

    public final StatusType getStatus() {
        return status;
    }

    public HistoryType getType() {
        return type;
    }

    public boolean isMessageFileDownloadComplete() {
        return downloadComplete;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setDeliveredTime(long deliveredTime) {
        this.deliveredTime = deliveredTime;
    }

    public void setFromMid(String fromMid) {
        this.fromMid = fromMid;
    }

    public void setId(Integer id) {
        if (id == null) {
            return;
        }
        this.id = id;
    }

    public void setStatus(StatusType status) {
        // Stores a fresh StatusType with the same value, not the caller's instance or a shared
        // constant. So checking status == StatusType.SENT fails afterwards, and comparisons must
        // use StatusType.equals(StatusType). A null argument throws NullPointerException.
        this.status = new StatusType(status.getValue());
    }

    /**
     * Set message status.
     * @param status
     *           status of message
     */
    public void setStatus(Integer status) {
        if (status == null) {
            return;
        }
        // Any value findByValue does not list is logged and stored as FAILED. For example, 42
        // stores the shared FAILED constant.
        this.status = StatusType.findByValue(status);
    }

    public void setType(HistoryType type) {
        this.type = type;
    }

    /**
     * Set message type.
     * @param type
     *           type of message
     */
    public void setType(Integer type) {
        if (type == null) {
            return;
        }
        // Any code getType does not list is stored as HistoryType.UNKNOWN (id -999). For example,
        // 99 stores UNKNOWN; here the stored object is the shared constant.
        this.type = HistoryType.getType(type);
    }


    public String getServerId() {
        return serverId;
    }

    public void setServerId(String id) {
        this.serverId = id;
    }

    public void updateMessageFileDownloadComplete() { downloadComplete = true; }

    public String getSerializedContentMetaData() {
        // The parameters field is returned exactly as stored; this class neither parses nor checks
        // it.
        return this.parameters;
    }

    public void setSerializedContentMetaData(String parameter) {

        this.parameters = parameter;
    }

    public String getRelatedMessageId() {
        return relatedMessageId;
    }

    public void setRelatedMessageId(String relatedMessageId) {
        this.relatedMessageId = relatedMessageId;
    }

    public RelatedMessageServiceCode getRelatedMessageServiceCode() {
        return relatedMessageServiceCode;
    }

    public void setRelatedMessageServiceCode(RelatedMessageServiceCode relatedMessageServiceCode) {
        this.relatedMessageServiceCode = relatedMessageServiceCode;
    }

    public void setRelatedMessageServiceCode(int s) {
        // The int code is resolved by RelatedMessageServiceCode.findServiceCode, and its result
        // replaces any earlier value, including a null one.
        relatedMessageServiceCode = RelatedMessageServiceCode.findServiceCode(s);
    }

    public MessageRelationType getMessageRelationType() {
        return messageRelationType;
    }

    public void setMessageRelationType(MessageRelationType messageRelationType) {
        this.messageRelationType = messageRelationType;
    }

    public void setMessageRelationType(int s) {
        // The int code is resolved by MessageRelationType.findTypeCode, and its result replaces
        // any earlier value.
        messageRelationType = MessageRelationType.findTypeCode(s);
    }

    // location data
    private double latitude;
    /**
     * Latitude and longitude default to 0.0, and the three strings to null, until set. The setters
     * store values without checking ranges.
     */
    private double longitude;
    private String locationTitle;
    private String locationAddress;
    private String locationPhone;

    public final double getLatitude() {
        return latitude;
    }

    public final String getLocationAddress() {
        return locationAddress;
    }

    public final String getLocationPhone() {
        return locationPhone;
    }

    public final String getLocationTitle() {
        return locationTitle;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public final void setLocationPhone(String locationPhone) {
        this.locationPhone = locationPhone;
    }

    public final void setLocationTitle(String locationTitle) {
        this.locationTitle = locationTitle;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
