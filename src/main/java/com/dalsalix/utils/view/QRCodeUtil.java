/*
 * Renders text into a QR code Bitmap with ZXing. Optional charset, error-correction and margin
 * hints are gathered into a table, QRCodeWriter builds a BitMatrix at the requested size, and each
 * cell is painted in one of the caller's two colours into an ARGB_8888 bitmap. Empty content,
 * negative sizes or an encoding failure return null.
 */
package com.dalsalix.utils.view;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {

    /**
     * 创建二维码位图
     *
     * @param content         字符串内容
     * @param widthAndHeight  位图宽
     * @param widthAndHeight1 位图高
     * @param character_set   编码方式（一般使用UTF-8）
     * @param error_level     容错级别(一般为L)
     * @param margin          空白边距（二维码与边框的空白区域,一般为1）
     * @param color_black     黑色色块
     * @param color_white     白色色块
     * @return 二维码位图
     */
    public static Bitmap createQRCodeBitmap(String content, int widthAndHeight, int widthAndHeight1,
                                            String character_set, String error_level, String margin,
                                            int color_black, int color_white) {

        //字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        //宽和高>=0
        if (widthAndHeight < 0 || widthAndHeight1 < 0) {
            return null;
        }

        try {
            /** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();

            // Each hint is added only when it is non-empty, so an omitted value falls back to the
            // encoder's default.
            if (!TextUtils.isEmpty(character_set)) {
                //字符转码格式设置
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }

            if (!TextUtils.isEmpty(error_level)) {
                //容错级别设置
                hst.put(EncodeHintType.ERROR_CORRECTION, error_level);
            }

            if (!TextUtils.isEmpty(margin)) {
                //空白边距设置
                hst.put(EncodeHintType.MARGIN, margin);
            }

            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight1, hst);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[widthAndHeight * widthAndHeight1];
            // Pixels are stored row by row with a stride of widthAndHeight: for a width of 200,
            // cell (3,2) lands at index 2*200+3 = 403.
            for (int y = 0; y < widthAndHeight1; y++) {
                for (int x = 0; x < widthAndHeight; x++) {
                    //bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (matrix.get(x, y)) {
                        //黑色色块像素设置
                        pixels[y * widthAndHeight + x] = color_black;
                    } else {
                        pixels[y * widthAndHeight + x] = color_white;
                    }
                }
            }

            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight1, Bitmap.Config.ARGB_8888);
            // setPixels uses the same stride and an offset of 0, so the array maps one-to-one onto
            // the bitmap.
            bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight, widthAndHeight1);
            return bitmap;

        } catch (WriterException e) {
            // Only WriterException is caught here; any other exception reaches the caller.
            e.printStackTrace();
            return null;
        }
    }
}
