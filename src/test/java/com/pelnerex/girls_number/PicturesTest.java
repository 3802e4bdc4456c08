/*
 * Robolectric tests of the picture grid, its spacing and WallpaperViewActivity, the single-image
 * viewer. Before each test a local HTTP server serves a 40x30 PNG and can hold each answer behind
 * a latch; MediaProvider is also registered under the "media" authority so that media-store
 * inserts work, and the server stops after each test. The viewer tests read the viewer's private
 * bitmap field by reflection to know when the download has landed. They also take chooser intents
 * from the shadow application to see what the share and set-wallpaper actions started.
 */
package com.pelnerex.girls_number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pelnerex.girls_number.activities.MainActivity;
import com.pelnerex.girls_number.activities.PicsListActivity;
import com.pelnerex.girls_number.activities.WallpaperViewActivity;
import com.pelnerex.girls_number.utils.SpacesItemDecoration;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String imageUrl;
    /** The server holds each answer until this opens (5 s at most) and counts what it served. */
    private CountDownLatch hold = new CountDownLatch(0);
    /**
     * Incremented only after the hold is released, so 0 means no answer has been sent yet.
     */
    private final AtomicInteger served = new AtomicInteger();

    /** Serves a small PNG from this machine for the viewer to download. */
    @Before
    public void serveImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The width of 40 is checked later on the shared file, which ties the saved bytes to this
        // served image.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free port, which is read back below to build imageUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/dress.png", exchange -> {
            try {
                hold.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the answer is still sent.
                Thread.currentThread().interrupt();
            }
            served.incrementAndGet();
            // The content length is the exact PNG size, so the client receives a complete body.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png.toByteArray());
            }
        });
        server.start();
        imageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/dress.png";
        // Registers the test provider under "media", the authority that the set-wallpaper intent's
        // data is expected to carry.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    @After
    public void stopServer() {
        // stop(0) returns without waiting for exchanges that are still open.
        server.stop(0);
    }

    private WallpaperViewActivity openViewer(boolean notification) {
        // The viewer reads the image URL from the "data" extra, and from "notification" whether
        // back should also open home.
        Intent intent = new Intent(app, WallpaperViewActivity.class).putExtra("data", imageUrl).putExtra("notification", notification);
        return Robolectric.buildActivity(WallpaperViewActivity.class, intent).setup().get();
    }

    /** Waits up to 5 s for the viewer's download to fill its bitmap. */
    private void awaitDownload(WallpaperViewActivity activity) throws Exception {
        // bitmap is private, so it is read by reflection. 500 polls of 10 ms bound the wait at 5
        // s, and on timeout the loop ends silently, leaving the later assertions to fail.
        Field bitmap = WallpaperViewActivity.class.getDeclaredField("bitmap");
        bitmap.setAccessible(true);
        for (int i = 0; i < 500 && bitmap.get(activity) == null; i++) {
            Thread.sleep(10);
        }
    }

    private Intent chosen() {
        // Share and set-wallpaper both start a chooser, and the intent that matters is inside its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void gridShowsEveryImageAndOpensTheTappedOne() {
        PicsListActivity activity = Robolectric.buildActivity(PicsListActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // The grid holds 267 cells laid out in 2 columns.
        assertEquals(267, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Scrolling to position 5 and idling the looper lays it out, so a view holder exists to be
        // clicked.
        grid.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The tapped cell's image URL reaches the viewer as the "data" extra.
        assertEquals("https://i.pinimg.com/564x/68/39/f6/6839f66f53cc3272c7fcbb1179d70fbf.jpg", viewer.getStringExtra("data"));
    }

    @Test
    public void gridSpacingSharesGapsByColumn() {
        RecyclerView grid = Robolectric.buildActivity(PicsListActivity.class).setup().get().findViewById(R.id.recycler_view);
        // With 2 columns and a spacing of 15, including edges, column 0 gets left 15 - 0 = 15 and
        // right 1*15/2 = 7, while column 1 gets left 15 - 7 = 8 and right 2*15/2 = 15. Top is 15
        // only for the first row, and every cell gets bottom 15. Without edges, column 0 gets
        // right 15 - 7 = 8 and column 1 gets left 7, and top 15 goes only to rows after the first.
        Rect[] edges = {new Rect(15, 15, 7, 15), new Rect(8, 15, 15, 15), new Rect(15, 0, 7, 15), new Rect(8, 0, 15, 15)};
        Rect[] inner = {new Rect(0, 0, 8, 0), new Rect(7, 0, 0, 0), new Rect(0, 15, 8, 0), new Rect(7, 15, 0, 0)};
        // getChildAt(position) assumes the first four children sit at adapter positions 0 to 3.
        // State is passed as null because the decoration never reads it.
        for (int position = 0; position < 4; position++) {
            Rect offsets = new Rect();
            new SpacesItemDecoration(2, 15, true).getItemOffsets(offsets, grid.getChildAt(position), grid, null);
            assertEquals(edges[position], offsets);
            offsets = new Rect();
            new SpacesItemDecoration(2, 15, false).getItemOffsets(offsets, grid.getChildAt(position), grid, null);
            assertEquals(inner[position], offsets);
        }
    }

    @Test
    public void viewerDownloadsSharesAndSetsWallpaper() throws Exception {
        // Storage is granted up front so every action runs at once, and the new latch makes the
        // server hold the image back.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        hold = new CountDownLatch(1);
        WallpaperViewActivity activity = openViewer(false);
        // Nothing has been served yet, which shows that setup finishes before the image arrives.
        assertEquals("the viewer opens before the image arrives", 0, served.get());
        hold.countDown();
        awaitDownload(activity);

        activity.findViewById(R.id.iv_download).performClick();
        // Download writes exactly one non-empty blouse_design*.jpg file into the public Pictures
        // folder.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.startsWith("blouse_design") && name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        // Three seconds of looper time let the delayed success toast appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Image Download Successfully..", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.iv_share).performClick();
        // Share writes the bitmap as a PNG into a folder named "Share Image " (with a trailing
        // space) under external storage; decoding it back at width 40 ties it to the served PNG.
        File shared = new File(Environment.getExternalStorageDirectory(), "Share Image /blouse.png");
        assertEquals(40, BitmapFactory.decodeFile(shared.getPath()).getWidth());
        Intent share = chosen();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The ACTION_SEND intent points at that same file through a file Uri.
        assertEquals(Uri.fromFile(shared), share.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.tv_set_wallpaper).performClick();
        Intent attach = chosen();
        // Set wallpaper offers the image as ACTION_ATTACH_DATA with type image/png, using data
        // from the "media" provider registered in setup.
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("image/png", attach.getType());
        assertEquals("media", attach.getData().getAuthority());
    }

    @Test
    public void viewerAsksForStorageAndRunsTheLastActionAsked() {
        // No permission is granted in this test, so each of the two taps asks for storage with
        // request code 152.
        WallpaperViewActivity activity = openViewer(false);
        activity.findViewById(R.id.iv_share).performClick();
        activity.findViewById(R.id.tv_set_wallpaper).performClick();
        assertEquals(152, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Robolectric records each request as a started permission activity; the first is kept so
        // it can be answered, and the second is dropped.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        shadowOf(app).getNextStartedActivity();

        // A denial delivered through the result shows the toast and does not trigger a new
        // request.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        assertNull("a denial is not asked again at once", shadowOf(app).getNextStartedActivity());
        assertEquals("Storage permission denied", ShadowToast.getTextOfLatestToast());
        // A later grant runs only the action tapped last, set wallpaper; the final null shows that
        // share did not also run.
        activity.onRequestPermissionsResult(152, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_ATTACH_DATA, chosen().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backFinishesOrGoesHomeFromANotification() {
        // With notification false, back only finishes the viewer; with true it also starts
        // MainActivity.
        Activity activity = openViewer(false);
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        activity = openViewer(true);
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
