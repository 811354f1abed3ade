// Replacement for iText's PdfPage, handing on to Apache PDFBox: one page of a PdfDocument.
package com.itextpdf.kernel.pdf;

import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDPage;

public class PdfPage {
    final PdfDocument document;
    final PDPage page;

    PdfPage(PdfDocument document, PDPage page) {
        this.document = document;
        this.page = page;
    }

    public PdfDocument getDocument() {
        return document;
    }

    /** Deep-copies this page (content, resources, annotations) into another document; add it with addPage. */
    public PdfPage copyTo(PdfDocument toDocument) throws IOException {
        return new PdfPage(toDocument, toDocument.copyOf(page));
    }
}
