/*
 * Renders text as a QR code or a Codabar barcode bitmap of the requested size. Each generator
 * percent-escapes the text with Uri.encode and has ZXing encode it into a bit matrix. It then
 * copies that matrix pixel by pixel into an ARGB bitmap.
 */
package ua.welvador.likari.barcode

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.Writer
import com.google.zxing.oned.CodaBarWriter
import com.google.zxing.qrcode.QRCodeWriter

object BarcodeGenerator {
    private fun generateQr(data: String, width: Int, height: Int): Bitmap? {
        val writer: Writer = QRCodeWriter()
        // Uri.encode escapes characters outside its safe set, so a space reaches the writer as
        // %20.
        val encodedData = Uri.encode(data, "utf-8")
        val sourceBitMatrix = writer.encode(encodedData, BarcodeFormat.QR_CODE, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Walks every column and row, so a 200 by 200 image takes 40,000 setPixel calls; set
        // modules become black and the rest white.
        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(x, y, if (sourceBitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    private fun generateBarcode(data: String, width: Int, height: Int): Bitmap? {
        val writer: Writer = CodaBarWriter()
        val encodedData = Uri.encode(data, "utf-8")
        val sourceBitMatrix = writer.encode(encodedData, BarcodeFormat.CODABAR, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(x, y, if (sourceBitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
