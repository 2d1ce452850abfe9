package com.garrera.guitok.fun.belrazo;

import static com.garrera.guitok.fun.belrazo.SheetScreensTest.open;
import static com.garrera.guitok.fun.belrazo.SheetScreensTest.signIn;
import static com.garrera.guitok.fun.belrazo.SheetScreensTest.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrera.guitok.R;
import com.garrera.guitok.bean.SheetNoteBean;
import com.garrera.guitok.bean.SheetNoteFirstCommentModel;
import com.garrera.guitok.widget.RecordRoundProgressView;
import com.garrera.guitok.widget.audiowave.AudioWaveLayout;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.avatar.UserManager;
import app.mine.ui.BelraZoDetailNoteDelegate;
import app.net.ApiClient;
import app.record.RecordDialog;
import stubs.server.BackendStandIn;

/** Publishing a note with a voice clip, replies, likes and reports, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SheetNoteScreensTest {

    @After
    public void signOut() {
        // The sign-in held by UserManager outlives a test, so each test ends logged out.
        UserManager.getInstance().logout();
    }

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start();
        signIn("u1");
        // Robolectric's media player plays what it is told about: every clip the app opens lasts 3 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** The publish screen as the sheet detail's "write a note" opens it. */
    private static PublishNewSheetNoteActivity openPublish(String sheetPk) {
        // The intent carries the sheet's pk under "pk" and a name under "sheet_name".
        return open(PublishNewSheetNoteActivity.class, host -> host.startActivity(new Intent(host, PublishNewSheetNoteActivity.class)
                .putExtra("pk", sheetPk).putExtra("sheet_name", "name")));
    }

    @Test
    public void publishingANoteWithARecordedClipShowsItInTheSheetsNotes() throws Exception {
        // The microphone permission is granted before the record row is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PublishNewSheetNoteActivity publish = openPublish("s3");
        publish.getBinding().llRecord.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog record = ShadowDialog.getLatestDialog();
        View button = record.findViewById(R.id.record_view);
        button.performClick();
        button.performClick();
        // the microphone's output: the file the dialog's recorder was given
        File clip = ((RecordDialog) ((RecordRoundProgressView) button).actionCallback).recorder.outputFile;
        // The test fills the recorder's output file itself with four known bytes, which must later
        // come back unchanged from the media host.
        Files.write(clip.toPath(), new byte[]{1, 2, 3, 4});
        // Confirming hands that same file to the publish screen and shows the recorded-clip row.
        record.findViewById(R.id.tv_confirm).performClick();
        assertEquals(clip, publish.audioFile);
        assertEquals(View.VISIBLE, publish.getBinding().llRecordContent.getVisibility());

        publish.getBinding().etInput.setText("扫弦节奏记录");
        publish.getBinding().tvPublish.performClick();
        // Publishing waits on the server, so the test waits until the screen finishes and then
        // checks that it returned RESULT_OK.
        waitUntil(publish::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());

        // A fresh detail screen for s3 loads its notes from the server, so the new note appears
        // only if it was stored.
        BelraZoDetailActivity detail = open(BelraZoDetailActivity.class, host -> BelraZoDetailActivity.start(host, "s3"));
        waitUntil(() -> detail.items.stream().anyMatch(o -> o instanceof SheetNoteBean && ((SheetNoteBean) o).getContent().equals("扫弦节奏记录")));
        // The last note in the list is taken as the one just published; a non-empty audioPk shows
        // that a clip was attached.
        SheetNoteBean note = (SheetNoteBean) detail.items.stream().filter(o -> o instanceof SheetNoteBean).reduce((a, b) -> b).get();
        assertFalse(note.getAudioPk().isEmpty());

        // its clip plays from the note list, from the media host that holds the recording, and stops at its end
        RecyclerView list = detail.getBinding().rvCatalog;
        int row = detail.items.indexOf(note);
        // Rows off screen have no view holder, so the list is scrolled and the test waits until
        // that row is bound.
        list.scrollToPosition(row);
        waitUntil(() -> list.findViewHolderForAdapterPosition(row) != null);
        AudioWaveLayout wave = (AudioWaveLayout) ((BelraZoDetailNoteDelegate.InnerViewHolder) list.findViewHolderForAdapterPosition(row)).getBinding().audioWave;
        // Tapping the wave's image starts playback through the detail screen's audio helper.
        wave.binding.imageView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = detail.audioHelper.player.mediaPlayer;
        assertTrue(player.isPlaying());
        String source = ApiClient.mediaBase() + "audio/" + note.getAudioPk();
        // The player must have been given this media URL rather than the local file.
        assertEquals(DataSource.toDataSource(source), shadowOf(player).getDataSource());
        // Fetching the URL returns the four bytes written above, so the server stored the recorded
        // file.
        try (InputStream in = new URL(source).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3, 4}, in.readAllBytes());
        }
        // Four seconds of looper time pass the 3 s length that the media shadow reports, so the
        // clip completes and the player stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(player.isPlaying());
        assertEquals(4, wave.state);
    }

    @Test
    public void publishingEmptyTextIsRefused() throws Exception {
        PublishNewSheetNoteActivity publish = openPublish("s4");
        // Spaces alone count as empty: the screen stays open and no note for s4 reaches the
        // server; no other test here uses s4, so earlier publishes can't affect the check.
        publish.getBinding().etInput.setText("   ");
        publish.getBinding().tvPublish.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(publish.isFinishing());
        assertTrue(BackendStandIn.bodiesOf("PublishSheetNote").stream().noneMatch(b -> b.get("sheetPk").getAsString().equals("s4")));
    }

    private static BelraZoNoteDetailActivity openNote(String notePk) throws InterruptedException {
        BelraZoNoteDetailActivity detail = open(BelraZoNoteDetailActivity.class, host -> BelraZoNoteDetailActivity.start(host, notePk));
        // Waits until the server's data fills the item list.
        waitUntil(() -> !detail.getItems().isEmpty());
        return detail;
    }

    private static void reply(BelraZoNoteDetailActivity detail, String text) throws InterruptedException {
        detail.getBinding().etComment.setText(text);
        detail.getBinding().tvSend.performClick();
        // Returns only when the reply appears in the list as a SheetNoteFirstCommentModel with
        // that text.
        waitUntil(() -> detail.getItems().stream().anyMatch(o -> o instanceof SheetNoteFirstCommentModel
                && ((SheetNoteFirstCommentModel) o).getData().getContent().equals(text)));
    }

    @Test
    public void aReplyShowsInTheNotesDetail() throws Exception {
        BelraZoNoteDetailActivity detail = openNote("n1");
        // The note itself is the first item, ahead of the replies.
        assertEquals("n1", ((SheetNoteBean) detail.getItems().get(0)).getPk());
        reply(detail, "谢谢分享");
        // After sending, the input box is cleared.
        assertEquals("", detail.getBinding().etComment.getText().toString());
    }

    @Test
    public void aLikeCountsOnceAndUnlikes() throws Exception {
        BelraZoNoteDetailActivity detail = openNote("n1");
        RecyclerView list = detail.getBinding().recyclerView;
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        TextView count = row.findViewById(R.id.tv_zan_count);
        int before = Integer.parseInt(count.getText().toString());
        row.findViewById(R.id.iv_zan).performClick();
        // The shown count must rise by exactly one.
        waitUntil(() -> count.getText().toString().equals(String.valueOf(before + 1)));
        // what the row shows when it is bound again after scrolling back
        assertEquals(before + 1, ((SheetNoteBean) detail.getItems().get(0)).getZanCount());
        row.findViewById(R.id.iv_zan).performClick();
        // A second tap unlikes, and the count returns to its starting value.
        waitUntil(() -> count.getText().toString().equals(String.valueOf(before)));
        // A new screen reads the count from the server, so this shows the unlike was stored there
        // and not only on screen.
        BelraZoNoteDetailActivity reopened = openNote("n1");
        assertEquals(before, ((SheetNoteBean) reopened.getItems().get(0)).getZanCount());
    }

    @Test
    public void tappingAnotherNotesClipPlaysThatClip() throws Exception {
        // A bare Activity hosts the note delegate directly, with no list and no server.
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        app.adapters.SheetNoteDelegate notes = new app.adapters.SheetNoteDelegate();
        app.adapters.SheetNoteDelegate.InnerViewHolder first = notes.onCreateViewHolder(host, new android.widget.FrameLayout(host));
        app.adapters.SheetNoteDelegate.InnerViewHolder second = notes.onCreateViewHolder(host, new android.widget.FrameLayout(host));
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Two rows are bound to notes with different clips, each 3 s long.
        notes.onBindViewHolder(first, gson.fromJson("{\"pk\":\"a\",\"audioPk\":\"clip-a\",\"audioDuration\":3}", SheetNoteBean.class));
        notes.onBindViewHolder(second, gson.fromJson("{\"pk\":\"b\",\"audioPk\":\"clip-b\",\"audioDuration\":3}", SheetNoteBean.class));
        first.getBinding().audioWaveLayout.binding.imageView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        second.getBinding().audioWaveLayout.binding.imageView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After tapping the first clip and then the second, the delegate's player must be set to
        // the second clip's URL.
        assertEquals(DataSource.toDataSource(ApiClient.mediaBase() + "audio/clip-b"),
                shadowOf(notes.getPlayer().mediaPlayer).getDataSource());
    }

    @Test
    public void aReportOfAReplyReachesTheServer() throws Exception {
        BelraZoNoteDetailActivity detail = openNote("n1");
        reply(detail, "请举报我");
        // Scans the items for the reply just sent; reply() has already waited for it, so the scan
        // stops inside the list.
        int position = 0;
        while (!(detail.getItems().get(position) instanceof SheetNoteFirstCommentModel
                && ((SheetNoteFirstCommentModel) detail.getItems().get(position)).getData().getContent().equals("请举报我"))) position++;
        String replyPk = ((SheetNoteFirstCommentModel) detail.getItems().get(position)).getData().getPk();
        RecyclerView list = detail.getBinding().recyclerView;
        list.scrollToPosition(position);
        // A final copy of the position, for use in the lambda below.
        int shown = position;
        waitUntil(() -> list.findViewHolderForAdapterPosition(shown) != null);
        // Long-pressing the reply opens a menu; its first item leads to a confirm dialog whose
        // positive button is expected to send the report.
        list.findViewHolderForAdapterPosition(shown).itemView.performLongClick();
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The report is found by the reply's pk among the bodies the server recorded for
        // reportReply.
        waitUntil(() -> BackendStandIn.bodiesOf("reportReply").stream().anyMatch(b -> b.get("pk").getAsString().equals(replyPk)));
    }
}
