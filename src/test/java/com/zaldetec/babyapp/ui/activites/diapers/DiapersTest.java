/*
 * End-to-end test of the diaper log against the backend the Live.backend rule provides: a poo
 * entry with colour, texture, notes and a camera photo is saved, checked on the server, then
 * opened from Home's timeline and saved again as pee. Screens built separately by Robolectric are
 * not linked, so startedForResult and answer pass a for-result start and its result between them
 * by hand. The order matters: Home is built first so its timeline can show the entry later, and
 * each awaitNext depends on earlier starts having been taken off the queue.
 */
package com.zaldetec.babyapp.ui.activites.diapers;

import static com.zaldetec.babyapp.ui.activites.diapers.BabyDay.awaitNext;
import static com.zaldetec.babyapp.ui.activites.diapers.BabyDay.editOnTimeline;
import static com.zaldetec.babyapp.ui.activites.diapers.BabyDay.eventsOnServer;
import static com.zaldetec.babyapp.ui.activites.diapers.BabyDay.fromSheet;
import static com.zaldetec.babyapp.ui.activites.diapers.BabyDay.home;
import static com.zaldetec.babyapp.ui.activites.diapers.BabyDay.idle;
import static com.zaldetec.babyapp.ui.activites.diapers.BabyDay.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import app.baby.DiaperChangeType;
import app.baby.DiaperColor;
import app.baby.DiaperTexture;
import app.graphql.GetBabyEventsQuery;
import app.graphql.GetBabyEventsQuery.GetBabyEvent;
import cn.zaldetec.babyapp.R;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Calls;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.ui.activites.HomeActivity;
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity;
import com.zaldetec.babyapp.ui.custom.DiaperCameraBottomSheet;
import com.zaldetec.babyapp.util.AppPreferences;
import java.util.List;
import java.util.UUID;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(AppTestRunner.class)
public class DiapersTest {
  @Rule
  public final TestRule backend = Live.backend();

  /**
   * A fresh baby id per test keeps events from other runs out of the queries that expect exactly
   * one event.
   */
  private final String babyId = "b-" + UUID.randomUUID();

  @Before
  public void aMotherWithABaby() {
    // Clearing preferences removes any stored first_baby_id, which would otherwise end home()'s
    // wait before this baby is loaded.
    AppPreferences.INSTANCE.clear();
    // The camera permission is granted up front so the camera screen can take the photo.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    Live.saveBaby(babyId, "Mia");
  }

  private static Bitmap shown(Activity screen, int imageView) {
    // Assumes the ImageView holds a BitmapDrawable; any other drawable throws ClassCastException
    // here.
    return ((BitmapDrawable) ((ImageView) screen.findViewById(imageView)).getDrawable()).getBitmap();
  }

  /** The screen caller started for a result. */
  private static IntentForResult startedForResult(Activity caller) {
    // A for-result start is also recorded as a plain start; taking that record off here keeps it
    // from being what a later awaitNext on the same screen returns.
    shadowOf(caller).getNextStartedActivity();
    return shadowOf(caller).getNextStartedActivityForResult();
  }

