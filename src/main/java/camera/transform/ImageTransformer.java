/*
 * Cuts out of a camera JPEG the part that lay inside the crop frame on screen and returns it
 * re-encoded as JPEG. setAspectRatio and setFrame must both be called before transform, which
 * reads both.
 */
package camera.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.camera.area.AreaPair;

import com.google.android.cameraview.AspectRatio;
import com.google.android.cameraview.Size;

import java.io.ByteArrayOutputStream;

/**
 * Crops a JPEG picture to the crop frame that was shown over the camera preview.
 */
public class ImageTransformer {
    private final byte[] picture;
    private AspectRatio aspectRatio;
    private AreaPair frame;

    public ImageTransformer(byte[] picture) {
        this.picture = picture;
    }

    /** The aspect ratio of the preview on screen. */
    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /** The crop frame's size paired with the size of the whole preview. */
    public void setFrame(AreaPair frame) {
        this.frame = frame;
    }

    /**
     * The preview shows the middle of the picture in its own aspect ratio; the frame sits in the
     * middle of the preview. The result is that part of the picture, as JPEG.
     */
    public byte[] transform() {
        Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Shrinks the picture's size to the preview's aspect ratio while keeping the shorter side.
        // For example, 4000x3000 at 16:9 gives 4000x2250.
        if (width > height * aspectRatio.toFloat()) {
            width = Math.round(height * aspectRatio.toFloat());
        } else {
            height = Math.round(width / aspectRatio.toFloat());
        }
        Size crop = frame.getStart();
        Size preview = frame.getEnd();
        // Scales the frame by the preview-to-picture ratio. An 800x400 frame in a 1600x900 preview
        // of that 4000x2250 area gives 2000x1000, and max keeps each side at least one pixel.
        int cropWidth = Math.max(1, width * crop.getWidth() / preview.getWidth());
        int cropHeight = Math.max(1, height * crop.getHeight() / preview.getHeight());
        // The offsets come from the full bitmap and centre the crop in it, which here gives (1000,
        // 1000).
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2,
                (bitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
