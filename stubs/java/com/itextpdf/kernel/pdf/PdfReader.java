// Replacement for iText's PdfReader, handing on to Apache PDFBox: names the file a PdfDocument reads.
package com.itextpdf.kernel.pdf;

import java.io.File;

public class PdfReader {
    final File file;

    public PdfReader(File file) {
        this.file = file;
    }

    public PdfReader(String filename) {
        this(new File(filename));
    }
}
