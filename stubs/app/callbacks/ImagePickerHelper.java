// Plain stand-in for the image cropper's picker helper (a library internal whose copy of the pick
// result handling sits in app.callbacks2.CallbackHandler); only the read fields.
package app.callbacks;

/** The pick-or-capture step of the crop screen. */
public class ImagePickerHelper {

    /** The crop screen's launcher delegate (an app.transaction.TaggedDelegate). */
    public Object delegate;
    /** The URI prepared for a camera capture. */
    public Object cameraUri;
}
