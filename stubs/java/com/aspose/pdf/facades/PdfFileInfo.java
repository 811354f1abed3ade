// Replacement for Aspose.PDF's PdfFileInfo, handing on to Apache PDFBox: whether a PDF is encrypted, and the document itself.
package com.aspose.pdf.facades;

import com.aspose.pdf.Document;
import java.io.File;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

public class PdfFileInfo {
    private final String inputFile;
    private final boolean encrypted;

    /** Throws IOException when the file is missing or is not a readable PDF. */
    public PdfFileInfo(String inputFile) throws IOException {
        this.inputFile = inputFile;
        boolean isEncrypted;
        try (PDDocument doc = PDDocument.load(new File(inputFile))) {
            isEncrypted = doc.isEncrypted(); // an owner password only
        } catch (InvalidPasswordException e) {
            isEncrypted = true; // a password is needed to open it
        }
        encrypted = isEncrypted;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public Document getDocument() throws IOException {
        return new Document(inputFile);
    }
}
