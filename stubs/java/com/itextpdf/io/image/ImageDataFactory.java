// Replacement for iText's ImageDataFactory: reads an encoded image's size (javax.imageio) without decoding it.
package com.itextpdf.io.image;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Iterator;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public final class ImageDataFactory {
    private ImageDataFactory() {
    }

    /**
     * Only formats that javax.imageio can read are recognised, and failure is a checked
     * IOException, where iText's own exception is unchecked.
     */
    public static ImageData create(byte[] bytes) throws IOException {
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (!readers.hasNext()) throw new IOException("Image format cannot be recognized.");
            ImageReader reader = readers.next();
            try {
                reader.setInput(in);
                return new ImageData(bytes, reader.getWidth(0), reader.getHeight(0));
            } finally {
                reader.dispose();
            }
        }
    }
}
