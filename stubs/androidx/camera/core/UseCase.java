// Stand-in for CameraX's androidx.camera.core.UseCase (camera-core is not on the class path):
// the common type of Preview and ImageAnalysis that the stand-in ProcessCameraProvider binds.
package androidx.camera.core;

import android.graphics.Bitmap;

public abstract class UseCase {
    int targetRotation;

    /** Called by the stand-in camera with each frame; frameDone runs when the frame is released. */
    public abstract void onFrame(Bitmap frame, Runnable frameDone);
}
