// Replacement for the app's back-end server: the outputs it builds itself for Server's conversions (a long picture,
// an animated GIF, pictures with the background removed, and flat OpenDocument sheets and slides that soffice turns
// into xlsx and pptx).
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.*;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

final class Formats {
    /** The pages one under the other, on white. */
    static File stitch(List<File> files, String format, File out) throws Exception {
        List<BufferedImage> pages = new ArrayList<>();
        int width = 0, height = 0;
        for (File file : files) {
            pages.add(ImageIO.read(file));
            width = Math.max(width, pages.get(pages.size() - 1).getWidth());
            height += pages.get(pages.size() - 1).getHeight();
        }
        BufferedImage all = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = all.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        for (int i = 0, y = 0; i < pages.size(); y += pages.get(i++).getHeight()) {
            g.drawImage(pages.get(i), 0, y, null);
        }
        ImageIO.write(all, format.equals("png") ? "png" : "jpeg", out);
        return out;
    }

    /** An endlessly looping GIF showing each page, at half size, for a second. */
    static File gif(List<File> pages, File out) throws Exception {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        try (ImageOutputStream stream = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(stream);
            writer.prepareWriteSequence(null);
            for (File file : pages) {
                BufferedImage page = ImageIO.read(file);
                BufferedImage rgb = new BufferedImage(page.getWidth() / 2, page.getHeight() / 2, BufferedImage.TYPE_INT_RGB);
                rgb.createGraphics().drawImage(page, 0, 0, rgb.getWidth(), rgb.getHeight(), null);
                IIOMetadata meta = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(rgb), null);
                IIOMetadataNode root = (IIOMetadataNode) meta.getAsTree(meta.getNativeMetadataFormatName());
                IIOMetadataNode control = new IIOMetadataNode("GraphicControlExtension");
                for (String[] a : new String[][]{{"disposalMethod", "none"}, {"userInputFlag", "FALSE"},
                        {"transparentColorFlag", "FALSE"}, {"delayTime", "100"}, {"transparentColorIndex", "0"}}) {
                    control.setAttribute(a[0], a[1]);
                }
                IIOMetadataNode apps = new IIOMetadataNode("ApplicationExtensions"), loop = new IIOMetadataNode("ApplicationExtension");
                loop.setAttribute("applicationID", "NETSCAPE");
                loop.setAttribute("authenticationCode", "2.0");
                loop.setUserObject(new byte[]{1, 0, 0});
                apps.appendChild(loop);
                root.appendChild(control);
                root.appendChild(apps);
                meta.setFromTree(meta.getNativeMetadataFormatName(), root);
                writer.writeToSequence(new IIOImage(rgb, null, meta), null);
            }
            writer.endWriteSequence();
        }
        return out;
    }

    /** Each picture in black and white only: the background goes. */
    static List<File> clean(List<File> pictures, File tmp) throws Exception {
        List<File> out = new ArrayList<>();
        for (File picture : pictures) {
            BufferedImage in = ImageIO.read(picture);
            BufferedImage bw = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            bw.createGraphics().drawImage(in, 0, 0, null);
            out.add(new File(tmp, "clean" + out.size() + ".png"));
            ImageIO.write(bw, "png", out.get(out.size() - 1));
        }
        return out;
    }

    /** A flat spreadsheet: a row per line, cells split at runs of two or more spaces; one sheet, or one per page. */
    static String sheets(List<String> pages, boolean perPage) {
        StringBuilder xml = document("spreadsheet", "");
        for (int i = 0; i < pages.size(); i++) {
            if (i == 0 || perPage) {
                xml.append(i > 0 ? "</table:table>" : "").append("<table:table table:name=\"").append(perPage ? "Page " + (i + 1) : "Sheet1").append("\">");
            }
            for (String line : pages.get(i).split("\n")) {
                xml.append("<table:table-row>");
                for (String cell : line.strip().split("\\s{2,}")) {
                    xml.append("<table:table-cell office:value-type=\"string\"><text:p>").append(Server.esc(cell)).append("</text:p></table:table-cell>");
                }
                xml.append("</table:table-row>");
            }
        }
        return xml.append("</table:table></office:spreadsheet></office:body></office:document>").toString();
    }

    /** A flat presentation: a slide per page holding its text. */
    static String slides(List<String> pages) {
        StringBuilder xml = document("presentation", "<office:automatic-styles><style:style style:name=\"plain\" style:family=\"graphic\">"
                + "<style:graphic-properties draw:fill=\"none\" draw:stroke=\"none\"/></style:style></office:automatic-styles>");
        for (int i = 0; i < pages.size(); i++) {
            xml.append("<draw:page draw:name=\"p").append(i + 1).append("\"><draw:frame draw:style-name=\"plain\" svg:x=\"1cm\" svg:y=\"1cm\" ")
                    .append("svg:width=\"26cm\" svg:height=\"18cm\"><draw:text-box><text:p>")
                    .append(Server.esc(pages.get(i)).replace("\n", "</text:p><text:p>")).append("</text:p></draw:text-box></draw:frame></draw:page>");
        }
        return xml.append("</office:presentation></office:body></office:document>").toString();
    }

    private static StringBuilder document(String kind, String styles) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><office:document office:version=\"1.2\"");
        for (String ns : new String[]{"office:office", "table:table", "text:text", "draw:drawing", "style:style", "svg:svg-compatible"}) {
            xml.append(" xmlns:").append(ns, 0, ns.indexOf(':')).append("=\"urn:oasis:names:tc:opendocument:xmlns:")
                    .append(ns.substring(ns.indexOf(':') + 1)).append(":1.0\"");
        }
        return xml.append(" office:mimetype=\"application/vnd.oasis.opendocument.").append(kind).append("\">").append(styles)
                .append("<office:body><office:").append(kind).append(">");
    }
}
