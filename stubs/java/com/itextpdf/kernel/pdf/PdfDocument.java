// Replacement for iText's PdfDocument, handing on to Apache PDFBox: a document read from a PdfReader,
// made for a PdfWriter, or both (the read document rewritten to the writer); close() writes the output.
package com.itextpdf.kernel.pdf;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNull;
import org.apache.pdfbox.cos.COSObject;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.io.IOUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;

public class PdfDocument implements Closeable {
    private final PDDocument doc;
    private final PdfWriter writer;
    /** Objects of source documents already copied into this one, so copied pages share their resources. */
    private final Map<COSBase, COSBase> copies = new IdentityHashMap<>();
    private boolean closed;

    public PdfDocument(PdfReader reader) throws IOException {
        this(PDDocument.load(reader.file), null);
    }

    public PdfDocument(PdfWriter writer) {
        this(new PDDocument(), writer);
    }

    public PdfDocument(PdfReader reader, PdfWriter writer) throws IOException {
        this(PDDocument.load(reader.file), writer);
    }

    private PdfDocument(PDDocument doc, PdfWriter writer) {
        this.doc = doc;
        this.writer = writer;
    }

    /** The PDFBox document behind this one, for the other replacement classes. */
    public PDDocument getPdfBoxDocument() {
        return doc;
    }

    public int getNumberOfPages() {
        return doc.getNumberOfPages();
    }

    /** Pages are numbered from 1. */
    public PdfPage getPage(int pageNum) {
        return new PdfPage(this, doc.getPage(pageNum - 1));
    }

    public int getPageNumber(PdfPage page) {
        return doc.getPages().indexOf(page.page) + 1;
    }

    public PdfPage addPage(PdfPage page) {
        // Nothing checks that the page belongs to this document, unlike iText, which throws for a
        // page of another document.
        doc.addPage(page.page);
        return page;
    }

    PDPage copyOf(PDPage source) throws IOException {
        COSDictionary from = source.getCOSObject();
        copies.remove(from); // the same page copied twice gives two pages
        COSDictionary to = (COSDictionary) copy(from, from);
        to.setItem(COSName.TYPE, COSName.PAGE);
        // attributes the page may inherit from the source's page tree
        PDResources resources = source.getResources();
        if (resources != null) to.setItem(COSName.RESOURCES, copy(resources.getCOSObject(), from));
        to.setItem(COSName.MEDIA_BOX, copy(source.getMediaBox().getCOSArray(), from));
        to.setItem(COSName.CROP_BOX, copy(source.getCropBox().getCOSArray(), from));
        to.setInt(COSName.ROTATE, source.getRotation());
        return new PDPage(to);
    }

    private COSBase copy(COSBase base, COSDictionary page) throws IOException {
        if (base instanceof COSObject) base = ((COSObject) base).getObject();
        if (base == null) return COSNull.NULL;
        COSBase done = copies.get(base);
        if (done != null) return done;
        if (base instanceof COSArray) {
            COSArray to = new COSArray();
            copies.put(base, to);
            for (COSBase item : (COSArray) base) to.add(copy(item, page));
            return to;
        }
        if (!(base instanceof COSDictionary)) return base;
        COSDictionary from = (COSDictionary) base;
        COSName type = from.getCOSName(COSName.TYPE);
        // other pages and the page tree stay behind: links to them lose their target
        if (from != page && (COSName.PAGE.equals(type) || COSName.PAGES.equals(type))) return COSNull.NULL;
        COSDictionary to = from instanceof COSStream ? doc.getDocument().createCOSStream() : new COSDictionary();
        if (from instanceof COSStream) {
            try (InputStream in = ((COSStream) from).createRawInputStream();
                 OutputStream out = ((COSStream) to).createRawOutputStream()) {
                IOUtils.copy(in, out);
            }
        }
        copies.put(base, to);
        for (Map.Entry<COSName, COSBase> e : from.entrySet()) {
            if (from != page || !COSName.PARENT.equals(e.getKey())) to.setItem(e.getKey(), copy(e.getValue(), page));
        }
        return to;
    }

    /** Writes the document to its writer (if any) and releases it; a second call does nothing. */
    @Override
    public void close() throws IOException {
        if (closed) return;
        closed = true;
        try {
            if (writer != null) {
                // iText throws its own unchecked PdfException here rather than an IOException.
                if (doc.getNumberOfPages() == 0) throw new IOException("Document has no pages.");
                // A level of -1 leaves every stream as it is, whereas iText takes -1 as zlib's
                // default level and compresses streams by default.
                if (writer.compressionLevel >= 0) compressStreams(writer.compressionLevel);
                doc.save(writer.out);
            }
        } finally {
            doc.close();
            if (writer != null) writer.out.close();
        }
    }

    /** Deflates at the given level every stream reachable from the trailer that has no filter yet. */
    private void compressStreams(int level) throws IOException {
        Set<COSBase> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        List<COSBase> todo = new ArrayList<>();
        todo.add(doc.getDocument().getTrailer());
        Deflater deflater = new Deflater(level);
        try {
            while (!todo.isEmpty()) {
                COSBase base = todo.remove(todo.size() - 1);
                if (base instanceof COSObject) base = ((COSObject) base).getObject();
                if (base == null || !seen.add(base)) continue;
                if (base instanceof COSArray) todo.addAll(((COSArray) base).toList());
                if (!(base instanceof COSDictionary)) continue;
                todo.addAll(((COSDictionary) base).getValues());
                if (!(base instanceof COSStream) || ((COSStream) base).containsKey(COSName.FILTER)) continue;
                COSStream stream = (COSStream) base;
                byte[] raw;
                try (InputStream in = stream.createRawInputStream()) {
                    raw = IOUtils.toByteArray(in);
                }
                ByteArrayOutputStream packed = new ByteArrayOutputStream();
                deflater.reset();
                try (DeflaterOutputStream out = new DeflaterOutputStream(packed, deflater)) {
                    out.write(raw);
                }
                if (packed.size() < raw.length) {
                    try (OutputStream out = stream.createRawOutputStream()) {
                        packed.writeTo(out);
                    }
                    stream.setItem(COSName.FILTER, COSName.FLATE_DECODE);
                }
            }
        } finally {
            deflater.end();
        }
    }
}
