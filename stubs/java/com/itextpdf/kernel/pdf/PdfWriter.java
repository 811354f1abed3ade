// Replacement for iText's PdfWriter, handing on to Apache PDFBox: the output a PdfDocument is saved to on close.
package com.itextpdf.kernel.pdf;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PdfWriter {
    final OutputStream out;
    /** Deflate level (0-9) for streams saved uncompressed; -1 leaves streams as they are. */
    int compressionLevel = -1;

    public PdfWriter(OutputStream out) {
        this.out = out;
    }

    public PdfWriter(File file) throws FileNotFoundException {
        this(new FileOutputStream(file));
    }

    public PdfWriter(String filename) throws FileNotFoundException {
        this(new FileOutputStream(filename));
    }

    public PdfWriter setCompressionLevel(int compressionLevel) {
        this.compressionLevel = compressionLevel;
        return this;
    }
}
