// Replacement for iText's PdfMerger, handing on to Apache PDFBox: appends page ranges of other documents to one document.
package com.itextpdf.kernel.utils;

import com.itextpdf.kernel.pdf.PdfDocument;
import java.io.IOException;

public class PdfMerger {
    private final PdfDocument pdfDocument;

    public PdfMerger(PdfDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
    }

    /** Copies pages fromPage..toPage (1-based, inclusive) of from to the end of the destination. */
    public PdfMerger merge(PdfDocument from, int fromPage, int toPage) throws IOException {
        for (int pageNum = fromPage; pageNum <= toPage; pageNum++) {
            pdfDocument.addPage(from.getPage(pageNum).copyTo(pdfDocument));
        }
        return this;
    }

    /** Closes the destination document, which writes it. */
    public void close() throws IOException {
        pdfDocument.close();
    }
}
