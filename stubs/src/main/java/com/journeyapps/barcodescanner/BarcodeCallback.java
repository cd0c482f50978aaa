// Stand-in for zxing-android-embedded's BarcodeCallback: told of a decoded barcode and of the
// points a frame's decoder found (zxing ResultPoints).
package com.journeyapps.barcodescanner;

import java.util.List;

public interface BarcodeCallback {
    void barcodeResult(BarcodeResult result);

    void possibleResultPoints(List<?> resultPoints);
}
