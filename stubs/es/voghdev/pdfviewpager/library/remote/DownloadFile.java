/*
 * Stands in for PdfViewPager's download callback (es.voghdev.pdfviewpager.library.remote.DownloadFile), which
 * no registry serves.
 */
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
