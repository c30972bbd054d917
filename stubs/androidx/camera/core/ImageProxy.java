// Stand-in for CameraX's androidx.camera.core.ImageProxy (camera-core is not on the class path):
// one frame of the stand-in camera, held as an RGBA_8888 android.media.Image of one plane.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.Image;

import java.nio.ByteBuffer;

public final class ImageProxy implements AutoCloseable {
    private final FrameImage image;
    private final int rotationDegrees;
    private Runnable frameDone;

    ImageProxy(Bitmap frame, int rotationDegrees, Runnable frameDone) {
        this.image = new FrameImage(frame);
        this.rotationDegrees = rotationDegrees;
        this.frameDone = frameDone;
    }

    public Image getImage() {
        return image;
    }

    public ImageInfo getImageInfo() {
        return () -> rotationDegrees;
    }

    /** Frees the frame; the stand-in camera then delivers the next one. */
    @Override
    public synchronized void close() {
        if (frameDone != null) {
            frameDone.run();
            frameDone = null;
        }
    }

    private static final class FrameImage extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;

        FrameImage(Bitmap frame) {
            width = frame.getWidth();
            height = frame.getHeight();
            int[] argb = new int[width * height];
            frame.getPixels(argb, 0, width, 0, 0, width, height);
            ByteBuffer buffer = ByteBuffer.allocate(width * height * 4);
            for (int pixel : argb) {
                buffer.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel).put((byte) (pixel >>> 24));
            }
            buffer.rewind();
            planes = new Plane[]{new Plane() {
                @Override
                public int getRowStride() {
                    return width * 4;
                }

                @Override
                public int getPixelStride() {
                    return 4;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            }};
        }

        @Override
        public int getFormat() {
            return PixelFormat.RGBA_8888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        public int getTransform() {
            return 0;
        }

        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }
}
