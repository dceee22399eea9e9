/*
 * Reuses every field of EditCameraRequsetModel under its own type.
 */
package com.dalsalix.model.request;

public class UpdateLocalCameraRequsetModel extends EditCameraRequsetModel {
    public UpdateLocalCameraRequsetModel(String cid) {
        super(cid);
    }
}