  /** Hands what screen finished with back to the screen that started it for a result. */
  private static void answer(Activity caller, IntentForResult request, Activity screen) {
    // receiveResult matches the request by its intent and delivers the result code and data the
    // finished screen set, as the framework would through onActivityResult.
    shadowOf(caller).receiveResult(
        request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
  }

  @Test
  public void aPooWithACameraPhotoIsSavedAndItsEntryOpensForEditing() {
    // Built before the entry exists so the later editOnTimeline has this Home and its stored baby.
    HomeActivity home = home(babyId);
    DiapersActivity diapers = open(DiapersActivity.class, fromSheet(DiapersActivity.class, babyId));
    diapers.findViewById(R.id.rbPoo).performClick();
    diapers.findViewById(R.id.colorGreenIv).performClick();
    diapers.findViewById(R.id.textureSeedyIv).performClick();
    ((EditText) diapers.findViewById(R.id.etDiapersNotes)).setText("after lunch");

    // The camera sheet opens the camera screen; the photo taken is kept.
    diapers.findViewById(R.id.captureImage).performClick();
    // Lets the transaction that adds the "diaper_camera" sheet run, so the lookup below finds it.
    idle();
    ((DiaperCameraBottomSheet) diapers.getSupportFragmentManager().findFragmentByTag("diaper_camera"))
        .requireView().findViewById(R.id.diaperCamera).performClick();
    IntentForResult toCamera = startedForResult(diapers);
    // The request code the diaper screen uses when it starts the camera.
    assertEquals(1, toCamera.requestCode);
    DiaperCameraActivity camera = open(DiaperCameraActivity.class, toCamera.intent);
    camera.findViewById(R.id.photoBt).performClick();
    // Capture completes asynchronously; the OK button turning visible marks the photo as taken.
    Calls.idleUntil(() -> camera.findViewById(R.id.okBt).getVisibility() == View.VISIBLE);
    camera.findViewById(R.id.okBt).performClick();
    answer(diapers, toCamera, camera);
    // The photo reached the diaper screen through the delivered result, shown 640 pixels wide.
    assertEquals(640, shown(diapers, R.id.diaperImage).getWidth());

    // Tapping the photo previews it; back keeps it.
    diapers.findViewById(R.id.diaperImage).performClick();
    IntentForResult toPreview = startedForResult(diapers);
    // The preview uses its own request code, distinct from the camera's 1.
    assertEquals(43, toPreview.requestCode);
    DiaperImagePreviewActivity preview = open(DiaperImagePreviewActivity.class, toPreview.intent);
    assertEquals(640, shown(preview, R.id.diaperPreviewIv).getWidth());
    preview.findViewById(R.id.backIconIv).performClick();
    answer(diapers, toPreview, preview);

    diapers.findViewById(R.id.mbDiapersSave).performClick();
    // Both for-result starts were already taken off the queue, so the next start is the one the
    // save caused.
    assertEquals(CongratulationsActivity.class.getName(),
        awaitNext(diapers).getComponent().getClassName());
    List<GetBabyEvent> saved = eventsOnServer(babyId);
    assertEquals(1, saved.size());
    GetBabyEventsQuery.DiaperChangeEvent diaper = saved.get(0).asDiaperChangeEvent();
    assertEquals(DiaperChangeType.POO, diaper.diaperChangeType());
    assertEquals(DiaperColor.GREEN, diaper.diaperColor());
    assertEquals(DiaperTexture.SEEDY, diaper.diaperTexture());
    assertEquals("after lunch", diaper.notes());

    // On Home's timeline the entry opens for editing with what was saved, photo included; saved
    // as pee it replaces the entry.
    DiapersActivity edit = open(DiapersActivity.class, editOnTimeline(home, R.id.ivDiaperEdit));
    assertEquals("after lunch", ((EditText) edit.findViewById(R.id.etDiapersNotes)).getText().toString());
    assertEquals(640, shown(edit, R.id.diaperImage).getWidth());
    assertEquals(View.VISIBLE, edit.findViewById(R.id.mbDelete).getVisibility());
    edit.findViewById(R.id.rbPee).performClick();
    edit.findViewById(R.id.mbDiapersSave).performClick();
    assertEquals(CongratulationsActivity.class.getName(),
        awaitNext(edit).getComponent().getClassName());
    List<GetBabyEvent> edited = eventsOnServer(babyId);
    assertEquals(1, edited.size());
    // The same id and a count of one show the second save updated the entry rather than adding
    // another.
    assertEquals(saved.get(0).id(), edited.get(0).id());
    assertEquals(DiaperChangeType.PEE, edited.get(0).asDiaperChangeEvent().diaperChangeType());
    // Switched to pee, the saved entry carries no colour.
    assertNull(edited.get(0).asDiaperChangeEvent().diaperColor());
  }
}
