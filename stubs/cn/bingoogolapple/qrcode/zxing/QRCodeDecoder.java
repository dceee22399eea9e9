// Stand-in for the BGAQRCode-Android library (cn.bingoogolapple.qrcode): a small working replacement
// written from the app's calls; decoding goes through zxing core.
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class QRCodeDecoder {

    public static final Map<DecodeHintType, Object> ALL_HINT_MAP = new EnumMap<>(DecodeHintType.class);
    public static final Map<DecodeHintType, Object> ONE_DIMENSION_HINT_MAP = new EnumMap<>(DecodeHintType.class);
    public static final Map<DecodeHintType, Object> TWO_DIMENSION_HINT_MAP = new EnumMap<>(DecodeHintType.class);
    public static final Map<DecodeHintType, Object> QR_CODE_HINT_MAP = new EnumMap<>(DecodeHintType.class);
    public static final Map<DecodeHintType, Object> CODE_128_HINT_MAP = new EnumMap<>(DecodeHintType.class);
    public static final Map<DecodeHintType, Object> EAN_13_HINT_MAP = new EnumMap<>(DecodeHintType.class);
    public static final Map<DecodeHintType, Object> HIGH_FREQUENCY_HINT_MAP = new EnumMap<>(DecodeHintType.class);

    static {
        List<BarcodeFormat> oneDimension = Arrays.asList(BarcodeFormat.CODABAR, BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13,
                BarcodeFormat.ITF, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.UPC_A,
                BarcodeFormat.UPC_E, BarcodeFormat.UPC_EAN_EXTENSION);
        List<BarcodeFormat> twoDimension = Arrays.asList(BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.MAXICODE, BarcodeFormat.PDF_417, BarcodeFormat.QR_CODE);
        List<BarcodeFormat> all = new ArrayList<>(oneDimension);
        all.addAll(twoDimension);
        put(ALL_HINT_MAP, all);
        put(ONE_DIMENSION_HINT_MAP, oneDimension);
        put(TWO_DIMENSION_HINT_MAP, twoDimension);
        put(QR_CODE_HINT_MAP, Collections.singletonList(BarcodeFormat.QR_CODE));
        put(CODE_128_HINT_MAP, Collections.singletonList(BarcodeFormat.CODE_128));
        put(EAN_13_HINT_MAP, Collections.singletonList(BarcodeFormat.EAN_13));
        put(HIGH_FREQUENCY_HINT_MAP, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A,
                BarcodeFormat.EAN_13, BarcodeFormat.CODE_128));
    }

    private static void put(Map<DecodeHintType, Object> map, List<BarcodeFormat> formats) {
        map.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        map.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        map.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    private QRCodeDecoder() {
    }

    /**
     * Decodes a code in the picture; null when none is found. Blocks: call off the main thread.
     */
    public static String syncDecodeQRCode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        MultiFormatReader reader = new MultiFormatReader();
        Result result = null;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), ALL_HINT_MAP);
        } catch (Exception e) {
            try {
                result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), ALL_HINT_MAP);
            } catch (Exception ignored) {
                result = null;
            }
        }
        return result == null ? null : result.getText();
    }
}
