/*
 * Stands in for PdfViewPager's page adapter (es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter), which no
 * registry serves. The renderer is a plain stand-in: the page count is read from the PDF's page objects in the
 * downloaded file (in the app's cache, under the name given), and each page shows its number.
 */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFPagerAdapter extends PagerAdapter {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![s\\w])");
    private final Context context;
    private final int pageCount;

    public PDFPagerAdapter(Context context, String fileName) {
        this.context = context;
        this.pageCount = countPages(new File(context.getCacheDir(), fileName));
    }

    private static int countPages(File file) {
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            Matcher matcher = PAGE.matcher(text);
            int count = 0;
            while (matcher.find()) {
                count++;
            }
            return count;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setGravity(Gravity.CENTER);
        page.setText((position + 1) + " / " + pageCount);
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void close() {
    }
}
