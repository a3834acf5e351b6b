// Stand-in for czxing's BarcodeFormat (me.devilsen.czxing, not served by Maven Central): the kinds
// of code a scan reads.
package me.devilsen.czxing.code

/**
 * Only QR_CODE here, whereas czxing's enum lists many kinds of code.
 */
enum class BarcodeFormat {
    QR_CODE
}
