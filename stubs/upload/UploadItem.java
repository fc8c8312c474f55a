// Stand-in (part P6): one queued item of the analytics uploader (app.upload.session.UploadSession
// takes them in chunks); the SDK is not served and nothing in the tree reads a member.
package upload;

public final class UploadItem {
}
