// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanner (ML Kit's barcode model
// can't run here): hands the decoding to zxing's MultiFormatReader (all formats, try harder).
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.List;

public class BarcodeScanner {
    BarcodeScanner() {
    }

    /** An image without a code gives an empty list, as ML Kit does. */
    public Task<List<Barcode>> process(InputImage image) {
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), image.getPixels());
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return Tasks.forResult(Collections.singletonList(new Barcode(result.getText())));
        } catch (NotFoundException e) {
            return Tasks.forResult(Collections.emptyList());
        }
    }
}
