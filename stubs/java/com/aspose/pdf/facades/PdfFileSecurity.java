// Replacement for Aspose.PDF's PdfFileSecurity, handing on to Apache PDFBox: writes a decrypted copy of an encrypted PDF.
package com.aspose.pdf.facades;

import java.io.File;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

public class PdfFileSecurity {
    private final String inputFile;
    private final String outputFile;

    public PdfFileSecurity(String inputFile, String outputFile) {
        this.inputFile = inputFile;
        this.outputFile = outputFile;
    }

    /** Opens the input with password and saves it without encryption; a wrong password throws "Invalid password". */
    public boolean decryptFile(String password) throws IOException {
        PDDocument doc;
        try {
            doc = PDDocument.load(new File(inputFile), password);
        } catch (InvalidPasswordException e) {
            throw new IOException("Invalid password", e);
        }
        try {
            doc.setAllSecurityToBeRemoved(true);
            doc.save(outputFile);
        } finally {
            doc.close();
        }
        return true;
    }
}
