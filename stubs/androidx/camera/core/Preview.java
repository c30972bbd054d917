// Stand-in for CameraX's androidx.camera.core.Preview (camera-core is not on the class path):
// hands each frame of the stand-in camera to the surface provider (a PreviewView).
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    @Override
    public void onFrame(Bitmap frame, Runnable frameDone) {
        if (surfaceProvider != null) {
            surfaceProvider.onFrame(frame);
        }
        frameDone.run();
    }

    /** Receives the frames to show; the real one receives a SurfaceRequest. */
    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }

    public static final class Builder {
        private int targetRotation;

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public Preview build() {
            Preview preview = new Preview();
            preview.targetRotation = targetRotation;
            return preview;
        }
    }
}
