/*
 * Builds the body of a tracking event. A Builder collects the action, item, source, vehicle id,
 * local date and displayed items, and build copies them into a new Tracking's Data. Consumer id,
 * app version and device id are not part of the Builder; setDefaultParameters fills them
 * afterwards. Each Content item becomes a TrackingContent that carries its position, id and item
 * type.
 */
package com.gm.onstar.remote.offers.sdk.api.model;

import java.util.ArrayList;
import java.util.List;

import unnamed.FieldName;

public class Tracking {

    /**
     * One displayed item; positionId is the item's index in the list, shifted by firstPosition and
     * stored as a string.
     */
    public static class TrackingContent {

        @FieldName("position_id")
        public final String positionId;

        @FieldName("item_id")
        public String itemId;

        @FieldName("item_type")
        public String itemType;

        /**
         * Private, so only Builder creates these; data must be non-null, since its id and item
         * type are read at once.
         */
        private TrackingContent(String position, Content data) {
            positionId = position;
            itemId = data.getId();
            itemType = data.getItemType();
        }

    }

    /**
     * Inner, non-static class: each Tracking creates its own Data when its data field is
     * initialised.
     */
    @SuppressWarnings({"UnusedDeclaration", "UnusedDeclaration"})
    public class Data {
        @FieldName("local_date")
        public String localDate;

        @FieldName(value = "action")
        public String action;

        @FieldName(value = "consumer_id")
        public String onStarAccountNo;

        @FieldName(value = "app_version")
        public String appVersion;

        @FieldName(value = "device_id")
        public String deviceId;

        @FieldName(value = "item_type")
        public String itemType;

        @FieldName(value = "item_id")
        public String itemId;

        @FieldName(value = "source")
        public String source;

        @FieldName(value = "source_type")
        public String sourceType;

        @FieldName(value = "source_id")
        public String sourceId;

        @FieldName(value = "vin")
        public String vin;

        @FieldName(value = "content")
        public List<TrackingContent> content;

    }

    @FieldName(value = "data")
    public Data data = new Data();

    /**
     * Copies the builder's current values; content stays null if setContent was never called.
     */
    private Tracking(Builder builder) {
        data.action = builder.getAction();
        data.itemType = builder.getItemType();
        data.itemId = builder.getItemId();
        data.source = builder.getSource();
        data.sourceType = builder.getSourceType();
        data.sourceId = builder.getSourceId();
        data.vin = builder.getVin();
        data.localDate = builder.getLocalDate();
        data.content = builder.getContent();
    }

    /**
     * Fills the three fields the Builder cannot set; until this is called after build, they are
     * null.
     */
    public void setDefaultParameters(String oemUserId, String appVersion, String deviceId) {
        data.onStarAccountNo = oemUserId;
        data.appVersion = appVersion;
        data.deviceId = deviceId;
    }

    public static class Builder {

        private List<TrackingContent> content;
        private String action;
        private String itemType;
        private String itemId;
        private String source;
        private String sourceId;
        private String sourceType;
        private String vin;
        private String localDate;

        /**
         * Each call creates a new Tracking from the current values, but every Tracking built this
         * way shares the builder's content list object.
         */
        public Tracking build() {
            return new Tracking(this);
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setItemType(String itemType) {
            this.itemType = itemType;
            return this;
        }

        public Builder setItemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setSourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder setVin(String vin) {
            this.vin = vin;
            return this;
        }

        public Builder setLocalDate(String localDate) {
            this.localDate = localDate;
            return this;
        }

        /**
         * Converts at once, so later changes to the source list don't reach the stored content;
         * the list must not be null.
         */
        public Builder setContent(List<? extends Content> content, int firstPosition) {
            this.content = convertToTracking(content, firstPosition);
            return this;
        }

        private List<TrackingContent> convertToTracking(List<? extends Content> content, int firstPosition) {
            // convert to tracking content
            List<TrackingContent> tracking = new ArrayList<>();
            // Positions count up from firstPosition: with firstPosition 10 and three items the ids
            // are 10, 11 and 12.
            for (int i = 0; i < content.size(); i++) {
                Content data = content.get(i);
                TrackingContent position = new TrackingContent(String.valueOf(firstPosition + i), data);
                tracking.add(position);
            }

            return tracking;
        }

        public String getAction() {
            return action;
        }

        public String getItemType() {
            return itemType;
        }

        public String getItemId() {
            return itemId;
        }

        public String getSource() {
            return source;
        }

        public String getSourceType() {
            return sourceType;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getVin() {
            return vin;
        }

        public String getLocalDate() {
            return localDate;
        }

        public List<TrackingContent> getContent() {
            return content;
        }

    }

}
