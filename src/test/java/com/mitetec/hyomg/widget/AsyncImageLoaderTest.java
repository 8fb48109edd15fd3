/*
 * Tests FaqAdapter's avatar loading against a local HTTP server that sends a PNG for one URL and a
 * 404 for the other. It checks the images shown, the file cache, and that a second bind comes from
 * memory.
 */
package com.mitetec.hyomg.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.mitetec.hyomg.R;
import com.mitetec.hyomg.apadter.FaqAdapter;
import com.mitetec.hyomg.util.Faq;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AsyncImageLoaderTest {
    /**
     * Counts HTTP requests the server has answered; the last assert expects 2, one per URL.
     */
    private int requests;

    private int resourceOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void avatarIsFetchedCachedAndShownAndAFailedOneKeepsThePlaceholder() throws Exception {
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_zan_true.png"));
        // Port 0 lets the system pick a free port, which is read back to build the host string.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                requests++;
                boolean found = exchange.getRequestURI().getPath().equals("/a.png");
                // Length -1 sends the 404 with no body; URL.openStream then throws, and the failed
                // URL's cache file is deleted.
                exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
                if (found) {
                    exchange.getResponseBody().write(png);
                }
                exchange.close();
            }
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        FaqAdapter adapter = new FaqAdapter(Robolectric.setupActivity(Activity.class), R.layout.item_faq,
                Arrays.asList(new Faq("", host + "/a.png", "", "", ""), new Faq("", host + "/b.png", "", "", "")));

        ImageView avatar = adapter.getView(0, null, null).findViewById(R.id.faq_img);
        ImageView failed = adapter.getView(1, null, null).findViewById(R.id.faq_img);
        // Right after binding, the first row still shows the tx placeholder, because loading runs
        // on another thread.
        assertEquals(R.drawable.tx, resourceOf(avatar));
        // Polls up to 100 times at 50 ms each, about 5 s. Each pass idles the main looper so
        // posted setImageBitmap calls run, and polling stops once both requests are seen and the
        // avatar has changed.
        for (int i = 0; i < 100 && (requests < 2 || resourceOf(avatar) == R.drawable.tx); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The extra wait lets the failed load finish, so the next asserts see its final state.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
        Bitmap bitmap = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        assertEquals(0xFFE53935, bitmap.getPixel(24, 24));
        assertEquals(R.drawable.tx, resourceOf(failed));
        // Only a.png's file remains in Hy/tx, because b.png's file was deleted after the failed
        // download.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "Hy/tx").list().length);

        ImageView again = adapter.getView(0, null, null).findViewById(R.id.faq_img);
        // The same Bitmap object and still 2 requests show that the third bind was served from
        // MemoryCache, with no network request.
        assertSame(bitmap, ((BitmapDrawable) again.getDrawable()).getBitmap());
        assertEquals(2, requests);
    }
}
