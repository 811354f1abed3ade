// Replacement for iText's layout Image, handing on to Apache PDFBox: an image placed on a page at its own size or scaled.
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

public class Image {
    private final ImageData data;
    private int pageNumber;
    private float left;
    private float bottom;
    private float scaleX = 1;
    private float scaleY = 1;

    public Image(ImageData data) {
        this.data = data;
    }

    /** Width in points: one point per pixel. */
    public float getImageWidth() {
        return data.getWidth();
    }

    public float getImageHeight() {
        return data.getHeight();
    }

    /** Puts the image on page pageNumber (1-based) with its lower left corner at (left, bottom). */
    public Image setFixedPosition(int pageNumber, float left, float bottom) {
        this.pageNumber = pageNumber;
        this.left = left;
        this.bottom = bottom;
        return this;
    }

    public Image scale(float horizontalScaling, float verticalScaling) {
        scaleX = horizontalScaling;
        scaleY = verticalScaling;
        return this;
    }

    /**
     * Draws the image into pdf, adding pages of pageSize up to its page; without a fixed position it goes
     * on a new page, 36 points from the top left corner. Called by Document.add.
     */
    public void drawOn(PdfDocument pdf, PageSize pageSize) throws IOException {
        PDDocument doc = pdf.getPdfBoxDocument();
        int page = pageNumber > 0 ? pageNumber : doc.getNumberOfPages() + 1;
        while (doc.getNumberOfPages() < page) {
            doc.addPage(new PDPage(new PDRectangle(pageSize.getWidth(), pageSize.getHeight())));
        }
        float width = getImageWidth() * scaleX;
        float height = getImageHeight() * scaleY;
        float x = pageNumber > 0 ? left : 36;
        float y = pageNumber > 0 ? bottom : pageSize.getHeight() - 36 - height;
        PDImageXObject image = PDImageXObject.createFromByteArray(doc, data.getData(), null);
        try (PDPageContentStream content = new PDPageContentStream(doc, doc.getPage(page - 1),
                PDPageContentStream.AppendMode.APPEND, true, true)) {
            content.drawImage(image, x, y, width, height);
        }
    }
}
