// Replacement for iText's layout Document, handing on to Apache PDFBox: adds images to a PdfDocument whose new pages get the given size.
package com.itextpdf.layout;

import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.Image;
import java.io.Closeable;
import java.io.IOException;

public class Document implements Closeable {
    private final PdfDocument pdfDocument;
    private final PageSize pageSize;

    public Document(PdfDocument pdfDoc, PageSize pageSize) {
        this.pdfDocument = pdfDoc;
        this.pageSize = pageSize;
    }

    public Document add(Image image) throws IOException {
        image.drawOn(pdfDocument, pageSize);
        return this;
    }

    /** Closes the PdfDocument, which writes it. */
    @Override
    public void close() throws IOException {
        pdfDocument.close();
    }
}
