/*
 * Turns a string into a QR code Bitmap of the requested size. ZXing's QRCodeWriter encodes the
 * content into a bit matrix using the given character set and margin. Each set bit then becomes
 * colorBlack and each clear bit colorWhite in an ARGB_8888 bitmap. The single static method keeps
 * no state, and it returns null instead of throwing when the content is empty, a size is not
 * positive, or encoding fails.
 */
package com.ellafen.midelor.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class CreateQRCode {
    /**
     * 生成可设置高度的二维码
     *
     * @param content           待生成二维码的字符串
     * @param widthPix          图片宽度
     * @param heightPix         图片高度
     * @param characterSet      编码方式
     * @param errorCorrectionLevel  容错率（固定使用H级别）
     * @param margin            空白边距
     * @param colorBlack        黑色色块
     * @param colorWhite        白色色块
     * @return BitMap
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix,
                                            String characterSet, ErrorCorrectionLevel errorCorrectionLevel, int margin,
                                            int colorBlack, int colorWhite)
    {
        // 字符串内容判空
        if (TextUtils.isEmpty(content))
        {
            return null;
        }

        // 宽和高>0
        if (widthPix <= 0 || heightPix <= 0)
        {
            return null;
        }

        try
        {
            /** 1.设置二维码相关配置*/
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // 字符转码格式设置
            if (!TextUtils.isEmpty(characterSet))
            {
                // Without a character set no CHARACTER_SET hint is added, and ZXing encodes with
                // its default.
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            // 容错级别设置
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 空白边距设置
            hints.put(EncodeHintType.MARGIN, Math.max(margin, 0));
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象*/
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值*/
            int[] pixels = new int[widthPix * heightPix];
            // Pixels are stored row by row, so (x, y) maps to index y * widthPix + x; in a
            // 200-wide image, x = 3 and y = 1 land at 203.
            for (int y = 0; y < heightPix; y++)
            {
                for (int x = 0; x < widthPix; x++)
                {
                    //bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (bitMatrix.get(x, y))
                    {
                        pixels[y * widthPix + x] = colorBlack;//黑色色块像素设置
                    }
                    else
                    {
                        pixels[y * widthPix + x] = colorWhite;// 白色色块像素设置
                    }
                }
            }
            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象*/
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // The stride must equal widthPix so that setPixels reads the array with the same row
            // layout the loops wrote.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e)
        {
            // Encoding failures are only logged, and control falls through to the final return
            // null.
            e.printStackTrace();
        }
        return null;
    }
}
