/*
 * Runs after each successful upload in BgcRepositoryImpl.uploadImage. It records the returned file
 * id in the draft slot that matches the file type, where submitLicense later reads it.
 */
package app.bgc.data;

import com.welvolin.graphql.api.type.FileTypeEnum;

import io.reactivex.functions.Consumer;

public final class UploadResultHandler implements Consumer {
    public final FileTypeEnum fileType;

    public final BgcRepositoryImpl owner;

    public UploadResultHandler(FileTypeEnum fileTypeEnum, BgcRepositoryImpl bgcRepositoryImpl) {
        this.fileType = fileTypeEnum;
        this.owner = bgcRepositoryImpl;
    }

    @Override
    public final void accept(Object value) {
        FileTypeEnum fileTypeEnum = this.fileType;
        BgcRepositoryImpl bgcRepositoryImpl = this.owner;
        String fileId = (String) value;
        // License front, back and profile photos map to the front, back and selfie ids; any other
        // type leaves the draft untouched, and a null type throws when switched on.
        switch (fileTypeEnum) {
            case LICENSE_PHOTO: {
                DriverDraftStore driverDraftStore = bgcRepositoryImpl.memCache;
                driverDraftStore.setFrontFileId(fileId);
                break;
            }
            case PROFILE_PHOTO: {
                DriverDraftStore driverDraftStore = bgcRepositoryImpl.memCache;
                driverDraftStore.setSelfieFileId(fileId);
                break;
            }
            case LICENSE_PHOTO_BACK: {
                DriverDraftStore driverDraftStore = bgcRepositoryImpl.memCache;
                driverDraftStore.setBackFileId(fileId);
                break;
            }
            default:
                break;
        }
    }
}
