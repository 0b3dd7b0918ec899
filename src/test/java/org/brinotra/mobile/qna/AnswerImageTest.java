/*
 * Sends a picture from the answer editor through the media chooser to the upload endpoint and back
 * into the answer's HTML. It runs once for each form of content URI a picker can return.
 * MediaStoreStandIn answers media store queries with the path of one PNG written to disk, and
 * picks runs the whole flow for a given picked URI. The test delivers each activity result itself,
 * so the chooser's result is carried back to the editor by hand.
 */
package org.brinotra.mobile.qna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.onegravity.rteditor.RTEditText;
import com.onegravity.rteditor.api.format.RTFormat;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.qna.views.AnswerEditorActivity;
import org.brinotra.mobile.qna.views.CMediaChooserActivity;
import org.brinotra.mobile.qna.views.QuesDetailActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A picture picked in the answer editor is compressed, uploaded, and its address goes into the answer. */
public class AnswerImageTest extends AppTestCase {

    /** Stand-in for the system media store: image 42 is the file in {@link #path}. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. picks sets it before
         * registering the provider, and every query reads it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor has the requested columns and holds one row with the path when the id is
            // 42. Any other id gives an empty cursor, so no file is found.
            MatrixCursor cursor = new MatrixCursor(projection);
            // looked up by id (a document) or by its own address (a plain media URI)
            if ((args != null ? args[0] : uri.getLastPathSegment()).equals("42")) cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedPictureIsUploadedAndPutIntoTheAnswer() throws Exception {
        // The picker hands back the picture as a document of the media store.
        picks("content://com.android.providers.media.documents/document/image%3A42");
    }

    @Test
    public void aPicturePickedFromAGalleryAsAMediaUriIsUploaded() throws Exception {
        // The gallery form, whose last path segment is the id 42 itself.
        picks("content://media/external/images/media/42");
    }

    private void picks(String picked) throws Exception {
        // An 8 by 6 RGB PNG under data. The upload below must name a .jpg file, so the picture is
        // re-encoded before it is sent.
        File png = new File(data, "photo.png");
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        MediaStoreStandIn.path = png.getPath();
        // Registered under the media store authority so the app's queries for the picked image
        // reach MediaStoreStandIn.
        Robolectric.buildContentProvider(MediaStoreStandIn.class).create(MediaStore.AUTHORITY);
        answer("GET", "/dj-api/v1/qna/question", "{\"result\":true,\"data\":{\"id\":21,\"title\":\"Is NIT Trichy good for CSE?\","
                + "\"user_id\":9,\"user_name\":\"Ravi\"}}");
        answer("POST", "/dj-api/v1/qna/upload_image", "{\"url\":\"https://img.example.org/qna/41.jpg\"}");

        ParseDeepLinkActivity link = start(ParseDeepLinkActivity.class, new Intent());
        signIn(link, QnAFeedTest.USER);
        link = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://qna?type=question&id=21")));
        QuesDetailActivity detail = start(QuesDetailActivity.class, next(link, QuesDetailActivity.class));
        waitFor(() -> texts(detail).contains("Ravi"));
        detail.findViewById(R.id.tv_request).performClick();
        AnswerEditorActivity editor = start(AnswerEditorActivity.class, next(detail, AnswerEditorActivity.class));
        RTEditText text = editor.findViewById(R.id.rtEditText_1);
        text.requestFocus();
        text.setText("See the campus:");
        editor.findViewById(R.id.toolbar_image).performClick();
        Intent toChooser = next(editor, CMediaChooserActivity.class);
        CMediaChooserActivity chooser = start(CMediaChooserActivity.class, toChooser);

        // The chooser has already started a picker, which the test answers with the picked URI.
        Intent toPicker = nextStarted(chooser);
        assertEquals(Intent.ACTION_GET_CONTENT, toPicker.getAction());
        shadowOf(chooser).receiveResult(toPicker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse(picked)));
        BackendStandIn.Request upload = request("POST", "/dj-api/v1/qna/upload_image");
        // A multipart body with an image part whose file name ends in .jpg, even though the source
        // file is a PNG.
        assertTrue(upload.toString(), upload.headers.getFirst("Content-Type").startsWith("multipart/form-data")
                && upload.body.matches("(?s).*name=\"image\"; filename=\"[^\"]+\\.jpg\".*"));
        // The chooser finishes with RESULT_OK after the upload reply, and its result intent
        // carries the address onward.
        waitFor(chooser::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());

        // The chooser's result goes back to the editor under the intent it was started with,
        // toChooser.
        shadowOf(editor).receiveResult(toChooser, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        String html = text.getText(RTFormat.HTML);
        // The typed text stays, and the image is added as an img tag holding the uploaded address.
        assertTrue(html, html.contains("See the campus:") && html.contains("<img src=\"https://img.example.org/qna/41.jpg\">"));
    }
}
