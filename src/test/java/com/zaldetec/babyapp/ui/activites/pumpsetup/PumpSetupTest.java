/*
 * Walks the pump setup flow from the connect screen to the QR scanner, then to typed entry of a
 * ten-character code, and on to verification, which receives the serial as the "pump_sl_num"
 * extra. It also covers the screen that identifies pump models. Permissions are granted before
 * each test so the scanner opens without asking. next() idles for a fixed time and returns
 * whatever activity was started, or null, so a refused code shows up as null. The scanned path
 * feeds a made-up camera frame straight into BarcodeProcessor on a separate thread.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProviders;
import cn.zaldetec.babyapp.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Calls;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.ui.barcodedetection.BarcodeProcessor;
import com.zaldetec.babyapp.ui.camera.CameraWorkflowModel;
import com.zaldetec.babyapp.ui.camera.FrameMetadata;
import com.zaldetec.babyapp.ui.camera.GraphicOverlay;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.time.Duration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Pump setup from the connect screen: the scanner, the typed code, and on to verification. */
@RunWith(AppTestRunner.class)
public class PumpSetupTest {
  /**
   * One box per character in the order they are filled. type() fills them from index 0.
   */
  private static final int[] BOXES = {R.id.etOne, R.id.etTwo, R.id.etThree, R.id.etFour, R.id.etFive,
      R.id.etSix, R.id.etSeven, R.id.etEight, R.id.etNine, R.id.etTen};

  @Rule
  public final TestRule backend = Live.backend();

  @Before
  public void grantPermissions() {
    // Granted up front so the scanner does not stop to request camera and location access.
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
  }

  private static Intent next(Activity activity) {
    // A fixed three-second idle rather than a wait-until, so a screen that starts nothing returns
    // null instead of timing out.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    return shadowOf(activity).getNextStartedActivity();
  }

  private static <T extends Activity> T open(Class<T> screen, Intent intent) {
    // Checks the intent's target before building it, so a wrong step fails here with both class
    // names shown.
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** Connect now, then the scanner; the scanner stays open for a camera frame. */
  private static QRCodeScanningActivity toScanner() {
    ConnectPumpActivity connect = Robolectric.buildActivity(ConnectPumpActivity.class).setup().get();
    connect.findViewById(R.id.btPumpConnectNow).performClick();
    return open(QRCodeScanningActivity.class, next(connect));
  }

  private static ManualQRCodeActivity toManualCode() {
    QRCodeScanningActivity scanner = toScanner();
    scanner.findViewById(R.id.btScanManual).performClick();
    return open(ManualQRCodeActivity.class, next(scanner));
  }

  private static void type(ManualQRCodeActivity manual, String code) {
    // Indexes BOXES by character position, so a nine-character code leaves the tenth box empty.
    for (int i = 0; i < code.length(); i++) {
      ((EditText) manual.findViewById(BOXES[i])).setText(code.substring(i, i + 1));
    }
  }

  private static void assertVerifies(Intent intent, String serial) {
    VerifyPumpActivity verify = open(VerifyPumpActivity.class, intent);
    assertEquals(serial, verify.getIntent().getStringExtra("pump_sl_num"));
  }

  @Test
  public void typedCodeReachesVerification() {
    ManualQRCodeActivity manual = toManualCode();
    type(manual, "ZA12345678");
    assertVerifies(next(manual), "ZA12345678");
  }

  @Test
  public void shortCodeIsRefused() {
    ManualQRCodeActivity manual = toManualCode();
    // One character short, so the last box stays empty. Next then opens nothing and shows the
    // error toast.
    type(manual, "ZA1234567");
    manual.findViewById(R.id.btQrNext).performClick();
    assertNull(next(manual));
    assertEquals(manual.getString(R.string.error_enter_qr_code), ShadowToast.getTextOfLatestToast());
  }

  /** An NV21 camera frame of the overlay's size with the QR code of the value in its middle. */
  private static byte[] qrFrame(String value, int width, int height) throws Exception {
    // The QR side is three quarters of the shorter edge. For example, 400x300 gives side 225, left
    // 87 and top 37.
    int side = Math.min(width, height) * 3 / 4;
    BitMatrix qr = new QRCodeWriter().encode(value, BarcodeFormat.QR_CODE, side, side);
    // NV21 holds a full-size luma plane followed by interleaved chroma at quarter resolution, so
    // the buffer needs width*height*3/2 bytes.
    byte[] nv21 = new byte[width * height * 3 / 2];
    // Luma 255 makes the background white, and chroma 128 is neutral, so the frame has no color.
    Arrays.fill(nv21, (byte) 255);
    Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
    int left = (width - side) / 2;
    int top = (height - side) / 2;
    for (int y = 0; y < side; y++) {
      for (int x = 0; x < side; x++) {
        if (qr.get(x, y)) {
          // Dark modules are drawn only into the luma plane, at 0, offset by the centering
          // margins.
          nv21[(top + y) * width + left + x] = 0;
        }
      }
    }
    return nv21;
  }

  @Test
  public void scannedCodeReachesVerification() throws Exception {
    QRCodeScanningActivity scanner = toScanner();
    GraphicOverlay overlay = scanner.findViewById(R.id.cameraPreviewGraphic);
    CameraWorkflowModel workflow = ViewModelProviders.of(scanner).get(CameraWorkflowModel.class);
    BarcodeProcessor processor = new BarcodeProcessor(overlay, workflow);
    // The frame uses the overlay's laid-out size so its coordinates match what the processor maps
    // onto the overlay.
    int width = overlay.getWidth();
    int height = overlay.getHeight();
    byte[] frame = qrFrame("https://www.zaldetec.com/pump?sn=ZQ98765432", width, height);
    // The camera hands frames over on its own processing thread.
    Thread camera = new Thread(() -> processor.process(ByteBuffer.wrap(frame), new FrameMetadata(width, height, 0), overlay));
    camera.start();
    // Join makes sure processing has finished before the looper is run for the activity it starts.
    camera.join();
    // The scanned value is a link that carries the serial, and verification receives only the
    // serial.
    assertVerifies(next(scanner), "ZQ98765432");
  }

  @Test
  public void knowYourPumpShowsThePumpsAndTheStoreLinkOfTheServer() {
    ConnectPumpActivity connect = Robolectric.buildActivity(ConnectPumpActivity.class).setup().get();
    connect.findViewById(R.id.tvDeviceKnowPump).performClick();
    IdentifyPumpPagerActivity pumps = open(IdentifyPumpPagerActivity.class, next(connect));
    // Also checks for null, because the page holding the button may not be inflated yet.
    Calls.idleUntil(() -> pumps.findViewById(R.id.btIdentifyAmazon) != null
        && pumps.findViewById(R.id.btIdentifyAmazon).getVisibility() == View.VISIBLE);
    assertEquals(pumps.getString(R.string.identify_zaldetec_two),
        ((TextView) pumps.findViewById(R.id.tvIdentifyPumpName)).getText().toString());
    pumps.findViewById(R.id.btIdentifyAmazon).performClick();
    // The store link is the one the backend rule serves, which shows the screen takes it from the
    // server.
    assertEquals("https://example.com/pump/amazon", shadowOf(pumps).getNextStartedActivity().getDataString());
  }
}
