// Stand-in for ML Kit's com.google.mlkit.vision.common.InputImage (ML Kit is not on the class path):
// holds a camera frame as ARGB pixels for the zxing-backed barcode scanner stand-in.
package com.google.mlkit.vision.common;

import android.media.Image;

import java.nio.ByteBuffer;

public final class InputImage {
    private final int width;
    private final int height;
    private final int[] pixels;

    private InputImage(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    /** Reads an RGBA_8888 frame (one plane), as the stand-in camera delivers. */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer().duplicate();
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * plane.getRowStride() + x * plane.getPixelStride();
                pixels[y * width + x] = (buffer.get(i + 3) & 0xff) << 24 | (buffer.get(i) & 0xff) << 16
                        | (buffer.get(i + 1) & 0xff) << 8 | (buffer.get(i + 2) & 0xff);
            }
        }
        return new InputImage(width, height, pixels);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** ARGB pixels, row by row. */
    public int[] getPixels() {
        return pixels;
    }
}
