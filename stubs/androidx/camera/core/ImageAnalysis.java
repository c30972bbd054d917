// Stand-in for CameraX's androidx.camera.core.ImageAnalysis (camera-core is not on the class path):
// hands the stand-in camera's frames to the analyzer on its executor, one at a time; the next frame
// comes only after the analyzer closed the current ImageProxy (CameraX's default KEEP_ONLY_LATEST).
package androidx.camera.core;

import android.graphics.Bitmap;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private Executor executor;
    private Analyzer analyzer;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public void onFrame(Bitmap frame, Runnable frameDone) {
        if (analyzer == null) {
            frameDone.run();
            return;
        }
        // Surface.ROTATION_0..270 -> 0..270 degrees, as CameraX reports for a back camera held upright
        int rotationDegrees = targetRotation * 90;
        executor.execute(() -> analyzer.analyze(new ImageProxy(frame, rotationDegrees, frameDone)));
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private int targetRotation;

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public ImageAnalysis build() {
            ImageAnalysis analysis = new ImageAnalysis();
            analysis.targetRotation = targetRotation;
            return analysis;
        }
    }
}
