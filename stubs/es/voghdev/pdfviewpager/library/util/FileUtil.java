/*
 * Stands in for PdfViewPager's file helper (es.voghdev.pdfviewpager.library.util.FileUtil), which no registry
 * serves.
 */
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {
    /** The last path segment of a URL, without its query: "http://h/a/b.pdf?x=1" gives "b.pdf". */
    public static String extractFileNameFromURL(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
