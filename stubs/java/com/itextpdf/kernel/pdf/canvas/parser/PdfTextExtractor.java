// Replacement for iText's PdfTextExtractor, handing on to Apache PDFBox's PDFTextStripper.
package com.itextpdf.kernel.pdf.canvas.parser;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import java.io.IOException;
import org.apache.pdfbox.text.PDFTextStripper;

public final class PdfTextExtractor {
    private PdfTextExtractor() {
    }

    /** The text of one page, in reading order by position. */
    public static String getTextFromPage(PdfPage page) throws IOException {
        PdfDocument document = page.getDocument();
        int pageNum = document.getPageNumber(page);
        PDFTextStripper stripper = new PDFTextStripper();
        stripper.setSortByPosition(true);
        stripper.setStartPage(pageNum);
        stripper.setEndPage(pageNum);
        return stripper.getText(document.getPdfBoxDocument());
    }
}
