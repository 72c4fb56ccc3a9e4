package com.calbevel.pubchase;

/**
 * The reader for the cloud copy of an article's PDF; it shows the same local file.
 */
public class PDFReaderCloudAct extends PDFReaderAct {
}
