// ObjectBox meta class for VideoHistoryEntity, written as the ObjectBox processor generates it,
// with only the id and the properties the app queries (videoId, date).
package com.mobile.ftfx_xatrjych.dao.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class VideoHistoryEntity_ implements EntityInfo<VideoHistoryEntity> {
    public static final VideoHistoryEntity_ __INSTANCE = new VideoHistoryEntity_();

    /**
     * The arguments are ordinal, property id, type and name, and the ordinal follows the field
     * order of VideoHistoryEntity. For example, date has ordinal 7 and id 8 because it is the
     * eighth field, after cover.
     */
    public static final Property<VideoHistoryEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id");
    public static final Property<VideoHistoryEntity> videoId = new Property<>(__INSTANCE, 1, 2, long.class, "videoId");
    public static final Property<VideoHistoryEntity> date = new Property<>(__INSTANCE, 7, 8, java.util.Date.class, "date");

    public static final Property<VideoHistoryEntity> __ID_PROPERTY = id;

    @Override
    public Class<VideoHistoryEntity> getEntityClass() {
        return VideoHistoryEntity.class;
    }

    @Override
    public Property<VideoHistoryEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
