/*
 * Lets Robolectric tests open and draw PDFs through PdfRenderer. The renderer shadow loads the
 * descriptor into one PDFBox document at construction. openPage builds a real PdfRenderer.Page by
 * reflection, and Robolectric sends that constructor to ShadowPage. Each page reaches the shared
 * document through its parent's shadow to give its size and to draw. Closing a page frees nothing,
 * so a page used after its renderer's close reaches a closed document.
 */
package com.calbevel.pubchase;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stands in for the host's native PDF renderer, which Robolectric lacks: reads the document with
 * PDFBox and draws its pages into the Bitmap.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    @RealObject
    private PdfRenderer real;
    /**
     * Package-private so ShadowPage reads it directly.
     */
    PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        // Content that PDFBox cannot parse makes the constructor throw IOException.
        document = Loader.loadPDF(in.readAllBytes());
        in.close();
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // The index is not checked here; one out of range fails only later, when a size or render
        // call asks PDFBox for that page.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ReflectionHelpers.ClassParameter.from(PdfRenderer.class, real),
                ReflectionHelpers.ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() throws IOException {
        document.close();
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private ShadowPdfRenderer renderer;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer parent, int index) {
            // Every page of one renderer extracts the same shadow and so shares its document.
            this.renderer = Shadow.extract(parent);
            this.index = index;
        }

        @Implementation
        protected int getWidth() {
            // Media box size in PDF points, cut to an int: 612 stays 612, and 595.28 becomes 595.
            return (int) renderer.document.getPage(index).getMediaBox().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) renderer.document.getPage(index).getMediaBox().getHeight();
        }

        @Implementation
        protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) throws IOException {
            // The scale maps page width to bitmap width, so a 612-point page drawn into a
            // 1224-pixel bitmap renders at 2.0. Height follows the page's proportions; clip,
            // transform and mode are ignored.
            BufferedImage image = new PDFRenderer(renderer.document)
                    .renderImage(index, (float) bitmap.getWidth() / getWidth());
            // Only the overlap is copied, because rounding or a bitmap of other proportions can
            // make the image larger or smaller; pixels outside it keep what they had.
            int width = Math.min(bitmap.getWidth(), image.getWidth());
            int height = Math.min(bitmap.getHeight(), image.getHeight());
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }

        @Implementation
        protected void close() {
        }
    }
}
