package com.raltevo.simple.bean

/**
 * 存储ocr扫描
 */
data class OcrScannerResultBean(
    val language: String,
    val orientation: String,
    val regions: List<Region>,
    val textAngle: Double
)
