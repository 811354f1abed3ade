package com.evdador.pdfreader

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.FileInputStream

/**
 * Stand-in for the phone's android.graphics.pdf.PdfRenderer and its Page (the system's pdfium
 * renderer, native code that Robolectric cannot run), done with Apache PDFBox: it reads the PDF
 * from the ParcelFileDescriptor, gives the page count and each page's size in points, and renders
 * a whole page scaled to fill the Bitmap (what the phone does with no clip and no transform, as the
 * app calls it) over the Bitmap's pixels, with the page's background left transparent as on the
 * phone. Tests that use it need @GraphicsMode(NATIVE), so that a Bitmap holds real pixels.
 */
@Implements(PdfRenderer::class)
class PdfRendererStandIn {
    @RealObject private lateinit var real: PdfRenderer
    private lateinit var input: ParcelFileDescriptor
    lateinit var doc: PDDocument

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        this.input = input
        doc = PDDocument.load(FileInputStream(input.fileDescriptor))
    }

    @Implementation
    protected fun getPageCount(): Int = doc.numberOfPages

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java, ClassParameter.from(PdfRenderer::class.java, real), ClassParameter.from(Int::class.java, index)
    )

    @Implementation
    protected fun close() {
        doc.close()
        input.close()
    }

    @Implements(PdfRenderer.Page::class)
    class Page {
        private lateinit var doc: PDDocument
        private var index = 0

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {
            doc = Shadow.extract<PdfRendererStandIn>(renderer).doc
            this.index = index
        }

        @Implementation
        protected fun getIndex() = index

        @Implementation
        protected fun getWidth() = doc.getPage(index).cropBox.width.toInt()

        @Implementation
        protected fun getHeight() = doc.getPage(index).cropBox.height.toInt()

        @Implementation
        protected fun render(bitmap: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
            val w = bitmap.width
            val h = bitmap.height
            val page = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
            val graphics = page.createGraphics()
            graphics.background = Color(0, 0, 0, 0) // PDFBox clears the page with it; the phone leaves the Bitmap's pixels under the page
            PDFRenderer(doc).renderPageToGraphics(index, graphics, w / getWidth().toFloat(), h / getHeight().toFloat())
            graphics.dispose()
            // the page drawn over what the Bitmap holds, as the phone draws it
            val image = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
            image.setRGB(0, 0, w, h, IntArray(w * h).also { bitmap.getPixels(it, 0, w, 0, 0, w, h) }, 0, w)
            image.createGraphics().apply { drawImage(page, 0, 0, null); dispose() }
            bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h)
        }

        @Implementation
        protected fun close() {
        }
    }
}
