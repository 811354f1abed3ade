// Replacement for Aspose.PDF's Document, handing on to Apache PDFBox: opens a PDF, encrypts or decrypts it, saves it.
package com.aspose.pdf;

import java.io.File;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

public class Document {
    private final PDDocument doc;

    public Document(String filename) throws IOException {
        doc = PDDocument.load(new File(filename));
    }

    /**
     * Protects the next save: user password to open, owner password for full rights.
     * permissions: the PDF permission bits allowed (0 = none); cryptoAlgorithm: 0 RC4-40, 1 RC4-128, 2 AES-128, 3 AES-256.
     */
    public void encrypt(String userPassword, String ownerPassword, int permissions, int cryptoAlgorithm) throws IOException {
        // bits 7, 8 and 13-32 of the permission entry are always set
        StandardProtectionPolicy policy = new StandardProtectionPolicy(ownerPassword, userPassword,
                new AccessPermission(permissions | 0xFFFFF0C0));
        policy.setEncryptionKeyLength(cryptoAlgorithm == 0 ? 40 : cryptoAlgorithm == 3 ? 256 : 128);
        policy.setPreferAES(cryptoAlgorithm >= 2);
        doc.protect(policy);
    }

    /** Drops the encryption: the next save is not protected. */
    public void decrypt() {
        doc.setAllSecurityToBeRemoved(true);
    }

    public void save(String outputFileName) throws IOException {
        doc.save(outputFileName);
    }
}
